// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;
import com.electronwill.nightconfig.core.file.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
	// An invalid value is set back to its default.
	public void load(Path file) {
		file.getParent().toFile().mkdirs();
		try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build()) {
			config.load();
			Map<String, Object> loaded = new HashMap<>(config.valueMap());
			config.clear();
			for (ConfigValue<?> value : values) {
				value.value = value.accepts.test(loaded.get(value.path)) ? loaded.get(value.path) : value.defaultValue;
				config.set(value.path, value.value);
				config.setComment(value.path, value.comment);
			}
			config.save();
		}
	}
	public String toString() { return values.toString(); }
	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment = "";
		public Builder comment(String... lines) { comment = " " + String.join("\n ", lines); return this; }
		public <T> ConfigValue<T> define(String path, T defaultValue) { return add(new ConfigValue<>(), path, defaultValue, defaultValue.getClass()::isInstance); }
		public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(), path, defaultValue, Boolean.class::isInstance); }
		public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(), path, defaultValue, range(min, max)); }
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(), path, defaultValue, range(min, max));
		}
		private Predicate<Object> range(Number min, Number max) {
			comment += "\n Range: " + min + " ~ " + max;
			return raw -> raw instanceof Number n && (raw instanceof Integer || min instanceof Double)
					&& n.doubleValue() >= min.doubleValue() && n.doubleValue() <= max.doubleValue();
		}
		private <V extends ConfigValue<?>> V add(V value, String path, Object defaultValue, Predicate<Object> accepts) {
			value.path = path;
			value.defaultValue = defaultValue;
			value.accepts = accepts;
			value.comment = comment;
			comment = "";
			values.add(value);
			return value;
		}
		public ModConfigSpec build() { return new ModConfigSpec(values); }
	}
	public static class ConfigValue<T> {
		String path;
		String comment;
		Object defaultValue;
		Object value;
		Predicate<Object> accepts;
		/**
		 * This gives null before load, where NeoForge throws IllegalStateException.
		 */
		public T get() { return (T) value; }
		public String toString() { return path + " = " + get(); }
	}
	public static class IntValue extends ConfigValue<Integer> {}
	public static class DoubleValue extends ConfigValue<Double> {
		public Double get() { return ((Number) value).doubleValue(); }
	}
	public static class BooleanValue extends ConfigValue<Boolean> {}
}
