/*
 * Drives online debugging of a BACnet controller from the station: it reads and writes the present
 * values of a bank of analog-value debug objects, compares a controller-side address value with
 * the station's, and attaches proxy extensions to input and output points. The read, write, reset
 * and address-check methods all start the same way: take the application logic child of the
 * controller component, have a new BBACnetObjectManager fill a map with its network objects, and
 * look debug objects up by name in the sub-map under one key. Batch reads and writes go through
 * the controller's multiple-object calls, built from parallel arrays of object type, object id and
 * property id that share an index. Proxy attachment matches each point to its backend network
 * object by comparing handle ords. Lookup keys, slot names and log text all come from the
 * encodedStrings table by position.
 */
package com.honeywell.bacnetSpyder.deviceModes.onlineDebugging.station;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkDeviceObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.IODNetworkHandler;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.control.BControlPoint;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

/**
 * 
 * The class which implements all the operations required for performing an
 * Online Debugging in the device.
 * 
 */
public class BODBacnetNetworkHandler extends BComponent implements IODNetworkHandler {

	/**
	 * Registered in the static block and returned by getType; it is set before any instance can
	 * exist.
	 */
	public static final Type TYPE;
	public static final int DEBUG_POINTS_WRITE_SIZE = 10;
	/**
	 * Number of debug buffer objects: resetDebugAddressesInController always writes exactly this
	 * many, while setDebugAddressesInController only logs when its list size differs.
	 */
	public static final int DEBUG_POINTS_READ_SIZE = 10;
	/**
	 * Only exposed through getDebugObjectReadTime; nothing in this class reads it otherwise.
	 */
	public static final int DEBUG_OBJECT_READ_TIME = 2000;

	// cached classes, loaded on first use
	static Class typeClass;
	/**
	 * Holds BComponent.class once attachProxyPoints first runs, and serves as the element class of
	 * its Array so that trim yields a BComponent[].
	 */
	static Class componentClass;

