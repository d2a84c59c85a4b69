package com.calleno.antientitylag.mixin;

import com.calleno.antientitylag.AntiEntityLag;

import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2665;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2665.class)
public class PistonLagMixin {

    @Inject(method = "checkIfExtend", at = @At("HEAD"), cancellable = true)
    private void onCheckIfExtend(class_1937 world, class_2338 pos, class_2680 state, CallbackInfo ci) {
        // When this is true the piston runs unchanged and nothing is counted.
        if (world.method_8608()) return;

        List<?> cp = List.of(world, new class_1923(pos));

        // CHECK FREEZE
        if (AntiEntityLag.frozenChunks.containsKey(cp)) {
            ci.cancel(); // Stop the piston
            return;
        }

        // Count the update
        int count = AntiEntityLag.chunkRedstoneCounts.getOrDefault(cp, 0) + 1;
        AntiEntityLag.chunkRedstoneCounts.put(cp, count);

        // Note: We don't freeze here, we let the UniversalRedstoneMixin handle the freeze decision
        // to ensure one balanced rule for all devices.
    }
}
