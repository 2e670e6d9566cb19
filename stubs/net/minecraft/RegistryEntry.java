// Stand-in for the game's registry entry (the host, which no reachable registry serves): an id and its value.
package net.minecraft;

public final class RegistryEntry<T> {
    private final String id;
    private final T value;

    public RegistryEntry(String id, T value) {
        this.id = id;
        this.value = value;
    }

    public String method_55840() {
        return id;
    }

    public T comp_349() {
        return value;
    }
}
