package com.honeywell.bacnetSpyder.dataSharing;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

/**
 * Obsolete link in the old format, converted during the data conversion.
 */
public class BObsoleteLink
  extends BComponent
{
  
  /**
   * The bacnet link data of this object link.
   */
  public static final Property bacnetLink = newProperty(0, new BBacnetLink(), null);
  
  /**
   * The bacnet link data of this object link.
   */
  public BBacnetLink getBacnetLink() { return (BBacnetLink) get(bacnetLink); }
  
  /**
   * Set the {@code bacnetLink} property.
   * The bacnet link data of this object link.
   */
  public void setBacnetLink(BBacnetLink v) { set(bacnetLink, v, null); }
  
  /**
   * The device id of this object link.
   */
  public static final Property deviceID = newProperty(0, -1, null);
  
  /**
   * Get the {@code deviceID} property.
   * The device id of this object link.
   */
  public int getDeviceID() { return getInt(deviceID); }
  
  /**
   * Set the {@code deviceID} property.
   * The device id of this object link.
   */
  public void setDeviceID(int v) { setInt(deviceID, v, null); }
 
  /**
   * Source obj Ref
   */
  public static final Property srcObjRef = newProperty(0, new BBacnetObjReference(), null);
  
  /**
   * Get the {@code srcObjRef} property.
   * Source obj Ref
   */
  public BBacnetObjReference getSrcObjRef() { return (BBacnetObjReference) get(srcObjRef); }
  
  /**
   * Set the {@code srcObjRef} property.
   * Source obj Ref
   */
  public void setSrcObjRef(BBacnetObjReference v) { set(srcObjRef, v, null); }
  
  /**
   * Target obj Ref
   */
  public static final Property trgObjRef = newProperty(0, new BBacnetObjReference(), null);
  
  /**
   * Get the {@code trgObjRef} property.
   * Target obj Ref
   */
  public BBacnetObjReference getTrgObjRef() { return (BBacnetObjReference) get(trgObjRef); }
  
  /**
   * Set the {@code trgObjRef} property.
   * Target obj Ref
   */
  public void setTrgObjRef(BBacnetObjReference v) { set(trgObjRef, v, null); }

  /**
   * The type for this type.
   */
  public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BObsoleteLink.class); 
  public javax.baja.sys.Type getType() { return TYPE; }
	  
  /**
   * Flag read by BBacnetNetMgmt during the conversion; normally zero.
   */
  public static int obsoleteFlag;
}
