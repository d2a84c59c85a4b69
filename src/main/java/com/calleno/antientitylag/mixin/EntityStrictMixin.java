/*
 * Injects at the start of tickEntity to cancel entity ticks using the maps in AntiEntityLag,
 * returning early when world.method_8608() is true. Entities that are, or whose method_5642 is,
 * class_1657 always tick. Others are cancelled if their key is frozen, or once more than 100 have
 * ticked under that key this tick.
 */
package com.calleno.antientitylag.mixin;

import com.calleno.antientitylag.AntiEntityLag;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1937.class)
public class EntityStrictMixin {

    @Inject(method = "tickEntity", at = @At("HEAD"), cancellable = true)
    private void onTick(Consumer<class_1297> tick, class_1297 entity, CallbackInfo ci) {
        class_1937 world = entity.method_73183();

        if (world.method_8608()) return;

        // 1. VIP LIST: players and player-controlled entities
        if (entity instanceof class_1657
                || entity.method_5642() instanceof class_1657)
            return;

        // List.of compares by elements, so separately built lists for the same world and position
        // share one map entry.
        List<?> cp = List.of(world, entity.method_31476());

        // 2. CHECK FREEZE (The "Rocket Killer")
        if (AntiEntityLag.frozenChunks.containsKey(cp)) {
            ci.cancel(); // Turn the entity off completely
            return;
        }

        // Check Real-Time Entity Count
        int limit = 100;

        // Cancelled entities are counted too. The 101st sees 101 > 100 and is skipped, as is each
        // later one until the tick-end clear.
        int count = AntiEntityLag.chunkEntityCounts.getOrDefault(cp, 0) + 1;
        AntiEntityLag.chunkEntityCounts.put(cp, count);

        if (count > limit) {
            ci.cancel(); // Only cancel THIS entity
        }
    }
}
