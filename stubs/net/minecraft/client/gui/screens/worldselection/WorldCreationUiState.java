// Stand-in for Minecraft's WorldCreationUiState.
package net.minecraft.client.gui.screens.worldselection;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.presets.*;
public class WorldCreationUiState {
	private WorldCreationContext settings;
	public WorldCreationUiState(WorldCreationContext settings) { this.settings = settings; }
	public WorldCreationContext getSettings() { return settings; }
	/**
	 * Keeps only the preset's overworld and records no world type, unlike Minecraft.
	 */
	public void setWorldType(WorldTypeEntry worldType) { updateDimensions((registries, dimensions) -> new WorldDimensions(worldType.preset().value().overworld())); }
	public void updateDimensions(WorldCreationContext.DimensionsUpdater updater) {
		settings = new WorldCreationContext(updater.apply(settings.worldgenLoadContext(), settings.selectedDimensions()), settings.worldgenLoadContext());
	}
	public record WorldTypeEntry(Holder<WorldPreset> preset) {}
}
