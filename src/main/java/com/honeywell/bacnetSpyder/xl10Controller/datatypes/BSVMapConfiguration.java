/*
 * Describes one map entry as a Baja vector of four frozen properties: a type flag and a size
 * declared u8, and a position and an override bit declared u16. All four are held as floats and
 * read or written one at a time, with no range checks.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSVMapConfiguration extends BVector{ 
 
    public static final Property typeFlag = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    public static final Property size = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    /**
     * Declared u16, so a position above 65535 has no exact form in the declared width.
     */
    public static final Property position = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property overrideBit = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	  
    /**
     * Values come back as float, so a caller packing them into the declared widths must convert
     * and range-check them itself.
     */
    public float getTypeFlag() { return getFloat(typeFlag); }
    public void setTypeFlag(float v) { setFloat(typeFlag, v, null); }
    
    public float getSize() { return getFloat(size); }
    public void setSize(float v) { setFloat(size, v, null); }
    
    public float getPosition() { return getFloat(position); }
    public void setPosition(float v) { setFloat(position, v, null); }
    
    public float getOverrideBit() { return getFloat(overrideBit); }
    public void setOverrideBit(float v) { setFloat(overrideBit, v, null); }


	  //////////////////////////////////////////////////////////////
	  // Type
	  //////////////////////////////////////////////////////////////
	    
	  @Override
	  public Type getType() { return TYPE; }
	  public static final Type TYPE = Sys.loadType(BSVMapConfiguration.class);
	
}
