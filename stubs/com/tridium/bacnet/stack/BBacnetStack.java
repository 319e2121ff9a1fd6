// Stand-in for the host framework: the BACnet stack of a network; its client sends the confirmed requests.
package com.tridium.bacnet.stack;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.io.BBacnetComm;

public class BBacnetStack extends BBacnetComm
{

  public BBacnetStack() { }

  public BBacnetStack(BBacnetNetwork network) { super(network); }

  /** The stack's client side; here the stack serves as its own client. */
  public BBacnetComm getClient() { return this; }
}
