// Stand-in for Minecraft's Biomes.
package net.minecraft.world.level.biome;
import net.minecraft.resources.*;
public class Biomes { public static final ResourceKey<Biome> THE_VOID = new ResourceKey<>("minecraft:the_void"); }
