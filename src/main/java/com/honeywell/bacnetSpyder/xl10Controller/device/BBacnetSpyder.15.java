package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.bacnet.datasharing.BBacnetDataSharingJob;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLink;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLinksList;
import com.honeywell.bacnet.datasharing.datatypes.BindingInfo;
import com.honeywell.bacnet.datasharing.datatypes.MacBasedBindingInfo;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BPollMapConfiguration;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BPushMapConfiguration;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.CommonViewToolBar;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.SpyderRegistry;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetException;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.job.BJob;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.ActionInvokeException;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Knob;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.util.Lexicon;

public class BBacnetSpyder extends BBacnetDevice
        implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac, ISpyderValidate, IBacnetBindable {

    public static final Action releaseTempSubscription;
    public static final Action generateNetworkObjects;
    public static final Action checkDeviceState;
    public static final Action loadControlProgram;
    private static final Map configMap;
    public static final Lexicon lx;
    private static String cachedValue;
    public static int BINDINGS_HDR_SIZE;
    private Object lock;
    private BComponent[] allComponents;
    private BComponent[] allInputPoints;
    private BApplicationLogic applicationLogic;
    private BIResourceManager resourceManager;
    private CommonViewToolBar toolBar;
    private boolean active;
    private BSpyderOnlineUtil onlineUtility;
    // When set, loops run their first pass without the bound check.
    public static boolean alternateFlowEnabled;
    private static final String[] messageTable;

    public void addObsoleteLinkToList(BComponent component) {
        try {
            if (component == null) {
                return;
            }
            BObsoleteLink obsoleteLink = new BObsoleteLink();

            BOrd sourceOrd = null;
            BOrd targetOrd = null;
            BValue dynamicTargetDevice = component.get(TARGET_DEVICE);
            BValue dynamicSrcDevice = component.get(SOURCE_DEVICE);
            BValue linkList = component.get(BACNET_LINK);
            BValue sourceObjectRef = component.get(SOURCE_OBJECT_REF);
            BValue targetObjectRef = component.get(TARGET_OBJECT_REF);
            int bindType = ((BBacnetLink) linkList).getBindType();
            // Bind type 0 keeps source and target as stored; types 1 and other values swap them,
            // so the obsolete entry is filed under the other device.
            if (bindType == 0) {
                sourceOrd = (BOrd) dynamicSrcDevice;
                targetOrd = (BOrd) dynamicTargetDevice;
            } else if (bindType == 1) {
                sourceOrd = (BOrd) dynamicTargetDevice;
                targetOrd = (BOrd) dynamicSrcDevice;
            } else {
                sourceOrd = (BOrd) dynamicTargetDevice;
                targetOrd = (BOrd) dynamicSrcDevice;
            }

            // The obsolete entry goes to the device that sourceOrd resolves to; if any part is
            // missing, nothing is recorded.
            if (sourceOrd != null && sourceObjectRef != null && targetObjectRef != null && linkList != null) {
                BBacnetDevice parentDevice = (BBacnetDevice) (sourceOrd.resolve(getComponentSpace()).get());
                obsoleteLink.setDeviceID(LinkUtil.getInstanceNumber(parentDevice));
                ((BBacnetLink) linkList).setLinkStatus(3);
                ((BBacnetLink) linkList).setSourceOrd(targetOrd);
                obsoleteLink.setBacnetLink((BBacnetLink) linkList.newCopy());
                obsoleteLink.setSrcObjRef((BBacnetObjReference) sourceObjectRef.newCopy());
                obsoleteLink.setTrgObjRef((BBacnetObjReference) targetObjectRef.newCopy());
                BObsoleteLinksList list = (BObsoleteLinksList) parentDevice.get(OBSOLETE_LINK_LIST);
                int numberOfChildren = list.getChildComponents().length;
                // Names use count plus 1, so with 2 children the new slot is the obsolete prefix
                // plus 3; if earlier entries were removed, this name can collide with one still
                // present.
                list.add(OBSOLETE_LINK + (numberOfChildren + 1), obsoleteLink, 65536);
            }

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void doRemoveObsoleteLinks(BBacnetDevice bacnetDevice) {
        boolean bit = alternateFlowEnabled;
        try {
            //get the obsolete links list
            if (bacnetDevice != null) {
                BObsoleteLinksList list = (BObsoleteLinksList) bacnetDevice.get(OBSOLETE_LINK_LIST);
                if (list != null) {
                    BComponent[] childs = list.getChildComponents();
                    if (childs != null) {
                        // With the flag set, the first pass runs even when the list is empty, so
                        // childs[0] is read and an empty list throws
                        // ArrayIndexOutOfBoundsException, which the catch below only traces.
                        for (int i = 0; bit || i < childs.length; i++) {
                            bit = false;
                            list.remove(childs[i].getName());
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            BUtilityClass.LOG.trace(messageTable[272], e);
        }
    }

    public void doAddObjReference(BComponent component) {
        BOrd sourceOrd = (BOrd) component.get(SOURCE_DEVICE);
        BOrd targetOrd = (BOrd) component.get(TARGET_DEVICE);
        BBacnetObjReference sourceRef = (BBacnetObjReference) component.get(SOURCE_OBJECT_REF);
        BBacnetObjReference targetRef = (BBacnetObjReference) component.get(TARGET_OBJECT_REF);
        resolveAndAddReference(sourceOrd, sourceRef);
        resolveAndAddReference(targetOrd, targetRef);
    }

    private final void resolveAndAddReference(BOrd ord, BBacnetObjReference ref) {
        BComponent resolvedDevice = null;
        if (ord != null) {
            resolvedDevice = (BComponent) ord.resolve(getComponentSpace()).get();
        }
        if (resolvedDevice != null && ref != null) {
            String objName = ref.getObjName();
            // An existing slot with the same name is kept, and flags are applied only to a slot
            // added here.
            if (resolvedDevice.get(objName) == null) {
                resolvedDevice.add(objName, ref.newCopy());
                setReferenceFlags(resolvedDevice, ref);
            }
        }
    }

    private final void setReferenceFlags(BComponent comp, BBacnetObjReference ref) {
        boolean bit = alternateFlowEnabled;
        if (comp == null || ref == null) {
            return;
        }
        String objName = ref.getObjName();
        // Type 0 gets flags 1026 and returns; with the flag set it also falls into the type 1
        // test, which does not match it.
        if (ref.getObjType() == 0) {
            comp.setFlags(comp.getSlot(objName), 1026);
            if (!bit) {
                return;
            }
        }
        if (1 == ref.getObjType()) {
            comp.setFlags(comp.getSlot(objName), 2);
        }
    }

    private final void removeReferenceLinks(BBacnetObjReference objRef) {
        boolean bit = alternateFlowEnabled;
        BBacnetLink link2 = null;
        BComponent linkedComp = null;
        try {
            if (objRef == null) {
                return;
            }
            BBacnetDevice parentDevice = (BBacnetDevice) objRef.getParent();
            if (parentDevice != null) {
                BBacnetLinkManagerUtil manager = LinkUtil.getLinkManager(parentDevice);
                Slot slot = parentDevice.getSlot(objRef.getName());
                BUtilityClass.customLease(this, 0);
                BLink[] linkArr = parentDevice.getLinks(slot);
                Knob knobs[] = parentDevice.getKnobs(slot);
                // Only BBacnetLink links on the reference slot are removed here; other link kinds
                // stay.
                if (linkArr != null) {
                    for (int i = 0; bit || i < linkArr.length; i++) {
                        bit = false;
                        if (linkArr[i] instanceof BBacnetLink) {
                            parentDevice.remove(linkArr[i]);
                        }
                    }
                }
                if (knobs != null) {
                    for (int i = 0; i < knobs.length; i++) {
                        link2 = null;
                        linkedComp = null;
                        if (manager != null) {
                            link2 = LinkUtil.getLinkForKnob(knobs[i], manager);
                            // The knob target is cast to BBacnetDevice, so a knob pointing at any
                            // other component type throws a ClassCastException, which the catch
                            // below only prints.
                            linkedComp = (BBacnetDevice) (knobs[i].getTargetOrd().resolve(manager.getComponentSpace()).get());
                            if (link2 != null && linkedComp != null) {
                                linkedComp.remove(link2);
                            }
                        }

                    }
                }
                // The reference slot itself is removed last, after the links that use it.
                if (objRef != null) {
                    parentDevice.remove(objRef.getName());
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void addLinkAndActivate(BComponent supervisor, BLink link, int bindType) {

        BBacnetLink bacnetLink = null;
        if (link instanceof BBacnetLink) {
            bacnetLink = (BBacnetLink) link;
        } else {
            // A plain link is wrapped and starts at status 0; an existing BBacnetLink keeps its
            // status.
            bacnetLink = new BBacnetLink(link);
            bacnetLink.setLinkStatus(0);
        }

        //set the bind type
        bacnetLink.setBindType(bindType);

        //add to the supervisor
        supervisor.add(messageTable[88], bacnetLink);

        //activate the added link
        bacnetLink.activate();
    }

    private final void updateOnlineStatus() {
        // The online helper is created on first use and reused by both the status update and the
        // device check.
        if (onlineUtility == null) {
            onlineUtility = new BSpyderOnlineUtil(this);
        }
        onlineUtility.changeDeviceStatus();

    }

    private final boolean checkSpyderDevice() {
        if (onlineUtility == null) {
            onlineUtility = new BSpyderOnlineUtil(this);
        }
        return onlineUtility.checkIfDeviceIsSpyder();
    }

    public void generateNetworkObjectsForDatasharing(BBacnetDataSharingJob dataShareJob) throws Exception {
        ObjectSubscriber subscriber = null;
        try {
            // Outside engineering mode the control program is loaded first, and object generation
            // waits for that job to finish.
            if (SpyderRegistry.isDeviceInEnggMode(this) == false) {
                BOrd ord2 = null;
                try {
                    ord2 = loadControlProgram();
                } catch (ActionInvokeException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof LocalizableRuntimeException) {
                        String oldMessage = cause.getLocalizedMessage();
                        // Only a LocalizableRuntimeException cause is rethrown, with its message;
                        // other action failures are dropped, ord2 stays null, and generation goes
                        // ahead without a load.
                        throw new LocalizableRuntimeException(messageTable[70], oldMessage);
                    }
                }
                if (ord2 != null) {

                    // The component space is synced before the job ord is resolved, so the job can
                    // be found.
                    getComponentSpace().sync();

                    BJob job = (BJob) ord2.get(this);
                    BUtilityClass.waitUntilJobCompletion(job, null);
                }

            }
            BApplicationLogic applicationLogic = (BApplicationLogic) this.get(messageTable[1]);
            subscriber = new ObjectSubscriber();
            subscriber.subscribe(applicationLogic, 0);
            generateNetworkObjects(); //generate objects
        } finally {
            if (subscriber != null) {
                subscriber.unsubscribeAll();
            }
            releaseTempSubscription();
        }
    }

    private final BindingInfo[] buildBindingInfos(BVector pOrPMap) {
        boolean bit = alternateFlowEnabled;

        BComponent[] mapArr = pOrPMap.getChildComponents();
        BindingInfo info[] = new MacBasedBindingInfo[mapArr.length];

        boolean firstPass = bit;
        // The first pass skips the bound check when alternateFlowEnabled is set; an empty map
        // vector then indexes mapArr[0] and throws instead of returning an empty array.
        for (int i = 0; firstPass || i < mapArr.length; i++) {
            firstPass = false;
            // Children are looked up again by name, prefix plus index, so the map entries must be
            // named with consecutive indexes from 0; a gap gives a null entry and the getProperty
            // call below throws.
            mapArr[i] = (BComponent) pOrPMap.get(cachedValue + i);
            info[i] = new MacBasedBindingInfo();
            Property prop = null;
            prop = mapArr[i].getProperty(messageTable[22]);
            ((MacBasedBindingInfo) info[i]).setNetworkNo(mapArr[i].getInt(prop));
            prop = mapArr[i].getProperty(messageTable[21]);
            ((MacBasedBindingInfo) info[i]).setMacLen(mapArr[i].getInt(prop));

            // The MAC array is sized from the stored length, so a map with macLen 3 reads the
            // three properties named with the MAC prefix plus 0, 1 and 2.
            int macAddr[] = new int[((MacBasedBindingInfo) info[i]).getMacLen()];
            boolean firstMacPass = bit;
            for (int j = 0; firstMacPass || j < ((MacBasedBindingInfo) info[i]).getMacLen(); j++) {
                firstMacPass = false;
                Property macP = mapArr[i].getProperty(new StringBuffer(messageTable[18]).append(j).toString());
                macAddr[j] = mapArr[i].getInt(macP);
            }
            ((MacBasedBindingInfo) info[i]).setMacAddr(macAddr);
            prop = mapArr[i].getProperty(messageTable[16]);
            info[i].setObjectID(mapArr[i].getInt(prop));
            prop = mapArr[i].getProperty(messageTable[20]);
            info[i].setPropID(mapArr[i].getInt(prop));
            prop = mapArr[i].getProperty(messageTable[17]);
            info[i].setPriorityIndex(mapArr[i].getInt(prop));

            // A push map takes its sv index from its varref; with the flag clear the loop moves to
            // the next entry and the poll check is skipped.
            if ((Object) mapArr[i] instanceof BPushMapConfiguration) {
                info[i].setSvIndex(((BPushMapConfiguration) (Object) mapArr[i]).getVarref());
                if (!bit) {
                    continue;
                }
            }
            if ((Object) mapArr[i] instanceof BPollMapConfiguration) {
                info[i].setSvIndex(((BPollMapConfiguration) (Object) mapArr[i]).getVarref());
            }
        }
        return info;
    }

    public List readAllBindings(BBacnetDataSharingJob dataShareJob, List bindingsToBeStudied) {
        boolean bit = alternateFlowEnabled;
        List links = new ArrayList();
        BVector vector = null;
        BVector vector1 = null;
        boolean onlinePush = true;
        boolean errorValueFound = false;
        boolean modelCheck = false;
        boolean flag = true;
        boolean observerLockFlag = false;
        applicationLogic = (BApplicationLogic) this.get(messageTable[1]);
        try {
            if (applicationLogic != null) {
                applicationLogic.componentInUse();
            }
            flag = checkDeviceState().getBoolean();
            String deviceName = LinkUtil.getDeviceName(this);
            if (!flag) {
                for (int i = 0; i < bindingsToBeStudied.size(); i++) {
                    links.add((BBacnetLink) (bindingsToBeStudied.get(i)));
                }

                dataShareJob.log().add(new JobLogItem(4, deviceName + ' ' + lx.getText(messageTable[245])));
            } else if (!checkSpyderDevice()) {
                for (int i = 0; i < bindingsToBeStudied.size(); i++) {
                    links.add((BBacnetLink) (bindingsToBeStudied.get(i)));
                }

                dataShareJob.log().add(new JobLogItem(4, deviceName + ' ' + lx.getText(messageTable[241])));
            } else {
                try {
                    String model = readControllerModelFromDevice();

                    try {
                        BSpyderDownloadUtility util = new BSpyderDownloadUtility(this);
                        util.checkModel();
                    } catch (Exception e) {
                    }
                    doLicenseCheck(BString.make(model));
                    modelCheck = true;
                } catch (LocalizableRuntimeException e) {
                    boolean firstMessageMatched = e.getMessage().equalsIgnoreCase(lx.getText(messageTable[52]));
                    if (firstMessageMatched) {

                        modelCheck = false;
                        dataShareJob.log().add(new JobLogItem(4, deviceName + ' ' + lx.getText(messageTable[238])));

                    }
                    // With the flag clear, the second message is tested only when the first did
                    // not match, so one exception logs at most one of the two job messages.
                    if ((bit || !firstMessageMatched) && e.getMessage().equalsIgnoreCase(lx.getText(messageTable[77]))) {
                        modelCheck = false;
                        dataShareJob.log().add(new JobLogItem(4, deviceName + ' ' + lx.getText(messageTable[246])));

                    }
                }

                // When the model or licence check failed, every binding is handed back unchanged,
                // and no binding status is checked against the device.
                if (modelCheck == false) {
                    BUtilityClass.LOG.trace(messageTable[135]);
                    for (int i = 0; i < bindingsToBeStudied.size(); i++) {
                        links.add((BBacnetLink) (bindingsToBeStudied.get(i)));
                    }
                } else if (getDeviceCommissionedState() == 2) {
                    BUtilityClass.LOG.trace(new StringBuffer(messageTable[242]).append(getName()).append(messageTable[234]).toString());
                    for (int i = 0; i < bindingsToBeStudied.size(); i++) {
                        links.add((BBacnetLink) (bindingsToBeStudied.get(i)));
                    }

                    dataShareJob.log().add(new JobLogItem(4, deviceName + ' ' + lx.getText(messageTable[244])));

                } else {
                    observerLockFlag = false;
                    // Push and poll maps are read from the device only when there is at least one
                    // binding to check, so an empty input never triggers a device read.
                    if (bindingsToBeStudied.size() > 0) {
                        try {
                            vector = readPushMapConfiguration();
                            vector1 = readPollMapConfiguration();
                        } catch (RuntimeException e) {
                            if (e.getMessage() != null) {
                                if (e.getMessage().equals(messageTable[78])) {
                                    dataShareJob.log().add(new JobLogItem(4, deviceName + ' ' + lx.getText(messageTable[236])));
                                }
                            }
                        }
                        BindingInfo bindingArr[] = null;
                        BindingInfo pollBindingArr[] = null;
                        if (vector != null) {
                            bindingArr = buildBindingInfos(vector);
                        }
                        if (vector1 != null) {
                            pollBindingArr = buildBindingInfos(vector1);
                        }

                        for (int i = 0; i < bindingsToBeStudied.size(); i++) {
                            BBacnetLink link = (BBacnetLink) (bindingsToBeStudied.get(i));
                            // Status 0 counts as confirmed; only status 1 links are checked
                            // against the maps read from the device.
                            if (link.getLinkStatus() == 0) {
                                observerLockFlag = true;
                            } else if (link.getLinkStatus() == 1) {
                                // Bind type 0 is checked against the push map and bind type 1
                                // against the poll map; any other type leaves errorValueFound at
                                // the previous link's value.
                                if (link.getBindType() == 0) {
                                    if (vector == null) {
                                        observerLockFlag = bit;
                                    } else {
                                        observerLockFlag = true;
                                    }
                                    errorValueFound = matchesBindingInfo(link, bindingArr);
                                    BUtilityClass.LOG.trace(new StringBuffer(messageTable[239]).append(errorValueFound).toString());
                                } else if (link.getBindType() == 1) {
                                    if (vector1 == null) {
                                        observerLockFlag = bit;
                                    } else {
                                        observerLockFlag = true;
                                    }
                                    errorValueFound = matchesBindingInfo(link, pollBindingArr);
                                    BUtilityClass.LOG.trace(new StringBuffer(messageTable[243]).append(errorValueFound).toString());
                                }

                                // A status 1 link with no match in a map that was read is reset to
                                // status 0.
                                if (errorValueFound == false) {
                                    if (observerLockFlag) {
                                        link.setLinkStatus(0);
                                        BUtilityClass.LOG.trace(messageTable[235]);
                                    }
                                    if (bit) {
                                        BUtilityClass.LOG.trace(messageTable[240]);
                                    }
                                } else {
                                    BUtilityClass.LOG.trace(messageTable[240]);
                                }
                            }
                            links.add(link);
                            // The "online push" message is logged only when every link in the
                            // batch ended with observerLockFlag set.
                            onlinePush = onlinePush && observerLockFlag;
                        }
                        if (onlinePush) {
                            dataShareJob.log().add(new JobLogItem(3, deviceName + ' ' + lx.getText(messageTable[237])));
                        }

                    }
                }
            }
            // Every path, including the early ones that skip the device checks, passes through
            // obsolete link resolution before returning.
            return resolveObsoleteLinks(this, links);
        } finally {
            // componentInUse and componentNotInUse are paired, so the application logic is
            // released even when a check throws.
            if (applicationLogic != null) {
                applicationLogic.componentNotInUse();
            }
        }

    }

    private final boolean matchesBindingInfo(BBacnetLink link, BindingInfo[] bindingArr) {
        boolean bit = alternateFlowEnabled;
        boolean isBindingInfoMatching = false;
        BBacnetDevice bacnetDevice = null;
        BBacnetObjReference objRef = null;
        Property prop = null;

        int bindingtype = link.getBindType();
        BUtilityClass.LOG.trace(new StringBuffer(messageTable[150]).append(link).append(messageTable[148]).append(bindingArr).toString());
        // Logging above runs before this null test, and getBindType on the line above already
        // throws if link is null.
        if (link == null || bindingArr == null) {
            return isBindingInfoMatching;
        }
        // Bind type 0 looks up the object reference on the target device slot; any other type
        // looks it up on the source ord device.
        if (bindingtype == 0) {
            bacnetDevice = (BBacnetDevice) link.getTargetComponent();
            prop = link.getTargetSlot().asProperty();
        } else {
            bacnetDevice = (BBacnetDevice) link.getSourceOrd().resolve(getComponentSpace()).get();
            prop = link.getSourceSlot().asProperty();
        }

        objRef = (BBacnetObjReference) bacnetDevice.get(prop);

        boolean firstPass = bit;
        // The loop stops at the first entry matching object id, property id and priority index;
        // with the flag set it keeps going, and an empty array is read at index 0.
        for (int i = 0; firstPass || i < bindingArr.length; i++) {
            firstPass = false;
            if (objRef.getObjectID() == bindingArr[i].getObjectID() && objRef.getPropID() == bindingArr[i].getPropID()
                    && objRef.getPriorityIndex() == bindingArr[i].getPriorityIndex()) {
                BUtilityClass.LOG.trace(messageTable[149]);
                isBindingInfoMatching = true;
                if (!bit) {
                    break;
                }
            }
        }

        return isBindingInfoMatching;
    }

    private final BBacnetBindingsHeaderFile readBindingsHeader() {
        BBacnetBindingsHeaderFile file = new BBacnetBindingsHeaderFile();
        ByteArrayConversionUtil conversionUtil = new ByteArrayConversionUtil();
        try {
            // The header is read from file object instance 263 at offset 0 for BINDINGS_HDR_SIZE
            // bytes and decoded little endian; on a BACnet error the empty header object is
            // returned.
            conversionUtil.fromByteArrayInLittleEndianFormat(BBacnetFileUtil.readFileData(this,
                    BBacnetObjectIdentifier.make(10, 263), BINDINGS_HDR_SIZE, 0, Integer.MAX_VALUE), file);
        } catch (BacnetException e) {
            e.printStackTrace();
        }
        return file;
    }
}
