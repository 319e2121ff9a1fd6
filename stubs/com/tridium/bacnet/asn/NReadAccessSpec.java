// Stand-in for the host framework: one object and its property references in a ReadPropertyMultiple request.
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public final class NReadAccessSpec
{
  private final BBacnetObjectIdentifier objectId;
  private final Vector references;

  public NReadAccessSpec(BBacnetObjectIdentifier objectId, Vector references)
  {
    this.objectId = objectId;
    this.references = references;
  }

  public NReadAccessSpec(BBacnetObjectIdentifier objectId, int propertyId)
  {
    this(objectId, new Vector());
    references.add(new NBacnetPropertyReference(propertyId));
  }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }

  public Vector getListOfPropertyReferences() { return references; }
}
