// Stand-in for Minecraft's StructureTemplate.
package net.minecraft.world.level.levelgen.structure.templatesystem;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.commands.arguments.blocks.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class StructureTemplate {
	private final List<BlockState> palette = new ArrayList<>();
	private final List<Tag> blocks = new ArrayList<>();
	private Vec3i size = Vec3i.ZERO;
	public Vec3i getSize() { return size; }
	public void load(HolderGetter<Block> blockGetter, CompoundTag tag) {
		ListTag sizeTag = tag.getList("size", 3);
		size = new Vec3i(sizeTag.getInt(0), sizeTag.getInt(1), sizeTag.getInt(2));
		for (Tag entry : tag.getList("palette", Tag.TAG_COMPOUND)) {
			CompoundTag properties = ((CompoundTag) entry).getCompound("Properties");
			String state = ((CompoundTag) entry).getString("Name") + properties.getAllKeys().stream()
					.map(key -> key + "=" + properties.getString(key)).collect(Collectors.joining(",", "[", "]"));
			try { palette.add(BlockStateParser.parseForBlock(blockGetter, state, false).blockState()); } catch (CommandSyntaxException exception) {
				palette.add(Blocks.AIR.defaultBlockState());
			}
		}
		blocks.addAll(tag.getList("blocks", Tag.TAG_COMPOUND));
	}
	/**
	 * pivot, settings and random are ignored, so no rotation, mirror or processors apply. It
	 * returns true even for an empty template, where Minecraft returns false.
	 */
	public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, Random random, int flags) {
		for (Tag entry : blocks) {
			CompoundTag block = (CompoundTag) entry;
			ListTag offset = block.getList("pos", 3);
			BlockPos at = pos.offset(offset.getInt(0), offset.getInt(1), offset.getInt(2));
			level.setBlock(at, palette.get(block.getInt("state")), flags);
			if (block.contains("nbt") && level.getBlockEntity(at) != null) {
				level.getBlockEntity(at).loadWithComponents(block.getCompound("nbt"), level.registryAccess());
			}
		}
		return true;
	}
}
