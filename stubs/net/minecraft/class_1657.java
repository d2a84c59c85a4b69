// Stand-in for PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_2561 message;
    public class_1657(class_1937 world, class_2338 pos) { super(world, pos); }
    /**
     * Overlay ignored; message only stored.
     */
    public void method_7353(class_2561 message, boolean overlay) { this.message = message; }
}
