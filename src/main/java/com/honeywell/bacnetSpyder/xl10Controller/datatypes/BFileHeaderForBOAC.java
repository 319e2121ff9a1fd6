package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFileHeaderForBOAC extends BVector
{


	public static final Property crc = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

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

	public static final Property validation = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code validation} property.
	 * @see #validation
	 */
	public float getValidation() { return getFloat(validation); }

	/**
	 * Set the {@code validation} property.
	 * @see #validation
	 */
	public void setValidation(float v) { setFloat(validation, v, null); }

	public static final Property length = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u32, null));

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

	public static final Property svConfigOffset = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code svConfigOffset} property.
	 * @see #svConfigOffset
	 */
	public float getSvConfigOffset() { return getFloat(svConfigOffset); }

	/**
	 * Set the {@code svConfigOffset} property.
	 * @see #svConfigOffset
	 */
	public void setSvConfigOffset(float v) { setFloat(svConfigOffset, v, null); }

	public static final Property nvDataSize = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code nvDataSize} property.
	 * @see #nvDataSize
	 */
	public float getNvDataSize() { return getFloat(nvDataSize); }

	/**
	 * Set the {@code nvDataSize} property.
	 * @see #nvDataSize
	 */
	public void setNvDataSize(float v) { setFloat(nvDataSize, v, null); }

	public static final Property offsetToLocalObjectSetupHeader = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code offsetToLocalObjectSetupHeader} property.
	 * @see #offsetToLocalObjectSetupHeader
	 */
	public float getOffsetToLocalObjectSetupHeader() { return getFloat(offsetToLocalObjectSetupHeader); }

	/**
	 * Set the {@code offsetToLocalObjectSetupHeader} property.
	 * @see #offsetToLocalObjectSetupHeader
	 */
	public void setOffsetToLocalObjectSetupHeader(float v) { setFloat(offsetToLocalObjectSetupHeader, v, null); }

	public static final Property future = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code future} property.
	 * @see #future
	 */
	public float getFuture() { return getFloat(future); }

	/**
	 * Set the {@code future} property.
	 * @see #future
	 */
	public void setFuture(float v) { setFloat(future, v, null); }

	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////

	@Override
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BFileHeaderForBOAC.class);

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
			chars[off] ^= off % 5 == 0? '\'' :
						  off % 5 == 1? '(' :
						  off % 5 == 2? ';' :
						  off % 5 == 3? 0x11 : 'm';
		}
		return new String(chars).intern();
	}

}
