// Stand-in for PistonBlock.
package net.minecraft;

public class class_2665 {
    public int checks;
    /**
     * Only counts calls.
     */
    public void checkIfExtend(class_1937 world, class_2338 pos, class_2680 state) { checks++; }
}
