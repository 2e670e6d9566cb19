// Stand-in for the game's item stack (the host, which no reachable registry serves).
package net.minecraft;

public record ItemStack(String id, int method_7919, int method_7936) {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0, 0);

    public boolean method_7960() {
        return this == EMPTY;
    }
}
