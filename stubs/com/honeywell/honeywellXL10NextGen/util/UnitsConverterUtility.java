// Stand-in for the sibling module: conversion of units for display.
package com.honeywell.honeywellXL10NextGen.util;

import javax.baja.units.BUnit;

public final class UnitsConverterUtility {
  private UnitsConverterUtility() { }

  /** The unit a value in that unit is shown in; the stand-in station has no unit conversion set, so the unit itself. */
  public static BUnit getDisplayUnit(BUnit unit) { return unit; }
}
