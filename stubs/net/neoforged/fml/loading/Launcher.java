// Stand-in for the game's launcher and console: loads the mod, runs <gamedir>/world, plays console lines.
package net.neoforged.fml.loading;
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.gui.screens.worldselection.*;
import net.minecraft.commands.arguments.blocks.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.portal.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.event.server.*;
public class Launcher {
	public final MinecraftServer server;
	private final Dist dist;
	private final ModContainer container;
	private final Map<String, ServerPlayer> players = new HashMap<>();

	// Arguments: the game directory, then "client" for the client dist.
	public static void main(String[] args) throws Exception {
		// Maven's -q quiets slf4j-simple in this JVM too.
		System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info");
		Launcher game = new Launcher(Path.of(args[0]), args.length > 1 && args[1].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
			try { System.out.println(game.run(line)); } catch (Exception exception) {
				System.out.println("usage: login|bed|respawn|break|place|explode|block|spawn|createworld|config|stop");
			}
		}
		game.server.stop();
	}

	// Loads the mod named in META-INF/neoforge.mods.toml from the classes beside it.
	public Launcher(Path gameDir, Dist dist) throws Exception {
		this.dist = dist;
		FMLPaths.GAMEDIR.set(gameDir);
		var descriptor = getClass().getResource("/META-INF/neoforge.mods.toml");
		String modId = new TomlParser().parse(descriptor).<List<Config>>get("mods").get(0).get("modId");
		container = new ModContainer(modId);
		IEventBus modBus = BusBuilder.builder().build();
		Path root = Path.of(descriptor.toURI()).getParent().getParent();
		List<Path> classFiles;
		try (var files = Files.walk(root)) { classFiles = files.filter(file -> file.toString().endsWith(".class")).toList(); }
		for (Path file : classFiles) {
			String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
			Class<?> type = Class.forName(name, false, getClass().getClassLoader());
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(dist)) {
				var constructor = type.getConstructors()[0];
				constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
						.map(parameter -> parameter == IEventBus.class ? modBus : parameter == Dist.class ? dist : container).toArray());
			}
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(dist)) {
				EVENT_BUS.register(type);
			}
		}
		server = new MinecraftServer(gameDir.resolve("world"));
		if (server.isNew) {
			// Whether a listener cancels this event is never checked here. In Minecraft,
			// cancelling it skips the game's own search for a spawn point.
			EVENT_BUS.post(new LevelEvent.CreateSpawnPosition(server.overworld(), server.getWorldData().overworldData()));
		}
		EVENT_BUS.post(new LevelEvent.Load(server.overworld()));
		EVENT_BUS.post(new ServerStartingEvent(server));
		EVENT_BUS.post(new ServerStartedEvent(server));
		server.runTasks();
	}

	public String run(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		ServerLevel level = server.overworld();
		ServerPlayer player = players.get(words.length > 1 ? words[1] : "");
		switch (words[0]) {
			case "login" -> {
				player = new ServerPlayer(words[1], level);
				players.put(words[1], player);
				return arrive(player, words.length > 2 ? transition(pos(words, 2), 0) : defaultRespawn(player), new PlayerEvent.PlayerLoggedInEvent(player));
			}
			case "bed" -> {
				player.setRespawnPosition(Level.OVERWORLD, pos(words, 2));
				return words[1] + " respawns at " + pos(words, 2);
			}
			case "respawn" -> {
				DimensionTransition transition = EVENT_BUS.post(new PlayerRespawnPositionEvent(player, defaultRespawn(player))).getDimensionTransition();
				return arrive(player, transition, new PlayerEvent.PlayerRespawnEvent(player));
			}
			case "break" -> {
				return change(EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos(words, 1))), Blocks.AIR.defaultBlockState());
			}
			case "place" -> {
				BlockState state = BlockStateParser.parseForBlock(BuiltInRegistries.BLOCK.asLookup(), words[4], false).blockState();
				return change(EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos(words, 1))), state);
			}
			case "explode" -> {
				int radius = Integer.parseInt(words[4]);
				BlockPos center = pos(words, 1);
				List<BlockPos> affected = new ArrayList<>();
				for (int x = -radius; x <= radius; x++) {
					for (int y = -radius; y <= radius; y++) {
						for (int z = -radius; z <= radius; z++) {
							BlockPos pos = center.offset(x, y, z);
							// Every non-air block inside the sphere is taken, whatever its blast
							// resistance. Minecraft's explosions weigh blast resistance.
							if (x * x + y * y + z * z <= radius * radius && level.getBlockState(pos).block() != Blocks.AIR) { affected.add(pos); }
						}
					}
				}
				EVENT_BUS.post(new ExplosionEvent.Detonate(level, affected));
				affected.forEach(pos -> level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3));
				return "destroyed " + affected.size() + " blocks";
			}
			case "block" -> { return describe(pos(words, 1)); }
			case "spawn" -> {
				var data = server.getWorldData().overworldData();
				return "spawn " + data.getSpawnPos() + " facing " + data.getSpawnAngle()
						+ ", spawnRadius " + level.getGameRules().getRule(GameRules.RULE_SPAWN_RADIUS).get();
			}
			case "createworld" -> {
				CreateWorldScreen screen = new CreateWorldScreen();
				if (dist == Dist.CLIENT) {
					EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
					return "overworld: " + screen.getUiState().getSettings().selectedDimensions().overworld();
				}
			}
			case "config" -> {
				if (dist == Dist.CLIENT) {
					return container.getCustomExtension(IConfigScreenFactory.class)
							.map(factory -> factory.createScreen(container, null).toString()).orElse("no config screen registered");
				}
			}
			default -> {}
		}
		throw new IllegalArgumentException(line);
	}

	private static BlockPos pos(String[] words, int first) {
		return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	private String describe(BlockPos pos) {
		var blockEntity = server.overworld().getBlockEntity(pos);
		return server.overworld().getBlockState(pos) + (blockEntity == null ? "" : " " + blockEntity.saveWithFullMetadata(null));
	}

	private <E extends BlockEvent & ICancellableEvent> String change(E event, BlockState state) {
		if (event.isCanceled()) { return "cancelled"; }
		server.overworld().setBlock(event.getPos(), state, 3);
		return describe(event.getPos());
	}

	// The overworld bed, else the world spawn scattered within spawnRadius.
	private DimensionTransition defaultRespawn(ServerPlayer player) {
		var data = server.getWorldData().overworldData();
		int radius = server.overworld().getGameRules().getRule(GameRules.RULE_SPAWN_RADIUS).get();
		Random random = server.overworld().random;
		// A set bed position is used without checking that a bed stands there. Minecraft falls
		// back to the world spawn when the bed is missing.
		return player.getRespawnPosition() != null ? transition(player.getRespawnPosition(), 0)
				: transition(data.getSpawnPos().offset(random.nextInt(2 * radius + 1) - radius, 0, random.nextInt(2 * radius + 1) - radius), data.getSpawnAngle());
	}

	private DimensionTransition transition(BlockPos pos, float yRot) {
		return new DimensionTransition(server.overworld(), Vec3.atBottomCenterOf(pos), Vec3.ZERO, yRot, 0, false, entity -> {});
	}

	private String arrive(ServerPlayer player, DimensionTransition transition, PlayerEvent event) {
		Vec3 pos = transition.pos();
		player.teleportTo(transition.newLevel(), pos.x(), pos.y(), pos.z(), transition.yRot(), transition.xRot());
		EVENT_BUS.post(event);
		server.runTasks();
		return player.toString();
	}
}
