// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
public class BlockEntity {
	private CompoundTag data = new CompoundTag();
	/**
	 * The tag is stored as a whole copy, whereas Minecraft reads it into the block entity's
	 * fields.
	 */
	public void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) { data = tag.copy(); }
	public CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) { return data.copy(); }
}
