/*
 * Holds per-key counters and freeze timers that the mixins share, and updates them at the end of
 * every server tick. Both counters are cleared each tick, so any limit built on them applies to a
 * single tick, while freeze entries lose one tick each time.
 */
package com.calleno.antientitylag;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1923;

public class AntiEntityLag implements ModInitializer {

    // 1. REDSTONE DATA
    public static final Map<List<?>, Integer> chunkRedstoneCounts = new ConcurrentHashMap<>();

    // 2. ENTITY DATA
    public static final Map<List<?>, Integer> chunkEntityCounts = new ConcurrentHashMap<>();

    // 3. FREEZE DATA (remaining frozen ticks per chunk)
    public static final Map<List<?>, Integer> frozenChunks = new ConcurrentHashMap<>();

    @Override
    public void onInitialize() {
        // CLEANUP: Resets limits every tick
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Reset Counters
            chunkRedstoneCounts.clear();
            chunkEntityCounts.clear();

            // Countdown Freeze
            for (List<?> cp : frozenChunks.keySet()) {
                // computeIfPresent drops the entry when the lambda returns null. For example, 400
                // becomes 399 after the first tick, and an entry with 1 left is removed.
                frozenChunks.computeIfPresent(cp, (pos, timeLeft) -> {
                    int nextTime = timeLeft - 1;
                    return (nextTime <= 0) ? null : nextTime;
                });
            }
        });
    }
}
