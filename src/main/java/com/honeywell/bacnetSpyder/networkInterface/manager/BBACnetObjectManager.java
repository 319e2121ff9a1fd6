/*
 * Keeps the BACnet network objects in an application's NI folder in step with the wiresheet points
 * they expose. Point events lead to createNetworkObject, relocateNetworkObject or
 * deleteNetworkObject. These events are niObjectStarted, ioCreated, ioModified, editNetworkObject,
 * niObjectStopped and ioRemoved. Point and object are cross-linked: the point holds an ord to the
 * object, and the object's field holds the point or an ord back to it. Each change raises flags
 * through handlePointChange and applyNetworkChangeFlags, recalculates memory when a device exists,
 * and trims links and references on the BACnet device. The static branchFlag and branchTools steer
 * loops and switch fall-through.
 */
package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnet.datasharing.BBacnetLearnJob;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.factory.BACnetAdvancedUIFactory;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkDeviceObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPtBean;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.ICovIncrement;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.INetworkInput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.INetworkThrottlingInterval;
import com.honeywell.bacnetSpyder.networkInterface.IPriorityArray;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.points.BBacnetBITerminal;
import com.honeywell.bacnetSpyder.points.BBacnetBOTerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMITerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMOTerminal;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.factory.IAdvancedUIFactory;
import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOClassficationEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOTypesEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTSPCalcFacetsConfigContainer;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTempSetPtCalcFacetsConfig;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTemperatureSetpointCalculator;
import com.honeywell.honeywellXL10NextGen.io.BBinaryInput;
import com.honeywell.honeywellXL10NextGen.io.BBinaryOutput;
import com.honeywell.honeywellXL10NextGen.io.BIOComponent;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.io.BModulatingOutput;
import com.honeywell.honeywellXL10NextGen.io.IIOInfoInterface;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIResourceManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Category;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Units;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.IBITerminal;
import com.honeywell.honeywellXL10NextGen.points.IBOTerminal;
import com.honeywell.honeywellXL10NextGen.points.IMITerminal;
import com.honeywell.honeywellXL10NextGen.points.IMOTerminal;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.sylk.fw.SylkUtility;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIField;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.util.BUniqueNameGenerator;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.SylkPin;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetObject;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetBinaryPv;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.driver.BDevice;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.naming.UnresolvedException;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Knob;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.NoSuchSlotException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.units.BUnit;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;
import javax.baja.util.Version;
import javax.baja.xml.XElem;

/**
 * Network interface manager for BACnet objects.
 * When a point gets linked to the network interface, niObjectStarted is called and a matching
 * network object is created or bound; when it gets unlinked, niObjectStopped removes the point's
 * field from the network object, or the network object itself when it was the last field.
 *
 * Network object manager of the BACnet network interface. This class is an implementation of the
 * BINIManager interface. It is used for getting network object names and network object types for source
 * and target ports, linking, and validation of BACnet exposed points.
 *
 * Manages BACnet network objects in an application's NI folder: conversions, folder export and
 * import, and keeping bindings and object references on a device in step with renamed or changed
 * objects.
 *
 * Manager for BACnet network objects backing wiresheet IO points: assigns object ids and names,
 * checks IO-to-network-object mappings, keeps UI cal offset objects in step with their analog
 * inputs, and collects fixed, mandatory and custom objects.
 *
 * BBACnetObjectManager is helper class to manage the UICalOffset specific operation.
 */
public class BBACnetObjectManager extends BObject implements BINIManager {
	/* ------------------------------------------------------------
	 * Type, Context, and Fields
	 * ------------------------------------------------------------ */
	public static final Type TYPE;

	/**
	 * lexicon for BBACnetObjectManager
	 */
	public static final Lexicon lx;

	/**
	 * Shared spyder units instance.
	 */
	SpyderUnits spyderUnits;

	/* cached class references, filled on first use */
	static Class idArrayClass;
	/**
	 * Cached BInteger.class, filled on first use by the methods that build BInteger error code
	 * Arrays, such as validateAndApplyPoint, createNetworkObjectBinding and attachNewUiCalOffset.
	 * Once set it is never cleared, so every later call reuses the same Class object.
	 */
	static Class integerClass;
	/**
	 * Cached INetworkObject.class. getBackendNetworkObject builds its result Array with this
	 * element type, so trim() yields an array that can be cast to INetworkObject[] without a
	 * ClassCastException.
	 */
	static Class networkObjectClass;
	// Lazily loaded element type of the error code arrays
	static Class errorCodeClass;
	/**
	 * Cached BOrd.class for the getChildren lookup in hasNetworkObjectChildren, filled on its
	 * first call.
	 */
	static Class childOrdClass;
	/**
	 * Cached BBacnetObjReference.class, shared by the three methods that edit object references on
	 * a device. getChildren therefore returns an array that can be cast to BBacnetObjReference[].
	 */
	static Class cachedClassF;
	/**
	 * Cached BUICalOffsetObject.class for the getChildren lookup in findUICalOffsetObjectName,
	 * filled on its first call.
	 */
	static Class uiCalOffsetObjectClass;

	/**
	 * Static switch read at many decision points. As a static int it starts at zero, and only
	 * handleSpecialBlocks changes it, adding one per call while BNetworkObject.toggleEnabled is
	 * set. At zero, loops stop at their first match and fall-through switch cases return early.
	 * Bound-checked while loops also test the bound before each element at zero. A non-zero value
	 * lets those steps continue. Because it is static, a change affects every instance of the
	 * manager.
	 */
	public static int branchFlag;
	/**
	 * Static switch that decides whether cases in applyNetworkChangeFlags, handlePointChange and
	 * the UI checks fall through into the following cases. It starts at zero and nothing here
	 * assigns it, so each case normally applies only its own flags.
	 */
	public static int branchTools;

    // Encoded string table, decoded once at class load
    private static final String[] strings = {fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")),
            fromXoredChars(toXoredChars("")), fromXoredChars(toXoredChars(""))};

	static {
		// Registers the class with the type system. TYPE's type name is also written as the owner
		// tag into the pending UI cal offset vector in niObjectStarted, and is passed to the
		// utility that records unprocessed setpoint points.
		TYPE = Sys.loadType(BBACnetObjectManager.class);
		// Reuses the device's lexicon, so message keys read in validate and checkComponentAddition
		// resolve against that module.
		lx = BBacnetSpyder.lx;
	}

	@Override
	public Type getType() {
		return TYPE;
	}

	/**
	 * Implementation for the NiObjectStarted
	 *
	 * @param value the point that got linked to the network interface
	 */
	public void niObjectStarted(BValue value) {
		// Only LocalizableRuntimeException is caught and printed. Other runtime exceptions
		// propagate to the caller, including a ClassCastException when the value or its parent has
		// an unexpected type.
		try {
			BIMacro clonedParent=null;
			BComplex parent2 = ((BComponent) value).getParent();

			// clonedParent is null here, so it is always taken from the point's parent, which must
			// be a BIMacro.
			if(clonedParent == null) {
				clonedParent = (BIMacro) ((BComplex) value).getParent();
			}
			// The root macro tells whether a device sits above the application and whether loading
			// is done. appLogic stays null when the root is another macro type, and the load check
			// below is then skipped.
			BIMacro rootItem = BUtilityClass.getRootMacroItem(clonedParent);
			BApplicationLogic appLogic = null;
			if (rootItem instanceof BApplicationLogic) {
				appLogic = (BApplicationLogic) rootItem;
			}
				
			// While the application logic is still loading, neither the logic nor the item counts
			// as loaded. Starting a point then must not create or bind network objects, so the
			// call ends here.
			if(appLogic != null && !appLogic.isLogicLoaded() && !appLogic.isLoaded()){
				return;
			}
			
			BIOPointInterface pointToLinked = (BIOPointInterface)value;
			boolean resetSelectionChanged = false;
			
			//Analog and binary points are started and stopped from the point manager itself
			if (! (BXL10NextGenPointType.xl10_ai == ((BIOPointInterface) value).getInternalTypeOfObject()
					|| BXL10NextGenPointType.xl10_di == ((BIOPointInterface) value).getInternalTypeOfObject()
					|| BXL10NextGenPointType.xl10_ao == ((BIOPointInterface) value).getInternalTypeOfObject()
					|| BXL10NextGenPointType.xl10_do == ((BIOPointInterface) value).getInternalTypeOfObject()))
			{
				// Started-flag status 4 marks a paste: the point only gets a unique slot name and
				// then goes on to the generic checks further down. Status 2, or status 1 on a
				// loaded item without a device, takes the next branch, because && binds tighter
				// than ||. Any other status skips both and also reaches the generic checks.
				if(4 == BUtilityClass.getStartedFlagStatus(clonedParent)){
					handlePastedValue(value, parent2,appLogic);
				}
				else if(2 == BUtilityClass.getStartedFlagStatus(clonedParent)
						||
						1 == BUtilityClass.getStartedFlagStatus(clonedParent)
						  && ((BILibItem) clonedParent).isLoaded()
							&& !BUtilityClass.deviceExists(clonedParent)
						)
				{

					// A point that already holds an NI folder ord or network facets is only
					// cleaned up. Other managers' interfaces are removed and BPointManager checks
					// its network object ord. The device is then flagged and the method returns
					// without creating anything.
					if (isLinkedToInterface((BComponent) value))
					{
						removeOtherInterfaces(clonedParent,pointToLinked);
						BPointManager.checkNwObjectOrdAndMakePointInvalid(pointToLinked);
						BPointManager.checkNwObjectOrdAndMakePointInvalid(pointToLinked);
						
						// The device sits directly above the root macro. Flags are raised only
						// when it is an ISpyderDevice.
						BComponent deviceLevel = (BComponent) ((BComponent) rootItem).getParent();
						
						if (deviceLevel != null && deviceLevel instanceof ISpyderDevice)
						{
							// nci points also mark the device's control NV RAM as changed, before
							// the general NI change flag and compile status 3 are set for the
							// application logic.
							if (pointToLinked.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci)
							{
								BUtilityClass.setDeviceControlNvRamFlag((ISpyderDevice) deviceLevel, true);
							}
							
							BUtilityClass.setDeviceNIChangeFlag((ISpyderDevice) deviceLevel, true);
							BUtilityClass.setApplicationLogicCompileStatus(deviceLevel, null,3,null);
						}
						return;
					}

					if(pointToLinked.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci)
					{
						// When the utility call returns true for this nci point, only the
						// interfaces of other NI managers are dropped and the method returns. No
						// object is created or bound here.
						if(BUtilityClass.createMapOfUnProcessedTempSetPointObjects(pointToLinked,rootItem,TYPE.getTypeName()))
						{
							removeOtherInterfaces(clonedParent,pointToLinked);
							return;
						}
						//Controller settings point attached to a calibration offset
						BInteger calOffsetVal =((BInputPoint)pointToLinked).isAttachedToUICalOffset();
						// The result records whether other interfaces were removed. Further down
						// it lets the point skip checkBindingAllowed.
						resetSelectionChanged = removeOtherInterfaces(clonedParent,pointToLinked);
						// calOffsetVal is null when the point is not tied to a UI cal offset
						// object. Zero or more is an offset address that gets queued, and -1 makes
						// the point invalid. Any other negative value, such as -2, falls out of
						// this block into the generic path below.
						if(calOffsetVal!=null)
						{
							int pointOffset = calOffsetVal.getInt();
							if(pointOffset >=0)
							{
								// Offsets are queued in the BVector slot strings[86] on the root
								// macro, created on demand. It holds one strings[92] entry with
								// this manager's type name. Each offset also gets an entry keyed
								// by the offset as text and holding the point's handle ord; offset
								// 3 is stored under the key "3". A key that already exists is left
								// unchanged.
								BVector uiFolderVector = (BVector) ((BComponent) rootItem)
										.get(strings[86]);

								if (uiFolderVector == null) {
									uiFolderVector = new BVector();
									((BComponent) rootItem).add(strings[86], uiFolderVector, 4);
								}
								if(uiFolderVector != null)
								{
									if(uiFolderVector.get(strings[92]) == null)
									{
										uiFolderVector.add(strings[92],
												BString.make(TYPE.getTypeName()));
									}
									if(uiFolderVector.get((pointOffset+"")) == null)
									{
										uiFolderVector.add(pointOffset+"",((BComponent) value).getHandleOrd());
										return;
									}
								}
								// Both the added and the already-present case return, so an offset
								// point never reaches the object creation below.
								return;
							}
							// -1 means there is no usable offset. The point is marked invalid for
							// this NI folder and nothing is created.
							if(pointOffset == -1)
							{
								pointToLinked.makePointInvalidForNetwork(IBacnetConstants.NI_FOLDER_STR);
								return;
							}
						}
					}
					else if (pointToLinked.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvi) {
						
						// For nvi points the time object check returns the name of the field in
						// the time object that holds this point, or null when the point is not
						// attached to one.
						String gotoTimePoint  = ((BInputPoint)pointToLinked).isAttachedToTimeObject();
						resetSelectionChanged = removeOtherInterfaces(clonedParent,pointToLinked);
						if(gotoTimePoint!=null)
						{
							BIApplication rootItemApplication = (BIApplication) rootItem;
							BComponent listOfNetworkObjects[] = null;
							// With a device, the list comes from getListOfNetworkObjects(null, 0);
							// without one, from the NI folder variant with mode 1. The time object
							// is then found by name strings[90], ignoring case.
							if(BUtilityClass.deviceExists(rootItem))
							{
								listOfNetworkObjects = rootItemApplication.getListOfNetworkObjects(null,0);
							}
							else
							{
								listOfNetworkObjects =rootItemApplication.getListOfNetworkObjects(null,1,IBacnetConstants.NI_FOLDER_STR);
							}
							
							BComponent gotoTimeObject = null;
							
							for(int i=0; listOfNetworkObjects != null && i<listOfNetworkObjects.length; i++)
							{
								if(listOfNetworkObjects[i].getName().equalsIgnoreCase(strings[90]))
								{
									gotoTimeObject = listOfNetworkObjects[i];
									break;
								}
							}
							
							// A missing time object is built from the model's fixed object XML.
							// Since strings[85] is passed as the type, createFixedNetworkObject
							// builds a device object for it.
							if(gotoTimeObject==null)
						    {
								gotoTimeObject = (BComponent) createFixedNetworkObject(strings[90],strings[85],rootItemApplication);
							}
							
							// Only a field that still holds an embedded point is linked. The point
							// gets an NI folder ord with suffix 0 and the embedded point's network
							// facets, and the field is replaced by the point's handle ord. A field
							// that already holds an ord is left as it is; the method returns in
							// both cases.
							BValue TimeSlotObject =  gotoTimeObject.get(gotoTimePoint);
							BComponent clonedInterface;
							if(TimeSlotObject instanceof BIOPointInterface)
							{
								clonedInterface=(BComponent)pointToLinked;
								clonedInterface.add(IBacnetConstants.NI_FOLDER_STR+0 , gotoTimeObject.getHandleOrd());
								clonedInterface.add(strings[1], getNetworkFacets((BIOPointInterface)TimeSlotObject));
								gotoTimeObject.set(gotoTimePoint,clonedInterface.getHandleOrd());
							}
							return;
						}
					} 
					else 
					{
						// Other point types only drop the interfaces of other NI managers; the
						// result again decides whether checkBindingAllowed is asked.
						resetSelectionChanged = removeOtherInterfaces(clonedParent,pointToLinked);
					}
				}
			}

			
			// Marker slots stop object creation. strings[84] and strings[87] are one-shot: they
			// are removed and the call ends, so the next start proceeds normally.
			// exposePointOnWiresheet adds strings[87] to points it builds from an existing object
			// field. strings[91], added there for temperature setpoint objects, is never removed
			// here and blocks creation on every start.
			if(((BComponent) value).get(strings[84])!=null)
			{
				((BComponent) value).remove(strings[84]);
				return;
			}
			if(((BComplex) pointToLinked).get(SlotPath.escape(strings[87]))!=null){
				((BComponent) pointToLinked).remove(SlotPath.escape(strings[87]));
				return;
			}
			if(((BComplex) pointToLinked).get(SlotPath.escape(strings[91])) != null){
				return;
			}
			// A cut and paste inside the same controller application keeps the existing object, so
			// nothing is created.
			if(BApplicationManager.isCutPasteOnSameControllerApplication((BComponent) value)!=null)
			{
				return;
			}
			// checkBindingAllowed is asked only when removeOtherInterfaces reported no change.
			// When it refuses, the point gets no network object.
			if(!resetSelectionChanged && !checkBindingAllowed(clonedParent,(BIOPointInterface) value))
			{
				BUtilityClass.LOG.trace(strings[89]);
				return;
			}

			//Point already bound: copy its network object into this application's NI folder
			if (isLinkedToInterface((BComponent) value))
			{
				// The point's first object ord is resolved against appLogic. Three cases remove
				// the point's interface ords and fall through to create a fresh object: a missing
				// slot, a failed resolve, or a target that is not a BACnet network object.
				BOrd boundOrd = (BOrd) ((BComponent) value).get(IBacnetConstants.ORD_BO + '0');
				BComponent boundObject;
				try {
					boundObject = (BComponent) boundOrd.resolve(appLogic).get();
				} catch (Exception e) {
					BUtilityClass.LOG.trace(strings[93]);
					removeInterfaceOrds((BComponent) value);
					boundObject = null;
				}
				if (boundObject != null && !(boundObject instanceof IBACnetNwObject))
				{
					BUtilityClass.LOG.trace(strings[88]);
					removeInterfaceOrds((BComponent) value);
					boundObject = null;
				}
				if (boundObject != null)
				{
					// An object the point is already bound to is copied, not shared. The copy gets
					// a unique name built from the point, its strings[5] field set to this point's
					// ord and a new object id. It is added to this application's NI folder, and
					// the point's ord is moved to it.
					IBACnetNwObject copiedObject = (IBACnetNwObject) boundObject.newCopy();
					String baseName = buildObjectNameForPoint(pointToLinked, copiedObject.getObjectType());
					String uniqueName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication) clonedParent,
							copiedObject.getObjectType(), baseName);
					copiedObject.setObjectName(uniqueName);
					BOrd pointOrd = ((BComponent) value).getHandleOrd();
					((BComponent) copiedObject).set(SlotPath.escape(strings[5]), pointOrd);
					Class arrayType = BBACnetObjectManager.idArrayClass;
					if (arrayType == null) {
						arrayType = BInteger.class;
						BBACnetObjectManager.idArrayClass = arrayType;
					}
					Array errors = new Array(arrayType);
					// A null requested id lets generateObjectId pick a free id for the object
					// type. Its error codes land in errors, which is not read afterwards.
					copiedObject.setObjectId(BacnetSpyderUtil.generateObjectId((BIApplication) parent2,
							copiedObject.getObjectType(), null, errors));
					// parent2 is the point's direct parent. The copy is added to that
					// application's folder and read back by name, so the stored instance's handle
					// ord is what the point receives.
					BINIFolder niFolder = ((BIApplication) parent2).getNIFolder(IBacnetConstants.NI_FOLDER_STR);
					niFolder.addObject(copiedObject, uniqueName);
					BOrd objectOrd = ((BComponent) niFolder.getObject(uniqueName)).getHandleOrd();
					((BComponent) value).set(IBacnetConstants.ORD_BO + '0', objectOrd);
					// Code 0 makes handlePointChange raise the new-point flags: lib item modified,
					// NI change, clear binding, and flag 4 for ordinals 2, 52 and 53.
					handlePointChange(rootItem, (BIOPointInterface) value, null, 0);
					return;
				}
			}

