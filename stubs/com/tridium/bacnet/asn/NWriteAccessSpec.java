// Stand-in for the host framework: one object and its property values in a WritePropertyMultiple request.
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public final class NWriteAccessSpec
{
  private final BBacnetObjectIdentifier objectId;
  private final Vector values;

  public NWriteAccessSpec(BBacnetObjectIdentifier objectId, Vector values)
  {
    this.objectId = objectId;
    this.values = values;
  }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }

  /** The NBacnetPropertyValues. */
  public Vector getListOfProperties() { return values; }
}
