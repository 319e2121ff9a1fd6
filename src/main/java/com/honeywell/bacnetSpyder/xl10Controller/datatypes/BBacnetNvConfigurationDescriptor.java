package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetNvConfigurationDescriptor extends BVector
{

	public static final Property senDelta = newProperty(0,0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.f32,null));

	/**
	 * Get the {@code senDelta} property.
	 * @see #senDelta
	 */
	public float getSenDelta() { return getFloat(senDelta); }

	/**
	 * Set the {@code senDelta} property.
	 * @see #senDelta
	 */
	public void setSenDelta(float v) { setFloat(senDelta, v, null); }

	public static final Property pvid = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code pvid} property.
	 * @see #pvid
	 */
	public float getPvid() { return getFloat(pvid); }

	/**
	 * Set the {@code pvid} property.
	 * @see #pvid
	 */
	public void setPvid(float v) { setFloat(pvid, v, null); }

	public static final Property timeOut = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));

	/**
	 * Get the {@code timeOut} property.
	 * @see #timeOut
	 */
	public float getTimeOut() { return getFloat(timeOut); }

	/**
	 * Set the {@code timeOut} property.
	 * @see #timeOut
	 */
	public void setTimeOut(float v) { setFloat(timeOut, v, null); }

	public static final Property nvType = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));

	/**
	 * Get the {@code nvType} property.
	 * @see #nvType
	 */
	public float getNvType() { return getFloat(nvType); }

	/**
	 * Set the {@code nvType} property.
	 * @see #nvType
	 */
	public void setNvType(float v) { setFloat(nvType, v, null); }

	public static final Property alarmID = newProperty(0, 255f, CustomeFacetsUtil.makeFacets(BCustomeElementType.u8, null));

	/**
	 * Get the {@code alarmID} property.
	 * @see #alarmID
	 */
	public float getAlarmID() { return getFloat(alarmID); }

	/**
	 * Set the {@code alarmID} property.
	 * @see #alarmID
	 */
	public void setAlarmID(float v) { setFloat(alarmID, v, null); }

	public static final Property updateInterval = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.ub,10,0,4, null));

	/**
	 * Get the {@code updateInterval} property.
	 * @see #updateInterval
	 */
	public float getUpdateInterval() { return getFloat(updateInterval); }

	/**
	 * Set the {@code updateInterval} property.
	 * @see #updateInterval
	 */
	public void setUpdateInterval(float v) { setFloat(updateInterval, v, null); }

	public static final Property fdEnabled = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.ub,10,4,1, null));

	/**
	 * Get the {@code fdEnabled} property.
	 * @see #fdEnabled
	 */
	public float getFdEnabled() { return getFloat(fdEnabled); }

	/**
	 * Set the {@code fdEnabled} property.
	 * @see #fdEnabled
	 */
	public void setFdEnabled(float v) { setFloat(fdEnabled, v, null); }

	public static final Property gpuEnabled = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.ub,10,5,1, null));

	/**
	 * Get the {@code gpuEnabled} property.
	 * @see #gpuEnabled
	 */
	public float getGpuEnabled() { return getFloat(gpuEnabled); }

	/**
	 * Set the {@code gpuEnabled} property.
	 * @see #gpuEnabled
	 */
	public void setGpuEnabled(float v) { setFloat(gpuEnabled, v, null); }

	public static final Property initToInvalid = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.ub,10,6,1, null));

	/**
	 * Get the {@code initToInvalid} property.
	 * @see #initToInvalid
	 */
	public float getInitToInvalid() { return getFloat(initToInvalid); }

	/**
	 * Set the {@code initToInvalid} property.
	 * @see #initToInvalid
	 */
	public void setInitToInvalid(float v) { setFloat(initToInvalid, v, null); }

	public static final Property isHostOutput = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(BCustomeElementType.ub,10,7,1, null));

	/**
	 * Get the {@code isHostOutput} property.
	 * @see #isHostOutput
	 */
	public float getIsHostOutput() { return getFloat(isHostOutput); }

	/**
	 * Set the {@code isHostOutput} property.
	 * @see #isHostOutput
	 */
	public void setIsHostOutput(float v) { setFloat(isHostOutput, v, null); }

	//////////////////////////////////////////////////////////////////
	// Type
	//////////////////////////////////////////////////////////////////

	@Override
	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BBacnetNvConfigurationDescriptor.class);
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

	public BBacnetNvConfigurationDescriptor ()
	{

	}

    private static String decode(char[] chars) {
		int   off     = 0;
		int   len     = chars.length;
		// every character is XORed with a rotating five-value key
		while (++off < len)
		{
			chars[off] ^= off % 5 == 0? 'k' :
						  off % 5 == 1? '8' :
						  off % 5 == 2? 'F' :
						  off % 5 == 3? 0x10 : 'K';
		}
		return new String(chars).intern();
	}

    public static boolean flag = false;
}
