// Stand-in for Fabric API's AttackEntityCallback (the host, which no reachable registry serves).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.Entity;
import net.minecraft.EntityHitResult;
import net.minecraft.Hand;
import net.minecraft.Player;
import net.minecraft.World;
import net.minecraft.class_1269;

@FunctionalInterface
public interface AttackEntityCallback {
    Event<AttackEntityCallback> EVENT = new Event<>();

    class_1269 interact(Player player, World world, Hand hand, Entity entity, EntityHitResult hitResult);
}
