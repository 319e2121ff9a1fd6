// Stand-in for the host framework: BACnet binary present value (ASHRAE 135 BACnetBinaryPV).
package javax.baja.bacnet.enums;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BBacnetBinaryPv extends BFrozenEnum
{
  public static final BBacnetBinaryPv inactive = new BBacnetBinaryPv(0);
  public static final BBacnetBinaryPv active = new BBacnetBinaryPv(1);

  public static final BBacnetBinaryPv DEFAULT = inactive;
  public static final Type TYPE = Sys.loadType(BBacnetBinaryPv.class);

  private BBacnetBinaryPv(int ordinal) { super(ordinal); }

  /** 0 is inactive, 1 active; other values are outside the range. */
  public static BBacnetBinaryPv make(int ordinal) { return (BBacnetBinaryPv) DEFAULT.getRange().get(ordinal); }

  public BEnum getEnum() { return this; }
}
