/*
 * Mod entry point for both sides. The constructor registers the common config and a
 * server-starting listener on the game event bus. When a server starts, the listener makes sure
 * the config folder exists and then only warns if the configured structure file is missing, so
 * startup carries on either way.
 */
package com.evtenia.hub;

import com.evtenia.hub.world.HubPaths;
import com.mojang.logging.LogUtils;

import java.nio.file.Path;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

@Mod(EvteNiaHub.MODID)
public class EvteNiaHub {
    public static final String MODID = "evtenia_hub";
    public static final Logger LOGGER = LogUtils.getLogger();

    public EvteNiaHub(IEventBus modEventBus, ModContainer modContainer) {
        // A COMMON config is stored as evtenia_hub-common.toml, the file named in the startup
        // warning.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // ServerStartingEvent is a game event, so it goes on NeoForge.EVENT_BUS rather than the
        // mod event bus passed to the constructor.
        NeoForge.EVENT_BUS.addListener(EvteNiaHub::onServerStarting);
    }

    private static void onServerStarting(ServerStartingEvent event) {
        // The folder is created first so it exists before the user is told where to put the file.
        // A failure here is only logged.
        HubPaths.ensureConfigDirectory();

        Path structureFile = HubPaths.getStructureFile();
        // A missing file is only a warning here; HubStructureLoader is what throws when it
        // actually tries to load the file.
        if (!structureFile.toFile().exists()) {
            LOGGER.warn(
                    "Hub structure file not found at {}. Place a .schem or .nbt file there and configure {}-common.toml before creating a new world.",
                    structureFile.toAbsolutePath(),
                    MODID);
        }
    }
}
