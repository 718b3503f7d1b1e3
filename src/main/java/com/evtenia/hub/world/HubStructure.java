/*
 * Wraps either a Sponge schematic or a vanilla StructureTemplate behind one type that holds the
 * size and a Placer lambda. Callers can then read the dimensions and call place without knowing
 * the source format. Each factory captures its source object in the lambda, and place only
 * forwards to it.
 */
package com.evtenia.hub.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public final class HubStructure {
    private final int width;
    private final int height;
    private final int length;
    private final Placer placer;

    private HubStructure(int width, int height, int length, Placer placer) {
        this.width = width;
        this.height = height;
        this.length = length;
        this.placer = placer;
    }

    public static HubStructure fromSchematic(SpawnSchematic schematic) {
        // The source schematic stays referenced by the lambda, so each place call pastes from the
        // same loaded data.
        return new HubStructure(schematic.getWidth(), schematic.getHeight(), schematic.getLength(),
                (level, origin) -> SchematicPaster.paste(level, schematic, origin));
    }

    public static HubStructure fromTemplate(StructureTemplate template) {
        Vec3i size = template.getSize();
        // The template's X, Y and Z sizes become width, height and length.
        return new HubStructure(size.getX(), size.getY(), size.getZ(), (level, origin) -> {
            StructurePlaceSettings settings = new StructurePlaceSettings();
            // Uses a new default settings object for each placement, with origin as both the
            // position and the pivot. UPDATE_CLIENTS sends the changes to clients without setting
            // the neighbor-update flag.
            template.placeInWorld(level, origin, origin, settings, level.random, Block.UPDATE_CLIENTS);
        });
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLength() {
        return length;
    }

    public void place(ServerLevel level, BlockPos origin) {
        placer.place(level, origin);
    }

    @FunctionalInterface
    private interface Placer {
        void place(ServerLevel level, BlockPos origin);
    }
}
