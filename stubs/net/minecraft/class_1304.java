// Stand-in for the game's equipment slots (the host, which no reachable registry serves): the armor ones.
package net.minecraft;

public enum class_1304 { field_6169, field_6174, field_6172, field_6166 }
