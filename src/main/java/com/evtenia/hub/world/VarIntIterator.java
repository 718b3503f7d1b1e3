/*
 * Decodes a byte array as a sequence of variable-length ints, each byte carrying seven value bits,
 * low group first, and a high continuation bit.
 */
package com.evtenia.hub.world;

final class VarIntIterator {
	private final byte[] data;
	private int index;
	private int current;
	private boolean hasCurrent;

	VarIntIterator(byte[] data) {
		this.data = data;
	}

	boolean hasNext() {
		return this.index < this.data.length || this.hasCurrent;
	}

	int nextInt() {
		if (this.hasCurrent) {
			this.hasCurrent = false;
			return this.current;
		}

		int result = 0;
		int shift = 0;
		byte read;
		do {
			if (this.index >= this.data.length) {
				throw new IllegalStateException("Unexpected end of varint data");
			}
			read = this.data[this.index++];
			// Example: bytes 0xAC 0x02 give 0x2C | (0x02 << 7) = 44 + 256 = 300.
			result |= (read & 0x7F) << (shift++ * 7);
			// More than five bytes cannot fit an int and are rejected.
			if (shift > 5) {
				throw new IllegalStateException("VarInt too long");
			}
		} while ((read & 0x80) != 0);

		return result;
	}
}
