package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

/**
 * PointImplFlags indicate the implementation flags used by the point
 */
public final class PointImplFlags {

  public static final int PRIORITY_ARRAY = 1;
  public static final int READ_ONLY = 2;
  public static final int NETWORK_READONLY = 4;
}
