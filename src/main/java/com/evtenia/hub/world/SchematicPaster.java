package com.evtenia.hub.world;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

final class SchematicPaster {
	private SchematicPaster() {
	}

	static void paste(ServerLevel level, SpawnSchematic schematic, BlockPos origin) {
		// Air is set too, clearing the hub's volume. UPDATE_CLIENTS matches the .nbt path.
		for (int y = 0; y < schematic.getHeight(); y++) {
			for (int z = 0; z < schematic.getLength(); z++) {
				for (int x = 0; x < schematic.getWidth(); x++) {
					level.setBlock(origin.offset(x, y, z), schematic.getBlock(x, y, z), Block.UPDATE_CLIENTS);
				}
			}
		}

		schematic.getBlockEntities().forEach((relativePos, data) -> {
			BlockPos pos = origin.offset(relativePos);
			BlockEntity blockEntity = level.getBlockEntity(pos);
			// Data for a block that has no block entity is skipped.
			if (blockEntity == null) {
				return;
			}
			// The loader stored x, y and z relative to the origin; the world needs them absolute.
			CompoundTag tag = data.copy();
			tag.putInt("x", pos.getX());
			tag.putInt("y", pos.getY());
			tag.putInt("z", pos.getZ());
			blockEntity.loadWithComponents(tag, level.registryAccess());
		});
	}
}
