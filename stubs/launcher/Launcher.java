// Stand-in for the host that loads the mod: it does the part of Fabric Loader (reads fabric.mod.json and
// calls the entrypoints) and of the game client (a local player in a world, ticks, frames, keys, mouse),
// driven by commands read from standard input, one a line, until the end of input or "quit".
package launcher;

import static org.lwjgl.glfw.GLFW.*;

import com.mojang.authlib.GameProfile;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.Entity;
import net.minecraft.Hand;
import net.minecraft.ItemStack;
import net.minecraft.Player;
import net.minecraft.PlayerListEntry;
import net.minecraft.RegistryEntry;
import net.minecraft.StatusEffect;
import net.minecraft.StatusEffectInstance;
import net.minecraft.World;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1304;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_9779;

public final class Launcher {
    private static final Map<String, Integer> NAMED_KEYS = Map.of("SPACE", GLFW_KEY_SPACE, "ESCAPE", GLFW_KEY_ESCAPE,
            "ENTER", GLFW_KEY_ENTER, "TAB", GLFW_KEY_TAB, "LEFT_SHIFT", GLFW_KEY_LEFT_SHIFT,
            "RIGHT_SHIFT", GLFW_KEY_RIGHT_SHIFT, "LEFT_CONTROL", GLFW_KEY_LEFT_CONTROL, "LEFT_ALT", GLFW_KEY_LEFT_ALT);
    private static final Map<String, class_1304> SLOTS = Map.of("head", class_1304.field_6169,
            "chest", class_1304.field_6174, "legs", class_1304.field_6172, "feet", class_1304.field_6166);

    private final PrintStream out;
    private final class_310 client = new class_310();
    private final Player player = new Player(UUID.randomUUID());
    private final PlayerListEntry playerEntry = new PlayerListEntry(new GameProfile(player.method_5667()));
    private double mouseX, mouseY;
    private int heldButton = -1;

    public Launcher(PrintStream out) {
        this.out = out;
        client.field_1724 = player;
        client.field_1687 = new World();
        client.method_1562().entries.add(playerEntry);
    }

    public static void main(String[] args) throws IOException {
        Launcher launcher = new Launcher(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        launcher.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) launcher.run(line);
    }

