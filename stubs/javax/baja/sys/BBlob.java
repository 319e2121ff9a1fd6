// Stand-in for the host framework: immutable byte array value.
package javax.baja.sys;

import java.util.Arrays;

public final class BBlob extends BSimple {
  public static final BBlob DEFAULT = new BBlob(new byte[0]);
  private final byte[] bytes;

  private BBlob(byte[] bytes) { this.bytes = bytes; }

  public static BBlob make(byte[] bytes) { return new BBlob(bytes.clone()); }

  public byte[] copyBytes() { return bytes.clone(); }

  public boolean equals(Object o) { return o instanceof BBlob b && Arrays.equals(b.bytes, bytes); }

  public int hashCode() { return Arrays.hashCode(bytes); }

  public String toString() { return javax.baja.util.ByteArrayUtil.toHexString(bytes); }
}
