// Stand-in for the host framework: property reference of a ReadPropertyMultiple request.
package com.tridium.bacnet.asn;

public final class NBacnetPropertyReference
{
  public static final int NO_INDEX = -1;
  private final int propertyId;
  private final int arrayIndex;

  public NBacnetPropertyReference(int propertyId) { this(propertyId, NO_INDEX); }

  public NBacnetPropertyReference(int propertyId, int arrayIndex)
  {
    this.propertyId = propertyId;
    this.arrayIndex = arrayIndex;
  }

  public int getPropertyId() { return propertyId; }

  public int getPropertyArrayIndex() { return arrayIndex; }
}
