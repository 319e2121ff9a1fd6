// Stand-in for the sibling module: shared constants.
package com.honeywell.honeywellXL10NextGen.util;

public interface ISpyderConstants {
  /** Placeholder content of a parameter blob not yet filled. */
  byte[] BYTES_DUMMY = new byte[] {0};
}
