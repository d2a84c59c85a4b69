// Stand-in for World.
package net.minecraft;

public class class_1937 {
    /**
     * Any non-class_3218 counts as client.
     */
    public boolean method_8608() { return !(this instanceof class_3218); }
    public void tickEntity(java.util.function.Consumer<class_1297> tick, class_1297 entity) { tick.accept(entity); }
}
