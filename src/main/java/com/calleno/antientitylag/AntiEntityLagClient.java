/*
 * Registers a join callback that sends a fixed text message to client.field_1724 through
 * method_7353, passing false.
 */
package com.calleno.antientitylag;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;

public class AntiEntityLagClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // A null field_1724 skips the message rather than throwing NullPointerException.
            if (client.field_1724 != null) {
                client.field_1724.method_7353(
                    class_2561.method_43470("AntiEntityLag is Active!").method_27692(class_124.field_1060),
                    false
                );
            }
        });
    }
}
