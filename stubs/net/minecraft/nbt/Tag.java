// Stand-in for Minecraft's Tag, over adventure-nbt's tags.
package net.minecraft.nbt;
import net.kyori.adventure.nbt.*;
public interface Tag {
	int TAG_LIST = 9;
	int TAG_COMPOUND = 10;
	BinaryTag unwrap();
	static Tag wrap(BinaryTag tag) {
		return tag instanceof CompoundBinaryTag compound ? new CompoundTag(compound) : tag instanceof ListBinaryTag list ? new ListTag(list) : () -> tag;
	}
}
