// Stand-in for the game: helpers return how many ticks ran; run() is the example.
package net.fabricmc.loader;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class Host {
    public static final class_1937 SERVER = new class_3218();

    public static int entities(class_1937 world, int x, int n) {
        int ran = 0;
        while (n-- > 0) ran += tick(new class_1297(world, new class_2338(x, 0, 0)));
        return ran;
    }

    public static int tick(class_1297 e) { e.method_73183().tickEntity(t -> t.ticks++, e); return e.ticks; }

    public static int blocks(int x, int n) {
        var state = new class_4970.class_4971();
        while (n-- > 0) state.tick((class_3218) SERVER, new class_2338(x, 0, 0), null);
        return state.ticks;
    }

    public static int pistons(class_1937 world, int x, int n) {
        class_2665 piston = new class_2665();
        while (n-- > 0) piston.checkIfExtend(world, new class_2338(x, 0, 0), null);
        return piston.checks;
    }

    /**
     * Listeners get null where Fabric passes the server.
     */
    public static void endTicks(int n) { while (n-- > 0) ServerTickEvents.END_SERVER_TICK.listeners.forEach(l -> l.onEndTick(null)); }

    /**
     * Handler and sender are null here.
     */
    public static void join(class_310 client) { ClientPlayConnectionEvents.JOIN.listeners.forEach(l -> l.onPlayReady(null, null, client)); }

    static void run() {
        class_310 client = new class_310();
        class_1657 player = client.field_1724 = new class_1657(SERVER, new class_2338(0, 0, 0));
        int ran = entities(SERVER, 0, 120), vip = tick(player), blocks = blocks(32, 200), before = pistons(SERVER, 32, 1);
        endTicks(400);
        int after = pistons(SERVER, 32, 1);
        join(client);
        System.out.printf("Entities: %d/120, player: %d%nBlock ticks: %d/200%nPiston: %d, after 400 ticks: %d%nChat: %s%n",
            ran, vip, blocks, before, after, player.message);
    }
}
