/*
 * Builder that starts from zzl.zzf and forwards each call to zzl's static helpers on the held
 * message this.zza, returning itself for chaining.
 */
package com.google.android.gms.internal.play_games_inputmapping;

public final class zzk extends zzez implements zzgf {
    private zzk() {
        super(zzl.zzf);
    }

    zzk(zzj marker) {
        super(zzl.zzf);
    }

    public final zzk zza(zzi element) {
        // While zzb is set, zzg() runs once and the flag clears before the write.
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        zzl.access$23500((zzl) this.zza, element);
        return this;
    }

    public final zzk zzb(zzo value) {
        if (this.zzb) {
            zzg();
            this.zzb = false;
        }
        zzl.access$24500((zzl) this.zza, value);
        return this;
    }
}
