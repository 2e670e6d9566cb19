// Stand-in for the game's render tick counter (the host, which no reachable registry serves).
package net.minecraft;

public final class class_9779 {
}
