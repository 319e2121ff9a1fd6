package com.honeywell.bacnetSpyder.xl10Controller.validation;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetMemoryDetails;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetResourceCounters;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BSpyderValidator;

import java.util.Map;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.control.BNumericPoint;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class  BBOResourceCalculator
  extends  BObject
{
	public Type getType() { return TYPE;}
	public static final Type TYPE;
	static Class typeClass;
	public static int mode;

	static
	{
		Class cls = typeClass;
		if(cls == null) {
			cls = BBOResourceCalculator.class;
			typeClass = cls;
		}
		TYPE = Sys.loadType(cls);
	}
	
	public BComponentSpace getBaseOrd(BBacnetValidator validator)
	{
		int mode = BBOResourceCalculator.mode;
		BComponentSpace cs = validator.getComponentSpace();
		BComponent comp = (BComponent)validator.getParent();
		int trials = 0;
		// Walks up the parents until a component space is found.
		boolean checkSpace = (mode == 0);
		while(true) {
		
		if(checkSpace && cs != null) {
			return cs;
		}
		if(comp instanceof BBacnetNetwork) {
			throw new LocalizableRuntimeException(strings[9], strings[10]);
		} else if(comp != null) {
			cs = comp.getComponentSpace();
			if(mode != 0) {
				throw new LocalizableRuntimeException(strings[9], strings[10]);
			}
			if(++trials == 10) {
				throw new LocalizableRuntimeException(strings[9], strings[10]);
			}
			comp = (BComponent)comp.getParent();
			checkSpace = true;
		} else {
			throw new LocalizableRuntimeException(strings[9], strings[10]);
		}
		
		}
			
	}
	/**
	 * No memory usage is counted here.
	 * @param rc
	 *            the resource counter
	 * @param comp
	 *            component under question.
	 * @param resourceUsageMap
	 *            the resource usage map.
	 * @param currKey
	 *            the key referencing the current element.
	 */
	public void calculateNIMemoryUsage(	BBacnetResourceCounters rc,
										BComponent comp,
										Map resourceUsageMap,
										String currKey	)
	{
	}

	public void calculateNOMemoryUsage(BBacnetResourceCounters rc, BComponent comp)
	{
	}

	/**
	 * Calculates the NVRAM usage of the given component and records it in the resource usage map.
	 * @param rc
	 *            the resource counter
	 * @param comp
	 *            component under question.
	 * @param resourceUsageMap
	 *            the resource usage map.
	 * @param currKey
	 *            the key referencing the current element.
	 */
	public void calculateNSMemoryUsage(	BBacnetResourceCounters rc,
										BComponent comp,
										Map resourceUsageMap,
										String currKey	)
	{
		String compName = comp.getDisplayName(null);
		int nvramCount = 0;
		BBacnetMemoryDetails mem = new BBacnetMemoryDetails();
		if(compName.compareToIgnoreCase(strings[1]) == 0
				|| compName.compareToIgnoreCase(strings[6]) == 0
				|| compName.compareToIgnoreCase(strings[0]) == 0
				|| compName.compareToIgnoreCase(strings[2]) == 0
				|| compName.compareToIgnoreCase(strings[3]) == 0
				|| compName.compareToIgnoreCase(strings[5]) == 0	) {
			++nvramCount;
			}
		mem.type = strings[4];
		mem.NVRAM += nvramCount;
		resourceUsageMap.put(currKey, mem);
		// Now calculate NVRAM usage
		rc.nActualNVRAMUsage += nvramCount;
		// next calculate NVRAM usage
		rc.nPotentialNVRAMUsage += nvramCount;
	}

	/**
	 * Calculates the byte and float usage for a point object.
	 * @param rc
	 *            the resource counter object
	 * @param comp
	 *            component under question.
	 * @param macro
	 *            the macro containing the point.
	 * @param resourceUsageMap
	 *            the resource usage map.
	 * @param currKey
	 *            the key referencing the current element.
	 * @param pointsInLogic
	 *            the points used in logic.
	 */
	public void calculateNIPointMemoryUsage(BBacnetResourceCounters rc,	
											BComponent comp,
											BIMacro macro,
											Map resourceUsageMap,
											String currKey,
											Map pointsInLogic)
	{
		int mode = BBOResourceCalculator.mode;
		BNumericPoint thisNc = (BNumericPoint)comp;
		BFacets facets = ((BIOPointInterface)thisNc).getFacets();
		String dataRef = ((BString)facets.get(strings[11])).getString();
		BCustomeElementType type = (BCustomeElementType)BCustomeElementType.na.getRange().get(dataRef.toLowerCase());
		BBacnetMemoryDetails mem = new BBacnetMemoryDetails();
		mem.type = strings[8];
		resourceUsageMap.put(currKey, mem);
		BBACnetObjectManager net = new BBACnetObjectManager();
		BIApplication app = (BIApplication)macro;
		INetworkObject[] nos = net.getBackendNetworkObject(app, null, (BIOPointInterface)comp);
		if(nos != null && nos.length > 0) {
		String inObjectType = nos[0].getObjectCategory();
		if(inObjectType != null && inObjectType.equalsIgnoreCase(strings[12])) {
				return;
			}
		}
		Slot pnSlot = thisNc.getSlot(strings[7]);
		boolean updateResourceCount = pointsInLogic.containsKey(thisNc.getSlotPathOrd() + "." + pnSlot.getName());
		switch(type.getOrdinal()) {
		case 0:
		case 1:
		case 2:
		case 6:
		case 7:
		case 9:
		case 12:
		case 13:
			++rc.nPotentialByteUsage;
			if(updateResourceCount) {
				// update resource count.
				BSpyderValidator.updateByteUsage(resourceUsageMap, currKey);
				++rc.nActualByteUsage;
			}
			if(mode != 0) {
				BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
				break;
			}
			return;
		case 3:
		case 4:
		case 5:
		case 8:
			break;
		default:
				return;
		}
		++rc.nPotentialFloatUsage;
		// Next, calculate local float usage
		if(updateResourceCount) {
			BSpyderValidator.updateFloatUsage(resourceUsageMap, currKey);
			++rc.nActualFloatUsage;
		}
	}

	/**
	 * Calculates the NVRAM usage for a point object.
	 * @param rc
	 *            the resource counter object
	 * @param comp
	 *            component under question.
	 * @param macro
	 *            the macro containing the point.
	 * @param resourceUsageMap
	 *            the resource usage map.
	 * @param currKey
	 *            the key referencing the current element.
	 * @param pointsInLogic
	 *            the points used in logic.
	 */
	public void calculateNSPointMemoryUsage(BBacnetResourceCounters rc,
												BComponent comp,
												BIMacro macro,
												Map resourceUsageMap,
												String currKey,
												Map pointsInLogic)
	{
		int mode = BBOResourceCalculator.mode;
		boolean valueUsedInLogic = false;
		Object hrInObj = null;
		BBacnetMemoryDetails mem = new BBacnetMemoryDetails();
		mem.type = strings[8];
		resourceUsageMap.put(currKey, mem);
		BBACnetObjectManager net = new BBACnetObjectManager();
		BIApplication app = (BIApplication)macro;
		INetworkObject[] nos = net.getBackendNetworkObject(app, new String(), (BIOPointInterface)comp);
		if(nos != null) {
			for(int i = 0; i < nos.length; ++i) {
				BComponent no = (BComponent)nos[i];
				if(no != null) {
					if(no.getName().compareToIgnoreCase(strings[1]) == 0
							|| no.getName().compareToIgnoreCase(strings[6]) == 0
							|| no.getName().compareToIgnoreCase(strings[0]) == 0
							|| no.getName().compareToIgnoreCase(strings[2]) == 0
							|| no.getName().compareToIgnoreCase(strings[3]) == 0
							|| no.getName().compareToIgnoreCase(strings[5]) == 0	) {
						valueUsedInLogic = true;
						if(mode == 0) {
							break;
						}
					}
				}
			}
		}
		if(valueUsedInLogic == true) {
			return;
		}
		++rc.nPotentialNVRAMUsage;
		BNumericPoint thisNc = (BNumericPoint)comp;
		final Slot pnSlot = thisNc.getSlot(strings[7]);
		boolean updateResourceCount = pointsInLogic.containsKey(thisNc.getSlotPathOrd() + "." + pnSlot.getName());
		if(updateResourceCount) {
			BSpyderValidator.updateNVRAMUsage(resourceUsageMap, currKey);
			++rc.nActualNVRAMUsage;
		}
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
			chars[0] ^= 0x27;
		}
		return chars;
	}

	private static String decode(char[] chars)
	{
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
			case 0:
				key = 2;
				break;
			case 1:
				key = 12;
				break;
			case 2:
				key = 5;
				break;
			case 3:
				key = 68;
				break;
			default:
				key = 39;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	private static final String[] strings = {
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars("")),
		decode(prepareChars(""))
	};
}
