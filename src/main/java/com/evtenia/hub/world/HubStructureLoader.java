/*
 * Loads the configured hub structure and picks the loader from the file extension, ignoring case:
 * .schem goes to SchematicLoader and .nbt to NbtStructureLoader. The result is wrapped in a
 * HubStructure. Any other extension, or a missing file, is an IOException.
 */
package com.evtenia.hub.world;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public final class HubStructureLoader {
    private HubStructureLoader() {
    }

    public static HubStructure loadConfigured() throws IOException {
        Path path = HubPaths.getStructureFile();
        if (!Files.exists(path)) {
            throw new IOException("Hub structure file not found at " + path.toAbsolutePath());
        }

        // Lowercased with Locale.ROOT, so "HUB.SCHEM" matches, whatever the system locale is.
        String fileName = path.getFileName().toString().toLowerCase(Locale.ROOT);
        if (fileName.endsWith(".schem")) {
            return HubStructure.fromSchematic(SchematicLoader.load(path));
        }
        if (fileName.endsWith(".nbt")) {
            return HubStructure.fromTemplate(NbtStructureLoader.load(path));
        }

        throw new IOException("Unsupported hub structure file type: " + path + " (use .schem or .nbt)");
    }

    /**
     * Loads and parses the whole structure just to report its three sizes.
     */
    public static Dimensions readConfiguredDimensions() throws IOException {
        HubStructure structure = loadConfigured();
        return new Dimensions(structure.getWidth(), structure.getHeight(), structure.getLength());
    }

    public record Dimensions(int width, int height, int length) {
    }
}
