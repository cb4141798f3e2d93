/*
 * Message type holding one zzo value zze and a list zzb of zzi items. zzf is the shared instance
 * registered at class load, and zza yields zzk builders whose calls land in the two static
 * helpers.
 */
package com.google.android.gms.internal.play_games_inputmapping;

public final class zzl extends zzfc implements zzgf {
    static final zzl zzf = new zzl();
    zzo zze;
    zzfh zzb = zzt();

    static {
        zzfc.zzo(zzl.class, zzf);
    }

    private zzl() {
    }

    public static zzk zza() {
        return (zzk) zzf.zzj();
    }

    static void access$23500(zzl message, zzi element) {
        element.getClass();
        zzfh list = message.zzb;
        // A false zza() makes the list be replaced by zzfc.zzu(list) first, so the append targets
        // the returned list.
        if (!list.zza()) {
            message.zzb = zzfc.zzu(list);
        }
        message.zzb.add(element);
    }

    static void access$24500(zzl message, zzo value) {
        // Null throws here, leaving zze unchanged.
        value.getClass();
        message.zze = value;
    }

    @Override
    protected final Object zzf(int code, Object first, Object second) {
        // Code 4 gives a new zzl, 5 a new zzk, 6 zzf, 3 the field table and 1 byte 1. Other codes
        // give null.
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
                    return new zzk(null);
                }
                return new zzl();
            }
            return zzp(zzf, "", new Object[]{"", zzi.class, ""});
        }
        return (byte) 1;
    }
}
