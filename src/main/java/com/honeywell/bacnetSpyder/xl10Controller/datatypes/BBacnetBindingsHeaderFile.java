package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BFloat;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetBindingsHeaderFile extends BVector {
    
    
    /**
     * Slot for the {@code crc} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getCrc
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setCrc
     */
    public static final Property crc = newProperty(0, BFloat.make(0),CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

    /**
     * Get the {@code crc} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#crc
     */
    public float getCrc() { return getFloat(crc); }
    
        /**
     * Set the {@code crc} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#crc
     */
    public void setCrc(float v) { setFloat(crc, v, null); }
    
    
    
     /**
     * Slot for the {@code validation} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getValidation
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setValidation
     */
    public static final Property validation = newProperty(0, BFloat.make(0xffff),CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code validation} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#validation
     */
    public float getValidation() { return getFloat(validation); }
    
        /**
     * Set the {@code validation} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#validation
     */
    public void setValidation(float v) { setFloat(validation, v, null); }
    
    
    
    /**
     * Slot for the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getLength
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setLength
     */
    public static final Property length = newProperty(0, BFloat.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u32,null));

     /**
     * Get the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#length
     */
    public float getLength() { return getFloat(length); }
    
        /**
     * Set the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#length
     */
    public void setLength(float v) { setFloat(length, v, null); }
    
    
    
     /**
     * Slot for the {@code numReadProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getNumReadProps
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setNumReadProps
     */
    public static final Property numReadProps = newProperty(0, BFloat.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code numReadProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#numReadProps
     */
    public float getNumReadProps() { return getFloat(numReadProps); }
    
        /**
     * Set the {@code numReadProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#numReadProps
     */
    public void setNumReadProps(float v) { setFloat(numReadProps, v, null); }
    
    
        /**
     * Slot for the {@code offsetReadProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getOffsetReadProps
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setOffsetReadProps
     */
    public static final Property offsetReadProps = newProperty(0, BFloat.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code offsetReadProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#offsetReadProps
     */
    public float getOffsetReadProps() { return getFloat(offsetReadProps); }
    
        /**
     * Set the {@code offsetReadProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#offsetReadProps
     */
    public void setOffsetReadProps(float v) { setFloat(offsetReadProps, v, null); }
    
    
   
    
     /**
     * Slot for the {@code numWriteProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getNumWriteProps
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setNumWriteProps
     */
    public static final Property numWriteProps = newProperty(0, BFloat.make(0),CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code numWriteProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#numWriteProps
     */
    public float getNumWriteProps() { return getFloat(numWriteProps); }
    
        /**
     * Set the {@code numWriteProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#numWriteProps
     */
    public void setNumWriteProps(float v) { setFloat(numWriteProps, v, null); }
    
    
     /**
     * Slot for the {@code offsetWriteProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getOffsetWriteProps
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setOffsetWriteProps
     */
    public static final Property offsetWriteProps = newProperty(0, BFloat.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code offsetWriteProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#offsetWriteProps
     */
    public float getOffsetWriteProps() { return getFloat(offsetWriteProps); }
    
        /**
     * Set the {@code offsetWriteProps} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#offsetWriteProps
     */
    public void setOffsetWriteProps(float v) { setFloat(offsetWriteProps, v, null); }
    
    
        /**
     * Slot for the {@code future1} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getFuture1
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setFuture1
     */
    public static final Property future1 = newProperty(0, BFloat.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code future1} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#future1
     */
    public float getFuture1() { return getFloat(future1); }
    
        /**
     * Set the {@code future1} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#future1
     */
    public void setFuture1(float v) { setFloat(future1, v, null); }
    
    
   
     /**
     * Slot for the {@code future2} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#getFuture2
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#setFuture2
     */
    public static final Property future2 = newProperty(0, BFloat.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code future2} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#future2
     */
    public float getFuture2() { return getFloat(future2); }
    
        /**
     * Set the {@code future2} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile#future2
     */
    public void setFuture2(float v) { setFloat(future2, v, null); }
    
    
    
    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetBindingsHeaderFile.class);

   
}
