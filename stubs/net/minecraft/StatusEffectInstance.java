// Stand-in for the game's status effect instance (the host, which no reachable registry serves).
package net.minecraft;

public final class StatusEffectInstance {
    private final RegistryEntry<StatusEffect> type;
    private final int duration;
    private final int amplifier;

    /** A duration of -1 ticks is infinite. */
    public StatusEffectInstance(RegistryEntry<StatusEffect> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public RegistryEntry<StatusEffect> method_5579() {
        return type;
    }

    public boolean method_48559() {
        return duration == -1;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }
}
