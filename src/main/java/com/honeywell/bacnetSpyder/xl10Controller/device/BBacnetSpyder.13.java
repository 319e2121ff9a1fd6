package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.BBacnetLearnJob;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BindingInfo;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnet.datasharing.util.ListAndString;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnOutputStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.LinkCheck;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Type;
import javax.baja.util.Array;

public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac, ISpyderValidate, IBacnetBindable {

    public static final Property controllerModel;

    public static final Action isCommissioned;

    private static final Map configMap;

    private static AsnOutputStream asnOutput;

    private static String cachedValue;

    private Object lock;

    private int instanceNumber;

    private String controllerId;

    private int networkNumber;

    static Class arrayElementClass;

    static Class objRefClass;

    public static boolean alternateFlowEnabled;

    private static final String[] messageTable;

    /**
     * Copies the controller model from the source application into the new one. A quick upload
     * skips attaching the new application as a child, the version stamping and the binding backup.
     * Fixed network objects are still created in either case. Any exception ends the method
     * silently, so later steps may not run.
     */
    public void loadNewModel(BIApplication sourceApplication, BIApplication newApplication, ObjectSubscriber subscriber) {
        try {
            String model = sourceApplication.getControllerModel();
            newApplication.setControllerModel(model);
            if (!getQuickUploadFlag()) {
                // Attaches the new application under the same slot name that get() reads back on
                // the next line. Without this, the subscriber gets nothing to watch.
                add(messageTable[1], (BValue) newApplication, 2, (Context) null);
                BApplicationLogic applicationLogic = (BApplicationLogic) get(messageTable[1]);
                if (subscriber != null && applicationLogic != null) {
                    subscriber.subscribe(applicationLogic);
                }
                // The tool version is read for this model before it is stamped onto the new
                // application. Swapping these two steps would stamp a version read for the
                // previous model.
                readToolVersion(model);
                BUtilityClass.updateVersionNumber((BComponent) newApplication, getToolVersion());
                // Bindings are backed up only after the new application is in place.
                backupBindings();
            }
            newApplication.getResourceManagerObject().getValidator().createFixedNetworkObjects(newApplication, model);
            ((BApplicationLogic) newApplication).setCompileStatus(IBacnetConstants.NI_FOLDER_STR, 3);
        } catch (Exception e) {
        }
    }

    /**
     * Tracks the MAC address, device instance and network number. When any of them changes on a
     * device that is not loaded, the device is marked for recompile and its existing BACnet
     * bindings are re-created through the link manager.
     */
    public void changed(Property property, Context context) {
        boolean altFlow = alternateFlowEnabled;
        try {
            // A failure in the base handler must not stop address tracking, so it is swallowed
            // here.
            super.changed(property, context);
        } catch (Exception e) {
        }
        int addressChanged = 0;
        BBacnetLinkManagerUtil linkManager = null;
        try {
            // Each cached field is updated only when it no longer holds its starting marker and
            // differs from the live value. A field that still holds its marker never picks up the
            // live value here.
            if (controllerId != messageTable[38] && !controllerId.equalsIgnoreCase(getAddress().getMacAddress().toString())) {
                controllerId = getAddress().getMacAddress().toString();
                addressChanged = 1;
            }
            // 4194303 is the largest 22-bit BACnet instance number. Here it serves as the "not yet
            // known" marker for the cached instance.
            if (instanceNumber != 4194303 && instanceNumber != getConfig().getObjectId().getInstanceNumber()) {
                instanceNumber = getConfig().getObjectId().getInstanceNumber();
                addressChanged = 1;
            }
            // -1 marks an unknown cached network number.
            if (networkNumber != -1 && networkNumber != getAddress().getNetworkNumber()) {
                networkNumber = getAddress().getNetworkNumber();
                addressChanged = 1;
            }
            // A pending MAC/instance change is settled only when the property named by
            // messageTable[98] changes and the device is not down. The flag is cleared first, so
            // this runs once per change.
            if (getMacInstanceChanged() && property.getName().equals(messageTable[98]) && !isDown()) {
                setMacInstanceChanged(false);
                // A device whose commission state reads 3 goes back to status 1 and is then
                // rechecked. Any other state, or the alternate flow, leaves both the device and
                // compile status at 4.
                if (isCommissioned().getInt() == 3) {
                    setDeviceStatus(1);
                    checkAndSetDeviceStatus();
                    if (altFlow) {
                        setDeviceStatus(4);
                        setCompileStatusFlag(4);
                    }
                } else {
                    setDeviceStatus(4);
                    setCompileStatusFlag(4);
                }
            }
            if (addressChanged != 0) {
                // The marker set here is what the block above later clears. Status 4 is also
                // written to the compile flag, so a recompile is forced.
                if (getName() != null && !isLoaded()) {
                    setMacInstanceChanged(true);
                    setDeviceStatus(4);
                    setCompileStatusFlag(4);
                    if (isRunning() && !isLoaded()) {
                        // The link manager is looked up only while the device is running. When it
                        // is null, both rebinding loops are skipped.
                        BBacnetNetwork network = LinkUtil.getNetworkForDevice(this);
                        if (network != null) {
                            linkManager = (BBacnetLinkManagerUtil) network.get(IBacnetBindable.LINK_MANAGER);
                        }
                    }
                    // customLease is called with 0 before links are rebuilt.
                    BUtilityClass.customLease(this, 0);
                    if (isRunning() && linkManager != null) {
                        BLink[] links = getLinks();
                        Knob[] knobs = getKnobs();
                        if (links != null) {
                            for (int index = 0; index < links.length; index++) {
                                // Only links with status 1 and bind type 0 are rebuilt. Their
                                // related information is captured before remove(), because it
                                // cannot be read from the link once it is removed. The link
                                // manager then adds the link again from that information.
                                if (links[index] instanceof BBacnetLink && ((BBacnetLink) links[index]).getLinkStatus() == 1) {
                                    if (((BBacnetLink) links[index]).getBindType() == 0) {
                                        BComponent linkInfo = LinkUtil.getLinkRelatedInformation((BBacnetLink) links[index], linkManager, this);
                                        remove(links[index]);
                                        if (linkManager != null) {
                                            linkManager.addNewLinks(linkInfo);
                                        }
                                        if (!altFlow) {
                                            continue;
                                        }
                                    }
                                    ((BBacnetLink) links[index]).getBindType();
                                }
                            }
                        }
                        if (knobs != null) {
                            for (int index = 0; index < knobs.length; index++) {
                                // Knobs point at links held on other devices. Knob links with
                                // status 1 and bind type 1 are removed from the target device and
                                // re-added through the link manager.
                                BComponent linkInfo = LinkUtil.getKnobsLinkRelatedInformation(knobs[index], linkManager);
                                BBacnetLink knobLink = LinkUtil.getLinkForKnob(knobs[index], linkManager);
                                // The knob's target must resolve to a BACnet device in the link
                                // manager's component space, or the cast throws. That exception is
                                // caught by the outer handler, which ends the whole rebinding
                                // pass.
                                BComponent target = (BBacnetDevice) knobs[index].getTargetOrd().resolve(linkManager.getComponentSpace()).get();
                                if (knobLink.getLinkStatus() == 1 && knobLink.getBindType() != 0 && knobLink.getBindType() == 1) {
                                    target.remove(knobLink);
                                    if (linkManager != null) {
                                        linkManager.addNewLinks(linkInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
        }
    }

    /**
     * Removes object reference children that are not of object type 2 and have no links or knobs
     * on their slot. References of type 2 are always kept.
     */
    public void doClearSlots() {
        try {
            BLink[] links = null;
            Knob[] knobs = null;
            if (objRefClass == null) {
                // The reference class is loaded once and cached in a static field for all
                // instances.
                objRefClass = loadClass(messageTable[74], false);
            }
            BBacnetObjReference[] references = (BBacnetObjReference[]) getChildren(objRefClass);
            if (references != null) {
                for (int index = 0; index < references.length; index++) {
                    BBacnetObjReference reference = references[index];
                    Slot slot = getSlot(reference.getName());
                    if (slot != null) {
                        links = getLinks(slot);
                        knobs = getKnobs(slot);
                    }
                    // The link and knob arrays are not reset for each reference. If a slot lookup
                    // returns null, the arrays from the previous reference are used.
                    if (reference.getObjType() != 2 && links.length == 0 && knobs.length == 0) {
                        remove(reference);
                    }
                }
            }
        } catch (Exception e) {
            BUtilityClass.LOG.trace(messageTable[222], e);
        }
    }

    /**
     * A link between two BBacnetObjReference slots becomes a BACnet link. Any other pair of slots
     * gets an ordinary Baja link from the superclass.
     */
    public BLink makeLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context context) {
        Type sourceType = sourceSlot.asProperty().getType();
        Type targetType = targetSlot.asProperty().getType();
        if (sourceType.is(BBacnetObjReference.TYPE) && targetType.is(BBacnetObjReference.TYPE)) {
            return LinkUtil.makeBacnetLink(source, sourceSlot, this, targetSlot);
        }
        return super.makeLink(source, sourceSlot, targetSlot, context);
    }

    /**
     * Every link check, including ones between non-BACnet slots, is delegated to LinkUtil.
     */
    protected LinkCheck doCheckLink(BComponent source, Slot sourceSlot, Slot targetSlot, Context context) {
        return LinkUtil.doCheckLink(source, sourceSlot, this, targetSlot);
    }

    /**
     * Groups the mandatory, fixed and network objects by BACnet object type,
     * each group sorted by object id.
     */
    public ArrayList formAllBacnetObjectsInSortedOrder() {
        // Objects are gathered in this order: mandatory, then fixed, then network. Sorting happens
        // within each object type afterwards, so that gathering order only affects ties.
        boolean altFlow = alternateFlowEnabled;
        BIApplication application = (BIApplication) get(messageTable[1]);
        BBacnetNIFolder niFolder = (BBacnetNIFolder) application.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        ModelInfo modelInfo = application.getModelInfo();
        String mandatoryXmlName = modelInfo.getMandatoryObjectXMLName();
        String fixedXmlName = modelInfo.getFixedObjectXMLName();
        BBACnetFixedObjectGenerator generator = new BBACnetFixedObjectGenerator(mandatoryXmlName, fixedXmlName);
        BComponent[] mandatoryObjects = niFolder.getListOfMandatoryObjects(generator);
        BComponent[] fixedObjects = niFolder.getListOfFixedObjects(generator);
        BComponent[] networkObjects = niFolder.getListOfNetworkObjects(null, 1);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array allObjects = new Array(arrayElementClass);
        allObjects.addAll(mandatoryObjects);
        allObjects.addAll(fixedObjects);
        allObjects.addAll(networkObjects);
        // trim() returns an array sized to the objects actually added.
        BComponent[] components = (BComponent[]) allObjects.trim();
        ArrayList<Array> result = new ArrayList<Array>();
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedAnalogValues = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedAnalogInputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedAnalogOutputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedBinaryInputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedBinaryOutputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedBinaryValues = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedMultiStateInputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedMultiStateOutputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array sortedMultiStateValues = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array analogValues = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array analogInputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array analogOutputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array binaryInputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array binaryOutputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array binaryValues = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array multiStateInputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array multiStateOutputs = new Array(arrayElementClass);
        if (arrayElementClass == null) {
            arrayElementClass = loadClass(messageTable[2], false);
        }
        Array multiStateValues = new Array(arrayElementClass);
        int index = 0;
        boolean checkBounds;
        // Each call made with alternateFlowEnabled set flips the shared
        // BNetworkObject.toggleEnabled. Two such calls restore the original value.
        if (altFlow) {
            BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
            checkBounds = false;
        } else {
            checkBounds = true;
        }
        // The returned list always holds nine groups, in this fixed order: analog value, analog
        // input, analog output, binary input, binary output, binary value, multi-state input,
        // multi-state output, multi-state value. Callers index into it by position. An empty group
        // is still present.
        while (true) {
            if (checkBounds && index >= components.length) {
                sortedAnalogValues.addAll(sortByObjectId((BComponent[]) analogValues.trim()));
                sortedAnalogInputs.addAll(sortByObjectId((BComponent[]) analogInputs.trim()));
                sortedAnalogOutputs.addAll(sortByObjectId((BComponent[]) analogOutputs.trim()));
                sortedBinaryInputs.addAll(sortByObjectId((BComponent[]) binaryInputs.trim()));
                sortedBinaryOutputs.addAll(sortByObjectId((BComponent[]) binaryOutputs.trim()));
                sortedBinaryValues.addAll(sortByObjectId((BComponent[]) binaryValues.trim()));
                sortedMultiStateInputs.addAll(sortByObjectId((BComponent[]) multiStateInputs.trim()));
                sortedMultiStateOutputs.addAll(sortByObjectId((BComponent[]) multiStateOutputs.trim()));
                sortedMultiStateValues.addAll(sortByObjectId((BComponent[]) multiStateValues.trim()));
                result.add(sortedAnalogValues);
                result.add(sortedAnalogInputs);
                result.add(sortedAnalogOutputs);
                result.add(sortedBinaryInputs);
                result.add(sortedBinaryOutputs);
                result.add(sortedBinaryValues);
                result.add(sortedMultiStateInputs);
                result.add(sortedMultiStateOutputs);
                result.add(sortedMultiStateValues);
                return result;
            }
            classify: {
                // Objects that are not INetworkObject are dropped. The ordinals follow the BACnet
                // object type enumeration: 0 analog-input, 1 analog-output, 2 analog-value, 3
                // binary-input, 4 binary-output, 5 binary-value, 13 multi-state-input, 14
                // multi-state-output, 19 multi-state-value. In the normal flow the first matching
                // type leaves the labelled block.
                if (components[index] instanceof INetworkObject) {
                    IBACnetNwObject nwObject = (IBACnetNwObject) components[index];
                    if (2 == nwObject.getObjectType().getOrdinal()) {
                        // A calibration offset analog value is kept only when its matching analog
                        // input is a Sylk object or has a valid point field. Any other analog
                        // value is always kept.
                        if (components[index].getName() != null && components[index] instanceof BUICalOffsetObject) {
                            INetworkObject aiObject = ((BUICalOffsetObject) components[index]).getCorrespondingAINetworkObject();
                            boolean isSylkObject = BBACnetObjectManager.isSylkObjectName(((BComponent) aiObject).getName());
                            BIOPointInterface aiField = ((IBACnetNwObject) aiObject).getField(messageTable[0]);
                            if (isSylkObject || checkIfPointIsValid(aiField)) {
                                analogValues.add(components[index]);
                            }
                            if (altFlow) {
                                analogValues.add(components[index]);
                            }
                        } else {
                            analogValues.add(components[index]);
                        }
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (nwObject.getObjectType().getOrdinal() == 0) {
                        BIOPointInterface field = ((IBACnetNwObject) components[index]).getField(messageTable[0]);
                        // Input and output objects are kept when their field is present and valid,
                        // or when the object name is a Sylk name. Binary values and multi-state
                        // objects are kept without any field check.
                        if ((field != null && checkIfPointIsValid(field)) || BBACnetObjectManager.isSylkObjectName(nwObject.getObjectName())) {
                            analogInputs.add(components[index]);
                        }
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (1 == nwObject.getObjectType().getOrdinal()) {
                        BIOPointInterface field = ((IBACnetNwObject) components[index]).getField(messageTable[0]);
                        if ((field != null && checkIfPointIsValid(field)) || BBACnetObjectManager.isSylkObjectName(nwObject.getObjectName())) {
                            analogOutputs.add(components[index]);
                        }
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (3 == nwObject.getObjectType().getOrdinal()) {
                        BIOPointInterface field = ((IBACnetNwObject) components[index]).getField(messageTable[0]);
                        if ((field != null && checkIfPointIsValid(field)) || BBACnetObjectManager.isSylkObjectName(nwObject.getObjectName())) {
                            binaryInputs.add(components[index]);
                        }
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (4 == nwObject.getObjectType().getOrdinal()) {
                        BIOPointInterface field = ((IBACnetNwObject) components[index]).getField(messageTable[0]);
                        if ((field != null && checkIfPointIsValid(field)) || BBACnetObjectManager.isSylkObjectName(nwObject.getObjectName())) {
                            binaryOutputs.add(components[index]);
                        }
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (5 == nwObject.getObjectType().getOrdinal()) {
                        binaryValues.add(components[index]);
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (13 == nwObject.getObjectType().getOrdinal()) {
                        multiStateInputs.add(components[index]);
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (14 == nwObject.getObjectType().getOrdinal()) {
                        multiStateOutputs.add(components[index]);
                        if (!altFlow) {
                            break classify;
                        }
                    }
                    if (19 == nwObject.getObjectType().getOrdinal()) {
                        multiStateValues.add(components[index]);
                    }
                }
            }
            index++;
            checkBounds = true;
        }
    }

    /**
     * Returns the negation of isPointInvalid(). A null point throws.
     */
    public boolean checkIfPointIsValid(BIOPointInterface point) {
        boolean valid = true;
        if (point.isPointInvalid()) {
            valid = false;
        }
        return valid;
    }

    /**
     * Bubble-sorts the components in place by BACnet object id.
     */
    private final BComponent[] sortByObjectId(BComponent[] components) {
        boolean altFlow = alternateFlowEnabled;
        int pass = 0;
        boolean checkOuter = !altFlow;
        while (true) {
            // Arrays of length 0 or 1 return at once, because length - 1 is then at most 0.
            if (checkOuter && pass >= components.length - 1) {
                return components;
            }
            int position = 0;
            boolean checkInner = !altFlow;
            while (true) {
                if (checkInner && position >= components.length - 1 - pass) {
                    pass++;
                    checkOuter = true;
                    break;
                }
                if (((IBACnetNwObject) components[position + 1]).getObjectId() < ((IBACnetNwObject) components[position]).getObjectId()) {
                    BComponent swap = components[position];
                    components[position] = components[position + 1];
                    components[position + 1] = swap;
                }
                position++;
                checkInner = true;
            }
        }
    }

    /**
     * For each binding, this finds the target device and its object reference, then adds a BACnet
     * link from this device's source reference to it. The returned list holds only links that were
     * found after being added.
     */
    private final ListAndString addBindingLinks(BindingInfo[] bindings, BBacnetDevice device) {
        ArrayList addedLinks = new ArrayList<>();
        ListAndString linksAndError = new ListAndString();
        HashMap svIndexMap = null;
        Map objRefMap = null;
        // The SV-index map is built only for a non-empty bindings array. A null array throws at
        // the loop, lands in the catch and returns an empty list.
        if (bindings != null && bindings.length > 0) {
            svIndexMap = new HashMap<>();
            objRefMap = new BSpyderOnlineUtil(this).formSvIndexToObjRefMap(svIndexMap);
        }
        try {
            for (int index = 0; index < bindings.length; ++index) {
                // Checked for every binding, so stopping the device partway leaves the remaining
                // bindings unlinked without any error.
                if (isRunning()) {
                    BBacnetDevice targetDevice = BBacnetLearnJob.getDevice(bindings[index], device);
                    if (targetDevice != null) {
                        BBacnetObjReference targetRef = BBacnetLearnJob.getObjectReferenceOnDevice(targetDevice, bindings[index]);
                        // When the target device has no matching reference, a default one is made
                        // and registered on the target through its bindable interface, if it has
                        // one. It is used for the link even when no bindable interface is found.
                        if (targetRef == null) {
                            targetRef = BBacnetLearnJob.getDefaultObjReference(bindings[index], 0);
                            BComponent refInfo = new BComponent();
                            refInfo.add(IBacnetBindable.TARGET_OBJECT_REF, targetRef);
                            refInfo.add(IBacnetBindable.TARGET_DEVICE, targetDevice.getHandleOrd());
                            IBacnetBindable bindableDevice = LinkUtil.getBacnetBindableDevice(targetDevice);
                            if (bindableDevice != null) {
                                bindableDevice.addObjReference(refInfo);
                            }
                        }
                        BBacnetObjReference sourceRef = BacnetBindableUtil.getObjectReferenceFromSVIndex(device, bindings[index], true, objRefMap, svIndexMap);
                        if (targetRef != null && sourceRef != null) {
                            BComponent linkInfo = new BComponent();
                            // Copies go into the link info, so it never shares references with the
                            // target device or the source lookup.
                            linkInfo.add(IBacnetBindable.TARGET_OBJECT_REF, targetRef.newCopy());
                            linkInfo.add(IBacnetBindable.SOURCE_OBJECT_REF, sourceRef.newCopy());
                            linkInfo.add(IBacnetBindable.SOURCE_DEVICE, device.getHandleOrd());
                            linkInfo.add(IBacnetBindable.TARGET_DEVICE, targetDevice.getHandleOrd());
                            BBacnetLink newLink = BBacnetLearnJob.getNewBacnetLink(0);
                            linkInfo.add(IBacnetBindable.BACNET_LINK, newLink);
                            // sError is overwritten on every binding, so only the last binding's
                            // result is returned.
                            linksAndError.sError = BBacnetLearnJob.linkMgr.addNewLinks(linkInfo).get(messageTable[97]).toString();
                            BBacnetLink addedLink = BBacnetLearnJob.getAddedLink(targetDevice, targetRef.getObjName(), sourceRef.getObjName());
                            if (addedLink != null) {
                                addedLinks.add(addedLink);
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            BUtilityClass.LOG.trace(messageTable[253], e);
        }
        linksAndError.lLinks = addedLinks;
        return linksAndError;
    }

}
