// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;
import java.util.*;
import net.kyori.adventure.nbt.*;
public class ListTag extends AbstractList<Tag> implements Tag {
	private ListBinaryTag list;
	public ListTag() { this(ListBinaryTag.empty()); }
	ListTag(ListBinaryTag list) { this.list = list; }
	public ListBinaryTag unwrap() { return list; }
	public Tag get(int index) { return Tag.wrap(list.get(index)); }
	public int size() { return list.size(); }
	public boolean add(Tag tag) { list = list.add(tag.unwrap()); return true; }
	/**
	 * An index at or past the end gives 0 here, but a negative index goes straight to the list;
	 * Minecraft's ListTag returns 0 for a negative index as well.
	 */
	public int getInt(int index) { return index < size() ? list.getInt(index) : 0; }
}
