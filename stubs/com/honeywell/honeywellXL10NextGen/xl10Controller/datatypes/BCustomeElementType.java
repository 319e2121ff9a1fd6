// Stand-in for the sibling module: element type of a byte layout (u8 unsigned byte, s16 signed 16 bit, f32 float, ub bit field, na raw bytes, ...).
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

import javax.baja.sys.BFrozenEnum;

public final class BCustomeElementType extends BFrozenEnum {
  public static final BCustomeElementType u8 = new BCustomeElementType(0);
  public static final BCustomeElementType s8 = new BCustomeElementType(1);
  public static final BCustomeElementType e8 = new BCustomeElementType(2);
  public static final BCustomeElementType u16 = new BCustomeElementType(3);
  public static final BCustomeElementType s16 = new BCustomeElementType(4);
  public static final BCustomeElementType u32 = new BCustomeElementType(5);
  public static final BCustomeElementType b8 = new BCustomeElementType(6);
  public static final BCustomeElementType c8 = new BCustomeElementType(7);
  public static final BCustomeElementType s32 = new BCustomeElementType(8);
  public static final BCustomeElementType ub = new BCustomeElementType(9);
  public static final BCustomeElementType f32 = new BCustomeElementType(10);
  public static final BCustomeElementType na = new BCustomeElementType(11);
  public static final BCustomeElementType bb = new BCustomeElementType(12);
  public static final BCustomeElementType eb = new BCustomeElementType(13);
  public static final BCustomeElementType sb = new BCustomeElementType(14);

  private BCustomeElementType(int ordinal) { super(ordinal); }

  /** Bytes the element takes in a byte layout (a bit field takes part of a byte: 0). */
  public int getByteSize() {
    return switch (getTag()) {
      case "u8", "s8", "e8", "b8", "c8", "bb", "eb", "sb" -> 1;
      case "u16", "s16" -> 2;
      case "u32", "s32", "f32" -> 4;
      default -> 0;
    };
  }
}
