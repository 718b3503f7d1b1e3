// Stand-in for Minecraft's WorldPreset.
package net.minecraft.world.level.levelgen.presets;
import net.minecraft.world.level.chunk.*;
public record WorldPreset(ChunkGenerator overworld) {}
