// Stand-in for the host framework: a property value with its write priority, in a WritePropertyMultiple request.
package com.tridium.bacnet.asn;

public final class NBacnetPropertyValue
{
  private final int propertyId;
  private final byte[] value;
  private final int priority;

  public NBacnetPropertyValue(int propertyId, byte[] value, int priority)
  {
    this.propertyId = propertyId;
    this.value = value;
    this.priority = priority;
  }

  public int getPropertyId() { return propertyId; }

  public byte[] getValue() { return value; }

  public int getPriority() { return priority; }
}
