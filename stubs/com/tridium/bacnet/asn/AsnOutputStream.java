// Stand-in for the host framework: encoder of BACnet application-tagged values (ASHRAE 135, clause 20.2).
package com.tridium.bacnet.asn;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.baja.bacnet.datatypes.BBacnetDate;
import javax.baja.bacnet.datatypes.BBacnetTime;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;

public class AsnOutputStream extends ByteArrayOutputStream
{
  public static final int NULL = 0, BOOLEAN = 1, UNSIGNED = 2, SIGNED = 3, REAL = 4, DOUBLE = 5, OCTET_STRING = 6,
    CHARACTER_STRING = 7, BIT_STRING = 8, ENUMERATED = 9, DATE = 10, TIME = 11, OBJECT_IDENTIFIER = 12;

  /** Writes an application tag octet (and extended length octets) for content of the given length. */
  void writeTag(int tag, int length)
  {
    if (length <= 4) { write((tag << 4) | length); return; }
    write((tag << 4) | 5);
    if (length <= 253) write(length);
    else if (length <= 0xFFFF) { write(254); write(length >> 8); write(length); }
    else { write(255); for (int s = 24; s >= 0; s -= 8) write(length >> s); }
  }

  private void writeTagged(int tag, byte[] content)
  {
    writeTag(tag, content.length);
    write(content, 0, content.length);
  }

  static byte[] unsignedBytes(long value)
  {
    int n = 1;
    while (n < 8 && (value >>> (8 * n)) != 0) n++;
    byte[] b = new byte[n];
    for (int i = 0; i < n; i++) b[i] = (byte) (value >>> (8 * (n - 1 - i)));
    return b;
  }

  static byte[] signedBytes(long value)
  {
    int n = 1;
    while (n < 8 && (value < -(1L << (8 * n - 1)) || value >= (1L << (8 * n - 1)))) n++;
    byte[] b = new byte[n];
    for (int i = 0; i < n; i++) b[i] = (byte) (value >> (8 * (n - 1 - i)));
    return b;
  }

  public void writeNull() { write(NULL << 4); }

  public void writeBoolean(boolean value) { write((BOOLEAN << 4) | (value ? 1 : 0)); }

  public void writeBoolean(BBoolean value) { writeBoolean(value.getBoolean()); }

  public void writeUnsignedInteger(long value) { writeTagged(UNSIGNED, unsignedBytes(value)); }

  public void writeUnsigned(BBacnetUnsigned value) { writeUnsignedInteger(value.getUnsigned()); }

  public void writeSignedInteger(long value) { writeTagged(SIGNED, signedBytes(value)); }

  public void writeSignedInteger(BInteger value) { writeSignedInteger(value.getInt()); }

  public void writeReal(float value)
  {
    int bits = Float.floatToIntBits(value);
    writeTagged(REAL, new byte[] { (byte) (bits >> 24), (byte) (bits >> 16), (byte) (bits >> 8), (byte) bits });
  }

  public void writeReal(double value) { writeReal((float) value); }

  public void writeReal(BDouble value) { writeReal(value.getDouble()); }

  public void writeDouble(double value)
  {
    long bits = Double.doubleToLongBits(value);
    byte[] b = new byte[8];
    for (int i = 0; i < 8; i++) b[i] = (byte) (bits >> (8 * (7 - i)));
    writeTagged(DOUBLE, b);
  }

  /** Character set 0 (UTF-8) followed by the text. */
  public void writeCharacterString(String value)
  {
    byte[] text = value.getBytes(StandardCharsets.UTF_8);
    byte[] content = new byte[text.length + 1];
    System.arraycopy(text, 0, content, 1, text.length);
    writeTagged(CHARACTER_STRING, content);
  }

  public void writeCharacterString(BString value) { writeCharacterString(value.getString()); }

  /** First octet: unused bits in the last octet; then the bits, first bit in the most significant position. */
  public void writeBitString(boolean[] bits)
  {
    int octets = (bits.length + 7) / 8;
    byte[] content = new byte[octets + 1];
    content[0] = (byte) (octets * 8 - bits.length);
    for (int i = 0; i < bits.length; i++)
      if (bits[i]) content[1 + i / 8] |= (byte) (0x80 >> (i % 8));
    writeTagged(BIT_STRING, content);
  }

  public void writeEnumerated(int value) { writeTagged(ENUMERATED, unsignedBytes(value & 0xFFFFFFFFL)); }

  public void writeEnumerated(BEnum value) { writeEnumerated(value.getOrdinal()); }

  /** Year - 1900, month, day, day of week; 255 for an unspecified field. */
  public void writeDate(BBacnetDate value)
  {
    writeTagged(DATE, new byte[] { (byte) (value.getYear() - 1900), (byte) value.getMonth(), (byte) value.getDay(),
      (byte) value.getDayOfWeek() });
  }

  /** Hour, minute, second, hundredths; 255 for an unspecified field. */
  public void writeTime(BBacnetTime value)
  {
    writeTagged(TIME, new byte[] { (byte) value.getHour(), (byte) value.getMinute(), (byte) value.getSecond(),
      (byte) value.getHundredth() });
  }

  /** Object type in the 10 high bits, instance number in the 22 low bits. */
  public void writeObjectIdentifier(int objectType, int instance)
  {
    int id = (objectType << 22) | (instance & 0x3FFFFF);
    writeTagged(OBJECT_IDENTIFIER, new byte[] { (byte) (id >> 24), (byte) (id >> 16), (byte) (id >> 8), (byte) id });
  }
}
