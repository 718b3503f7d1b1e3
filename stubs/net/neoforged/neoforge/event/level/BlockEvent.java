// Stand-in for NeoForge's BlockEvent.
package net.neoforged.neoforge.event.level;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
public abstract class BlockEvent extends Event {
	private final LevelAccessor level;
	private final BlockPos pos;
	BlockEvent(LevelAccessor level, BlockPos pos) { this.level = level; this.pos = pos; }
	public LevelAccessor getLevel() { return level; }
	public BlockPos getPos() { return pos; }
	/**
	 * These events carry no player or block state, unlike NeoForge's BreakEvent and
	 * EntityPlaceEvent.
	 */
	public static class BreakEvent extends BlockEvent implements ICancellableEvent {
		public BreakEvent(LevelAccessor level, BlockPos pos) { super(level, pos); }
	}
	public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
		public EntityPlaceEvent(LevelAccessor level, BlockPos pos) { super(level, pos); }
	}
}
