package com.honeywell.bacnetSpyder.util;

import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkDeviceObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalInputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPtBean;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import java.util.HashSet;
import java.util.Set;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.units.BUnit;
import javax.baja.util.Array;

/**
 * Helpers of the BACnet network interface: object ids and names that are unique in a device,
 * range and enum checks, the facets of the points behind a network object, the configuration
 * beans of points and the network objects for each point type.
 */
public class BacnetSpyderUtil
{
	/** Highest BACnet object instance number (2^22 - 2; 4194303 means "unconfigured"). */
	public static final int MAX_INSTANCE = 4194302;
	/** Error code put in an error list when no object id can be given. */
	public static final int ERR_OBJECT_ID_NOT_AVAILABLE = 53;
	/** Longest object name a controller takes. */
	public static final int MAX_OBJECT_NAME_LENGTH = 50;
	/** PVIDs of the analog input offset store (the UI calibration offsets): one 256-entry page. */
	public static final int UI_CAL_OFFSET_PVID_FIRST = 0x9200;
	public static final int UI_CAL_OFFSET_PVID_LAST = 0x92FF;
	/** Highest state number of a state text (one byte). */
	private static final int MAX_STATE = 255;

	/**
	 * Object names of the temperature setpoints of the setpoint calculator (the same names that
	 * the object manager creates): hidden strings in this copy of the module, so empty here.
	 */
	private static final String[] TEMP_SETPOINT_NAMES = { "", "", "", "", "", "" };

	/**
	 * There is one handler for the whole class, and getNetworkObjectConfigBeanHandler always
	 * returns it. It has no fields, so callers share no state through it.
	 */
	private static final NetworkObjectConfigBeanHandler BEAN_HANDLER = new NetworkObjectConfigBeanHandler();

	// ---------------------------------------------------------------- ids and names

	/** All network objects of the device that holds the application (every application's NI folder). */
	static BComponent[] getAllNetworkObjects(BIApplication application)
	{
		if (application == null)
			return new BComponent[0];
		// Objects are collected from the root application, so ids and names are unique across the
		// device. If the root is not an application, the given one is used.
		BIMacro root = BUtilityClass.getRootMacroItem(application);
		BIApplication rootApp = root instanceof BIApplication ? (BIApplication) root : application;
		BINIFolder folder = rootApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
		// Without an NI folder of this name, the application's own list is used. A null list
		// becomes empty.
		BComponent[] list = folder != null ? folder.getListOfNetworkObjects(null, 7) : rootApp.getListOfNetworkObjects();
		return list == null ? new BComponent[0] : list;
	}

	public static boolean checkRangeOfObjectIds(BBacnetObjectType type, int objectId)
	{
		// Accepts 0..MAX_INSTANCE inclusive. A null type is never in range.
		return type != null && objectId >= 0 && objectId <= MAX_INSTANCE;
	}

	/**
	 * An object id of the type that no network object of the device uses: the preferred id when it
	 * is free and in range, otherwise the lowest free id. When none can be given, adds the error
	 * code to errors and returns -1.
	 */
	public static int generateObjectId(BIApplication application, BBacnetObjectType type, BInteger preferred, Array errors)
	{
		Set<Integer> used = new HashSet<>();
		for (BComponent c : getAllNetworkObjects(application))
		{
			// Compared by ordinal, so objects of one BACnet type collide even when their classes
			// differ.
			if (c instanceof IBACnetNwObject o && o.getObjectType() != null && type != null
				&& o.getObjectType().getOrdinal() == type.getOrdinal())
				used.add(o.getObjectId());
		}
		if (preferred != null)
		{
			int id = preferred.getInt();
			// A preferred id of 0 is accepted because it is in range, although the search below
			// starts at 1.
			if (checkRangeOfObjectIds(type, id) && !used.contains(id))
				return id;
		}
		if (type != null)
		{
			// Returns the lowest free id from 1, e.g. with 1, 2 and 4 in use it returns 3. With a
			// null type nothing is searched and the error is reported.
			for (int id = 1; id <= MAX_INSTANCE; id++)
			{
				if (!used.contains(id))
					return id;
			}
		}
		// errors may be null. The -1 return still signals the failure.
		if (errors != null)
			errors.add(BInteger.make(ERR_OBJECT_ID_NOT_AVAILABLE));
		return -1;
	}

