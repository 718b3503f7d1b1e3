// Stand-in for Minecraft's Level.
package net.minecraft.world.level;
import net.minecraft.resources.*;
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>("minecraft:overworld");
	private final ResourceKey<Level> dimension;
	protected Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
	public ResourceKey<Level> dimension() { return dimension; }
}
