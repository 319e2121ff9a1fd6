// Stand-in for the sibling module: CRC of the BACnet object configuration files.
package com.honeywell.honeywellXL10NextGen.xl10Controller;

import javax.baja.sys.BObject;

public class BCRCGenerator extends BObject {
  /** CRC-16 (polynomial 0xA001, reflected, start 0xFFFF) over the first length bytes. */
  public static char calculateCRCChecksumForBOAC(byte[] data, int length) {
    int crc = 0xFFFF;
    for (int i = 0; i < length; i++) {
      crc ^= data[i] & 0xFF;
      for (int b = 0; b < 8; b++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
    }
    return (char) crc;
  }
}
