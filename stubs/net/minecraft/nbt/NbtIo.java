// Stand-in for Minecraft's NbtIo: adventure-nbt reads and writes the binary format.
package net.minecraft.nbt;
import java.io.*;
import java.nio.file.*;
import net.kyori.adventure.nbt.*;
public class NbtIo {
	public static CompoundTag readCompressed(Path path, NbtAccounter accounter) throws IOException {
		// The accounter is ignored, so no size limit is checked.
		return new CompoundTag(BinaryTagIO.readCompressedPath(path));
	}
	public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException {
		return new CompoundTag(BinaryTagIO.readCompressedInputStream(in));
	}
	public static CompoundTag read(Path path) throws IOException {
		try { return new CompoundTag(BinaryTagIO.readPath(path)); } catch (IllegalArgumentException exception) { throw new IOException(exception); }
	}
	public static void writeCompressed(CompoundTag tag, Path path) throws IOException { BinaryTagIO.writeCompressedPath(tag.unwrap(), path); }
}
