// Stand-in for the game's status effect (the host, which no reachable registry serves).
package net.minecraft;

public record StatusEffect(String method_5567) {
}
