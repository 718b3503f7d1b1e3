/*
 * Turns the vanilla create-world screen into a void-world setup. After the screen initializes, it
 * switches the selected preset to flat and replaces the overworld generator with flat settings
 * made of one air layer in the void biome. It acts only while the overworld still uses a
 * noise-based generator. Once the flat generator is in place, later re-initializations of the same
 * screen leave it alone.
 */
package com.evtenia.hub.client;

import com.evtenia.hub.EvteNiaHub;

import java.util.Optional;

import net.minecraft.client.gui.screens.worldselection.CreateWorldScreen;
import net.minecraft.client.gui.screens.worldselection.WorldCreationUiState;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.flat.FlatLayerInfo;
import net.minecraft.world.level.levelgen.flat.FlatLevelGeneratorSettings;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

@EventBusSubscriber(modid = EvteNiaHub.MODID, value = Dist.CLIENT)
public final class ClientWorldCreationHandler {
    private ClientWorldCreationHandler() {
    }

    @SubscribeEvent
    public static void onCreateWorldScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof CreateWorldScreen createWorldScreen)) {
            return;
        }

        WorldCreationUiState uiState = createWorldScreen.getUiState();
        // Skips any overworld generator that is not noise-based, such as the FlatLevelSource set
        // below, so repeated inits don't reapply the change.
        if (!(uiState.getSettings().selectedDimensions().overworld() instanceof NoiseBasedChunkGenerator)) {
            return;
        }

        Registry<WorldPreset> presets = uiState.getSettings().worldgenLoadContext().registryOrThrow(Registries.WORLD_PRESET);
        Holder<WorldPreset> flatPreset = presets.getHolderOrThrow(WorldPresets.FLAT);
        // Selects the flat preset so the world-type button shows a preset that matches the
        // generator that replaces it next.
        uiState.setWorldType(new WorldCreationUiState.WorldTypeEntry(flatPreset));

        // The lambda receives the registry access and the current dimensions, and returns
        // dimensions in which only the overworld generator is swapped.
        uiState.updateDimensions((registryAccess, dimensions) -> {
            FlatLevelGeneratorSettings voidSettings = createHubVoidSettings(registryAccess);
            return dimensions.replaceOverworldGenerator(registryAccess, new FlatLevelSource(voidSettings));
        });
    }

    /**
     * Builds the settings from the given registry access with no structure overrides, the void
     * biome and the lake feature list the flat factory supplies, then adds a single air layer.
     */
    private static FlatLevelGeneratorSettings createHubVoidSettings(RegistryAccess registryAccess) {
        HolderGetter<Biome> biomes = registryAccess.lookupOrThrow(Registries.BIOME);
        HolderGetter<PlacedFeature> placedFeatures = registryAccess.lookupOrThrow(Registries.PLACED_FEATURE);

        FlatLevelGeneratorSettings settings = new FlatLevelGeneratorSettings(
                Optional.empty(),
                biomes.getOrThrow(Biomes.THE_VOID),
                FlatLevelGeneratorSettings.createLakesList(placedFeatures));

        settings.getLayersInfo().add(new FlatLayerInfo(1, Blocks.AIR));
        // Recomputes the settings' layer data from getLayersInfo(), so the added air layer takes
        // effect; without it the new layer would not be applied.
        settings.updateLayers();
        return settings;
    }
}
