// Stand-in for the sibling module: one binding read back from a controller.
package com.honeywell.bacnet.datasharing.datatypes;

public class BindingInfo {
  private int objectID = -1;
  private int propID = -1;
  private int priorityIndex = -1;
  private int svIndex = -1;

  public int getObjectID() { return objectID; }

  public void setObjectID(int v) { objectID = v; }

  public int getPropID() { return propID; }

  public void setPropID(int v) { propID = v; }

  public int getPriorityIndex() { return priorityIndex; }

  public void setPriorityIndex(int v) { priorityIndex = v; }

  public int getSvIndex() { return svIndex; }

  public void setSvIndex(int v) { svIndex = v; }
}
