// Stand-in for Minecraft's BlockStateParser.
package net.minecraft.commands.arguments.blocks;
import com.mojang.brigadier.exceptions.*;
import java.util.*;
import java.util.regex.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
public class BlockStateParser {
	private static final Pattern STATE = Pattern.compile(
			"(?:([a-z0-9_.-]+):)?([a-z0-9_/.-]+)(?:\\[((?:[a-z0-9_]+=[a-z0-9_]+(?:,[a-z0-9_]+=[a-z0-9_]+)*)?)])?");
	public static BlockResult parseForBlock(HolderGetter<Block> blocks, String input, boolean allowNbt) throws CommandSyntaxException {
		Matcher matcher = STATE.matcher(input);
		if (!matcher.matches()) { throw new CommandSyntaxException("Invalid block state: " + input); }
		String id = Objects.toString(matcher.group(1), "minecraft") + ":" + matcher.group(2);
		try {
			// Properties stay unchecked raw text and allowNbt is ignored, whereas Minecraft
			// rejects unknown properties or values.
			return new BlockResult(new BlockState(blocks.getOrThrow(new ResourceKey<>(id)).value(), Objects.toString(matcher.group(3), "")));
		} catch (IllegalStateException exception) {
			throw new CommandSyntaxException("Unknown block: " + id);
		}
	}
	public record BlockResult(BlockState blockState) {}
}
