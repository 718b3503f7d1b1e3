/*
 * Reads a vanilla structure-block export into a StructureTemplate. readTag tries gzip NBT first
 * and falls back to raw NBT. The template is loaded with the built-in block lookup and rejected if
 * its size comes out as zero.
 */
package com.evtenia.hub.world;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Loads Minecraft structure NBT exports, compressed or uncompressed.
 */
final class NbtStructureLoader {
    private NbtStructureLoader() {
    }

    static StructureTemplate load(Path path) throws IOException {
        CompoundTag tag = readTag(path);
        StructureTemplate template = new StructureTemplate();
        template.load(BuiltInRegistries.BLOCK.asLookup(), tag);
        // A tag without a usable "size" list loads as a zero-size template instead of failing, so
        // this check turns that case into an IOException.
        if (template.getSize().equals(Vec3i.ZERO)) {
            throw new IOException("Structure file is empty or invalid: " + path);
        }
        return template;
    }

    private static CompoundTag readTag(Path path) throws IOException {
        try {
            // unlimitedHeap puts no size limit on the tag being read.
            return NbtIo.readCompressed(path, NbtAccounter.unlimitedHeap());
        } catch (IOException compressedReadFailure) {
            try {
                return NbtIo.read(path);
            } catch (IOException uncompressedReadFailure) {
                // Rethrows the compressed-read error with the uncompressed failure attached as
                // suppressed, so both causes show up in the stack trace.
                compressedReadFailure.addSuppressed(uncompressedReadFailure);
                throw compressedReadFailure;
            }
        }
    }
}
