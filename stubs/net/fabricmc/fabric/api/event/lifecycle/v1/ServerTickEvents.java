// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public class ServerTickEvents {
    /**
     * Fabric passes MinecraftServer; Object here.
     */
    public interface EndTick { void onEndTick(Object server); }
    public static final Event<EndTick> END_SERVER_TICK = new Event<>();
}
