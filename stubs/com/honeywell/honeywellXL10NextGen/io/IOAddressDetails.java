// Stand-in for the sibling module: the terminal addresses of an IO.
package com.honeywell.honeywellXL10NextGen.io;

public class IOAddressDetails {
  private final int[] addresses;

  public IOAddressDetails(int[] addresses) { this.addresses = addresses == null ? new int[0] : addresses.clone(); }

  public int[] getAddresses() { return addresses.clone(); }
}
