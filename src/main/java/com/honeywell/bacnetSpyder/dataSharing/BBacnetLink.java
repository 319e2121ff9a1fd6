package com.honeywell.bacnetSpyder.dataSharing;

import javax.baja.sys.BLink;
import javax.baja.sys.Property;

/**
 * Link in the old format, carrying a bind type and a link status.
 */
public class BBacnetLink
    extends BLink
{  
  /**
   * The bind type of this link.
   */
  public static final Property bindType = newProperty(0,0,null);
  
  /**
   * Get the {@code bindType} property.
   * The bind type of this link
   *
   */
  public int getBindType() { return getInt(bindType); }
  
  /**
   * Set the {@code bindType} property.
   * The bind type of this link
   *
   */
  public void setBindType(int v) { setInt(bindType, v, null); }
  
  /**
   * Link status.
   */
  public static final Property linkStatus = newProperty(0,0,null);
  
  /**
   * Get the {@code linkStatus} property.
   * Link status
   *
   */
  public int getLinkStatus() { return getInt(linkStatus); }
  
  /**
   * Set the {@code linkStatus} property.
   * Link status
   *
   */
  public void setLinkStatus(int v) { setInt(linkStatus, v, null); }

  /**
   * The type for this type.
   */
  public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BBacnetLink.class); 
  public javax.baja.sys.Type getType() { return TYPE; }
}
