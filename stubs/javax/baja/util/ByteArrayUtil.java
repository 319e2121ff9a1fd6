// Stand-in for the host framework: byte array helpers.
package javax.baja.util;

public final class ByteArrayUtil {
  private ByteArrayUtil() { }

  public static String toHexString(byte[] b) {
    StringBuilder s = new StringBuilder();
    for (byte x : b) {
      s.append(String.format("%02x", x & 0xff));
    }
    return s.toString();
  }
}
