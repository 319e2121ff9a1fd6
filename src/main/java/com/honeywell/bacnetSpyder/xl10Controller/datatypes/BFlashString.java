/*
 * Extends BBOACConstantsAndStrings with one extra slot, charset, and registers its own framework
 * type so instances are recognised as this subtype.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFlashString extends BBOACConstantsAndStrings
{

	/**
	 * Byte-sized charset code with u8 facets and default 0; like the other slots it is stored and
	 * read as a float.
	 */
	public static final Property charset = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));

	/**
	 * Get the {@code charset} property.
	 * @see #charset
	 */
	public float getCharset() { return getFloat(charset); }

	/**
	 * Set the {@code charset} property.
	 * @see #charset
	 */
	public void setCharset(float v) { setFloat(charset, v, null); }

	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////

	@Override
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BFlashString.class);

	static Class typeClass;
	/**
	 * Resolves a class by name; with isClass false it returns the array element type, which is
	 * null for a non-array class.
	 */
	static Class loadClass(String s, boolean isClass){
		try
		{
			Class c = Class.forName(s);
			return isClass?c:c.getComponentType();
		}
		catch (ClassNotFoundException e)
		{
			String errMsg = e.getMessage();
			throw new NoClassDefFoundError(errMsg);
		}
	}

    private static String decode(char[] chars) {
		int   off     = 0;
		int   len     = chars.length;
		// every character is XORed with a rotating five-value key
		while (++off < len)
		{
			// Each character after index 0 is XORed with a key picked by its index mod 5; the
			// result is interned so equal strings share one instance.
			chars[off] ^= off % 5 == 0? 'l' :
						  off % 5 == 1? 'K' :
						  off % 5 == 2? '-' :
						  off % 5 == 3? '?' : 'a';
		}
		return new String(chars).intern();
	}
}
