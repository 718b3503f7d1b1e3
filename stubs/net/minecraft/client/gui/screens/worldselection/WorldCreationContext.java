// Stand-in for Minecraft's WorldCreationContext.
package net.minecraft.client.gui.screens.worldselection;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.*;
/**
 * Minecraft's record has more components; this one keeps two.
 */
public record WorldCreationContext(WorldDimensions selectedDimensions, RegistryAccess worldgenLoadContext) {
	public interface DimensionsUpdater extends BiFunction<RegistryAccess, WorldDimensions, WorldDimensions> {}
}
