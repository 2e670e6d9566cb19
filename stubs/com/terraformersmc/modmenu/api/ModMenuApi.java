// Stand-in for Mod Menu's entrypoint type (the host, which no reachable registry serves).
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
