// Stand-in for the host framework: one object's results in a ReadPropertyMultiple answer.
package com.tridium.bacnet.asn;

import java.util.Vector;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;

public final class NReadAccessResult
{
  private final BBacnetObjectIdentifier objectId;
  private final Vector results;

  public NReadAccessResult(BBacnetObjectIdentifier objectId, Vector results)
  {
    this.objectId = objectId;
    this.results = results;
  }

  public BBacnetObjectIdentifier getObjectId() { return objectId; }

  /** The NReadPropertyResults, in the order of the request's references. */
  public Vector getListOfResults() { return results; }
}
