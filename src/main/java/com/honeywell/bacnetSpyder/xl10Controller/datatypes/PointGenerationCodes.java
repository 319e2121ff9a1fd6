/*
 * Point generation codes: MASK (0x1f) covers the low five bits that hold a code, and INDEXED
 * (0x80) sits above that mask.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

public final class PointGenerationCodes {

  public static final int MASK         =   0x1f;
  public static final int NONE         =   0x00;
  public static final int PV_DESCRIPTOR=   0x01;
  public static final int RW_STRING    =   0x03;
  public static final int VARREF       =   0x04;
  public static final int INDEXED      =   0x80;

}
