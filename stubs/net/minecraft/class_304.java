// Stand-in for the game's key binding (the host, which no reachable registry serves): keeps a pressed state.
package net.minecraft;

public class class_304 {
    private final class_3675.class_307 type;
    private final int code;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.type = type;
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isBoundTo(class_3675.class_307 type, int code) {
        return this.type == type && this.code == code;
    }

    public record class_11900(String id) {
        public static final class_11900 field_62556 = new class_11900("misc");
    }
}
