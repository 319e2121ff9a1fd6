/*
 * Models a property descriptor as a Niagara BVector with three float-backed slots: flag and
 * datatype tagged u8, and offset tagged u16. Each getter and setter passes straight through
 * getFloat or setFloat with a null context, and the static block registers the type after the
 * properties are created.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPropGenDesc extends BVector
{
	
	
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE;

	//------------------------------------------------------------------------
	//Slot:flag
	//------------------------------------------------------------------------
	
	public static final Property flag = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
	
	/**
	 * Returns 0f on a fresh instance, and the u8 tag is not enforced here, so setFlag(300f) stores
	 * 300f.
	 */
	public float getFlag() { return getFloat(flag); }
	
	public void setFlag(float v) { setFloat(flag, v, null); }
	
	//------------------------------------------------------------------------
	//Slot:datatype
	//------------------------------------------------------------------------
	
	public static final Property datatype = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));
	
	public float getDatatype() { return getFloat(datatype); }
	
	public void setDatatype(float v) { setFloat(datatype, v, null); }
	
	//------------------------------------------------------------------------
		//Slot:offset
		//------------------------------------------------------------------------
		
		public static final Property offset = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
		
		/**
		 * Uses the same float storage under a u16 facet, and the setter does no range check.
		 */
		public float getOffset() { return getFloat(offset); }
		
		public void setOffset(float v) { setFloat(offset, v, null); }
	
	static
	{
		// First initialization finds loadedClass null, so this class is cached and passed to
		// Sys.loadType to build TYPE.
		Class clazz = BPropGenDesc.loadedClass;
        if( clazz == null )
        {
          clazz = BPropGenDesc.class;
           loadedClass = clazz;
        }
        TYPE = Sys.loadType(clazz);
	}
	
	// Decodes an obfuscated string by XOR-ing each char with a repeating 5-value key
	private static String xor( String s )
    {
        // Copies the input before the XOR, and index 6 takes the key for 6 % 5 = 1, which is 30.
        char[] chars = s.toCharArray();
        for( int i = 0; i < chars.length; i++ )
        {
            int key;
            switch( i % 5 )
            {
                case 0: key = 48; break;
                case 1: key = 30; break;
                case 2: key = 7; break;
                case 3: key = 17; break;
                default: key = 42; break;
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
            // Class.forName initializes the class it finds; with inner false the result is that
            // class's component type, which is null for a non-array class.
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
