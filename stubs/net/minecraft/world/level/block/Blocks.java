// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.resources.*;
public class Blocks {
	/**
	 * Minecraft's Blocks has no such map. Here it is the whole block registry behind
	 * BuiltInRegistries.BLOCK, and it must be declared above the register calls so that it exists
	 * when they run.
	 */
	public static final Map<ResourceKey<Block>, Block> ALL = new LinkedHashMap<>();
	public static final Block AIR = register("air", false);
	public static final Block STONE = register("stone", false);
	public static final Block GLASS = register("glass", false);
	public static final Block CHEST = register("chest", true);
	private static Block register(String name, boolean hasBlockEntity) {
		Block block = new Block("minecraft:" + name, hasBlockEntity);
		ALL.put(new ResourceKey<>(block.toString()), block);
		return block;
	}
}
