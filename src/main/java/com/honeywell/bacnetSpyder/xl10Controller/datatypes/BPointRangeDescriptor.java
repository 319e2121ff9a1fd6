/*
 * Models a range descriptor as a Niagara BVector with a single slot, size, tagged u16 and stored
 * as a float. getSize and setSize pass straight to getFloat and setFloat with a null context, and
 * the static block registers the type after that property is created.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPointRangeDescriptor extends BVector
{
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE;
	

	//------------------------------------------------------------------------
	//Slot:size
	//------------------------------------------------------------------------
	
	public static final Property size = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	
	/**
	 * Returns 0f on a fresh instance, and setSize stores any float with no u16 range check.
	 */
	public float getSize() { return getFloat(size); }
	
	public void setSize(float v) { setFloat(size, v, null); }
	
	static
	{
		// First initialization finds loadedClass null, so this class is cached and TYPE is loaded
		// from it.
		Class clazz = BPointRangeDescriptor.loadedClass;
        if( clazz == null )
        {
          clazz = BPointRangeDescriptor.class;
           loadedClass = clazz;
        }
        TYPE = Sys.loadType(clazz);
	}
	
	// Decodes an obfuscated string by XOR-ing each char with a repeating 5-value key
	private static String xor( String s )
    {
        // Position i takes the key for i % 5, so index 5 reuses the index 0 key, 68.
        char[] chars = s.toCharArray();
        for( int i = 0; i < chars.length; i++ )
        {
            int key;
            switch( i % 5 )
            {
                case 0: key = 68; break;
                case 1: key = 32; break;
                case 2: key = 112; break;
                case 3: key = 14; break;
                default: key = 39; break;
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
            return inner ? cls : cls.getComponentType();
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class loadedClass;

}