	/**
	 * baseName when no network object of the device has that name (names are unique whatever the
	 * type), otherwise baseName followed by the lowest number that makes it unique; shortened to
	 * the longest name a controller takes.
	 */
	public static String generateUniqueNameForObject(BIApplication application, BBacnetObjectType type, String baseName)
	{
		String base = baseName == null ? "" : baseName;
		Set<String> used = new HashSet<>();
		for (BComponent c : getAllNetworkObjects(application))
		{
			// Both the object name and the component name are reserved, in lower case, so a new
			// name cannot match either one, ignoring case.
			String name = c instanceof IBACnetNwObject o ? o.getObjectName() : c.getName();
			if (name != null)
				used.add(name.toLowerCase());
			used.add(c.getName().toLowerCase());
		}
		// Cut first, so a long base that is free comes back at 50 characters.
		if (base.length() > MAX_OBJECT_NAME_LENGTH)
			base = base.substring(0, MAX_OBJECT_NAME_LENGTH);
		// A null or empty base always gets a number.
		if (base.length() > 0 && !used.contains(base.toLowerCase()))
			return base;
		for (int n = 1;; n++)
		{
			String suffix = String.valueOf(n);
			// The stem is shortened to leave room for the number, keeping the name within 50
			// characters. E.g. a taken 50-character base gives its first 49 characters plus "1".
			String stem = base.length() + suffix.length() > MAX_OBJECT_NAME_LENGTH
				? base.substring(0, MAX_OBJECT_NAME_LENGTH - suffix.length()) : base;
			String name = stem + suffix;
			if (!used.contains(name.toLowerCase()))
				return name;
		}
	}

	public static boolean isNwObjNameForTempSetPt(String objectName)
	{
		if (objectName == null || objectName.length() == 0)
			return false;
		for (String name : TEMP_SETPOINT_NAMES)
		{
			if (name.length() != 0 && name.equalsIgnoreCase(objectName))
				return true;
		}
		return false;
	}

	/** Whether the PVID (or the id of a UI calibration offset object) is one of the analog input offsets. */
	public static boolean isUICalOffsetObject(int pvid)
	{
		// Inclusive on both ends: 0x9200..0x92FF covers 256 ids.
		return pvid >= UI_CAL_OFFSET_PVID_FIRST && pvid <= UI_CAL_OFFSET_PVID_LAST;
	}

	/**
	 * Whether two network objects can't share one shared variable: they differ in object type or
	 * in kind (input, output, setpoint).
	 */
	public static boolean isVariableTypeMismatching(IBACnetNwObject first, IBACnetNwObject second)
	{
		if (first == null || second == null)
			return true;
		// Type ordinals are compared first. Then the concrete class separates input, output and
		// setpoint objects.
		if (first.getObjectType().getOrdinal() != second.getObjectType().getOrdinal())
			return true;
		return first.getClass() != second.getClass();
	}

	// ---------------------------------------------------------------- enum ranges

	/**
	 * Checks the states of an enum range: a multi-state object numbers its states 1..n without gaps,
	 * any other object takes states 0..255. Returns null when valid, otherwise the first state that
	 * breaks the rule ("" for an empty range).
	 */
	public static String isEnumRangeValid(BEnumRange range, boolean multiState)
	{
		if (range == null || range.getOrdinals().length == 0)
			return "";
		// Sorting a clone leaves the range's own array untouched.
		int[] ordinals = range.getOrdinals().clone();
		java.util.Arrays.sort(ordinals);
		for (int i = 0; i < ordinals.length; i++)
		{
			int ordinal = ordinals[i];
			// After sorting, a multi-state range must be exactly 1..n, e.g. {1,2,4} reports "4"
			// and {0,1} reports "0". Otherwise each state only has to fit 0..255, and gaps are
			// allowed.
			boolean valid = multiState ? ordinal == i + 1 : ordinal >= 0 && ordinal <= MAX_STATE;
			if (!valid)
				return String.valueOf(ordinal);
		}
		return null;
	}

	/**
	 * The enum-range check for a point's configuration: multi-state when the point's bean proposes
	 * a multi-state value object. The caller's last argument (the unit the range belongs to) does
	 * not change the rule.
	 */
	public static String isEnumRangeValid(BIOPointInterface point, BEnumRange range, String unitName)
	{
		// Only a BPointBean can propose a type, so any other point gets the 0..255 rule.
		boolean multiState = point instanceof BPointBean bean
			&& bean.getProposedObjectType() == BBacnetObjectType.MULTI_STATE_VALUE;
		return isEnumRangeValid(range, multiState);
	}

	// ---------------------------------------------------------------- facets

