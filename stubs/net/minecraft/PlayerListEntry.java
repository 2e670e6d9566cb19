// Stand-in for the game's player list entry (the host, which no reachable registry serves).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public final class PlayerListEntry {
    private final GameProfile profile;
    public int latency;

    public PlayerListEntry(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile method_2966() {
        return profile;
    }

    public int method_2959() {
        return latency;
    }
}
