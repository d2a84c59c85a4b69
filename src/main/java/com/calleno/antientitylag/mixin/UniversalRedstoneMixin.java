package com.calleno.antientitylag.mixin;

import com.calleno.antientitylag.AntiEntityLag;

import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Hooks the block state's scheduled tick, which calls each block's own (Observers, Repeaters, etc.)
@Mixin(class_4970.class_4971.class)
public class UniversalRedstoneMixin {

    @SuppressWarnings("deprecation")
    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void onBlockTick(class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        // Every block's scheduled tick passes through here, counted per chunk.
        List<?> cp = List.of(world, new class_1923(pos));

        // CHECK FREEZE (Same as Pistons)
        if (AntiEntityLag.frozenChunks.containsKey(cp)) {
            // While frozen, the method returns here, so an active freeze is never extended or
            // reset.
            ci.cancel();
            return;
        }

        int count = AntiEntityLag.chunkRedstoneCounts.getOrDefault(cp, 0) + 1;
        AntiEntityLag.chunkRedstoneCounts.put(cp, count);

        // Threshold
        if (count > 150) {
            AntiEntityLag.frozenChunks.put(cp, 400); // Freeze for 400 ticks (20s)
            ci.cancel(); // Stop this update
        }
    }
}
