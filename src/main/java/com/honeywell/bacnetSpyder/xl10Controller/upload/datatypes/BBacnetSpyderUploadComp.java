/*
 * Describes one BACnet object for an upload as typed component properties: object ID, instance
 * number, name, object type, unit type and state text range. Each getter and setter pair reads or
 * writes its Property through BVector's accessors with a null context. Values start at 0, an empty
 * name, a unit type of -1 and the default enum range.
 */
package com.honeywell.bacnetSpyder.xl10Controller.upload.datatypes;

import javax.baja.sys.BEnumRange;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class  BBacnetSpyderUploadComp
  extends  BVector
{	
	
	public int getObjectID() { return getInt(objectID); }
  	public void setObjectID(int v) { setInt(objectID,v,null); }
  	public static final Property objectID = newProperty(0, 0, null);
  
	public int getObjectInstanceNumber() { return getInt(objectInstanceNumber); }
	public void setObjectInstanceNumber(int v) { setInt(objectInstanceNumber,v,null); }
  	public static final Property objectInstanceNumber = newProperty(0, 0, null);

	public String getObjectName() { return getString(objectName); }
	public void setObjectName(String v) { setString(objectName,v,null); }
  	public static final Property objectName = newProperty(0, "", null);

	public int getObjectType() { return getInt(objectType); }
	public void setObjectType(int v) { setInt(objectType,v,null); }
  	public static final Property objectType = newProperty(0, 0, null);
  	
	public int getObjectUnitType() { return getInt(objectUnitType); }
	public void setObjectUnitType(int v) { setInt(objectUnitType,v,null); }
  	/**
  	 * Unlike the other int properties, which start at 0, the unit type defaults to -1.
  	 */
  	public static final Property objectUnitType = newProperty(0, -1, null);
  	
	public BEnumRange getObjectStateTextEnum() { return (BEnumRange)get(objectStateTextEnum); }
	public void setObjectStateTextEnum(BEnumRange v) { set(objectStateTextEnum,v,null); }
  	public static final Property objectStateTextEnum = newProperty(0, BEnumRange.DEFAULT, null);
  	
	/**
	 * This is a plain static field, not a Property. It is shared by every instance and is not one
	 * of the component's slots.
	 */
	public static boolean enabled;
	
	public Type getType() { return TYPE;}
	public static final Type TYPE;
	static Class typeClass;

	/**
	 * Loads and caches the type once, when the class is initialised.
	 */
	static
	{
		Class cls = typeClass;
		if(cls == null) {
			cls = BBacnetSpyderUploadComp.class;
			typeClass = cls;
		}
		TYPE = Sys.loadType(cls);
	}

	/**
	 * A class that cannot be found raises a NoClassDefFoundError. If keepArrayType is false, the
	 * array's component type is returned instead.
	 */
	static Class findClass(String name, boolean keepArrayType)
	{
		try {
			Class cls = Class.forName(name);
			if(!keepArrayType) {
				cls = cls.getComponentType();
			}
			return cls;
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
