// Stand-in for the game's input utilities (the host, which no reachable registry serves): the input types.
package net.minecraft;

public final class class_3675 {
    public enum class_307 { field_1668, MOUSE }
}
