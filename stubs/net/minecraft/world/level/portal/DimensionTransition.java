// Stand-in for Minecraft's DimensionTransition.
package net.minecraft.world.level.portal;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot,
		boolean missingRespawnBlock, PostDimensionTransition postDimensionTransition) {
	public interface PostDimensionTransition { void onTransition(Entity entity); }
}
