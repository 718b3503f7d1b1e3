// Stand-in for Minecraft's NoiseBasedChunkGenerator.
package net.minecraft.world.level.levelgen;
import net.minecraft.world.level.chunk.*;
public class NoiseBasedChunkGenerator extends ChunkGenerator {
	public String toString() { return "noise"; }
}
