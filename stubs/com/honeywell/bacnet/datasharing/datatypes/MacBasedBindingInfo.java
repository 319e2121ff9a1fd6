// Stand-in for the sibling module: a binding whose other device is given by network number and MAC address.
package com.honeywell.bacnet.datasharing.datatypes;

public class MacBasedBindingInfo extends BindingInfo {
  private int networkNo;
  private int macLen;
  private int[] macAddr = new int[0];

  public int getNetworkNo() { return networkNo; }

  public void setNetworkNo(int v) { networkNo = v; }

  public int getMacLen() { return macLen; }

  public void setMacLen(int v) { macLen = v; }

  public int[] getMacAddr() { return macAddr; }

  public void setMacAddr(int[] v) { macAddr = v == null ? new int[0] : v; }
}
