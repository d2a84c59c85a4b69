// Stand-in for AbstractBlock's state.
package net.minecraft;

public class class_4970 {
    /**
     * Counts calls; no block logic.
     */
    public static class class_4971 { public int ticks; public void tick(class_3218 world, class_2338 pos, class_5819 random) { ticks++; } }
}