	/**
	 * Built once at class initialisation, each entry passed through decodeChars and then
	 * decodeString; entries are read only by index as map keys, slot names and log prefixes, so
	 * reordering or removing one changes what every method looks up.
	 */
	private static final String encodedStrings[] = { decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), decodeString(decodeChars("")) };

	static {
		// Reuses typeClass if already set, otherwise caches the class literal, then registers it
		// with Sys.loadType so TYPE is ready when class loading completes.
		Class handlerClass = typeClass;
		if (handlerClass == null) {
			handlerClass = BODBacnetNetworkHandler.class;
			typeClass = handlerClass;
		}
		TYPE = Sys.loadType(handlerClass);
	}

	/*
	 * Gets the Type of the ODNetworkHandler - Default Implement this method as
	 * they are derived from the base class NiagaraType. Each node must give the
	 * typeof attribute as their own type.
	 */

	public Type getType() {
		return TYPE;
	}

	/*
	 * Gets the number of debugging points to be written
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#getDebugPointWriteSize()
	 */

	public int getDebugPointWriteSize() {
		return DEBUG_POINTS_WRITE_SIZE;
	}

	/*
	 * Gets the number of debugging points to be read from controller
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#getDebugPointReadSize()
	 */

	public int getDebugPointReadSize() {
		return DEBUG_POINTS_READ_SIZE;
	}

	/**
	 * Interface getter exposing DEBUG_OBJECT_READ_TIME unchanged.
	 */
	public int getDebugObjectReadTime() {
		return DEBUG_OBJECT_READ_TIME;
	}

	/*
	 * Reads the present values of the debug buffer objects from the controller
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#getDebugValues(int, IOnlineNetworkInterfaceHandler)
	 */

	public ArrayList getDebugValues(int a_iPointsizeToRead, IOnlineNetworkInterfaceHandler a_controller)
			throws Exception {
		BUtilityClass.LOG.trace(encodedStrings[29] + a_iPointsizeToRead);

		// Receives one BDouble per point, in the order of debug objects indexed 0 to
		// a_iPointsizeToRead minus one.
		ArrayList returnValues = new ArrayList();

		// The controller must be a BComponent whose child under this key is the BApplicationLogic
		// holding the network objects, and also a BBacnetSpyder for the batch call below, or a
		// ClassCastException follows.
		BApplicationLogic obj = (BApplicationLogic) ((BComponent) a_controller).get(encodedStrings[3]);

		int[] objectTypes = new int[a_iPointsizeToRead];
		int[] objectIDs = new int[a_iPointsizeToRead];
		int[] propIDs = new int[a_iPointsizeToRead];
		String[] presentValues = new String[a_iPointsizeToRead];

		Map debugPoints = new HashMap();
		BBACnetObjectManager objectManager = new BBACnetObjectManager();
		// Fills debugPoints with the logic's network objects; every method here passes the same
		// single-element array {0}.
		objectManager.getNetworkObjects(obj, new int[] { 0 }, debugPoints);

		// Sub-map of debug objects keyed by name; if it is absent the loop below throws
		// NullPointerException.
		HashMap debugPoints_RO = (HashMap) debugPoints.get(encodedStrings[5]);
		IBACnetNwObject readObj;

		// setting the object types
		for (int iCount = 0; iCount < a_iPointsizeToRead; iCount++) {
			
			// Names are a shared prefix plus the index, so index 3 looks up prefix followed by
			// "3"; a missing name gives null and getObjectId throws.
			readObj = (IBACnetNwObject) debugPoints_RO.get(encodedStrings[31] + iCount);
			
			// object type 2, property 85 (present value)
			objectTypes[iCount] = BBacnetObjectType.ANALOG_VALUE;
			objectIDs[iCount] = readObj.getObjectId();
			propIDs[iCount] = 85;
		}

		// Each int array is wrapped in its own component under the matching BBacnetSpyder slot
		// name, and the three go into one payload so the controller reads entry i of each list
		// together as one object property.
		BComponent objectsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sObjectTypes, objectTypes);

		BComponent objectIDsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sObjectIDs, objectIDs);

		BComponent propIDsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sPropIDs, propIDs);

		BComponent multiplePointPayload = new BComponent();
		multiplePointPayload.add(BBacnetSpyder.sObjectTypes, objectsList);
		multiplePointPayload.add(BBacnetSpyder.sObjectIDs, objectIDsList);
		multiplePointPayload.add(BBacnetSpyder.sPropIDs, propIDsList);

		// One batched request reads every point at once.
		BComponent bMultiplePointReturnSet = ((BBacnetSpyder) a_controller)
				.getMultipleNetworkObjects(multiplePointPayload);

		// Needs at least a_iPointsizeToRead strings under the present-values slot; fewer makes the
		// loop below throw ArrayIndexOutOfBoundsException.
		presentValues = BUtilityClass.getStringFromComponent(BBacnetSpyder.sPresentValues, bMultiplePointReturnSet);

		for (int iCount = 0; iCount < a_iPointsizeToRead; iCount++) {
			returnValues.add(BDouble.make(presentValues[iCount]));
			BUtilityClass.LOG.trace(encodedStrings[31] + iCount + encodedStrings[30] + presentValues[iCount]);
		}

		return returnValues;
	}

	/*
	 * Sets the values in proxy points
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#setDebugAddressesInController(java.util.ArrayList,
	 * IOnlineNetworkInterfaceHandler)
	 */

	public void setDebugAddressesInController(ArrayList returnValues, IOnlineNetworkInterfaceHandler a_controller)
			throws Exception {
		// A null controller or list skips all work and only logs.
		if (a_controller != null && returnValues != null) {
			BUtilityClass.LOG.trace(encodedStrings[16]);

			// A size other than DEBUG_POINTS_READ_SIZE is only logged; the batch still uses
			// returnValues.size(), so 12 values address debug objects 0 to 11 and all of them must
			// exist by name.
			if (returnValues.size() != DEBUG_POINTS_READ_SIZE) {
				BUtilityClass.LOG.trace(encodedStrings[13]);
			}

			BApplicationLogic obj = (BApplicationLogic) ((BComponent) a_controller).get(encodedStrings[3]);

			int[] objectTypes = new int[returnValues.size()];
			int[] objectIDs = new int[returnValues.size()];
			int[] propIDs = new int[returnValues.size()];

			String[] writeValues = new String[returnValues.size()];

			Map debugPoints = new HashMap();
			BBACnetObjectManager objectManager = new BBACnetObjectManager();
			objectManager.getNetworkObjects(obj, new int[] { 0 }, debugPoints);
			HashMap debugPoints_RO = (HashMap) debugPoints.get(encodedStrings[5]);

			// setting the object types
			for (int iCount = 0; iCount < returnValues.size(); iCount++) {
				objectTypes[iCount] = BBacnetObjectType.ANALOG_VALUE;
				// Names here are encodedStrings[2] plus the index; resetDebugAddressesInController
				// builds them the same way.
				IBACnetNwObject readObject = (IBACnetNwObject) debugPoints_RO
						.get(encodedStrings[2] + iCount);
				BUtilityClass.LOG.trace(encodedStrings[17] + ((BComponent) readObject).getName());
				BUtilityClass.LOG
						.trace(encodedStrings[19] + readObject.getObjectId());
				objectIDs[iCount] = readObject.getObjectId();
				BUtilityClass.LOG.trace(encodedStrings[20] + iCount
						+ encodedStrings[14] + objectIDs[iCount]);

				// present value property
				propIDs[iCount] = 85;
				BUtilityClass.LOG.trace(
						encodedStrings[15] + iCount + encodedStrings[14] + propIDs[iCount]);

				// A null entry is written as the string "-1"; any other entry is written as its
				// toString text.
				writeValues[iCount] = Integer.toString(-1);
				// Set the Signed Integer value to Present Value
				if (returnValues.get(iCount) != null) {
					writeValues[iCount] = returnValues.get(iCount).toString();
					BUtilityClass.LOG.trace(encodedStrings[18] + writeValues[iCount]);
				}
			}

			BComponent objectsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sObjectTypes, objectTypes);

			BComponent objectIDsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sObjectIDs, objectIDs);

			BComponent propIDsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sPropIDs, propIDs);

			BComponent writeValuesList = BUtilityClass.addStringsToComponent(BBacnetSpyder.sWriteValues, writeValues);

			// Same layout as the read payload in getDebugValues plus the write-values list;
			// setMultipleNetworkObjects sends the whole batch in one call.
			BComponent multiplePointPayload = new BComponent();
			multiplePointPayload.add(BBacnetSpyder.sObjectTypes, objectsList);
			multiplePointPayload.add(BBacnetSpyder.sObjectIDs, objectIDsList);
			multiplePointPayload.add(BBacnetSpyder.sPropIDs, propIDsList);
			multiplePointPayload.add(BBacnetSpyder.sWriteValues, writeValuesList);

			((BBacnetSpyder) a_controller).setMultipleNetworkObjects(multiplePointPayload);
		} else {
			// Reached only for a null controller or list; nothing is written.
			BUtilityClass.LOG.trace(encodedStrings[1]);
		}
	}

	/*
	 * Resets the values of Proxy points
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#resetDebugAddressesInController(IOnlineNetworkInterfaceHandler)
	 */

	public void resetDebugAddressesInController(IOnlineNetworkInterfaceHandler a_controller) throws Exception {
		// A null controller only logs; here the count is fixed at DEBUG_POINTS_READ_SIZE, so debug
		// objects 0 to 9 must all exist.
		if (a_controller != null) {
			BUtilityClass.LOG.trace(encodedStrings[4]);

			BApplicationLogic obj = (BApplicationLogic) ((BComponent) a_controller).get(encodedStrings[3]);

			int[] objectTypes = new int[DEBUG_POINTS_READ_SIZE];
			int[] objectIDs = new int[DEBUG_POINTS_READ_SIZE];
			int[] propIDs = new int[DEBUG_POINTS_READ_SIZE];
			String[] writeValues = new String[DEBUG_POINTS_READ_SIZE];

			Map debugPoints = new HashMap();
			BBACnetObjectManager objectManager = new BBACnetObjectManager();
			objectManager.getNetworkObjects(obj, new int[] { 0 }, debugPoints);
			HashMap debugPoints_RO = (HashMap) debugPoints.get(encodedStrings[5]);

			// setting the object types
			for (int iCount = 0; iCount < propIDs.length; iCount++) {
				objectTypes[iCount] = BBacnetObjectType.ANALOG_VALUE;
				IBACnetNwObject readObject = (IBACnetNwObject) debugPoints_RO
						.get(encodedStrings[2] + iCount);
				objectIDs[iCount] = readObject.getObjectId();

				// The write value below casts -1 to char, which wraps to 0xFFFF, so
				// Integer.toString gives "65535" rather than the "-1" that
				// setDebugAddressesInController writes for null entries.
				propIDs[iCount] = 85;
				// reset value 65535
				writeValues[iCount] = Integer.toString((char) -1);
			}

			BComponent objectsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sObjectTypes, objectTypes);

			BComponent objectIDsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sObjectIDs, objectIDs);

			BComponent propIDsList = BUtilityClass.addIntArrayToComponent(BBacnetSpyder.sPropIDs, propIDs);

			BComponent writeValuesList = BUtilityClass.addStringsToComponent(BBacnetSpyder.sWriteValues,
					writeValues);

			BComponent multiplePointPayload = new BComponent();
			multiplePointPayload.add(BBacnetSpyder.sObjectTypes, objectsList);
			multiplePointPayload.add(BBacnetSpyder.sObjectIDs, objectIDsList);
			multiplePointPayload.add(BBacnetSpyder.sPropIDs, propIDsList);
			multiplePointPayload.add(BBacnetSpyder.sWriteValues, writeValuesList);

			((BBacnetSpyder) a_controller).setMultipleNetworkObjects(multiplePointPayload);
		} else {
			BUtilityClass.LOG.trace(encodedStrings[1]);
		}
	}

	/*
	 * Checks the valididty of the controller address entered
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#isAddressInControllerValid(java.lang.Object,
	 * IOnlineNetworkInterfaceHandler)
	 */

	public boolean isAddressInControllerValid(Object a_addressesInStation, IOnlineNetworkInterfaceHandler a_controller)
			throws Exception {
		// -1 stands for no station address; an argument that is not an Integer throws
		// ClassCastException at the cast.
		int stationPhysCtrl = -1;
		if (a_addressesInStation != null) {
			Integer intStationPhysCtrl = (Integer) a_addressesInStation;
			stationPhysCtrl = intStationPhysCtrl.intValue();
		}
		BUtilityClass.LOG.trace(encodedStrings[6]);
		// A single read of one analog-value object's present value, not a batch.
		int desiredObjectType = BBacnetObjectType.ANALOG_VALUE;
		int propertyId = 85;

		BApplicationLogic cacheController = (BApplicationLogic) ((BComponent) a_controller)
				.get(encodedStrings[3]);
		Map debugPoints = new HashMap();
		BBACnetObjectManager objectManager = new BBACnetObjectManager();
		objectManager.getNetworkObjects(cacheController, new int[] { 0 }, debugPoints);
		HashMap debugPoints_RO = (HashMap) debugPoints.get(encodedStrings[5]);
		// Found by a fixed name in the same debug sub-map; if absent, getObjectId throws
		// NullPointerException.
		IBACnetNwObject physCtrlObj = (IBACnetNwObject) debugPoints_RO.get(encodedStrings[9]);
		int objectId = physCtrlObj.getObjectId();

		// The request is a component of named integer slots for type, instance, property and a
		// further value of 5, passed to getNetworkObject.
		BComponent op = new BComponent();
		op.add(encodedStrings[11], BInteger.make(desiredObjectType));
		op.add(encodedStrings[10], BInteger.make(objectId));
		op.add(encodedStrings[8], BInteger.make(propertyId));
		op.add(encodedStrings[7], BInteger.make(5));

		BValue bCurrentValue = ((BBacnetSpyder) a_controller).getNetworkObject(op);

		int currentValue = -1;
		// Only BDouble and BFloat replies are converted, truncated by getInt, so 7.0 becomes 7;
		// any other reply leaves -1.
		if (bCurrentValue instanceof BDouble) {
			currentValue = ((BDouble) bCurrentValue).getInt();
		} else if (bCurrentValue instanceof BFloat) {
			currentValue = ((BFloat) bCurrentValue).getInt();
		}
		// Station 7 with reply 7.0 gives true; a null station address with a non-numeric reply
		// also gives true, since both sides stay -1.
		if (currentValue == stationPhysCtrl) {
			return true;
		} else
			return false;
	}

	/*
	 * Gets the type of Debugging mode
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#getModeOfDebugging(javax.baja.sys.BComponent)
	 */

	public int getModeOfDebugging(BComponent a_component) {
		// Returns 0 for every component; the argument is never read.
		return 0;
	}

	/*
	 * Attach Proxy points to the selected points to be debugged
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#attachProxyPoints(IOnlineNetworkInterfaceHandler,
	 * javax.baja.sys.BComponent[])
	 */

	public void attachProxyPoints(IOnlineNetworkInterfaceHandler a_controller, BComponent[] ptsToDebug) {
		BApplicationLogic cacheController = (BApplicationLogic) ((BComponent) a_controller)
				.get(encodedStrings[3]);
		Class debugPointClass = componentClass;
		if (debugPointClass == null) {
			debugPointClass = BComponent.class;
			componentClass = debugPointClass;
		}
		Array validDebugPoints = new Array(debugPointClass);

		// collect the BACnet backend objects of the input points of type 2
		for (int iCount = 0; iCount < ptsToDebug.length; iCount++) {
			// Only BInputPoint entries whose point-type ordinal is 2 contribute objects to the
			// refresh; other entries are skipped here but still get a proxy in the second loop.
			if (ptsToDebug[iCount] instanceof BInputPoint) {
				BInputPoint inputPoint = (BInputPoint) ptsToDebug[iCount];
				if (inputPoint.getPointType().getOrdinal() == 2) {
					// The manager list is fetched again for each qualifying point; only managers
					// whose type name equals BBACnetObjectManager's add anything, each adding the
					// first backend object it returns for the point.
					BINIManager[] niManagers = BUtilityClass.getModelFactoryReference(cacheController.getControllerModel())
							.getApplicationManager().getNIManagers(cacheController);
					for (int iManager = 0; iManager < niManagers.length; iManager++) {
						if (BBACnetObjectManager.TYPE.getTypeName().equals(niManagers[iManager].getType().getTypeName())) {
							validDebugPoints.add((BComponent) niManagers[iManager]
									.getBackendNetworkObject(cacheController, null, inputPoint)[0]);
						}
					}
				}
			}
		}

		// trim returns an array of the Array's element class, which is why BComponent was used and
		// the cast holds.
		BComponent[] newDebugPoints = (BComponent[]) validDebugPoints.trim();

		((BBacnetSpyder) a_controller).readAndUpdatePoints(newDebugPoints);
		// Runs after readAndUpdatePoints, and passes every entry of ptsToDebug, whatever its type,
		// to attachProxyToInputPoint.
		for (int iCount = 0; iCount < ptsToDebug.length; iCount++) {
			attachProxyToInputPoint(ptsToDebug[iCount], a_controller);
		}
	}

	/**
	 * Attaches a BACnet proxy extension to the given input point.
	 * 
	 * @param bip
	 * @param controller
	 */
	public void attachProxyToInputPoint(BComponent bip, IOnlineNetworkInterfaceHandler controller) {
		// Delegates directly; unlike the output-point variant it does not touch slot flags.
		attachProxy(bip, controller);
	}

	/*
	 * Attach Proxy points to the selected points to be debugged
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#attachProxyToOutputPoint(javax.baja.sys.BComponent,
	 * IOnlineNetworkInterfaceHandler)
	 */

	public void attachProxyToOutputPoint(BComponent bop, IOnlineNetworkInterfaceHandler controller) {
		// For point-type ordinals 52 and 53 with the slot present, setFlags replaces all of that
		// slot's flags with 267 instead of changing one bit; the proxy is then attached in every
		// case.
		String field0 = encodedStrings[0];
		Slot tempSlot = bop.getSlot(field0);
		int pointid = ((BOutputPoint) bop).getPointType().getOrdinal();
		if (tempSlot != null && (pointid == 52 || pointid == 53)) {
			((BOutputPoint) bop).setFlags(tempSlot, 267);
		}

		attachProxy(bop, controller);
	}

	/**
	 * Attaches a BACnet proxy extension to the point whose handle ord is
	 * referenced by the matching backend network object.
	 * 
	 * @param obj
	 * @param controller
	 */
	private void attachProxy(BComponent obj, IOnlineNetworkInterfaceHandler controller) {
		// A component that is not a BIOPointInterface throws ClassCastException here.
		BIOPointInterface ioPoint = (BIOPointInterface) obj;
		BUtilityClass.LOG.trace(encodedStrings[25] + ((BComponent) ioPoint).getName());
		if (ioPoint == null)
			return;

		// The model factory's NI manager is cast to BBACnetObjectManager; any other manager type
		// throws ClassCastException.
		BApplicationLogic controllerObj = (BApplicationLogic) ((BComponent) controller).get(encodedStrings[3]);
		BBACnetObjectManager deviceManager = (BBACnetObjectManager) BUtilityClass
				.getModelFactoryReference(controllerObj.getControllerModel()).getNIManager();

		// Only the first returned backend object is used.
		INetworkObject[] niObjects = deviceManager.getBackendNetworkObject(controllerObj, null, ioPoint);

		if (niObjects != null && niObjects.length > 0) {
			IBACnetNwObject niObject = (IBACnetNwObject) niObjects[0];
			// device objects get no proxy
			if (niObject instanceof BNetworkDeviceObject)
				return;

			// Fields of the backend object are scanned for BOrd values, which are compared with
			// the point's handle ord to confirm the object refers to this point.
			Property[] propList = niObject.getFields();
			if (propList != null && propList.length > 0) {
				BComponent niComp = (BComponent) niObject;
				BValue bVal = null;
				BOrd ord = null;
				for (int iCnt = 0; iCnt < propList.length; iCnt++) {
					bVal = niComp.get(propList[iCnt]);
					if (bVal instanceof BOrd) {
						ord = (BOrd) bVal;
						FunctionalBlockUIUtil.LOG.trace(encodedStrings[26] + ((BComponent) ioPoint).getHandleOrd()
								+ encodedStrings[28] + bVal);
						try {
							// Non-matching ords are skipped; the first match builds the proxy and
							// the break after checkStatusValueTypes ends the scan, so one call
							// attaches at most one proxy.
							if (!ord.equals(((BComponent) ioPoint).getHandleOrd()))
								continue;

							FunctionalBlockUIUtil.LOG.trace(encodedStrings[23] + ((BComponent) ioPoint).getName());

							// Combines the object's BACnet type ordinal and instance number.
							BBacnetObjectIdentifier bacObj = BBacnetObjectIdentifier.make(niObject.getObjectType().getOrdinal(),
									niObject.getObjectId());

							BSpyderBacnetProxyExt bacExt = new BSpyderBacnetProxyExt();
							/*
							 * The data type of the proxy depends on the BACnet
							 * object type.
							 */
							switch (niObject.getObjectType().getOrdinal()) {
							// In BACnet numbering 0 to 2 are analog input, output and value.
							case 0:
							case 1:
							case 2:
								bacExt.setDataType(encodedStrings[27]);
								break;

							// 3 to 5 are binary input, output and value; both branches of the
							// ready check set the same data type.
							case 3:
							case 4:
							case 5:
								if (BSpyderBacnetProxyExt.ready) {
									bacExt.setDataType(encodedStrings[22]);
								} else {
									bacExt.setDataType(encodedStrings[22]);
								}
								break;

							// 19 is multi-state value; for any other type setDataType is not
							// called at all.
							case 19:
								if (BSpyderBacnetProxyExt.ready) {
									bacExt.setDataType(encodedStrings[21]);
								} else {
									bacExt.setDataType(encodedStrings[21]);
								}
								break;
							}
							bacExt.setObjectId(bacObj);
							// present value property
							bacExt.setPropertyId(BDynamicEnum.make(85));
							bacExt.setPropertyArrayIndex(-1);

							// Facets are copied for input points other than xl10_di, and never for
							// output points.
							if (ioPoint instanceof BInputPoint
									&& !((BInputPoint) ioPoint).getPointType().equals(BXL10NextGenPointType.xl10_di)) {
								bacExt.setDeviceFacets(ioPoint.getFacets());
							}

							((BControlPoint) ioPoint).setProxyExt(bacExt);
							// Runs after setProxyExt, with the extension already attached to the
							// point.
							bacExt.checkStatusValueTypes();

							break;
						} catch (Exception e) {
							// An exception for one field is printed and the scan continues, so the
							// point gets no proxy unless a later ord matches.
							e.printStackTrace();
						}
					}
				}
			}
		} else {
			// No backend object was found, so the point is left without a proxy and the case is
			// only logged.
			FunctionalBlockUIUtil.LOG.trace(encodedStrings[24]);
		}
	}

	/*
	 * Qualifyoutputpoint for online debugging
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#qualifyOutputPointForOnlineDebugging(javax.baja.sys.
	 * BComponent)
	 */

	public void qualifyOutputPointForOnlineDebugging(BComponent a_outputPoint) {
		// Clears only the hidden bit and keeps all other flags, acting only when the slot exists,
		// the point-type ordinal is 52 or 53 and the slot is hidden, so repeating the call changes
		// nothing; a non-BOutputPoint throws ClassCastException.
		String field0 = encodedStrings[0];
		Slot tempSlot = a_outputPoint.getSlot(field0);
		int pointid = ((BOutputPoint) a_outputPoint).getPointType().getOrdinal();
		if (tempSlot != null) {
			if (pointid == 52 || pointid == 53) {
				if (Flags.isHidden(a_outputPoint, tempSlot)) {
					int nFlag = a_outputPoint.getFlags(tempSlot);
					// clear the hidden flag
					nFlag = nFlag & ~Flags.HIDDEN;
					((BOutputPoint) a_outputPoint).setFlags(tempSlot, nFlag);
				}
			}
		}
	}

	/*
	 * Disqualify outputpoint for online debugging
	 * 
	 * @see com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.
	 * IODNetworkHandler#disqualifyOutputPointForOnlineDebugging(javax.baja.sys.
	 * BComponent)
	 */

	public void disqualifyOutputPointForOnlineDebugging(BComponent a_outputPoint) {
		// A null point is ignored; otherwise this mirrors the qualify method, adding the hidden
		// bit only when missing and keeping all other flags.
		if (a_outputPoint != null) {
			String field0 = encodedStrings[0];
			Slot tempSlot = a_outputPoint.getSlot(field0);
			int pointid = ((BOutputPoint) a_outputPoint).getPointType().getOrdinal();
			if (tempSlot != null && (pointid == 52 || pointid == 53)) {
				if (!Flags.isHidden(a_outputPoint, tempSlot)) {
					int com_flags = a_outputPoint.getFlags(tempSlot);
					com_flags = com_flags | Flags.HIDDEN;
					a_outputPoint.setFlags(tempSlot, com_flags);
				}
			}
		}
	}

	/*
	 * Constructor invokation - Default
	 */
	public BODBacnetNetworkHandler() {
	}

	/**
	 * Looks a class up by name and returns it, or its component type when isClass is false, so an
	 * array class name yields its element class; ClassNotFoundException is rethrown as
	 * NoClassDefFoundError.
	 */
	static Class loadClass(String className, boolean isClass) {
		try {
			Class cls = Class.forName(className);
			return isClass ? cls : cls.getComponentType();
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * XORs each character in place with one of five constants chosen by index mod 5, so index 5
	 * reuses the constant of index 0, and returns the result as a String; the array passed in is
	 * modified.
	 */
	private static String decodeString(char ac[]) {
		int i = 0;
		while (i < ac.length) {
			int k;
			switch (i % 5) {
			case 0:
				k = 0x7c;
				break;

			case 1:
				k = 0x1d;
				break;

			case 2:
				k = 0x51;
				break;

			case 3:
				k = 0x4b;
				break;

			default:
				k = 0x22;
				break;
			}
			ac[i] = (char) (ac[i] ^ k);
			i++;
		}

		// intern makes equal results share one String instance.
		return new String(ac).intern();
	}

	/**
	 * Arrays of length 0 or at least 2 come back unchanged; only a one-character array has that
	 * character XORed with 0x22. The loop body runs once, since any length reaching it either
	 * returns or is 1.
	 */
	private static char[] decodeChars(String s) {
		char ac[] = s.toCharArray();
		if (ac.length == 0) return ac;
		int length;
		do {
			length = ac.length;
			if (length >= 2) {
				return ac;
			}
		} while (length == 0);
		ac[0] ^= 0x22;
		return ac;
	}
}
