// Stand-in for the game's text renderer (the host, which no reachable registry serves): 9 px lines, 6 px characters.
package net.minecraft;

public final class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }
}
