// Stand-in for the game's client world (the host, which no reachable registry serves): one biome everywhere.
package net.minecraft;

public final class World {
    public String biome = "minecraft:plains";

    public RegistryEntry<String> method_23753(BlockPos pos) {
        return new RegistryEntry<>(biome, biome);
    }
}
