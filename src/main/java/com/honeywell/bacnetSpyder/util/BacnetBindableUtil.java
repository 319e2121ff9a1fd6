package com.honeywell.bacnetSpyder.util;

import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BindingInfo;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;

/**
 * Helpers for the object references of a bindable device: the BBacnetObjReference children of the
 * device that stand for the properties of its network objects in data-sharing links. A reference
 * is named after its network object ("objectName_tag"), and its object id is the network object's
 * BACnet object identifier.
 */
public final class BacnetBindableUtil
{
	/** validateObjectInstanceNumbers: all instance numbers are valid and unique. */
	public static final int INSTANCES_VALID = 0;
	/** validateObjectInstanceNumbers: an instance number is outside the BACnet range. */
	public static final int INSTANCE_OUT_OF_RANGE = 1;
	/** validateObjectInstanceNumbers: two objects of one type share an instance number. */
	public static final int INSTANCE_DUPLICATE = 2;

	/** Object reference kinds (objType): a reference the device writes to, or one it serves. */
	private static final int TARGET_REFERENCE = 0;
	private static final int SOURCE_REFERENCE = 1;

	private BacnetBindableUtil()
	{
	}

	private static BBacnetObjReference[] referencesOf(BComponent device)
	{
		// A null device has no references: callers get an empty array and loop zero times.
		if (device == null)
			return new BBacnetObjReference[0];
		return device.getChildren(BBacnetObjReference.class);
	}

	private static int objectIdentifierOf(IBACnetNwObject object)
	{
		// Type and instance are packed into one identifier, so analog value 5 and binary value 5
		// give different ids.
		return BBacnetObjectIdentifier.make(object.getObjectType().getOrdinal(), object.getObjectId()).getId();
	}

	/**
	 * Checks the instance numbers of the network objects of the device's application logic:
	 * INSTANCE_DUPLICATE when two objects of one type share one, INSTANCE_OUT_OF_RANGE when one is
	 * outside the BACnet range, else INSTANCES_VALID.
	 */
	public static int validateObjectInstanceNumbers(BBacnetSpyder device)
	{
		BApplicationLogic[] logics = device.getChildren(BApplicationLogic.class);
		// Only the first application logic is checked, and a device without one counts as valid.
		BApplicationLogic logic = logics.length == 0 ? null : logics[0];
		if (logic == null)
			return INSTANCES_VALID;
		BComponent[] objects = logic.getListOfNetworkObjects(null, 7);
		Set<Integer> seen = new HashSet<>();
		boolean outOfRange = false;
		for (BComponent c : objects)
		{
			if (!(c instanceof IBACnetNwObject object))
				continue;
			if (!BacnetSpyderUtil.checkRangeOfObjectIds(object.getObjectType(), object.getObjectId()))
			{
				// An out-of-range object is skipped and the loop goes on, so a later duplicate
				// still wins: INSTANCE_DUPLICATE outranks INSTANCE_OUT_OF_RANGE.
				outOfRange = true;
				continue;
			}
			// The set holds packed identifiers, so a duplicate means the same type and the same
			// instance. It returns at the first one.
			if (!seen.add(objectIdentifierOf(object)))
				return INSTANCE_DUPLICATE;
		}
		return outOfRange ? INSTANCE_OUT_OF_RANGE : INSTANCES_VALID;
	}

	/** The device's object references of the network object (by its name), or null when it has none. */
	public static BBacnetObjReference[] isNwObjectFoundAsObjectRef(IBACnetNwObject object, BComponent device)
	{
		List<BBacnetObjReference> found = new ArrayList<>();
		String name = object.getObjectName();
		for (BBacnetObjReference ref : referencesOf(device))
		{
			// Matches the network-object part of the reference name, ignoring case, so one object
			// can own several references, one per tag. A null object name matches none.
			if (name != null && name.equalsIgnoreCase(LinkUtil.getNwObjectNameFromObjectRef(ref.getObjName())))
				found.add(ref);
		}
		// Returns null rather than an empty array when nothing matches, and callers test for null.
		return found.isEmpty() ? null : found.toArray(new BBacnetObjReference[0]);
	}

