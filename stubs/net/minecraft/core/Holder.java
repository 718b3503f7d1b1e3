// Stand-in for Minecraft's Holder.
package net.minecraft.core;
import net.minecraft.resources.*;
public record Holder<T>(ResourceKey<T> key, T value) {
	public String toString() { return key.location(); }
}
