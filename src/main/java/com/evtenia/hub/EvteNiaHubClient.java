/*
 * Client-only entry point that registers NeoForge's generic ConfigurationScreen as this mod's
 * config screen, so the Config values can be edited in game.
 */
package com.evtenia.hub;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = EvteNiaHub.MODID, dist = Dist.CLIENT)
public class EvteNiaHubClient {
    public EvteNiaHubClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