	/**
	 * Facets of the point inside the logic: its unit, or the enum range for an enumerated unit, and
	 * the value's limits from the unit. Null when the unit is not known.
	 */
	public static BFacets createInternalDataTypeFacets(BXL10NextGenPointType type, BIOPointInterface point, String unitName, String value)
	{
		if (unitName == null || unitName.length() == 0)
			return null;
		// An enumerated unit takes its range from the point's facets. Without a range there are no
		// facets.
		if (point instanceof BPointBean bean && bean.isUnitOfEnumType(unitName))
		{
			BEnumRange range = enumRangeOf(point);
			return range == null ? null : BFacets.makeEnum(range);
		}
		BUnit unit = BUtilityClass.getUnit(unitName);
		if (unit == null)
			return null;
		BFacets facets = BFacets.make(BFacets.UNITS, unit);
		// The value only has to parse as a float and is not stored in the facets. An unparsable
		// value gives null.
		if (value != null && value.length() != 0)
		{
			try
			{
				Float.parseFloat(value);
			}
			catch (NumberFormatException e)
			{
				return null;
			}
		}
		return facets;
	}

	/**
	 * Facets of the point as the network sees it: the internal facets, and for an analog value the
	 * precision of the value as it was entered (its number of decimals).
	 */
	public static BFacets createNetworkFacets(BXL10NextGenPointType type, BIOPointInterface point, String unitName, String value, BFacets internalFacets)
	{
		if (internalFacets == null)
			return null;
		// Facets with a range, and values without a decimal point, are returned unchanged.
		if (internalFacets.get(BFacets.RANGE) != null || value == null || value.indexOf('.') < 0)
			return internalFacets;
		// Counts the digits after the first '.', e.g. "21.50" gives precision 2 and "3." gives 0.
		int decimals = value.length() - value.indexOf('.') - 1;
		return BFacets.make(internalFacets, BFacets.PRECISION, BInteger.make(decimals));
	}

	private static BEnumRange enumRangeOf(BIOPointInterface point)
	{
		BFacets facets = point.getFacets();
		BObject range = facets == null ? null : facets.get(BFacets.RANGE);
		return range instanceof BEnumRange r ? r : null;
	}

	// ---------------------------------------------------------------- beans and objects

	public static NetworkObjectConfigBeanHandler getNetworkObjectConfigBeanHandler()
	{
		return BEAN_HANDLER;
	}

	public INetworkObject createPhysicalPointObject(BXL10NextGenPointType pointType)
	{
		// Ordinals 3 and 4 give inputs, 52 and 53 give outputs, and any other type gets null.
		// newBean and defaultObjectType use the same ordinals, so keep all three in step.
		switch (pointType.getOrdinal())
		{
			case 3: return new BNetworkAnalogInput();
			case 4: return new BNetworkBinaryInput();
			case 52: return new BNetworkAnalogOutput();
			case 53: return new BNetworkBinaryOutput();
			default: return null;
		}
	}

	public INetworkObject createAnalogValueObject(BXL10NextGenPointType pointType)
	{
		// Ordinal 1 gives the input, 51 the output, and 0 or 2 the setpoint. The binary and
		// multi-state factories use the same mapping.
		switch (pointType.getOrdinal())
		{
			case 1: return new BAnalogValueInput();
			case 51: return new BAnalogValueOutput();
			case 0:
			case 2: return new BAnalogValueSetPoint();
			default: return null;
		}
	}

	public INetworkObject createBinaryValueObject(BXL10NextGenPointType pointType)
	{
		switch (pointType.getOrdinal())
		{
			case 1: return new BBinaryValueInput();
			case 51: return new BBinaryValueOutput();
			case 0:
			case 2: return new BBinaryValueSetPoint();
			default: return null;
		}
	}

	public INetworkObject createMSValueObject(BXL10NextGenPointType pointType)
	{
		switch (pointType.getOrdinal())
		{
			case 1: return new BMultiStateValueInput();
			case 51: return new BMultiStateValueOutput();
			case 0:
			case 2: return new BMultiStateValueSetPoint();
			default: return null;
		}
	}

	public INetworkObject createNetworkDeviceObject(BXL10NextGenPointType pointType)
	{
		return new BNetworkDeviceObject();
	}

	public INetworkObject createUICalOffsetObject(BXL10NextGenPointType pointType)
	{
		// Only the xl10_nci point type has a calibration offset object.
		return pointType == BXL10NextGenPointType.xl10_nci ? new BUICalOffsetObject() : null;
	}

