package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Vector holding the crc and length of the NV configuration store. One
 * BBacnetNvConfigurationDescriptor is added dynamically for each entry
 * of the capacity reported by the model information.
 */
public class BBacnetNvConfigStore extends BVector
{

	public static final Property crc = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	private static final String keys[] = {decode(toChars("")), decode(toChars(""))};

	/**
	 * Get the {@code crc} property.
	 * @see #crc
	 */
	public float getCrc() { return getFloat(crc); }

	/**
	 * Set the {@code crc} property.
	 * @see #crc
	 */
	public void setCrc(float v) { setFloat(crc, v, null); }

	public static final Property length = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code length} property.
	 * @see #length
	 */
	public float getLength() { return getFloat(length); }

	/**
	 * Set the {@code length} property.
	 * @see #length
	 */
	public void setLength(float v) { setFloat(length, v, null); }

	public void addDynamicProperties(ISpyderDevice device, ModelInfo modelInfo)
	{
		// when the flag is set, the first entry is handled without checking the capacity
		boolean skipBoundCheck = BBacnetNvConfigurationDescriptor.flag;
		short noOfproperties = modelInfo.getFileVariables(keys[1]).getCapacity();
		for(int index =0; skipBoundCheck || index < noOfproperties; index++)
		{
			skipBoundCheck = false;
			String prpName = new StringBuffer(keys[0]).append(index).toString();
			if(getProperty(prpName) == null)
			{
				add(new StringBuffer(keys[0]).append(index).toString(), new BBacnetNvConfigurationDescriptor());
			}

		}
	}
	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////

	@Override
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BBacnetNvConfigStore.class);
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

private static String decode(char[] chars) {
	int   off     = 0;
	int   len     = chars.length;
	// every character is XORed with a rotating five-value key
	while (++off < len)
	{
		chars[off] ^= off % 5 == 0? '\\' :
			off % 5 == 1? 'R' :
				off % 5 == 2? 'Z' :
					off % 5 == 3? 'A' : 0x10;
	}
	return new String(chars).intern();
}

public BBacnetNvConfigStore()
{
}
private static char[] toChars(String s) {
	char[] chars = s.toCharArray();
	if (chars.length == 1) chars[0] ^= 0x10;
	return chars;
}

public BBacnetNvConfigStore(ISpyderDevice controller, ModelInfo modelInfo)
{
	addDynamicProperties(controller, modelInfo);
}

}
