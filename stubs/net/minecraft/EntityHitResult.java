// Stand-in for the game's entity hit result (the host, which no reachable registry serves).
package net.minecraft;

public record EntityHitResult(Entity entity) {
}
