// Stand-in for Minecraft's GameRules, with the one rule the mod sets.
package net.minecraft.world.level;
import net.minecraft.server.*;
public class GameRules {
	public static final Key<IntegerValue> RULE_SPAWN_RADIUS = new Key<>();
	private final IntegerValue spawnRadius = new IntegerValue();
	public <T> T getRule(Key<T> key) { return (T) spawnRadius; }
	public static class Key<T> {}
	public static class IntegerValue {
		private int value = 10;
		public int get() { return value; }
		public void set(int value, MinecraftServer server) { this.value = value; }
	}
}
