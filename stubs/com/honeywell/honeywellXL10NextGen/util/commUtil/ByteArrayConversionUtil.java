// Stand-in for the sibling module: serialises a structure's properties to controller bytes and back.
package com.honeywell.honeywellXL10NextGen.util.commUtil;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.baja.sys.*;

/**
 * The byte layout is given by each property's facets: its element type (u8, s16, u32, f32, ...),
 * a size for strings and blobs, and byte index / bit offset / bit count for bit fields, which sit in
 * the byte at that index from the start of their structure. Nested structures follow in place;
 * properties without an element type are not part of the layout.
 */
public class ByteArrayConversionUtil {
  public byte[] toByteArrayInBigEndianFormat(BComplex c) { return write(c, true); }

  public byte[] toByteArrayInLittleEndianFormat(BComplex c) { return write(c, false); }

  public void fromByteArrayInBigEndianFormat(byte[] data, BComplex c) { read(data, 0, c, true); }

  public void fromByteArrayInLittleEndianFormat(byte[] data, BComplex c) { read(data, 0, c, false); }

  public static byte[] convertCharToBigEndianByteArray(char v) { return new byte[] {(byte) (v >> 8), (byte) v}; }

  public static byte[] convertCharToLittleEndianByteArray(char v) { return new byte[] {(byte) v, (byte) (v >> 8)}; }

  /** The first four bytes as a big-endian IEEE float. */
  public static float convertByteArrayToF32(byte[] b) { return Float.intBitsToFloat((int) number(b, 0, 4, true)); }

  private static byte[] write(BComplex c, boolean big) {
    Buf out = new Buf();
    write(c, out, big);
    return out.toByteArray();
  }

  private static void write(BComplex c, Buf out, boolean big) {
    int start = out.size();
    int end = start;
    for (Property p : c.getPropertiesArray()) {
      BValue v = c.get(p);
      BFacets f = c.getSlotFacets(p);
      BCustomeElementType t = type(f);
      if (v instanceof BComplex nested) {
        write(nested, out, big);
      } else if (t != null && f.get(CustomeFacetsUtil.BYTE_INDEX) instanceof BInteger bi) {
        int at = start + bi.getInt();
        int off = intFacet(f, CustomeFacetsUtil.BIT_OFFSET);
        int mask = (1 << intFacet(f, CustomeFacetsUtil.BIT_COUNT)) - 1;
        out.ensure(at + 1);
        out.buf()[at] = (byte) ((out.buf()[at] & ~(mask << off)) | (((int) number(v) & mask) << off));
        end = Math.max(end, at + 1);
      } else if (t != null) {
        int size = f.get(CustomeFacetsUtil.SIZE) instanceof BInteger s ? s.getInt() : t.getByteSize();
        out.pad(Math.max(end, out.size()));
        if (v instanceof BString s) {
          out.write(Arrays.copyOf(s.getString().getBytes(StandardCharsets.ISO_8859_1), size));
        } else if (v instanceof BBlob b) {
          out.write(Arrays.copyOf(b.copyBytes(), size));
        } else if (t == BCustomeElementType.f32) {
          out.write(bytes(Float.floatToIntBits((float) number(v)), 4, big));
        } else {
          out.write(bytes((long) number(v), size, big));
        }
      }
      end = Math.max(end, out.size());
    }
    out.pad(end);
  }

  private static int read(byte[] d, int pos, BComplex c, boolean big) {
    int start = pos;
    int end = pos;
    for (Property p : c.getPropertiesArray()) {
      BValue v = c.get(p);
      BFacets f = c.getSlotFacets(p);
      BCustomeElementType t = type(f);
      if (v instanceof BComplex nested) {
        pos = read(d, Math.max(pos, end), nested, big);
      } else if (t != null && f.get(CustomeFacetsUtil.BYTE_INDEX) instanceof BInteger bi) {
        int at = start + bi.getInt();
        int mask = (1 << intFacet(f, CustomeFacetsUtil.BIT_COUNT)) - 1;
        if (at < d.length) {
          c.set(p, value(v, (d[at] >> intFacet(f, CustomeFacetsUtil.BIT_OFFSET)) & mask));
        }
        end = Math.max(end, at + 1);
        continue;
      } else if (t != null) {
        int size = f.get(CustomeFacetsUtil.SIZE) instanceof BInteger s ? s.getInt() : t.getByteSize();
        pos = Math.max(pos, end);
        if (pos + size > d.length) {
          break;
        }
        if (v instanceof BString) {
          String s = new String(d, pos, size, StandardCharsets.ISO_8859_1);
          c.set(p, BString.make(s.indexOf(0) < 0 ? s : s.substring(0, s.indexOf(0))));
        } else if (v instanceof BBlob) {
          c.set(p, BBlob.make(Arrays.copyOfRange(d, pos, pos + size)));
        } else if (t == BCustomeElementType.f32) {
          c.set(p, value(v, Float.intBitsToFloat((int) number(d, pos, 4, big))));
        } else {
          long n = number(d, pos, size, big);
          boolean signed = t == BCustomeElementType.s8 || t == BCustomeElementType.s16 || t == BCustomeElementType.s32;
          c.set(p, value(v, signed ? n << (64 - 8 * size) >> (64 - 8 * size) : n));
        }
        pos += size;
      }
      end = Math.max(end, pos);
    }
    return Math.max(pos, end);
  }

  private static BCustomeElementType type(BFacets f) {
    return f != null && f.get(CustomeFacetsUtil.ELEMENT_TYPE) instanceof BCustomeElementType t && t != BCustomeElementType.na ? t : null;
  }

  private static int intFacet(BFacets f, String key) { return f.get(key) instanceof BInteger i ? i.getInt() : 0; }

  private static double number(BValue v) {
    if (v instanceof BNumber n) {
      return n.getDouble();
    }
    if (v instanceof BBoolean b) {
      return b.getBoolean() ? 1 : 0;
    }
    return v instanceof BEnum e ? e.getOrdinal() : 0;
  }

  /** A value of the old value's kind holding n. */
  private static BValue value(BValue old, double n) {
    if (old instanceof BFloat) {
      return BFloat.make((float) n);
    }
    if (old instanceof BDouble) {
      return BDouble.make(n);
    }
    if (old instanceof BLong) {
      return BLong.make((long) n);
    }
    if (old instanceof BBoolean) {
      return BBoolean.make(n != 0);
    }
    if (old instanceof BEnum e) {
      return e.getRange().get((int) n);
    }
    return BInteger.make((int) (long) n);
  }

  private static long number(byte[] d, int pos, int size, boolean big) {
    long n = 0;
    for (int i = 0; i < size; i++) {
      n = n << 8 | (d[pos + (big ? i : size - 1 - i)] & 0xFF);
    }
    return n;
  }

  private static byte[] bytes(long n, int size, boolean big) {
    byte[] b = new byte[size];
    for (int i = 0; i < size; i++) {
      b[big ? size - 1 - i : i] = (byte) (n >> (8 * i));
    }
    return b;
  }

  private static final class Buf extends ByteArrayOutputStream {
    void ensure(int n) { pad(n); }

    byte[] buf() { return buf; }

    void pad(int n) {
      while (count < n) {
        write(0);
      }
    }

    @Override public void write(byte[] b) { write(b, 0, b.length); }
  }
}
