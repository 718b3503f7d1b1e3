// Stand-in for Minecraft's Vec3i.
package net.minecraft.core;
import java.util.*;
public class Vec3i {
	public static final Vec3i ZERO = new Vec3i(0, 0, 0);
	private final int x, y, z;
	public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public boolean closerThan(Vec3i other, double distance) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz < distance * distance;
	}
	public boolean equals(Object other) { return other instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
	public int hashCode() { return Objects.hash(x, y, z); }
	/**
	 * Minecraft prints the class name with x=, y= and z= fields instead.
	 */
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
