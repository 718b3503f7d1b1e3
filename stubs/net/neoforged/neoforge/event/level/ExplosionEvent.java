// Stand-in for NeoForge's ExplosionEvent.
package net.neoforged.neoforge.event.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
public abstract class ExplosionEvent extends Event {
	private final Level level;
	ExplosionEvent(Level level) { this.level = level; }
	public Level getLevel() { return level; }
	public static class Detonate extends ExplosionEvent {
		private final List<BlockPos> affectedBlocks;
		/**
		 * There is no explosion or affected-entity list, unlike NeoForge's Detonate.
		 */
		public Detonate(Level level, List<BlockPos> affectedBlocks) { super(level); this.affectedBlocks = affectedBlocks; }
		public List<BlockPos> getAffectedBlocks() { return affectedBlocks; }
	}
}