	/** Removes the device's object references of the network object. */
	public static void deleteObjectReferences(IBACnetNwObject object, BComponent device)
	{
		BBacnetObjReference[] refs = isNwObjectFoundAsObjectRef(object, device);
		if (refs == null)
			return;
		// refs was collected beforehand, so removing references does not change what the loop
		// visits.
		for (BBacnetObjReference ref : refs)
			device.remove(ref.getPropertyInParent());
	}

	/** Sets the reference kind (objType) of the device's object references of the network object. */
	public static void editObjTypeOfObjectReferences(IBACnetNwObject object, BBacnetDevice device, int objType)
	{
		BBacnetObjReference[] refs = isNwObjectFoundAsObjectRef(object, device);
		if (refs == null)
			return;
		for (BBacnetObjReference ref : refs)
			ref.setObjType(objType);
	}

	/**
	 * Points a reference at a renamed or renumbered network object: the object's name with the
	 * reference's own tag, and the object's identifier.
	 */
	public static void correctObjectReferences(BBacnetObjReference ref, IBACnetNwObject object, BBacnetDevice device)
	{
		String oldName = ref.getObjName();
		// The tag is whatever follows the name part, e.g. "Zone1_PV" becomes "Zone2_PV" after a
		// rename to "Zone2". This relies on the name part being a prefix of the old name. A null
		// old name gives no tag.
		String tag = oldName == null ? "" : oldName.substring(LinkUtil.getNwObjectNameFromObjectRef(oldName).length());
		ref.setObjName(object.getObjectName() + tag);
		ref.setObjectID(object.getObjectType(), object.getObjectId());
	}

	/** The network object of the application logic that the reference name belongs to, or null. */
	public static IBACnetNwObject isObjectRefMappedToNetworkObject(String refName, BApplicationLogic logic)
	{
		if (refName == null || logic == null)
			return null;
		// Compared ignoring case, as in isNwObjectFoundAsObjectRef.
		String name = LinkUtil.getNwObjectNameFromObjectRef(refName);
		for (BComponent c : logic.getListOfNetworkObjects(null, 7))
		{
			if (c instanceof IBACnetNwObject object && name.equalsIgnoreCase(object.getObjectName()))
				return object;
		}
		return null;
	}

	/** The network object of the application logic with the BACnet object identifier, or null. */
	public static IBACnetNwObject getNwObjectForObjectReference(int objectIdentifier, BApplicationLogic logic)
	{
		if (logic == null)
			return null;
		for (BComponent c : logic.getListOfNetworkObjects(null, 7))
		{
			// Compared as packed type-and-instance identifiers, so callers must pass the form that
			// objectIdentifierOf builds.
			if (c instanceof IBACnetNwObject object && objectIdentifierOf(object) == objectIdentifier)
				return object;
		}
		return null;
	}

	/**
	 * The device's object reference for the shared variable of a binding: the reference name that
	 * svIndexToRefName gives for the binding's SV index, as a source reference (served by the
	 * device) or a target reference (written to it). svIndexToObject (SV index -> network object)
	 * checks that the SV index belongs to one of the device's objects. Null when there is none.
	 */
	public static BBacnetObjReference getObjectReferenceFromSVIndex(BBacnetDevice device, BindingInfo binding, boolean source,
		Map svIndexToRefName, Map svIndexToObject)
	{
		if (device == null || binding == null || svIndexToRefName == null)
			return null;
		// Both maps must be keyed by BInteger; a map keyed by Integer never matches.
		BInteger svIndex = BInteger.make(binding.getSvIndex());
		// A null svIndexToObject skips this check. A map without the index means the SV belongs to
		// none of the device's objects.
		if (svIndexToObject != null && !svIndexToObject.containsKey(svIndex))
			return null;
		Object refName = svIndexToRefName.get(svIndex);
		if (refName == null)
			return null;
		int kind = source ? SOURCE_REFERENCE : TARGET_REFERENCE;
		BBacnetObjReference byName = null;
		for (BBacnetObjReference ref : referencesOf(device))
		{
			if (refName.toString().equalsIgnoreCase(ref.getObjName()))
			{
				// A reference of the wanted kind is returned at once. Otherwise the first
				// reference with that name is returned, whatever its kind.
				if (ref.getObjType() == kind)
					return ref;
				if (byName == null)
					byName = ref;
			}
		}
		return byName;
	}
}
