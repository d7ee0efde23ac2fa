package unnamed;

import androidx.media3.common.util.ParsableBitArray;

import android.graphics.Rect;

import java.util.Arrays;

public final class DvbSubtitleDecoder {

	public boolean hasClip;
	public boolean hasAlpha;
	public int[] pixels;
	public int pixelWidth;
	public int pixelHeight;
	public Rect clipRect;
	public long startTimeUs = -9223372036854775807L;
	public long endTimeUs = -9223372036854775807L;
	public final int[] palette = new int[4];
	public int backgroundIndex = -1;
	public int foregroundIndex = -1;

	/**
	 * Returns the value at the given index, or the first value when the index is out of range.
	 */
	public static int valueAt(int[] array, int index) {
		if (index >= 0 && index < array.length) {
			return array[index];
		}
		return array[0];
	}

	/** Replaces the alpha of color with a 4-bit alpha scaled to 8 bits. */
	public static int withAlpha(int color, int alpha) {
		// A 4-bit alpha in the range 0 to 15 maps to 0 to 255, for example 15 × 17 = 255 and 8 ×
		// 17 = 136. Larger values would spill past the alpha byte.
		return color & 0xffffff | alpha * 17 << 24;
	}

	/**
	 * Decodes run-length coded rows into pixels, filling every second row of the clip.
	 */
	public final void decodeRle(ParsableBitArray bitReader, boolean nonTerminated, Rect clip, int[] pixels) {
		final int width = clip.width(), height = clip.height();
		// Each call fills every second row, starting at row 1 when nonTerminated is false and row
		// 0 when it is true. pixels must hold width × height entries.
		int row = !nonTerminated ? 1 : 0;
		int index = row * width;
		while (true) {
			int x = 0;
			while (true) {
				// a run code is read nibble by nibble until it is long enough for its length class
				int limit = 1;
				int code = 0;
				int paletteIndex;
				int runLength;
				while (true) {
					// Nibbles are read until code reaches limit (4, 16, 64) or four have been
					// read. The low 2 bits pick the palette entry, and code >> 2 gives the run.
					// For example, 0x1, 0x2 gives 0x12, which means palette 2 and run 4. A code
					// below 4 fills the rest of the row.
					if (code >= limit || limit > 64) {
						paletteIndex = code & 3;
						runLength = code < 4 ? width : code >> 2;
						break;
					}
					// Running out of bits stops decoding and leaves the remaining pixels as they
					// were.
					if (bitReader.bitsLeft() < 4) {
						return;
					}
					code = code << 4 | bitReader.readBits(4);
					limit <<= 2;
				}
				// Runs are clipped so they never spill into the next row.
				int count = Math.min(runLength, width - x);
				if (count > 0) {
					int end = index + count;
					Arrays.fill(pixels, index, end, palette[paletteIndex]);
					x += count;
					index = end;
				}
				if (x >= width) {
					row += 2;
					if (row >= height) {
						return;
					}
					index = row * width;
					// byteAlign() is called on the reader at each row end, before the next row's codes are
					// read.
					bitReader.byteAlign();
					break;
				}
			}
		}
	}
}
