// Stand-in for the host framework: helpers on BACnet-encoded values.
package com.tridium.bacnet.asn;

import javax.baja.bacnet.io.AsnException;

public final class AsnUtil
{
  private AsnUtil() {}

  /** Decodes one application-tagged ENUMERATED value. */
  public static int fromAsnEnumerated(byte[] data) throws AsnException
  {
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(data);
    return in.readEnumerated();
  }
}
