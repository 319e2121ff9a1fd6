// Stand-in for the sibling module: a reference to a property of a BACnet object, the end of a data-sharing link.
package com.honeywell.bacnet.datasharing.datatypes;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.*;

public class BBacnetObjReference extends BComponent {
  public static final Property objName = newProperty(0, "", null);
  public static final Property objType = newProperty(0, 0, null);
  public static final Property objectType = newProperty(0, 0, null);
  public static final Property objectID = newProperty(0, -1, null);
  public static final Property propID = newProperty(0, 85, null);
  public static final Property priorityIndex = newProperty(0, -1, null);
  public static final Property variableRef = newProperty(0, -1, null);
  public static final Property fdInterval = newProperty(0, -1, null);
  public static final Property gpuInterval = newProperty(0, -1, null);
  public static final Property nwObjType = newProperty(0, -1, null);
  public static final Type TYPE = Sys.loadType(BBacnetObjReference.class);

  @Override public Type getType() { return TYPE; }

  public String getObjName() { return getString(objName); }

  public void setObjName(String v) { setString(objName, v, null); }

  public int getObjType() { return getInt(objType); }

  public void setObjType(int v) { setInt(objType, v, null); }

  /** The instance number of the referenced object. */
  public int getObjectID() { return getInt(objectID); }

  public void setObjectID(BBacnetObjectType type, int instance) {
    setInt(objectType, type == null ? 0 : type.getOrdinal(), null);
    setInt(objectID, instance, null);
  }

  public int getPropID() { return getInt(propID); }

  public void setPropID(int v) { setInt(propID, v, null); }

  public int getPriorityIndex() { return getInt(priorityIndex); }

  public void setPriorityIndex(int v) { setInt(priorityIndex, v, null); }

  public int getVariableRef() { return getInt(variableRef); }

  public void setVariableRef(int v) { setInt(variableRef, v, null); }

  public int getFdInterval() { return getInt(fdInterval); }

  public void setFdInterval(int v) { setInt(fdInterval, v, null); }

  public int getGpuInterval() { return getInt(gpuInterval); }

  public void setGpuInterval(int v) { setInt(gpuInterval, v, null); }

  public int getNwObjType() { return getInt(nwObjType); }

  public void setNwObjType(int v) { setInt(nwObjType, v, null); }
}
