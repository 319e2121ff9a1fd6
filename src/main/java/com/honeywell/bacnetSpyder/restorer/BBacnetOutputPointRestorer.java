/*
 * After the parent restore, when restoreFlag is set and compVer is below the version in
 * strings[0], checks the point's internal type. If it is an analog or digital output (xl10_ao or
 * xl10_do), the device of the point's parent macro gets a boolean property set to TRUE with flags
 * 4, unless the device already has one. Every other point type is left as it is.
 */
package com.honeywell.bacnetSpyder.restorer;

import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.restorer.BOutputPointRestorer;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Version;

public class BBacnetOutputPointRestorer 
		extends BOutputPointRestorer
{

/*+ ------------------------------------------------------------ +*/
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ---------------- +*/
/*+ ------------------------------------------------------------ +*/

//@formatter:off
    // Type
   
   public static final Type TYPE = Sys.loadType(BBacnetOutputPointRestorer.class);
   
   ////////////////////////////////////////////////////////////////
   // Type
   ////////////////////////////////////////////////////////////////
   
   public Type getType()                                        { return TYPE; }
//@formatter:on

/*+ ------------------------------------------------------------ +*/
/*+ ------------- END BAJA AUTO GENERATED CODE ----------------- +*/
/*+ ------------------------------------------------------------ +*/
	
	private static final String[] strings = new String[4]; 
	/**
	 * Fills the four-entry table once through toXorChars and toXorString, before any restore runs.
	 */
	static 
	{
		strings[0] = toXorString(toXorChars(""));
		strings[1] = toXorString(toXorChars(""));
		strings[2] = toXorString(toXorChars(""));
		strings[3] = toXorString(toXorChars(""));
	}
   
	public void restore(BComponent comp)
	{
		super.restore(comp);
		// Both conditions are read only after the parent restore has returned, and the version
		// comparison is skipped when restoreFlag is false.
		if(restoreFlag && 
				(compVer.compareTo(new Version(strings[0])) < 0))
		{
			// The cast requires the restored component to be a BIOPointInterface.
			BIOPointInterface point = (BIOPointInterface)comp;
			if (point.getInternalTypeOfObject().equals(BXL10NextGenPointType.xl10_ao)
					||
					point.getInternalTypeOfObject().equals(BXL10NextGenPointType.xl10_do))
			{
				BUtilityClass.LOG.trace(strings[3] 
				                                + comp.getSlotPath() + '\'');

				// The device comes from the point's parent macro and is cast to BComponent for
				// slot access.
				ISpyderDevice dev = BUtilityClass.getParentMacro(comp).getSpyder();
				// An existing property keeps its value and flags, so restoring more than one
				// output point adds the property only once.
				BBoolean booleanObj = BBoolean.TRUE;
				// add the property only if the device does not have it yet
				if (((BComponent)dev).get(strings[1]) == null)
				{
					
					BUtilityClass.LOG.trace(strings[2]);
					((BComponent)dev).add(strings[1], booleanObj, 4);
				}
			}
		}
	}

	/**
	 * Only a one-character input is XORed once with 0x66 before the cyclic mask.
	 */
	private static char[] toXorChars(String text)
	{
		char[] chars = text.toCharArray();
		// a single character gets an extra mask
		if (chars.length == 1)
		{
			chars[0] ^= 0x66;
		}
		return chars;
	}

	/**
	 * Masks cycle by index mod 5 through 111, 78, 46, 69 and 102. For example, index 6 gives 6 % 5
	 * = 1 and mask 78. The array is changed in place and the result is interned.
	 */
	private static String toXorString(char[] chars)
	{
		for (int index = 0; index < chars.length; index++)
		{
			int mask;
			switch (index % 5)
			{
				case 0:
					mask = 111;
					break;
				case 1:
					mask = 78;
					break;
				case 2:
					mask = 46;
					break;
				case 3:
					mask = 69;
					break;
				default:
					mask = 102;
					break;
			}
			chars[index] = (char) (chars[index] ^ mask);
		}
		return new String(chars).intern();
	}
}
