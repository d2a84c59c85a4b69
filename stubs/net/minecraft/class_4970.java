// Stand-in for AbstractBlock.
package net.minecraft;

public class class_4970 {
    public int ticks;
    public void tick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { ticks++; }
}
