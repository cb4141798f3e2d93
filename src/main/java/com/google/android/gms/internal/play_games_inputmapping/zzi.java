/*
 * Message type with a string field zzb and a list zze of zzc items. zzf is its shared instance,
 * registered at class load, and zza hands out zzh builders from it.
 */
package com.google.android.gms.internal.play_games_inputmapping;

public final class zzi extends zzfc implements zzgf {
    static final zzi zzf = new zzi();
    String zzb = "";
    zzfh zze = zzt();

    static {
        zzfc.zzo(zzi.class, zzf);
    }

    private zzi() {
    }

    public static zzh zza() {
        return (zzh) zzf.zzj();
    }

    static void access$23500(zzi message, String value) {
        // getClass() throws NullPointerException on null, so neither helper accepts a null
        // argument.
        value.getClass();
        message.zzb = value;
    }

    static void access$24500(zzi message, zzc element) {
        element.getClass();
        zzfh list = message.zze;
        // When zza() reports false, zze is first swapped for zzfc.zzu(list), so the add goes to
        // that returned list.
        if (!list.zza()) {
            message.zze = zzfc.zzu(list);
        }
        message.zze.add(element);
    }

    @Override
    protected final Object zzf(int code, Object first, Object second) {
        // After the shift, code 1 gives byte 1, 3 the field table, 4 a new zzi, 5 a new zzh and 6
        // zzf. Any other code gives null.
        int step = code - 1;
        if (step != 0) {
            if (step != 2) {
                if (step != 3) {
                    if (step != 4) {
                        if (step != 5) {
                            return null;
                        }
                        return zzf;
                    }
                    return new zzh(null);
                }
                return new zzi();
            }
            return zzp(zzf, "", new Object[]{"", "", zzc.class});
        }
        return (byte) 1;
    }
}
