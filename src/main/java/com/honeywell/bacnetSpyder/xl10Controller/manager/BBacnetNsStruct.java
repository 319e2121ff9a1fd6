/*
 * Holds one value record as three Baja struct properties: an integer offset that defaults to -1, a
 * BACnet object identifier that defaults to BBacnetObjectIdentifier.DEFAULT, and a float value
 * that defaults to 0.0. Each getter and setter reads or writes its property directly and passes a
 * null context. The static block caches the class and registers the type once through
 * Sys.loadType, and getType returns that type.
 */
package com.honeywell.bacnetSpyder.xl10Controller.manager;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * It holds the reference of the BACnet object who should receive this value. The actual nv value.
 */

public class BBacnetNsStruct extends BStruct {

	public static final Property offset = newProperty(0, -1, null);
	public static final Property objID = newProperty(0, BBacnetObjectIdentifier.DEFAULT, null);
	public static final Property nsValue = newProperty(0, 0.0f, null);
	public static final Type TYPE;
	static Class typeClass;

	static {
		Class typeClass = BBacnetNsStruct.typeClass;
		if (typeClass == null) {
			typeClass = BBacnetNsStruct.class;
			BBacnetNsStruct.typeClass = typeClass;
		}

		TYPE = Sys.loadType(typeClass);
	}

	public int getOffset() {
		return this.getInt(offset);
	}

	public void setOffset(int val) {
		this.setInt(offset, val, null);
	}

	public BBacnetObjectIdentifier getObjID() {
		return (BBacnetObjectIdentifier) this.get(objID);
	}

	public void setObjID(BBacnetObjectIdentifier val) {
		this.set(objID, val, null);
	}

	public float getNsValue() {
		return this.getFloat(nsValue);
	}

	public void setNsValue(float val) {
		this.setFloat(nsValue, val, null);
	}

	public Type getType() {
		return TYPE;
	}

	/**
	 * Loads the named class; when isPrimitive is false it returns the component type of that
	 * class, otherwise the class itself. A ClassNotFoundException becomes a NoClassDefFoundError
	 * with the same message.
	 */
	static Class classForName(String className, boolean isPrimitive) {
		try {
			Class loaded = Class.forName(className);
			return !isPrimitive ? loaded.getComponentType() : loaded;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}
}
