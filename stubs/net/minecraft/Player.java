// Stand-in for the game's local player (the host, which no reachable registry serves).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps sprinting, sneaking, armor and effects as plain fields with no ticking, unlike the game's
 * player, whose effects count down and expire.
 */
public final class Player extends Entity {
    private final UUID uuid;
    private boolean sprinting;
    private boolean sneaking;
    public final Map<class_1304, ItemStack> armor = new EnumMap<>(class_1304.class);
    public final List<StatusEffectInstance> effects = new ArrayList<>();

    public Player(UUID uuid) {
        super(0, 64, 0);
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public ItemStack method_6118(class_1304 slot) {
        return armor.getOrDefault(slot, ItemStack.EMPTY);
    }

    public Collection<StatusEffectInstance> method_6026() {
        return effects;
    }
}