	/**
	 * Builds the configuration bean of a point (what the object dialogs edit and createNetworkObject
	 * takes): the bean kind of the point type, filled from the point and from the network object
	 * the point is mapped to, if any.
	 */
	public static class NetworkObjectConfigBeanHandler
	{
		public BIOPointInterface getObjectConfiguration(BIMacro macro, BXL10NextGenPointType type, BIOPointInterface point)
		{
			// An explicit type wins over the point's own type. With neither, there is no bean.
			BXL10NextGenPointType pointType = type != null ? type : point != null ? point.getInternalTypeOfObject() : null;
			if (pointType == null)
				return null;
			BPointBean bean = newBean(pointType);
			bean.setInternalTypeOfObject(pointType);
			// These are defaults: a mapped network object below overrides the id, name and types.
			int objectType = defaultObjectType(pointType, point);
			bean.setObjectType(objectType);
			bean.setProposedObjectType(objectType);
			if (point != null)
			{
				BFacets facets = point.getFacets();
				if (facets != null)
					bean.setFacets(facets);
				String unit = point.getUnitString();
				if (unit != null)
					bean.setInternalUnitName(unit);
				String value = point.getPointValue();
				if (value != null)
					bean.setPointValue(value);
				IBACnetNwObject mapped = mappedObject(macro, point);
				if (mapped != null)
				{
					bean.setObjectId(mapped.getObjectId());
					bean.setObjectName(mapped.getObjectName());
					bean.setObjectType(mapped.getObjectType().getOrdinal());
					bean.setProposedObjectType(mapped.getObjectType().getOrdinal());
					String category = mapped.getObjectCategory();
					if (category != null && category.length() != 0)
						bean.setObjectCategory(category);
				}
			}
			return bean;
		}

		/** As above, for a point that a device binding names: the object name given, the index enum kept. */
		public BIOPointInterface getObjectConfiguration(BIMacro macro, BXL10NextGenPointType type, String deviceName,
			String objectName, BEnumUtil indexTypeEnum, BIOPointInterface point)
		{
			BIOPointInterface config = getObjectConfiguration(macro, type, point);
			if (config instanceof BPointBean bean)
			{
				if (objectName != null && objectName.length() != 0)
					bean.setObjectName(objectName);
				// A copy is stored, so the bean does not share the caller's enum.
				if (indexTypeEnum != null)
					bean.setEnumUtil((BEnumUtil) indexTypeEnum.newCopy());
			}
			return config;
		}

		/**
		 * The bean that an edit of the point applies: the edited bean itself, or for an edited point
		 * its configuration; null when there is nothing to apply.
		 */
		public BComponent getActualBean(BIMacro macro, BIOPointInterface point, BComponent edited)
		{
			// A bean is applied as edited. A point is turned into a fresh bean built from its
			// current state.
			if (edited instanceof BPointBean)
				return edited;
			if (edited instanceof BIOPointInterface p)
				return (BComponent) getObjectConfiguration(macro, null, p);
			return null;
		}

		private static BPointBean newBean(BXL10NextGenPointType type)
		{
			switch (type.getOrdinal())
			{
				case 1: return new BNetworkInputBean();
				case 51: return new BNetworkOutputBean();
				case 3:
				case 4: return new BNetworkPhysicalInputBean();
				case 52:
				case 53: return new BNetworkPhysicalOutputBean();
				// Every other type, including 0 and 2, gets a setpoint bean.
				default: return new BNetworkSetPtBean();
			}
		}

		/** Physical points map to their IO object; others to a value object by the kind of their unit. */
		private static int defaultObjectType(BXL10NextGenPointType type, BIOPointInterface point)
		{
			switch (type.getOrdinal())
			{
				case 3: return BBacnetObjectType.analogInput.getOrdinal();
				case 4: return BBacnetObjectType.binaryInput.getOrdinal();
				case 52: return BBacnetObjectType.analogOutput.getOrdinal();
				case 53: return BBacnetObjectType.binaryOutput.getOrdinal();
				default:
					break;
			}
			// A bean's unit decides: binary first, then enum, else analog.
			if (point instanceof BPointBean bean)
			{
				String unit = bean.getInternalUnitName();
				if (bean.isUnitOfTypeBinary(unit))
					return BBacnetObjectType.BINARY_VALUE;
				if (bean.isUnitOfEnumType(unit))
					return BBacnetObjectType.MULTI_STATE_VALUE;
			}
			else if (point != null && point.getFacets() != null && point.getFacets().get(BFacets.RANGE) != null)
			{
				// A plain point counts as multi-state when its facets hold a range.
				return BBacnetObjectType.MULTI_STATE_VALUE;
			}
			return BBacnetObjectType.ANALOG_VALUE;
		}

		private static IBACnetNwObject mappedObject(BIMacro macro, BIOPointInterface point)
		{
			if (!(point instanceof BComponent c) || !(macro instanceof BComponent m))
				return null;
			// The first interface ord that resolves to a BACnet network object wins.
			for (BOrd ord : BUtilityClass.getCurrentInterfaceOrds(c, IBacnetConstants.NI_FOLDER_STR))
			{
				try
				{
					BObject o = ord.resolve(m.getComponentSpace()).get();
					if (o instanceof IBACnetNwObject nw)
						return nw;
				}
				catch (RuntimeException e)
				{
					// An ord that fails to resolve is logged at trace level, and the next one is
					// tried.
					BUtilityClass.LOG.trace(e.toString());
				}
			}
			return null;
		}
	}
}
