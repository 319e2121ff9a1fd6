/*
 * Describes one property of a local object: a fixed propID slot plus, through the four-argument
 * constructor, three dynamic slots for flag, property type and offset. The dynamic slot names come
 * from static strings computed once, when the class loads, by passing a literal through toChars
 * and then decode.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BFloat;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BLocalObjectProperty extends BVector
{

	/**
	 * Property identifier with u16 facets; an int passed to the constructors widens to float,
	 * which is exact for the whole u16 range, so 65535 becomes 65535.0f.
	 */
	public static final Property propID = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code propID} property.
	 * @see #propID
	 */
	public float getPropID() { return getFloat(propID); }

	/**
	 * Set the {@code propID} property.
	 * @see #propID
	 */
	public void setPropID(float v) { setFloat(propID, v, null); }


	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////

	@Override
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BLocalObjectProperty.class);

	public final static String OFFSET = decode(toChars(""));
	public final static String FLAG = decode(toChars(""));
	public final static String PROP_TYPE = decode(toChars(""));

	static Class typeClass;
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


    public BLocalObjectProperty()
    {
    }
    public BLocalObjectProperty(int propID) {
    	setPropID(propID);

    }

    /**
     * Adds the dynamic slots in the order flag, type, offset, each with slot flags 0 and facets
     * sized u8, u8 and u16.
     */
    public BLocalObjectProperty(int propID,int flag,int propType,int offset) {
    	setPropID(propID);

    			add(FLAG,
    				BFloat.make(flag), 0,
    				CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null),null);

    			add(PROP_TYPE,
        				BFloat.make(propType), 0,
        				CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null),null);

        		add(OFFSET,
        				BFloat.make(offset), 0,
        				CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null), null);


    }

       /**
        * Only a one-character string is changed here, XORed with 0x62; decode's loop skips index
        * 0, so for such input this XOR is the whole transform.
        */
       private static char[] toChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length == 1) chars[0] ^= 0x62;
		return chars;
	}

    private static String decode(char[] chars) {
		int   off     = 0;
		int   len     = chars.length;
		// every character is XORed with a rotating five-value key
		while (++off < len)
		{
			// Characters from index 1 on are XORed with a key chosen by the index mod 5.
			chars[off] ^= off % 5 == 0? '\006' :
						  off % 5 == 1? '=' :
						  off % 5 == 2? '\t' :
						  off % 5 == 3? 'a' : 'b';
		}
		return new String(chars).intern();
	}
}
