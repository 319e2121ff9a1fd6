// Stand-in for the host framework: BACnet octet string (also a MAC address).
package javax.baja.bacnet.datatypes;

import java.util.Arrays;

import javax.baja.sys.BSimple;

public final class BBacnetOctetString extends BSimple
{
  public static final BBacnetOctetString DEFAULT = new BBacnetOctetString(new byte[0]);

  private final byte[] bytes;

  private BBacnetOctetString(byte[] bytes) { this.bytes = bytes; }

  public static BBacnetOctetString make(byte[] bytes) { return new BBacnetOctetString(bytes.clone()); }

  public byte[] getBytes() { return bytes.clone(); }

  /** An empty octet string stands for no value. */
  public boolean isNull() { return bytes.length == 0; }

  public boolean equals(Object o) { return o instanceof BBacnetOctetString x && Arrays.equals(x.bytes, bytes); }

  public int hashCode() { return Arrays.hashCode(bytes); }

  /** Hex octets separated by spaces; "null" when empty. */
  public String toString()
  {
    if (bytes.length == 0) return "null";
    StringBuilder s = new StringBuilder();
    for (byte b : bytes) s.append(s.length() > 0 ? " " : "").append(String.format("%02X", b & 0xFF));
    return s.toString();
  }
}
