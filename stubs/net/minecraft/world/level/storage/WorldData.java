// Stand-in for Minecraft's WorldData.
package net.minecraft.world.level.storage;
public interface WorldData { ServerLevelData overworldData(); }
