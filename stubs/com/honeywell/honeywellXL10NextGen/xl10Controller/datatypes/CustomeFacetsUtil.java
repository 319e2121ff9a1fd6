// Stand-in for the sibling module: facets that describe how a property is laid out in bytes.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.units.BUnit;

/**
 * Keys: "elementType" (the BCustomeElementType), "size" (byte count of a raw "na" element), "byteIndex",
 * "bitOffset", "bitCount" (a bit field "ub" inside byte byteIndex), "min", "max", "precision", "units".
 */
public final class CustomeFacetsUtil {
  public static final String ELEMENT_TYPE = "elementType";
  public static final String SIZE = "size";
  public static final String BYTE_INDEX = "byteIndex";
  public static final String BIT_OFFSET = "bitOffset";
  public static final String BIT_COUNT = "bitCount";

  private CustomeFacetsUtil() { }

  public static BFacets makeFacets(BCustomeElementType type, BFacets facets) {
    return BFacets.make(base(facets), ELEMENT_TYPE, type);
  }

  public static BFacets makeFacets(BCustomeElementType type, int size, BFacets facets) {
    return BFacets.make(makeFacets(type, facets), SIZE, BInteger.make(size));
  }

  public static BFacets makeFacets(BCustomeElementType type, int byteIndex, int bitOffset, int bitCount, BFacets facets) {
    BFacets f = makeFacets(type, facets);
    f = BFacets.make(f, BYTE_INDEX, BInteger.make(byteIndex));
    f = BFacets.make(f, BIT_OFFSET, BInteger.make(bitOffset));
    return BFacets.make(f, BIT_COUNT, BInteger.make(bitCount));
  }

  public static BFacets makeFacets(BCustomeElementType type, float min, float max, float precision, BObject units) {
    BFacets f = makeFacets(type, (BFacets) null);
    f = BFacets.make(f, "min", BFloat.make(min));
    f = BFacets.make(f, "max", BFloat.make(max));
    f = BFacets.make(f, "precision", BFloat.make(precision));
    return units == null ? f : BFacets.make(f, "units", units);
  }

  /** A bit field of bitCount bits at bitOffset of byte byteIndex, with its range, step and (for enums) range size. */
  public static BFacets makeFacets(BCustomeElementType type, boolean hasMin, float min, boolean hasMax, float max, float step,
      float precision, boolean isBitField, int byteIndex, int bitOffset, boolean hasRange, float rangeSize, int bitCount, BUnit units) {
    BFacets f = isBitField ? makeFacets(type, byteIndex, bitOffset, bitCount, null) : makeFacets(type, (BFacets) null);
    if (hasMin) f = BFacets.make(f, "min", BFloat.make(min));
    if (hasMax) f = BFacets.make(f, "max", BFloat.make(max));
    f = BFacets.make(f, "step", BFloat.make(step));
    f = BFacets.make(f, "precision", BFloat.make(precision));
    if (hasRange) f = BFacets.make(f, "rangeSize", BFloat.make(rangeSize));
    return units == null ? f : BFacets.make(f, "units", units);
  }

  private static BFacets base(BFacets f) { return f == null ? BFacets.NULL : f; }
}
