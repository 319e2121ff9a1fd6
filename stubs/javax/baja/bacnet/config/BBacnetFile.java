// Stand-in for the host framework: a BACnet file object; reads a whole file from a device.
package javax.baja.bacnet.config;

import java.io.ByteArrayOutputStream;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BBacnetObject;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.io.BBacnetComm;
import javax.baja.bacnet.io.FileData;

public class BBacnetFile extends BBacnetObject
{

  /** Reads the file from its start to its end with AtomicReadFile, in pieces that fit the device's APDU. */
  public static byte[] readFile(BBacnetDevice device, BBacnetObjectIdentifier file) throws BacnetException
  {
    BBacnetComm comm = ((BBacnetNetwork) device.getNetwork()).getBacnetComm();
    int chunk = Math.max(1, device.getConfig().getDeviceObject().getMaxAPDULengthAccepted().getInt() - 30);
    ByteArrayOutputStream all = new ByteArrayOutputStream();
    FileData fd;
    do
    {
      fd = comm.atomicReadFileStream(device.getAddress(), file, all.size(), chunk);
      all.write(fd.getFileData(), 0, fd.getFileData().length);
    }
    while (!fd.isEndOfFile() && fd.getFileData().length > 0);
    return all.toByteArray();
  }
}
