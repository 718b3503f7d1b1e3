// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> cache = new HashMap<>();
	public DimensionDataStorage(Path folder) { this.folder = folder; }
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			Path file = folder.resolve(key + ".dat");
			try {
				// The deserializer gets null registries, whereas Minecraft passes the server's
				// registry lookup.
				return Files.exists(file) ? factory.deserializer().apply(NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()), null) : factory.constructor().get();
			} catch (IOException exception) { throw new UncheckedIOException(exception); }
		});
	}
	public void save() throws IOException {
		Files.createDirectories(folder);
		for (String name : cache.keySet()) {
			if (cache.get(name).isDirty()) { NbtIo.writeCompressed(cache.get(name).save(new CompoundTag(), null), folder.resolve(name + ".dat")); }
		}
	}
}
