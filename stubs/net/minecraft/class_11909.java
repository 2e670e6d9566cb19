// Stand-in for the game's mouse click (the host, which no reachable registry serves).
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) {
    public int method_74245() {
        return button;
    }
}
