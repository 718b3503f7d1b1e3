// Stand-in for Minecraft's WorldDimensions.
package net.minecraft.world.level.levelgen;
import net.minecraft.core.*;
import net.minecraft.world.level.chunk.*;
public record WorldDimensions(ChunkGenerator overworld) {
	/**
	 * registryAccess is ignored here.
	 */
	public WorldDimensions replaceOverworldGenerator(RegistryAccess registryAccess, ChunkGenerator generator) {
		return new WorldDimensions(generator);
	}
}
