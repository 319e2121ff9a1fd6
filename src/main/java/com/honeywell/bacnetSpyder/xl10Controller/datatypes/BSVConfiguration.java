/*
 * Holds a header record as a Baja vector of frozen numeric properties: eight timestamp fields
 * followed by counts and table offsets. Each property is stored as a float but tagged through
 * CustomeFacetsUtil with an unsigned width of u8, u16 or u32. setTimeStamp is the one method with
 * logic: it splits a BAbsTime into the eight timestamp fields, scaling them so each fits one byte.
 * Every other method reads or writes a single property without range checks, so a value outside
 * the declared width is kept as given.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BAbsTime;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSVConfiguration extends BVector{
    /**
     * The year is stored as an offset from 1900 by setTimeStamp, so a u8 covers the years 1900
     * through 2155.
     */
    public static final Property timeStampYear = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    public static final Property timeStampMonth = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    public static final Property timeStampDay = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    public static final Property timeStampDayOfWeek = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    public static final Property timeStampHour = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    public static final Property timeStampMinute = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    public static final Property timeStampSecond = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    /**
     * Holds hundredths of a second rather than milliseconds, because 999 would not fit in a u8.
     */
    public static final Property timeStampMilliSecond = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
    /**
     * The counts and offsets from here on are declared u16, which limits each to 0 through 65535,
     * but nothing in this class enforces that limit.
     */
    public static final Property sharedVarCount = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property sharedVarMapOffset = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property svTxFlafOffset = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property svRxFlafOffset = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property sharedBitCount = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property sharedBitTableOffset = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property nvBitCount = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property nvBitTableOffset = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
    public static final Property unused = newProperty(0 ,0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
 

    /**
     * Getters return float because each property was created with a float default, so a caller
     * that needs the integer field must cast the result.
     */
    public float getTimeStampYear() { return getFloat(timeStampYear); }
    public void setTimeStampYear(float v) { setFloat(timeStampYear, v, null); }
    
    public float getTimeStampMonth() { return getFloat(timeStampMonth); }
    public void setTimeStampMonth(float v) { setFloat(timeStampMonth, v, null); }
    
    public float getTimeStampDay() { return getFloat(timeStampDay); }
    public void setTimeStampDay(float v) { setFloat(timeStampDay, v, null); }
     
    public float getTimeStampDayOfWeek() { return getFloat(timeStampDayOfWeek); }
    public void setTimeStampDayOfWeek(float v) { setFloat(timeStampDayOfWeek, v, null); }
    
    public float getTimeStampHour() { return getFloat(timeStampHour); }
    public void setTimeStampHour(float v) { setFloat(timeStampHour, v, null); }
    
    public float getTimeStampMinute() { return getFloat(timeStampMinute); }
    public void setTimeStampMinute(float v) { setFloat(timeStampMinute, v, null); }
    
    public float getTimeStampSecond() { return getFloat(timeStampSecond); }
    public void setTimeStampSecond(float v) { setFloat(timeStampSecond, v, null); }
 
    public float getTimeStampMilliSecond() { return getFloat(timeStampMilliSecond); }
    public void setTimeStampMilliSecond(float v) { setFloat(timeStampMilliSecond, v, null); }
   
    public float getSharedVarCount() { return getFloat(sharedVarCount); }
    public void setSharedVarCount(float v) { setFloat(sharedVarCount, v, null); }
    
    public float getSharedVarMapOffset() { return getFloat(sharedVarMapOffset); }
    public void setSharedVarMapOffset(float v) { setFloat(sharedVarMapOffset, v, null); }
    
    public float getSvTxFlafOffset() { return getFloat(svTxFlafOffset); }
    public void setSvTxFlafOffset(float v) { setFloat(svTxFlafOffset, v, null); }
      
    public float getSvRxFlafOffset() { return getFloat(svRxFlafOffset); }
    public void setSvRxFlafOffset(float v) { setFloat(svRxFlafOffset, v, null); }
    
    public float getSharedBitCount() { return getFloat(sharedBitCount); }
    public void setSharedBitCount(float v) { setFloat(sharedBitCount, v, null); }

    public float getSharedBitTableOffset() { return getFloat(sharedBitTableOffset); }
    public void setSharedBitTableOffset(float v) { setFloat(sharedBitTableOffset, v, null); }
    
    public float getNvBitCount() { return getFloat(nvBitCount); }
    public void setNvBitCount(float v) { setFloat(nvBitCount, v, null); }
    
    public float getNvBitTableOffset() { return getFloat(nvBitTableOffset); }
    public void setNvBitTableOffset(float v) { setFloat(nvBitTableOffset, v, null); }
    
    public float getUnused() { return getFloat(unused); }
    public void setUnused(float v) { setFloat(unused, v, null); }
	
	  //////////////////////////////////////////////////////////////
	  // Type
	  //////////////////////////////////////////////////////////////

	  public Type getType() { return TYPE; }
	  public static final Type TYPE = Sys.loadType(BSVConfiguration.class);
  
  /**
   * Each field is written through its own setter, so one call makes eight separate property
   * changes in the order shown.
   */
  public void setTimeStamp(BAbsTime svTimeStamp){
	  // For example, the year 2024 is stored as 124.
	  setTimeStampYear(svTimeStamp.getYear()-1900);
	  // Uses the month-of-year number from the month object rather than its ordinal.
	  setTimeStampMonth(svTimeStamp.getMonth().getMonthOfYear());
	  setTimeStampDay(svTimeStamp.getDay());
	  // The weekday is stored as its ordinal.
	  setTimeStampDayOfWeek(svTimeStamp.getWeekday().getOrdinal());
	  setTimeStampHour(svTimeStamp.getHour());
	  setTimeStampMinute(svTimeStamp.getMinute());
	  setTimeStampSecond(svTimeStamp.getSecond());
	  // Integer division drops the last digit, so 987 ms becomes 98 and the stored value stays
	  // within 0 to 99.
	  setTimeStampMilliSecond(svTimeStamp.getMillisecond()/10);
  }
}
