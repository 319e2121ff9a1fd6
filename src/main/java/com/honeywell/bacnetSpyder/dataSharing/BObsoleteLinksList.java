package com.honeywell.bacnetSpyder.dataSharing;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds obsolete links in the old format; they are converted into the new
 * obsolete link list during the data conversion.
 */
public class BObsoleteLinksList
  extends BComponent 
{  
  /**
   * The type for this type.
   */
  public static final Type TYPE = Sys.loadType(BObsoleteLinksList.class); 
  public Type getType() { return TYPE; }
 
}
