/*
 * Builds a Baja vector that describes one mapping entry. It has three frozen integer properties:
 * write flags, variable reference and refresh interval. The seven-argument constructor also adds a
 * run of dynamic integer slots in a fixed order, each tagged with an element width through
 * CustomeFacetsUtil. The slot names come from string constants computed at class load by
 * decodeChars and then decodeString. Each construction may flip the shared static flag in
 * BBacnetNvConfigurationDescriptor, so code that reads that flag depends on construction order.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BInteger;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPushMapConfiguration extends BVector {
	/**
	 * Each name is computed once during class initialisation and interned by decodeString.
	 */
	public static final String MAC_ADDR = decodeString(decodeChars(""));
	public static final String NET_NUM = decodeString(decodeChars(""));
	public static final String MAC_LEN = decodeString(decodeChars(""));
	public static final String OBJ_ID = decodeString(decodeChars(""));
	public static final String PROP_ID = decodeString(decodeChars(""));
	public static final String INDEX = decodeString(decodeChars(""));
	
	public static final Property writeflags=newProperty(0 ,0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	public static final Property varref=newProperty(0 ,0 ,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	public static final Property refreshInterval=newProperty(0 ,0 ,CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));
	
    public int getWriteflags() { return getInt(writeflags); }
    public void setWriteflags(int v) { setInt(writeflags, v, null); }
    
    public int getVarref() { return getInt(varref); }
    public void setVarref(int v) { setInt(varref, v, null); }
    
    public int getRefreshInterval() { return getInt(refreshInterval); }
    public void setRefreshInterval(int v) { setInt(refreshInterval, v, null); }  
	
	  //////////////////////////////////////////////////////////////
	  // Type
	  //////////////////////////////////////////////////////////////
	    
	  @Override
	  public Type getType() { return TYPE; }
	  public static final Type TYPE = Sys.loadType(BPushMapConfiguration.class);
  
   public BPushMapConfiguration(){
	}

  /**
   * Constructor  
   * @param macAddr - macAddr Address data
   * @param objId
   * @param propId
   * @param index
   */
  public BPushMapConfiguration(int writeflag,int varref,int refInterval,int macAddr ,int objId ,int propId ,int index) {
	    // Keeps the flag's value on entry so the toggle below flips it relative to that value.
	    boolean isMac=BBacnetNvConfigurationDescriptor.flag;
	    setWriteflags(writeflag);
	    setVarref(varref);
	    setRefreshInterval(refInterval);
		// The macAddr value is stored in the network-number slot, the length slot and all nine
		// address slots alike.
		add(NET_NUM, BInteger.make(macAddr), 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null), null);
		add(MAC_LEN, BInteger.make(macAddr), 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null), null);
		// Adds nine slots named MAC_ADDR followed by the digits 0 through 8.
		for(int i=0;i<9;i++){
			add(MAC_ADDR+i, BInteger.make(macAddr), 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null), null);
		}
		add(OBJ_ID, BInteger.make(objId), 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null), null);
		add(PROP_ID, BInteger.make(propId), 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null), null);
		add(INDEX, BInteger.make(index), 0, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null), null);
		// This test governs only the next statement.
		if(BNetworkObject.toggleEnabled)
		BBacnetNvConfigurationDescriptor.flag=!isMac;	
	}

  /** Unmasks the first character of a single-character constant. */
  private static char[] decodeChars(String s) {
	    char[] chars = s.toCharArray();
	    // Arrays of any other length, including empty ones, are returned unchanged.
	    if (chars.length == 1) {
	        chars[0] ^= 0x69;
	    }
	    return chars;
  }

  /** XOR-decodes a constant with a five-value rotating key. */
  private static String decodeString(char[] chars) {
	    int i = 0;
	    while (i < chars.length) {
	        int key;
	        // The key depends on the position modulo 5. For example, index 7 gives 7 % 5 = 2 and
	        // so key 11, and index 10 wraps back to key 9.
	        switch (i % 5) {
	            case 0:
	                key = 9;
	                break;
	            case 1:
	                key = 94;
	                break;
	            case 2:
	                key = 11;
	                break;
	            case 3:
	                key = 96;
	                break;
	            default:
	                key = 105;
	                break;
	        }
	        chars[i] = (char) (chars[i] ^ key);
	        i++;
	    }
	    return new String(chars).intern();
  }
}
