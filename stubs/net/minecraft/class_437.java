// Stand-in for the game's screen (the host, which no reachable registry serves): keeps its buttons,
// draws them and gives them left clicks; the other base handlers do nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes only left clicks, to the first button under the pointer, with no focus or dragging. Its
 * key handler does nothing, unlike the game's screen, where Escape closes it. The title is
 * dropped.
 */
public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_4185> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        method_41843();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void method_41843() {
        widgets.clear();
        method_25426();
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 widget : widgets) widget.render(context, field_22793);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0) return false;
        for (class_4185 widget : List.copyOf(widgets)) {
            if (widget.contains(click.comp_4798(), click.comp_4799())) {
                widget.press();
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double dx, double dy) {
        return false;
    }

    public boolean method_25406(class_11909 click) {
        return false;
    }

    public boolean method_25404(class_11908 input) {
        return false;
    }
}
