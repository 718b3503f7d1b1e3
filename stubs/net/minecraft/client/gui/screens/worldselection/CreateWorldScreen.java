// Stand-in for Minecraft's CreateWorldScreen.
package net.minecraft.client.gui.screens.worldselection;
import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.flat.*;
import net.minecraft.world.level.levelgen.placement.*;
import net.minecraft.world.level.levelgen.presets.*;
public class CreateWorldScreen extends Screen {
	private final WorldCreationUiState uiState;
	public CreateWorldScreen() {
		// Minecraft builds these registries from data packs. This fixed set holds only the void
		// biome, the flat preset and two lava lake features.
		Registry<Biome> biomes = new Registry<>(Map.of(Biomes.THE_VOID, new Biome()));
		RegistryAccess registries = new RegistryAccess(Map.of(
				Registries.BIOME, biomes,
				Registries.WORLD_PRESET, new Registry<>(Map.of(WorldPresets.FLAT, new WorldPreset(new FlatLevelSource(new FlatLevelGeneratorSettings(Optional.empty(), biomes.getHolderOrThrow(Biomes.THE_VOID), List.of()))))),
				Registries.PLACED_FEATURE, new Registry<>(Map.of(
						new ResourceKey<>("minecraft:lake_lava_underground"), new PlacedFeature(),
						new ResourceKey<>("minecraft:lake_lava_surface"), new PlacedFeature()))));
		uiState = new WorldCreationUiState(new WorldCreationContext(new WorldDimensions(new NoiseBasedChunkGenerator()), registries));
	}
	public WorldCreationUiState getUiState() { return uiState; }
}
