/*
 * Integer codes for point types, not listed in numeric order: ANY (0x10) and BINARY_PV (0x11) come
 * after ENUM (0x09), and no constant here uses 0x05, 0x06 or 0x08.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

/**
 * PointTypes indicate the valid point types.
 */
public final class PointTypes {

  public static final int NULL       =   0x00;
  public static final int BOOL       =   0x01;
  public static final int BINARY_PV  =   0x11;
  public static final int ENUM       =   0x09;
  public static final int UINT       =   0x02;
  public static final int INT        =   0x03;
  public static final int REAL       =   0x04;
  public static final int CHARS      =   0x07;
  public static final int ANY        =   0x10;
}
