// Stand-in for Entity.
package net.minecraft;

public class class_1297 {
    final class_1937 world;
    final class_2338 pos;
    public class_1297 controller;
    public int ticks;
    public class_1297(class_1937 world, class_2338 pos) { this.world = world; this.pos = pos; }
    public class_1937 method_73183() { return world; }
    /**
     * Set field here; Minecraft derives it from passengers.
     */
    public class_1297 method_5642() { return controller; }
    public class_1923 method_31476() { return new class_1923(pos); }
}
