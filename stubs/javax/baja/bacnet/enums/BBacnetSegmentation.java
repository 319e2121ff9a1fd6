// Stand-in for the host framework: BACnet segmentation support (ASHRAE 135 BACnetSegmentation).
package javax.baja.bacnet.enums;

import javax.baja.sys.BFrozenEnum;

public final class BBacnetSegmentation extends BFrozenEnum
{
  public static final BBacnetSegmentation segmentedBoth = new BBacnetSegmentation(0);
  public static final BBacnetSegmentation segmentedTransmit = new BBacnetSegmentation(1);
  public static final BBacnetSegmentation segmentedReceive = new BBacnetSegmentation(2);
  public static final BBacnetSegmentation noSegmentation = new BBacnetSegmentation(3);

  public static final BBacnetSegmentation DEFAULT = noSegmentation;

  private BBacnetSegmentation(int ordinal) { super(ordinal); }

  public boolean isSegmentedTransmit() { return this == segmentedBoth || this == segmentedTransmit; }

  public boolean isSegmentedReceive() { return this == segmentedBoth || this == segmentedReceive; }
}
