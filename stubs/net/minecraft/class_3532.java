// Stand-in for the game's math helpers (the host, which no reachable registry serves).
package net.minecraft;

public final class class_3532 {
    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
