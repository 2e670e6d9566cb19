// Stand-in for the game's block position (the host, which no reachable registry serves).
package net.minecraft;

public record BlockPos(int x, int y, int z) {
}
