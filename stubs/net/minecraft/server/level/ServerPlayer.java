// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class ServerPlayer extends Player {
	private final String name;
	private ServerLevel level;
	private Vec3 position = Vec3.ZERO;
	private float yRot, yHeadRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private BlockPos respawnPosition;
	private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
	public ServerPlayer(String name, ServerLevel level) { this.name = name; this.level = level; }
	public ServerLevel serverLevel() { return level; }
	/**
	 * xRot is dropped here, while Minecraft sets the pitch too.
	 */
	public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		this.level = level;
		this.yRot = yRot;
		position = new Vec3(x, y, z);
	}
	public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public BlockPos getRespawnPosition() { return respawnPosition; }
	public ResourceKey<Level> getRespawnDimension() { return respawnDimension; }
	/**
	 * Minecraft's version also takes an angle, a forced flag and a message flag.
	 */
	public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos) { respawnDimension = dimension; respawnPosition = pos; }
	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
	}
	public String toString() {
		return name + " at " + position.x() + " " + position.y() + " " + position.z() + " facing " + yRot + "/" + yHeadRot
				+ (deltaMovement.equals(Vec3.ZERO) ? "" : " moving");
	}
}
