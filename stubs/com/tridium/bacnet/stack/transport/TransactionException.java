// Stand-in for the host framework: a BACnet confirmed request that got no answer.
package com.tridium.bacnet.stack.transport;

import javax.baja.bacnet.BacnetException;

public class TransactionException extends BacnetException
{
  public TransactionException(String message) { super(message); }
}
