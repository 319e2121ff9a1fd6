/*
 * Applies version-gated repairs to a component after the inherited restore has run, and only when
 * the inherited restoreFlag is set. Each repair compares the inherited compVer with a version text
 * from the strings table. For older components it looks through the dynamic slots for IO points,
 * given directly or by ord, whose facet value is in a fixed list, and flags the root application
 * and its NI folder. It also rewrites one facet on the point linked to an analog value set point,
 * swaps the icon of network input and output objects, and corrects a facet on fields of objects
 * with certain names. The static initializer builds the strings table once, before any restore
 * runs.
 */
package com.honeywell.bacnetSpyder.restorer;

import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.INetworkInput;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.restorer.BVersionManager;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Version;

public class BBACnetObjectRestorer extends BVersionManager{
	
/*+ ------------------------------------------------------------ +*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ---------------- +*/
/*+ ------------------------------------------------------------ +*/

//@formatter:off
    // Type
   
   public static final Type TYPE = Sys.loadType(BBACnetObjectRestorer.class);
   
   ////////////////////////////////////////////////////////////////
   // Type
   ////////////////////////////////////////////////////////////////
   
   public Type getType()                                                           { return TYPE; }
//@formatter:on

/*+ ------------------------------------------------------------ +*/
/*+ ------------- END BAJA AUTO GENERATED CODE ----------------- +*/
/*+ ------------------------------------------------------------ +*/
	
	
	private static final String[] strings = new String[42]; 
	/**
	 * Each of the 42 entries goes through toXorChars and then toXorString, so all later
	 * comparisons use the unmasked text. Interning lets equal texts share one instance.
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
		strings[7] = toXorString(toXorChars(""));
		strings[8] = toXorString(toXorChars(""));
		strings[9] = toXorString(toXorChars(""));
		strings[10] = toXorString(toXorChars(""));
		strings[11] = toXorString(toXorChars(""));
		strings[12] = toXorString(toXorChars(""));
		strings[13] = toXorString(toXorChars(""));
		strings[14] = toXorString(toXorChars(""));
		strings[15] = toXorString(toXorChars(""));
		strings[16] = toXorString(toXorChars(""));
		strings[17] = toXorString(toXorChars(""));
		strings[18] = toXorString(toXorChars(""));
		strings[19] = toXorString(toXorChars(""));
		strings[20] = toXorString(toXorChars(""));
		strings[21] = toXorString(toXorChars(""));
		strings[22] = toXorString(toXorChars(""));
		strings[23] = toXorString(toXorChars(""));
		strings[24] = toXorString(toXorChars(""));
		strings[25] = toXorString(toXorChars(""));
		strings[26] = toXorString(toXorChars(""));
		strings[27] = toXorString(toXorChars(""));
		strings[28] = toXorString(toXorChars(""));
		strings[29] = toXorString(toXorChars(""));
		strings[30] = toXorString(toXorChars(""));
		strings[31] = toXorString(toXorChars(""));
		strings[32] = toXorString(toXorChars(""));
		strings[33] = toXorString(toXorChars(""));
		strings[34] = toXorString(toXorChars(""));
		strings[35] = toXorString(toXorChars(""));
		strings[36] = toXorString(toXorChars(""));
		strings[37] = toXorString(toXorChars(""));
		strings[38] = toXorString(toXorChars(""));
		strings[39] = toXorString(toXorChars(""));
		strings[40] = toXorString(toXorChars(""));
		strings[41] = toXorString(toXorChars(""));
	}
		  
	/**
	* If value is of type BOrd, then the call 
	* resolve(getComponentSpace()).get() is performed to get the actual value.
	*@ param component - the component currently being restored.
	*/
	public void restore(BComponent component)
	{
		// restoreFlag and compVer are inherited, and this method reads them only after the parent
		// restore returns.
		super.restore(component);
		if (restoreFlag)
		{
			// setVersion runs before the first compVer comparison in this method.
			setVersion(component,null);
			if (this.compVer.compareTo(new Version(strings[21])) < 0)
			{
				Property[] dynamicPropArray = component.getDynamicPropertiesArray();
				
				// A dynamic slot may hold the point itself or a BOrd to it. An ord is resolved in
				// the component's own space.
				for(int iterator=0;iterator<dynamicPropArray.length;iterator++ )
				{
					String name = dynamicPropArray[iterator].getName();
					
					BValue slotValue = component.get(name);
			
					BIOPointInterface curPoint = null;
					
					if(slotValue instanceof BIOPointInterface)
					{
						curPoint = (BIOPointInterface)slotValue;
					}
					else if(slotValue instanceof BOrd)
					{
						// The cast requires the ord to resolve to a BIOPointInterface. Any other
						// target throws a ClassCastException.
						curPoint = (BIOPointInterface) ((BOrd)slotValue).resolve(component.getComponentSpace()).get();
					}
					
					// A slot holding anything else, such as a plain number, leaves curPoint null
					// and is skipped.
					if(curPoint == null)
					{
						continue;
					}
					
					String driverName = curPoint.getFacets().get(strings[22])
						.toString();
					
					// The driver facet value is compared with twenty table entries. A match does
					// not end the loop, so each further matching slot repeats the same flag writes
					// with the same values.
					if(driverName.equals(strings[0]) || 
							driverName.equals(strings[27]) || 
							driverName.equals(strings[39]) || 
							driverName.equals(strings[29]) || 
							driverName.equals(strings[24]) || 
							driverName.equals(strings[19]) || 
							driverName.equals(strings[30]) || 
							driverName.equals(strings[23]) || 
							driverName.equals(strings[5]) || 
							driverName.equals(strings[25]) || 
							driverName.equals(strings[36]) || 
							driverName.equals(strings[13]) || 
							driverName.equals(strings[14]) || 
							driverName.equals(strings[12]) || 
							driverName.equals(strings[28]) || 
							driverName.equals(strings[4]) || 
							driverName.equals(strings[7]) || 
							driverName.equals(strings[3]) || 
							driverName.equals(strings[9]) || 
							driverName.equals(strings[26]))
					{
						// The root application is found from the component's parent macro. Setting
						// the modified flag and the NI folder's change, compile-status and NV RAM
						// flags records that both need rebuilding.
						BIApplication rootMacro = (BIApplication)BUtilityClass.getRootMacroItem(BUtilityClass.getParentMacro(component));
						
						rootMacro.setModifiedFlag(1);
						
						BINIFolder niFolderHdl= rootMacro.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
						niFolderHdl.setNIChangeFlag(true);
						niFolderHdl.setCompileStatusFlag(2);
						niFolderHdl.setControlNvRamFlag(true);
					}
				}
			}
			
			// This block runs when compVer is at or above one bound or at or below the other.
			// Either condition alone is enough.
			if(compVer.compareTo(new Version(strings[15])) >= 0 || 
					compVer.compareTo(new Version(strings[6])) <= 0)
			{
				if(component instanceof BAnalogValueSetPoint)
				{
					BIOPointInterface modPoint=null;
					BValue slotValue=null;
					slotValue = component.get(strings[37]);
					
					if(slotValue instanceof BIOPointInterface)
					{
						modPoint= (BIOPointInterface)slotValue;	
					}
					else if(slotValue instanceof BOrd)
					{
						modPoint= (BIOPointInterface) ((BOrd)slotValue).resolve(component.getComponentSpace()).get();
					}
					BFacets pointFacets=modPoint.getFacets();
					BFacets targetTypeFacets=null;
					Object value=null;
					String nciTargetPointType=pointFacets.get(strings[10]).toString();

					// BFacets.make(pointFacets, targetTypeFacets) merges the facets, and the
					// second set's value replaces the first's for that key. On a case-insensitive
					// match the key takes the value from strings[2]. Otherwise it is written back
					// as the string form of its current value.
					if(nciTargetPointType.equalsIgnoreCase(strings[34]))
					{
						targetTypeFacets=BFacets.make(strings[10], strings[2]);
						pointFacets=BFacets.make(pointFacets, targetTypeFacets);
						modPoint.setInternalFacets(pointFacets);
					}
					else
					{
						targetTypeFacets=BFacets.make(strings[10], nciTargetPointType);
						pointFacets=BFacets.make(pointFacets, targetTypeFacets);
						modPoint.setInternalFacets(pointFacets);
					}
				}
			}
			
			// Icons are replaced only on components older than the version in strings[35].
			if(compVer.compareTo(new Version(strings[35])) < 0)
			{
				// only the first matching kind of network object gets its icon replaced
				if(component instanceof INetworkInput)
				{
					// A component whose icon is null keeps it. Otherwise the new icon is written
					// to the slot named by strings[32].
					if(component.getIcon() != null)
					{
						component.set(strings[32],BIcon.make(strings[1]));
					}
				}
				else if(component instanceof BNetworkAnalogInput)
				{
					if(component.getIcon() != null)
					{
						component.set(strings[32],BIcon.make(strings[17]));
					}
				}
				else if(component instanceof BNetworkBinaryInput)
				{
					if(component.getIcon() != null)
					{
						component.set(strings[32],BIcon.make(strings[38]));
					}
				}
				else if(component instanceof BNetworkAnalogOutput)
				{
					if(component.getIcon() != null)
					{
						component.set(strings[32],BIcon.make(strings[11]));
					}
				}
				else if(component instanceof BNetworkBinaryOutput)
				{
					if(component.getIcon() != null)
					{
						component.set(strings[32],BIcon.make(strings[40]));
					}
				}
			}
			// For older components, the name is matched case-insensitively against six entries.
			// The field named by strings[37] on a matching object is passed to the inherited
			// correctNciTSPFacet.
			if(compVer.compareTo(new Version(strings[33])) < 0)
			{
				String objectName=null;
				
				objectName=component.getName();
				
				if(strings[31].equalsIgnoreCase(objectName) ||
						strings[16].equalsIgnoreCase(objectName) || 
						strings[18].equalsIgnoreCase(objectName) || 
						strings[20].equalsIgnoreCase(objectName) || 
						strings[41].equalsIgnoreCase(objectName) || 
						strings[8].equalsIgnoreCase(objectName))
				{
					correctNciTSPFacet(((INetworkObject)component).getField(strings[37]));
				}
			}
		}
	}

	/**
	 * Returns the text's characters as a new array. Only a one-character input gets an extra XOR
	 * with 0x4f; empty and longer inputs are returned unchanged.
	 */
	private static char[] toXorChars(String text)
	{
		char[] chars = text.toCharArray();
		// a single character gets an extra mask
		if (chars.length == 1)
		{
			chars[0] ^= 0x4f;
		}
		return chars;
	}

	/**
	 * Each character is XORed with a mask chosen by its index mod 5, and the mask cycle repeats
	 * every five characters. For example, index 7 gives 7 % 5 = 2 and mask 99, and indexes 0 and 5
	 * both use 16. The array is changed in place.
	 */
	private static String toXorString(char[] chars)
	{
		for (int index = 0; index < chars.length; index++)
		{
			int mask;
			switch (index % 5)
			{
				case 0:
					mask = 16;
					break;
				case 1:
					mask = 93;
					break;
				case 2:
					mask = 99;
					break;
				case 3:
					mask = 57;
					break;
				default:
					mask = 79;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		// Interning returns the shared instance of equal text, so repeated entries resolve to one
		// object.
		return new String(chars).intern();
	}
}
