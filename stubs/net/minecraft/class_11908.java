// Stand-in for the game's key input (the host, which no reachable registry serves).
package net.minecraft;

public record class_11908(int comp_4795) {
}
