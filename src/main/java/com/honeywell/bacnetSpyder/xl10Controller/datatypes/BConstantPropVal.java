/*
 * Gives BBOACConstantsAndStrings a distinct framework type without adding slots of its own, so the
 * framework can tell these components apart by Type alone.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BConstantPropVal extends BBOACConstantsAndStrings
{
	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////

	@Override
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BConstantPropVal.class);

	static Class typeClass;
	/**
	 * Returns the named class, or its array element type when isClass is false; a missing class is
	 * rethrown as a NoClassDefFoundError with the same message.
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
			// Index 0 is never changed, since off is incremented before the first loop test.
			chars[off] ^= off % 5 == 0? '\007' :
						  off % 5 == 1? '*' :
						  off % 5 == 2? ' ' :
						  off % 5 == 3? 'c' : 'M';
		}
		return new String(chars).intern();
	}

}
