/*
 * Checks what the launched mod lets run: entity ticks per chunk on client and server worlds, block
 * and piston freezes lasting 400 end ticks, and the chat line sent on join.
 */
package com.calleno.antientitylag;

import static net.fabricmc.loader.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Loader;
import net.minecraft.*;
import org.junit.jupiter.api.*;

// Maps are static: a chunk per test. Load no mixin target before launch().
class AntiEntityLagTest {
    @BeforeAll
    static void launch() throws Exception { Loader.launch(); }

    @Test
    void entityCap() {
        // A plain class_1937 is not a class_3218, so it reads as client-side and none of the 150
        // ticks are dropped.
        assertEquals(150, entities(new class_1937(), 0, 150));
        assertEquals(100, entities(SERVER, 0, 120));
        class_1297 ridden = new class_1297(SERVER, new class_2338(0, 0, 0));
        ridden.controller = new class_1657(SERVER, new class_2338(0, 0, 0));
        // Chunk 0 already holds 100, yet the ridden entity and its player controller are both
        // expected to tick.
        assertEquals(2, tick(ridden) + tick(ridden.controller));
        endTicks(1);
        assertEquals(1, entities(SERVER, 0, 1));
    }

    @Test
    void freezeAndPistons() {
        assertEquals(150, blocks(16, 151));
        endTicks(399);
        // After 399 end ticks, chunk 1 stays frozen for blocks, pistons and entities alike.
        assertEquals(0, blocks(16, 1) + pistons(SERVER, 16, 1) + entities(SERVER, 16, 1));
        assertEquals(2, blocks(32, 1) + pistons((class_1937) (Object) new class_3218(), 16, 1));
        endTicks(1);
        assertEquals(1, blocks(16, 1));
        assertEquals(150, pistons(SERVER, 48, 150));
        assertEquals(0, blocks(48, 1));
    }

    @Test
    void joinMessage() {
        class_310 client = new class_310();
        join(client);
        client.field_1724 = new class_1657(null, null);
        join(client);
        assertEquals(new class_2561("AntiEntityLag is Active!", class_124.field_1060), client.field_1724.message);
    }
}
