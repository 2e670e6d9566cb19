// Stand-in for the game client (the host, which no reachable registry serves): one instance holding
// the player, the world, the options, the text renderer, the window, the player list and the open screen.
package net.minecraft;

public final class class_310 {
    private static class_310 instance;

    public Player field_1724;
    public World field_1687;
    public final GameOptions field_1690 = new GameOptions();
    public final class_327 field_1772 = new class_327();
    public final Window window = new Window(960, 540);
    public final NetworkHandler networkHandler = new NetworkHandler();
    public int fps = 60;
    public class_437 currentScreen;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public Window method_22683() {
        return window;
    }

    public int method_47599() {
        return fps;
    }

    public NetworkHandler method_1562() {
        return networkHandler;
    }

    /** Opens a screen (given the client, its size and text renderer, then initialised), or closes it with null. */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }
}
