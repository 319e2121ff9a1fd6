/*
 * Models a poll map entry as a Niagara BVector with three fixed int slots: readflags and varref
 * tagged u16, and refreshInterval tagged u32. The seven-argument constructor also appends dynamic
 * slots with add, using names from six static constants. Those constants are computed once at
 * class initialization by passing a string through unmask and then xor. The static block creates
 * the three properties before it calls Sys.loadType, so the type sees them when it is loaded.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BInteger;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPollMapConfiguration extends BVector
{
	@Override
	public Type getType() { return TYPE; }
	public static final Type TYPE;
	
	//------------------------------------------------------------------------
	//Slot:readflags
	//------------------------------------------------------------------------
	public static final Property readflags;
	/**
	 * Reads the u16-tagged slot as a Java int, which is 0 until set.
	 */
	public int getReadflags() { return getInt(readflags); }
	public void setReadflags(int v) { setInt(readflags, v, null); }
	
	//------------------------------------------------------------------------
	//Slot:varref
	//------------------------------------------------------------------------
	public static final Property varref;
	public int getVarref() { return getInt(varref); }
	public void setVarref(int v) { setInt(varref, v, null); }
	
	//------------------------------------------------------------------------
	//Slot:refreshInterval
	//------------------------------------------------------------------------
	public static final Property refreshInterval;
	public int getRefreshInterval() { return getInt(refreshInterval); }
	public void setRefreshInterval(int v) { setInt(refreshInterval, v, null); }
	
	/**
	 * Field initializers run in order before the static block, and unmask supplies a fresh char
	 * array that xor then rewrites in place.
	 */
	public static final String NET_NUM = xor(unmask("")) ;
	public static final String PROP_ID = xor(unmask(""));
	public static final String INDEX = xor(unmask(""));
	public static final String  OBJ_ID = xor(unmask(""));
	public static final String MAC_LEN = xor(unmask(""));
	public static final String MAC_ADDR = xor(unmask(""));
	
	
	static
	{
		// The properties are assigned here, before Sys.loadType below, so all three exist when
		// TYPE is built.
		readflags	=  newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
		varref		=  newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
		refreshInterval	=  newProperty(0, 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
		
		Class clazz = BPollMapConfiguration.loadedClass;
        if( clazz == null )
        {
          clazz = BPollMapConfiguration.class;
           loadedClass = clazz;
        }
        TYPE = Sys.loadType(clazz);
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

	/**
	 * Leaves just the three fixed slots at their 0 defaults, with none of the dynamic slots.
	 */
	public BPollMapConfiguration(){}

	
	
	 /**
	  * Sets the three fixed slots, then appends dynamic slots in this order: NET_NUM (u16),
	  * MAC_LEN (u8), nine MAC_ADDR slots (u8), and OBJ_ID, PROP_ID and INDEX (u32 each); each add
	  * passes flags 0 and a null context.
	  */
	 public BPollMapConfiguration(int readflags,int varref, int refreshInterval,int netnum, int objId,int propId, int index) 
	 {    
		 setReadflags(readflags);      
		 setVarref(varref);        
		 setRefreshInterval(refreshInterval);    
		 add(NET_NUM, BInteger.make(netnum),0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null), null);
		 add(MAC_LEN, BInteger.make(netnum),0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null), null);
		     // idx runs from 0 to 8, so the nine slot names are MAC_ADDR followed by the digits 0
		     // through 8.
		     for( int idx=0; idx<9; idx++){
		    	 add(MAC_ADDR + idx, BInteger.make(netnum),0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null), null);
		     }
		 add(OBJ_ID, BInteger.make(objId),0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null), null);     
		 add(PROP_ID, BInteger.make(propId),0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null), null);      
		 add(INDEX, BInteger.make(index),0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null), null);
		 }

	// Single-character strings get an extra mask before the main decoding
	private static char[] unmask( String s )
	{
		char[] chars = s.toCharArray();
		// A one-char input alone gets this extra XOR with 0x5F; together with key 98, which xor
		// applies at index 0, that char ends up XOR-ed with 0x5F ^ 98 = 61.
		if( chars.length == 1 )
		{
			chars[0] ^= 0x5f;
		}
		return chars;
	}

	// Decodes an obfuscated string by XOR-ing each char with a repeating 5-value key
	private static String xor( char[] chars )
	{
		// Rewrites the given array in place instead of copying it, and position i takes the key
		// for i % 5; for example index 4 uses 95.
		for( int i = 0; i < chars.length; i++ )
		{
			int key;
			switch( i % 5 )
			{
				case 0: key = 98; break;
				case 1: key = 93; break;
				case 2: key = 108; break;
				case 3: key = 104; break;
				default: key = 95; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
