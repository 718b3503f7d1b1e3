// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import net.minecraft.commands.arguments.blocks.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
public class ServerLevel extends Level {
	public final Random random = new Random();
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	private final GameRules gameRules = new GameRules();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
		super(dimension);
		this.server = server;
		this.dataStorage = dataStorage;
	}
	public MinecraftServer getServer() { return server; }
	public GameRules getGameRules() { return gameRules; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	/**
	 * Always empty here, unlike the server's full registries in Minecraft.
	 */
	public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
	/**
	 * Flags are ignored, the result is always true, and the block entity is always replaced by a
	 * new one. Minecraft returns false for an unchanged state and updates neighbours according to
	 * the flags.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.remove(pos);
		blockEntities.remove(pos);
		if (state.block() != Blocks.AIR) { blocks.put(pos, state); }
		if (state.block().hasBlockEntity) { blockEntities.put(pos, new BlockEntity()); }
		return true;
	}
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public ListTag saveBlocks() {
		ListTag list = new ListTag();
		blocks.forEach((pos, state) -> {
			CompoundTag tag = new CompoundTag();
			tag.putIntArray("Pos", new int[] {pos.getX(), pos.getY(), pos.getZ()});
			tag.putString("State", state.toString());
			if (blockEntities.containsKey(pos)) {
				tag.put("Data", blockEntities.get(pos).saveWithFullMetadata(registryAccess()));
			}
			list.add(tag);
		});
		return list;
	}
	public void loadBlocks(ListTag list) throws CommandSyntaxException {
		for (Tag entry : list) {
			CompoundTag tag = (CompoundTag) entry;
			int[] pos = tag.getIntArray("Pos");
			BlockPos at = new BlockPos(pos[0], pos[1], pos[2]);
			setBlock(at, BlockStateParser.parseForBlock(BuiltInRegistries.BLOCK.asLookup(), tag.getString("State"), false).blockState(), 0);
			if (tag.contains("Data")) {
				getBlockEntity(at).loadWithComponents(tag.getCompound("Data"), registryAccess());
			}
		}
	}
}
