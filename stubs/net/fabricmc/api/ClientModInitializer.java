// Stand-in for Fabric Loader's client entrypoint type (the host, which no reachable registry serves).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
