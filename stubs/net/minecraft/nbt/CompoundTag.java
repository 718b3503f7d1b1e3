// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;
import java.io.*;
import java.util.*;
import net.kyori.adventure.nbt.*;
public class CompoundTag implements Tag {
	private CompoundBinaryTag tag;
	public CompoundTag() { this(CompoundBinaryTag.empty()); }
	CompoundTag(CompoundBinaryTag tag) { this.tag = tag; }
	public CompoundBinaryTag unwrap() { return tag; }
	public void put(String key, Tag value) { tag = tag.put(key, value.unwrap()); }
	public Set<String> getAllKeys() { return tag.keySet(); }
	public boolean contains(String key) { return tag.get(key) != null; }
	/**
	 * Type 99 matches nothing here, while Minecraft takes it as any number.
	 */
	public boolean contains(String key, int type) { return contains(key) && tag.get(key).type().id() == type; }
	public CompoundTag copy() { return new CompoundTag(tag); }
	public int getInt(String key) { return tag.getInt(key); }
	public short getShort(String key) { return tag.getShort(key); }
	public float getFloat(String key) { return tag.getFloat(key); }
	public boolean getBoolean(String key) { return tag.getBoolean(key); }
	public String getString(String key) { return tag.getString(key); }
	public byte[] getByteArray(String key) { return tag.getByteArray(key); }
	public int[] getIntArray(String key) { return tag.getIntArray(key); }
	public CompoundTag getCompound(String key) { return new CompoundTag(tag.getCompound(key)); }
	public ListTag getList(String key, int type) {
		ListBinaryTag list = tag.getList(key);
		return new ListTag(list.size() == 0 || list.elementType().id() == type ? list : ListBinaryTag.empty());
	}
	public void putBoolean(String key, boolean value) { tag = tag.putBoolean(key, value); }
	public void putInt(String key, int value) { tag = tag.putInt(key, value); }
	public void putFloat(String key, float value) { tag = tag.putFloat(key, value); }
	public void putString(String key, String value) { tag = tag.putString(key, value); }
	public void putIntArray(String key, int[] value) { tag = tag.putIntArray(key, value); }
	public String toString() {
		try { return TagStringIO.get().asString(tag); } catch (IOException exception) { throw new UncheckedIOException(exception); }
	}
}
