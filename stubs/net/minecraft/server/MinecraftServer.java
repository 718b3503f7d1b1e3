// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;
import com.mojang.brigadier.exceptions.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
public class MinecraftServer {
	public final boolean isNew;
	private final Path levelFile;
	private final ServerLevel overworld;
	private final ServerLevelData levelData = new ServerLevelData();
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	public MinecraftServer(Path worldFolder) throws IOException, CommandSyntaxException {
		levelFile = worldFolder.resolve("level.dat");
		overworld = new ServerLevel(this, Level.OVERWORLD, new DimensionDataStorage(worldFolder.resolve("data")));
		isNew = !Files.exists(levelFile);
		if (!isNew) {
			CompoundTag tag = NbtIo.readCompressed(levelFile, NbtAccounter.unlimitedHeap());
			int[] spawn = tag.getIntArray("Spawn");
			levelData.setSpawn(new BlockPos(spawn[0], spawn[1], spawn[2]), tag.getFloat("SpawnAngle"));
			// Blocks are kept in level.dat here, while Minecraft stores them in region files.
			overworld.loadBlocks(tag.getList("Blocks", Tag.TAG_COMPOUND));
		}
	}
	public ServerLevel overworld() { return overworld; }
	public WorldData getWorldData() { return () -> levelData; }
	/**
	 * Tasks wait until runTasks is called, while Minecraft's server thread runs them on its own.
	 */
	public void execute(Runnable task) { tasks.add(task); }
	public void runTasks() {
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) { task.run(); }
	}
	public void stop() throws IOException {
		overworld.getDataStorage().save();
		CompoundTag tag = new CompoundTag();
		BlockPos spawn = levelData.getSpawnPos();
		tag.putIntArray("Spawn", new int[] {spawn.getX(), spawn.getY(), spawn.getZ()});
		tag.putFloat("SpawnAngle", levelData.getSpawnAngle());
		tag.put("Blocks", overworld.saveBlocks());
		NbtIo.writeCompressed(tag, levelFile);
	}
}
