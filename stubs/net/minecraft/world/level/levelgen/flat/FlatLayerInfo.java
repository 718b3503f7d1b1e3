// Stand-in for Minecraft's FlatLayerInfo.
package net.minecraft.world.level.levelgen.flat;
import net.minecraft.world.level.block.*;
public record FlatLayerInfo(int height, Block block) {}
