/*
 * Keeps, in the overworld's saved data, whether the hub was pasted and at which origin, and tests
 * whether a position lies in the pasted box. markStructurePlaced sets all three fields and marks
 * the data dirty. load restores only the flag and the origin, so after a restart size stays null
 * until ensureProtectionBounds reads it again, and contains is false until then.
 */
package com.evtenia.hub.world;

import com.evtenia.hub.EvteNiaHub;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The overworld's record of the pasted hub. Its size is not saved; after a restart it is read again.
 */
public final class SpawnWorldData extends SavedData {
	private static final String NAME = EvteNiaHub.MODID + "_spawn";

	private boolean structurePlaced;
	private BlockPos origin;
	private HubStructureLoader.Dimensions size;

	public static SpawnWorldData get(ServerLevel level) {
		// Returns the instance stored under NAME, read through load if it was saved, otherwise a
		// new one with the flag false and no origin.
		return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(SpawnWorldData::new, SpawnWorldData::load, null), NAME);
	}

	private static SpawnWorldData load(CompoundTag tag, HolderLookup.Provider registries) {
		SpawnWorldData data = new SpawnWorldData();
		data.structurePlaced = tag.getBoolean("structurePlaced");
		data.origin = new BlockPos(tag.getInt("originX"), tag.getInt("originY"), tag.getInt("originZ"));
		return data;
	}

	@Override
	public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
		tag.putBoolean("structurePlaced", structurePlaced);
		tag.putInt("originX", origin.getX());
		tag.putInt("originY", origin.getY());
		tag.putInt("originZ", origin.getZ());
		return tag;
	}

	public boolean isStructurePlaced() {
		return structurePlaced;
	}

	public void markStructurePlaced(BlockPos origin, int width, int height, int length) {
		this.structurePlaced = true;
		this.origin = origin;
		this.size = new HubStructureLoader.Dimensions(width, height, length);
		setDirty();
	}

	public boolean hasProtectionBounds() {
		return size != null;
	}

	public boolean contains(BlockPos pos) {
		// Each axis is half-open: origin 0, -60, 0 with size 5x3x5 covers x 0 to 4, so x 4 is
		// inside and x 5 is not.
		return hasProtectionBounds()
				&& within(pos.getX(), origin.getX(), size.width())
				&& within(pos.getY(), origin.getY(), size.height())
				&& within(pos.getZ(), origin.getZ(), size.length());
	}

	private static boolean within(int value, int start, int extent) {
		return value >= start && value < start + extent;
	}

	public void ensureProtectionBounds(ServerLevel level) {
		// When the read fails, size stays null, so a later call tries again.
		if (!structurePlaced || hasProtectionBounds()) {
			return;
		}
		try {
			size = HubStructureLoader.readConfiguredDimensions();
		} catch (Exception exception) {
			EvteNiaHub.LOGGER.warn("Could not read the hub size from {}; the hub stays unprotected", HubPaths.getStructureFile(), exception);
		}
	}
}
