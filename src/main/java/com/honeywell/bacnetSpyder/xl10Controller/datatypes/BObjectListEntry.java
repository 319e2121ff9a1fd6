/*
 * Models one object list entry as a Niagara BVector with three slots: an object ID tagged u32 and
 * held as an int, and a name offset and a future field tagged u16 and held as floats. Getters and
 * setters pass straight through getInt/setInt or getFloat/setFloat with a null context, and the
 * static block registers the type after the three properties exist.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BObjectListEntry extends BVector
{
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE;
	
	//------------------------------------------------------------------------
	//Slot:objectID
	//------------------------------------------------------------------------
	
	public static final Property objectID = newProperty(0, 0,CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
	
	/**
	 * A Java int is signed, so a u32 value above 2147483647 cannot be held as a positive int and
	 * reads back negative.
	 */
	public int getObjectID() { return getInt(objectID); }
	
	public void setObjectID(int v) { setInt(objectID, v, null); }
	
	//------------------------------------------------------------------------
	//Slot:offsetToName
	//------------------------------------------------------------------------
	
	public static final Property offsetToName = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	
	/**
	 * Kept as a float under a u16 facet, with a default of 0f, and setOffsetToName does no range
	 * check.
	 */
	public float getOffsetToName() { return getFloat(offsetToName); }
	
	public void setOffsetToName(float v) { setFloat(offsetToName, v, null); }
	
	//------------------------------------------------------------------------
	//Slot:future
	//------------------------------------------------------------------------
	
	public static final Property future = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	
	public float getFuture() { return getFloat(future); }
	
	public void setFuture(float v) { setFloat(future, v, null); }
	
	static
	{
		// loadedClass is null on first initialization, so this class is cached and passed to
		// Sys.loadType.
		Class clazz = BObjectListEntry.loadedClass;
        if( clazz == null )
        {
          clazz = BObjectListEntry.class;
           loadedClass = clazz;
        }
        TYPE = Sys.loadType(clazz);
	}
	
	// Decodes an obfuscated string by XOR-ing each char with a repeating 5-value key
	private static String xor( String s )
    {
        // Uses the same scheme as the header class with this file's own five keys; for example
        // index 3 uses 86.
        char[] chars = s.toCharArray();
        for( int i = 0; i < chars.length; i++ )
        {
            int key;
            switch( i % 5 )
            {
                case 0: key = 64; break;
                case 1: key = 119; break;
                case 2: key = 118; break;
                case 3: key = 86; break;
                default: key = 103; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
	
	// Loads the named class; unless inner is set, returns its component type
	static Class loadClass( String cn, boolean inner )
    {
        try
        {
            Class cls = Class.forName( cn );
            // With inner false the result is null unless cn names an array class.
            return inner ? cls : cls.getComponentType();
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class loadedClass;

		

}
