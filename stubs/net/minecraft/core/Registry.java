// Stand-in for Minecraft's Registry.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public record Registry<T>(Map<ResourceKey<T>, T> values) {
	public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
		T value = values.get(key);
		if (value == null) { throw new IllegalStateException("Missing key in registry: " + key.location()); }
		// Unlike Minecraft, which returns the registry's own cached holder for each key, this stub
		// builds a new Holder on every call; as a record it still compares equal.
		return new Holder<>(key, value);
	}
	public HolderGetter<T> asLookup() { return this::getHolderOrThrow; }
}
