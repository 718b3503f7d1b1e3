// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.level.levelgen.presets.*;
public class Registries {
	public static final ResourceKey<Registry<Biome>> BIOME = new ResourceKey<>("minecraft:worldgen/biome");
	public static final ResourceKey<Registry<PlacedFeature>> PLACED_FEATURE = new ResourceKey<>("minecraft:worldgen/placed_feature");
	public static final ResourceKey<Registry<WorldPreset>> WORLD_PRESET = new ResourceKey<>("minecraft:worldgen/world_preset");
}
