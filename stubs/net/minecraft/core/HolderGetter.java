// Stand-in for Minecraft's HolderGetter.
package net.minecraft.core;
import net.minecraft.resources.*;
public interface HolderGetter<T> { Holder<T> getOrThrow(ResourceKey<T> key); }
