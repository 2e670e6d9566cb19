// Stand-in for the game's action result (the host, which no reachable registry serves): pass.
package net.minecraft;

public enum class_1269 { field_5811 }
