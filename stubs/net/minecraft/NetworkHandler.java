// Stand-in for the game's client network handler (the host, which no reachable registry serves): the player list.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NetworkHandler {
    public final List<PlayerListEntry> entries = new ArrayList<>();

    public Collection<PlayerListEntry> method_2880() {
        return entries;
    }
}
