// Stand-in for the host framework: the BACnet communication layer of a network; requests go to the simulated controllers.
package javax.baja.bacnet.io;

import java.util.Vector;

import com.tridium.bacnet.asn.NBacnetPropertyReference;
import com.tridium.bacnet.asn.NBacnetPropertyValue;
import com.tridium.bacnet.asn.NReadAccessResult;
import com.tridium.bacnet.asn.NReadAccessSpec;
import com.tridium.bacnet.asn.NReadPropertyResult;
import com.tridium.bacnet.asn.NWriteAccessSpec;
import com.tridium.bacnet.stack.transport.TransactionException;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetAddress;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetOctetString;
import javax.baja.bacnet.datatypes.BBacnetRecipient;
import javax.baja.sys.BComponent;

import simcontroller.SimController;

public class BBacnetComm extends BComponent
{
  private static final int NONE = -1;

  private final BBacnetNetwork network;

  public BBacnetComm() { this(null); }

  public BBacnetComm(BBacnetNetwork network) { this.network = network; }

  /** The controller at the address; no answer (a timeout) when none is there. */
  private static SimController target(BBacnetAddress address) throws BacnetException
  {
    SimController c = address.getMacAddress().isNull() ? null : SimController.lookup(address.getMacAddress().getBytes());
    // This stub fails at once, while a request sent on the wire fails only after the APDU timeout
    // and its retries.
    if (c == null) throw new TransactionException("request timed out: no device at " + address);
    return c;
  }

  public byte[] readProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId) throws BacnetException
  {
    return readProperty(address, id, propertyId, NONE);
  }

  public byte[] readProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId, int index) throws BacnetException
  {
    return target(address).readProperty(id.getObjectType(), id.getInstanceNumber(), propertyId, index);
  }

  public void writeProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId, byte[] value) throws BacnetException
  {
    writeProperty(address, id, propertyId, NONE, value);
  }

  public void writeProperty(BBacnetAddress address, BBacnetObjectIdentifier id, int propertyId, int index, byte[] value) throws BacnetException
  {
    target(address).writeProperty(id.getObjectType(), id.getInstanceNumber(), propertyId, index, value, NONE);
  }

  /** ReadPropertyMultiple for one object: a list of NReadPropertyResult, an error result where a property fails. */
  public Vector readPropertyMultiple(BBacnetAddress address, BBacnetObjectIdentifier id, Vector references) throws BacnetException
  {
    SimController c = target(address);
    Vector results = new Vector();
    for (Object o : references)
    {
      NBacnetPropertyReference r = (NBacnetPropertyReference) o;
      try
      {
        byte[] v = c.readProperty(id.getObjectType(), id.getInstanceNumber(), r.getPropertyId(), r.getPropertyArrayIndex());
        results.add(new NReadPropertyResult(r.getPropertyId(), r.getPropertyArrayIndex(), v, null));
      }
      catch (BacnetException e)
      {
        if (e instanceof TransactionException) throw e;
        results.add(new NReadPropertyResult(r.getPropertyId(), r.getPropertyArrayIndex(), null, e.getMessage()));
      }
    }
    return results;
  }

  /** ReadPropertyMultiple for several objects: a list of NReadAccessResult. */
  public Vector readPropertyMultiple(BBacnetAddress address, Vector specs) throws BacnetException
  {
    Vector results = new Vector();
    for (Object o : specs)
    {
      NReadAccessSpec s = (NReadAccessSpec) o;
      results.add(new NReadAccessResult(s.getObjectId(), readPropertyMultiple(address, s.getObjectId(), s.getListOfPropertyReferences())));
    }
    return results;
  }

  /** WritePropertyMultiple: writes in order and stops with the error at the first failing property. */
  public void writePropertyMultiple(BBacnetAddress address, Vector specs) throws BacnetException
  {
    SimController c = target(address);
    for (Object o : specs)
    {
      NWriteAccessSpec s = (NWriteAccessSpec) o;
      for (Object p : s.getListOfProperties())
      {
        NBacnetPropertyValue v = (NBacnetPropertyValue) p;
        c.writeProperty(s.getObjectId().getObjectType(), s.getObjectId().getInstanceNumber(), v.getPropertyId(), NONE,
          v.getValue(), v.getPriority());
      }
    }
  }

  /** AtomicWriteFile, stream access. Returns the start position the device used. */
  public int atomicWriteFileStream(BBacnetAddress address, BBacnetObjectIdentifier file, int start, byte[] data) throws BacnetException
  {
    return target(address).atomicWriteFile(file.getInstanceNumber(), start, data);
  }

  /** AtomicReadFile, stream access. */
  public FileData atomicReadFileStream(BBacnetAddress address, BBacnetObjectIdentifier file, int start, int count) throws BacnetException
  {
    Object[] answer = target(address).atomicReadFile(file.getInstanceNumber(), start, count);
    return new FileData((byte[]) answer[0], (Boolean) answer[1]);
  }

  /** UTCTimeSynchronization (unconfirmed): sends the host's current UTC time to the recipient. */
  public void utcTimeSynch(BBacnetRecipient recipient) throws BacnetException
  {
    BBacnetAddress a = recipient.getAddress();
    SimController c = a.getMacAddress().isNull() ? null : SimController.lookup(a.getMacAddress().getBytes());
    if (c != null) c.utcTimeSynchronization(System.currentTimeMillis());
  }

  /** Who-Is (unconfirmed): the controllers in the instance range answer with I-Am. */
  public void whoIs(BBacnetAddress address, int low, int high) throws BacnetException
  {
    // This stub ignores the address and every installed controller in the range answers, while a
    // Who-Is on the wire reaches only the devices at that address, or all of them when broadcast.
    for (SimController c : SimController.installed())
      if (c.getInstance() >= low && c.getInstance() <= high) iAm(c.getInstance(), c.getMacAddress());
  }

  /** An I-Am received: the devices of this network with that instance take the sender's address. */
  public void iAm(int instance, byte[] mac)
  {
    if (network == null) return;
    for (BBacnetDevice d : network.getDeviceList())
      if (d.getObjectId().getInstanceNumber() == instance)
      {
        d.getAddress().setNetworkNumber(0);
        d.getAddress().setMacAddress(BBacnetOctetString.make(mac));
      }
  }
}
