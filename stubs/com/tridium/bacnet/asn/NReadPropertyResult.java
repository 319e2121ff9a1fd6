// Stand-in for the host framework: one property's result in a ReadPropertyMultiple answer (value or error).
package com.tridium.bacnet.asn;

public final class NReadPropertyResult
{
  private final int propertyId;
  private final int arrayIndex;
  private final byte[] value;
  private final String error;

  public NReadPropertyResult(int propertyId, int arrayIndex, byte[] value, String error)
  {
    this.propertyId = propertyId;
    this.arrayIndex = arrayIndex;
    this.value = value;
    this.error = error;
  }

  public int getPropertyId() { return propertyId; }

  /** The encoded value; empty for an error result. */
  public byte[] getPropertyValue() { return value == null ? new byte[0] : value; }

  public String toString() { return propertyId + (arrayIndex >= 0 ? "[" + arrayIndex + "]" : "") + (error != null ? ": " + error : ""); }
}
