/*
 * Resolves the mod's file locations against the game directory reported by FMLPaths: a fixed
 * config folder and the configurable structure file. ensureConfigDirectory creates that folder and
 * logs a failure instead of throwing, so server start goes on.
 */
package com.evtenia.hub.world;

import com.evtenia.hub.Config;
import com.evtenia.hub.EvteNiaHub;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

public final class HubPaths {
    /**
     * Evaluates to "config/evtenia_hub", the same folder as the default structureFile value.
     */
    public static final String CONFIG_DIRECTORY = "config/" + EvteNiaHub.MODID;

    private HubPaths() {
    }

    public static Path getConfigDirectory() {
        return FMLPaths.GAMEDIR.get().resolve(CONFIG_DIRECTORY);
    }

    /**
     * An absolute configured path is used as-is. A relative one resolves against the game
     * directory, e.g. "config/evtenia_hub/hub.schem" becomes
     * <gamedir>/config/evtenia_hub/hub.schem.
     */
    public static Path getStructureFile() {
        String configuredPath = Config.STRUCTURE_FILE.get();
        Path path = Path.of(configuredPath);
        if (path.isAbsolute()) {
            return path;
        }
        return FMLPaths.GAMEDIR.get().resolve(configuredPath);
    }

    public static void ensureConfigDirectory() {
        try {
            // Creates any missing parent folders and does nothing if the folder already exists.
            Files.createDirectories(getConfigDirectory());
        } catch (IOException exception) {
            EvteNiaHub.LOGGER.warn("Failed to create hub config directory at {}", getConfigDirectory(), exception);
        }
    }
}
