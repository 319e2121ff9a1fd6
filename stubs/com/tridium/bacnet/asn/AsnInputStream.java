// Stand-in for the host framework: decoder of BACnet application-tagged values (ASHRAE 135, clause 20.2).
package com.tridium.bacnet.asn;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.io.AsnException;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;

public class AsnInputStream extends ByteArrayInputStream
{
  public AsnInputStream() { super(new byte[0]); }

  public void setBuffer(byte[] buffer)
  {
    buf = buffer;
    pos = 0;
    mark = 0;
    count = buffer.length;
  }

  /** Reads the tag of the next value, checks it is the expected application tag and returns its length (or value for BOOLEAN). */
  private int readTag(int expected) throws AsnException
  {
    if (pos >= count) throw new AsnException("end of data");
    int octet = buf[pos++] & 0xFF;
    int tag = octet >> 4;
    if ((octet & 0x08) != 0 || tag != expected)
      throw new AsnException("expected application tag " + expected + ", found " + (octet >> 4) + ((octet & 0x08) != 0 ? " (context)" : ""));
    int lvt = octet & 0x07;
    if (tag == AsnOutputStream.BOOLEAN || lvt < 5) return lvt;
    if (lvt > 5) throw new AsnException("bad length " + lvt);
    int length = next();
    if (length == 254) length = (next() << 8) | next();
    else if (length == 255) length = (next() << 24) | (next() << 16) | (next() << 8) | next();
    if (pos + length > count) throw new AsnException("length " + length + " beyond end of data");
    return length;
  }

  private int next() throws AsnException
  {
    if (pos >= count) throw new AsnException("end of data");
    return buf[pos++] & 0xFF;
  }

  private byte[] content(int expected) throws AsnException
  {
    int length = readTag(expected);
    byte[] b = new byte[length];
    System.arraycopy(buf, pos, b, 0, length);
    pos += length;
    return b;
  }

  private long readUnsignedContent(int expected) throws AsnException
  {
    byte[] b = content(expected);
    if (b.length == 0 || b.length > 8) throw new AsnException("bad length " + b.length);
    long v = 0;
    for (byte x : b) v = (v << 8) | (x & 0xFF);
    return v;
  }

  public BValue readNull() throws AsnException
  {
    readTag(AsnOutputStream.NULL);
    return null;
  }

  public boolean readBoolean() throws AsnException
  {
    int value = readTag(AsnOutputStream.BOOLEAN);
    if (value > 1) throw new AsnException("bad boolean " + value);
    return value == 1;
  }

  public BBacnetUnsigned readUnsigned() throws AsnException
  {
    return BBacnetUnsigned.make(readUnsignedContent(AsnOutputStream.UNSIGNED));
  }

  public int readUnsignedInt() throws AsnException
  {
    return (int) readUnsignedContent(AsnOutputStream.UNSIGNED);
  }

  public int readInteger() throws AsnException
  {
    byte[] b = content(AsnOutputStream.SIGNED);
    if (b.length == 0 || b.length > 4) throw new AsnException("bad length " + b.length);
    int v = b[0];
    for (int i = 1; i < b.length; i++) v = (v << 8) | (b[i] & 0xFF);
    return v;
  }

  public BInteger readSigned() throws AsnException { return BInteger.make(readInteger()); }

  public float readReal() throws AsnException
  {
    byte[] b = content(AsnOutputStream.REAL);
    if (b.length != 4) throw new AsnException("bad length " + b.length);
    return Float.intBitsToFloat(((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF));
  }

  public BFloat readFloat() throws AsnException { return BFloat.make(readReal()); }

  public double readDouble() throws AsnException
  {
    byte[] b = content(AsnOutputStream.DOUBLE);
    if (b.length != 8) throw new AsnException("bad length " + b.length);
    long bits = 0;
    for (byte x : b) bits = (bits << 8) | (x & 0xFF);
    return Double.longBitsToDouble(bits);
  }

  public String readCharacterString() throws AsnException
  {
    byte[] b = content(AsnOutputStream.CHARACTER_STRING);
    if (b.length == 0) throw new AsnException("missing character set");
    // Only character set 0 (UTF-8) is decoded in this stub, and any other set throws, although
    // BACnet also defines other character sets, such as UCS-2 and ISO 8859-1.
    if (b[0] != 0) throw new AsnException("unsupported character set " + (b[0] & 0xFF));
    return new String(b, 1, b.length - 1, StandardCharsets.UTF_8);
  }

  public boolean[] readBitString() throws AsnException
  {
    byte[] b = content(AsnOutputStream.BIT_STRING);
    if (b.length == 0 || b[0] > 7 || (b.length == 1 && b[0] != 0)) throw new AsnException("bad bit string");
    boolean[] bits = new boolean[(b.length - 1) * 8 - b[0]];
    for (int i = 0; i < bits.length; i++) bits[i] = (b[1 + i / 8] & (0x80 >> (i % 8))) != 0;
    return bits;
  }

  public int readEnumerated() throws AsnException { return (int) readUnsignedContent(AsnOutputStream.ENUMERATED); }

  public BBacnetDate readDate() throws AsnException
  {
    byte[] b = content(AsnOutputStream.DATE);
    if (b.length != 4) throw new AsnException("bad length " + b.length);
    return BBacnetDate.make(1900 + (b[0] & 0xFF), b[1] & 0xFF, b[2] & 0xFF, b[3] & 0xFF);
  }

  public BBacnetTime readTime() throws AsnException
  {
    byte[] b = content(AsnOutputStream.TIME);
    if (b.length != 4) throw new AsnException("bad length " + b.length);
    return BBacnetTime.make(b[0] & 0xFF, b[1] & 0xFF, b[2] & 0xFF, b[3] & 0xFF);
  }

  public BBacnetObjectIdentifier readObjectIdentifier() throws AsnException
  {
    byte[] b = content(AsnOutputStream.OBJECT_IDENTIFIER);
    if (b.length != 4) throw new AsnException("bad length " + b.length);
    return BBacnetObjectIdentifier.makeId(((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF));
  }
}