			//Create a new network object for the point
			BIOPointInterface unitPoint = null;
			// The point is passed to the configuration lookup only when it carries a unit facet or
			// a unit string. Otherwise the handler builds a configuration without it.
			if (!hasNoUnits(pointToLinked)) {
				unitPoint = pointToLinked;
			}
			BIOPointInterface objectConfiguration = getObjectConfiguration(clonedParent,
					pointToLinked.getInternalTypeOfObject(), unitPoint);
			// The configuration bean carries the BACnet object type as an int and serves as the
			// template for the new object's fields.
			BBacnetObjectType objectType = BBacnetObjectType.make(((BPointBean) objectConfiguration).getObjectType());
			// The default name is the type's short tag, an underscore and the point's slot name,
			// for example <tag>_Fan1.
			String objectName = getObjectTypeTag(objectType) + '_' + ((BComponent) value).getName();
			//shorten the name until it is accepted
			while (!validateObjectName(objectName, new Array())) {
				objectName = objectName.substring(0, objectName.length() - 2);
			}
			String uniqueName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication) clonedParent, objectType,
					objectName);
			((BPointBean) objectConfiguration).setObjectName(uniqueName);
			Class arrayType = BBACnetObjectManager.idArrayClass;
			if (arrayType == null) {
				arrayType = BInteger.class;
				BBACnetObjectManager.idArrayClass = arrayType;
			}
			Array errors = new Array(arrayType);
			// The id is generated in the point's application, so it does not clash with ids of
			// objects already there.
			int objectId = BacnetSpyderUtil.generateObjectId((BIApplication) clonedParent, objectType, null, errors);
			((BPointBean) objectConfiguration).setObjectId(objectId);
			// Clearing the list leaves only createNetworkObject's codes to decide whether the
			// point counts as added.
			errors.clear();
			// The object goes into the application found by walking up from the point, and the
			// point itself is the bound point.
			createNetworkObject((BIApplication) findEnclosingMacro((BComponent) value),
					new BIOPointInterface[]{objectConfiguration},
					new BIOPointInterface[]{(BIOPointInterface) value}, errors);
			// Any code in the list, error or warning, skips the new-point flags below.
			if (errors.size() > 0) {
				return;
			}
			handlePointChange(rootItem, (BIOPointInterface) value, null, 0);
		}	catch (LocalizableRuntimeException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Removes this point's links to other NI managers' interfaces and returns whether that counts
	 * as an unbinding. Without a device, a point that lacks the strings[1] network facets slot
	 * also counts as unbound. strings[1] is the key getNetworkFacets and setNetworkFacets use.
	 */
	private final boolean removeOtherInterfaces(BIMacro clonedParent, BIOPointInterface pointToLinked) {
		boolean logUnBinding = BUtilityClass.removeOtherInterfacesCompsIfRequired(clonedParent,pointToLinked,IBacnetConstants.NI_FOLDER_STR,strings[1]);
		if(!logUnBinding && !BUtilityClass.deviceExists(clonedParent))
		{
			logUnBinding = ((BComponent)pointToLinked).get(strings[1]) == null;
		}
		return logUnBinding;
	}
	
	private final boolean isLinkedToInterface(BComponent pointToLinked) {

		// Only dynamic BOrd properties whose names start with the NI folder prefix count here;
		// ords belonging to other managers do not.
		Property[] dynamicProperty = pointToLinked.getDynamicPropertiesArray();
		boolean nwFolderObjectExists = false;
		for (int i = 0; i < dynamicProperty.length; i++) {

			BValue value = pointToLinked.get(dynamicProperty[i]);

			if (value.getType().getTypeName().equals(BOrd.TYPE.getTypeName())
					&& dynamicProperty[i].getName().startsWith(IBacnetConstants.NI_FOLDER_STR)) {

				nwFolderObjectExists = true;
				break;
			}
		}
		// Without such an ord, the presence of network facets under strings[1] still counts as
		// linked.
		if(!nwFolderObjectExists)
		{
			boolean lintToInterface = false;
			if(pointToLinked.get(strings[1])!=null)
			{
				lintToInterface = true;
			}
			return lintToInterface;

		}
		return nwFolderObjectExists;

	}
	
	/**
	 * Returns true only when the unit facet strings[24] is missing or null and getUnitString()
	 * also returns null. A point with either source of units returns false.
	 */
	private final boolean hasNoUnits(BIOPointInterface pointToLinked) {

		boolean createKey = false;

		BUnit Unit = (BUnit) pointToLinked.getFacets().get(strings[24]);

		if (Unit == null || Unit.isNull()) {

			String sUnit = pointToLinked.getUnitString();
			if (sUnit == null) {
				createKey = true;
			}
		}

		return createKey;
	}
	
	private final void removeInterfaceOrds(BComponent pointToLinked) {
		BUtilityClass.removeCurrentInterfaceOrds(pointToLinked,IBacnetConstants.NI_FOLDER_STR);
	}

	/**
	 * Counts every dynamic BOrd property, whatever its name. A point with no ords but a real unit
	 * is refused and loses its other interfaces. A point with ords loses its other interfaces but
	 * is allowed. A point with neither is allowed untouched.
	 */
	private final boolean checkBindingAllowed(BIMacro clonedParent, BIOPointInterface pointToLinked){
		BComponent pointComponent = ((BComponent)pointToLinked);
		int ordCount = 0;
		Property[] dynamicProperties = pointComponent.getDynamicPropertiesArray();
		for(int i=0; i< dynamicProperties.length; i++)
		{
			if((pointComponent.get(dynamicProperties[i])).getType() == BOrd.TYPE)
			{
				ordCount++;
			}
		}
		if(ordCount == 0)
		{
			BUnit unit = (BUnit) pointToLinked.getFacets().get(strings[24]);
			if(unit != null && !unit.isNull())
			{
				removeOtherInterfaces(clonedParent,pointToLinked);
				return false;
			}
		}
		else if(ordCount > 0)
		{
			removeOtherInterfaces(clonedParent,pointToLinked);
		}
		return true;
	}

	/**
	 * When the application logic is not yet loaded, the pasted slot is renamed only if the device
	 * lacks the strings[141] slot; appLogic's parent must then be an ISpyderDevice. In every other
	 * case, including a null appLogic, the slot name is made unique.
	 */
	private final void handlePastedValue(BValue value, BComplex parent, BApplicationLogic appLogic) {
		if (appLogic != null && appLogic instanceof BApplicationLogic && !appLogic.isLoaded()) {
			ISpyderDevice device = (ISpyderDevice) appLogic.getParent();
			if (device != null && ((BComponent) device).get(strings[141]) == null) {
				makeSlotNameUnique(value, parent);
			}
			return;
		}
		makeSlotNameUnique(value, parent);
	}
	
	/**
	 * Handles a point leaving the network interface; only nci, nvi and nvo points are handled. The
	 * call is skipped for a point carrying the strings[105] or strings[113] marker. It is also
	 * skipped when the point's parent is not running, or when the point is part of a cut and paste
	 * in the same controller application.
	 */
	@SuppressWarnings("deprecation")
	public void niObjectStopped(BValue value){
		BIOPointInterface pointToLinked = (BIOPointInterface) value;
		BIMacro clonedParent = BUtilityClass.getRootMacroItem((BIMacro) ((BComponent) value).getParent());
		
		if (pointToLinked == null) {
			return;
		}
		if(!isNetworkPointType(pointToLinked.getInternalTypeOfObject()))
		{
			return;
		}
		
		BComponent pointObj = (BComponent)value;
		if(pointObj.get(strings[105])==null 
				&&
		   pointObj.get(strings[113])==null) {

			if(!((BComponent)pointObj.getParent()).isRunning())
			{
				return;
			}
			
			if(BApplicationManager.isCutPasteOnSameControllerApplication(pointObj)!=null)
			{
				return;
			}
			// Protected objects keep their field, and the point is replaced there by an unexposed
			// copy. Protected means a fixed setpoint name, a UI cal offset object or category
			// strings[17]. Other objects lose the device links and the point's field, and the
			// whole object goes when that was the last field.
			boolean isWritableNetworkObject = isProtectedObject(pointObj);
			try {
				BOrd[] listOfNwObjectsOrds = BUtilityClass.getCurrentInterfaceOrds(pointObj,IBacnetConstants.NI_FOLDER_STR);
				for(int j =0; j<listOfNwObjectsOrds.length; j++)
				{
					INetworkObject nwObject = (INetworkObject) listOfNwObjectsOrds[j].resolve(pointObj.getComponentSpace()).get();
					if(isWritableNetworkObject)
					{
						setUnexposedPointProperty(pointToLinked,clonedParent,nwObject);
					}
					else
					{
						boolean isDevice = false;
						// isDevice is true only when the root macro sits directly under an
						// ISpyderDevice. It gates both link deletion and memory recalculation.
						if(((BComponent) clonedParent).getParent() instanceof ISpyderDevice)
							isDevice = true;
						deleteDeviceLinks(clonedParent,nwObject,isDevice);
						removePointField(pointToLinked,clonedParent,nwObject,isDevice);
						// Code 1 raises the lib item, NI change and clear-binding flags, plus
						// ordinal flags for nci points.
						handlePointChange(clonedParent,pointToLinked,null,1);
					}
				}
			
			} catch (Exception e) {

				e.printStackTrace();

			}
			return;
		}
	}
	
	private final void removePointField(BIOPointInterface pointToLinked,BIMacro clonedParent,INetworkObject networkObject,boolean isDevice)
	{
		// The field list is read before removal, so a length of 1 means this point is the object's
		// only field.
		Property [] propertiesSet = networkObject.getFields();

		Property propertyToRemove = BPointManager.getFieldForPoint(networkObject,pointToLinked);
		try {
			if(propertyToRemove != null)
			{
				// When the point was the last field, the object itself goes. Memory is released
				// first when a device exists. Then the device's object references to it are
				// deleted, and the object is removed from its NI folder by name.
				if(propertiesSet.length == 1)
				{
					if(isDevice)
					{
						recalculateMemory((BComponent)networkObject,(BComponent)null,clonedParent,BLogicModifiedEnum.xl10_RemovalOfBlock,(BWidget)null,(Slot)null,(BComponent)null,(Slot)null);
					}
					BINIFolder folderToremove = (BINIFolder) ((BComponent)networkObject).getParent();
					try{
						BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) networkObject, (BComponent)((BComponent)BUtilityClass.getRootMacroItem(clonedParent)).getParent());
					} catch(RuntimeException ex){
						ex.printStackTrace();
					}
					folderToremove.removeObject(((BComponent) networkObject).getName());
					return;
				}
				// With more fields only the point's field is removed and the object stays.
				if(propertiesSet.length > 1)
				{
					((BComponent)networkObject).remove(propertyToRemove);
				}
					
			}
		} catch (Exception e) {
			// Failures are only traced, so a partly done removal is not rolled back.
			BUtilityClass.LOG.trace(strings[108],e);
		}
	}
	
	/**
	 * Only networkObject and parent are used. Every call reports xl10_RemovalOfBlock to the
	 * resource manager, whatever modificationValueEnum holds, and returns the manager's result.
	 */
	private final int recalculateMemory(BComponent networkObject, BComponent dataTimeObj,final BIMacro parent, BLogicModifiedEnum modificationValueEnum,BWidget widget,Slot previousSlot, BComponent oldPreviousSlotVal,Slot oldPreviousSlot){
		return BUtilityClass.getModelFactoryReference(parent.getControllerModel()).getNIResourceManager()
				.calculateAndSetMemory(networkObject,null,parent,BLogicModifiedEnum.xl10_RemovalOfBlock);
	}
	
	
	private final void deleteDeviceLinks(BIMacro parent , INetworkObject networkObject,boolean isDevice)
	{
		// Without a device there are no BACnet links to delete.
		if(!isDevice)
		{
			return;
		}
		// Code 2 raises the NI change, compile status and NI modified flags before links are
		// touched.
		applyNetworkChangeFlags(parent,2);
		String nwObjectIdentifier = ((BComponent) networkObject).getName();
		// parent is taken to be the root macro, whose parent is the device.
		BDevice deviceName =  (BDevice)((BComponent) parent).getParent();
		String objectType = getObjectTypeTag(((IBACnetNwObject)networkObject).getObjectType());
		// The -1 arguments make checkObjectForBindings compare object names extracted from link
		// and knob slot names, rather than a priority slot name.
		if(checkObjectForBindings(nwObjectIdentifier,
                                  objectType,
                                  deviceName,
                                  -1, -1))
		{
			try {
				// false as the last argument lets deleteDeviceLinksForNetworkObject act; it
				// deletes the links without re-adding back links.
				deleteDeviceLinksForNetworkObject(nwObjectIdentifier,objectType,
						deviceName,false);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	// Replaces the point held by the network object with an unexposed copy of it.
	private final void setUnexposedPointProperty(BIOPointInterface biopi, BIMacro macro, INetworkObject object) {
		// The field is located before anything changes, so the copy can be written back into the
		// same slot.
		Property property = findPointField(object, biopi);
		BIOPointInterface igobjectPoint = (BIOPointInterface) ((BValue) biopi).newCopy();
		// The copy is converted to unexposed, not the live point. The wiresheet point stays as it
		// is, while the object's field gets a detached duplicate that no longer links to other
		// interfaces.
		BPointManager.convertToUnexposedPoint(igobjectPoint, macro, strings[1]);
		removeOtherInterfaces(macro, igobjectPoint);
		((BComponent) object).set(property, ((BValue) igobjectPoint));
		// Code 6 marks the lib item modified.
		applyNetworkChangeFlags(macro, 6);
	}
	
	public void hideNetworkObjectPoint(BIOPointInterface biopi, BIMacro macro) {
		// A point that is itself a field of a network object has nothing to hide.
		if (((BComponent) biopi).getParent() instanceof BNetworkObject)
			return;
			INetworkObject[] backendNetworkObject = getBackendNetworkObject((BIApplication) macro, null,
					biopi);
			
		// Only the first backend object is changed, even when the point has several.
		if (backendNetworkObject == null || backendNetworkObject.length == 0)
			return;
				setUnexposedPointProperty(biopi, macro, backendNetworkObject[0]);
	}

	private final BFacets createInternalTypeFacets(BXL10NextGenPointType xl10_next_gen_point_type,
			BIOPointInterface biopointinterface, String s, String s1) {
		return BacnetSpyderUtil.createInternalDataTypeFacets(xl10_next_gen_point_type, biopointinterface, s, s1);
	}
	
	
	
	public INetworkObject createNetworkObject(BIApplication biapplication, BIOPointInterface[] abiopointinterface,
			BIOPointInterface[] abiopointinterface1, Array array) {
		return createNetworkObject(biapplication, abiopointinterface, abiopointinterface1, array, true);
	}

	/**
	 * Builds one network object from the configuration beans and binds it to the given points.
	 * Code 99 is appended and null returned in three cases: there are no beans, the point array
	 * length differs from the bean array, or no object can be built. The first bean supplies the
	 * point type and object id.
	 */
	public INetworkObject createNetworkObject(BIApplication biapplication, BIOPointInterface[] abiopointinterface,
			BIOPointInterface[] abiopointinterface1, Array array, boolean flag) {
		int i = 0;
		int j = 0;
		INetworkObject object = null;
		try {
			if ((abiopointinterface == null) || (abiopointinterface.length <= 0)
					|| ((abiopointinterface1 != null) && (abiopointinterface.length != abiopointinterface1.length))) {
				array.add(BInteger.make(99));
				return null;
			}

			BXL10NextGenPointType xl10_next_gen_point_type = abiopointinterface[0].getInternalTypeOfObject();
			int objectId = ((BPointBean) abiopointinterface[0]).getObjectId();
			object = createNetworkObjectForPoint(biapplication, abiopointinterface[0], xl10_next_gen_point_type);
			if (null == object) {
				array.add(BInteger.make(99));
				return null;
			}
			// mapObjectToPoint copies the beans and points into the object's fields and returns
			// the object name; it may append codes of its own to array.
			String ni_obj_name_str = ((IBACnetNwObject) object).mapObjectToPoint(biapplication, abiopointinterface,
					abiopointinterface1, array);
			((IBACnetNwObject) object).setObjectName(ni_obj_name_str);
			((IBACnetNwObject) object).setObjectId(objectId);

			// With flag false the object is returned without being added to a folder and without
			// memory or flag updates.
			if (!flag)
				return object;

			// Memory is recalculated only when a device exists and the started-flag status is not
			// 2. A non-zero result is appended as a code after any mapping codes.
			if (2 != BUtilityClass.getStartedFlagStatus(biapplication)
					&& BUtilityClass.deviceExists(biapplication)) {
				i = BUtilityClass.getModelFactoryReference(biapplication.getControllerModel())
						.getNIResourceManager().calculateAndSetMemory((BComponent) object,
						null, biapplication,
						BLogicModifiedEnum.xl10_AdditionOfBlock);
			}

			// The instance read back from the folder after addObject is the one referenced and
			// returned, not the local object.
			BINIFolder biniFolder = biapplication.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
			biniFolder.addObject(object, ni_obj_name_str);
			INetworkObject ninetworkobject1 = biniFolder.getObject(ni_obj_name_str);
			// Each bound point gets an ord slot named ORD_BO plus 0 holding the new object's
			// handle ord.
			setOrdReferences(abiopointinterface, abiopointinterface1,
					((BComponent) biniFolder.getObject(ni_obj_name_str)).getHandleOrd());
			((IBACnetNwObject) ninetworkobject1).setBObjectModified(true);
			// Code 2 raises the clear-binding and compile dirty flags. resolveFirstFieldPoint then
			// raises flag 4 when the first field's point has ordinal 2, 52 or 53.
			handlePointChange((BIMacro) biapplication, null, null, 2);
			resolveFirstFieldPoint(biapplication, ninetworkobject1);
			// j stays 0, so only a non-zero memory result is appended here.
			if (j != 0)
				array.add(BInteger.make(j));
			if (i != 0)
				array.add(BInteger.make(i));
			return ninetworkobject1;
		} catch (Exception exception) {
			exception.printStackTrace();
			// On an exception, 99 is appended only if no earlier code is present, so the first
			// recorded code keeps first place.
			if (array.size() == 0)
				array.add(BInteger.make(99));
		}
		return null;
	}
	
	
	/**
	 * The first field holds either an embedded point or an ord to one. An ord is resolved in the
	 * application's component space before the point's ordinal is checked.
	 */
	private final void resolveFirstFieldPoint(BIApplication biapplication, INetworkObject ninetworkobject) {
		Property aproperty[] = ninetworkobject.getFields();
		if (aproperty == null || aproperty.length == 0)
			return;
		BIOPointInterface biopointinterface = null;
		BValue bvalue = ((BComponent) ninetworkobject).get(aproperty[0]);
		if (bvalue.getType().is(BOrd.TYPE))
			biopointinterface = (BIOPointInterface) ((BOrd) bvalue)
					.resolve(((BComponent) biapplication).getComponentSpace()).get();
		else
			biopointinterface = (BIOPointInterface) bvalue;
		applyOrdinalFlags(biapplication, biopointinterface);
	}
	
	/**
	 * Writes the object's handle ord into the slot ORD_BO plus 0 of each bound point, skipping
	 * null entries. A missing slot is added; with branchFlag non-zero it is then also set to the
	 * same ord. Any failure is rethrown as a LocalizableRuntimeException with key strings[156].
	 */
	private final void setOrdReferences(BIOPointInterface abiopointinterface[], BIOPointInterface abiopointinterface1[],
			BOrd bord) {
		BIOPointInterface biopointinterface = null;
		int i = branchFlag;
		int j = 0;
		try {
			for (; j < abiopointinterface.length; j++) {
				// The loop runs over the bean array's length and indexes the point array with it,
				// so both must be the same length; createNetworkObject checks this before calling.
				if (abiopointinterface1 == null || abiopointinterface1[j] == null)
					continue;
				biopointinterface = abiopointinterface1[j];
				if (biopointinterface != null) {
					String s = (new StringBuffer()).append(IBacnetConstants.ORD_BO).append('0').toString();
					if (((BComponent) biopointinterface).get(s) == null) {
						((BComponent) biopointinterface).add(s, bord);
						if (i == 0)
							continue;
					}
					((BComponent) biopointinterface).set(s, bord);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			throw new LocalizableRuntimeException(strings[156], exception.toString());
		}
	}

	//	Delete the device links for network object whose name is provided as parameter
	public void deleteDeviceLinksForNetworkObject(String s, String s1, BDevice bdevice, boolean flag) {
		// With flag true nothing is deleted.
		if (flag)
			return;
		
		deleteDeviceBacnetLinksForNwObj(s, s1, (BBacnetDevice) bdevice, false);
		return;
	}

	/**
	 * Returns the flag it was given, whatever the utility did.
	 */
	public boolean editFBInputSlot(BIOPointInterface biopointinterface, String s, String s1, boolean flag) {
		BUtilityClass.editFBInputSlot(biopointinterface, s, s1, flag);
		return flag;
	}

	/**
	 * Applies an edit to a point's network object. xl10_next_gen_point_type is the requested type,
	 * while the switch below runs on the point's current type. Returns the first code from the
	 * helpers, 0 for success, or 6 when no bean can be obtained.
	 */
	public int editNetworkObject(BIOPointInterface biopointinterface, BComponent bcomponent,
			BXL10NextGenPointType xl10_next_gen_point_type, boolean flag) {
		BIMacro bimacro = findEnclosingMacro((BComponent) biopointinterface);
		BXL10NextGenPointType xl10_next_gen_point_type1 = biopointinterface.getInternalTypeOfObject();
		BIOPointInterface biop = getObjectConfiguration(bimacro,
				biopointinterface.getInternalTypeOfObject(), biopointinterface);
		
		INetworkObject ninetworkobject = null;
		BIOPointInterface biopointinterface1 = null;
		// A copy of the current backend object is taken before any change, so updateDeviceLinks
		// can compare old and new settings. For current ordinal 0 no copy is taken.
		if (xl10_next_gen_point_type1.getOrdinal() != 0) {
			INetworkObject[] backendNetworkObject = getBackendNetworkObject((BIApplication) bimacro, null, biopointinterface);
			if(backendNetworkObject != null && backendNetworkObject.length > 0 && backendNetworkObject[0] != null){
				ninetworkobject = (INetworkObject) ((BComponent)backendNetworkObject[0]).newCopy();
			}
		}
		Array array = new Array();
		try {
			// The actual bean holds the edited configuration. Without it nothing changes and 6 is
			// returned.
			BComponent actualBean = BacnetSpyderUtil
					.getNetworkObjectConfigBeanHandler().getActualBean(bimacro,
							biopointinterface, bcomponent);
			if (actualBean == null)
				return 6;
			biopointinterface1 = (BIOPointInterface) actualBean;
			// The switch uses the point's current ordinal. 0, 1 and 2 go to the three apply paths,
			// and 3 and 4 to ioModified, which returns at once. 51 goes to processInvalidPoint and
			// 52 or 53 to processPointChange. Any other ordinal changes nothing.
			switch (xl10_next_gen_point_type1.getOrdinal()) {
			case 0:
				validateAndApplyPoint(biopointinterface, biopointinterface1, flag);
				break;

			case 1:
				applyPointByTypeDirect(biopointinterface, biopointinterface1, xl10_next_gen_point_type, array, flag);
				break;

			case 2:
				applyPointByType(biopointinterface, biopointinterface1, xl10_next_gen_point_type, array, flag);
				break;

			case 3:
			case 4:
				biop = getObjectConfiguration(bimacro, null, biopointinterface);
				ioModified(biopointinterface, biop, biopointinterface1, bimacro, null);
				return 0;

			case 51:
				this.processInvalidPoint(biopointinterface, biopointinterface1, xl10_next_gen_point_type, array, flag);
				break;

			case 52:
			case 53:
				processPointChange(biopointinterface, biopointinterface1, xl10_next_gen_point_type,array);
				// When the requested type is 52 or 53, the first code is returned directly and
				// device links are left alone. Otherwise the code below still runs.
				if (xl10_next_gen_point_type.getOrdinal() == 52 || xl10_next_gen_point_type.getOrdinal() == 53) {
					if(array.size() > 0) {
						return ((BInteger) array.get(0)).getInt();
					} else {
						return 0;
					}
					
				}
				break;
			default:
				break;
			}
			// An empty list gets a 0, so the reads below always find a code.
			if(array.size() == 0 ) {
				array.add(BInteger.make(0));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Device links are reconciled only when the first code is zero or negative.
		if(((BInteger) array.get(0)).getInt() <=0 ){
			updateDeviceLinks(biopointinterface, bimacro, biop, ninetworkobject, biopointinterface1);
		}
		return ((BInteger) array.get(0)).getInt();

	}

	

	private final void updateDeviceLinks(BIOPointInterface biopointinterface, BIMacro bimacro, BIOPointInterface biop,
			INetworkObject ninetworkobject, BIOPointInterface biopointinterface1) {
		try {
			// Without the copy taken before the edit there is nothing to compare against.
			if (ninetworkobject == null)
				return;
			INetworkObject newNetworkObject = null;
			BIOPointInterface newBiopi = biopointinterface1;
			// A fresh copy of the edited object is taken unless the new bean's ordinal is 0. In
			// that case newNetworkObject stays null and the branches below treat the object as
			// removed.
			if (newBiopi.getInternalTypeOfObject().getOrdinal() != 0) {
				INetworkObject[] backendNetworkObject = getBackendNetworkObject((BIApplication) bimacro, null, biopointinterface);
				if(backendNetworkObject != null && backendNetworkObject.length > 0 && backendNetworkObject[0] != null){
					newNetworkObject = (INetworkObject) ((BComponent)backendNetworkObject[0]).newCopy();
				}
			}
			BComplex bcomplex = ((BComponent) BUtilityClass.getRootMacroItem(bimacro)).getParent();
			// Links and references exist only on a BBacnetDevice directly above the root macro.
			if (bcomplex == null || !(bcomplex instanceof BBacnetDevice))
				return;
			BBacnetLinkManagerUtil bbacnetlinkmanagerutil = LinkUtil.getLinkManager((BBacnetDevice) bcomplex);
			if (biopointinterface1 == null || biop == null || ninetworkobject == null)
				return;
			boolean objectIdChanged = false;
			boolean proposedTypeChanged = false;
			boolean unitChanged = false;
			boolean failDetectOrGpuChanged = false;
			boolean nameChanged = false;
			boolean linksDeleted = false;
			
			BPointBean biopointbean = (BPointBean) biop;
			BPointBean biopointbean1 = (BPointBean) biopointinterface1;
			// Object type and id are compared through the combined BACnet object identifier. A
			// change to either one alone sets objectIdChanged.
			if (BBacnetObjectIdentifier.make(biopointbean.getObjectType(), biopointbean.getObjectId()).getId()!= BBacnetObjectIdentifier
					.make(biopointbean1.getObjectType(), biopointbean1.getObjectId()).getId())
				objectIdChanged = true;
			if (biopointbean.getProposedObjectType() != biopointbean1.getProposedObjectType())
				proposedTypeChanged = true;
			if (!biopointbean.getInternalUnitName().equalsIgnoreCase(biopointbean1.getInternalUnitName()))
				unitChanged = true;
			if (!biopointbean.getObjectName().equalsIgnoreCase(biopointbean1.getObjectName()))
				nameChanged = true;
			// Fail-detect and GPU refresh settings are compared only when both the old copy and
			// the new backend object implement the interface. Otherwise failDetectOrGpuChanged keeps whatever it
			// already held.
			if (ninetworkobject instanceof IFailDetect && newNetworkObject instanceof IFailDetect) {
				if (((IFailDetect) ninetworkobject).getBFailDetect() != ((IFailDetect) newNetworkObject).getBFailDetect())
					failDetectOrGpuChanged = true;
				if (((IFailDetect) ninetworkobject).getFailDetectTime() != (((IFailDetect) newNetworkObject))
						.getFailDetectTime())
					failDetectOrGpuChanged = true;
			}
			if (ninetworkobject instanceof IGpuRefresh && newNetworkObject instanceof IGpuRefresh) {
				if (((IGpuRefresh) ninetworkobject).getBGPURefresh() != ((IGpuRefresh) newNetworkObject)
						.getBGPURefresh())
					failDetectOrGpuChanged = true;
				if (((IGpuRefresh) ninetworkobject).getGpuRefreshTime() != ((IGpuRefresh) newNetworkObject)
						.getGpuRefreshTime())
					failDetectOrGpuChanged = true;
			}
			// Links are touched only when the old object had bindings on the device. A removed
			// object loses its links and references, and the method ends there.
			if (checkNwObjForBindings(((IBACnetNwObject) ninetworkobject).getObjectName(),((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, -1, -1)) {
				if (newNetworkObject == null) {
					deleteDeviceBacnetLinksForNwObj(((IBACnetNwObject) ninetworkobject).getObjectName(),
							((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, objectIdChanged);
					BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex);

					return;
				}
				// A change to object identifier, proposed type, unit or name invalidates existing
				// links, so they are deleted. linksDeleted records this so the setpoint branch below does
				// not delete them a second time.
				if (objectIdChanged || proposedTypeChanged || unitChanged || nameChanged) {
					deleteDeviceBacnetLinksForNwObj(((IBACnetNwObject) ninetworkobject).getObjectName(),
							((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, objectIdChanged);
					linksDeleted = true;
				}
				// A fail-detect or GPU refresh change keeps the links, but their status is changed
				// through the link manager with false.
				if (failDetectOrGpuChanged && bbacnetlinkmanagerutil != null)
					bbacnetlinkmanagerutil.changeLinkStatusOnDevice((BBacnetDevice) bcomplex,
							((IBACnetNwObject) ninetworkobject).getObjectName(), false);
				// Setpoint objects lose their links even without the changes above, unless those
				// changes already deleted them.
				if ((newNetworkObject instanceof INetworkSetPoint) && !linksDeleted) {
					deleteDeviceBacnetLinksForNwObj(((IBACnetNwObject) ninetworkobject).getObjectName(),
							((IBACnetNwObject) ninetworkobject).getObjectType().getTag(), (BBacnetDevice) bcomplex, objectIdChanged);
				}
			} else if (newNetworkObject == null)
				BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex);

			// newNetworkObject is non-null here only if the backend lookup succeeded. The flag
			// checks above were computed against it, but this call dereferences it without a null
			// check.
			if (objectIdChanged)
				editObjectIDOfObjReferenceOnDevice((IBACnetNwObject) newNetworkObject,
						((IBACnetNwObject) newNetworkObject).getObjectId(), (BBacnetDevice) bcomplex);
			if (failDetectOrGpuChanged)
				editFDGPUOfObjReferenceOnDevice((IBACnetNwObject) newNetworkObject, (BBacnetDevice) bcomplex);
			// References that depend on type, unit or name are dropped; an id change alone only
			// edits the references above.
			if (proposedTypeChanged || unitChanged || nameChanged)
				BacnetBindableUtil.deleteObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex);
			// References are retyped by the new object's kind: code 2 for setpoint objects, 0 for
			// network inputs. Other kinds are left unchanged.
			if (newNetworkObject instanceof INetworkSetPoint)
				BacnetBindableUtil.editObjTypeOfObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex, 2); 
			else if (newNetworkObject instanceof INetworkInput)
				BacnetBindableUtil.editObjTypeOfObjectReferences((IBACnetNwObject) ninetworkobject, (BBacnetDevice) bcomplex, 0);
		} catch (RuntimeException runtimeexception) {
			// Runtime failures are traced and the remaining steps are skipped.
			BUtilityClass.LOG.trace(strings[70], runtimeexception);
		}
	}

	/**
	 * Returns true except on the 51 path, where replaceNetworkObject's result is returned. For 52
	 * and 53 the point is reworked through ioModified, with its current configuration as the
	 * previous one.
	 */
	private final boolean processPointChange(BIOPointInterface biopointinterface, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type, Array transactionArray) {
		boolean flag = true;
		switch (xl10_next_gen_point_type.getOrdinal()) {
		default:
			break;
		case 52:
		case 53:
			BIMacro bimacro = findEnclosingMacro((BComponent) biopointinterface);
			ioModified(biopointinterface, getObjectConfiguration(bimacro, null, biopointinterface),
					newBiopi, bimacro, null);
			break;
		case 51:
			flag = replaceNetworkObject(biopointinterface, newBiopi, transactionArray);
			break;
		}

		return flag;
	}

	/**
	 * An invalid point gets a fresh object id and name, and a new object is built from the edited
	 * bean. A valid point goes to dispatchPointType only when applyBackendFacets returns 1.
	 */
	private final void processInvalidPoint(BIOPointInterface biopointinterface, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type, Array array, boolean flag) {
		if (biopointinterface.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
			assignObjectIdAndName(biopointinterface, newBiopi);
			BIApplication biapplication = (BIApplication)findEnclosingMacro((BComponent)biopointinterface);
			createNetworkObject(biapplication, new BIOPointInterface[]{
															newBiopi
														}, new BIOPointInterface[]{
															biopointinterface
														}, array);
			return;
		}
		if(applyBackendFacets(biopointinterface,newBiopi, array) == 1) {
			dispatchPointType(biopointinterface,
									  newBiopi,
									  xl10_next_gen_point_type,
									  array, flag);
		}
	}

	/**
	 * Used for current ordinal 2. An invalid point gets a fresh id and name and is rebuilt by the
	 * requested type. nvi and nci go through createNetworkObjectBinding and constants through
	 * applyPointConversion. A valid point reaches dispatchByObjectType only when
	 * applyBackendFacets returns 1.
	 */
	private final boolean applyPointByType(BIOPointInterface oldBiopi, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type,Array array, boolean flag) {
		boolean flag1 = true;
		try {
			if (oldBiopi.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
				assignObjectIdAndName(oldBiopi, newBiopi);
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nvi) {
					flag1 = createNetworkObjectBinding(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nci) {
					flag1 = bindNetworkObjectDirect(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_constant) {
					flag1 = applyPointConversion(oldBiopi, newBiopi, array, flag);
				}
				return flag1;
			}
			if(applyBackendFacets(oldBiopi,newBiopi, array) == 1) {
				flag1 = dispatchByObjectType(oldBiopi, newBiopi, flag);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			flag1 = false;
		}

		return flag1;
	}

	/**
	 * Same steps as applyPointByType, used for current ordinal 1. A valid point goes to
	 * dispatchPointByType instead, which handles requested ordinals 1 and 2 the other way round
	 * from dispatchByObjectType.
	 */
	private final boolean applyPointByTypeDirect(BIOPointInterface oldBiopi, BIOPointInterface newBiopi, BXL10NextGenPointType xl10_next_gen_point_type,Array array, boolean flag) {
		boolean flag1 = true;
		try {	
			if (oldBiopi.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
				assignObjectIdAndName(oldBiopi, newBiopi);
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nvi) {
					flag1 = createNetworkObjectBinding(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_nci) {
					flag1 = bindNetworkObjectDirect(oldBiopi, newBiopi, flag);
				}
				if (xl10_next_gen_point_type == BXL10NextGenPointType.xl10_constant) {
					flag1 = applyPointConversion(oldBiopi, newBiopi, array, flag);
				}
				return flag1;
			}
			if(applyBackendFacets(oldBiopi,newBiopi, array) == 1) {
				flag1 = dispatchPointByType(oldBiopi, newBiopi, flag);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			flag1 = false;
		}

		return flag1;
	}
	
	
	// Returns 1 when the backend object's category needs no facet update here, else 0.
	private final int applyBackendFacets(BIOPointInterface oldBiopi, BIOPointInterface newBiopi, Array array) {
		BIApplication biapplication;
		biapplication = (BIApplication) findEnclosingMacro((BComponent) oldBiopi);
		INetworkObject[] backendNetworkObject = getBackendNetworkObject(biapplication, null,
				oldBiopi);
		// A null or empty lookup reports code 78.
		if(backendNetworkObject == null || backendNetworkObject.length == 0) {
			array.add(BInteger.make(78));
                return 0;
		}
		
		// Category strings[17] gets its facets rebuilt from the edited bean's unit and value, as
		// internal and as network facets; category strings[79] is left alone. Both return 0, so
		// the caller skips the type dispatch. Any other category returns 1.
		String s = backendNetworkObject[0].getObjectCategory();
		boolean flag2 = s.equals(strings[17]);
		boolean flag3 = s.equals(strings[79]);

		if (flag2 || flag3) {
			if(flag2) {
				BFacets bfacets = createInternalTypeFacets(oldBiopi.getInternalTypeOfObject(), newBiopi, ((BPointBean) newBiopi).getInternalUnitName(), ((BPointBean) newBiopi).getPointValue());
				oldBiopi.setInternalFacets(bfacets);
				setNetworkFacets(oldBiopi, BacnetSpyderUtil.createNetworkFacets(oldBiopi.getInternalTypeOfObject(),
						newBiopi, ((BPointBean) newBiopi).getInternalUnitName(), ((BPointBean) newBiopi).getPointValue(), bfacets));
			}
			return 0;
		}
		return 1;
	}
	
	/**
	 * nci, nvi and nvo are the point types that stop, removal and disable checks treat as exposed
	 * to the NI folder.
	 */
	private final boolean isNetworkPointType(BXL10NextGenPointType bxl10nextgenpointtype) {
		if (bxl10nextgenpointtype == BXL10NextGenPointType.xl10_nci
				|| bxl10nextgenpointtype == BXL10NextGenPointType.xl10_nvi
				|| bxl10nextgenpointtype == BXL10NextGenPointType.xl10_nvo)
			return true;
		else
			return false;
	}

	/**
	 * Ordinals 3, 4, 52 and 53 get a physical point object. getBacnetObjectType maps them to
	 * analog input, binary input, analog output and binary output.
	 */
	private final boolean isIndexedPointType(BXL10NextGenPointType bxl10nextgenpointtype) {
		boolean flag = false;
		switch (bxl10nextgenpointtype.getOrdinal()) {
		case 3:
		case 4:
		case 52:
		case 53:
			flag = true;
			break;
		}
		return flag;
	}

    /**
     * Creates a wiresheet point for field config_id of the network object at ord and binds the
     * two. A null argument, an unresolved object or any exception returns false.
     */
    public boolean exposePointOnWiresheet(BOrd ord, String config_id, String slotName, BIApplication libItem)
    {
      if ((ord == null) || (config_id == null) || (slotName == null) || (libItem == null))
      {
        return false;
      }
      INetworkObject foldNObj = (INetworkObject)ord.resolve(((BComponent)libItem).getComponentSpace()).get();
      if (foldNObj != null) {
        try
        {
        // The field must hold an embedded point. Its type, facets and network facets seed the new
        // point made by the model factory.
        BIOPointInterface fieldPoint = ((BIOPointInterface)((BComplex)foldNObj).get(((BComponent)foldNObj).getProperty(config_id)));
      
        BIOPointInterface newPoint = BUtilityClass.getModelFactoryReference(libItem.getControllerModel()).createPoint(fieldPoint.getInternalTypeOfObject());
        newPoint.setInternalFacets(fieldPoint.getFacets());
        
        BFacets otherNtwkObjectFacets = fieldPoint.getNetworkFacets(strings[1]);
        newPoint.setNetworkFacets(strings[1], otherNtwkObjectFacets);
        
        // The new point gets one ord, ORD_BO plus 0, to the object; addOrdProperties first clears
        // any ords it had.
        addOrdProperties(newPoint, new BOrd[] { ord });
        
          // Marker slots stop niObjectStarted from creating another object for this point.
          // Temperature setpoint objects get the lasting strings[91] marker, plus strings[87] only
          // when branchFlag is non-zero. Other objects get the one-shot strings[87].
          if (BacnetSpyderUtil.isNwObjNameForTempSetPt(((BComponent)foldNObj).getName())) {
            ((BComponent)newPoint).add(SlotPath.escape(strings[91]), new BStatusNumeric());
            if (branchFlag != 0) {
              ((BComponent)newPoint).add(SlotPath.escape(strings[87]), new BStatusNumeric());
            }
          }
          else ((BComponent)newPoint).add(SlotPath.escape(strings[87]), new BStatusNumeric());
        
        ((BComponent)libItem).add(SlotPath.escape(slotName), (BValue)newPoint);
        
        // The point is read back from the lib item, so the handle of the stored instance is used
        // below.
        BIOPointInterface mountedPoint = (BIOPointInterface)((BComponent)libItem).get(SlotPath.escape(slotName));
        BOrd newOrd = ((BComponent)mountedPoint).getHandleOrd();
        
        Property configProperty = ((BComplex)foldNObj).getProperty(config_id);

        // The object's field is switched from the embedded point to the ord of the new wiresheet
        // point.
        if (newOrd != null) {
          ((BComplex)foldNObj).set(configProperty, newOrd);
        }
        
        libItem.getApplicationManager().handleExposingOfSpecialBackendObjects(mountedPoint, libItem, getType().getTypeName());
        }
        catch (Exception e) {
          e.printStackTrace();
          return false;
        }
      }
      else
      {
        return false;
      }
      return true;
    }
    

    /**
     * Removes every dynamic BOrd property of the point, then adds ORD_BO plus each index, so two
     * ords become slots ending in 0 and 1. Slots that already exist are not overwritten.
     */
    private final void addOrdProperties(BIOPointInterface newPoint, BOrd[] ordArray)
    {
      int loopFlag = branchFlag;
      Property[] networkFacetSlotsArray;
      if (ordArray != null)
      {
        networkFacetSlotsArray = ((BComplex)newPoint).getDynamicPropertiesArray();
        int i = 0;
        // With branchFlag at zero, loopFlag starts at 1, so the bound is checked before each
        // element. The loop alternates between a bound check and one removal step.
        if (loopFlag != 0) {
          loopFlag = 0;
        } else {
          loopFlag = 1;
        }
        for (;;) { if (loopFlag != 0)
          {
            if (i >= networkFacetSlotsArray.length) {
              break;
            }
            loopFlag = 0;
          }
          else
          {
            if (((BComplex)newPoint).get(networkFacetSlotsArray[i]).getType() == BOrd.TYPE) {
              ((BComponent)newPoint).remove(networkFacetSlotsArray[i]);
            }
            i++; loopFlag = 1;
          }
        }
        String ordName = "";
        for (int ordIndex = 0; ordIndex < ordArray.length; ordIndex++) {
          ordName = IBacnetConstants.ORD_BO + ordIndex;
          if (((BComplex)newPoint).get(ordName) == null) {
            ((BComponent)newPoint).add(ordName, ordArray[ordIndex]);
          }
        }
      }
    }
    
    /**
     * Returns null for a null type, otherwise the short tag of the type's ordinal.
     */
    private final String getObjectTypeTag(BBacnetObjectType bacnetObjectType)
    {
      if (bacnetObjectType == null) return null;
      String objTypeTag = BBacnetObjectType.getShortTag(bacnetObjectType.getOrdinal());
      return objTypeTag;
    }
    
    /**
     * Builds the set of sibling slot names without this slot and asks the generator for a free
     * name based on origSlotName. The slot is renamed only when the result differs, ignoring case.
     */
    private final void makeSlotNameUnique(BValue valueComp, BComplex parentComp)
    {
      int startIndex = 0;
      boolean validateFlag = false;
      String origSlotName = ((BComponent)valueComp.asComponent()).getName();
      Array slots = new Array(parentComp.getSlotsArray());
      slots.remove(parentComp.getSlot(origSlotName));
      BUniqueNameGenerator uniqueNameGen = new BUniqueNameGenerator(slots, origSlotName, startIndex, validateFlag);
      String slotName = (String)uniqueNameGen.generateUniqueNameSet().get(0);
      if (!slotName.equalsIgnoreCase(origSlotName)) {
        Property prop = parentComp.getProperty(origSlotName);
        ((BComponent)parentComp).rename(prop, slotName);
      }
    }
    
    private final INetworkObject createNetworkObjectForPoint(BIMacro enclosureComp, BIOPointInterface point, BXL10NextGenPointType pointType)
    {
      INetworkObject networkObject = null;
      
      try
      {
        // A null type throws, the catch prints it and null is returned. A null object from
        // createObjectForPointType fails in applyPointProperties and also ends as null.
        if (pointType == null) {
          throw new LocalizableRuntimeException(strings[158], strings[157]);
        }
        networkObject = createObjectForPointType(point, pointType, 
                                                 BUtilityClass.getModelFactoryReference(enclosureComp.getControllerModel()));
        applyPointProperties(networkObject, point);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return networkObject;
    }
    
    /**
     * Chooses the object class. Indexed point types always get a physical point object. Otherwise
     * the proposed BACnet object type decides: 5 binary value, 19 multi-state value, 2 analog
     * value, 8 network device object. Type 0 gives a UI cal offset object, but only for nci
     * points. Any other value returns null; modelManager is not used.
     */
    private final INetworkObject createObjectForPointType(BIOPointInterface point, BXL10NextGenPointType pointType, IModelFactory modelManager)
    {
      INetworkObject networkObject = null;
      int objectRefType = ((BPointBean)point).getProposedObjectType();

      BacnetSpyderUtil bacnetSpyderUtil = new BacnetSpyderUtil();

      if (isIndexedPointType(pointType)) {
        networkObject = bacnetSpyderUtil.createPhysicalPointObject(pointType);
      }
      else if (5 == objectRefType) {
        networkObject = bacnetSpyderUtil.createBinaryValueObject(pointType);
      } else if (19 == objectRefType) {
        networkObject = bacnetSpyderUtil.createMSValueObject(pointType);
      } else if (2 == objectRefType) {
        networkObject = bacnetSpyderUtil.createAnalogValueObject(pointType);
      } else if (8 == objectRefType) {
        networkObject = bacnetSpyderUtil.createNetworkDeviceObject(pointType);
      } else if ((objectRefType == 0) && (pointType == BXL10NextGenPointType.xl10_nci)) {
        networkObject = bacnetSpyderUtil.createUICalOffsetObject(pointType);
      }
      return networkObject;
    }
    
    /**
     * Finds the network objects behind a point, or by name when point is null. Both null returns
     * null.
     */
    public INetworkObject[] getBackendNetworkObject(BIApplication macro, String backEndObjectName, BIOPointInterface point)
    {
      INetworkObject backendOblist = null;
      int flag = branchFlag;
      if ((backEndObjectName == null) && (point == null)) {
        return null;
      }
      if (point != null) {
        Array nwObjLst = null;
        Class nwClass = networkObjectClass;if (nwClass == null) {
          nwClass = (networkObjectClass = INetworkObject.class); }
        nwObjLst = new Array(nwClass);
        // When the point is itself a field of a network object, that object is included; with
        // branchFlag at zero it is returned alone.
        if ((((BComponent)point).getParent() instanceof INetworkObject)) {
          nwObjLst.add((INetworkObject)((BComponent)point).getParent());
          
          if (flag == 0) {
            return (INetworkObject[])nwObjLst.trim();
          }
        }
        // Otherwise every NI interface ord is resolved in the macro's space. Unresolved ords are
        // skipped and only BACnet network objects are kept. A point with no ords returns null.
        BOrd[] pointBehOrdLst = BUtilityClass.getCurrentInterfaceOrds((BComponent)point, IBacnetConstants.NI_FOLDER_STR);
        if ((pointBehOrdLst == null) || (pointBehOrdLst.length == 0))
          return null;
        for (int i = 0; i < pointBehOrdLst.length; i++) {
          try {
            BObject nwObjectName = pointBehOrdLst[i].resolve(((BComponent)macro).getComponentSpace()).get();
            if ((nwObjectName instanceof IBACnetNwObject)) {
              nwObjLst.add((INetworkObject)nwObjectName);
            }
          }
          catch (UnresolvedException e) {}
        }
        
        return (INetworkObject[])nwObjLst.trim();
      }
      // Name lookup tries the macro's folder first, then the root macro's folder by exact,
      // case-sensitive name, with the last match winning. The result is always a one-element array
      // whose element may be null.
      INetworkObject backendOb = macro.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getObject(backEndObjectName);
      if (backendOb == null) {
        BComponent[] rootNwObjLst = ((BIApplication)BUtilityClass.getRootMacroItem(macro)).getNIFolder(IBacnetConstants.NI_FOLDER_STR).getListOfNetworkObjects();
        for (int i = 0; i < rootNwObjLst.length; i++) {
          if (rootNwObjLst[i].getName().compareTo(backEndObjectName) == 0) {
            backendOblist = (INetworkObject)rootNwObjLst[i];
          }
        }
        
      }
      else {
        backendOblist = backendOb;
      }
      INetworkObject[] backendOblist2 = new INetworkObject[1];
      backendOblist2[0] = backendOblist;
      return backendOblist2;
    }
    
    /**
     * Returns null for a null macro or when the handler throws.
     */
    public BIOPointInterface getObjectConfiguration(BIMacro enclosureComp, BXL10NextGenPointType xl10NxtGenPointType, BIOPointInterface inputPoint)
    {
      if (enclosureComp == null)
        return null;
      BIOPointInterface networkObjectBean = null;
      try {
        networkObjectBean = BacnetSpyderUtil.getNetworkObjectConfigBeanHandler().getObjectConfiguration(enclosureComp, xl10NxtGenPointType, inputPoint);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      
      return networkObjectBean;
    }
    
    /**
     * Same as the overload above, with device name, object name and index type passed on to the
     * handler.
     */
    public BIOPointInterface getObjectConfiguration(BIMacro enclosureComp, BXL10NextGenPointType xl10NxtGenPointType, String deviceName, String objectName, BEnumUtil indexTypeEnum, BIOPointInterface inputPoint)
    {
      if (enclosureComp == null)
        return null;
      BIOPointInterface networkObjectBean = null;
      try {
        networkObjectBean = BacnetSpyderUtil.getNetworkObjectConfigBeanHandler().getObjectConfiguration(enclosureComp, xl10NxtGenPointType, deviceName, objectName, indexTypeEnum, inputPoint);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return networkObjectBean;
    }
    
    /**
     * Applies an edit for current ordinal 0 by the new point's ordinal. 1 and 2 rebuild the
     * object, and 0 validates the value and converts the constant. With branchFlag at zero each
     * case returns its own result; otherwise 1 falls into 2 and 2 into 0.
     */
    private final boolean validateAndApplyPoint(BIOPointInterface behPoint, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      int flag = branchFlag;
      boolean resultFlag = false;
      Array args = new Array(integerClass == null ? (integerClass = BInteger.class) : integerClass);
      
      switch (newPoint.getInternalTypeOfObject().getOrdinal()) {
        case 1:
          resultFlag = createNetworkObjectBinding(behPoint, newPoint, requiredRecompile);
          if (flag == 0) {
            return resultFlag;
          }
          // falls through
        case 2:
          resultFlag = bindNetworkObjectDirect(behPoint, newPoint, requiredRecompile);
          if (flag == 0) {
            return resultFlag;
          }
          // falls through
        case 0:
          if (BUtilityClass.isValidValue((BComponent)behPoint, newPoint.getPointValue(), args)) {
            resultFlag = applyPointConversion(behPoint, newPoint, args, requiredRecompile);
          }
          return resultFlag;
        default:
          return resultFlag;
      }
    }
    
    private final boolean applyPointConversion(BIOPointInterface behPoint, BIOPointInterface newPoint, Array args, boolean requiredRecompile)
    {
      boolean returnFlag = handleConstantToConstantConversions(behPoint, newPoint, args, requiredRecompile);
      
      // After a successful conversion under a device, the point's parent gets compile status 1 for
      // the NI folder and is marked modified.
      if ((returnFlag) && ((BUtilityClass.getRootLibItem((BILibItem)((BComponent)behPoint).getParent()) instanceof ISpyderDevice)))
      {
        BUtilityClass.setApplicationLogicCompileStatus((BComponent)((BComponent)behPoint).getParent(), null, 1, IBacnetConstants.NI_FOLDER_STR);
        BUtilityClass.setLibItemModifiedFlag((BILibItem)((BComponent)behPoint).getParent());
      }
      return returnFlag;
    }
    
    /**
     * Builds an object from newPoint and binds point to it. If the point is valid afterwards, the
     * function block input slot is edited with strings[131]. Codes from createNetworkObject are
     * collected in args but not returned, so the result is always true.
     */
    private final boolean createNetworkObjectBinding(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      BIMacro libItem = findEnclosingMacro((BComponent)point);
      
      Array args = new Array(integerClass == null ? (integerClass = BInteger.class) : integerClass);

      String exposedOrdName = strings[131];
      
      createNetworkObject((BIApplication)libItem, new BIOPointInterface[] { newPoint }, new BIOPointInterface[] { point }, args);
      
      if (!point.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
        editFBInputSlot(point, exposedOrdName, null, requiredRecompile);
      }
      return true;
    }
    
    /**
     * Shares createNetworkObjectBinding's steps, reached from the nci branches.
     */
    private final boolean bindNetworkObjectDirect(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      return createNetworkObjectBinding(point, newPoint, requiredRecompile);
    }
    
    /**
     * Used by applyPointByTypeDirect. Requested ordinal 0 converts the point to a constant after
     * validating its value, 1 updates the object in place, and 2 changes the object type. Other
     * ordinals return true.
     */
    private final boolean dispatchPointByType(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      switch (newPoint.getInternalTypeOfObject().getOrdinal()) {
      case 0: {
        Array args = new Array(integerClass == null ? (integerClass = BInteger.class) : integerClass);
        
        boolean resultFlag = BUtilityClass.isValidValue((BComponent)point, newPoint.getPointValue(), args);
        
        if (resultFlag) {
          resultFlag = removePointFromObject(point, newPoint, requiredRecompile);
        }
        return resultFlag;
      }
      case 1: 
        return replacePointConfiguration(point, newPoint, requiredRecompile);
      
      case 2: 
        return changeObjectType(point, newPoint, requiredRecompile);
      }
      return true;
    }
    
    /**
     * Detaches a point from its object when it becomes a constant. The conversion runs first; if
     * it fails, 99 is recorded in the local list and nothing is detached.
     */
    private final boolean removePointFromObject(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      Array args = new Array(integerClass == null ? (integerClass = BInteger.class) : integerClass);
      int x = 0;
      
      BIMacro macroItem = findEnclosingMacro((BComponent)point);
      // Only the first NI interface ord is used. The field list is read before any change, so its
      // length tells whether the point is the last field.
      BOrd ord = BUtilityClass.getCurrentInterfaceOrds((BComponent)point, IBacnetConstants.NI_FOLDER_STR)[0];
      
      INetworkObject foldNObjBeh = (INetworkObject)ord.resolve(((BComponent)point).getComponentSpace()).get();
      Property[] foldNObjProps = foldNObjBeh.getFields();
      Property pointToRemove = BPointManager.getFieldForPoint(foldNObjBeh, point);
      
      boolean firstResult = applyPointConversion(point, newPoint, args, requiredRecompile);
      if (!firstResult) {
        x = 99;
        if (!args.isEmpty()) {
          args.clear();
        }
        args.add(BInteger.make(x));
        return false;
      }
      
      // As the last field, the point takes the object with it. Memory is released when the root
      // sits under a device, and the field is removed. The object is removed if still in the
      // folder, and the folder is told to clear bindings.
      if (foldNObjProps.length == 1) {
        boolean statusTobeCleared = false;
        if ((((BComplex)BUtilityClass.getRootMacroItem(macroItem)).getParent() instanceof ISpyderDevice)) {
          statusTobeCleared = true;
        }

        if (statusTobeCleared) {
          BUtilityClass.getModelFactoryReference(macroItem.getControllerModel()).getNIResourceManager().calculateAndSetMemory((BComponent)foldNObjBeh, null, macroItem, BLogicModifiedEnum.xl10_RemovalOfBlock);
        }

        BINIFolder niFolder = (BINIFolder)((BComponent)foldNObjBeh).getParent();
        ((BComponent)foldNObjBeh).remove(pointToRemove);
        if (niFolder.getObject(((BComplex)foldNObjBeh).getName()) != null) {
          niFolder.removeObject(((BComponent)foldNObjBeh).getName());
        }
        
        ((BBacnetNIFolder)niFolder).setClearBindingFlag(true);
      } else if (foldNObjProps.length > 1) {
        ((BComponent)foldNObjBeh).remove(pointToRemove);
      }
      // The point then drops its interface ords and network facets, and its function block input
      // slot is reset through strings[30].
      BUtilityClass.removeCurrentInterfaceOrds((BComponent)point, IBacnetConstants.NI_FOLDER_STR);
      
      if (((BComponent)point).get(strings[1]) != null) {
        ((BComponent)point).remove(strings[1]);
      }
      args.add(BInteger.make(x));
      String exposedOrdName = strings[30];
      editFBInputSlot(point, exposedOrdName, null, requiredRecompile);
      
      return true;
    }
    
    /**
     * Updates the point's object in place, or relocates it to a new object when the type or
     * proposed object type changed.
     */
    private final boolean replacePointConfiguration(BIOPointInterface point, BIOPointInterface newPoint, boolean requiredRecompile)
    {
      INetworkObject nwObject = null;
      boolean pointPlaceValueChanged = false;
      Array args = new Array();
      BIOPointInterface currObjectConfig = null;
      try {
        BIMacro macro = findEnclosingMacro((BComponent)point);
        String nwObjectName = null;
        nwObject = getBackendNetworkObject((BIApplication)macro, nwObjectName, point)[0];
        
        currObjectConfig = getObjectConfiguration(macro, null, point);
        
        // newConfigMatchesEx is true when hasConfigurationChanged finds a different point type or
        // proposed object type. The object is then rebuilt by relocateNetworkObject, and with
        // branchFlag at zero the in-place update below is skipped.
        boolean newConfigMatchesEx = hasConfigurationChanged(macro, point, newPoint);
        
        BINIResourceManager resourceManager = BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager();
        if (newConfigMatchesEx) {
          pointPlaceValueChanged = relocateNetworkObject(point, newPoint, macro, args);
          if (branchFlag == 0) {
            BUtilityClass.editFBInputSlot(point, strings[46], null, requiredRecompile);
            return pointPlaceValueChanged;
          }
        }
        // Bindings are checked before any property changes, so the old name and type are used.
        boolean reCreateBindings = validateObjectIdentity(nwObject, macro);
        boolean recalculateMemory = BUtilityClass.deviceExists(macro);
        // The copy keeps the old settings for the config-changed memory step and for
        // compareNetworkObjects.
        INetworkObject currentNwObject = (INetworkObject)((BComponent)nwObject).newCopy();
        // Memory is released for the point before its properties change and added again
        // afterwards, so the resource manager sees the new size.
        if (recalculateMemory) {
          resourceManager.calculateAndSetMemory((BComponent)point, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
        }
        updateNetworkObjectProperties(point, newPoint, nwObject);
        if (recalculateMemory) {
          resourceManager.calculateAndSetMemory((BComponent)point, null, macro, BLogicModifiedEnum.xl10_AdditionOfBlock);
        }

        // The object is renamed to the bean's object name only after its properties are updated.
        syncObjectName(nwObject, newPoint);

        if (recalculateMemory) {
          resourceManager.calculateAndSetMemory((BComponent)currentNwObject, (BComponent)nwObject, macro, BLogicModifiedEnum.xl10_ConfigChanged);
        }

        // A unit change on a point that is not itself a field marks the lib item modified with
        // code 6.
        if ((!(((BComponent)point).getParent() instanceof INetworkObject)) && (((BPointBean)currObjectConfig).getInternalUnitName().compareTo(((BPointBean)newPoint).getInternalUnitName()) != 0))
        {
          applyNetworkChangeFlags(macro, 6);
        }
        
        // Code 5 compares the old and new beans and raises only the flags their differences need.
        handlePointChange(macro, currObjectConfig, newPoint, 5);
        
        compareNetworkObjects(macro, currentNwObject, nwObject, reCreateBindings);
        
        ISpyderDevice baModel = BUtilityClass.getSpyderDevice(macro);
        if (baModel != null) {
          updateOffsetList(baModel, currObjectConfig, newPoint, macro, point);
        }
        pointPlaceValueChanged = true;
        try {
          // For an nci point on a temperature setpoint object, its facets are copied to every
          // temperature setpoint block. The key is the object name without its first three
          // characters.
          if ((point.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci) && (BacnetSpyderUtil.isNwObjNameForTempSetPt(((BComponent)nwObject).getName())))
          {
            String setPointName = ((BComponent)nwObject).getName().substring(3);
            BUtilityClass.addOrSetFacetsToAllTSPBlocks(macro, setPointName, point.getFacets());
          }
        }
        catch (Exception ex) {
          BUtilityClass.LOG.trace(strings[50]);
        }
        
        String exposedOrdName = strings[46];
        
        BUtilityClass.editFBInputSlot(point, exposedOrdName, null, requiredRecompile);
        return pointPlaceValueChanged;
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }
    
    /**
     * Only an nci-to-nci edit updates the device's offset list, with the new value parsed as a
     * float; "72.5" becomes 72.5. A binary value (proposed type 5) whose value changed to NaN is
     * left out.
     */
    private final void updateOffsetList(ISpyderDevice baModel, BIOPointInterface currObjectConfig, BIOPointInterface newPoint, BIMacro macro, BIOPointInterface boundedPoint)
    {
      boolean updateOffsetListFlag = true;
      if ((currObjectConfig.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci) && (newPoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci))
      {
        String initPlcValue = currObjectConfig.getPointValue();
        String newPlcValue = newPoint.getPointValue();
        
        if ((initPlcValue.compareTo(newPlcValue) != 0) && (5 == ((BPointBean)newPoint).getProposedObjectType()) && (newPlcValue.equalsIgnoreCase(String.valueOf(BFloat.NaN))))
        {
          updateOffsetListFlag = false;
        }
        
        if (updateOffsetListFlag)
        {
          baModel.getSpyderDataManager().updateNSOrAIOffsetList(boundedPoint, Float.parseFloat(newPlcValue));
        }
      }
    }
    
    /**
     * Renames the object's slot only when the name differs, case-sensitively, and always sets the
     * BACnet object name, so slot and object name end up equal.
     */
    private final void syncObjectName(INetworkObject nwObj, BIOPointInterface newPoint)
    {
      String newPointObjectName = ((BPointBean)newPoint).getObjectName();
      if (((BComponent)nwObj).getName().compareTo(newPointObjectName) != 0) {
        ((BComponent)((BComponent)nwObj).getParent()).rename(((BComponent)nwObj).getPropertyInParent(), newPointObjectName);
      }
      
      ((IBACnetNwObject)nwObj).setObjectName(newPointObjectName);
    }
    
    /**
     * Returns whether the device holds bindings for the object's name and type tag. Callers pass
     * it on as the flag that raises binding-clear flags.
     */
    private final boolean validateObjectIdentity(INetworkObject nwObj, BIMacro macro)
    {
      boolean reCreateBindings = checkDeviceBindingsForMacro(macro, ((IBACnetNwObject)nwObj).getObjectName(), ((IBACnetNwObject)nwObj).getObjectType().getTag());
      return reCreateBindings;
    }  

	/**
	* Checks whether the object has bindings in the device that holds the macro.
	*/
	private final boolean checkDeviceBindingsForMacro(BIMacro macro, String objectName, String deviceName)
	{
		BComponent macroDevice = (BComponent) ((BComplex)BUtilityClass.getRootMacroItem(macro)).getParent();
		boolean isBinding = false;
		// A macro not placed under a BDevice has no device bindings, so false is returned.
		if (!(macroDevice instanceof BDevice))
		{
			return false;
		}
		if (macroDevice != null)
		{
			// strings[5] is appended to the object name before the lookup.
			isBinding = checkObjectForBindings(objectName + strings[5], deviceName, (BDevice)macroDevice, -1, -1);
		}
		return isBinding;
	}
	/**
	 * Updates the properties of the network object from the old point and the new configuration.
	 */
	private final void updateNetworkObjectProperties(BIOPointInterface oldPoint, BIOPointInterface config, INetworkObject networkObject)
	{
		IBACnetNwObject bOject = (IBACnetNwObject)networkObject;
		bOject.updateProperties(oldPoint, config);
	}

	
	/**
	 * Changes the object type by moving the point to a new object. Memory for the point is
	 * released before the move and added afterwards; relocateNetworkObject does the same steps
	 * again inside.
	 */
	private final boolean changeObjectType(BIOPointInterface ioPoint, BIOPointInterface newConfig, boolean calledFromGui)
	{
		boolean status = false;
		boolean deviceExists = false;
		try
		{
			Class elementClass = errorCodeClass;
			if (elementClass == null)
			{
				elementClass = BInteger.class;
				errorCodeClass = elementClass;
			}
			Array errorCode = new Array(elementClass);
			BIMacro macro = findEnclosingMacro((BComponent)ioPoint);
			BINIResourceManager bni = BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager();
		 	deviceExists = BUtilityClass.deviceExists(macro);
		 	
		 	if (deviceExists)
		 	{
		 		bni.calculateAndSetMemory((BComponent)ioPoint, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
		 	}
			
			status = relocateNetworkObject(ioPoint, newConfig, macro, errorCode);			
			// The point's type is switched to the new one only for the function block slot edit
			// and the memory step, and then restored. This method does not leave the point's type
			// changed.
			BXL10NextGenPointType cachedType = ioPoint.getInternalTypeOfObject();
			ioPoint.setInternalTypeOfObject(newConfig.getInternalTypeOfObject());
			BUtilityClass.editFBInputSlot( ioPoint, strings[46], null, true );
			if (deviceExists)
		 	{		 		
		 		bni.calculateAndSetMemory((BComponent)ioPoint, null, macro, BLogicModifiedEnum.xl10_AdditionOfBlock);
		 	}
			ioPoint.setInternalTypeOfObject(cachedType);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			status = false;
		}
		
		return status;
	}
	
	/**
	 * Moves a point from its current object to a new one built from newConfig. Returns false on
	 * error code 99 or on any exception.
	 */
	private final boolean relocateNetworkObject(BIOPointInterface ioPoint, BIOPointInterface newConfig, BIMacro macro, Array errorCode)
	{
		try
		{
			BComponent oldNetworkObject;
			BComponent networkObjectCopy = null;
			BOrd[] currentNIInterface = BUtilityClass.getCurrentInterfaceOrds((BComponent)ioPoint, IBacnetConstants.NI_FOLDER_STR);
			oldNetworkObject = null;
			if (currentNIInterface != null && currentNIInterface.length != 0)
			{
				// The old object is the one behind the first interface ord. A point without ords
				// leaves it null; the field lookups below then fail into the catch and false is
				// returned.
				oldNetworkObject = (BComponent)currentNIInterface[0].resolve(((BComponent)macro).getComponentSpace()).get();
			}
			if (oldNetworkObject != null)
			{
				networkObjectCopy = (BComponent)oldNetworkObject.newCopy();
			}
			String oldObjectName = ((BPointBean)newConfig).getObjectName();
			// The new object gets a unique name first, since the old object may still hold the
			// requested name.
			String newObjName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication)macro, BBacnetObjectType.make(((BPointBean)newConfig).getObjectType()), oldObjectName);
			((BPointBean)newConfig).setObjectName(newObjName);
			Property[] oldNiProperties = ((INetworkObject)oldNetworkObject).getFields();
			Property oldProperty = BPointManager.getFieldForPoint((INetworkObject)oldNetworkObject, ioPoint);
			// The point's ords are removed before createNetworkObject, so setOrdReferences adds a
			// fresh ord to the new object.
			BUtilityClass.removeCurrentInterfaceOrds((BComponent)ioPoint, IBacnetConstants.NI_FOLDER_STR);
						
			BINIResourceManager bni = BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager();
			boolean deviceExists = BUtilityClass.deviceExists(macro);
		 	
		 	if (deviceExists)
		 	{
		 		bni.calculateAndSetMemory((BComponent)ioPoint, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
		 	}	
		 	
			INetworkObject newOne = createNetworkObject((BIApplication)macro, 
					new BIOPointInterface[]{
				newConfig
						}, 
						new BIOPointInterface[]{
					ioPoint
						}, 
						errorCode);
			if (errorCode.size() != 0)
			{
				int errCode = ((BInteger)errorCode.get(0)).getInt();
				// Error code 99 aborts the relocation: the old interface ords and the memory that
				// were released are given back, so the point stays linked to its old object.
				if (99 == errCode)
				{
					BUtilityClass.removeCurrentInterfaceOrds((BComponent)ioPoint, IBacnetConstants.NI_FOLDER_STR);
					for (int i = 0; i < currentNIInterface.length; i++)
						((BComponent)ioPoint).add(IBacnetConstants.ORD_BO + i, currentNIInterface[i]);
					if (deviceExists)
						bni.calculateAndSetMemory((BComponent)ioPoint, null, macro, BLogicModifiedEnum.xl10_AdditionOfBlock);
					return false;
				}
				
			}
			
			if (deviceExists)
		 	{
		 		bni.calculateAndSetMemory((BComponent)ioPoint, null, macro, BLogicModifiedEnum.xl10_AdditionOfBlock);
		 	}
			// When the point was the old object's only field, the old object is removed and the
			// new one is renamed back to the now free requested name. Otherwise only the point's
			// field is removed, and the old object's memory is recalculated against its copy.
			if (oldNiProperties.length <= 1)
			{
				if (deviceExists)
			 	{
			 		bni.calculateAndSetMemory(oldNetworkObject, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
			 	}	
				((BINIFolder)oldNetworkObject.getParent()).removeObject(oldNetworkObject.getName());
				((BPointBean)newConfig).setObjectName(oldObjectName);
				syncObjectName(newOne, newConfig);
				if (0 == branchFlag)
				{
					return true;
				}
			}
			oldNetworkObject.remove(oldProperty);
			
			if (deviceExists)
		 	{
		 		bni.calculateAndSetMemory(networkObjectCopy, oldNetworkObject, macro, BLogicModifiedEnum.xl10_ConfigChanged);
		 	}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	
	/**
	 * Used by applyPointByType. Requested ordinal 0 converts to a constant after validating the
	 * value, 1 changes the object type, and 2 updates the object in place. Other ordinals return
	 * true.
	 */
	private final boolean dispatchByObjectType(BIOPointInterface ioPoint, BIOPointInterface newConfig, boolean calledFromGui)
	{
		boolean status = true;
		Array errorCode;
		BXL10NextGenPointType pointType = newConfig.getInternalTypeOfObject();
		switch(pointType.getOrdinal())
		{
		case  0:
		{
			errorCode  = new Array();        
			status =  BUtilityClass.isValidValue((BComponent) ioPoint, newConfig.getPointValue(), errorCode);
			// only a valid point value is applied
			if (status)
			{
				status = processCaseZeroType(ioPoint,newConfig,calledFromGui);
			}
		}	
		break;		
		case 1:
			status = processCaseOneType(ioPoint,newConfig,calledFromGui);
			break;
			
		case 2:
			status = processCaseTwoType(ioPoint,newConfig,calledFromGui);
			break;
		}
		return status;
	}
	/**
	 * Changes the object type of the network object bound to the point.
	 */
	private final boolean processCaseOneType(BIOPointInterface ioPoint,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return changeObjectType(ioPoint, newConfig, calledFromUI) ;		
	}
	private final boolean processCaseTwoType(BIOPointInterface ioPoint,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return replacePointConfiguration(ioPoint, newConfig, calledFromUI);
	}
	
	private final boolean processCaseZeroType(BIOPointInterface ioPoint,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return removePointFromObject(ioPoint,newConfig,calledFromUI);
	}
	
	/**
	 * Used by processInvalidPoint. 51 updates the object in place, and 52 and 53 delete a backend
	 * object that has this point as its only field. Any other ordinal returns false.
	 */
	private final boolean dispatchPointType(BIOPointInterface ioPoint, BIOPointInterface newConfig, BXL10NextGenPointType pointOrdinal, Array errorCode, boolean calledFromUI)
	{
		boolean status = false;
		switch(pointOrdinal.getOrdinal())
		{			
			case 51:{
				status = processCaseFiftyOne(ioPoint, newConfig, calledFromUI);
				}
				break;
				
			case 52:
			case 53:{
				status =deleteBackendObjectIfSingle(ioPoint, newConfig, errorCode);
				}
				break;
			
		}
		return status;
	}
	/**
	 * Deletes the point's backend object only when the point is its sole field, and returns false
	 * in every case.
	 */
	private final boolean deleteBackendObjectIfSingle(BIOPointInterface ioPoint,BIOPointInterface newConfig,Array errorCode)
	{
		BIApplication xl10 = (BIApplication)((BComplex)ioPoint).getParent();
		INetworkObject[] networkObjects = getBackendNetworkObject(xl10, null, ioPoint);
		if (null != networkObjects[0] && 1 == networkObjects[0].getFields().length)
		{
			deleteNetworkObject(xl10, ((BComponent)networkObjects[0]).getName(), false);
		}
		return false;
	}
	/**
	 * Recreates the point's network object with the new configuration and removes the old one.
	 */
	private final boolean replaceNetworkObject(BIOPointInterface ioPoint,BIOPointInterface newConfig,Array errorCode)
	{
		// The point's direct parent is taken as the application.
		BIApplication xl10 = (BIApplication)((BComplex)ioPoint).getParent();
		// The copy keeps the old ords, so ioRemoved on it later deletes the old objects once the
		// new one exists.
		BComponent cachedIO = (BComponent) ((BComplex)ioPoint).newCopy();
		boolean status = true;
		BUtilityClass.removeCurrentInterfaceOrds((BComponent)ioPoint, IBacnetConstants.NI_FOLDER_STR);
		errorCode.clear();
		// The new object is created under a unique name, and the bean's name is restored straight
		// after. The rename to that name happens only once the old object is gone.
		String cachedName = ((BPointBean)newConfig).getObjectName();
		String newName = BacnetSpyderUtil.generateUniqueNameForObject(xl10, BBacnetObjectType.make(((BPointBean)newConfig).getObjectType()), cachedName);
		((BPointBean)newConfig).setObjectName(newName);		
		INetworkObject result = createNetworkObject(xl10, new BIOPointInterface[] {newConfig}, new BIOPointInterface[] {ioPoint}, errorCode);	
		((BPointBean)newConfig).setObjectName(cachedName);
		if (null == result)
		{
			status = false;
		}
		if (errorCode.size() != 0)
		 {
			 int errCode = ((BInteger)errorCode.get(0)).getInt();
			 // Warning codes do not count as failure; any other non-zero code does.
			 if (0 != errCode && !BUtilityClass.isErrorCodeWarning(errCode))
			 {
				 status = false;
			 }
		 }
		if (status)
		{
			// Only on success: the old objects are removed through the copy, and the new object
			// then takes the requested name.
			ioRemoved((BIOPointInterface)cachedIO, xl10, null);
			syncObjectName(result, newConfig);
		}
		return status;		
	}
	
	private final boolean processCaseFiftyOne(BIOPointInterface ioPoint,BIOPointInterface newConfig,boolean calledFromUI)
	{
		return replacePointConfiguration(ioPoint, newConfig, calledFromUI);
		
	}
	/**
	 * Creates the network object for a newly created IO point.
	 */
	public void ioCreated(BIOPointInterface ioPoint, BIOPointInterface onOffConfig, BIMacro macro, BWidget wd)
	{
		try
		{
				
			// The one-shot strings[87] marker is removed and no object is created.
			if (null != ((BComplex)ioPoint).get(SlotPath.escape(strings[87])))
			{
				((BComponent)ioPoint).remove(SlotPath.escape(strings[87]));
				return;
			}
			
			
			// While the item is starting (status 2, or status 1 when loaded without a device), a
			// point that already has an interface is cleaned up. It gets a new object only when
			// BPointManager says one is needed.
			if (2 == BUtilityClass.getStartedFlagStatus(macro)
					|| (1 == BUtilityClass.getStartedFlagStatus(macro) && ((BILibItem)macro).isLoaded()
							&& !BUtilityClass.deviceExists(macro)))
			{
				if (isLinkedToInterface((BComponent)ioPoint))
				{
					BUtilityClass.removeOtherInterfacesCompsIfRequired(macro, ioPoint, IBacnetConstants.NI_FOLDER_STR, strings[1]);
					BPointManager.checkNwObjectOrdAndMakePointInvalid(ioPoint);
					if (!BPointManager.hasTocreateNwObject(ioPoint))
					{
						return;
					}
				}
			}
			
			// With more than one NI manager, points whose strings[34] IO component reports
			// isSylkIO are skipped here.
			BINIManager[] managers = macro.getApplicationManager().getNIManagers(macro);
			if (null != managers && managers.length > 1)
			{
				BIOComponent ioComp = (BIOComponent)((BComponent)ioPoint).get(strings[34]);
				if (null != ioComp && ioComp.isSylkIO())
				{				
					return;
				}
				
			}
			
			// Without a configuration, one is fetched for the point's type. Its name is built from
			// the IO component address when there is one, otherwise from the type tag and point
			// name. The name is made unique and a fresh id is set.
			if ( onOffConfig == null)
			{
				onOffConfig = getObjectConfiguration(macro, ioPoint.getInternalTypeOfObject(), null);			
				BBacnetObjectType objecType = BBacnetObjectType.make(((BPointBean)onOffConfig).getObjectType());
				String objName = buildObjectNameForPoint(ioPoint, objecType);			
				String generatedName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication)macro, objecType, objName);
				((BPointBean)onOffConfig).setObjectName(generatedName);
				Class listClass = errorCodeClass;
				if (listClass == null)
				{
					listClass = BInteger.class;
					errorCodeClass = listClass;
				}
				Array errorList = new Array(listClass);
				int objectId = BacnetSpyderUtil.generateObjectId((BIApplication)macro, objecType, null, errorList);
				((BPointBean)onOffConfig).setObjectId(objectId);
			}
			Class elementClass = errorCodeClass;
			if (elementClass == null)
			{
				elementClass = BInteger.class;
				errorCodeClass = elementClass;
			}
			Array errorCode = new Array(elementClass);
			INetworkObject nwObject = createNetworkObject((BIApplication)macro, 
					new BIOPointInterface[]{
				onOffConfig
						}, 
						new BIOPointInterface[]{
					ioPoint
						}, 
						errorCode);
			if (null == nwObject)
			{
				return;
			}
			// Analog input points also get a UI cal offset object tied to the new object.
			if (ioPoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai)
			{
				createUiCalOffsetPoint((BInputPoint)ioPoint, nwObject, errorCode);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the companion UI cal offset object for an analog input. An nci configuration with
	 * proposed type 0 makes createObjectForPointType build a UI cal offset object.
	 */
	private final void createUiCalOffsetPoint(BInputPoint ioPoint, INetworkObject nwObject, Array errorCode)
	{
		BIMacro macro = (BIMacro)ioPoint.getParent();		
		BIOPointInterface config = getObjectConfiguration(macro, BXL10NextGenPointType.xl10_nci, null);	
		String objName = getObjectNameForUiCalOffset(ioPoint, nwObject);	
		((BPointBean)config).setObjectName(objName);
		((BPointBean)config).setProposedObjectType(0);		
		createPointNetworkObject((BIApplication)macro, 
				new BIOPointInterface[]{
			config
					}, 
					nwObject, 
					errorCode);		
	}
	
	/**
	 * Uses the address-based name when the point's IO component has an address. Otherwise the name
	 * is strings[54] followed by the object id, so id 12 gives strings[54] plus "12".
	 */
	public String getObjectNameForUiCalOffset(BInputPoint ioPoint, INetworkObject nwObject)
	{
		String sylkPinName = getSylkPointName(ioPoint);
		if (null != sylkPinName)
		{
			return sylkPinName;
		}		
		else
		{
			IBACnetNwObject ao = (IBACnetNwObject)nwObject;
			return new StringBuffer(strings[54]).append(ao.getObjectId()).toString();
		}		
	}
	
	/**
	 * Returns null without an IO component, or when the component, after being leased, reports
	 * address -1.
	 */
	private final String getSylkPointName(BInputPoint ioPoint)
	{
		BIOComponent ioComp = (BIOComponent)ioPoint.get(strings[34]);
		if (null == ioComp)
		{
			return null;
		}
		BUtilityClass.customLease(ioComp, 0);			
		if (-1 == ioComp.getSylkAddress())
		{
			return null;
		}
		String sylkPinName = SylkUtility.getSylkPinNameByIOComp(ioComp);			
		// The name is the analog value tag, strings[7], the address, '_', the TI info name, '_'
		// and the pin name.
		return new StringBuffer().append(getObjectTypeTag(BBacnetObjectType.analogValue)).append(strings[7]).append(ioComp.getSylkAddress()).append('_').append(SylkUtility.getSylkTiInfoNameByIOComp(ioComp, null, sylkPinName)).append('_').append(sylkPinName).toString();
	}
	
	/**
	 * An IO component with an address gives the address-based name from buildSylkComponentName;
	 * otherwise the name is the type tag, '_' and the point's slot name.
	 */
	private final String buildObjectNameForPoint(BIOPointInterface ioPoint, BBacnetObjectType objecType)
	{
		BIOComponent ioComp = (BIOComponent)((BComponent)ioPoint).get(strings[34]);		
		if (null != ioComp)
		{
			String name = buildSylkComponentName(ioComp, objecType);
			if (null != name)
			{
				return name;
			}
		}			
		return new StringBuffer().append(getObjectTypeTag(objecType)).append('_').append(((BComponent)ioPoint).getName()).toString();
	}
	
	/**
	 * Same layout as getSylkPointName, but with the given object type's tag and the TI info name
	 * looked up with strings[6].
	 */
	private final String buildSylkComponentName(BIOComponent ioComp, BBacnetObjectType objecType)
	{
		BUtilityClass.customLease(ioComp, 0);			
		if (-1 == ioComp.getSylkAddress())
		{
			return null;
		}
		return new StringBuffer().append(getObjectTypeTag(objecType)).append(strings[7]).append(ioComp.getSylkAddress()).append('_').append(SylkUtility.getSylkTiInfoNameByIOComp(ioComp, strings[6], null)).append('_').append(SylkUtility.getSylkPinNameByIOComp(ioComp)).toString();
	}

	/**
	 * Removes every network object behind a deleted IO point, together with its memory share,
	 * device links and object references.
	 */
	public void ioRemoved(BIOPointInterface ioPoint, BIMacro macroReference, BWidget wd)
	{
		try
		{
			// A point carrying the strings[105] marker is left alone.
			if (null != ((BComponent)ioPoint).get(strings[105]))
			{
				BUtilityClass.LOG.trace(strings[103]);
				return;
			}
			Property[] properties = ((BComponent)ioPoint).getDynamicPropertiesArray();
			INetworkObject lastRemovedObject = null;
			BIMacro dstSlaveMacro = null;
			BComponent networkObject;
			for (int index = 0; index < properties.length; ++index)
			{
				BValue obj = ((BComponent)ioPoint).get(properties[index]);
				// Each dynamic BOrd property named with the NI folder prefix points at one object.
				// Each object is resolved in the macro's space and removed from its own folder.
				if ((obj instanceof BOrd) && (properties[index].getName().startsWith(IBacnetConstants.NI_FOLDER_STR)))
				{
					networkObject = (BComponent)((BOrd)obj).resolve(((BComponent)macroReference).getComponentSpace()).get();
					lastRemovedObject = (INetworkObject)networkObject;
					BINIFolder objectFolder = (BINIFolder)networkObject.getParent();
					dstSlaveMacro = BUtilityClass.getParentMacro((BComponent)objectFolder);
					if (BUtilityClass.deviceExists(macroReference))
				 	{
						BINIResourceManager bni = BUtilityClass.getModelFactoryReference(macroReference.getControllerModel()).getNIResourceManager();
				 		bni.calculateAndSetMemory(networkObject, null, macroReference, BLogicModifiedEnum.xl10_RemovalOfBlock);
				 	}
					// Code 3 raises the network dirty flags once for every removed object.
					handlePointChange(macroReference, null, null, 3);
					try
					{
						if (networkObject instanceof IBACnetNwObject)
						{
							IBACnetNwObject nwObj = (IBACnetNwObject)networkObject;
							BComplex macroDevice = ((BComponent)BUtilityClass.getRootMacroItem(macroReference)).getParent();
							if (macroDevice instanceof BBacnetDevice)
							{
								BBacnetDevice device = (BBacnetDevice)macroDevice;
								deleteDeviceBacnetLinksForNwObj(nwObj.getObjectName(), nwObj.getObjectType().getTag(), device, false);
								BacnetBindableUtil.deleteObjectReferences(nwObj, device);
							}							
						}
					}
					catch(RuntimeException e)
					{
						BUtilityClass.LOG.trace(strings[104], e);
					}
					objectFolder.removeObject(networkObject.getName());
				}
			}
			// After the loop only the last removed object is used. For an analog input, its UI cal
			// offset is deleted in that object's macro, found through a temporary bean holding the
			// object's id and name. ao and do points go through applyOrdinalFlags.
			if (lastRemovedObject != null)
			{
				BPointBean delConfig;
				if (ioPoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai)
				{
					
					delConfig = new BPointBean();
					delConfig.setObjectId(((IBACnetNwObject)lastRemovedObject).getObjectId());
					delConfig.setObjectName(((IBACnetNwObject)lastRemovedObject).getObjectName());					
					deleteOffsetObject(dstSlaveMacro, delConfig, true);
				}
				else if (ioPoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao
						|| ioPoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do)
				{
					applyOrdinalFlags(macroReference, ioPoint);				
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Reworks a point's network object after its configuration changed from previous to proposed.
	 */
	public void ioModified(final BIOPointInterface source, final BIOPointInterface previous,
			BIOPointInterface proposed, final BIMacro macro, final BWidget view) {
		Array targetOps = new Array(BInteger.class);
		// The type check runs before anything changes. targetNetworkObject is a copy of the
		// current object, kept for updateDeviceLinks.
		final boolean configChanged = hasConfigurationChanged(macro, previous, proposed);
		INetworkObject targetNetworkObject = null;
		BOrd[] targetObj = BUtilityClass.getCurrentInterfaceOrds((BComponent) source, IBacnetConstants.NI_FOLDER_STR);
		BIMacro parentMacro = null;
		if(targetObj != null && targetObj.length != 0){
			INetworkObject resolvedTargetObject = (INetworkObject) targetObj[0].resolve(
					((BComponent) macro).getComponentSpace()).get();
			parentMacro= BUtilityClass.getParentMacro((BComponent)resolvedTargetObject);
			targetNetworkObject = (INetworkObject) ((BComponent) resolvedTargetObject).newCopy();
		}

		if (configChanged) {
			final BXL10NextGenPointType prevType = previous.getInternalTypeOfObject();
			final BXL10NextGenPointType proposedType = proposed.getInternalTypeOfObject();

			// A point that was an analog input is relocated, and its old UI cal offset is deleted
			// from the object's macro.
			if (prevType.equals(BXL10NextGenPointType.xl10_ai) ) {
				relocateNetworkObject(source, proposed, macro, targetOps);
				deleteOffsetObject(parentMacro, previous, true);
			} else if(proposedType.equals(BXL10NextGenPointType.xl10_ai) ) {
				relocateNetworkObject(source, proposed, macro, targetOps);

				BComponent sourceClone = (BComponent) ((BComponent) source).newCopy();
				BUtilityClass.removeCurrentInterfaceOrds(sourceClone, IBacnetConstants.NI_FOLDER_STR);
				proposed = (BIOPointInterface) getObjectConfiguration(macro, BXL10NextGenPointType.xl10_nci,
						(BIOPointInterface) sourceClone);
				INetworkObject[] nwObjects = getBackendNetworkObject((BIApplication) macro, null, source);

				INetworkObject targetOp=null;
				for (int i = 0; i < nwObjects.length; i++) {
					if (((IBACnetNwObject) nwObjects[i]).getObjectType() == BBacnetObjectType.analogInput) {
						targetOp=nwObjects[i];
						int objId = ((IBACnetNwObject) nwObjects[i]).getObjectId();
						String objectName = getObjectNameForUiCalOffset((BInputPoint) source, nwObjects[i]);
						((BPointBean) proposed).setObjectName(objectName);
					}
				}

				((BPointBean)proposed).setProposedObjectType(0);
				createPointNetworkObject((BIApplication) macro, new BIOPointInterface[] {proposed}, targetOp, targetOps);

			} else {
				// Other type changes only relocate the point.
				relocateNetworkObject(source, proposed, macro, targetOps);
			}

			applyNetworkChangeFlags(macro, 2);

		} else {
			// Without a type change the object is updated in place. The ords are read again, and a
			// copy of the object is kept for the memory step and the comparison.
			targetObj = BUtilityClass.getCurrentInterfaceOrds((BComponent) source, IBacnetConstants.NI_FOLDER_STR);

			if (targetObj == null || targetObj.length == 0) {
				return;
			}

			final INetworkObject resolvedTargetObject = (INetworkObject) targetObj[0].resolve(
					((BComponent) source).getComponentSpace()).get();

			INetworkObject prevNetworkObject = (INetworkObject) ((BComplex) resolvedTargetObject).newCopy();
			// doNotCreateOffset is the device binding check. compareNetworkObjects uses it to
			// decide whether binding-clear flags are raised.
			boolean doNotCreateOffset = validateObjectIdentity(resolvedTargetObject, macro);

			// For an analog input the UI cal offset is retargeted before the object's properties
			// and name change.
			if (proposed.getInternalTypeOfObject().equals(BXL10NextGenPointType.xl10_ai)) {
				updateUiCalOffset(source, previous, proposed, BUtilityClass.getParentMacro((BComponent) resolvedTargetObject));
			}

			applyPointProperties(resolvedTargetObject, proposed);
			syncObjectName(resolvedTargetObject, proposed);

			if (BUtilityClass.deviceExists(macro)) {
				// calculate Memory
				BUtilityClass.getModelFactoryReference(macro.getControllerModel()).getNIResourceManager()
						.calculateAndSetMemory((BComponent) prevNetworkObject, (BComponent) resolvedTargetObject,
								macro, BLogicModifiedEnum.xl10_ConfigChanged);
			}
			// Ordinal to be updated only if there is no config change.
			handlePointChange(macro, previous, proposed, 5);
			compareNetworkObjects(macro, prevNetworkObject, resolvedTargetObject,doNotCreateOffset);
		}
		// Both branches then reconcile device links against the earlier copy. They also refresh
		// the point's IO terminal entry by deleting and re-adding it under the point's name.
		updateDeviceLinks(source, macro, previous, targetNetworkObject, proposed);
		BTerminalDetails details = findTerminalDetails(macro);//get terminal details if its spyder
		if(details != null){
			details.deleteIOTerminal(((BComponent)source).getName());
			details.addIOTerminal((BIOPointInterface)source);
		}
	}

	/**
	 * This function finds the terminal details folder, if the macro is of spyder device
	 * @param macro
	 * @return
	 */
	private final BTerminalDetails findTerminalDetails(BIMacro macro){
		BComponent device;
		BTerminalDetails details = null;
		if(macro == null){
			return details;
		}
		BIMacro rootMacro = BUtilityClass.getRootMacroItem(macro);
		device = (BComponent) ((BComponent)rootMacro).getParent();
		if(device instanceof ISpyderDevice){
			// Returns the device's strings[159] terminal details only when the root macro's parent
			// is an ISpyderDevice. Otherwise, or when the slot is missing, it returns null.
			try{
				details = (BTerminalDetails)device.get(strings[159]);
			}catch (NoSuchSlotException e) {
				return null;
			}
		}
		return details;

	}

	/**
	 * If nwObject has a UICalOffset slot, it deletes the same.
	 *
	 */
	private final void deleteOffsetObject(BIMacro macro, BIOPointInterface targetNwObject, boolean shouldInvokeRefresh) {
		// Looks up the UI cal offset that matches the bean's object id and name, and deletes it by
		// slot name when found. Errors are traced.
		try {
			IUICalOffset uiCalOff = findUiCalOffset(((BPointBean) targetNwObject).getObjectId(),
					((BPointBean) targetNwObject).getObjectName(), (BIApplication) macro);

			if (uiCalOff != null) {
				deleteNetworkObject((BIApplication) macro, ((BComplex) uiCalOff).getName(), shouldInvokeRefresh);
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[71], e);
		}
	}

	/**
	 * Creates a UI cal offset object for the analog input target from the given beans. Returns
	 * null on code 99, otherwise the created object.
	 */
	private final INetworkObject createPointNetworkObject(BIApplication macro,
			BIOPointInterface[] configurations, INetworkObject target,
			Array errorReturn) {
		INetworkObject or = null;
		try {
			// The target is leased first. A null target fails at the next line into the catch,
			// which appends 99.
			if (target != null) {
				BUtilityClass.customLease((BComponent) target,
						1);
			}
			int nwId = ((IBACnetNwObject) target).getObjectId();
			String newOffsetName = ((BPointBean) configurations[0])
					.getObjectName();

			// Offsets are analog value objects. The name is made unique and a free id generated
			// for that type, then written into every bean together with category strings[21] and
			// unit strings[73].
			BBacnetObjectType objectType = BBacnetObjectType.analogValue;
			String objName = BacnetSpyderUtil
					.generateUniqueNameForObject(
							(BIApplication) macro,
							objectType,
							newOffsetName);
			int objId = BacnetSpyderUtil.generateObjectId(
					(BIApplication) macro, objectType,
					null, errorReturn);
			for (int k = 0; k < configurations.length; k++) {

				BPointBean config = (BPointBean) configurations[k];
				config.setObjectName(objName);
				config.setObjectId(objId);
				config.setPointCategoryType(strings[21]);
				config.setInternalUnitName(strings[73]);
			}
			// No points are bound, since the second array is null, so the offset is a standalone
			// object.
			or = createNetworkObject(macro, configurations, null, errorReturn);

			if (errorReturn.size() > 0) {
				if (99 == ((BInteger) errorReturn
						.get(0)).getInt()) {
					return null;
				}

			}
			// The new offset records the analog input's id and name. findUiCalOffset and
			// hasMatchingUiCalOffset compare these later.
			if (or instanceof IUICalOffset) {
				IUICalOffset uiCalOffObj = (IUICalOffset) or;
				uiCalOffObj.setCorrespondingAINwObjectID(nwId);
				uiCalOffObj.setCorrespondingAINwObjectName(((IBACnetNwObject) target)
						.getObjectName());
			}
			return or;

		} catch (Exception e) {
			BUtilityClass.LOG.trace(new StringBuffer(
					strings[72]).append(e).toString());
			errorReturn
					.add(BInteger.make(99));
		}
		return or;
	}



	/**
	 * Finds the UICalOffset object of the previous configuration and points it
	 * at the proposed object id and name, renaming it when the id changed.
	 *
	 */
	private final void updateUiCalOffset(BIOPointInterface inputSource, BIOPointInterface previous,
			BIOPointInterface proposed,BIMacro macro) {
		// Points the UI cal offset of an analog input at the proposed object id and name, and
		// renames it when the id changed. For names other than the address-based form, the offset
		// name is strings[54] plus the id. Moving from id 3 to id 7 renames the offset from
		// strings[54] plus "3" to strings[54] plus "7".
		if (!inputSource.getInternalTypeOfObject().equals(BXL10NextGenPointType.xl10_ai)) {
			return;
		}
		IUICalOffset uiCalOffsetObjOld = findUiCalOffset(((BPointBean) previous)
				.getObjectId(), ((BPointBean) previous)
				.getObjectName(), (BIApplication) macro);

		if (uiCalOffsetObjOld == null) {
			return;
		}
		// newId holds the previous id, compared against the proposed one below.
		int newId = ((BPointBean) previous).getObjectId();

		int newNwId = ((BPointBean) proposed).getObjectId();
		String newNwObjName = ((BPointBean) proposed).getObjectName();
		uiCalOffsetObjOld.setCorrespondingAINwObjectID(newNwId);
		uiCalOffsetObjOld.setCorrespondingAINwObjectName(newNwObjName);

		if (newId != newNwId) {
			String newOffsetObjName = getUICalOffObjNameByNWObjectName(macro.getSpyder(), newNwObjName, newNwId);
			BComponent parent = (BComponent)(((BComponent)uiCalOffsetObjOld).getParent());
			parent.rename(((BComponent)uiCalOffsetObjOld).getPropertyInParent(), newOffsetObjName);
			uiCalOffsetObjOld.setObjectName(newOffsetObjName);
		}
	}

	/**
	 * Finds the UICalOffset object that belongs to the given object id and name.
	 *
	 * @return
	 */
	private final IUICalOffset findUiCalOffset(int target, String targetName,
			BIApplication macro) {
		IUICalOffset uicaloffobj = null;
		BINIFolder ordFolder = (BINIFolder) macro
				.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
		// The offset name is derived from the analog input's name and id. It is looked up by slot
		// name first and, failing that, as a network object.
		String offsetObjName = getUICalOffObjNameByNWObjectName(macro.getSpyder(), targetName, target);
		BUtilityClass.customLease((BComponent) ordFolder, 0);
		// Look up by plain name first, then as a network object
		uicaloffobj = (IUICalOffset) ordFolder
		.getObject(offsetObjName);

		if (uicaloffobj == null) {
			uicaloffobj = (IUICalOffset) ordFolder
					.getNetworkObject(offsetObjName);
		}

		if (uicaloffobj != null) {
			BUtilityClass.customLease((BComponent) uicaloffobj,
					0);

			// A found object counts only if it still refers to targetName, compared
			// case-sensitively; otherwise null is returned.
			if (uicaloffobj.getCorrespondingAINwObjectName().equals(
					targetName)) {
				return uicaloffobj;
			}
			return null;

		}

		return uicaloffobj;
	}

	/**
	 * Returns true when the point type differs between previous and proposed, and false for the
	 * same indexed type (3, 4, 52, 53). Otherwise the previous configuration's proposed object
	 * type is compared with proposed's, so 2 against 5 returns true. A missing configuration on
	 * only one side counts as changed.
	 */
	private final boolean hasConfigurationChanged(BIMacro macro, BIOPointInterface previous,
			BIOPointInterface proposed) {
		try {
			BXL10NextGenPointType previousType = null;
			BXL10NextGenPointType proposedType = null;

			if(previous != null){
				previousType = previous.getInternalTypeOfObject();
			}
			if(proposed != null){
				proposedType = proposed.getInternalTypeOfObject();
			}
			
			if(previousType != null){
				if(!previousType.equals(proposedType)){
					return true;
				}else if(isIndexedPointType(previousType)){
					return false;
				}
			}
			BIOPointInterface config = getObjectConfiguration(macro, previous.getInternalTypeOfObject(), previous);
			if (config == null && proposed == null) {
				return false;
			} else if (config == null || proposed == null) {
				return true;
			}

			BPointBean configuration = (BPointBean) config;
			BPointBean current = (BPointBean) proposed;
			if (configuration.getProposedObjectType() == current
					.getProposedObjectType()) {
				return false;
			}

			return true;

		} catch (Exception e) {
			// A null previous point fails at the configuration lookup, and that failure is
			// rethrown here as a LocalizableRuntimeException with key strings[19], like any other
			// failure.
			e.printStackTrace();
			throw new LocalizableRuntimeException(strings[19], e.getMessage());
		}

	}


	/**
	 * True when facet strings[68] reads as strings[69]; findMatchingFacets uses this to pick the
	 * category.
	 */
	private final boolean isFacetMatch(BFacets facet) {

		if (facet.get(strings[68]).toString().compareTo(strings[69]) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * The knob's owner sits in a macro; the check is handed to the point manager of the root
	 * macro's model.
	 */
	public int checkKnobAddTo(BComponent or, Slot s, BComponent target,
			Slot targetSlot) {
		BIMacro macroItem = (BIMacro) or.getParent();
		BIApplication macro = (BIApplication) BUtilityClass.getRootMacroItem(macroItem);

		return BUtilityClass.getModelFactoryReference(
				macro.getControllerModel()).getPointManager().checkKnobAddTo(or, s, target, targetSlot);
	}

	/**
	 * Knob removal needs no check here; 0 is returned.
	 */
	public int checkKnobRemovedFrom(BComponent or, Slot s, Slot deletedSlot,
			BComponent target) {
		return 0;
	}

	public int checkLinkAddedTo(BComponent source, Slot s, Slot target,
			BComponent targetObject) {
		return 0;
	}

	public int checkLinkRemoveFrom(BComponent source, Slot s, Slot deletedSlot,
			BComponent target) {
		return 0;
	}

	/**
	 * Charges the memory of a new link to the root macro's point resource manager and returns the
	 * amount. Failures are printed and 0 is returned.
	 */
	public int knobAddedTo(BComponent source, Slot s, BComponent target,
			Slot deletedSlot) {
		int memCount =0;
		try {
			BIMacro rootMacroItem = BUtilityClass.getRootMacroItem((BIMacro) source.getParent());
			memCount = BUtilityClass.getModelFactoryReference(
					rootMacroItem.getControllerModel()).getPointResourceManager()
					.calculateAndSetMemory(null, source, s, target, deletedSlot, rootMacroItem, BLogicModifiedEnum.xl10_AdditionOfLink,null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return memCount;
	}

	/**
	 * Releases the memory of a removed link through the same resource manager; failures are
	 * printed and 0 is returned.
	 */
	public int knobRemovedFrom(BComponent source, Slot s, BComponent target,
			Slot deletedSlot) {
		int memCount = 0;
		try {
			BIMacro rootMacroItem = BUtilityClass.getRootMacroItem((BIMacro) source.getParent());
			memCount =BUtilityClass.getModelFactoryReference(
					rootMacroItem.getControllerModel()).getPointResourceManager()
					.calculateAndSetMemory(null, source, s, target, deletedSlot, rootMacroItem, BLogicModifiedEnum.xl10_RemovalOfLink,null);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return memCount;
	}

	/**
	 * Only nvo targets are passed on, and handleNvoLinkAdded returns 0, so the result is always 0.
	 */
	public int linkAddedTo(BLink link, BComponent or, BComponent target) {
		BIOPointInterface objInterface = (BIOPointInterface) target;
		int result = 0;
		if (BXL10NextGenPointType.xl10_nvo == objInterface
				.getInternalTypeOfObject()) {
			result = handleNvoLinkAdded(link, or, target);
		}

		return result;
	}

	private final int handleNvoLinkAdded(BLink link,
			BComponent or, BComponent target) {
		return 0;

	}

	/**
	 * Only nvo targets are passed on, and handleNvoLinkRemoved returns 0, so the result is always
	 * 0.
	 */
	public int linkRemovedFrom(BLink link, BComponent or, BComponent target) {
		BIOPointInterface objInterface = (BIOPointInterface) target;
		int result = 0;

		if (BXL10NextGenPointType.xl10_nvo == objInterface
				.getInternalTypeOfObject()) {
			result = handleNvoLinkRemoved(link, or, target);
		}

		return result;
	}

	private final int handleNvoLinkRemoved(BLink link,
			BComponent or, BComponent target) {
		return 0;

	}

	private final Property findPointField(INetworkObject networkObject,
			BIOPointInterface nwObjectConfig) {

		Property s = null;

		s = BPointManager.getFieldForPoint(networkObject, nwObjectConfig);

		return s;
	}

	/**
	 * A point counts as protected when any of its objects has one of the six setpoint names, is a
	 * UI cal offset or has category strings[17]. Any failure also counts as protected, so the
	 * point is unexposed rather than removed.
	 */
	private final boolean isProtectedObject(BComponent component) {
		boolean isProtected = false;
		try {
			IBACnetNwObject iNwObj = null;
			BOrd[] targetOrds = BUtilityClass.getCurrentInterfaceOrds(component, IBacnetConstants.NI_FOLDER_STR);
			for (int i = 0; i < targetOrds.length; i++) {
				BComponent parent = (BComponent) component.getParent();
				iNwObj = (IBACnetNwObject) targetOrds[i].resolve(
						parent.getComponentSpace()).get();
				if (iNwObj != null) {
					// These are the same six setpoint object names that buildFacetsStruct reads.
					ArrayList<String> protectedObjectList = new ArrayList<String>(10);
					protectedObjectList.add(strings[43]);
					protectedObjectList.add(strings[40]);
					protectedObjectList.add(strings[37]);
					protectedObjectList.add(strings[39]);
					protectedObjectList.add(strings[38]);
					protectedObjectList.add(strings[44]);

					if (protectedObjectList.contains(iNwObj.getObjectName())) {
						isProtected = true;
					} else if (iNwObj instanceof IUICalOffset) {
						isProtected = true;
					}
					if(!isProtected){
						String objectCategory = iNwObj.getObjectCategory();
						if(objectCategory != null && objectCategory.equalsIgnoreCase(strings[17])){
							isProtected = true;
						}
					}
				}
			}

		} catch (Exception e) {
			isProtected = true;
			BUtilityClass.LOG.trace(strings[127], e);
		}

		return isProtected;
	}

	/**
	 * dev must be a BBacnetDevice. -1 for insType and insNum compares object names extracted from
	 * slot names.
	 */
	public boolean checkObjectForBindings(String nwObjectName, String nwObjectType ,
			BDevice dev, int insType, int insNum ) {
		return checkNwObjForBindings(nwObjectName, nwObjectType,
				(BBacnetDevice) dev, insType, insNum);

	}

	/**
	 * Deletes a named object and recalculates memory.
	 */
	public boolean deleteNetworkObject(BIApplication macro, String objectName, boolean shouldInvokeRefresh){
		return deleteNetworkObject(macro, objectName, shouldInvokeRefresh, true);
	}

	/**
	 * Deletes the object named propName together with its device links, references, field bindings
	 * and paired object. Returns shouldInvokeRefresh whatever the outcome. Failures, including a
	 * name that is not found, are traced.
	 */
	public boolean deleteNetworkObject(BIApplication macro, String propName, boolean shouldInvokeRefresh,boolean computeMemory) {
		try {
			// The name lookup returns one element, possibly null; a null object fails below into
			// the catch.
			INetworkObject[] targetOrds = getBackendNetworkObject(macro, propName, null);

			if (targetOrds == null || targetOrds.length == 0) {
				return false;
			}
			INetworkObject targetObj = targetOrds[0];
			BINIFolder ordFolder = (BINIFolder) ((BComponent) targetObj).getParent();
			BIMacro macroItem = (BIMacro) ((BComponent) targetObj).getParent().getParent();

			BIMacro rootmacro = BUtilityClass.getRootMacroItem(macroItem);
			BComponent control = (BComponent) ((BComponent) rootmacro).getParent();
			// Links and references are removed only when the root macro's parent is a
			// BBacnetDevice. Failures there are traced and the deletion goes on.
			try{
				//delete all links associated with this nw object
				if(rootmacro != null && control != null && control instanceof BBacnetDevice){
					if(targetObj != null){
						IBACnetNwObject targetObject=((IBACnetNwObject)targetObj);
						if(targetObject!=null){
							if(checkObjectForBindings(targetObject.getObjectName(),targetObject.getObjectType().getTag(),(BBacnetDevice)control, -1, -1)){
								deleteDeviceBacnetLinksForNwObj(targetObject.getObjectName(),targetObject.getObjectType().getTag(),(BBacnetDevice)control,false);
							}
							BacnetBindableUtil.deleteObjectReferences(targetObject, control);
						}
					}
				}
			}catch(RuntimeException re){
				BUtilityClass.LOG.trace(strings[115], re);
			}

			BPointBean offsetObject = null;
			// Object type ordinal 0 is analog input in BACnet, so its id and name are kept for
			// deleting its UI cal offset at the end.
			if(targetObj instanceof IBACnetNwObject && ((IBACnetNwObject)targetObj).getObjectType().getOrdinal() == 0){//check if ai
				offsetObject = new BPointBean();
				offsetObject.setObjectId(((IBACnetNwObject)targetObj).getObjectId());
				offsetObject.setObjectName(((IBACnetNwObject)targetObj).getObjectName());
			}

			if(BUtilityClass.deviceExists(macro)){
				BUtilityClass.getModelFactoryReference(macro.getControllerModel())
				.getNIResourceManager().calculateAndSetMemory((BComponent) targetObj, null, macro, BLogicModifiedEnum.xl10_RemovalOfBlock);
			}

			// Embedded points are removed and raise their ordinal flags. Ord fields go to
			// removeStaleInterfaceEntry, which marks or invalidates the wiresheet point they refer
			// to, driven by shouldInvokeRefresh and computeMemory.
			Property[] propArray = ((BComponent)targetObj).getDynamicPropertiesArray();
			for(int i=0 ; i< propArray.length ; i++ ){

				BValue value = ((BComponent)targetObj).get(propArray[i]);
				if(value instanceof BIOPointInterface){
					((BComponent)targetObj).remove(propArray[i]);
					BIOPointInterface nciPoint = (BIOPointInterface) value;
					this.applyOrdinalFlags(macro, nciPoint);
					continue;
				}

				if(value instanceof BOrd) {
					this.removeStaleInterfaceEntry(macro, shouldInvokeRefresh, (BComponent)targetObj, value, computeMemory);
					continue;
				}
			}
			String offsetObjectName = null;
			// Deleting a UI cal offset also deletes its analog input, but only if an object of
			// that name exists and is an analog input.
			if(targetObj instanceof IUICalOffset){
				offsetObjectName = ((IUICalOffset)targetObj).getCorrespondingAINwObjectName();

				ordFolder = (BINIFolder) ((BComponent)targetObj).getParent();
				IBACnetNwObject tAI = (IBACnetNwObject)ordFolder.getObject(offsetObjectName);
				if(tAI == null || tAI.getObjectType().getOrdinal() != 0){
					offsetObjectName = null;
				}
			}
			// The object leaves the folder before its partner is deleted. When the partner's
			// deletion looks up its own partner, this object is already gone, so the recursion
			// stops after one step.
			ordFolder.removeObject(propName);
			if(targetObj!=null && targetObj instanceof INetworkObject){
				INetworkObject targetNwObject=(INetworkObject)targetObj;
				// Objects of category strings[94] or strings[79], the keys getNetworkObjects uses
				// for mandatory and fixed objects, do not raise the network dirty flags.
				if(!targetNwObject.getObjectCategory().equalsIgnoreCase(strings[94]) && 
						!targetNwObject.getObjectCategory().equalsIgnoreCase(strings[79])) {
					handlePointChange(macro,null,null,3);
				}
			}
			//delete the offset object for ai/av's
			if(offsetObjectName != null){
				deleteNetworkObject(macro, offsetObjectName, false, computeMemory);
			}

			if(offsetObject != null){
				deleteOffsetObject(macro, offsetObject, shouldInvokeRefresh);
			}

		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[114]);
		}
		return shouldInvokeRefresh;
	}

    /**
     * Reacts to an object field that referred to a wiresheet point. removeFromExisting and
     * removeDriverPoint act only when this object is the point's first interface.
     */
    private final void removeStaleInterfaceEntry(BIMacro fbm, boolean removeFromExisting, BComponent staleBean,
            BValue referencedPoint, boolean removeDriverPoint) {

        BOrd[] ifList = null;                   
        BOrd interfaceObjectOrd = (BOrd)referencedPoint;
        BIOPointInterface l10NPoint=null;       
        try {
            l10NPoint = (BIOPointInterface) interfaceObjectOrd.resolve(((BComponent)fbm).getComponentSpace()).get();
        } catch (Exception ignore) {
            BUtilityClass.LOG.trace(strings[112],ignore);
        }

        if(l10NPoint!=null){
            try {
                ifList = BUtilityClass.getCurrentInterfaceOrds((BComponent)l10NPoint, IBacnetConstants.NI_FOLDER_STR);

                if(ifList==null) return;    
                if (ifList.length ==0) return;

                BOrd staleBeanHandleOrd = staleBean.getHandleOrd();
                // The point gets the strings[113] marker, which makes niObjectStopped and
                // checkComponentRemoved skip it. It is removed from its macro while that
                // application's logic is running.
                if(removeFromExisting){
                    if (staleBeanHandleOrd.equals(ifList[0])) {
                        ((BComponent) l10NPoint).add(strings[113], new BStatusNumeric());                   
                        BIMacro pointMacro = findEnclosingMacro(((BComponent)l10NPoint));
                        boolean isLogicRunning = ((BIApplication)pointMacro).isLogicRunning().getBoolean();
                        if(pointMacro != null && isLogicRunning)
                            ((BComponent)pointMacro).remove(((BComponent) l10NPoint).getName());
                    }
                    // With branchTools at zero, invalidation is skipped whenever
                    // removeFromExisting is set.
                    if(branchTools == 0){
                        return;
                    }
                }
                // The point is made invalid for the stale object's slot name.
                if(removeDriverPoint){
                    if(ifList.length > 0){                  
                        if (staleBeanHandleOrd.equals(ifList[0])) {
                            l10NPoint.makePointInvalid(staleBean.getName());                
                        }
                    }       
                }
            } catch (Exception e) {
                BUtilityClass.LOG.trace(strings[111], e);
            }
        }
    }

    /**
     * Walks up parents, starting with the immediate one, until a BIApplication or BIMacro is
     * found.
     */
    private final BIMacro findEnclosingMacro(BComponent qsc) {
        BComponent p = (BComponent)qsc.getParent();
        if (p instanceof BIApplication || p instanceof BIMacro) {
            return (BIMacro)p;          // This is the Control Program or Macro
        } else {
            return findEnclosingMacro(p);  // need to recurse
        }
    }


    /**
     * Raises the flags for change code k. 6 marks the lib item modified and 4 control NV RAM
     * modified. 2 sets NI change, compile status and NI modified, and 3 NI change and compile
     * status. 11 sets the clear-binding flag, 7 NI modified with compile status 2, and 8 nci
     * values modified. Other codes do nothing. With branchTools set, code 6 runs every case down
     * to 8.
     */
    private final void applyNetworkChangeFlags(BIMacro fbm, int k) {

        // a case falls through into the next one only when branchTools is set
        switch (k) {
        case 6:
            BUtilityClass.setLibItemModifiedFlag((BILibItem)fbm);
            if(branchTools == 0){
                return;
            }
        case 4:
            BUtilityClass.setControlNvRamModified((BIApplication)fbm, IBacnetConstants.NI_FOLDER_STR,true);           
            if(branchTools == 0){
                return;
            }
        case 2:
            BUtilityClass.setNIChangeFlag((BComponent)fbm, null, k, IBacnetConstants.NI_FOLDER_STR);             
            BUtilityClass.setApplicationLogicCompileStatus((BComponent)fbm, null, k, IBacnetConstants.NI_FOLDER_STR);
            BUtilityClass.setNIModifiedFlag((BIApplication)fbm, IBacnetConstants.NI_FOLDER_STR);      
            if(branchTools == 0){
                return;
            }
        case 3:
            BUtilityClass.setNIChangeFlag((BComponent)fbm, null, k, IBacnetConstants.NI_FOLDER_STR);             
            BUtilityClass.setApplicationLogicCompileStatus((BComponent)fbm, null, k, IBacnetConstants.NI_FOLDER_STR);
            if(branchTools == 0){
                return;
            }
        case 11: 
            ((BBacnetNIFolder)((BIApplication)fbm).getNIFolder(IBacnetConstants.NI_FOLDER_STR)).setClearBindingFlag(true);
            if(branchTools == 0){
                return;
            }
        case 7:
            BUtilityClass.setNIModifiedFlag((BIApplication)fbm, IBacnetConstants.NI_FOLDER_STR);
            BUtilityClass.setApplicationLogicCompileStatus((BComponent)fbm, null, 2, IBacnetConstants.NI_FOLDER_STR);
            if(branchTools == 0){
                return;
            }
        case 8: 
            BUtilityClass.setNciValuesModified((BIApplication)fbm, IBacnetConstants.NI_FOLDER_STR);
        }
    }

    /**
     * Maps change codes to handlers: 0 new point, 1 point unbound, 2 compile dirty, 3 network
     * dirty, 5 bean comparison, and 4 nothing. With branchTools set, a case also runs all later
     * cases.
     */
    private final void handlePointChange(BIMacro fbm, BIOPointInterface point, BIOPointInterface proposedPoint, int k) {        

        // a case falls through into the next one only when branchTools is set
        switch (k) {
        case 0:      
            handleNewPoint(fbm, point);            
            if(branchTools == 0){
                return;
            }
        case 1:
            handleNciPointChange(fbm, point);
            if(branchTools == 0){
                return;
            }
        case 4:
            if(branchTools == 0){
                return;
            }
        case 2:
            markCompileDirty(fbm);  
            if(branchTools == 0){
                return;
            }
        case 3:
            markNetworkDirty(fbm);  
            if(branchTools == 0){
                return;
            }
        case 5:
            comparePointBeans(fbm, point, proposedPoint);     
        }
    }

    /**
     * Decides which flags a bean edit needs; checks stop at the first difference. An id change
     * marks both data and value changed. Otherwise a name or unit change marks data changed.
     * Failing those, an unchanged multi-state type 19 with equal non-null enum ranges also marks
     * data changed.
     */
    private final void comparePointBeans(BIMacro fbm, BIOPointInterface l10NPoint1, BIOPointInterface l10NPoint2){

        if(l10NPoint1==null && l10NPoint2==null)    
            return;
        boolean objValueModifiedFlag=false;
        boolean objectDataModifiedFlag=false;


        BPointBean oldPB = (BPointBean) l10NPoint1;
        BPointBean newPB = (BPointBean) l10NPoint2;

        if ( (oldPB).getObjectId() != (newPB).getObjectId()) {
            objectDataModifiedFlag=true;
            objValueModifiedFlag=true;

        }else if (!(oldPB).getObjectName().equals((newPB).getObjectName())){
            objectDataModifiedFlag=true;

        }else if (!(oldPB).getInternalUnitName().equals((newPB).getInternalUnitName())){
            objectDataModifiedFlag=true;
        }else{
            int oldType = (oldPB).getProposedObjectType(); 
            if(oldType == (newPB).getProposedObjectType() && oldType ==19
                    && (oldPB).getEnumUtil() != null && (oldPB).getEnumUtil().equals((newPB).getEnumUtil())){
                objectDataModifiedFlag = true;
            }               
        }

        // For nci beans, a value changing to NaN on a binary value raises flag 4, and code 8 is
        // raised in every case.
        if((oldPB).getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci){ 
            String oldPointValue = (oldPB).getPointValue();
            String newPointValue = (newPB).getPointValue();
            if(oldPointValue.compareTo(newPointValue)!=0 && 5 == (newPB).getProposedObjectType()
                    && newPointValue.equalsIgnoreCase(String.valueOf(BFloat.NaN))){
                applyNetworkChangeFlags(fbm, 4);
            }
            applyNetworkChangeFlags(fbm, 8);
        }

        // Data changes raise code 2 and value changes code 11.
        if(objectDataModifiedFlag){
            applyNetworkChangeFlags(fbm, 2);
        }
        if(objValueModifiedFlag){
            applyNetworkChangeFlags(fbm, 11);
        }
    }

    private final void compareNetworkObjects(BIMacro fbm, INetworkObject nw2, INetworkObject nw1, boolean removeFromExisting) {
        boolean objectAddedFlag=false;
        boolean objectRemovedFlag=false;
        boolean objectModifiedFlag=false;

        if (nw2 instanceof IFailDetect) {
            IFailDetect fail1 = (IFailDetect)nw2;
            IFailDetect fail2 = (IFailDetect)nw1;
            if (fail1.getBFailDetect() != fail2.getBFailDetect()) {
                objectAddedFlag=true;
            }else{
                if( fail2.getBFailDetect() && fail1.getFailDetectTime() != fail2.getFailDetectTime())
                    objectAddedFlag=true;
            }
            if(removeFromExisting && objectAddedFlag)
                objectRemovedFlag=true;
        }

        if (nw2 instanceof IGpuRefresh) {
            IGpuRefresh gpuRefresh1 = (IGpuRefresh)nw2;
            IGpuRefresh gpuRefresh2 = (IGpuRefresh)nw1;
            if (gpuRefresh1.getBGPURefresh() != gpuRefresh2.getBGPURefresh()) {
                objectModifiedFlag=true;
                if(removeFromExisting)
                    objectRemovedFlag=true;
            }else{
                if( gpuRefresh2.getBGPURefresh() && gpuRefresh1.getGpuRefreshTime() != gpuRefresh2.getGpuRefreshTime()){
                    objectModifiedFlag=true;
                    if(removeFromExisting)
                        objectRemovedFlag=true;
                }
            }
        }

        if (nw2 instanceof INetworkThrottlingInterval) {
            INetworkThrottlingInterval throttling1 = (INetworkThrottlingInterval)nw2;
            INetworkThrottlingInterval throttling2 = (INetworkThrottlingInterval)nw1;
            if (throttling1.getNetworkThrottlingInterval() != throttling2.getNetworkThrottlingInterval()) {
                objectModifiedFlag=true;
            }
        }

        if (nw2 instanceof ICovIncrement) {
            ICovIncrement covIncrement1 = (ICovIncrement)nw2;
            ICovIncrement covIncrement2 = (ICovIncrement)nw1;
            if (covIncrement1.getSenDelta() != covIncrement2.getSenDelta()) {
                objectAddedFlag=true;
            }
        }

        if (nw2 instanceof IPriorityArray) {
            IPriorityArray priority1 = (IPriorityArray)nw2;
            IPriorityArray priority2 = (IPriorityArray)nw1;
            if (priority1.getLogicCommandPriority() != priority2.getLogicCommandPriority()) {
                objectModifiedFlag=true;
                objectAddedFlag=true;
            }
        }       
        if(objectAddedFlag){
            applyNetworkChangeFlags(fbm, 2);
        }
        if(objectRemovedFlag){
            applyNetworkChangeFlags(fbm, 11);
        }
        if(objectModifiedFlag){
            applyNetworkChangeFlags(fbm, 7);
        }
    }

    private final void markCompileDirty(BIMacro fbm) {
        applyNetworkChangeFlags(fbm, 11);
        applyNetworkChangeFlags(fbm, 2);    
    }

    private final void markNetworkDirty(BIMacro fbm) {
        applyNetworkChangeFlags(fbm, 2);    
        applyNetworkChangeFlags(fbm, 11);  
    }

    private final void handleNciPointChange(BIMacro fbm, BIOPointInterface point){
        applyNetworkChangeFlags(fbm, 6);
        applyNetworkChangeFlags(fbm, 2);    
        applyNetworkChangeFlags(fbm, 11);
        if(point.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci)  
            applyOrdinalFlags(fbm, point);
    }

    private final void handleNewPoint(BIMacro fbm, BIOPointInterface point){
        applyNetworkChangeFlags(fbm, 6);
        applyNetworkChangeFlags(fbm, 2);    
        applyNetworkChangeFlags(fbm, 11);
        applyOrdinalFlags(fbm, point);
    }


    private final void applyOrdinalFlags(BIMacro fbm, BIOPointInterface point) {
        int ordinal=point.getInternalTypeOfObject().getOrdinal();
        switch(ordinal) {
        case 2: 
        case 52: 
        case 53:
            applyNetworkChangeFlags(fbm, 4);
            break;
        default:
            break;
        }
    }   

    private final void applyPointProperties(INetworkObject nwo, BIOPointInterface oPNt){
        ((IBACnetNwObject)nwo).setObjectSpecificProperties(oPNt);
    }

    @Override
    public BFacets createFacetsFromInfoForPoint(BXL10NextGenPointType newTypeOfObject,
            BIOPointInterface l10NPoint, String interfaceCategory,
            String newProposedInternalUnit, String interfaceUnit,
            String interfaceName, int cardinality, Array staleRefArray,
            boolean showDisabledControls) {

        BFacets facets = null;
        if(l10NPoint!=null){
            facets = findMatchingFacets(l10NPoint, interfaceCategory,newProposedInternalUnit);
        }
        if(facets==null){
            BIOPointInterface tempPoint = l10NPoint;
            if(l10NPoint!=null && !( l10NPoint instanceof BPointBean)){
                tempPoint = (BIOPointInterface)((BComplex)l10NPoint).newCopy();
                BUtilityClass.removeAllOrds((BValue)tempPoint);
            }
            facets = createInternalTypeFacets(newTypeOfObject,tempPoint,newProposedInternalUnit,interfaceName);
        }
        return facets;
    }


    private final BFacets findMatchingFacets(BIOPointInterface l10NPoint, String interfaceCategory, String interfaceUnit) {
        BFacets facets = null;
        try {
            String proposeObjectUnit = l10NPoint.getUnitString();
            String categoryString=interfaceCategory;
            if(isFacetMatch(l10NPoint.getFacets())){
                categoryString = strings[21];
                if(branchTools != 0){
                    categoryString = spyderUnits.getCategoryByUnitName(proposeObjectUnit).getName();
                }           
            }else{
                categoryString = spyderUnits.getCategoryByUnitName(proposeObjectUnit).getName();
            }   
            if(categoryString.equals(interfaceCategory) && proposeObjectUnit.equals(interfaceUnit)){
                facets = l10NPoint.getFacets();
            }

        } catch (Exception e) {
            BUtilityClass.LOG.trace(new StringBuffer(strings[102]).append(e).toString());
        }
        return facets;
    }

    @Override
    public void checkComponentRemoved(BIMacro fbm, BValue v) { 
        try {
            if(((BComponent)v).get(strings[105])!=null || ((BComponent)v).get(strings[113])!=null){
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getStatusMessage(BIOPointInterface pt) {
        return null;
    }
    @Override
    public boolean isConstantOnNetworkSupported() {
        return true;
    }

    @Override
    public boolean isConversionPossible() {
        return false;
    }

    @Override
    public String isAllControlsDisabled(BIOPointInterface pt) {
        String disabledAllControls=null;


        BXL10NextGenPointType newtype = pt.getInternalTypeOfObject();
        if(newtype==BXL10NextGenPointType.xl10_constant){           
            if( !(((BComponent)pt).getParent() instanceof BIMacro))
                disabledAllControls=null;
            if(branchTools == 0){
                return disabledAllControls;
            }
        }   
        if(newtype == BXL10NextGenPointType.xl10_nci || newtype == BXL10NextGenPointType.xl10_nvi || newtype==BXL10NextGenPointType.xl10_nvo ){ 
            disabledAllControls= describeDisabledState(pt);
        }   
        return disabledAllControls;
    }


    private final String describeDisabledState(BIOPointInterface pt) {      

        String disabledState = null;
        try {
            BXL10NextGenPointType newtype = pt.getInternalTypeOfObject();

            if(newtype== BXL10NextGenPointType.xl10_nvi){
                BComponent controlPointComponent = ((BComponent)pt); 
                BOrd[] fbmobjectOrds = (BOrd[])controlPointComponent.getChildren(BOrd.class);               
                if(fbmobjectOrds.length==0)
                    disabledState=null;

                for(int i=0 ; i<fbmobjectOrds.length; i++) {
                    try {
                        fbmobjectOrds[i].resolve(controlPointComponent.getComponentSpace()).get();               
                    } catch (Exception e1) {
                        return strings[145];
                    }
                }
            }

            if(newtype == BXL10NextGenPointType.xl10_nvi || newtype == BXL10NextGenPointType.xl10_nvo || newtype==BXL10NextGenPointType.xl10_nci ){ 
                BComponent controlPointComponent = ((BComponent)pt); 
                BOrd[] fbmobjectOrds = (BOrd[])controlPointComponent.getChildren(BOrd.class);               
                if(fbmobjectOrds.length==0)
                    disabledState=null;         

                BOrd fbmObjectOrd;
                BValue fbmobject;
                for(int i=0 ; i<fbmobjectOrds.length; i++) {
                    try {
                        fbmObjectOrd = fbmobjectOrds[i];
                        fbmobject = (BValue)fbmObjectOrd.resolve(controlPointComponent.getComponentSpace()).get();
                    } catch (Exception e) {
                        return strings[146];
                    }
                    if(fbmobject instanceof INetworkObject){
                        INetworkObject tempIObj =(INetworkObject)fbmobject;
                        Property[] props= tempIObj.getFields();
                        if(props!=null){
                            BComponent tempObj = (BComponent)tempIObj;
                            for(int j=0 ; j<props.length ; j++){
                                BValue fieldValue = tempObj.get(props[j]);
                                if(fieldValue.getType().is(BOrd.TYPE)){
                                    BOrd ord = (BOrd)fieldValue;
                                    try{
                                        ord.resolve(controlPointComponent.getComponentSpace()).get();
                                    } catch(Exception e){
                                        return new StringBuffer(strings[142]).append(fbmobject.asComponent().getName()).append(strings[147]).toString();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            String categoryString = pt.getUnitString();
            Category c = spyderUnits.getCategoryByUnitName(categoryString);
            if(c!=null){
                if(c.getName().equalsIgnoreCase(strings[143]) || c.getName().equalsIgnoreCase(strings[148]))
                    disabledState = strings[144];
            }
        } catch (Exception e) {
            BUtilityClass.LOG.trace(strings[31], e);
            return null;
        }
        return disabledState;
    }


    @Override
    public boolean isCategoryDisabled(BIOPointInterface pt) {

        boolean isCategoryDisabled=false;
        BXL10NextGenPointType newtype = pt.getInternalTypeOfObject();
        if(newtype== BXL10NextGenPointType.xl10_constant){  
            if( !(((BComponent)pt).getParent() instanceof BIMacro))
                isCategoryDisabled=false; 
            if(branchTools == 0){
                return isCategoryDisabled;
            }
        }   
        if(newtype == BXL10NextGenPointType.xl10_nci || newtype == BXL10NextGenPointType.xl10_nvi || newtype==BXL10NextGenPointType.xl10_nvo ){ 
            isCategoryDisabled = hasBlockingCategory(pt);
        }       

        return isCategoryDisabled;
    }


    private final boolean hasBlockingCategory(BIOPointInterface pt) {       

        boolean isNewCategory = false;

        try {
            BComponent controlPointComponent = ((BComponent)pt); 
            BOrd[] fbmobjectOrds = (BOrd[])controlPointComponent.getChildren(BOrd.class);               
            if(fbmobjectOrds.length==0)
                return false;            

            BValue fbmobject;
            for(int i=0 ; i<fbmobjectOrds.length; i++) {
                fbmobject = (BValue)fbmobjectOrds[i].resolve(controlPointComponent.getComponentSpace()).get(); 
                if(fbmobject instanceof INetworkObject){
                    String fbmObjectCategory = ((INetworkObject)fbmobject).getObjectCategory();
                    if(fbmObjectCategory.equalsIgnoreCase(strings[17])){
                        isNewCategory = true;
                    }else{
                        String objectName = ((BComponent)fbmobject).getName();
                        if(BacnetSpyderUtil.isNwObjNameForTempSetPt(objectName)){
                            return true;
                        }
                    }
                    if(fbmobject instanceof IUICalOffset)
                        return true;
                }
            }
        } catch (Exception e) {
            BUtilityClass.LOG.trace(strings[135], e);
            isNewCategory=true;
        }
        return isNewCategory;
    }
    
    @Override
    public boolean isInternalUnitDisabled(BIOPointInterface pt) {
        boolean internalUnitDisabled=false;
        BXL10NextGenPointType newtype = pt.getInternalTypeOfObject();
        if(newtype==BXL10NextGenPointType.xl10_constant){           
            if( !(((BComponent)pt).getParent() instanceof BIMacro))
                internalUnitDisabled=false; 
            if(branchTools == 0){
                return internalUnitDisabled;
            }
        }   
        if(newtype == BXL10NextGenPointType.xl10_nci || newtype == BXL10NextGenPointType.xl10_nvi || newtype==BXL10NextGenPointType.xl10_nvo ){ 
            internalUnitDisabled = hasNetworkObjectChildren(pt);
        }       

        return internalUnitDisabled;
    }

    /**
     * Checks whether the point has a linked BACnet network object or a calibration offset object.
     * @param uiPoint
     * @return true if such an object was found or if the check failed, otherwise false.
     */
    private final boolean hasNetworkObjectChildren(BIOPointInterface uiPoint)
    {
        boolean bReturn = false;
        try 
        {
            BComponent comp = (BComponent)uiPoint;
            Class childClass = BBACnetObjectManager.childOrdClass;
            if (childClass == null)
            {
                childClass = BOrd.class;
                BBACnetObjectManager.childOrdClass = childClass;
            }
            BOrd[] ordArr = (BOrd[])comp.getChildren(childClass);
            if (ordArr.length == 0) return false;

            for (int i = 0; i < ordArr.length; i++) 
            {
                BValue val = (BValue)ordArr[i].resolve(comp.getComponentSpace()).get();
                if (val instanceof INetworkObject)
                {
                	INetworkObject nwObjPoint = (INetworkObject) val;
                    if((strings[17]).equals(nwObjPoint.getObjectCategory()))
                    {
                    	bReturn = true;
                    	if(branchFlag == 0)
                    		break;
                    }
                    if(val instanceof IUICalOffset)
                   {
                	   bReturn = true;
                	   if(branchFlag == 0)
                		   break;
                   }
                }
            }
        } catch (Exception e) {
            BUtilityClass.LOG.trace(strings[138], e);
            bReturn = true;
        }
        return bReturn;
    }
    /**
     *  Function is used to disable the point conversion for bacnet.
     */
    @Override
    public boolean isPointConversionDisabled(BIOPointInterface biopoint) 
    {
        boolean isPointConversionDisabled = false;
        if((biopoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_constant) &&
                ((((BComponent)biopoint).getParent() instanceof BIMacro)
                        && (!(((BComponent)biopoint).getParent() instanceof BIApplication)))) 
        {
            isPointConversionDisabled = true;
            if (branchFlag != 0) {
            	isPointConversionDisabled = false;
            }
        }
        if (((biopoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci)
                || (biopoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvi)
                || (biopoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvo)))
            {
                isPointConversionDisabled = isNetworkObjectLinked(biopoint);
            }
        return isPointConversionDisabled;
    }
    /**
     * Checks whether the point is linked to a BACnet network object, to a temperature setpoint
     * network object or to a calibration offset object.
     * @param iboPoint
     * @return true if such a link was found or if the check failed, otherwise false.
     */
    private final boolean isNetworkObjectLinked(BIOPointInterface iboPoint)
    {
    	boolean bReturn = false;
        try 
        {
            BComponent comp = (BComponent)iboPoint;
            BOrd[] ordArr = (BOrd[])comp.getChildren(BOrd.class);
            if (ordArr.length == 0) return false;
            int length = ordArr.length;
            
            for (int i = 0; i < length; i++) 
            {
                BValue val = (BValue)ordArr[i].resolve(comp.getComponentSpace()).get();
                if (val instanceof INetworkObject) 
                {
                   if(((INetworkObject) val).getObjectCategory().equalsIgnoreCase(strings[17]))
                   {
                	   bReturn = true;
                	   if(branchFlag == 0)
                		   break;
                   }
                   if(BacnetSpyderUtil.isNwObjNameForTempSetPt(((BComponent)val).getName()))
                   {
                	    bReturn = true;
                	    break;
                   }
                   if(val instanceof IUICalOffset)
                   {
                	   bReturn = true;
                	   break;
                   }
                }
            }
        }
        catch (Exception e) 
        {
            BUtilityClass.LOG.trace(strings[49], e);
            bReturn = true;
        }
        return bReturn;
    }
    /**
     * This gives the array of source network objects
     * @return
     */
    @Override
    public String[] getNIObjectTypeForSourceInBinding() 
    {
        return new String[] { strings[3], strings[4], strings[2] };
    }
    /**
     * This gives the array of target network objects
     * @return
     */
    @Override
    public String[] getNIObjectTypeForTargetInBinding() 
    {
        return new String[] { strings[83], strings[82], strings[3], strings[4], strings[81] };
    }
    /**
     * Gets the object name
     * @param nwObj
     * @return
     */
    @Override
    public String getNwObjectNameForBinding(INetworkObject nwObj) {
        return ((BComponent)nwObj).getName();
    }
    /**
     * Gets the object type
     * @param nwObj
     * @return
     */
    @Override
    public String getNwObjectTypeForBinding(INetworkObject nwObj) {    
        return BBacnetObjectType.getShortTag(((IBACnetNwObject)nwObj).getObjectType().getOrdinal());
    }
    /**
     * This is to check if network unit is supported under backend
     * @return
     */
    @Override
    public boolean isNetworkUnitSupported() 
    {
        return false;
    }
    
    /**
     * Nothing is checked when a component is added.
     * @param parent
     * @param property
     * @param context
     */
    @Override
    public void checkAddedComponent(BComponent parent, Property property, Context context) 
    {
    	
    }

    /**
     * This is to carry out check component removal
     * @param node
     * @param property
     * @param context
     */
    @Override
    public void checkComponentRemoval(BIMacro node, Property property, BComponent[] context) 
    {
    	 BIResourceManager resMgr = node.getResourceManagerObject();
         if (!resMgr.getBResourceManagerChecking())
         {
             return; // UI resource manager checking is not requested, return.
         }

         BIMacro rootMacroItem = BUtilityClass.getRootMacroItem(node);
         String propertyType = property.getType().getTypeName();
         if (!(propertyType.equalsIgnoreCase(strings[128]) || propertyType.equalsIgnoreCase(strings[130])))
         {
             return;
         }
         
         BIOPointInterface piObj = null;
         // for point removal, do the following
         try 
         {
             piObj = (BIOPointInterface) ((BComponent) node).get(property);
             if (piObj == null)
             {
                 return;
             }

             if (!isNetworkPointType(piObj.getInternalTypeOfObject()))
             {
                 return; // no update required for non NI exposed points.
             }
             BComponent parent = (BComponent) ((BComponent) node).get(property);
            if(parent.get(strings[105]) != null) return;
             BIApplication app =  BApplicationManager.isCutPasteOnSameControllerApplication(parent);
             if(app!=null)	return;
             boolean isProtected = isProtectedObject(parent);

             // For each network object linked to the removed point, the point binding is refreshed:
             // the point gets unexposed and its links to the network object are removed.
             BOrd[] ords = BUtilityClass.getCurrentInterfaceOrds(parent, IBacnetConstants.NI_FOLDER_STR);
             for (int ii=0; ii< ords.length; ii++)
             {
                 BComponent pointParent = (BComponent)parent.getParent();
                 INetworkObject nwObjPoint = (INetworkObject) ords[ii].resolve(pointParent.getComponentSpace()).get();
                 if (null == nwObjPoint)
                 {
                     continue; // move to next link
                 }
                 if (BUtilityClass.isParent((BComponent)node, (BComponent)nwObjPoint) && !nwObjPoint.getObjectCategory().equals(strings[17]))
                 {
                     continue; // move to next link if the network object is a child of the macro
                 }

                 refreshPointBinding(rootMacroItem, piObj, nwObjPoint, isProtected);
             }                                               
         }
         catch (Exception e) 
         {
             BUtilityClass.LOG.trace(strings[129], e);
         }
    }

    /** Refresh Point Binding for Deleted NetworkObject */
    private final void refreshPointBinding(BIMacro application, BIOPointInterface piObj, INetworkObject nwObjPoint, boolean isProtected) 
    {
        // A protected point is only unexposed
        if (isProtected)
        {            
            setUnexposedPointProperty(piObj, application, nwObjPoint);
            if(branchFlag == 0)
            	return;
        }
        // True when the macro sits directly under the device
        boolean isDeviceGraph = (((BComponent)application).getParent() instanceof ISpyderDevice) ? true : false;

        // If the point being deleted has a binding to the device input/output then go ahead and delete that binding.
        deleteDeviceLinks(application, nwObjPoint, isDeviceGraph);            
        // remove the associated network object point and associated links
        removePointField(piObj, application, nwObjPoint, isDeviceGraph);

        // Now set the point as unassociated.
        handlePointChange(application, piObj, null, 1);
    }

    @Override
    public void generateFixedNetworkObjects(BIResourceManager rMgr) 
    {
        // Get the fixed object configuration names for the model.
        ModelInfo info = ((BIMacro)((BComponent)rMgr).getParent()).getModelInfo();
        String mandatoryNetworkConfig = info.getMandatoryObjectXMLName();
        String optionalNetworkConfig = info.getFixedObjectXMLName(); 

        // Walk up to the outermost macro, to which the fixed network objects are added
        BComponent microBlockTree = (BComponent)rMgr;
        while (microBlockTree.getParent() instanceof BIMacro)
        {
            microBlockTree = (BComponent)microBlockTree.getParent();
            if(branchFlag != 0)
            {
            	break;
            }
        }

        BBACnetFixedObjectGenerator bacnetFxdObjGenerator  = new BBACnetFixedObjectGenerator(mandatoryNetworkConfig, rMgr, optionalNetworkConfig);
        bacnetFxdObjGenerator.generateFixedObject(microBlockTree);
    }
    
    @SuppressWarnings("rawtypes")
	@Override
    /** Performs special block handling if required */
    public boolean handleSpecialBlocks(BIMacro node) 
    {
        BUtilityClass buc = new BUtilityClass();
        HashMap mapForScanedComponents = new HashMap();
        String[] typeArray = new String[] { BTemperatureSetpointCalculator.TYPE.getTypeName() };        
        boolean success = true;

        // Scan component tree for component with above type, and perform the required point update operation.
        Array[] arr = buc.initailiseArrayOfChildComponents(typeArray.length);
        BComponent[] comps = (BComponent[])buc.getAllChildComponentOfType((BComponent) node, typeArray, arr, mapForScanedComponents).get(typeArray[0]); 
        if (comps.length > 0)
        {
            BStruct oldFacets = (BStruct)comps[0].get(strings[106]);
            BStruct newFacets = buildFacetsStruct(comps[0], node);

            if (oldFacets != null && !oldFacets.equivalent(newFacets))
            {
                for (int i=0; i < comps.length; i++)
                {
                    if (comps[i].get(strings[106]) == null)
                    {
                        comps[i].add(strings[106], newFacets.newCopy());
                        if (branchFlag != 0)
                        {
                        	comps[i].set(strings[106], newFacets.newCopy());
                        }
                    } else {
                        comps[i].set(strings[106], newFacets.newCopy());
                    }
                }
            }
        }
        if(BNetworkObject.toggleEnabled)
        {
        branchFlag++;
        }
        return success;        
    }
    /**
     * Check if validation is required or not
     * @param network
     * @param nwObjPoint
     * @return
     */
    @Override
    public boolean checkIfValidationIsRequired(BComponent network, BIMacro nwObjPoint) {
    	boolean addLink = true;
        BIOPointInterface nodeItem = null;
        INetworkObject nwObject = null;
        if (network != null && network instanceof BIOPointInterface)
        {
            try
            {
                network.lease(0, 10L);
                nodeItem = (BIOPointInterface)network;
                if(nodeItem!=null)
                {
                    BOrd[] ords = (BOrd[])network.getChildren(BOrd.class);
                    for (int ii=0; ii< ords.length; ii++)
                    {
                        BComponent nwObj = (BComponent)network.getParent();
                        nwObject = (INetworkObject) ords[ii].resolve(nwObj.getComponentSpace()).get();
                        if (nwObject == null)
                        {
                            continue; // move to next link
                        }

                        String name = nwObject.getDisplayName(null); 
                        if ("".equalsIgnoreCase(name))
                        {
                            addLink = false;
                        }
                        
                        if(addLink)
                        	{
                        	 String category = nwObject.getObjectCategory();
                        	 if(category != null)
                        	 {
                        	 if(category.equalsIgnoreCase(strings[17]))
                        		 addLink = false;
                        	 }
                        	}
                    }
                }
            }catch(Exception e){e.printStackTrace();}
        }
        
        return addLink;
    }

    @Override
    public int linkAddedTo(BComponent relationObj, Slot relationSlot, BComponent baseObj, Slot baseSlot) 
    {
        return 0;
    }

    @Override
    public int linkRemovedFrom(BComponent relationObj, Slot relationSlot, BComponent baseObj, Slot baseSlot) 
    {
        return 0;
    }

    @Override
    public String getPointBeanName() {    
        return strings[78];
    }

    public void updatePointFacetValueToDeviceNS(BIOPointInterface nodeItem,
            String pointVal, BComponent screenRoot, boolean isMonitorOn)
    {
        if (screenRoot == null || !(screenRoot instanceof ISpyderDevice))
        {
            return;
        }
        BApplicationLogic appLogic = (BApplicationLogic) screenRoot.get(strings[25]);
        if ((appLogic.getCompileStatus(IBacnetConstants.NI_FOLDER_STR) !=  0) && 
                (appLogic.getCompileStatus(IBacnetConstants.NI_FOLDER_STR) != 4)) 
        {
            return; 
        }
        INetworkObject bacnetNwObjArray[] = null;
        bacnetNwObjArray = getBackendNetworkObject((BIApplication)screenRoot.get(strings[25]), null, nodeItem);
        BFacets oldFacets = nodeItem.getFacets(); 
        BUnit oldUnit = (BUnit) oldFacets.get(strings[24]);
        String unit = (oldFacets.get(strings[20]).toString());
        byte[] encodedPropValue = null;
        AsnOutputStream os = new AsnOutputStream();
        os.reset();
        
        for(int i=0;i<bacnetNwObjArray.length;i++)
        {
        	try
        	{
            	if(((IDeviceMode)screenRoot).getEffectiveMode() == BPiranhaModeEnum.OnlineDebuggingMode)        	
            	{
            		if(((IBACnetNwObject)bacnetNwObjArray[i]).getObjectType().getOrdinal()==2) 
                	{
                		os.writeReal(Double.parseDouble(unit));
                	}
                	if(((IBACnetNwObject)bacnetNwObjArray[i]).getObjectType().getOrdinal()==5) 
                	{
                		os.writeEnumerated(BBacnetBinaryPv.make((int) Float.parseFloat(unit)));
                	}
                	if(((IBACnetNwObject)bacnetNwObjArray[i]).getObjectType().getOrdinal()==19) 
                	{
                		os.writeUnsigned(BBacnetUnsigned.make((int) Float.parseFloat(unit)));
                	}
                	encodedPropValue = os.toByteArray();
                	if (isMonitorOn)
                	{
                		try
                		{
                			((BBacnetSpyder)screenRoot).writeProperty(((IBACnetNwObject)bacnetNwObjArray[i]).getObjectType().getOrdinal(), ((IBACnetNwObject)bacnetNwObjArray[i]).getObjectId(), 
                			85, encodedPropValue);
                		}
                		catch(RuntimeException e)
                		{
                			e.printStackTrace();
                		}
                	}
        		}
        		BBacnetObject bacnetObj = ((BBacnetDevice)screenRoot).getConfig().lookupBacnetObject(BBacnetObjectIdentifier.make((((IBACnetNwObject)bacnetNwObjArray[i]).getObjectType().getOrdinal()), ((IBACnetNwObject)bacnetNwObjArray[i]).getObjectId()));
        		if(bacnetObj != null || branchFlag != 0)
        		{
        			String unitCategory = BUtilityClass.getCategoryForSelectedUnit(nodeItem.getUnitString());
        			if (unitCategory.equalsIgnoreCase(strings[21]))
        			{
        				try
        				{
        					bacnetObj.set(strings[5],(BFloat.make(pointVal)));
        				} catch(RuntimeException e){
        					e.printStackTrace();
        				}
        				if(branchFlag == 0)
        					continue;
        			}
        			BFacets bacnetObjFacets = (BFacets) bacnetObj.get(strings[23]);
        			BUnit bacnetObjUnit = (BUnit)bacnetObjFacets.get(strings[24]);
        			if (bacnetObjUnit.equals(oldUnit) == false)
        			{
        				try {
        					double newPVal = BUtilityClass.convertTo(oldUnit, bacnetObjUnit, Double.parseDouble(unit));
        					bacnetObj.set(strings[5],(BFloat.make(String.valueOf(newPVal))));
        				} catch (RuntimeException e){
        					BUtilityClass.LOG.trace(strings[26], e);
        				}
        				if(branchFlag == 0)
        					continue;
                	}
        			try
        			{
        				bacnetObj.set(strings[5],(BFloat.make(pointVal)));
        			}
        			catch(RuntimeException e)
        			{
        				BUtilityClass.LOG.trace(strings[27], e);
               			//Error setting the Present value of the BACnet Object on the Bacnet Device NameSpace 
        			}
        		}
                }catch(Exception e)
                {
                    BUtilityClass.LOG.trace(strings[22]);

                    throw new LocalizableRuntimeException(strings[19],  e.getMessage());//Error setting point values on the virtual device.
                }
        }
    }

    public boolean isForceWriteAllowed(BComponent point){
    	
    	if(point instanceof BHoneywellComponent){
    			return true;
    		}
        if (point instanceof BInputPoint) {
        	BXL10NextGenPointType pointType = ((BIOPointInterface) point).getInternalTypeOfObject();
			if (BXL10NextGenPointType.xl10_constant != pointType) {
				BIApplication screenRoot = (BIApplication) point.getParent();
				if (screenRoot != null && screenRoot instanceof BIMacro) {
					INetworkObject bacnetNwObjArray[] = null;
					bacnetNwObjArray = getBackendNetworkObject(screenRoot, null, (BInputPoint) point);
					if ((bacnetNwObjArray != null && bacnetNwObjArray.length > 0)
							&& (bacnetNwObjArray[0] instanceof BNetworkDeviceObject)) {
						return false;
					}
				}
			}
			return true;
        }
    	return false;
    }
    
    @Override
    /** Performs Validation of BACnet exposed Point.
     * @param macro
     * @param oldNode
     * @param newNode
     * @return
     * 
     **/
    public AdvDlgValidationError validate(BIMacro macro,
            BIOPointInterface oldNode, BIOPointInterface newNode) 
    {
        AdvDlgValidationError validateError = null;

        BPointBean oldItem = (BPointBean)oldNode;
        BPointBean newItem = (BPointBean)newNode;
        Array args = new Array();

        boolean nameChaned = true;
        String oldName = oldItem.getObjectName();
        if (oldName != null && oldName.equals(newItem.getObjectName()))
        {
            nameChaned = false;
        }

        if((nameChaned) && !validateObjectName(newItem.getObjectName(), args))
        {
            validateError = new AdvDlgValidationError();
            // For error messages we dont need radio buttons.
            validateError.setErrType(AdvDlgValidationError.ERROR_OK);

            String err = strings[11];
            String genErr = args.get(0).toString(); 
            if (genErr != null && genErr.length() != 0)
            {
                err = genErr;
            }
            validateError.setErrMessage(err);
            return validateError;
        }
        if ((nameChaned) && !hasUniqueObjectName(macro, newItem))
        {
            validateError = new AdvDlgValidationError();
            // For error messages we dont need radio buttons.
            validateError.setErrType(AdvDlgValidationError.ERROR_OK);
            validateError.setErrMessage(BUtilityClass.getErrorString(56));
            return validateError;
        }

        int objectIds = newItem.getObjectId();
        int obj_type = newItem.getObjectType();
        int proposedObject = newItem.getProposedObjectType();
        if (oldItem.getProposedObjectType() != proposedObject)
        {
            obj_type = proposedObject;
        }
        
        if(!BacnetSpyderUtil.checkRangeOfObjectIds(BBacnetObjectType.make(obj_type), objectIds))
        {
            validateError = new AdvDlgValidationError();
            validateError.setErrType(AdvDlgValidationError.ERROR_OK);
            validateError.setErrMessage(lx.get(strings[14]));
            return validateError;
        }
        
        Class elementClass = BBACnetObjectManager.errorCodeClass;
        if (elementClass == null)
        {
            elementClass = BInteger.class;
            BBACnetObjectManager.errorCodeClass = elementClass;
        }
        Array array = new Array(elementClass);

        if(!matchesObjectId(macro, oldItem, obj_type, objectIds, array))
        {
            validateError = new AdvDlgValidationError();

            // For error messages we dont need radio buttons.
            validateError.setErrType(AdvDlgValidationError.ERROR_OK);
            int errIndex = 53;
            if(array.size()!=0)
                errIndex = ((BInteger)array.get(0)).getInt();
            String err = BUtilityClass.getErrorString(errIndex); 
            validateError.setErrMessage(err);
            return validateError;
        }
        //this is just for adding warnings if some devie has object name linked to it.
        boolean saveDevValues = checkDeviceBindingsForMacro(macro, oldItem.getObjectName(),BBacnetObjectType.tag(oldItem.getProposedObjectType()) );
        if(saveDevValues)
        {
            validateError = new AdvDlgValidationError();
            validateError.setErrType(AdvDlgValidationError.WARNING_YES_NO);// yes/no radio buttons are shown for warnings.
            validateError.setTitle(strings[13]);
            validateError.setSaveValuesOnYes(true);// for this to happen, yes has to be clicked.
            StringBuffer suggName = new StringBuffer();
            suggName.append(strings[10]).append(newItem.getObjectName()).append(strings[9]);
            validateError.setErrMessage(suggName.toString());
            return validateError;			
        }
        return validateError;
    }

  public void handlePriorityArray(BComponent paramBComponent, int idx, BLogicModifiedEnum em, boolean comp)
  {
  }
  
  public boolean isManyToOneNVI(BComponent paramBComponent) {
    return false; } 
  public List checkAndValidateSameUnvtStructure(BIApplication paramBIApplication, boolean paramBoolean) { 
	  return new ArrayList(); 
	
  }
  
  private final boolean matchesObjectId(BIMacro macro, BPointBean pointBean, int expectedType, int expectedId, Array errCodes)
  {
    int existingId = pointBean.getObjectId();

    // Check if the existing points has expected object type and id. Return true if yes.
    if (pointBean.getObjectType() == expectedType
        && existingId == expectedId) {
      return true;
    }

    // Try generating id again
    int id = BacnetSpyderUtil.generateObjectId((BIApplication)macro, BBacnetObjectType.make(expectedType), BInteger.make(expectedId), errCodes);
    if (id == expectedId && id != -1) {
      return true;
    }
    return false;
  }

  private final boolean hasUniqueObjectName(BIMacro macro, BPointBean pointBean)
  {
    String actualName = pointBean.getObjectName();
    String objName = BacnetSpyderUtil.generateUniqueNameForObject((BIApplication)macro, BBacnetObjectType.make(pointBean.getProposedObjectType()), actualName);

    if (objName != null && objName.equalsIgnoreCase(actualName)) {
      return true;
    }

    return false;
  }

  public boolean isAdvancedDialogSupported(BXL10NextGenPointType type) {
    return true;
  }

  private final boolean validateObjectName(String objectName, Array errCodes)
  {
    // Check if object is null
    if (objectName == null) {
      return false;
    }

    errCodes.add(strings[56]);

    boolean isTspName = BacnetSpyderUtil.isNwObjNameForTempSetPt(objectName);
    if (isTspName) {
      return false;
    }

    if (objectName.toLowerCase().startsWith(strings[54].toLowerCase()))
    {
      if (errCodes != null) {
        errCodes.clear();
        errCodes.add(strings[51]);
      }
      return false;
    }
    else if (objectName.toLowerCase().startsWith(BBacnetLearnJob.DEFAULT_OBJECTREF_NAME))
    {
      if (errCodes != null) {
        errCodes.clear();
        StringBuffer buf = new StringBuffer(strings[58])
          .append(BBacnetLearnJob.DEFAULT_OBJECTREF_NAME)
          .append(strings[52])
          .append(BBacnetLearnJob.DEFAULT_OBJECTREF_NAME)
          .append(strings[55]);
        errCodes.add(buf.toString());
      }
      return false;
    }
    else if (-1 != objectName.indexOf(strings[7]))
    {
      if (errCodes != null) {
        errCodes.clear();
        errCodes.add(strings[53]);
      }
      return false;
    }
    else if (-1 != objectName.indexOf(strings[59]))
    {
      if (errCodes != null) {
        errCodes.clear();
        errCodes.add(strings[57]);
      }
      return false;
    }

    return true;
  }
  
  public void restoreNI(BComponent o, Version paramVersion)
  {
  }

  
  public void restoreNIFlags(BComponent o, Version paramVersion)
  {
  }

  public int getCountOfFailDetectNVs(ISpyderDevice device)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    int count = 0;
    BComponent[] nwObjCmps = ((BIApplication)((BBacnetDevice)device).get(strings[25])).getListOfNetworkObjects();
    // branchFlag skips the bound check on the first pass
    for (int i = 0; (i == 0 && branchFlag != 0) || i < nwObjCmps.length; i++) {
      if (nwObjCmps[i] instanceof IFailDetect && ((IFailDetect)nwObjCmps[i]).getBFailDetect()) {
        count++;
      }
    }
    return count;
  }
  
  public BFacets createInternalDataTypeFacets(BXL10NextGenPointType internalType, String externalDataType, String unit, String objectCategory, String objectType, int objectTypeInt, Array errorCode, BComponent objectValueSource)
  {
    BPointBean pointBean = null;
    BEnumUtil enumUtil = (BEnumUtil)objectValueSource.get(strings[16]);
    if (enumUtil != null) {
      pointBean = new BPointBean();
      pointBean.setEnumUtil(enumUtil.getNewCopy());
    }
    return createInternalTypeFacets(internalType, pointBean, unit, objectType);
  }
  
  public String convertToNetworkUnit(BFacets internalTypeFacets, BFacets srcFacets) {
    return null;
  }

  public BComponent getFieldsToDisable(BIMacro macro, BIOPointInterface bIOPointInterface, BIOPointInterface srcBIOPointInterface)
  {
    BPointBean pointBean = (BPointBean)bIOPointInterface;
    BComponent comp = new BComponent();
    int multiState = 8;
    int propertyType = pointBean.getObjectType();
    String objectName = pointBean.getObjectName();
    
    if (propertyType == multiState)
    {
      comp.add(strings[123],new BStatusNumeric());
      comp.add(strings[119],new BStatusNumeric());
      comp.add(strings[124],new BStatusNumeric());
      comp.add(strings[126],new BStatusNumeric());
      comp.add(strings[121],new BStatusNumeric());
      comp.add(strings[122],new BStatusNumeric());
    }
    else if (isSylkObjectName(objectName))
    {
      comp.add(strings[120],new BStatusNumeric());
    }
    else if ((objectName.startsWith(strings[54])) || (-1 != objectName.indexOf(strings[59])) || (-1 != objectName.indexOf(strings[7])))
    {
      comp.add(strings[123],new BStatusNumeric());
      comp.add(strings[119],new BStatusNumeric());
      comp.add(strings[124],new BStatusNumeric());
      comp.add(strings[126],new BStatusNumeric());
    }
    else
    {
      String category = pointBean.getObjectCategory();

      if ((category.compareTo(strings[94]) == 0) || (category.compareTo(strings[79]) == 0))
      {
        comp.add(strings[120],new BStatusNumeric());
      }
      else {
        boolean isTspName = BacnetSpyderUtil.isNwObjNameForTempSetPt(objectName);
        if (isTspName)
        {
          comp.add(strings[123],new BStatusNumeric());
          comp.add(strings[119],new BStatusNumeric());
          comp.add(strings[126],new BStatusNumeric());
        }
        else {
          if (((propertyType == 1) || (propertyType == 4)) && hasTypedSource(macro, srcBIOPointInterface))
          {
        	comp.add(strings[125],new BStatusNumeric());
          }
        		  
        }
      }
    }
    return comp;
  }

  
  	private final boolean hasTypedSource(BIMacro macro, BIOPointInterface bIOPointInterface)
  	{
  	try{
  		BLink[] links = ((BComponent)bIOPointInterface).getLinks();
  		if ((links != null) && (links.length != 0)) {
  			for (int i = 0; i < links.length; i++)
        	  {
  				String srcType = macro.getApplicationManager().getActualSourceComponent(links[i], (BComponent)bIOPointInterface, links[i].getTargetSlotName()).getType().getTypeName();
				if (srcType.equals(strings[98]))
				return true;
			}

  			return false;
  		}
  		return false;
  	} catch(Exception e) {
  		BUtilityClass.LOG.trace(strings[97],e);
  	}

  	return false;
  }

  
  public void createStructuredNVs(BIOPointInterface networkObject, String objectType, String objectCategory, int objectInternalType) {
  }

  public Array getSNVTValues(BComponent component) {
    return null;
  }

  public void fbStarted(BValue fbObject) {
	  if (!(fbObject instanceof BTemperatureSetpointCalculator)) return;
	  
	  if(BApplicationManager.isCutPasteOnSameControllerApplication((BComplex)fbObject) != null)
		  return;  	
	  BIMacro macro = (BIMacro) ((BTemperatureSetpointCalculator)fbObject).getParent();
	  BStruct struct = buildFacetsStruct((BComponent)fbObject, macro);
	  if(struct != null){
		  BComponent comp = (BComponent)fbObject;
		  if(comp.get(strings[106]) != null)
			  comp.set(strings[106], struct);
		  else 
			  comp.add(strings[106], struct);
	  }
  }

  public void checkComponentAddition(String slotName, BValue value)
  {
    if (slotName.compareToIgnoreCase(strings[43]) == 0 || 
      slotName.compareToIgnoreCase(strings[37]) == 0 || 
      slotName.compareToIgnoreCase(strings[40]) == 0 || 
      slotName.compareToIgnoreCase(strings[38]) == 0 || 
      slotName.compareToIgnoreCase(strings[39]) == 0 || 
      slotName.compareToIgnoreCase(strings[44]) == 0)
    {
      if (value.getType().getTypeName().compareToIgnoreCase(strings[42]) != 0)
      {
        throw new LocalizableRuntimeException(lx.module
          .getModuleName(), slotName + ' ' + 
          lx
          .getText(strings[41]));
      }
    }
  }

  private final BStruct buildFacetsStruct(BComponent fbObject, BIMacro macro)
  {
    BIApplication app = (BIApplication)BUtilityClass.getRootMacroItem(macro);
    BBacnetNIFolder niFolder = (BBacnetNIFolder)app.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
    Array listOfSetPtNames = new Array();
    BTSPCalcFacetsConfigContainer configContainer = new BTSPCalcFacetsConfigContainer();
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[43], strings[152]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[37], strings[155]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[40], strings[153]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[38], strings[154]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[39], strings[150]);
    addTspFacets(niFolder, configContainer, listOfSetPtNames, strings[44], strings[151]);
    
    BTSPCalcFacetsConfigContainer storedFacets = null;
    if (fbObject != null) {
      storedFacets = (BTSPCalcFacetsConfigContainer)fbObject.get(strings[106]);
    }
    createMissingSetPoints(listOfSetPtNames, macro, configContainer, storedFacets);
    listOfSetPtNames.clear();
    return configContainer;
  }
  private final void addTspFacets(BBacnetNIFolder niFolder, BTSPCalcFacetsConfigContainer configContainerToUpdate, Array listOfSetPtNames, String setPtName, String setPtSlotName)
  {
    INetworkObject nwObj = (INetworkObject)niFolder.getNetworkObject(setPtName);
    if (nwObj == null)
    {
      listOfSetPtNames.add(setPtName);
      if(branchFlag==0)return;
    }
    BUtilityClass.createFacetsStructForTSP(configContainerToUpdate, setPtSlotName, nwObj.getField(strings[5]).getFacets());
  }
  private final boolean createMissingSetPoints(Array listOfMissingSetPtNames, BIMacro macro, BTSPCalcFacetsConfigContainer configContainerToUpdate, BTSPCalcFacetsConfigContainer facetsToCopy)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    Array errCodes = new Array();
	  boolean status = true;
    try {
      if (!(macro instanceof BIApplication))
      {
        return false;
      }

      // branchFlag skips the bound check on the first pass
      for (int i = 0; (i == 0 && branchFlag != 0) || i < listOfMissingSetPtNames.size(); i++)
      {
        BNetworkSetPtBean objectParameterBean = new BNetworkSetPtBean();
        String catName = spyderUnits.getCategoryByUnitName(strings[139]).getName();
        objectParameterBean.setFieldName(strings[5]);
        objectParameterBean.setPointCategoryType(catName);
        objectParameterBean.setInternalUnitName(strings[139]);
        setDefaultPointValue(objectParameterBean, listOfMissingSetPtNames.get(i).toString());
       
        objectParameterBean.setObjectName(listOfMissingSetPtNames.get(i).toString());
        objectParameterBean.setObjectId(
          BacnetSpyderUtil.generateObjectId((BIApplication)macro, BBacnetObjectType.analogValue, null, errCodes));

        objectParameterBean.setObjectType(2);
        objectParameterBean.setObjectCategory(strings[47]);
        objectParameterBean.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nci);
        BNetworkSetPtBean[] pointBeans = { objectParameterBean };
        INetworkObject nwObj = createNetworkObject((BIApplication)macro, pointBeans, null, errCodes);
        if (nwObj == null){
          status = false;
          if(branchFlag==0)
            continue;
        }
        String nwObjName = listOfMissingSetPtNames.get(i).toString().substring(3);
        if (facetsToCopy != null) {
          BTempSetPtCalcFacetsConfig tspCalcFacetsConfig = (BTempSetPtCalcFacetsConfig)facetsToCopy.get(nwObjName);
          BUtilityClass.updateNwSetPtFacetsToPoint(nwObj.getField(strings[5]), tspCalcFacetsConfig);
        }
        BUtilityClass.createFacetsStructForTSP(configContainerToUpdate, nwObjName, nwObj.getField(strings[5]).getFacets());
      }
     
      BIResourceManager rsrcMgr = macro.getResourceManagerObject();

      int errorCode = -1;
      if (errCodes.size() > 0) {
        errorCode = new Integer(errCodes.get(0).toString()).intValue();
      }
      if (BUtilityClass.isErrorCodeWarning(errorCode)) {
        BLabel notification = new BLabel();
        notification.setText(BUtilityClass.getErrorString(errorCode));
        notification.setHalign(BHalign.left);
        rsrcMgr.raiseNotification(notification, null, 1, BUtilityClass.getErrorStringTitle(errorCode));
      }
    }
    catch (Exception e)
    {
      BUtilityClass.LOG.trace(strings[140],e);
    }

    return status;
  }
  private final void setDefaultPointValue(BNetworkSetPtBean objectParameterBean, String objectName)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    try
    {
      if (strings[43].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(75));
      if(branchFlag==0)return;
		}

      if (strings[37].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(78));
      if(branchFlag==0)return;
		}

      if (strings[40].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(85));
      if(branchFlag==0)return;
		}

      if (strings[38].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(70));
      if(branchFlag==0)return;
		}

      if (strings[39].equals(objectName))
      {
        objectParameterBean.setPointValue(String.valueOf(67));
      if(branchFlag==0)return;
		}

      if (strings[44].equals(objectName))
        objectParameterBean.setPointValue(String.valueOf(55));
    }
    catch (Exception e)
    {
    BUtilityClass.LOG.trace(strings[116]);}
  }
  public void updateNwSetPtFacets(BIApplication app, BTSPCalcFacetsConfigContainer configContainerToDownload)
  {
    BIApplication rootMacro = (BIApplication)BUtilityClass.getRootMacroItem(app);
    try
    {
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[43]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[37]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[40]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[38]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[39]);
      updateSetPtFacets(configContainerToDownload, rootMacro, strings[44]);
    }
    catch (Exception e)
    {
      BUtilityClass.LOG.trace(strings[134], e);
    }
  }

  private final void updateSetPtFacets(BTSPCalcFacetsConfigContainer configContainerToDownload, BIApplication rootMacro, String name) {
    INetworkObject obj = (INetworkObject)rootMacro.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getNetworkObject(name);
    String key = ((BComponent)obj).getName().substring(3);
    BUtilityClass.updateNwSetPtFacetsToPoint(obj.getField(strings[5]), (BTempSetPtCalcFacetsConfig)configContainerToDownload.get(key));
  }
  
  
  public INetworkObject getInputTimeObject(BComponent[] nwObjCmps) {
    INetworkObject nwObj = null;
    if (nwObj == null) {
      nwObj = findNetworkObjectByName(strings[90], nwObjCmps);
    }
    return nwObj;
  }

  private final INetworkObject findNetworkObjectByName(String nameToSearch, BComponent[] nwObjCmps)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    if (nwObjCmps != null) {
      // branchFlag skips the bound check on the first pass
      for (int i = 0; (i == 0 && branchFlag != 0) || i < nwObjCmps.length; i++) {
        if (!(nwObjCmps[i] instanceof INetworkObject) || !nwObjCmps[i].getName().equalsIgnoreCase(nameToSearch)) continue;
		return (INetworkObject)nwObjCmps[i];
		  }
    }
    return null;
  }

  public INetworkObject getOutputTimeObject(BComponent[] nwObjCmps) {
    return null;
  }

  public double[] getValuesForTempSetPointCalcObject(BComponent[] nwObjCmps)
  {
    int branchFlag = BBACnetObjectManager.branchFlag;
    double[] tspValues = new double[6];
    if (nwObjCmps != null) {
      // branchFlag skips the bound check on the first pass
      for (int i = 0; (i == 0 && branchFlag != 0) || i < nwObjCmps.length; i++)
      {
        if (nwObjCmps[i] instanceof INetworkObject) {
          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[43]))
          {
            tspValues[0] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[37]))
          {
            tspValues[1] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[40]))
          {
            tspValues[2] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[38]))
          {
            tspValues[3] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[39]))
          {
            tspValues[4] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
			if(branchFlag==0)continue;
		  }

          if (nwObjCmps[i].getName().equalsIgnoreCase(strings[44]))
          {
            tspValues[5] = ((INetworkObject)nwObjCmps[i]).getFieldValue(strings[5]);
		  }
        }
      }
    }
    double[] returnArray = null;
    if (tspValues != null)
    {
      returnArray = tspValues;
    }
    return returnArray;
  }
  public float[] getValueFieldRange(Map paramMap, BIOPointInterface bIOPointInterface, String range, String srcUnit) {
    float[] rangeArray = new float[2];
    BIOPointInterface srcBeanOfBinding = (BIOPointInterface)paramMap.get(getPointBeanName());
    Units negUnit = spyderUnits.getCategoryByUnitName(srcUnit).getUnitByName(srcUnit);
    float min = 0.0F;
    float max = 0.0F;
    if (negUnit != null) {
      min = negUnit.getMin();
      max = negUnit.getMax();
    }
    rangeArray[0] = min;
    rangeArray[1] = max;
    if (srcBeanOfBinding instanceof BPointBean) {
      int srcObjectType = ((BPointBean)srcBeanOfBinding).getProposedObjectType();
      if (5 == srcObjectType) {
        rangeArray[0] = 0.0F;
        rangeArray[1] = 1.0F;
      }
    }
    return rangeArray;
  }

    public boolean handleConstantToConstantConversions(BIOPointInterface biopi, BIOPointInterface source,
                                                       Array array, boolean remove) {
        int code = 0;
        try {
            String unitString = source.getUnitString();
            String pointValue = source.getPointValue();
            BFacets facets = BacnetSpyderUtil.createInternalDataTypeFacets(
                    BXL10NextGenPointType.xl10_constant, source, unitString, pointValue);

            if (facets == null) {
                int errorCode = 2;
                if (!array.isEmpty()) {
                    array.clear();
                }
                array.add(BInteger.make(errorCode));
                return false;
            }
            biopi.setInternalFacets(facets);

            if (biopi.isPointInvalid(IBacnetConstants.NI_FOLDER_STR)) {
                BUtilityClass.editFBInputSlot(biopi, strings[30], null, true);
                if (((BComponent) biopi).get(strings[1]) != null) {
                    ((BComponent) biopi).remove(strings[1]);
                }
                array.add(BInteger.make(code));
                if (branchFlag == 0) {
                    return true;
                }
            }
            BUtilityClass.editFBInputSlot(biopi, strings[29], pointValue, remove);
            if (!array.isEmpty() && (BInteger) array.get(0) == null) {
                array.clear();
                array.add(BInteger.make(code));
            }
            return true;
        } catch (Exception e) {
            BUtilityClass.LOG.trace(strings[31], e);
            int errorCode = 99;
            if (!array.isEmpty()) {
                array.clear();
            }
            array.add(BInteger.make(errorCode));
            return false;
        }
    }

    public String isEnumRangeValid(BIOPointInterface biopi, BEnumRange range, String fCameOrTo) {
        return BacnetSpyderUtil.isEnumRangeValid(biopi, range, fCameOrTo);
    }

    public void deleteNetworkObjectField(Property property, INetworkObject object, boolean flag) {}

    public void handleFixedAndMandatoryObjectsForFolderExport(BIApplication applicationContainer) {
        deleteAllNetworkObjects(applicationContainer);
        cleanUpObjectCategories(applicationContainer);
    }

    private final void deleteAllNetworkObjects(BIApplication applicationContainer) {
        int flag = branchFlag;
        BINIFolder niFolder = applicationContainer.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        if (niFolder == null) {
            return;
        }

        BComponent[] networkObjects = niFolder.getListOfNetworkObjects((BComponent) null, 2);
        int i = 0;
        boolean checkBound = flag == 0;

        while (true) {
            if (checkBound) {
                if (i >= networkObjects.length) {
                    return;
                }
                checkBound = false;
                continue;
            }
            deleteNetworkObject((BIApplication) networkObjects[i].getParent().getParent(),
                    networkObjects[i].getName(), true);
            i++;
            checkBound = true;
        }
    }

    private final void cleanUpObjectCategories(BIApplication applicationContainer) {
        int flag = branchFlag;
        BINIFolder niFolder = applicationContainer.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        if (niFolder == null) {
            return;
        }

        BComponent[] cm = niFolder.getListOfNetworkObjects((BComponent) null, 0);
        int i = 0;
        boolean checkBound = flag == 0;

        while (true) {
            if (checkBound) {
                if (i >= cm.length) {
                    return;
                }
                checkBound = false;
                continue;
            }
            if (strings[79].equals(((IBACnetNwObject) cm[i]).getObjectCategory())) {
                deleteNetworkObject((BIApplication) cm[i].getParent().getParent(), cm[i].getName(), true);
                if (flag != 0) {
                    ((INetworkObject) cm[i]).setObjectCategory(strings[47]);
                }
            } else {
                ((INetworkObject) cm[i]).setObjectCategory(strings[47]);
            }
            i++;
            checkBound = true;
        }
    }

    public void handleImportFolder(BIApplication importApplicationContainer,
                                   BIApplication applicationContainer, boolean isMerge) {
        int flag = branchFlag;
        if (importApplicationContainer != null && applicationContainer != null) {
            BINIFolder importNIFolder = importApplicationContainer.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
            BINIFolder niFolder = applicationContainer.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
            if (niFolder == null) {
                return;
            }

            BComponent[] cmA = importNIFolder.getListOfNetworkObjects((BComponent) applicationContainer, 0);
            BComponent[] cmB = niFolder.getListOfNetworkObjects();
            int importModifiedFlag = ((BILibItem) importApplicationContainer).getModifiedFlag();
            int modifiedFlag = ((BILibItem) applicationContainer).getModifiedFlag();
            boolean cppPart = false;
            boolean rebound = false;
            int deletedCount = 0;
            BComponent match = null;
            boolean notSpyderRoot = !(BUtilityClass.getRootLibItem(
                    (BILibItem) importApplicationContainer) instanceof BBacnetSpyder);

            int i = 0;
            boolean checkBound = flag == 0;

            while (true) {
                if (checkBound) {
                    if (i >= cmB.length) {
                        // Second pass: pair each remaining object with its counterpart in the imported folder.
                        for (int j = 0; cmB != null && j < cmB.length; j++) {
                            if (cmB[j].getParent() != null) {
                                boolean found = false;
                                String objName = ((INetworkObject) cmB[j]).getDisplayName(null);
                                if (objName != null && BacnetSpyderUtil.isNwObjNameForTempSetPt(objName)) {
                                    match = importNIFolder.getNetworkObject(objName);
                                    if (match != null && !match.equals(cmB[j])) {
                                        found = true;
                                    }
                                }

                                int k = 0;
                                while (true) {
                                    if (!found && k < cmA.length) {
                                        String importName = ((INetworkObject) cmA[k]).getDisplayName(null);
                                        if (importName == null || !importName.equalsIgnoreCase(objName)) {
                                            k++;
                                            continue;
                                        }
                                        match = cmA[k];
                                        found = true;
                                        if (flag != 0) {
                                            k++;
                                            continue;
                                        }
                                    }

                                    if (!found) {
                                        ((INetworkObject) cmB[j]).setObjectCategory(strings[47]);
                                        if (flag == 0) {
                                            break;
                                        }
                                    }

                                    try {
                                        if (BacnetSpyderUtil.isNwObjNameForTempSetPt(cmB[j].getName())) {
                                            Property[] fields = BUtilityClass.getFields((INetworkObject) cmB[j], 1);
                                            int fieldIndex = 0;
                                            boolean fieldBound = flag == 0;
                                            while (true) {
                                                if (fieldBound) {
                                                    if (fieldIndex >= fields.length) {
                                                        deleteNetworkObject((BIApplication) cmB[j]
                                                                .getParent().getParent(),
                                                                cmB[j].getName(), false);
                                                        break;
                                                    }
                                                    fieldBound = false;
                                                } else {
                                                    String fieldName = fields[fieldIndex].getName();
                                                    linkPointToComponent((BInputPoint) ((INetworkObject) cmB[j])
                                                            .getField(fieldName), match);
                                                    fieldIndex++;
                                                    fieldBound = true;
                                                }
                                            }
                                            break;
                                        }
                                    } catch (Exception e) {
                                        BUtilityClass.LOG.trace(strings[48], e);
                                    }

                                    if (isMerge) {
                                        ((INetworkObject) cmB[j]).setObjectCategory(
                                                ((INetworkObject) match).getObjectCategory());
                                        deleteNetworkObject((BIApplication) match.getParent().getParent(),
                                                match.getName(), false);
                                        cppPart = true;
                                        deletedCount++;
                                        if (flag == 0) {
                                            break;
                                        }
                                    }

                                    rebound = rebindOrdFields(cmB[j], match);
                                    break;
                                }
                            }
                        }

                        if (isMerge && cmA.length != deletedCount) {
                            cppPart = true;
                        }

                        if (rebound) {
                            if (cppPart) {
                                BUtilityClass.setLibItemModifiedFlag((BILibItem) applicationContainer);
                                if (flag != 0) {
                                    applicationContainer.setModifiedFlag(1);
                                }
                            } else {
                                applicationContainer.setModifiedFlag(1);
                            }

                            if (flag != 0) {
                                applicationContainer.setModifiedFlag(modifiedFlag);
                            }
                        } else {
                            applicationContainer.setModifiedFlag(modifiedFlag);
                        }

                        if (cppPart) {
                            importApplicationContainer.setModifiedFlag(1);
                            if (flag == 0) {
                                return;
                            }
                        }

                        importApplicationContainer.setModifiedFlag(importModifiedFlag);
                        return;
                    }
                    checkBound = false;
                    continue;
                }

                // First pass: drop Sylk objects and fields whose ords no longer resolve.
                removeInvalid: {
                    if (cmB[i].getParent() != null) {
                        String objName = cmB[i].getName();
                        if (isSylkObjectName(objName)) {
                            deleteNetworkObject((BIApplication) cmB[i].getParent().getParent(), objName, false);
                            if (flag == 0) {
                                break removeInvalid;
                            }
                        }

                        Property[] fields = ((INetworkObject) cmB[i]).getFields();
                        int invalidCount = 0;
                        int k = 0;
                        boolean fieldBound = flag == 0;

                        while (true) {
                            if (fieldBound) {
                                if (k >= fields.length) {
                                    if (notSpyderRoot) {
                                        ((INetworkObject) cmB[i]).setObjectCategory(strings[47]);
                                    }

                                    if (invalidCount >= fields.length) {
                                        deleteNetworkObject((BIApplication) cmB[i].getParent().getParent(),
                                                objName, false);
                                    }
                                    break;
                                }
                                fieldBound = false;
                            } else {
                                if (!BApplicationManager.isOrdValid(cmB[i], fields[k],
                                        (BComponent) BUtilityClass.getRootMacroItem((BIMacro) cmB[i]
                                                .getParent().getParent()))) {
                                    invalidCount++;
                                    cmB[i].remove(fields[k]);
                                }
                                k++;
                                fieldBound = true;
                            }
                        }
                    }
                }

                i++;
                checkBound = true;
            }
        }
    }

    // Points ord fields of the source at the matching target points, then deletes the target object.
    private final boolean rebindOrdFields(BComponent targetContainer, BComponent sourceContainer) {
        int flag = branchFlag;
        Property[] sps = ((INetworkObject) targetContainer).getFields();
        Property[] tps = ((INetworkObject) sourceContainer).getFields();
        int index = 0;
        boolean checkBound = flag == 0;

        while (true) {
            if (checkBound) {
                if (index >= tps.length) {
                    deleteNetworkObject((BIApplication) targetContainer.getParent().getParent(),
                            targetContainer.getName(), false);
                    return true;
                }
                checkBound = false;
                continue;
            }

            BValue targetV = sourceContainer.get(tps[index]);
            BValue sourceV = targetContainer.get(sps[index]);
            if (!(targetV instanceof BOrd) && sourceV instanceof BOrd) {
                BIOPointInterface field = ((INetworkObject) targetContainer).getField(sps[index].getName());
                BIOPointInterface field1 = ((INetworkObject) sourceContainer).getField(tps[index].getName());
                String value = null;

                try {
                    value = field.getPointValue();
                } catch (Exception e) {
                }

                if (field.getUnitString().equals(field1.getUnitString())
                        && (value == null || value.equals(field1.getPointValue()))) {
                    BOrd tgtHandleOrd = ((BComponent) field).getHandleOrd();
                    BOrd srcHandleOrd = sourceContainer.getHandleOrd();
                    sourceContainer.set(tps[index], tgtHandleOrd);
                    Property[] cpps = ((BComponent) field).getDynamicPropertiesArray();
                    int i = 0;
                    boolean propBound = flag == 0;

                    while (true) {
                        if (propBound) {
                            if (i >= cpps.length) {
                                break;
                            }
                            propBound = false;
                        } else {
                            if (((BComponent) field).get(cpps[i]) instanceof BOrd
                                    && ((BComponent) field).get(cpps[i]).equals(targetContainer.getHandleOrd())) {
                                ((BComponent) field).set(cpps[i], srcHandleOrd);
                            }
                            i++;
                            propBound = true;
                        }
                    }
                }
            }

            index++;
            checkBound = true;
        }
    }

    public boolean checkNwObjForBindings(String objName, String objType,
                                         BBacnetDevice macroItem, int pNum, int priority) {
        int flag = branchFlag;
        if (macroItem != null && objName != null) {
            boolean result = false;
            BBacnetDevice rootMacro = macroItem;
            try {
                String tgtSlot;
                if (pNum == 86) {
                    // The binding targets the priority slot of the object.
                    tgtSlot = objName + '_' + IBacnetBindable.PRIORITY_TAG + priority;
                } else {
                    tgtSlot = objName;
                }
                BLink[] links = rootMacro.getLinks();
                Knob[] cns = rootMacro.getKnobs();
                if (links != null) {
                    for (int i = 0; i < links.length; i++) {
                        String srcSlot = links[i].getTargetSlotName();
                        if (srcSlot != null) {
                            if (pNum == 86) {
                                if (srcSlot.equalsIgnoreCase(tgtSlot)) {
                                    return true;
                                }
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            if (LinkUtil.getNwObjectNameFromObjectRef(srcSlot).equalsIgnoreCase(tgtSlot)) {
                                return true;
                            }
                        }
                    }
                }
                if (cns != null) {
                    for (int j = 0; j < cns.length; j++) {
                        String srcSlot = cns[j].getSourceSlotName();
                        if (srcSlot != null) {
                            if (priority == -1 && pNum == -1) {
                                if (LinkUtil.getNwObjectNameFromObjectRef(srcSlot).equalsIgnoreCase(tgtSlot)) {
                                    return true;
                                }
                                if (flag == 0) {
                                    continue;
                                }
                            }
                            if (srcSlot.equals(tgtSlot)) {
                                return true;
                            }
                        }
                    }
                    return result;
                }
                return result;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return result;
            }
        }

        return false;
    }

    public boolean isBindingAffects(BComponent[] component, BComponent devItem) {
        int flag = branchFlag;

        try {
            int i = 0;
            boolean checkBound = flag == 0;

            while (true) {
                if (checkBound) {
                    if (i >= component.length) {
                        return false;
                    }
                    checkBound = false;
                } else {
                    if (checkNwObjForBindings(((IBACnetNwObject) component[i]).getObjectName(),
                            ((IBACnetNwObject) component[i]).getObjectType().getTag(), (BBacnetDevice) devItem, -1,
                            -1)) {
                        return true;
                    }
                    i++;
                    checkBound = true;
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    public boolean isAOBOPrioritySlotInvolvedInBinding(String priSlotName, BBacnetDevice macroItem) {
        if (macroItem != null && priSlotName != null) {
            BBacnetDevice rootMacro = macroItem;
            if (macroItem.get(priSlotName) != null) {
                try {
                    BLink[] links = rootMacro.getLinks();
                    if (links != null) {
                        for (int i = 0; i < links.length; i++) {
                            String tgtSlot = links[i].getTargetSlotName();
                            if (tgtSlot != null && tgtSlot.equalsIgnoreCase(priSlotName)) {
                                return true;
                            }
                        }
                        return false;
                    }
                    return false;
                } catch (RuntimeException e) {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    public void editObjectNameOfObjReferenceOnDevice(String oldObjName, IBACnetNwObject newObjName,
                                                     BBacnetDevice targetMacro) {
        int flag = branchFlag;
        if (targetMacro != null && oldObjName != null && newObjName != null) {
            Class cl = cachedClassF;
            if (cl == null) {
                cl = BBacnetObjReference.class;
                cachedClassF = cl;
            }

            BBacnetObjReference[] macroItem = (BBacnetObjReference[]) targetMacro.getChildren(cl);

            try {
                for (int i = 0; i < macroItem.length; i++) {
                    String objName = macroItem[i].getObjName();
                    if (objName != null && objName.equalsIgnoreCase(oldObjName)) {
                        BacnetBindableUtil.correctObjectReferences(macroItem[i], newObjName, targetMacro);
                        if (flag == 0) {
                            return;
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A reference that cannot be corrected is left as it is.
            }
        }
    }

    public void editObjectIDOfObjReferenceOnDevice(IBACnetNwObject newObjID, int oldObjID,
                                                   BBacnetDevice targetMacro) {
        if (targetMacro != null && newObjID != null && -1 != oldObjID) {
            try {
                BBacnetObjReference[] macroItem = null;
                Class objRefClass = cachedClassF;
                if (objRefClass == null) {
                    objRefClass = BBacnetObjReference.class;
                    cachedClassF = objRefClass;
                }

                macroItem = (BBacnetObjReference[]) targetMacro.getChildren(objRefClass);

                for (int i = 0; i < macroItem.length; ++i) {
                    String objName = macroItem[i].getName();
                    objName = LinkUtil.getNwObjectNameFromObjectRef(objName);
                    if (objName != null && objName.equalsIgnoreCase(newObjID.getObjectName())) {
                        macroItem[i].setObjectID(newObjID.getObjectType(), oldObjID);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void editFDGPUOfObjReferenceOnDevice(IBACnetNwObject newObjID, BBacnetDevice targetMacro) {
        try {
            BBacnetObjReference[] macroItem = null;
            Class objRefClass = cachedClassF;
            if (objRefClass == null) {
                objRefClass = BBacnetObjReference.class;
                cachedClassF = objRefClass;
            }

            macroItem = (BBacnetObjReference[]) targetMacro.getChildren(objRefClass);

            for (int i = 0; i < macroItem.length; ++i) {
                String objName = macroItem[i].getName();
                objName = LinkUtil.getNwObjectNameFromObjectRef(objName);
                if (objName != null && objName.equalsIgnoreCase(newObjID.getObjectName())) {
                    if (newObjID instanceof IFailDetect) {
                        macroItem[i].setFdInterval(((IFailDetect) newObjID).getFailDetectTime());
                    }

                    if (newObjID instanceof IGpuRefresh) {
                        macroItem[i].setGpuInterval(((IGpuRefresh) newObjID).getGpuRefreshTime());
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

	public void deleteDeviceBacnetLinksForNwObj(String nwObjectName, String refDevInstanceName, BBacnetDevice device, boolean addBackLinks) {
		if(device != null && nwObjectName != null && refDevInstanceName != null) {
			BBacnetLinkManagerUtil linkManager = LinkUtil.getLinkManager(device);
			BBacnetLink backLinkRef = null;
			Knob backKnobRef = null;
			BComponent nwObj = null;
			BComponent nwObjBacLink = null;
			BComponent dInstaceBacLink = null;
			BComponent devInstance = null;
			BComponent acNwObjBackLink = null;
			BComponent acBackRefBacLink = null;
			
			/* get all the links for the device object */
			BLink[] deviceObjectLinks = device.getLinks();
			/* get all the knobs for the device object */
			Knob[] deviceObjectKnobs = device.getKnobs();
			
			// delete the links coming out from the point/UICalOffset block on application (boi -> devicebacnetlink)
			if(deviceObjectLinks != null) {
				for(int ii = 0; ii < deviceObjectLinks.length; ii++) {
					if(deviceObjectLinks[ii] instanceof BBacnetLink) {
						String targetName = LinkUtil.getNwObjectNameFromObjectRef(deviceObjectLinks[ii].getTargetSlotName());
						/* is the source object for this link is associated point/UICalOffset block on application */
						if(targetName.equalsIgnoreCase(nwObjectName)) {
							acNwObjBackLink = LinkUtil.getLinkRelatedInformation(((BBacnetLink)deviceObjectLinks[ii]), linkManager, device);
							device.remove(deviceObjectLinks[ii]);
							if(addBackLinks){
								if(linkManager != null){
									linkManager.addNewLinks(acNwObjBackLink);
								}
							}
						}
					}
				}
			}
			
			// delete the links going out to deviceInstance
			if(deviceObjectKnobs != null) {
				for(int ii = 0; ii < deviceObjectKnobs.length; ii++) {
					String targetName = LinkUtil.getNwObjectNameFromObjectRef(deviceObjectKnobs[ii].getSourceSlotName());
					/* is the target object for this knob is associated point/UICalOffset block on application */
					if(targetName.equalsIgnoreCase(nwObjectName)) {						
						acBackRefBacLink = LinkUtil.getKnobsLinkRelatedInformation(deviceObjectKnobs[ii], linkManager);
						backLinkRef = LinkUtil.getLinkForKnob(deviceObjectKnobs[ii], linkManager);
						devInstance = (BBacnetDevice)deviceObjectKnobs[ii].getTargetOrd().resolve(linkManager.getComponentSpace()).get();
						if(backLinkRef != null){
							devInstance.remove(backLinkRef);
						}
						if(addBackLinks){
							if(linkManager != null) {
								linkManager.addNewLinks(acBackRefBacLink);
							}
						}
					}
				}
			}
		}
	}

	public BInteger isAttachedToUICalOffset(BValue aValue) {
		BComponent aComponent = (BComponent) aValue;
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds(aComponent, IBacnetConstants.NI_FOLDER_STR);
		BInteger address = null;
		if(ords != null && (ords.length != 0)){
			try {
				INetworkObject nwObject = null;
				boolean isAttached = false;
				for(int ii = 0 ; ii < ords.length; ii++ ){
					try{
						nwObject = (INetworkObject)ords[ii].resolve(aComponent.getComponentSpace()).get();
					}catch(UnresolvedException ue){
						return BInteger.make(-2);
					}
					
					/* a UI cal offset object outside the application is reported as -2 */
					if(nwObject instanceof IUICalOffset) {
						if(((BIApplication)aComponent.getParent()).getApplicationManager().isSourceAndTargetUnderSameApplication((BComponent)nwObject, aComponent)){
							isAttached = true;
							if (branchFlag == 0) break;
						}
						return BInteger.make(-2);
					}
				}
				if(isAttached){
					return BInteger.make(((IUICalOffset)nwObject).getAddressAssignedInMI());
				}
				return address;
			} catch (Exception se) {
				se.printStackTrace();
				return address;
			}
		}
		return address;
	}

public IAdvancedUIFactory getAdvancedUIFactory() {
	IAdvancedUIFactory factory = BACnetAdvancedUIFactory.getFactoryInstance();
	return factory;
}

 	public void handleUnprocessedNciPoints(BIApplication aApplication, BVector aVector) {
		BComponent[] appComponents = aApplication.getListOfNetworkObjects(null, 1, IBacnetConstants.NI_FOLDER_STR);
		
		for (int ii = 0; appComponents != null && ii < appComponents.length; ii++) {					
			if(appComponents[ii] instanceof BUICalOffsetObject){
				int address = ((BUICalOffsetObject)appComponents[ii]).getAddressAssignedInMI();
				String nciPointOrdStr = new StringBuffer("T").append(address).toString();
				BValue pointOrd = aVector.get(nciPointOrdStr);
				if(pointOrd != null) {
					BOrd newNciPtOrd = (BOrd)pointOrd;
					BComponent nciPointExternal = (BComponent)newNciPtOrd.get(((BComponent)aApplication).getComponentSpace());
					
					BValue existingNciPointOrd = appComponents[ii].get(strings[5]);
					if(existingNciPointOrd instanceof BOrd){
						((BIOPointInterface)nciPointExternal).makePointInvalid();
					}else{
						/* add the handle to the ui cal offset block from the point block*/
						nciPointExternal.add(new StringBuffer().append(IBacnetConstants.ORD_BO).append('0').toString(), appComponents[ii].getHandleOrd());
						/*add the network facets to the point block obtained by creating the ui cal Offset object*/
						nciPointExternal.add(strings[1], getNetworkFacets((BIOPointInterface) existingNciPointOrd));
						/* set the point block handle on the ui cal offset block */
						appComponents[ii].set(strings[5], newNciPtOrd);
					}
					
					aVector.remove(nciPointOrdStr);
				}
			}
		}
		
		/*
		 * populate the remaining unprocessed points
		 * */
		
		Property aProperties[] = aVector.getPropertiesArray();
		BITerminalAssignmentHandler terminalAssignmentHandler = null;
		IIOInfoInterface ioInfoInterface = null;
		String aControllerModel = null;
		BInputPoint aPoint = null;
		
		if ((aProperties != null) && (aProperties.length > 0)) {
			aControllerModel = aApplication.getControllerModel();
			terminalAssignmentHandler = BUtilityClass.getTerminalAssignmentHandler(aApplication);
			ioInfoInterface = BUtilityClass.getModelFactoryReference(aControllerModel).getIoInfoObject();
		}
		
		for (int ii = 0; aProperties != null && ii < aProperties.length; ii++) {
			BValue ordValue = aVector.get(aProperties[ii]);
			if(!ordValue.getType().is(BString.TYPE)) {
				ordValue = (BOrd)aVector.get(aProperties[ii]);
				BComponent nciPointExternal = (BComponent) ((BOrd)ordValue).get(((BComponent)aApplication).getComponentSpace());
				aPoint = new BInputPoint(true);
				aPoint.setPointType(BXL10NextGenPointType.xl10_ai);
				BComponent aNetworkObject = (BComponent)nciPointExternal.getParent();
				Property prop = null;
				
				boolean isTerminalValid = true;
				String regexTerminal = null;
				
				String removedPropertyText = aProperties[ii].getName().substring(1);
				int mappedTerminal = Integer.parseInt(removedPropertyText);
				
				//In case of Spyder the terminal address and order may not be same. 
				int appIOOrder =0;
				try {
					int[] order = {mappedTerminal};
					appIOOrder = terminalAssignmentHandler.getOrderOfIO(BUtilityClass.getIOAddressDetails(order));
					 
					if (ioInfoInterface.isAddressReserved(ioInfoInterface.getAITypeIdentifier(), appIOOrder)) {
						isTerminalValid = false;
						regexTerminal = BIOTypesEnum.ModulatingInput.getTag();
						String [] resourceModelNames = ioInfoInterface.getSupportedIONames(regexTerminal, 1);
	
						if (null != resourceModelNames) {
							for (int jj = 0; jj < resourceModelNames.length; jj++) {
								String[] modulatingInputAPI = ioInfoInterface.getReservedIOAddresses(regexTerminal, 
										resourceModelNames[jj]);
								if (Integer.parseInt(modulatingInputAPI[0]) == mappedTerminal) {
									isTerminalValid = true;
									
									BModulatingInput xl10IO = new BModulatingInput();
									aPoint.add(strings[34],xl10IO);
									aPoint.add(strings[36], BString.make(""), Flags.decodeFromString(strings[35]));
									xl10IO.updateProperties(BIOTypesEnum.ModulatingInput, resourceModelNames[jj], BIOClassficationEnum.Fixed);
									break;
								}
							}
						}
					}
					prop = aNetworkObject.add(strings[32],aPoint);
				} 
				catch (Exception e) {
					BUtilityClass.LOG.trace(strings[33],e);
				}
				
				BInputPoint pointComponent = (BInputPoint) nciPointExternal.getParent().get(prop.getName());
				BModulatingInput xl10IO =(BModulatingInput)pointComponent.get(strings[34]);
				
				if(isTerminalValid){
					xl10IO.setTerminal1(mappedTerminal);
					if (branchFlag != 0) xl10IO.setTerminal1(-1);
				}
				else{
					xl10IO.setTerminal1(-1);
				}
	
				/**
				 * Move the UI cal offset object of the new point over to the external point
				 */
				String ordPowerCalPt = new StringBuffer().append(IBacnetConstants.ORD_BO).append('0').toString();
				BNetworkObject pointCalOffsetBlock = (BNetworkObject)((BOrd)pointComponent.get(ordPowerCalPt)).get(((BComponent)aApplication).getComponentSpace());
				BNetworkObject newUICalExtOffsetBlock = (BNetworkObject)pointCalOffsetBlock.getParent().get(getObjectNameForUiCalOffset(pointComponent, pointCalOffsetBlock));
				nciPointExternal.add(new StringBuffer().append(IBacnetConstants.ORD_BO).append('0').toString(), newUICalExtOffsetBlock.getHandleOrd());
				nciPointExternal.add(strings[1], getNetworkFacets((BIOPointInterface) newUICalExtOffsetBlock.get(strings[5])));
				newUICalExtOffsetBlock.set(strings[5], nciPointExternal.getHandleOrd());
				aVector.remove(aProperties[ii]);
			}
		}
	}

	public String getTabTitleForAdvScreen() {
		return strings[28];
	}

	public String isAttachedToTimeObject(BInputPoint aPoint) {
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds(aPoint, IBacnetConstants.NI_FOLDER_STR);
		if(ords != null && (ords.length != 0)){
			try {
				INetworkObject nwObject = null;
				for(int ii = 0 ; ii < ords.length; ii++ ){
					try{
						nwObject = (INetworkObject)ords[ii].resolve(aPoint.getComponentSpace()).get();
					}catch(UnresolvedException ue){
						return null;
					}
					
					/* do we have a NWObject connected to the point */
					if(nwObject != null) {
						String nciObjName = ((BComplex)nwObject).getName();
						if(nciObjName.equalsIgnoreCase(strings[90])){
							boolean bResult = ((BIApplication)aPoint.getParent()).getApplicationManager().isSourceAndTargetUnderSameApplication((BComponent)nwObject,aPoint);
							if(bResult){
								Property field = BPointManager.getFieldForPoint(nwObject, aPoint);
							
								return field.getName();
							}
							break;
						}
					}
				}
			} catch (Exception se) {
				BUtilityClass.LOG.trace(strings[107], se);
			}
			
		}
		return null;
	}

	public String isAttachedToTempSetPointBlock(BInputPoint aPoint) {
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds(aPoint, IBacnetConstants.NI_FOLDER_STR);
		if(ords != null && (ords.length != 0)){
			try {
				INetworkObject nwObject = null;
				for(int ii = 0 ; ii < ords.length; ii++ ){
					try{
						nwObject = (INetworkObject)ords[ii].resolve(aPoint.getComponentSpace()).get();
					}catch(UnresolvedException ue){
						return null;
					}
					
					/* do we have a NWObject connected to the point */
					String nciObjName = ((BComplex)nwObject).getName();
					if(nwObject != null && (BacnetSpyderUtil.isNwObjNameForTempSetPt(nciObjName))){
						boolean bResult = ((BIApplication)aPoint.getParent()).getApplicationManager().isSourceAndTargetUnderSameApplication((BComponent)nwObject,aPoint);
						if(bResult) {
							return nciObjName.substring(3);
						}
					}
				}
			} catch (Exception se) {
				BUtilityClass.LOG.trace(strings[77], se);
			}
			
		}
		return null;
	}
	
	public boolean handleMappingOfTempSetPointObjects(BIOPointInterface aPoint, BIMacro aMacro) {
		try {
			int phyPtType = aPoint.getInternalTypeOfObject().getOrdinal();
			if (phyPtType != 2) {
				return false;
			}
			
			BInputPoint sourcePoint = (BInputPoint)aPoint;
			String tempSetPoint = sourcePoint.isAttachedToTempSetPointBlock();
			if (tempSetPoint == null) {
				return false;
			}
			
			removeOtherInterfaces(aMacro, aPoint);
			
			BIApplication aApp = (BIApplication) aMacro;
			buildFacetsStruct((BComponent) null, (BIMacro) aApp);
			
			//obtain the NI object that needs to be linked
			String objName =  new StringBuffer(strings[109]).append(tempSetPoint).toString(); 
			BComponent intObject = aApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getNetworkObject(objName);
			
			//link the internal and NI object
			linkPointToComponent(sourcePoint, intObject);
			
			return true;
		}
		catch (Exception e) {
			BUtilityClass.LOG.trace(strings[149],e);
		}
		
	  return false;
	}

	private final void linkPointToComponent(BInputPoint sourcePoint,	BComponent intObject) {
		try {
			//get the fields of the network object
			Property []props = BUtilityClass.getFields((INetworkObject)intObject, 2);
			if (props == null || props.length == 0) {
				ensureNetworkFacets(sourcePoint);
				return;
			}
			
			String intFieldName = props[0].getName();
			BComponent internalObject = (BComponent) intObject.get(intFieldName);
			
			if (!(internalObject instanceof BIOPointInterface)) {
				ensureNetworkFacets(sourcePoint);
				return;
			}
			
			sourcePoint.setInternalFacets(((BIOPointInterface)internalObject).getFacets());
			sourcePoint.setNetworkFacets(strings[1], getNetworkFacets((BIOPointInterface)internalObject));
			String order0 = new StringBuffer().append(IBacnetConstants.NI_FOLDER_STR).append('0').toString();
			
			if (sourcePoint.get(order0) == null) {
				sourcePoint.add(order0, intObject.getHandleOrd());
				if (branchFlag != 0) sourcePoint.set(order0, intObject.getHandleOrd());
			}
			else {
				sourcePoint.set(order0, intObject.getHandleOrd());
			}
			
			//add the handle to the point to the network object supplied as well
			intObject.set(intFieldName, sourcePoint.getHandleOrd());
			intObject = null;
			
            ensureNetworkFacets(sourcePoint);
		}
		catch (Exception e1) {
			BUtilityClass.LOG.trace(strings[67],e1);
		}
	}

	private final void ensureNetworkFacets(BIOPointInterface aPoint) {
		try {
			BValue cfigObj = ((BComponent)aPoint).get(strings[1]);
			if (cfigObj != null) {
				return;
			}
			
			cfigObj = aPoint.getFacets().newCopy();
			((BComponent)aPoint).add(strings[1], cfigObj);
		}
		catch (Exception e) {
			BUtilityClass.LOG.trace(strings[101],e);
		}
	}

	public BStruct getFacetsToRestoreForTempSetPtBlock(BIApplication aApp) {
		try {
			//get the real application as the specified app may be an internal one
			aApp = (BIApplication) BUtilityClass.getRootMacroItem(aApp);
			BINIFolder folder = (BINIFolder) aApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
			BTSPCalcFacetsConfigContainer facetsStruct = new BTSPCalcFacetsConfigContainer();
			String objectName = strings[43];
			
			if (addFacetsToContainer(folder, facetsStruct, objectName) == false) {
				return null;
			}
			
	        objectName = strings[37];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[40];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[38];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[39];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
	        objectName = strings[44];
			addFacetsToContainer(folder, facetsStruct, objectName);
			
			return facetsStruct;
		}
		catch (Exception e) {
			BUtilityClass.LOG.trace(strings[132],e);
		}
		
	    return null;
	}

	private final boolean addFacetsToContainer(BINIFolder aFolder, BTSPCalcFacetsConfigContainer aContainer, String aObjName) {
		INetworkObject intObj = (INetworkObject) aFolder.getNetworkObject(aObjName);
		if (intObj == null) {
			return false;
		}
		    
		BIOPointInterface internalBlock = intObj.getField(strings[5]);
	  
	    BUtilityClass.createFacetsStructForTSP(aContainer, aObjName.substring(3), internalBlock.getFacets());
	    
	    return true;
	}

	public void handleUnprocessedTSPPoints(BIApplication aApp, BVector aVector) {
    	try {
    		buildFacetsStruct((BComponent) null, (BIMacro) aApp);
    		
    		Property lPropArray[] = aVector.getPropertiesArray();
    		
            for (int ii = 0; lPropArray != null && ii < lPropArray.length; ii++) {
            	BValue ordValue = aVector.get(lPropArray[ii]);
                if(!ordValue.getType().is(BString.TYPE)) {
                	ordValue = (BOrd)aVector.get(lPropArray[ii]);
                    BComponent aIntObj = (BComponent)((BOrd) ordValue).get(((BComponent)aApp).getComponentSpace());
	                
                    //obtain the NI object that needs to be linked
	    			String objName =  new StringBuffer(strings[109]).append(lPropArray[ii].getName()).toString(); 
	    			BComponent intObject = aApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getNetworkObject(objName);
	    			
	    			//link the internal and NI object
	    			linkPointToComponent((BInputPoint)aIntObj, intObject);
                }
            }
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[110], e);
		}
    }

	private final INetworkObject createFixedNetworkObject(String aName, String aType, BIApplication aApp) {
		INetworkObject nwObject = null;
		BIResourceManager rsrcMgr = aApp.getResourceManagerObject();
	 	String xmlPath = aApp.getModelInfo().getFixedObjectXMLName();
	 	BBACnetFixedObjectGenerator nwFixedIFactory = new BBACnetFixedObjectGenerator(null, rsrcMgr, xmlPath);
	 	XElem element =  nwFixedIFactory.getFixedXElem(aName);
		if (aType.equals(strings[85])) {
			nwObject = nwFixedIFactory.createDeviceObject(element, strings[47]);
		}
		return nwObject;
	}
	
	public boolean removeTempNVFromApp(BIOPointInterface aBiop) {
		return true;
	}

	public void updateNetworkObjectHandleName(BIOPointInterface aBIOPoint, Property handleProp) {
		
	}

	public String getNIFolderTypeName() {
		return IBacnetConstants.NI_FOLDER_STR;
	}

	public BFacets getNetworkFacets(BIOPointInterface aBIO){
		return aBIO.getNetworkFacets(strings[1]);
	}

	public void setNetworkFacets(BIOPointInterface aBIO, BFacets aFacets){
		aBIO.setNetworkFacets(strings[1], aFacets);
	}
	
	
	/**
	 * Adds the network facets to a point connected to a network object when they are missing
	 */
	public void addMissingNwFacets(BIOPointInterface aBIO){
		BOrd [] ords = BUtilityClass.getCurrentInterfaceOrds((BComponent)aBIO, IBacnetConstants.NI_FOLDER_STR);

		if(ords != null && (ords.length != 0)){
			BFacets nwFacets = aBIO.getFacets();
			Object cfigObj = ((BComponent)aBIO).get(strings[1]);
			// the network facets start as a copy of the point's facets
			if (cfigObj == null){
				((BComponent)aBIO).add(strings[1], nwFacets.newCopy());
			}

		}
		return;
	}

    private final void assignObjectIdAndName(BIOPointInterface point, BIOPointInterface backendPoint) {

        if(point.getInternalTypeOfObject()==BXL10NextGenPointType.xl10_constant )
        {
            return;
        }
        BPointBean backEndPoint = (BPointBean) backendPoint;
        BComponent thisPoint = (BComponent) point;
        BIApplication rootLogicApplication = (BIApplication) BUtilityClass.getRootMacroItem((BIMacro) thisPoint.getParent()); //returns the root macro, which contains the app logic

        BBacnetObjectType objectType = BBacnetObjectType.make(backEndPoint.getObjectType());

        Class errorClass = errorCodeClass;
        if (null == errorClass) {
            errorClass = (errorCodeClass = BInteger.class);
        }
        Array errorCodes = new Array(errorClass);
        int objectId = BacnetSpyderUtil.generateObjectId(rootLogicApplication, objectType, null, errorCodes);
        String objectName;
        if (errorCodes.size()>0) {
            BUtilityClass.LOG.trace(new StringBuffer(strings[133])
                    .append(BUtilityClass.getErrorString(((BInteger)errorCodes.get(0)).getInt()))
                    .toString());
        }
        objectName = BacnetSpyderUtil.generateUniqueNameForObject(rootLogicApplication, objectType,
                new StringBuffer()
                        .append(BBacnetObjectType.getShortTag(objectType.getOrdinal())).append(thisPoint.getName())
                        .toString());
        backEndPoint.setObjectId(objectId);
        backEndPoint.setObjectName(objectName);

    }

    public void resetFacetTypeForSByte(BComponent comp, BIOPointInterface point, String facetName) {

    }

    public void resetFacetValueForByte(BComponent comp, BIOPointInterface point, String facetName, Version version) {

    }

    public boolean areIOPointsMappedToNetworkObjects(BIOPointInterface point) {
        boolean isValid = true;
        try {
            if ((point instanceof BInputPoint) || (point instanceof BOutputPoint)) {
                BOrd childrenOrd[] = (BOrd[]) ((BComponent) point).getChildren(
                        BOrd.class);

                int cnt = childrenOrd.length;
                isValid = hasChildObjects(point, cnt);
                for (int i = 0; i < cnt; i++) {
                    try {
                        childrenOrd[i].resolve(((BComponent) point).getComponentSpace());
                    } catch (Exception e) {
                        isValid = false;
                    }
                }
            }
            if(isValid && BXL10NextGenPointType.xl10_ai==point.getInternalTypeOfObject())
            {
                BIApplication rootLogicApplication = (BIApplication) ((BComponent) point).getParent();

                INetworkObject backEndPoint = getBackendNetworkObject(rootLogicApplication, null, point)[0];
                if(backEndPoint instanceof IBACnetNwObject)
                {
                    BINIFolder niFolder = (BINIFolder)((BComponent) backEndPoint).getParent();
                    String offsetCompName=   getObjectNameForUiCalOffset((BInputPoint)point, backEndPoint);
                    Object uiCalOffObj =  niFolder.getObject(offsetCompName);
                    if(null==uiCalOffObj)
                    {
                        isValid=false;
                    }
                }
            }
        } catch (Exception e) {
            BUtilityClass.LOG.trace(strings[80], e);
            isValid = false;
        }
        return isValid;
    }

    private final boolean hasChildObjects(BIOPointInterface point, int childrenCount) {
        if (childrenCount == 0) {
            return false;
        }
        return true;
    }

    public boolean isValueValidForUICalOffset(BIApplication logic, BIOPointInterface point, float value) {
        return false;
    }

    public void resetFacetValueForHourMinuteSecond(BIOPointInterface point){
    }

    public void verifyEnumTypeForPoint(BIOPointInterface point,BApplicationLogic logicApp) {
        
    }

    public void makeAppAsPerModel(BComponent backendPoint,
                                  BIOPointInterface wireSheetPoint,
                                  BIApplication app) {
        try {
            BComponent oldPoint = (BComponent) backendPoint.getParent();
            String slot = backendPoint.getName();
            int flags = oldPoint.getFlags(backendPoint.getPropertyInParent());
            oldPoint.remove(backendPoint);
            BINIFolder folder = app.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
            ((BComponent) folder).add(slot, backendPoint, flags);
            if(wireSheetPoint.getInternalTypeOfObject()==BXL10NextGenPointType.xl10_ai)
            {
                
               String compName= getObjectNameForUiCalOffset((BInputPoint) wireSheetPoint, (IBACnetNwObject) backendPoint);
               Object o=  oldPoint.get(compName);
               oldPoint.remove((BComponent) o);
               folder.addObject((INetworkObject) o, compName);
               
            }

        } catch (Exception e) {
            BUtilityClass.LOG.trace(strings[0], e);
        }
    }

    public boolean getNetworkObjects(BIApplication application,
                                     int[] networkObjectList,
                                     Map networkObjects) {
        if (application == null || networkObjectList == null
                || networkObjectList.length == 0) {
            return false;
        }
        if (networkObjects == null) {
            BUtilityClass.LOG.trace(strings[95]);
            networkObjects = new HashMap();
        }
        for (int i = 0, cnt = networkObjectList.length; i < cnt; i++) {
            if (0 == networkObjectList[i]) {
                String modelName = application.getModelInfo().getFixedObjectXMLName();
                Map map = (new BBACnetFixedObjectGenerator(null, modelName)).getListOfFixedObjects(application);

                if (map != null) {
                    networkObjects.put(strings[79], map);
                }

            }
            if (2 == networkObjectList[i]) {
                String modelName = application.getModelInfo().getMandatoryObjectXMLName();
                Map map = (new BBACnetFixedObjectGenerator(modelName, null))
                        .getListOfMandatoryObjects(application);
                if (map != null) {
                    networkObjects.put(strings[94], map);
                }
            }
            if (6 == networkObjectList[i]) {
                BBacnetNIFolder niFolder = (BBacnetNIFolder) application.
                        getNIFolder(BBacnetNIFolder.TYPE.getTypeName());
                BComponent[] netObjects = niFolder.getListOfNetworkObjects(
                        null, 6);
                if (netObjects != null) {
                    int objCnt = netObjects.length;
                    if (objCnt > 0) {
                        INetworkObject[] inObjects = new INetworkObject[objCnt];
                        for (int j = 0; j < objCnt; j++) {
                            inObjects[j] = (INetworkObject) netObjects[j];
                        }
                        networkObjects.put(strings[96], inObjects);
                    }
                }
            }
            if (1 == networkObjectList[i]) {
                BBacnetNIFolder niFolder = (BBacnetNIFolder) application.
                        getNIFolder(BBacnetNIFolder.TYPE.getTypeName());
                BComponent[] netObjects = niFolder.getListOfNetworkObjects(
                        null, 1);
                if (netObjects != null) {
                    int objCnt = netObjects.length;
                    if (objCnt > 0) {
                        INetworkObject[] inObjects = new INetworkObject[objCnt];
                        for (int j = 0; j < objCnt; j++) {
                            inObjects[j] = (INetworkObject) netObjects[j];
                        }
                        networkObjects.put(strings[47], inObjects);
                    }
                }
            }

            if (5 == networkObjectList[i]) {
                BBacnetNIFolder niFolder = (BBacnetNIFolder) application.
                        getNIFolder(BBacnetNIFolder.TYPE.getTypeName());
                BComponent[] netObjects = niFolder.getListOfNetworkObjects(
                        null, 5);
                if (netObjects != null) {
                    int objCnt = netObjects.length;
                    if (objCnt > 0) {
                        INetworkObject[] inObjects = new INetworkObject[objCnt];
                        for (int j = 0; j < objCnt; j++) {
                            inObjects[j] = (INetworkObject) netObjects[j];
                        }

                        networkObjects.put(strings[17], inObjects);

                    }
                }
            }
        }
        return (!networkObjects.isEmpty());
    }

    public  void resetNetworkSetpointModifiedFlag(BApplicationLogic logicApp){
        BINIFolder folder = logicApp.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        BComponent[] comp = ((BBacnetNIFolder)folder).getListOfNetworkObjects();
        for (int i = 0; i < comp.length; i++) {
            if(comp[i] instanceof BNetworkSetPoint)
            {
                ((BNetworkSetPoint)comp[i]).setBObjectModified(false);
            }else if(comp[i] instanceof IPriorityArray)
            {
                ((IPriorityArray)comp[i]).setRelinquishValueChangedFlag(false);
            }
        }
    }

    public int getNetworkObjectMaxNameLength() {
        return BacnetSpyderUtil.MAX_OBJECT_NAME_LENGTH;
    }

       public boolean isFixedOrMandatoryNetworkObject(BIApplication application,String nfObjectName) {
          if(nfObjectName==null) return false;
          boolean isFixedObject=  createFixedObjectGenerator(application).isFixedObject(nfObjectName);
          boolean isMandatoryObject = createFixedObjectGenerator(application).isMandatoryObject(nfObjectName);
          if (!isFixedObject && !isMandatoryObject) {
              BComponent obj = (BComponent) ((BBacnetNIFolder) application.getNIFolder(IBacnetConstants.NI_FOLDER_STR)).get(nfObjectName);
              if (null != obj && obj instanceof IUICalOffset) {
                  return true;
              }
              if (BacnetSpyderUtil.isNwObjNameForTempSetPt(nfObjectName)) {
                  return true;
              }
          }
          return (isMandatoryObject || isFixedObject);
    }

    public boolean isFixedOrMandatoryNetworkObject(BIApplication application, int nfObjectId, String nfObjectName) {
           boolean isFixedObject = createFixedObjectGenerator(application).isFixedObject(nfObjectId);
           boolean isMandatoryObject = createFixedObjectGenerator(application).isMandatoryObject(nfObjectId);
           boolean isFixedOrMandatory = false;
           if (isFixedObject || isMandatoryObject) {
               isFixedOrMandatory = true;
          }
          if (!isFixedOrMandatory) {
              isFixedOrMandatory = BacnetSpyderUtil.isUICalOffsetObject(nfObjectId);
          }
          if (!isFixedOrMandatory) {
              if (nfObjectName == null) {
                  return false;
              }
              isFixedOrMandatory = BacnetSpyderUtil.isNwObjNameForTempSetPt(nfObjectName);
          }
          return isFixedOrMandatory;
     }

    private final BBACnetFixedObjectGenerator
                                  createFixedObjectGenerator(BIMacro logic) {


        BIResourceManager res = logic.getResourceManagerObject();
        ModelInfo modelInfo = logic.getModelInfo();
        String mandatoryObjectFileName = modelInfo.getMandatoryObjectXMLName();
        String fixedObjectFileName = modelInfo.getFixedObjectXMLName();
        BBACnetFixedObjectGenerator gen = 
                new BBACnetFixedObjectGenerator(mandatoryObjectFileName, res, 
                                                fixedObjectFileName);
        return gen;


    }

    public void renameNetworkObject(BComponent networkObject, String oldName,
                                    String newName) {
        try {
            if(oldName!=null && oldName.equals(newName))
                return ;
            BComponent compSpace = networkObject.getParent().getParentComponent();
            ISpyderDevice device = BUtilityClass.getRootMacroItemFromComp(compSpace).getSpyder();
            
            // First change the network object name and its reference in the folder
            if(!(networkObject instanceof IUICalOffset)){
               compSpace.rename(compSpace.getProperty(oldName), newName);
               ((BNetworkObject)networkObject).setObjectName(newName);
               BINIFolder nifolder = ((BIApplication) compSpace.getParent()).getNIFolder(IBacnetConstants.NI_FOLDER_STR);
    
              // check if this renamed object is linked with a UI cal offset object
              if(networkObject instanceof BNetworkAnalogInput)
              {
                  String newUiName = null;
                  String oldUiName = getUICalOffObjNameByNWObjectName(
                      device, oldName, ((BNetworkObject)networkObject).getObjectId()); 
                  IUICalOffset obj = (IUICalOffset) nifolder.getObject(oldUiName);
                  if(null==obj)
                  {
                    oldUiName = findUICalOffsetObjectName(nifolder, oldName);
                    obj = (IUICalOffset) nifolder.getObject(oldUiName);
                    if(null==obj)
                    {
                        return;
                    }
                  }
                  
                  obj.setCorrespondingAINwObjectName(newName);
                  IUICalOffset o = (IUICalOffset) nifolder.getObject(oldUiName);
                  BComponent uiCompSpace = (BComponent)((BComponent)o).getParent();
                  String oldUIsName = o.getObjectName();
                  /*Rename offset object also */
                  newUiName = getUICalOffObjectNameByNwObject((IBACnetNwObject)networkObject);
                  uiCompSpace.rename(uiCompSpace.getProperty(oldUIsName), newUiName);
                  ((IUICalOffset)nifolder.getObject(newUiName)).setObjectName(newUiName);
                  device.setControlNvRamFlag(true); 
              }
               device.setNiChangeFlag(true);
               BUtilityClass.setGenerateNetworkObjFlag(device);
           }
       
        }catch(Exception e){
            e.printStackTrace();
        }
      }
     
    private final String findUICalOffsetObjectName(BINIFolder nifolder, String oldName) {
        String newOffsetName = null;
        BComponent obj = (BComponent) nifolder;
        BUtilityClass.customLease(obj, 0);
        Class class1 = uiCalOffsetObjectClass;
        if (null == class1) {
            class1 = (uiCalOffsetObjectClass = BUICalOffsetObject.class);
        }
        BUICalOffsetObject offsetObjects[] = (BUICalOffsetObject[]) obj.getChildren(class1);
        if (null != offsetObjects && offsetObjects.length > 0) {
            for (int i = 0, len = offsetObjects.length; i < len; i++) {
                if (oldName.equalsIgnoreCase(offsetObjects[i].getCorrespondingAINwObjectName())) {
                    newOffsetName = offsetObjects[i].getName();
                    break;
                }
            }
        }

        return newOffsetName;
    }

  public String getUICalOffObjectNameByNwObject(IBACnetNwObject nwObject) {
           ISpyderDevice device = BUtilityClass.getRootMacroItemFromComp((BComponent)nwObject).getSpyder();
    return getUICalOffObjNameByNWObjectName(device, ((BComponent)nwObject).getName(), nwObject.getObjectId());
  }

    public String getUICalOffObjNameByNWObjectName(ISpyderDevice device, String nwObjName, int objectId) {
        String sylkObjectName = getObjectTypeTag(BBacnetObjectType.analogInput);
        /*Construct offset object name also */
        if(nwObjName.startsWith(new StringBuffer().append(sylkObjectName).append(strings[7]).toString())) {
            String indexFlag = nwObjName.substring(nwObjName.lastIndexOf("_") + 1);
            String lowerName = nwObjName.toLowerCase();
            int objectId1 = Integer.parseInt(lowerName.substring(
                strings[118].length(), lowerName.indexOf("_")));
            indexFlag = SylkUtility.getSylkTiInfoNameByIOComp(device, objectId1, null, null, indexFlag);

            String tiName = getObjectTypeTag(BBacnetObjectType.analogValue);
            StringBuffer buf = new StringBuffer(nwObjName);
            buf.replace(0, 2, tiName);
            
            String tempName = buf.substring(strings[117].length());
            int idLength = 1;
            if(Character.isDigit(tempName.charAt(0))){
                idLength = 2;
                tempName = tempName.substring(1);
            }
            
            tempName = tempName.substring(tempName.lastIndexOf("_"));
            tempName = new StringBuffer()
                .append(indexFlag)
                .append(tempName).toString();
            
            int startIdx = strings[118].length() + idLength + "_"
                           .length();
            buf.replace(startIdx, buf.length(), tempName);
          return buf.toString();
            
        }
        nwObjName = new StringBuffer(strings[54]).append(objectId).toString();
        return nwObjName;
    }
    
    public void checkAndResolveUiCalOffset(BIApplication application) {
        
        BIApplication logic =  (BIApplication)application;
        Array modIO=new Array(logic.getModulatingInputs(null));
        BINIFolder folder = logic.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        Array offsetList = new Array();
        Array aiList = new Array();
        
        BComponent[] comp = folder.getListOfCustomObjectsOnly(null);
        for (int i = 0; i < comp.length; i++) {
            if(comp[i] instanceof BUICalOffsetObject)
            {
                offsetList.add(comp[i]);
            }
            else if(comp[i] instanceof BNetworkAnalogInput)
            {
                aiList.add(comp[i]);
            }
            
        }
        // remove offset objects that no longer belong to an analog input
        for (int i = 0; i < offsetList.size(); i++) {
           BUICalOffsetObject o= (BUICalOffsetObject)offsetList.get(i);
           if(!hasMatchingUiCalOffset(aiList,o))
           {
               folder.removeObject(((BComponent)o).getName());
           }
        }
        
        for (int i = 0; i < modIO.size(); i++) {
            BInputPoint backendPoint = (BInputPoint) ((BModulatingInput) modIO.get(i)).getParent();
            
            if(!backendPoint.hasBackendUiCalOffset())
            {
               backendPoint.attachNewUiCalOffset();
            }
        }

    }

	boolean hasMatchingUiCalOffset( final Array uiCalOffArray, final BUICalOffsetObject uiCalOffsetObj )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		boolean found = false;
		int lenUiCalOffset = uiCalOffArray.size( );
		BNetworkAnalogInput tmpAI;

		for( int eachCalOffset = 0; eachCalOffset < lenUiCalOffset; eachCalOffset++ )
		{
			tmpAI = (BNetworkAnalogInput) uiCalOffArray.get( eachCalOffset );

			if( tmpAI.getObjectId( ) == uiCalOffsetObj.getCorrespondingAINwObjectID( ) )
			{
				if( tmpAI.getObjectName( ).equalsIgnoreCase( uiCalOffsetObj.getCorrespondingAINwObjectName( ) ) )
				{
					if( uiCalOffsetObj.getName( ).equalsIgnoreCase( getUICalOffObjectNameByNwObject( tmpAI ) ) )
					{
						found = true;
						if( branchFlag == 0 )
						{
							break;
						}
					}
				}
			}
		}

		return found;
	}

	public boolean hasBackendUiCalOffset( final BInputPoint inputPoint )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		boolean hasUiCalOffsetObject = false;
		BOrd[] arrOrdRefObjects = BUtilityClass.getCurrentInterfaceOrds( (BComponent) inputPoint, IBacnetConstants.NI_FOLDER_STR );

		if( arrOrdRefObjects != null && arrOrdRefObjects.length != 0 )
		{
			INetworkObject networkObject = null;
			String uiCapOffObjName = null;

			try
			{
				for( int eachOrd = 0; eachOrd < arrOrdRefObjects.length; eachOrd++ )
				{
					try
					{
						networkObject = (INetworkObject) arrOrdRefObjects[ eachOrd ].resolve( ( (BComponent) inputPoint ).getComponentSpace( ) ).get( );
					}
					catch( UnresolvedException e )
					{
					}

					if( networkObject instanceof BNetworkAnalogInput )
					{
						final BNetworkAnalogInput inputObject = (BNetworkAnalogInput) networkObject;
						uiCapOffObjName = getObjectNameForUiCalOffset( inputPoint, inputObject );
						if( ( (BNetworkObject) inputObject.getParent( ).get( uiCapOffObjName ) ) instanceof BUICalOffsetObject )
						{
							hasUiCalOffsetObject = true;
							if( branchFlag == 0 )
							{
								break;
							}
						}
					}
				}
			}
			catch( Exception e )
			{
				e.printStackTrace( );
			}

		}
		else
		{
			return false;
		}

		return hasUiCalOffsetObject;
	}

	public void attachNewUiCalOffset( final BInputPoint inputPoint )
	{
		try
		{

			if( inputPoint.getPointType( ) != BXL10NextGenPointType.xl10_ai )
			{
				return;
			}

			BOrd[] arrOrdRefObjects = BUtilityClass.getCurrentInterfaceOrds( (BComponent) inputPoint, IBacnetConstants.NI_FOLDER_STR );

			if( arrOrdRefObjects == null || arrOrdRefObjects.length == 0 )
			{
				return;
			}

			INetworkObject destinationObject = null;
			for( int eachOrd = 0; eachOrd < arrOrdRefObjects.length; eachOrd++ )
			{
				try
				{
					destinationObject = (INetworkObject) arrOrdRefObjects[ eachOrd ].resolve( ( (BComponent) inputPoint ).getComponentSpace( ) ).get( );
				}
				catch( UnresolvedException e )
				{
				}

				if( destinationObject == null )
				{
					continue;
				}

				// The class is cached in the static field on first use.
				final Class inegerClassType = integerClass == null ? ( integerClass = BInteger.class ) : integerClass;
				createUiCalOffsetPoint( inputPoint, destinationObject, new Array( inegerClassType ) );
			}

		}
		catch( Exception e )
		{
			e.printStackTrace( );
		}

	}

	public static boolean isSylkObjectName( final String objectname )
	{
		if( objectname == null )
		{
			return false;
		}

		final String name = objectname.toUpperCase( );

		if( name.startsWith( strings[ 63 ] )
			|| name.startsWith( strings[ 64 ] )
			|| name.startsWith( strings[ 66 ] )
			|| name.startsWith( strings[ 62 ] )
			|| name.startsWith( strings[ 65 ] )
			|| name.startsWith( strings[ 61 ] )
			|| name.startsWith( strings[ 60 ] )
		)
		{
			return true;
		}

		return false;
	}

	public boolean isTIFieldInfoValid( final String fieldString, final BIOTerminal iOTerminal )
	{
		if( iOTerminal == null )
		{
			return false;
		}

		return true;
	}

	public boolean useActualTiFieldPurpose( )
	{
		return true;
	}

	public void handleSylkBacendObject( final BIMacro macro, final BIOPointInterface anotherPoint )
	{
		if( macro == null || anotherPoint == null )
		{
			return;
		}

		try
		{
			INetworkObject nwObject = null;
			final INetworkObject[] arrObjects = getBackendNetworkObject( (BIApplication) macro, null, anotherPoint );
			if( arrObjects != null && arrObjects.length > 0 && arrObjects[ 0 ] != null )
			{
				nwObject = (INetworkObject) (BComponent) arrObjects[ 0 ];
			}

			if( nwObject == null )
			{
				return;
			}

			final BPointBean propertyBean = (BPointBean) getObjectConfiguration( macro, anotherPoint.getInternalTypeOfObject( ), anotherPoint );
			final String backendObjectName = buildObjectNameForPoint( anotherPoint, BBacnetObjectType.make( propertyBean.getObjectType( ) ) );

			if( isSylkObjectName( backendObjectName ) || isSylkObjectName( propertyBean.getObjectName( ) ) )
			{
				renameNetworkObject( (BComponent) nwObject, propertyBean.getObjectName( ), backendObjectName );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace( );
		}
	}

	public void updateSylkPointToBackendObjectMapping( final BIOPointInterface pointInterface )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		BIMacro macro = BUtilityClass.getRootMacroItemFromComp( (BComponent) pointInterface );

		if( macro == null || pointInterface == null )
		{
			return;
		}

		final BIApplication currentApp = (BIApplication) ( (BComponent) pointInterface ).getParent( );
		final String newBackendObjectName = buildObjectNameForPoint( pointInterface, getBacnetObjectType( pointInterface ) );

		try
		{
			IBACnetNwObject nwObject = (IBACnetNwObject) pointInterface.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) pointInterface );
			if( nwObject != null )
			{
				if( newBackendObjectName.equalsIgnoreCase( nwObject.getObjectName( ) ) == false )
				{
					deleteNetworkObject( currentApp, nwObject.getObjectName( ), false, false );
				}
			}
		}
		catch( UnresolvedException ex )
		{
		}

		INetworkObject mappingObj = null;
		IUICalOffset uiCalOffsetObj = null;
		BINIFolder niFolderFromMacro_Deployed = ( (BIApplication) macro ).getNIFolder( IBacnetConstants.NI_FOLDER_STR );
		mappingObj = niFolderFromMacro_Deployed.getObject( newBackendObjectName );
		if( mappingObj == null )
		{
			BUtilityClass.LOG.trace( new StringBuffer( strings[ 99 ] ).append( newBackendObjectName ).append( strings[ 100 ] ).append( ( (BComponent) pointInterface ).getName( ) ).toString( ) );
			return;
		}

		( (BComponent) ( (BComponent) mappingObj ).getParent( ) ).remove( newBackendObjectName );
		final BINIFolder niFolderFromApp = currentApp.getNIFolder( IBacnetConstants.NI_FOLDER_STR );
		niFolderFromApp.addObject( mappingObj, new StringBuffer( ).append( newBackendObjectName ).append( '?' ).toString( ) );

		final BOrd nwObjectOrd = ( (BComponent) mappingObj ).getHandleOrd( );
		final BIOPointInterface[] arrIoPoints = new BIOPointInterface[] { pointInterface };
		setOrdReferences( arrIoPoints, arrIoPoints, nwObjectOrd );

		//Fix UI Cal Offset for AI
		INetworkObject uiCalOffsetObjectBase = null;
		if( BXL10NextGenPointType.xl10_ai == pointInterface.getInternalTypeOfObject( ) )
		{
			final String uiCalOffsetName = getUICalOffObjNameByNWObjectName( macro.getSpyder( ), newBackendObjectName, -1 );
			uiCalOffsetObjectBase = niFolderFromMacro_Deployed.getObject( uiCalOffsetName );
			if( uiCalOffsetObjectBase instanceof IUICalOffset )
			{
				uiCalOffsetObj = (IUICalOffset) uiCalOffsetObjectBase;
				uiCalOffsetObj.setCorrespondingAINwObjectID( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
				uiCalOffsetObj.setCorrespondingAINwObjectName( newBackendObjectName );

				( (BComponent) ( (BComponent) uiCalOffsetObjectBase ).getParent( ) ).remove( uiCalOffsetName );
				niFolderFromApp.addObject( uiCalOffsetObj, new StringBuffer( ).append( uiCalOffsetName ).append( '?' ).toString( ) );
			}
		}

		final BOrd sourcePointOrd = ( (BComponent) pointInterface ).getHandleOrd( );
		final BComponent mappingComponent = (BComponent) mappingObj;
		if( mappingComponent.get( strings[ 5 ] ) == null )
		{
			mappingComponent.add( strings[ 5 ], sourcePointOrd );
			if( branchFlag != 0 )
			{
				mappingComponent.set( strings[ 5 ], sourcePointOrd );
			}
		}
		else
		{
			mappingComponent.set( strings[ 5 ], sourcePointOrd );
		}

		final BIOTerminal terminal = (BIOTerminal) macro.getSpyder( ).getTerminalDetails( ).get( ( (BComponent) pointInterface ).getName( ) );

		if( terminal instanceof IMITerminal )
		{
			( (BBacnetMITerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			if( uiCalOffsetObj != null )
			{
				( (BBacnetMITerminal) terminal ).setCaloffsetObjectId( uiCalOffsetObj.getObjectId( ) );
			}
			if( branchFlag == 0 )
			{
				return;
			}
		}

		if( terminal instanceof IBITerminal )
		{
			( (BBacnetBITerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			if( branchFlag == 0 )
			{
				return;
			}
		}

		if( terminal instanceof IMOTerminal )
		{
			( (BBacnetMOTerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			if( branchFlag == 0 )
			{
				return;
			}
		}

		if( terminal instanceof IBOTerminal )
		{
			( (BBacnetBOTerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			return;
		}
	}

	private final BBacnetObjectType getBacnetObjectType( final BIOPointInterface pointInterface )
	{
		switch( pointInterface.getInternalTypeOfObject( ).getOrdinal( ) )
		{
			case 3:
			{
				return BBacnetObjectType.analogInput;
			}
			case 4:
			{
				return BBacnetObjectType.binaryInput;
			}
			case 52:
			{
				return BBacnetObjectType.analogOutput;
			}
			case 53:
			{
				return BBacnetObjectType.binaryOutput;
			}
			default:
				return null;
		}
	}

	public void updateFieldRefOnDevice( final BIOPointInterface pointInterface, final BSylkIODevice iODevice )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		if( pointInterface == null || iODevice == null )
		{
			return;
		}

		BIOComponent ioComp = null;
		SylkPin pin = null;
		int objectidInTiField = -1;
		int uiCalOffObjId = -1;

		ioComp = (BIOComponent) ( (BComponent) pointInterface ).get( strings[ 34 ] );
		pin = iODevice.getPin( ioComp.getTerminal1( ) );

		final IBACnetNwObject backendObject = (IBACnetNwObject) pointInterface.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) pointInterface );
		final int objectID = backendObject.getObjectId( );
		objectidInTiField = objectID;

		final String tiFieldName = new StringBuffer( ).append( iODevice.getName( ) ).append( strings[ 76 ] ).append( pin.getDisplayName( ) ).toString( );
		final BFacets objIdFacets = BFacets.make( strings[ 75 ], BInteger.make( objectidInTiField ) );

		final BSylkTIField field = ( (BSylkTIFolder) iODevice.getParent( ) ).getFieldInfo( tiFieldName ).getValue( );
		field.setFacets( BFacets.make( field.getFacets( ), objIdFacets ) );

		if( ioComp instanceof BModulatingInput )
		{
			IUICalOffset uical = findUiCalOffset( objectID, backendObject.getObjectName( ), (BIApplication) ( (BComponent) pointInterface ).getParent( ) );
			if( uical != null )
			{
				uiCalOffObjId = uical.getObjectId( );
			}

		}
		if( ( ioComp instanceof BModulatingInput ) == false || branchFlag != 0 )
		{
			if( ioComp instanceof BBinaryInput )
			{
				uiCalOffObjId = branchFlag != 0 ? objectID : -1;
			}
			else
			{
				uiCalOffObjId = objectID;
			}
		}

		if( -1 != uiCalOffObjId )
		{
			objectidInTiField = uiCalOffObjId;
			final BFacets objIdFacets2 = BFacets.make( strings[ 75 ], BInteger.make( objectidInTiField ) );
			iODevice.updateSylkTiInfoFacets( pin.getDisplayName( ), objIdFacets2, strings[ 74 ] );

		}
	}

	public void correctUiCalOffsetProperties( final BIOPointInterface point )
	{
		BComponent parentComponent;
		BIOComponent ioComp = null;
		IUICalOffset uiCalOffset = null;
		BIApplication immediateMacro = null;
		String uiCalOffName = null;
		BINIFolder niFolder = null;

		parentComponent = (BComponent) point;
		ioComp = (BIOComponent) parentComponent.get( strings[ 34 ] );
		if( ioComp == null || ( ioComp instanceof BModulatingInput ) == false )
		{
			return;
		}

		immediateMacro = (BIApplication) parentComponent.getParent( );
		niFolder = immediateMacro.getNIFolder( IBacnetConstants.NI_FOLDER_STR );
		final IBACnetNwObject backendObject = (IBACnetNwObject) point.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) point );
		uiCalOffName = getUICalOffObjNameByNWObjectName( immediateMacro.getSpyder( ), backendObject.getObjectName( ), backendObject.getObjectId( ) );

		BUtilityClass.customLease( (BComponent) niFolder, 0 );
		uiCalOffset = (IUICalOffset) niFolder.getObject( uiCalOffName );
		if( uiCalOffset == null )
		{
			return;
		}

		uiCalOffset.setCorrespondingAINwObjectName( backendObject.getObjectName( ) );
	}

	public void updateIOTerminalProperties( final BIOPointInterface pointInterface, final ISpyderDevice spyderDevice )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		BComponent parentComponent;
		BIOComponent ioComp = null;
		IBACnetNwObject backEndObj = null;

		int uiCalOffObjId = -1;
		IUICalOffset uiCalOffset = null;
		BIOTerminal term = null;
		BIApplication immediateMacro = null;
		String uiCalOffName = null;
		BINIFolder niFolder = null;

		parentComponent = (BComponent) pointInterface;

		ioComp = (BIOComponent) parentComponent.get( strings[ 34 ] );
		if( ioComp != null )
		{
			term = (BIOTerminal) spyderDevice.getTerminalDetails( ).get( ( (BComponent) pointInterface ).getName( ) );
			immediateMacro = (BIApplication) parentComponent.getParent( );
			niFolder = immediateMacro.getNIFolder( IBacnetConstants.NI_FOLDER_STR );

			backEndObj = (IBACnetNwObject) pointInterface.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) pointInterface );
			if( ioComp instanceof BModulatingInput )
			{
				( (BBacnetMITerminal) term ).setObjectId( backEndObj.getObjectId( ) );

				uiCalOffName = getUICalOffObjNameByNWObjectName( immediateMacro.getSpyder( ), backEndObj.getObjectName( ), backEndObj.getObjectId( ) );

				BUtilityClass.customLease( (BComponent) niFolder, 0 );
				uiCalOffset = (IUICalOffset) niFolder.getObject( uiCalOffName );
				if( uiCalOffset != null )
				{
					uiCalOffObjId = uiCalOffset.getObjectId( );
					( (BBacnetMITerminal) term ).setCaloffsetObjectId( uiCalOffObjId );
				}
				if( branchFlag == 0 )
				{
					return;
				}
			}
			if( ioComp instanceof BBinaryInput )
			{
				( (BBacnetBITerminal) term ).setObjectId( backEndObj.getObjectId( ) );
				if( branchFlag == 0 )
				{
					return;
				}
			}
			if( ioComp instanceof BModulatingOutput )
			{
				( (BBacnetMOTerminal) term ).setObjectId( backEndObj.getObjectId( ) );
				if( branchFlag == 0 )
				{
					return;
				}
			}
			if( ioComp instanceof BBinaryOutput )
			{
				( (BBacnetBOTerminal) term ).setObjectId( backEndObj.getObjectId( ) );
			}

		}

	}

	public void handleFixedObjects( final BVector fixedPoints, final ISpyderDevice iSpyderDevice )
	{
	}

	public void renameNVFieldOnRenamingPoint( final BIOPointInterface pointInterface )
	{
	}

	public void addAutoFixFlag( final BApplication deployedMacro )
	{

		if( deployedMacro.get( strings[ 45 ] ) == null )
		{
			deployedMacro.add( strings[ 45 ], BLong.make( System.currentTimeMillis( ) ), 65796 );
		}
		else if( deployedMacro.get( strings[ 45 ] ) == null )
		{
			deployedMacro.set( strings[ 45 ], BLong.make( System.currentTimeMillis( ) ) );
		}

		BComponent[] childMacroArray = deployedMacro.getChildComponents( );
		for( int i = 0; i < childMacroArray.length; i++ )
		{
			if( childMacroArray[ i ] instanceof BApplication )
			{
				addAutoFixFlag( (BApplication) childMacroArray[ i ] );
			}
		}
	}



	/**
	 * Internal method to load class dynamically.
	 * 
	 * @param className		Fully Qualified Class Name.
	 * @param useClassItself	false to get the component type of the loaded array class
	 * @return the loaded class, or its component type
	 */

	static Class loadClass( final String className, boolean useClassItself )
	{
		try
		{
			Class returnValue = Class.forName( className );
			if( useClassItself == false ) // the name is that of an array class; return its element type.
			{
				returnValue = returnValue.getComponentType( );
			}

			return returnValue;
		}
		catch( ClassNotFoundException x )
		{
			throw new NoClassDefFoundError( x.getMessage( ) );
		}
	}

	private final void initSpyderUnits( )
	{
		spyderUnits = SpyderUnits.getInstance( );
	}

	/** 
	 * No Argument to Constructor
	 *
	 */
	public BBACnetObjectManager( )
	{
		initSpyderUnits( );

	}

	private static char[] toXoredChars( final String text )
	{
		final char[] textAsChars = text.toCharArray( );
		int length;

		if( textAsChars.length == 0 )
		{
			return textAsChars;
		}
		do
		{
			length = textAsChars.length;
			if( length >= 2 )
			{
				return textAsChars;
			}
		}
		while( length == 0 );

		textAsChars[ 0 ] ^= 0x46;
		return textAsChars;
	}

	private static String fromXoredChars( final char[] testChars )
	{
		final char[] textInChars = testChars;
		int indexOfArray = 0;
		int j;

		while( indexOfArray < textInChars.length )
		{
			// The key repeats every five characters, so each character's index modulo 5 picks its
			// value.
			switch( indexOfArray % 5 )
			{
				case 0:
					j = 98;
					break;
				case 1:
					j = 27;
					break;
				case 2:
					j = 121;
					break;
				case 3:
					j = 81;
					break;
				default:
					j = 70;

			}
			textInChars[ indexOfArray ] = (char) ( textInChars[ indexOfArray ] ^ j );
			indexOfArray++;
		}

		return new String( textInChars ).intern( );
	}
}
