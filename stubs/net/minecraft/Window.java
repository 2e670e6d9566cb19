// Stand-in for the game's window (the host, which no reachable registry serves): its scaled size.
package net.minecraft;

public record Window(int method_4486, int method_4502) {
}
