// Stand-in for Minecraft's ServerLevelData.
package net.minecraft.world.level.storage;
import net.minecraft.core.*;
public class ServerLevelData {
	private BlockPos spawnPos = new BlockPos(0, 64, 0);
	private float spawnAngle;
	public void setSpawn(BlockPos spawnPos, float spawnAngle) { this.spawnPos = spawnPos; this.spawnAngle = spawnAngle; }
	public BlockPos getSpawnPos() { return spawnPos; }
	public float getSpawnAngle() { return spawnAngle; }
}
