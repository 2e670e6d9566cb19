// Stand-in for the game's hand (the host, which no reachable registry serves).
package net.minecraft;

public enum Hand { MAIN_HAND }
