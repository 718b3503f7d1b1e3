// Stand-in for Minecraft's FlatLevelGeneratorSettings.
package net.minecraft.world.level.levelgen.flat;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.placement.*;
public class FlatLevelGeneratorSettings {
	private final Holder<Biome> biome;
	private final List<Holder<PlacedFeature>> lakes;
	private final List<FlatLayerInfo> layersInfo = new ArrayList<>();
	private final List<BlockState> layers = new ArrayList<>();
	/**
	 * structureOverrides is dropped here, whereas Minecraft keeps it for structure generation.
	 */
	public FlatLevelGeneratorSettings(Optional<?> structureOverrides, Holder<Biome> biome, List<Holder<PlacedFeature>> lakes) {
		this.biome = biome;
		this.lakes = lakes;
	}
	public static List<Holder<PlacedFeature>> createLakesList(HolderGetter<PlacedFeature> placedFeatures) {
		return List.of(placedFeatures.getOrThrow(new ResourceKey<>("minecraft:lake_lava_underground")),
				placedFeatures.getOrThrow(new ResourceKey<>("minecraft:lake_lava_surface")));
	}
	public List<FlatLayerInfo> getLayersInfo() { return layersInfo; }
	public void updateLayers() {
		layers.clear();
		for (FlatLayerInfo layer : layersInfo) {
			for (int i = 0; i < layer.height(); i++) { layers.add(layer.block().defaultBlockState()); }
		}
	}
	public String toString() { return "biome " + biome + ", layers " + layers + ", lakes " + lakes; }
}
