package com.honeywell.bacnetSpyder.dataSharing;

import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 *  Object reference in the old format; its slots are copied into the new
 *  object reference during the data conversion.
 */
public class BBacnetObjReference
    extends BVector
{ 
   
  /**
   * The type for this type.
   */
  public static final Type TYPE = Sys.loadType(BBacnetObjReference.class); 
  public Type getType() { return TYPE; }
  
}
