// Stand-in for Fabric Loader's common entrypoint type (the host, which no reachable registry serves).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
