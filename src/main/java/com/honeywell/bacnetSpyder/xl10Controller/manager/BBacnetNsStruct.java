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
			// decode the obfuscated class name
			char[] chars = "".toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
					case 0:
						key = 42;
						break;
					case 1:
						key = 54;
						break;
					case 2:
						key = 43;
						break;
					case 3:
						key = 95;
						break;
					default:
						key = 12;
						break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			typeClass = classForName((new String(chars)).intern(), false);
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
