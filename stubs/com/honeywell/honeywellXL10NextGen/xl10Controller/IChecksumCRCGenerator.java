// Stand-in for the sibling module: checksum generator.
package com.honeywell.honeywellXL10NextGen.xl10Controller;

public interface IChecksumCRCGenerator {
  char calculateCRCChecksum(byte[] data, int length);
}
