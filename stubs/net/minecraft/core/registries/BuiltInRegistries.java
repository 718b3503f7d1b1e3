// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
/**
 * Holds only the four blocks that this stub's Blocks registers, not Minecraft's full block
 * registry.
 */
public class BuiltInRegistries { public static final Registry<Block> BLOCK = new Registry<>(Blocks.ALL); }
