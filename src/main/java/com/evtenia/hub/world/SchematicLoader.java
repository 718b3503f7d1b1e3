/*
 * Reads a Sponge .schem file, which is gzip-compressed NBT, into a SpawnSchematic. load checks the
 * file, and parse picks the field layout from the version. buildSchematic decodes one varint
 * palette id per block into a flat array, and readBlockEntities collects block-entity tags keyed
 * by relative position. A missing file, wrong extension, unknown version, short block data or
 * unknown palette id each end in an IOException. Unparsable block strings become air, and block
 * entities with bad positions are skipped, both with a warning.
 */
package com.evtenia.hub.world;

import com.evtenia.hub.EvteNiaHub;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class SchematicLoader {
    private SchematicLoader() {
    }

    public static SpawnSchematic load(Path path) throws IOException {
        // Repeats HubStructureLoader's checks so that direct callers get the same errors.
        if (!Files.exists(path)) {
            throw new IOException("Schematic file not found at " + path.toAbsolutePath());
        }

        String fileName = path.getFileName().toString().toLowerCase(Locale.ROOT);
        if (!fileName.endsWith(".schem")) {
            throw new IOException("Expected a .schem file at " + path);
        }

        try (InputStream inputStream = Files.newInputStream(path)) {
            // Data that is not gzip-compressed fails here with an IOException; there is no
            // uncompressed fallback as there is for .nbt.
            CompoundTag root = NbtIo.readCompressed(inputStream, NbtAccounter.unlimitedHeap());
            return parse(root);
        }
    }

    private static SpawnSchematic parse(CompoundTag root) throws IOException {
        // Version 3 wraps all fields in a "Schematic" compound, while older
        // versions keep them at the root.
        CompoundTag schematic = root.contains("Schematic", Tag.TAG_COMPOUND)
                ? root.getCompound("Schematic")
                : root;

        // getInt returns 0 for a missing key, so a file without Version falls to the default
        // branch, whose message lists the root keys for diagnosis.
        int version = schematic.getInt("Version");
        return switch (version) {
            case 1, 2 -> parseLegacy(schematic);
            case 3 -> parseV3(schematic);
            default -> throw new IOException("Unsupported schematic version: " + version
                    + " (root keys: " + root.getAllKeys() + ")");
        };
    }

    private static SpawnSchematic parseLegacy(CompoundTag schematic) throws IOException {
        // Sizes are stored as signed shorts, and masking with 0xFFFF reads them as unsigned; for
        // example, a stored -1 becomes 65535 instead of -1.
        int width = schematic.getShort("Width") & 0xFFFF;
        int height = schematic.getShort("Height") & 0xFFFF;
        int length = schematic.getShort("Length") & 0xFFFF;

        Map<Integer, BlockState> palette = readPalette(schematic.getCompound("Palette"));
        byte[] blockData = schematic.getByteArray("BlockData");
        // Uses "BlockEntities" when present and otherwise "TileEntities"; if neither exists,
        // getList returns an empty list and no block entities are read.
        ListTag blockEntitiesTag = schematic.contains("BlockEntities", Tag.TAG_LIST)
                ? schematic.getList("BlockEntities", Tag.TAG_COMPOUND)
                : schematic.getList("TileEntities", Tag.TAG_COMPOUND);

        return buildSchematic(width, height, length, palette, blockData, blockEntitiesTag, false);
    }

    private static SpawnSchematic parseV3(CompoundTag schematic) throws IOException {
        int width = schematic.getShort("Width") & 0xFFFF;
        int height = schematic.getShort("Height") & 0xFFFF;
        int length = schematic.getShort("Length") & 0xFFFF;

        // Version 3 nests the palette, block data and block entities under "Blocks", and it stores
        // block-entity fields under "Data", hence the true flag below.
        CompoundTag blocksTag = schematic.getCompound("Blocks");
        Map<Integer, BlockState> palette = readPalette(blocksTag.getCompound("Palette"));
        byte[] blockData = blocksTag.getByteArray("Data");
        ListTag blockEntitiesTag = blocksTag.getList("BlockEntities", Tag.TAG_COMPOUND);

        return buildSchematic(width, height, length, palette, blockData, blockEntitiesTag, true);
    }

    private static SpawnSchematic buildSchematic(
            int width,
            int height,
            int length,
            Map<Integer, BlockState> palette,
            byte[] blockData,
            ListTag blockEntitiesTag,
            boolean nestedBlockEntityData) throws IOException {
        // One state per block, for example 10 × 5 × 8 = 400 entries.
        int volume = width * height * length;
        BlockState[] blocks = new BlockState[volume];

        VarIntIterator iterator = new VarIntIterator(blockData);
        // Reads exactly volume ids. Extra trailing data is ignored, while too little data throws
        // at the first missing index.
        for (int index = 0; index < volume; index++) {
            if (!iterator.hasNext()) {
                throw new IOException("Schematic block data ended early at index " + index);
            }
            int paletteId = iterator.nextInt();
            BlockState state = palette.get(paletteId);
            // An unknown id is fatal, unlike a bad block string in the palette, which falls back
            // to air.
            if (state == null) {
                throw new IOException("Unknown palette id in schematic: " + paletteId);
            }
            blocks[index] = state;
        }

        Map<BlockPos, CompoundTag> blockEntities = readBlockEntities(blockEntitiesTag, nestedBlockEntityData);
        return new SpawnSchematic(width, height, length, blocks, blockEntities);
    }

    /**
     * The palette tag maps block-state strings to ids, and this turns it into an id-to-state map.
     * If two keys share an id, a warning is logged and the key iterated last replaces the earlier
     * state.
     */
    private static Map<Integer, BlockState> readPalette(CompoundTag paletteTag) {
        Map<Integer, BlockState> palette = new HashMap<>();
        Set<Integer> seenIds = new HashSet<>();

        for (String key : paletteTag.getAllKeys()) {
            int id = paletteTag.getInt(key);
            if (!seenIds.add(id)) {
                EvteNiaHub.LOGGER.warn("Duplicate palette id {} in schematic", id);
            }
            palette.put(id, parseBlockState(key));
        }

        return palette;
    }

    private static BlockState parseBlockState(String blockString) {
        try {
            // Parses strings such as "minecraft:oak_stairs[facing=north]"; false means the string
            // may not carry NBT data.
            return BlockStateParser.parseForBlock(
                    BuiltInRegistries.BLOCK.asLookup(),
                    blockString,
                    false).blockState();
        } catch (CommandSyntaxException exception) {
            EvteNiaHub.LOGGER.warn("Invalid block state '{}' in schematic, using air instead", blockString);
            return Blocks.AIR.defaultBlockState();
        }
    }

    /**
     * Legacy entries keep their fields inline, while version 3 entries keep them under "Data".
     * Each tag is copied so the source NBT is not changed. Its x, y and z are set to the
     * schematic-relative Pos. An id is taken from "Id", or else from "id", only if the data has
     * none. A later entry at the same position replaces an earlier one.
     */
    private static Map<BlockPos, CompoundTag> readBlockEntities(ListTag blockEntitiesTag, boolean nestedBlockEntityData) {
        Map<BlockPos, CompoundTag> blockEntities = new HashMap<>();

        for (Tag tag : blockEntitiesTag) {
            // getList with TAG_COMPOUND returns an empty list unless the entries are compounds, so this
            // cast holds.
            CompoundTag entityTag = (CompoundTag) tag;
            int[] pos = entityTag.getIntArray("Pos");
            // getIntArray returns an empty array when Pos is missing, so entries without Pos are
            // skipped here as well.
            if (pos.length != 3) {
                EvteNiaHub.LOGGER.warn("Skipping schematic block entity with invalid position");
                continue;
            }

            BlockPos relativePos = new BlockPos(pos[0], pos[1], pos[2]);
            CompoundTag data = nestedBlockEntityData ? entityTag.getCompound("Data").copy() : entityTag.copy();
            data.putInt("x", relativePos.getX());
            data.putInt("y", relativePos.getY());
            data.putInt("z", relativePos.getZ());
            if (!data.contains("id")) {
                String id = entityTag.contains("Id") ? entityTag.getString("Id") : entityTag.getString("id");
                data.putString("id", id);
            }
            blockEntities.put(relativePos, data);
        }

        return blockEntities;
    }
}
