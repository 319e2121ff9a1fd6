// Stand-in for the sibling module: what a controller model says about its IO (reserved terminals, IO names).
package com.honeywell.honeywellXL10NextGen.io;

public interface IIOInfoInterface {
  int getAITypeIdentifier();

  boolean isAddressReserved(int ioType, int order);

  /** Names of the IO resources of that kind (tag of BIOTypesEnum). */
  String[] getSupportedIONames(String ioKind, int count);

  /** The terminals an IO resource reserves. */
  String[] getReservedIOAddresses(String ioKind, String ioName);
}
