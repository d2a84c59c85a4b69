// Stand-in for Fabric API's ClientPlayConnectionEvents.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public class ClientPlayConnectionEvents {
    /**
     * Unlike Fabric, handler and sender are Object.
     */
    public interface Join { void onPlayReady(Object handler, Object sender, class_310 client); }
    public static final Event<Join> JOIN = new Event<>();
}
