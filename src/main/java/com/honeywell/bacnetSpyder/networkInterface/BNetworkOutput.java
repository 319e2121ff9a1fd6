package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;

import javax.baja.sys.BComplex;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BNetwork Output is base class for the Bacnet Object Properties which holds
 * all the properties specific to the Network Output Point.
 * 
 */
public abstract class BNetworkOutput extends BNetworkObject implements INetworkOutput {
	/** Defines if an object should be polled periodically at the gpu refresh time **/
	public static final Property bGPURefresh = newProperty(0,
			true, null);
	public static final Property gpuRefreshTime = newProperty(0,
			0, null);
	/** Holds the network throttling interval property **/
	public static final Property networkThrottlingInterval = newProperty(
			0, 5, null);
	private static final String[] lookupStrings = new String[] { xorToString(xorChars("")), 
		xorToString(xorChars("")), xorToString(xorChars("")) };

	/**
	 * Indicate whether an object should be polled periodically at the GPU
	 * refresh time.
	 * 
	 * @return boolean
	 */
	public boolean getBGPURefresh() {
		return getBoolean(bGPURefresh);
	}

	/**
	 * Set whether an object should be polled periodically at the GPU refresh
	 * time.
	 * 
	 * @param v
	 *            boolean
	 */
	public void setBGPURefresh(boolean v) {
		setBoolean(bGPURefresh, v, null);
	}

	/**
	 * Indicate GPU Refresh time in second. (Only if previous option is true)
	 * 
	 * @return int
	 */
	public int getGpuRefreshTime() {
		return getInt(gpuRefreshTime);
	}

	/**
	 * Set GPU Refresh time in second. (Only if the option is true)
	 * 
	 * @param v
	 *            int
	 */
	public void setGpuRefreshTime(int v) {
		setInt(gpuRefreshTime, v, null);
	}
	/**
	 * Indicate the interval at which property is to be sent over the network.
	 * 
	 * @return int
	 */
	public int getNetworkThrottlingInterval() {
		return this.getInt(networkThrottlingInterval);
	}

	/**
	 * Indicate the interval at which property is to be sent over the network.
	 * 
	 * @param v
	 *            int
	 */
	public void setNetworkThrottlingInterval(int v) {
		this.setInt(networkThrottlingInterval, v, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.honeywell.bacnetSpyder.networkInterface.BNetworkObject#getType()
	 */
	public Type getType() {
		return TYPE;
	}

	/**
	 * Gets the output properties.
	 * 
	 */
	public Property[] getFields() {
		return super.getFields(lookupStrings[0]);
	}

	/**
	 * Retrieves value to set property value.
	 * 
	 * @param point
	 *            BIOPointInterface
	 * @return String
	 */
	 protected String getValue(BIOPointInterface point) {
		    String value = null;

		    value = String.valueOf(((BNetworkOutputBean)point).getSenDelta());

		    return value;
		  }

	/**
	 * Sets Object specific and object mapping related properties to point.
	 * 
	 * @param point
	 *            BIOPointInterface
	 */
	public void setObjectSpecificProperties(BIOPointInterface point) {

		super.setObjectSpecificProperties(point);

		// Object specific properties.
		if (point.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvo) {

			BNetworkOutputBean outputPointBean = (BNetworkOutputBean) point;
			this.setBGPURefresh(outputPointBean.getBGPURefresh());
			this.setGpuRefreshTime(outputPointBean.getGpuRefreshTime());
			if (this instanceof ICovIncrement) {
				((ICovIncrement) this).setSenDelta(outputPointBean
						.getSenDelta());
			}

		}
	}

	/**
	 * Fill nv config structure for compilation
	 * 
	 * @param nvConfigFile BDescriptor
	 */
	public void fillNvConfigStructureForCompilation(BBacnetNvConfigurationDescriptor nvConfigFile) {
		super.fillNvConfigStructureForCompilation(nvConfigFile);
		
		nvConfigFile.setInitToInvalid(0.0F);
		nvConfigFile.setIsHostOutput(1.0F);		
	}

	/**
	 * Start component based on certain flags set to this component
	 */
	public void started() throws Exception {
		super.started();
		BComplex parentComp = this.getParent();
		if (parentComp != null && parentComp instanceof BIMacro && ((BIMacro)parentComp).getSkipStarted()){
			return;
		}
		if(this.get(lookupStrings[2]) == null) {
			this.add(lookupStrings[2], BIcon.make(lookupStrings[1]));
		}
	}
	
	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BNetworkOutput.class);

	private static char[] xorChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length == 1)
		ca[0] ^= 0x26;
		return ca;
		}
	
	private static String xorToString(char arr[]) {
		for (int i = 0; i < arr.length; i++)
		switch (i % 5) {
		case 0:
		arr[i] ^= 's';
		break;
		case 1:
		arr[i] ^= 'A';
		break;
		case 2:
		arr[i] ^= '\n';
		break;
		case 3:
		arr[i] ^= 'E';
		break;
		case 4:
		arr[i] ^= 0x26;
		break;
		}
		return (new String(arr).intern());
		}


	
}
