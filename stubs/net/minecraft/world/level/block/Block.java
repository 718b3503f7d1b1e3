// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.*;
public class Block {
	public static final int UPDATE_CLIENTS = 2;
	private final String name;
	public final boolean hasBlockEntity;
	public Block(String name, boolean hasBlockEntity) { this.name = name; this.hasBlockEntity = hasBlockEntity; }
	/**
	 * Unlike Minecraft, which returns one cached default state per block, this stub builds a new
	 * BlockState with no properties on each call.
	 */
	public BlockState defaultBlockState() { return new BlockState(this, ""); }
	public String toString() { return name; }
}
