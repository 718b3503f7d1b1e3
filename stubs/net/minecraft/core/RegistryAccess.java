// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class RegistryAccess implements HolderLookup.Provider {
	public static final RegistryAccess EMPTY = new RegistryAccess(Map.of());
	private final Map<ResourceKey<?>, Registry<?>> registries;
	public RegistryAccess(Map<ResourceKey<?>, Registry<?>> registries) { this.registries = registries; }
	/**
	 * A missing registry gives null here, while Minecraft throws.
	 */
	public <T> Registry<T> registryOrThrow(ResourceKey<Registry<T>> key) { return (Registry<T>) registries.get(key); }
	public <T> HolderGetter<T> lookupOrThrow(ResourceKey<Registry<T>> key) { return registryOrThrow(key).asLookup(); }
}
