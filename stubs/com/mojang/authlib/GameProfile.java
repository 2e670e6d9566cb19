// Stand-in for authlib's GameProfile (the host, which no reachable registry serves).
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id) {
}
