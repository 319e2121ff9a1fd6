/*
 * Restores a BACnet device component in version-gated steps that run after the parent restore,
 * when the inherited restoreFlag is set. Older devices that are BBacnetSpyder instances get their
 * proxy point extension converted while keeping its links. Later steps recover model information
 * and set the compiled firmware model to the lowest model id for the device's model name. The last
 * step makes sure the device's network has a management child slot with flags 6. One catch around
 * all the steps traces any exception, so a failure stops the remaining steps without reaching the
 * caller.
 */
package com.honeywell.bacnetSpyder.restorer;

import com.honeywell.bacnetSpyder.dataSharing.BBacnetNetMgmt;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderPointDeviceExt;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderPointDeviceExt.LinkInfo;
import com.honeywell.honeywellXL10NextGen.restorer.BDeviceRestorer;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Version;

public class BBacnetDeviceRestorer extends BDeviceRestorer
{  
	private static final String[] strings = new String[7]; 
	/**
	 * Fills the table once through the same two-step unmasking as the other restorers, using this
	 * class's own masks.
	 */
	static 
	{
		strings[0] = toXorString(toXorChars(""));
		strings[1] = toXorString(toXorChars(""));
		strings[2] = toXorString(toXorChars(""));
		strings[3] = toXorString(toXorChars(""));
		strings[4] = toXorString(toXorChars(""));
		strings[5] = toXorString(toXorChars(""));
		strings[6] = toXorString(toXorChars(""));
	}

/*+ ------------------------------------------------------------ +*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ---------------- +*/
/*+ ------------------------------------------------------------ +*/

//@formatter:off
    // Type
   
   public static final Type TYPE = Sys.loadType(BBacnetDeviceRestorer.class);
   
   ////////////////////////////////////////////////////////////////
   // Type
   ////////////////////////////////////////////////////////////////
   
   public Type getType()                                                           { return TYPE; }
//@formatter:on

/*+ ------------------------------------------------------------ +*/
/*+ ------------- END BAJA AUTO GENERATED CODE ----------------- +*/
/*+ ------------------------------------------------------------ +*/
	
	
	public void restore(BComponent component)
	{
		// One try covers every step, so an exception in an earlier step skips all later steps.
		try
		{
			super.restore(component);
			if(restoreFlag)
			{
				BUtilityClass.LOG.trace(strings[4]
				                                + component.getName());

				//used to restore proxy point device extension.
				if(compVer.compareTo(new Version(strings[6])) < 0 && 
						component instanceof BBacnetSpyder)
				{
					// The cast requires getPoints to return a BBacnetSpyderPointDeviceExt. The
					// links are backed up before convertProxyDeviceExtension so they can be
					// restored onto the converted extension afterwards, and reversing the order
					// would lose them.
					BBacnetSpyderPointDeviceExt ext = (BBacnetSpyderPointDeviceExt) ((BBacnetSpyder)component).getPoints();
					LinkInfo[] links = ext.backupProxyPointsLinks();
					//converts point extension into BACNet point extension
					ext.convertProxyDeviceExtension();
					// Each link is restored on its own. A failing link is traced by its message
					// and the loop goes on with the rest.
					for(int i=0;i<links.length;i++)
					{
						try
						{
							links[i].restore(ext);
						}
						catch(Exception ex)
						{
							BUtilityClass.LOG.trace(ex.getMessage());
						}
					}
				}
				
				if (compVer.compareTo(new Version(strings[3])) < 0)
				{
					// The NI folder type name is passed together with compVer to the
					// model-information recovery.
					BDeviceUtil.recoverModelInformation((ISpyderDevice)component, compVer, BBacnetNIFolder.TYPE.getTypeName());
				}
				if (compVer.compareTo(new Version(strings[1])) < 0)
				{
					ISpyderDevice spyder = (ISpyderDevice)component;
					String modelName = spyder.getModelInfo().getName();
					// The compiled firmware model becomes the lowest model id listed for this
					// device's model name.
					spyder.setCompiledFwModel(spyder.getSpyderModels().getLowestModelId(modelName));
				}
				if(compVer.compareTo(new Version(strings[0])) < 0)
				{
					// When the device has no network, this step does nothing.
					BBacnetNetwork net = (BBacnetNetwork) ((BBacnetDevice) component).getNetwork();
					if(net != null)
					{
						// A missing slot is added with a new BBacnetNetMgmt and flags 6. An
						// existing slot keeps its value and only has its flags set to 6 when they
						// differ, so a slot found with flags 4 ends with flags 6.
						if(net.get(strings[5]) == null) 
						{
							net.add(strings[5], new BBacnetNetMgmt(), 6);
						}
						else
						{
							if(net.getFlags(net.getSlot(strings[5])) != 6)
							{
								net.setFlags(net.getSlot(strings[5]), 6);
							}
						}
					}
				}
			}
		}
		catch(Exception ex)
		{
			BUtilityClass.LOG.trace(strings[2], ex);
		}
	}

	/**
	 * Only a one-character input is XORed once with 0x7f before toXorString applies its own mask.
	 */
	private static char[] toXorChars(String text)
	{
		char[] chars = text.toCharArray();
		// a single character gets an extra mask
		if (chars.length == 1)
		{
			chars[0] ^= 0x7f;
		}
		return chars;
	}

	/**
	 * Masks cycle by index mod 5 through 119, 49, 100, 67 and 127. For example, index 8 gives 8 %
	 * 5 = 3 and mask 67, the same as index 3. The array is changed in place and the result is
	 * interned.
	 */
	private static String toXorString(char[] chars)
	{
		for (int index = 0; index < chars.length; index++)
		{
			int mask;
			switch (index % 5)
			{
				case 0:
					mask = 119;
					break;
				case 1:
					mask = 49;
					break;
				case 2:
					mask = 100;
					break;
				case 3:
					mask = 67;
					break;
				default:
					mask = 127;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}
}
