package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BBlob;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetApplVerNew extends BVector {
    
    
    /**
     * Slot for the {@code crc} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getCrc
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setCrc
     */
    public static final Property crc = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

    /**
     * Get the {@code crc} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#crc
     */
    public float getCrc() { return getFloat(crc); }
    
        /**
     * Set the {@code crc} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#crc
     */
    public void setCrc(float v) { setFloat(crc, v, null); }
    
    
    /**
     * Slot for the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getLength
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setLength
     */
    public static final Property length = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#length
     */
    public float getLength() { return getFloat(length); }
    
        /**
     * Set the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#length
     */
    public void setLength(float v) { setFloat(length, v, null); }
    
    
        /**
     * Slot for the {@code guID} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getGuID
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setGuID
     */
    public static final Property guID = newProperty(0, BBlob.DEFAULT, CustomeFacetsUtil.makeFacets(BCustomeElementType.na,16,null));

     /**
     * Get the {@code guID} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#guID
     */
    public BBlob getGuID() { return (BBlob)get(guID); }
    
        /**
     * Set the {@code guID} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#guID
     */
    public void setGuID(BBlob v) { set(guID, v, null); }
    
      /**
     * Slot for the {@code revisionNumber} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getRevisionNumber
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setRevisionNumber
     */
    public static final Property revisionNumber = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code revisionNumber} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#revisionNumber
     */
    public float getRevisionNumber() { return getFloat(revisionNumber); }
    
        /**
     * Set the {@code revisionNumber} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#revisionNumber
     */
    public void setRevisionNumber(float v) { setFloat(revisionNumber, v, null); }
    
   
     /**
     * Slot for the {@code brandID} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getBrandID
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setBrandID
     */
    public static final Property brandID = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code brandID} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#brandID
     */
    public float getBrandID() { return getFloat(brandID); }
    
        /**
     * Set the {@code brandID} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#brandID
     */
    public void setBrandID(float v) { setFloat(brandID, v, null); }
    
    
    /**
     * Slot for the {@code majorVer} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getMajorVer
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setMajorVer
     */
    public static final Property majorVer = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u8,null));

     /**
     * Get the {@code majorVer} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#majorVer
     */
    public float getMajorVer() { return getFloat(majorVer); }
    
        /**
     * Set the {@code majorVer} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#majorVer
     */
    public void setMajorVer(float v) { setFloat(majorVer, v, null); }
    
    
       /**
     * Slot for the {@code minorVer} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getMinorVer
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setMinorVer
     */
    public static final Property minorVer = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8,null));

     /**
     * Get the {@code minorVer} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#minorVer
     */
    public float getMinorVer() { return getFloat(minorVer); }
    
        /**
     * Set the {@code minorVer} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#minorVer
     */
    public void setMinorVer(float v) { setFloat(minorVer, v, null); }
    
    
    
    
        /**
     * Slot for the {@code typeOfAppl} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getTypeOfAppl
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setTypeOfAppl
     */
    public static final Property typeOfAppl = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code typeOfAppl} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#typeOfAppl
     */
    public float getTypeOfAppl() { return getFloat(typeOfAppl); }
    
        /**
     * Set the {@code typeOfAppl} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#typeOfAppl
     */
    public void setTypeOfAppl(float v) { setFloat(typeOfAppl, v, null); }
    
    
     
         /**
     * Slot for the {@code unused} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getUnused
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setUnused
     */
    public static final Property unused = newProperty(0, BBlob.DEFAULT, CustomeFacetsUtil.makeFacets(BCustomeElementType.na,5,null));

     /**
     * Get the {@code unused} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#unused
     */
    public BBlob getUnused() { return (BBlob)get(unused); }
    
        /**
     * Set the {@code unused} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#unused
     */
    public void setUnused(BBlob v) { set(unused, v, null); }
    
    
       /**
     * Slot for the {@code reserved} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#getReserved
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#setReserved
     */
    public static final Property reserved = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16,null));

     /**
     * Get the {@code reserved} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#reserved
     */
    public float getReserved() { return getFloat(reserved); }
    
        /**
     * Set the {@code reserved} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetApplVerNew#reserved
     */
    public void setReserved(float v) { setFloat(reserved, v, null); }
    
    
    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetApplVerNew.class);

   
}
