// Stand-in for the sibling module: CRC-16 checksum over controller stores.
package com.honeywell.honeywellXL10NextGen.xl10Controller;

import javax.baja.sys.BObject;

public class BChecksumGenerator extends BObject implements IChecksumCRCGenerator {
  /** CRC-16/CCITT (polynomial 0x1021, start 0xFFFF) over the first length bytes. */
  public char calculateCRCChecksum(byte[] data, int length) {
    int crc = 0xFFFF;
    for (int i = 0; i < length; i++) {
      crc ^= (data[i] & 0xFF) << 8;
      for (int b = 0; b < 8; b++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
    }
    return (char) (crc & 0xFFFF);
  }
}
