package com.evtenia.hub.world;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity data is keyed by position relative to the schematic origin.
 */
public final class SpawnSchematic {
	private final int width;
	private final int height;
	private final int length;
	private final BlockState[] blocks;
	private final Map<BlockPos, CompoundTag> blockEntities;

	public SpawnSchematic(int width, int height, int length, BlockState[] blocks, Map<BlockPos, CompoundTag> blockEntities) {
		this.width = width;
		this.height = height;
		this.length = length;
		this.blocks = blocks;
		this.blockEntities = blockEntities;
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

	/**
	 * WorldEdit orders blocks by y, then z, then x.
	 */
	public BlockState getBlock(int x, int y, int z) {
		return blocks[(y * length + z) * width + x];
	}

	public Map<BlockPos, CompoundTag> getBlockEntities() {
		return blockEntities;
	}
}
