package com.honeywell.bacnetSpyder.xl10Controller.upload;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetRelayUpload
  extends  BBacnetUploadCC1
{	
	public Type getType() { return TYPE;}
	public static final Type TYPE;
	static Class typeClass;
	private static final String[] strings = {
		decode(prepareChars("")),
		decode(prepareChars(""))
	};

	static
	{
		Class cls = typeClass;
		if(cls == null) {
			cls = BBacnetRelayUpload.class;
			typeClass = cls;
		}
		TYPE = Sys.loadType(cls);
	}
	
	/**
	 * Analog input modes are not read for this device; only a trace message is logged.
	 */
	protected void readAnalogInputModeStore()throws Exception
	{
		BUtilityClass.LOG.trace(strings[1]);		
	}
	
	/**
	 * Analog output modes are not read for this device; only a trace message is logged.
	 */
	protected void readAnalogOutputModeStore()throws Exception
	{
		BUtilityClass.LOG.trace(strings[0]);		
	}

	static Class findClass(String name, boolean keepArrayType)
	{
		try {
			Class cls = Class.forName(name);
			if(!keepArrayType) {
				cls = cls.getComponentType();
			}
			return cls;
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// Decoding of the obfuscated string constants.
	private static char[] prepareChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length == 1) {
			chars[0] ^= 0x41;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 71;
				break;
			case 1:
				key = 57;
				break;
			case 2:
				key = 111;
				break;
			case 3:
				key = 99;
				break;
			default:
				key = 65;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
