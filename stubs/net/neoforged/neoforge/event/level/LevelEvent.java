// Stand-in for NeoForge's LevelEvent.
package net.neoforged.neoforge.event.level;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.bus.api.*;
public abstract class LevelEvent extends Event {
	private final LevelAccessor level;
	LevelEvent(LevelAccessor level) { this.level = level; }
	public LevelAccessor getLevel() { return level; }
	public static class Load extends LevelEvent {
		public Load(LevelAccessor level) { super(level); }
	}
	public static class CreateSpawnPosition extends LevelEvent implements ICancellableEvent {
		private final ServerLevelData settings;
		public CreateSpawnPosition(LevelAccessor level, ServerLevelData settings) { super(level); this.settings = settings; }
		public ServerLevelData getSettings() { return settings; }
	}
}
