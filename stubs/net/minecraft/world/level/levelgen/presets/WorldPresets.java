// Stand-in for Minecraft's WorldPresets.
package net.minecraft.world.level.levelgen.presets;
import net.minecraft.resources.*;
public class WorldPresets { public static final ResourceKey<WorldPreset> FLAT = new ResourceKey<>("minecraft:flat"); }
