// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;
public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }
	/**
	 * Unlike Minecraft's BlockPos, which returns itself for a zero offset, this stub always builds
	 * a new BlockPos.
	 */
	public BlockPos offset(int x, int y, int z) { return new BlockPos(getX() + x, getY() + y, getZ() + z); }
	public BlockPos offset(Vec3i offset) { return offset(offset.getX(), offset.getY(), offset.getZ()); }
}