    /** What the loader does: every main entrypoint, then every client one. */
    public void start() {
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    private static List<Object> entrypoints(String kind) {
        List<Object> found = new ArrayList<>();
        for (JsonObject mod : FabricLoader.getInstance().mods()) {
            JsonElement all = mod.get("entrypoints");
            JsonElement listed = all == null ? null : JsonElementKt.getJsonObject(all).get(kind);
            if (listed == null) continue;
            for (JsonElement entry : JsonElementKt.getJsonArray(listed)) {
                // An entry is either a plain class-name string or an object whose value field
                // gives the name, and the name goes straight to Class.forName. So Fabric Loader's
                // Class::member form, which the loader accepts, fails here with
                // IllegalStateException, and an adapter key is never read.
                String name = entry instanceof JsonPrimitive primitive ? primitive.getContent()
                        : JsonElementKt.getJsonPrimitive(JsonElementKt.getJsonObject(entry).get("value")).getContent();
                try {
                    Class<?> type = Class.forName(name);
                    try {
                        found.add(type.getField("INSTANCE").get(null)); // a Kotlin object
                    } catch (NoSuchFieldException e) {
                        found.add(type.getConstructor().newInstance());
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot load entrypoint " + name, e);
                }
            }
        }
        return found;
    }

    /** Runs one command; a line it can't read is answered on standard error and skipped. */
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        try {
            switch (w[0]) {
                case "" -> { }
                case "tick" -> {
                    for (int i = count(w); i > 0; i--) {
                        // Only END_CLIENT_TICK listeners run, once for each counted tick. Fabric
                        // API's client tick also fires START_CLIENT_TICK listeners, which this
                        // loop never calls.
                        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(client);
                    }
                }
                case "frame" -> frames(count(w));
                case "key" -> key(keyCode(w[1]), down(w[2]));
                case "mouse" -> mouse(w);
                case "attack" -> {
                    Entity target = new Entity(num(w[1]), num(w[2]), num(w[3]));
                    // The game client hands the callback no hit result.
                    for (AttackEntityCallback listener : AttackEntityCallback.EVENT.listeners()) {
                        listener.interact(player, client.field_1687, Hand.MAIN_HAND, target, null);
                    }
                }
                case "player" -> { player.x = num(w[1]); player.y = num(w[2]); player.z = num(w[3]); }
                case "biome" -> client.field_1687.biome = w[1];
                case "armor" -> {
                    class_1304 slot = SLOTS.get(w[1]);
                    if (slot == null) throw new IllegalArgumentException("no slot " + w[1]);
                    if (w[2].equals("none")) player.armor.remove(slot);
                    else player.armor.put(slot, new ItemStack(w[2], Integer.parseInt(w[3]), Integer.parseInt(w[4])));
                }
                case "effect" -> {
                    int ticks = w[2].equals("inf") ? -1 : Integer.parseInt(w[2]) * 20;
                    player.effects.add(new StatusEffectInstance(new RegistryEntry<>(w[1], new StatusEffect(w[1])), ticks, Integer.parseInt(w[3])));
                }
                case "effects" -> { if (w[1].equals("none")) player.effects.clear(); else throw new IllegalArgumentException(w[1]); }
                case "fps" -> client.fps = Integer.parseInt(w[1]);
                case "ping" -> playerEntry.latency = Integer.parseInt(w[1]);
                case "modmenu" -> {
                    for (Object entrypoint : entrypoints("modmenu")) {
                        client.method_1507(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(client.currentScreen));
                    }
                }
                case "state" -> out.println("screen " + (client.currentScreen == null ? "none" : client.currentScreen.getClass().getSimpleName())
                        + " sprinting " + player.method_5624() + " sneaking " + player.method_5715());
                default -> throw new IllegalArgumentException("unknown command");
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.err.println("cannot read \"" + line.trim() + "\": " + e.getMessage());
        }
    }

    /** Each frame: the HUD callbacks with a fresh draw context, then the open screen; the last frame is printed. */
    private void frames(int n) {
        class_332 context = null;
        for (int i = 0; i < n; i++) {
            context = new class_332();
            for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners()) listener.onHudRender(context, new class_9779());
            class_437 screen = client.currentScreen;
            if (screen != null) screen.method_25394(context, (int) mouseX, (int) mouseY, 0f);
        }
        if (context != null) context.drawn.forEach(out::println);
    }

    private void key(int code, boolean down) {
        // While a screen is open, a press goes only to the screen's keyPressed and reaches no
        // binding. A release always goes to the bindings, and the screen never gets it, whereas
        // the game client passes key releases to the open screen.
        if (down && client.currentScreen != null) {
            client.currentScreen.method_25404(new class_11908(code));
            return;
        }
        press(class_3675.class_307.field_1668, code, down);
    }

    private void press(class_3675.class_307 type, int code, boolean down) {
        for (class_304 binding : client.field_1690.allKeys) {
            if (binding.isBoundTo(type, code)) binding.setPressed(down);
        }
    }

    private void mouse(String[] w) {
        double x = num(w[w.length - 2]), y = num(w[w.length - 1]);
        class_437 screen = client.currentScreen;
        if (w[1].equals("drag")) {
            if (screen != null && heldButton >= 0) screen.method_25403(new class_11909(x, y, heldButton), x - mouseX, y - mouseY);
        } else {
            int button = switch (w[1]) {
                case "left" -> GLFW_MOUSE_BUTTON_LEFT;
                case "right" -> GLFW_MOUSE_BUTTON_RIGHT;
                default -> throw new IllegalArgumentException("no button " + w[1]);
            };
            boolean down = down(w[2]);
            heldButton = down ? button : -1;
            if (screen == null) press(class_3675.class_307.MOUSE, button, down);
            else if (down) screen.method_25402(new class_11909(x, y, button), false);
            else screen.method_25406(new class_11909(x, y, button));
        }
        mouseX = x;
        mouseY = y;
    }

    private static int keyCode(String name) {
        String key = name.toUpperCase(Locale.ROOT);
        if (key.matches("[A-Z0-9]")) return key.charAt(0); // GLFW's letter and digit codes are ASCII
        if (key.matches("F([1-9]|1[0-9]|2[0-5])")) return GLFW_KEY_F1 + Integer.parseInt(key.substring(1)) - 1;
        Integer code = NAMED_KEYS.get(key);
        if (code == null) throw new IllegalArgumentException("no key " + name);
        return code;
    }

    private static boolean down(String word) {
        if (!word.equals("down") && !word.equals("up")) throw new IllegalArgumentException("down or up, not " + word);
        return word.equals("down");
    }

    private static int count(String[] w) {
        return w.length > 1 ? Integer.parseInt(w[1]) : 1;
    }

    private static double num(String word) {
        return Double.parseDouble(word);
    }
}
