package unnamed;

public final class VarintReader {
  /**
   * The first set bit of the leading byte, counted from the top, gives the total length: 0x80
   * means 1 byte, 0x01 means 8 bytes.
   */
  public static final long[] MASKS = {
    0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L,
  };

  public final byte[] buffer;
  // 0 while no length byte has been read, 1 once the length is known.
  public int state;
  public int length;

  public VarintReader() {
    buffer = new byte[8];
  }

  public VarintReader(byte[] buffer, int state, int length) {
    this.buffer = buffer;
    this.state = state;
    this.length = length;
  }

  /**
   * Example: length 2, buffer {0x40, 0x05}, removeMask true. The 0x40 marker is cleared, leaving
   * 0x0005 = 5.
   */
  public static long decode(int length, boolean removeMask, byte[] buffer) {
    // Read the first byte and remove the length mask from it, if requested.
    long varint = buffer[0] & 0xFF;
    if (removeMask) {
      varint &= ~MASKS[length - 1];
    }
    // Read the remaining bytes.
    for (int i = 1; i < length; i++) {
      varint <<= 8;
      varint |= buffer[i] & 0xFF;
    }
    return varint;
  }

  // Returns -1 at the end of input and -2 when the varint has no length mark or is longer than
  // maxAllowedLength.
  public long readVarint(
      ExtractorInput input,
      boolean allowEndOfInput,
      boolean removeLengthMask,
      final int maxAllowedLength) {

    // state stays 1 if reading the remaining bytes throws. The next call then reuses the stored
    // length without rereading the first byte.
    if (state == 0) {
      if (!input.readFullyAllowEnd(buffer, 0, 1, allowEndOfInput)) {
        return -1L;
      }

      int byte0 = buffer[0] & 0xFF;

      int length = -1;
      for (int i = 0; i < MASKS.length; i++) {
        if ((byte0 & MASKS[i]) != 0) {
          length = i + 1;
          break;
        }
      }

      this.length = length;
      // A first byte of 0x00 has no marker bit. It is reported and -2 is returned, with state still
      // 0.
      if (this.length == -1) {
        Logger4.reportError("No valid varint length mask found");
        return -2L;
      }

      state = 1;
    }

    // The length byte is already consumed; resetting state makes the next call start at a fresh
    // first byte.
    if (this.length > maxAllowedLength) {
      state = 0;
      return -2L;
    }

    if (this.length != 1) {
      input.readFully(buffer, 1, this.length - 1);
    }
    state = 0;
    return VarintReader.decode(this.length, removeLengthMask, buffer);
  }
}
