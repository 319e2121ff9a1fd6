/*
 * Checks a BACnet Spyder application against controller resource limits and naming rules, creates
 * or renames its fixed and mandatory network objects, and tallies its memory use.
 * calculateMemoryUsage rebuilds the counters held in objRsrCounterVar from scratch.
 * validateNetworkObjects and initializeResourceUsageCounters then read those counters, comparing
 * them with the resource manager's limits or passing them on to it. Problems are logged through a
 * logger created on first use, lower a boolean result, and some also set bits in the
 * validationError mask. Fixed and mandatory name lists always come from a
 * BBACnetFixedObjectGenerator built from the model's XML names, so validation, creation and
 * conflict renaming all read the same lists. Several methods replace the inherited
 * objResourceManager with the manager of the application they are given, so later calls see the
 * manager of the last application passed in.
 */
package com.honeywell.bacnetSpyder.xl10Controller.validation;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnetSpyder.networkInterface.AutoCorrectDuplicateObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.INetworkInput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkOutput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkPhysicalInput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkPhysicalOutput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.IPriorityArray;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.bacnetSpyder.xl10Controller.compilation.BBacnetSpyderCompilation;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetMemoryDetails;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetResourceCounters;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.dataFunction.BPriorityOverride;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.io.BModulatingOutput;
import com.honeywell.honeywellXL10NextGen.io.IOModelInfo;
import com.honeywell.honeywellXL10NextGen.io.SpyderIOModels;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BIApplicationManager;
import com.honeywell.honeywellXL10NextGen.logicContainers.ui.DetailedMemoryUsage;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUniqueNameGenerator;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLonSpyderLogger;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ISpyderLogger;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BFBResourceCalculator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BIOResourceCalculator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BIOValidator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BSpyderValidator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BUnitsValidator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.SpyderIIValidations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.naming.UnresolvedException;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.DuplicateSlotException;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;
import javax.baja.xml.XElem;

/**
 * Validations specific to the BACnet Spyder devices.
 */
public class BBacnetValidator extends BSpyderValidator implements IValidator {

    // cached classes resolved by name
    static Class validatorClass;
    /**
     * Starts null and is filled with BComponent.class the first time getListOfHiddenNetworkObjects
     * runs. That method then reuses it as the element type of the Array it builds, so the class
     * reference is looked up only once per class load.
     */
    static Class arrClassBComponent;

    /**
     * String property with an empty default, read and written through getOldModel and setOldModel
     * below; the setter passes a null context to setString.
     */
    public static final Property OldModel = newProperty(0x10000, "", null);

//////////////////////////////////////////////////////////////////
// Actions
//////////////////////////////////////////////////////////////////

    public static final Action getUnitsValidatorAction = newAction(0, null);

    /**
     * Takes a BComponent argument. Under Niagara's action convention, invoking it runs
     * doSetUnitsValidatorAction, which stores the argument under the slot named by
     * stringTable[28]; the matching get action reads that same slot back.
     */
    public static final Action setUnitsValidatorAction = newAction(4, new BComponent(), null);

    //  Type
    public static final Type TYPE = Sys.loadType(BBacnetValidator.class);

    /**
     * Shares the BBacnetSpyder lexicon instead of loading a separate one; the methods below look
     * up their message texts through the inherited lexicon field.
     */
    public static final Lexicon lx = BBacnetSpyder.lx;

    /**
     * Lookup table read by fixed index throughout the class: lexicon keys for log messages, facet
     * keys, object and model names, and category values to compare against. Each entry is built
     * once at class load by decodeChars then decodeString and is interned, so the equals and
     * compareTo checks below always compare against the same instances.
     */
    private static final String[] stringTable = new String[] {
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
            decodeString(decodeChars(""))};

////////////////////////////////////////////////////////////////
// Property accessors
////////////////////////////////////////////////////////////////

    public String getOldModel() {
        return getString(OldModel);
    }

    public void setOldModel(String v) {
        setString(OldModel, v, null);
    }

    public BComponent getUnitsValidatorAction() {
        // Runs the get action and casts its result, which is the component stored in the units
        // validator slot. validateUnitsStore copies that result before updating the store, so the
        // copy can be put back afterwards.
        return (BComponent) invoke(getUnitsValidatorAction, null, null);
    }

    public void setUnitsValidatorAction(BComponent v) {
        // validateUnitsStore calls this to put back the copy of the units validator that it saved
        // before updateUnitsStore ran.
        invoke(setUnitsValidatorAction, v, null);
    }

    //////////////////////////////////////////////////////////////////
    // Type
    //////////////////////////////////////////////////////////////////

    public Type getType() {
        return TYPE;
    }

    /**
     * Bit mask of failure categories. validateNetworkObjects ORs in 1 when a resource limit or the
     * device name check fails, and listInvalidPoints ORs in 4 on the validator it is handed;
     * resetState clears the mask to 0.
     */
    private int validationError;

    /**
     * This method returns the validation error code.
     *
     * @return integer
     */
    public int getValidationError() {
        return validationError;
    }

    /**
     * This method sets the error code.
     *
     * @param errorCode error code
     */
    public void setValidationError(int errorCode) {
        // Replaces the whole mask. Callers that add a bit first OR the new bit with
        // getValidationError, so bits set earlier survive; for example, a mask of 1 becomes 5 when
        // bit 4 is added.
        validationError = errorCode;
    }

    /**
     * Created on the first getLogger call. resetState sets it back to null, and setLogger or
     * setSpyderLogger can replace it with another instance.
     */
    private BLonSpyderLogger logger;

    /**
     * Created in the constructor. It supplies the base ord used to resolve field ords in
     * validateFields and customBOCanBeMadeFixed, and the memory sums for network inputs, outputs
     * and set points in calculateMemoryUsage.
     */
    BBOResourceCalculator calculator;

    /**
     * This method gets the spyder logger object.
     *
     * @return the logger
     */
    public BLonSpyderLogger getLogger() {
        // Because the logger is recreated lazily, getLogger never returns null, even after
        // resetState or setLogger(null) has cleared the field.
        if (logger == null) {
            logger = new BLonSpyderLogger();
        }
        return logger;
    }

    /**
     * This method sets the spyder logger object.
     *
     * @param log logger object
     */
    public void setLogger(BLonSpyderLogger log) {
        logger = log;
    }

    /**
     * This method validates the resource usage, the network objects and the source terminals of a BACnet device.
     *
     * @param sourceTerminals array of source terminals
     * @param netwrokObj      array of network objects
     * @return <code>true</code> if the validation is successful or <code>false</code> if there is an error.
     */
    public boolean validateNetworkObjects(BComponent[] sourceTerminals, BComponent netwrokObj[]) {

        // Every check below runs even after an earlier one has failed, so all problems are logged
        // in a single pass. isValid only ever moves from true to false, and either of the two
        // catch blocks turns any unexpected exception into a false result.
        boolean isValid = true;

        try {
            // checkDeviceNameUnique logs one error for each network object whose name clashes with
            // the device name, so this method only lowers the result here.
            if (!checkDeviceNameUnique()) {
                isValid = false;
            }

            // The casts assume that the inherited resource manager is a BBacnetRM. Going by the
            // comparisons below, nMaxFlshMemLmt holds the BOAC SV RAM limit and nMaxNVRamMemLmt
            // holds the BOAC flash limit. A manager of another kind throws here, the outer catch
            // handles it, and the method returns false.
            int maxMemVal = ((BBacnetRM) objResourceManager).getMaxHostSVRam();
            int nMaxFlshMemLmt = ((BBacnetRM) objResourceManager).getMaxBoacSVRam();
            int nMaxNVRamMemLmt = ((BBacnetRM) objResourceManager).getMaxBoacFlash();
            int maxSVCount = ((BBacnetRM) objResourceManager).getNMaxSVCount();

            // The counters must already hold current totals, as calculateMemoryUsage leaves them.
            // A limit fails only when usage is strictly greater than it, so usage equal to the
            // limit passes. For example, 64 SVs against a limit of 64 passes, while 65 fails.
            if (((BBacnetResourceCounters) objRsrCounterVar).nSVCount > maxSVCount) {
                isValid = false;
                getLogger().logError(lexicon.getText(stringTable[55]), lexicon.getText(stringTable[68]));
            }

            // host RAM limit
            if (((BBacnetResourceCounters) objRsrCounterVar).nActualhostRAMUsage > maxMemVal) {
                isValid = false;
                getLogger().logError(lexicon.getText(stringTable[58]), lexicon.getText(stringTable[73]));
            }

            // BOAC RAM limit
            if (((BBacnetResourceCounters) objRsrCounterVar).nActualBOACRAMUsage > nMaxFlshMemLmt) {
                isValid = false;
                getLogger().logError(lexicon.getText(stringTable[67]), lexicon.getText(stringTable[56]));
            }

            // BOAC flash limit
            if (((BBacnetResourceCounters) objRsrCounterVar).nActualBOACFlashUsage > nMaxNVRamMemLmt) {
                isValid = false;
                getLogger().logError(lexicon.getText(stringTable[69]), lexicon.getText(stringTable[66]));
            }

            // Only the device name check and the four resource checks above can set bit 1.
            // Failures found further down lower isValid but leave the mask unchanged.
            if (!isValid) {
                setValidationError(getValidationError() | 1);
            }

            boolean isDuplicateFound = false;

            // Both collections live across all loop iterations, so the inherited
            // isNetworkObjNameDuplicate can compare each object with the objects seen before it in
            // this call.
            HashMap nwObjMap = new HashMap();
            HashSet nwModeObjSet = new HashSet();

            for (int i = 0; i < netwrokObj.length; i++) {
                // The name is used as the prefix of every per-object error message logged in this
                // loop.
                String ObjName = netwrokObj[i].getName();

                // if any network object fields are wrongly filled
                if (!validateFields(netwrokObj[i])) {
                    isValid = false;
                    getLogger().logError(new StringBuffer().append(ObjName).append(' ')
                                .append(lexicon.getText(stringTable[60])).toString(),
                                lexicon.getText(stringTable[72]));
                }

                // The cast assumes every entry implements IBACnetNwObject. An entry that does not
                // throws, which makes the whole method return false through the outer catch.
                int objId = ((IBACnetNwObject) netwrokObj[i]).getObjectId();

                // verify that the object id lies in the range of valid object ids
                if (!BacnetSpyderUtil.checkRangeOfObjectIds(((IBACnetNwObject) netwrokObj[i]).getObjectType(), objId)) {
                    isValid = false;
                    getLogger().logError(new StringBuffer().append(ObjName).append(' ')
                                .append(lexicon.getText(stringTable[52])).toString(),
                                new StringBuffer().append(lexicon.getText(stringTable[71]))
                                .append(stringTable[70]).toString());
                }

                // A duplicate only sets a flag here. A single summary error is logged after the
                // loop rather than one error per clashing object.
                if (isNetworkObjNameDuplicate(netwrokObj[i], nwObjMap, nwModeObjSet, IBacnetConstants.NI_FOLDER_STR)) {
                    isDuplicateFound = true;
                }
            }

            if (isDuplicateFound) {
                isValid = false;
                getLogger().logError(lexicon.getText(stringTable[57]), lexicon.getText(stringTable[53]));
            }

            // checkDuplicateObjectIds logs each duplicated type and id pair itself. When none is
            // found, it also clears the application's auto-fix pending flag.
            if (!checkDuplicateObjectIds(netwrokObj)) {
                isValid = false;
            }

            // The non-short-circuit & still runs validateFixedBOs, and so logs its errors, even
            // when isValid is already false.
            isValid = isValid & validateFixedBOs(sourceTerminals);

            // check the enum range facets of the IO points
            for (int i = 0; i < sourceTerminals.length; i++) {
                if (sourceTerminals[i] instanceof BIOPointInterface) {
                    BFacets facets = ((BIOPointInterface) sourceTerminals[i]).getFacets();
                    if (facets != null) {
                        checkEnumRangeFacets(sourceTerminals[i], facets);
                        if (facets.get(stringTable[63]) != null) {
                            getLogger().logError(lexicon.getText(stringTable[62]), lexicon.getText(stringTable[54]));
                        }
                    }
                }
            }

            // Runtime failures during the subscription count return false; the checks above have
            // already logged their errors by this point.
            try {
                int subscribeCount = 0;

                // The subscription limit is checked only when a parser and a device model are both
                // set. A model limit of 0 disables the check, whatever the count is.
                if (objSelectedParser != null && strDeviceModel != null) {
                    int modelLimit = objApplication.getModelInfo(strDeviceModel).getStartValueRange(stringTable[59]);

                    if (netwrokObj != null) {
                        // count the network objects with fail detect enabled
                        for (int nwObjNum = 0; nwObjNum < netwrokObj.length; nwObjNum++) {
                            // Objects named stringTable[36] are left out of the count, the same
                            // exclusion calculateMemoryUsage applies to its fail detect total.
                            if (netwrokObj[nwObjNum] instanceof IFailDetect
                                    && !(netwrokObj[nwObjNum].getName().equals(stringTable[36]))
                                    && ((IFailDetect) netwrokObj[nwObjNum]).getBFailDetect()) {
                                subscribeCount++;
                            }
                        }

                        // Example: with a model limit of 8, nine objects with fail detect on log
                        // one error that quotes both numbers, the limit of 8 and the count of 9,
                        // and make the result false.
                        if ((modelLimit != 0) && (subscribeCount > modelLimit)) {
                            isValid = false;
                            getLogger().logError(new StringBuffer().append(lexicon.getText(stringTable[51]))
                                        .append(' ').append(lexicon.getText(stringTable[65])).append('=')
                                        .append(modelLimit).append(' ').append(lexicon.getText(stringTable[64]))
                                        .append('=').append(subscribeCount).toString(),
                                        lexicon.getText(stringTable[61]));
                        }
                    }
                }
                return isValid;
            } catch (RuntimeException ex) {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Validates the enum range facets of the network object backing the given point.
     */
    private final void checkEnumRangeFacets(BComponent objNwPoint, BFacets facets) {
        // Looks up the network objects bound to the point through the BACnet object manager and
        // checks only the first one. Problems are logged but never thrown, since any exception
        // only reaches the trace log.
        try {
            BBACnetObjectManager nwManager =
                (BBACnetObjectManager) objApplication.getApplicationManager()
                    .getTypeSpecificNiManager(objApplication, BBACnetObjectManager.TYPE);

            INetworkObject[] networkObj = nwManager.getBackendNetworkObject((BIApplication) objApplication, null,
                    (BIOPointInterface) objNwPoint);
            String unitOfMeasure = ((BIOPointInterface) objNwPoint).getUnitString();

            // Nothing is checked when the point has no backing network object or its facets have
            // no entry under the enum range key.
            if (networkObj != null && networkObj.length != 0 && facets.get(stringTable[17]) != null) {
                // object type ordinal 19 is checked as multi state
                if (((IBACnetNwObject) networkObj[0]).getObjectType().getOrdinal() == 19) {
                    // For this object type the range is checked with true as the second argument,
                    // and the return skips the unit-based check below. A non-null result from
                    // isEnumRangeValid is treated as a rejected range and logged.
                    if (BacnetSpyderUtil.isEnumRangeValid((BEnumRange) facets.get(stringTable[17]), true) != null) {
                        String msg = new StringBuffer().append(((BComponent) networkObj[0]).getName()).append('.')
                            .append(objNwPoint.getName()).append(stringTable[18])
                            .append(lexicon.getText(stringTable[14])).toString();

                        getLogger().logError(msg, lexicon.getText(stringTable[16]));
                    }
                    return;
                }
                // Other object types are checked with false, and only when the point has a unit
                // that isUnitOfTypeStdEnum does not accept. A null unit skips the check entirely.
                if (unitOfMeasure != null && !BUtilityClass.isUnitOfTypeStdEnum(unitOfMeasure)
                        && BacnetSpyderUtil.isEnumRangeValid((BEnumRange) facets.get(stringTable[17]), false) != null) {
                    String msg = new StringBuffer().append(((BComponent) networkObj[0]).getName()).append('.')
                        .append(objNwPoint.getName()).append(stringTable[18])
                        .append(lexicon.getText(stringTable[14])).toString();

                    getLogger().logError(msg, lexicon.getText(stringTable[16]));
                }
            }
        } catch (Exception ex) {
            BUtilityClass.LOG.trace(stringTable[15], ex);
        }
    }

    /**
     * This method checks whether a priority used in the application logic is also used in the binding.
     *
     * @param objSource AV/BO in the control logic
     * @return true if any conflicting priority exists, false otherwise
     */
    public boolean isSamePriorityUsedinLogicAndBinding(BComponent objSource) {
        // A null source cannot have a conflict, so it returns false before any lookup is made.
        if (objSource == null) {
            return false;
        }

        try {
            boolean isOverrideInvolved = false;
            boolean isNotReleasable = false;
            int sourcePriority = 0;

            BLink[] srcLinks = null;
            String stSrcPropertyName = null;
            BComponent objSourceBlock = null;

            // loadSlots ensures the links are available before they are read. A source with no
            // links cannot conflict, so the method falls through to false.
            objSource.loadSlots();
            srcLinks = objSource.getLinks();

            if (srcLinks != null && srcLinks.length > 0) {
                isOverrideInvolved = true;
            }

            if (isOverrideInvolved) {
                // Both managers come from the model factory for the application's controller
                // model. The device is taken to be the application's parent, so the cast fails
                // unless the application sits directly under a BBacnetSpyder; that failure is
                // caught and returns false.
                String deviceModel = objApplication.getControllerModel();
                BIApplicationManager nct = BUtilityClass.getModelFactoryReference(deviceModel)
                        .getApplicationManager();
                BBACnetObjectManager nwManager = (BBACnetObjectManager) BUtilityClass.getModelFactoryReference(deviceModel)
                        .getNIManager();

                BBacnetSpyder bBACnetDevice = (BBacnetSpyder) ((BComponent) objApplication).getParent();

                // getting the network objects
                INetworkObject[] backendNetworkObjects = nwManager.getBackendNetworkObject(
                        (BIApplication) objApplication, null, (BIOPointInterface) objSource);

                // Each link's source is resolved in turn. isNotReleasable becomes true once any
                // resolved source is a BPriorityOverride, and stays true for the rest of the loop.
                for (int linkIndex = 0; linkIndex < srcLinks.length; linkIndex++) {
                    stSrcPropertyName = srcLinks[linkIndex].getTargetSlotName();

                    if (stSrcPropertyName != null) {
                        try {
                            objSourceBlock = nct.getActualSourceComponent(srcLinks[linkIndex], objSource, stSrcPropertyName);
                        } catch (UnresolvedException ue) {
                            BUtilityClass.LOG.trace(stringTable[6]);
                        }

                        if (objSourceBlock != null && (Object) objSourceBlock instanceof BPriorityOverride) {
                            isNotReleasable = true;
                        }
                    }
                }

                // When a priority override block feeds the source, the priorities linked into that
                // block are checked. Otherwise the source's own command priority is checked, which
                // starts at 0 for objects that have no priority array.
                if (isNotReleasable) {
                    return isPriorityLinkedInBinding(objSourceBlock, nct, bBACnetDevice,
                                backendNetworkObjects, nwManager);
                }

                return isPriorityUsedInBinding(objSource, sourcePriority, nwManager,
                                bBACnetDevice, backendNetworkObjects);
            }
        } catch (Exception ex) {
            return false;
        }

        return false;
    }

    /**
     * Checks whether the command priority of any of the backend network objects is involved in a binding.
     *
     * @param objSource             AV/BO in the control logic
     * @param nSLLinkedPriroty      priority used when the object has no priority array
     * @param nwManager             NetworkObject Manager
     * @param bBACnetDevice         BACnet device
     * @param backendNetworkObjects backend network objects of the source
     * @return true if any conflicting priority exists, false otherwise
     */
    private final boolean isPriorityUsedInBinding(BComponent objSource, int nSLLinkedPriroty,
                                                  BBACnetObjectManager nwManager, BBacnetSpyder bBACnetDevice,
                                                  INetworkObject[] backendNetworkObjects) {
        // Builds one slot name for each BACnet backend object and stops at the first one that the
        // manager reports as involved in a binding.
        boolean isOverlapping = false;

        if (nwManager == null || backendNetworkObjects == null) {
            return isOverlapping;
        }

        for (int index = 0; index < backendNetworkObjects.length; index++) {
            if (backendNetworkObjects[index] instanceof IBACnetNwObject) {
                // Objects with a priority array replace the passed priority with their logic
                // command priority. Later objects without a priority array reuse the last value
                // set.
                if (backendNetworkObjects[index] instanceof IPriorityArray) {
                    nSLLinkedPriroty = ((IPriorityArray) backendNetworkObjects[index]).getLogicCommandPriority();
                }

                // Example: an object named Zone with priority 8 gives Zone, then an underscore,
                // then IBacnetBindable.PRIORITY_TAG, then 8. isAOBOPrioritySlotInvolvedInBinding
                // then looks for this slot name on the device.
                String slotForSrcLogic =
                    new StringBuffer().append(((IBACnetNwObject) backendNetworkObjects[index]).getObjectName())
                        .append('_').append(IBacnetBindable.PRIORITY_TAG)
                        .append(nSLLinkedPriroty).toString();

                isOverlapping = nwManager.isAOBOPrioritySlotInvolvedInBinding(slotForSrcLogic, bBACnetDevice);

                if (isOverlapping) {
                    return true;
                }
            }
        }

        return isOverlapping;
    }

    /**
     * Checks whether any priority linked into the given priority override block is involved in a binding.
     *
     * @param objSourceBlock        priority override block in the control logic
     * @param nct                   application manager
     * @param bBACnetDevice         BACnet device
     * @param backendNetworkObjects backend network objects of the source
     * @param nwManager             NetworkObject Manager
     * @return true if any conflicting priority exists, false otherwise
     */
    private final boolean isPriorityLinkedInBinding(BComponent objSourceBlock, BIApplicationManager nct,
                                                    BBacnetSpyder bBACnetDevice,
                                                    INetworkObject[] backendNetworkObjects,
                                                    BBACnetObjectManager nwManager) {
        // Each link into the override block whose source resolves yields a priority read from the
        // link's target slot name, and every backend object is checked at that priority.
        boolean isOverlapping = false;

        BComponent objInputRef = null;
        BLink[] srcLinks = null;
        int nSLLinkedPriroty = 0;
        // A block with no links skips the loop, so the method returns false.
        srcLinks = objSourceBlock.getLinks();

        for (int linkIndex = 0; linkIndex < srcLinks.length; linkIndex++) {
            String slotName = srcLinks[linkIndex].getTargetSlotName();

            try {
                objInputRef = nct.getActualSourceComponent(srcLinks[linkIndex], objSourceBlock, slotName);
            } catch (UnresolvedException ue) {
                BUtilityClass.LOG.trace(stringTable[6]);
            }

            if (objInputRef != null) {
                // the priority number follows the priority tag in the slot name
                nSLLinkedPriroty = Integer.parseInt(slotName.substring(IBacnetBindable.PRIORITY_TAG.length()));

                if (backendNetworkObjects != null) {
                    for (int index = 0; index < backendNetworkObjects.length; index++) {
                        if (backendNetworkObjects[index] instanceof IBACnetNwObject) {
                            String slotForSrcLogic =
                                new StringBuffer().append(((IBACnetNwObject) backendNetworkObjects[index]).getObjectName())
                                    .append('_').append(IBacnetBindable.PRIORITY_TAG)
                                    .append(nSLLinkedPriroty).toString();

                            isOverlapping = nwManager.isAOBOPrioritySlotInvolvedInBinding(slotForSrcLogic, bBACnetDevice);

                            if (isOverlapping) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return isOverlapping;
    }

    /**
     * Checks that no network object uses the name of the device.
     */
    private final boolean checkDeviceNameUnique() {
        // Compares the device name, ignoring case, with the name of each object returned by
        // getListOfNetworkObjects(null, 7). One error is logged per match, and a null application
        // passes.
        boolean isDeviceNameValid = true;

        BIApplication objApp = (BIApplication) objApplication;
        if (objApp != null) {
            BComponent[] arrNetworkDevices = objApp.getListOfNetworkObjects(null, 7);

            for (int index = 0; index < arrNetworkDevices.length; index++) {
                String devname = arrNetworkDevices[index].getName();

                if (devname.equalsIgnoreCase(((BComponent) objDevice).getName())) {
                    isDeviceNameValid = false;
                    getLogger().logError(lexicon.getText(stringTable[84]), lexicon.getText(stringTable[83]));
                }
            }
        }
        return isDeviceNameValid;
    }

    /**
     * Checks that no object type and object id combination is used twice.
     */
    private final boolean checkDuplicateObjectIds(BComponent[] networkObject) {
        boolean isNoDuplicates = true;

        try {
            // adding a slot per type and id detects duplicates
            BComponent testContainer = new BComponent();
            for (int netObjectIndex = 0; netObjectIndex < networkObject.length; netObjectIndex++) {
                IBACnetNwObject objNwObj = (IBACnetNwObject) networkObject[netObjectIndex];
                String objType = objNwObj.getObjectType().getTag();
                int objId = objNwObj.getObjectId();

                try {
                    // The slot name is the type tag followed by the id. For example, tag X with id
                    // 12 gives X12, so a second object with tag X and id 12 raises
                    // DuplicateSlotException and logs an error that names that second object.
                    testContainer.add(new StringBuffer().append(objType).append(objId).toString(),
                                      new BStatusNumeric());
                } catch (DuplicateSlotException dse) {
                    isNoDuplicates = false;
                    getLogger().logError(new StringBuffer().append(((BComponent) objNwObj).getName()).append(' ')
                                        .append(lexicon.getText(stringTable[26])).append(' ').append(objId)
                                        .toString(), lexicon.getText(stringTable[27]));
                }
            }
        } catch (Exception ex) {
            // Any other failure ends the scan. Only the duplicates found before it count, and the
            // trace log is the only record of the failure.
            BUtilityClass.LOG.trace(stringTable[25], ex);
        }

        // The auto-fix pending flag is cleared only when the scan found no duplicate.
        if (isNoDuplicates) {
            AutoCorrectDuplicateObject objAutoCorrectDupObj =
                new AutoCorrectDuplicateObject(objDevice, (BApplicationLogic) objApplication);
            objAutoCorrectDupObj.removeAutoFixPendingFlag(((BComponent) objApplication));
        }

        return isNoDuplicates;
    }

    /**
     * This method checks if the fields are properly configured or not for the given Network Object.
     *
     * @param objNetworkObj network object for which we are validating the fields
     * @return true if the fields are properly configured else it returns false
     */
    public boolean validateFields(BComponent objNetworkObj) {
        // Every field must either be an ord that resolves to a component under the same root as
        // the object's parent, or be an IO point itself. The first field that meets neither rule
        // makes the method return false.
        try {
            if (objNetworkObj == null) {
                return false;
            }
            Property[] arrProperties = ((INetworkObject) objNetworkObj).getFields();

            for (int i = 0; i < arrProperties.length; i++) {
                BValue objSourceRef = objNetworkObj.get(arrProperties[i]);

                // if slot value is an ord
                if (objSourceRef.getType().is(BOrd.TYPE)) {
                    try {
                        // Resolve ord to get the real object
                        BOrd objOrd = (BOrd) objSourceRef;
                        BComponent objCompRef = (BComponent) (objOrd.resolve(calculator.getBaseOrd(this)).get());
                        // Check the owner of objCompRef and objNetworkObj are same
                        if (!isSameRootComponent(objCompRef, (BComponent) objNetworkObj.getParent())) {
                            return false;
                        }
                    } catch (Exception ex) {
                        return false;
                    }
                    continue;
                }

                // if object doesn't implement BIOPointInterface
                if (!(objSourceRef instanceof BIOPointInterface)) {
                    FunctionalBlockUIUtil.LOG.error(new StringBuffer(stringTable[30])
                                                        .append(arrProperties[i].getName()).append(stringTable[31])
                                                        .append(objNetworkObj.getName()).toString());
                    return false;
                }
            }
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    /**
     * This method returns whether the given components belong to the same top level component, walking up through
     * macros.
     *
     * @param objComp1 First component
     * @param objComp2 Second component
     * @return true if both the components have the same root
     */
    private final boolean isSameRootComponent(BComponent objComp1, BComponent objComp2) {
        // Climbs each component upward while its parent is a macro, then compares the two
        // components reached using equals. Example: a point in macro M, whose parent is macro A,
        // whose parent is not a macro, climbs to A.
        while (objComp1.getParent() instanceof BIMacro) {
            objComp1 = (BComponent) objComp1.getParent();
        }

        while (objComp2.getParent() instanceof BIMacro) {
            objComp2 = (BComponent) objComp2.getParent();
        }

        return objComp1.equals(objComp2);
    }

    /**
     * This method checks whether fixed or mandatory object names are used by custom network objects or by source
     * terminals of the application logic.
     *
     * @return true if no fixed or mandatory names are misused else returns false
     */
    public boolean validateFixedBOs(BComponent[] objSourceTerminals) {
        // Works in two passes. Custom network objects in the NI folder are checked against the
        // fixed and mandatory name lists first. Then application-level source terminals that are
        // not network inputs, set points or outputs are checked against the same lists.
        boolean isValid = true;

        try {
            // Get the available network objects from the device
            BComponent[] arrNetworkobjs =
                ((BIApplication) objApplication).getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                    .getListOfNetworkObjects();

            // Get the model info details
            ModelInfo objModelInfo = objApplication.getModelInfo(strDeviceModel);
            String strMandatoryObjXMLFile = objModelInfo.getMandatoryObjectXMLName();
            String strFixedObjectXMLFile = objModelInfo.getFixedObjectXMLName();

            // Create the generator
            BBACnetFixedObjectGenerator objGen =
                new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                                objResourceManager, strFixedObjectXMLFile);

            String[] strFixedObjectList = objGen.getFixedObjectList();
            String[] strMandatoryObjectList = objGen.getMandatoryObjectList();

            for (int i = 0; i < arrNetworkobjs.length; i++) {
                String objCategory = ((INetworkObject) arrNetworkobjs[i]).getObjectCategory();

                String strNwName = arrNetworkobjs[i].getName();

                // Only objects in the category stringTable[46] are checked, the category
                // createFixedNetworkObjects assigns when it demotes an object; the inherited
                // isExistInArray matches the names.
                if (objCategory.compareToIgnoreCase(stringTable[46]) == 0) {
                    if (isExistInArray(strFixedObjectList, strNwName)) {
                        getLogger().logError(new StringBuffer().append(strNwName).append(' ')
                                .append(lexicon.getText(stringTable[47])).toString(), lexicon.getText(stringTable[48]));
                        isValid = false;
                    }
                    if (isExistInArray(strMandatoryObjectList, strNwName)) {
                        getLogger().logError(new StringBuffer().append(strNwName).append(' ')
                                .append(lexicon.getText(stringTable[49])).toString(), lexicon.getText(stringTable[48]));
                        isValid = false;
                    }
                }
            }

            // Only terminals whose parent is the application itself are checked, so points nested
            // inside macros are skipped.
            for (int i = 0; i < objSourceTerminals.length; i++) {
                if (!(objSourceTerminals[i] instanceof BNetworkInput)
                        && !(objSourceTerminals[i] instanceof BNetworkSetPoint)
                        && !(objSourceTerminals[i] instanceof BNetworkOutput)
                        && (BComponent) objSourceTerminals[i].getParent() == objApplication
                        && objSourceTerminals[i] != null) {
                    String strTermName = objSourceTerminals[i].getName();

                    if (isExistInArray(strFixedObjectList, strTermName)) {
                        getLogger().logError(new StringBuffer().append(strTermName).append(' ')
                                .append(lexicon.getText(stringTable[47])).toString(), lexicon.getText(stringTable[50]));
                        isValid = false;
                    }

                    if (isExistInArray(strMandatoryObjectList, strTermName)) {
                        getLogger().logError(new StringBuffer().append(strTermName).append(' ')
                                .append(lexicon.getText(stringTable[49])).toString(), lexicon.getText(stringTable[50]));
                        isValid = false;
                    }
                }
            }
        } catch (Exception exp) {
            // Any exception returns false. Errors logged before the exception stay in the log.
            return false;
        }
        return isValid;
    }

    /**
     * This method checks whether all fixed and mandatory network objects are present.
     *
     * @param objBacnetApp the application.
     * @return true if all fixed and mandatory objects are present
     */
    public boolean areFixedBOsPresent(BIApplication objBacnetApp) {
        // Starts from the two list lengths and decrements a count for each listed name found in
        // the NI folder. The result is true only when both counts reach zero. Example: 3 fixed
        // names with 2 present leaves 1, so the result is false.
        int iMandatoryObjLen = 0;
        int iFixedObjLen = 0;

        try {
            // Replaces the inherited resource manager with the application's manager, a side
            // effect that later validation calls see.
            objResourceManager = objBacnetApp.getResourceManagerObject();

            // Get the model info details
            ModelInfo objModelInfo = objBacnetApp.getModelInfo();
            String strMandatoryObjXMLFile = objModelInfo.getMandatoryObjectXMLName();
            String strFixedObjectXMLFile = objModelInfo.getFixedObjectXMLName();

            // Create the generator
            BBACnetFixedObjectGenerator objGen =
                new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                                objResourceManager, strFixedObjectXMLFile);
            BComponent[] objNetworkobjs =
                objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                    .getListOfNetworkObjects();

            String[] strFixedObjectList = objGen.getFixedObjectList();
            String[] strMandatoryObjectList = objGen.getMandatoryObjectList();
            iFixedObjLen = strFixedObjectList.length;
            iMandatoryObjLen = strMandatoryObjectList.length;

            // finding out fixed objects
            for (int count = 0; count < strFixedObjectList.length; count++) {
                for (int counter = 0; counter < objNetworkobjs.length; counter++) {
                    String networkObjName = objNetworkobjs[counter].getName();

                    // Names are compared case-sensitively here and the category is ignored.
                    // createFixedNetworkObjects matches names ignoring case and only within
                    // category stringTable[21].
                    if (strFixedObjectList[count].compareTo(networkObjName) == 0) {
                        iFixedObjLen--;
                        break;
                    }
                }
            }

            // finding out mandatory objects
            for (int count = 0; count < strMandatoryObjectList.length; count++) {
                for (int counter = 0; counter < objNetworkobjs.length; counter++) {
                    String networkObjName = objNetworkobjs[counter].getName();
                    if (strMandatoryObjectList[count].compareTo(networkObjName) == 0) {
                        iMandatoryObjLen--;
                        break;
                    }
                }
            }
        } catch (Exception exp) {
            return false;
        }

        return (iFixedObjLen == 0) && (iMandatoryObjLen == 0);
    }

    /**
     * This method creates the FixedNetworkObjects.
     *
     * @param objBacnetApp reference to BacnetApplication.
     * @param str          String
     */
    public void createFixedNetworkObjects(BIApplication objBacnetApp, String str) {
        try {
            // This check fails only for null, so a null application skips all work.
            if (objBacnetApp instanceof BIApplication) {
                objResourceManager = objBacnetApp.getResourceManagerObject();

                // Get the model info details
                ModelInfo objModelInfo = objBacnetApp.getModelInfo();
                String strMandatoryObjXMLFile = objModelInfo.getMandatoryObjectXMLName();
                String strFixedObjectXMLFile = objModelInfo.getFixedObjectXMLName();

                BBACnetFixedObjectGenerator objGen =
                    new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                                    objResourceManager, strFixedObjectXMLFile);
                String[] strFixedObjectList = objGen.getFixedObjectList();
                BComponent[] objNetworkobjs =
                    objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                        .getListOfNetworkObjects();

                // resolve conflicts of custom names with mandatory object names.
                resolveMandatoryBOConflicts(objBacnetApp);
                // resolve conflicts of custom names with fixed object names.
                resolveFixedBOConflicts(objBacnetApp);

                // strArrFixed collects the fixed names not yet present, and only its first
                // iFixedObjCounter entries are filled. Example: a fixed list of 4 names with 3
                // present leaves the counter at 1.
                String[] strArrFixed = new String[strFixedObjectList.length];
                Array objFixedObjs = new Array(strFixedObjectList);
                int iFixedObjCounter = 0;

                for (int count = 0; count < strFixedObjectList.length; count++) {
                    boolean bFixedObjFound = false;
                    for (int counter = 0; counter < objNetworkobjs.length; counter++) {
                        // An object is found only when its name matches, ignoring case, and its
                        // category is stringTable[21]. An object with the right name in another
                        // category still counts as missing.
                        if (objNetworkobjs[counter] != null &&
                            ((INetworkObject) objNetworkobjs[counter]).getObjectCategory()
                            .equalsIgnoreCase(stringTable[21]) &&
                            objNetworkobjs[counter].getName()
                            .compareToIgnoreCase(strFixedObjectList[count]) == 0) {
                            bFixedObjFound = true;
                            break;
                        }
                    }

                    if (!bFixedObjFound) {
                        strArrFixed[iFixedObjCounter++] = strFixedObjectList[count];
                    }
                }

                // create the missing fixed objects
                for (int count = 0; count < iFixedObjCounter; count++) {
                    // Creation depends on the type the generator reports for the name. A type
                    // matching none of the three table entries creates nothing for that name.
                    XElem xElem = objGen.getFixedXElem(strArrFixed[count]);
                    String objType = objGen.getFixedObjectType(strArrFixed[count]);
                    if (stringTable[12].equalsIgnoreCase(objType)) {
                        objGen.createAVI(xElem, stringTable[21]);
                    } else if (stringTable[13].equalsIgnoreCase(objType)) {
                        objGen.createAVO(xElem, stringTable[21]);
                    } else if (stringTable[9].equalsIgnoreCase(objType)) {
                        objGen.createAVS(xElem, stringTable[21]);
                    }
                }

                // This second pass takes each object in category stringTable[21] whose name is not
                // in the fixed list. It renames the object to the first name BUniqueNameGenerator
                // proposes against all existing names and moves it to category stringTable[46]. It
                // then marks the application modified and sets its compile status and NI change
                // flag with code 3.
                for (int i = 0; i < objNetworkobjs.length; i++) {
                    if (((INetworkObject) objNetworkobjs[i]).getObjectCategory()
                            .equalsIgnoreCase(stringTable[21])) {
                        String strBOName = objNetworkobjs[i].getName();

                        // objects of this category that are not in the fixed list are renamed and recategorized
                        if (!objFixedObjs.contains(strBOName)) {
                            BComponent objParent = (BComponent) objNetworkobjs[i].getParent();

                            // Generating unique name
                            String[] strmandatoryObjName =
                                objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                                    .getAllMandatoryFixedAndCustomNetworkObjNames();
                            String strNewBOName =
                                new BUniqueNameGenerator(strmandatoryObjName, strBOName, 16, false)
                                    .generateUniqueNameSet().get(0).toString();

                            objParent.rename(objParent.getProperty(strBOName), strNewBOName);

                            ((INetworkObject) objNetworkobjs[i]).setObjectCategory(stringTable[46]);

                            objBacnetApp.setModifiedFlag(1);

                            BUtilityClass.setApplicationLogicCompileStatus((BComponent) objBacnetApp,
                                                                           null,
                                                                           3,
                                                                           BBacnetNIFolder.TYPE.getTypeName());

                            BUtilityClass.setNIChangeFlag((BComponent) objBacnetApp, null,
                                                          3,
                                                          BBacnetNIFolder.TYPE.getTypeName());
                        }
                    }
                }
            }
        } catch (Exception exp) {
            // Failures are printed, then rethrown as LocalizableRuntimeException with lexicon key
            // stringTable[45] and the cause's message.
            exp.printStackTrace();

            throw new LocalizableRuntimeException(stringTable[45], exp.getMessage());
        }
    }

    /**
     * This method creates the missing mandatory network objects for the given application.
     *
     * @param objBacnetApp reference to the BacnetApplication.
     */
    public void createMandatoryNetworkObjects(BIApplication objBacnetApp) {
        // Finds each mandatory name that has no object of category stringTable[11] under it,
        // ignoring case. For each one, it creates an object of the type named in the XML element's
        // stringTable[8] attribute and adds it to the NI folder under the escaped element name.
        try {
            if (objBacnetApp instanceof BIApplication) {
                BIApplication objApp = objBacnetApp;
                objResourceManager = objBacnetApp.getResourceManagerObject();

                // Get the model info details
                ModelInfo objModelInfo = objBacnetApp.getModelInfo();
                String strMandatoryObjXMLFile = objModelInfo.getMandatoryObjectXMLName();
                String strFixedObjectXMLFile = objModelInfo.getFixedObjectXMLName();

                // Create the generator
                BBACnetFixedObjectGenerator objGen =
                    new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                                    objResourceManager, strFixedObjectXMLFile);
                String[] strMandatoryObjectList = objGen.getMandatoryObjectList();
                BComponent[] objNetworkobjs =
                    objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                        .getListOfNetworkObjects();

                String[] strArrMandatory = new String[strMandatoryObjectList.length];
                int mandatCounter = 0;

                for (int count = 0; count < strMandatoryObjectList.length; count++) {
                    boolean bMandatoryObjFound = false;
                    for (int counter = 0; counter < objNetworkobjs.length; counter++) {
                        if ((objNetworkobjs[counter] != null) &&
                            (((INetworkObject) objNetworkobjs[counter]).getObjectCategory()
                                        .compareToIgnoreCase(stringTable[11]) == 0) &&
                            (objNetworkobjs[counter].getName()
                                        .compareToIgnoreCase(strMandatoryObjectList[count]) == 0)) {
                            bMandatoryObjFound = true;
                            break;
                        }
                    }
                    if (!bMandatoryObjFound) {
                        strArrMandatory[mandatCounter++] = strMandatoryObjectList[count];
                    }
                }

                for (int count = 0; count < mandatCounter; count++) {
                    XElem xElem = objGen.getMandatoryXElem(strArrMandatory[count]);
                    String objType = xElem.get(stringTable[8]);
                    // The folder is looked up again for each created object and cast to
                    // BBacnetNIFolder, so a folder of another kind throws.
                    BBacnetNIFolder niFolder =
                        (BBacnetNIFolder) objApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName());

                    if (objType.compareToIgnoreCase(stringTable[12]) == 0) {
                        BNetworkInput objInput = (BNetworkInput) objGen.createAVI(xElem, stringTable[11]);

                        if (objInput != null) {
                            String slotName = xElem.name();
                            // An existing object under the created object's name is removed before
                            // the add, so the new object replaces it.
                            if (niFolder.getObject(objInput.getName()) == null) {
                                niFolder.add(SlotPath.escape(slotName), objInput, null);
                            } else {
                                niFolder.removeObject(objInput.getName());
                                niFolder.add(SlotPath.escape(slotName), objInput, null);
                            }
                            // Each creation is logged as an action that names the slot. The
                            // application is then flagged as NI-modified, and its compile status
                            // and NI change flag are set with code 3.
                            String msg = new StringBuffer().append(lexicon.getText(stringTable[10]))
                                                .append(' ').append(slotName).toString();
                            String apName = lexicon.getText(stringTable[7]);

                            getLogger().logAction(msg, apName);

                            BUtilityClass.setNIModifiedFlag(objBacnetApp, BBacnetNIFolder.TYPE.getTypeName());

                            BUtilityClass.setApplicationLogicCompileStatus((BComponent) objBacnetApp,
                                                                           null,
                                                                           3,
                                                                           BBacnetNIFolder.TYPE.getTypeName());

                            BUtilityClass.setNIChangeFlag((BComponent) objBacnetApp, null,
                                                          3,
                                                          BBacnetNIFolder.TYPE.getTypeName());
                        }
                    } else if (objType.compareToIgnoreCase(stringTable[13]) == 0) {
                        // Same steps as the input branch, for elements whose type attribute
                        // matches stringTable[13]; the result is handled as a BNetworkObject.
                        BNetworkObject objOut = (BNetworkObject) objGen.createAVO(xElem, stringTable[11]);
                        if (objOut != null) {
                            String slotName = xElem.name();
                            if (niFolder.getObject(objOut.getName()) == null) {
                                niFolder.add(SlotPath.escape(slotName), objOut, null);
                            } else {
                                niFolder.removeObject(objOut.getName());
                                niFolder.add(SlotPath.escape(slotName), objOut, null);
                            }
                            String msg = new StringBuffer().append(lexicon.getText(stringTable[10]))
                                                .append(' ').append(slotName).toString();
                            String apName = lexicon.getText(stringTable[7]);

                            getLogger().logAction(msg, apName);

                            BUtilityClass.setNIModifiedFlag(objBacnetApp, BBacnetNIFolder.TYPE.getTypeName());

                            BUtilityClass.setApplicationLogicCompileStatus((BComponent) objBacnetApp,
                                                                           null,
                                                                           3,
                                                                           BBacnetNIFolder.TYPE.getTypeName());

                            BUtilityClass.setNIChangeFlag((BComponent) objBacnetApp, null,
                                                          3,
                                                          BBacnetNIFolder.TYPE.getTypeName());
                        }
                    } else if (objType.compareToIgnoreCase(stringTable[9]) == 0) {
                        // Same steps again, for elements whose type matches stringTable[9]; the
                        // result must be a BNetworkSetPoint, otherwise the cast throws.
                        BNetworkSetPoint objInput = (BNetworkSetPoint) objGen.createAVS(xElem, stringTable[11]);
                        if (objInput != null) {
                            String slotName = xElem.name();
                            if (niFolder.getObject(objInput.getName()) == null) {
                                niFolder.add(SlotPath.escape(slotName), objInput, null);
                            } else {
                                niFolder.removeObject(objInput.getName());
                                niFolder.add(SlotPath.escape(slotName), objInput, null);
                            }
                            String msg = new StringBuffer().append(lexicon.getText(stringTable[10]))
                                                .append(' ').append(slotName).toString();
                            String apName = lexicon.getText(stringTable[7]);

                            getLogger().logAction(msg, apName);

                            BUtilityClass.setNIModifiedFlag(objBacnetApp, BBacnetNIFolder.TYPE.getTypeName());

                            BUtilityClass.setApplicationLogicCompileStatus((BComponent) objBacnetApp,
                                                                           null,
                                                                           3,
                                                                           BBacnetNIFolder.TYPE.getTypeName());

                            BUtilityClass.setNIChangeFlag((BComponent) objBacnetApp, null,
                                                          3,
                                                          BBacnetNIFolder.TYPE.getTypeName());
                        }
                    }
                }
            }
        } catch (Exception exception) {
        }
    }

    /**
     * This method is to resolve naming conflicts of the mandatory object names.
     *
     * @param objBacnetApp reference to the Bacnet Application.
     */
    protected void resolveMandatoryBOConflicts(BIApplication objBacnetApp) {

        // Renames each internal object from getListOfNetworkObjects(null, 3) whose name equals a
        // mandatory name, ignoring case. strNameSet is read once before the loop and passed to
        // every generator call as the set of names to avoid.
        try {
            ModelInfo objModelInfo = objBacnetApp.getModelInfo();
            objResourceManager = objBacnetApp.getResourceManagerObject();

            String strMandatoryObjXMLFile = objModelInfo.getMandatoryObjectXMLName();
            String strFixedObjectXMLFile = objModelInfo.getFixedObjectXMLName();

            String[] strMandatoryObjectList =
                new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                                objResourceManager, strFixedObjectXMLFile).getMandatoryObjectList();
            BComponent[] internalNetworkObjectList =
                objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                    .getListOfNetworkObjects(null, 3);

            // the name set holds all existing object names so that the generated names are unique
            String[] strNameSet =
                objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                    .getAllMandatoryFixedAndCustomNetworkObjNames();

            for (int i = 0; i < internalNetworkObjectList.length; i++) {
                for (int j = 0; j < strMandatoryObjectList.length; j++) {
                    // Example: an object named like mandatory name X is renamed to the generator's
                    // first suggestion. The action log then shows the stringTable[44] prefix, X, a
                    // lexicon text and the new name.
                    if (internalNetworkObjectList[i].getName().equalsIgnoreCase(strMandatoryObjectList[j])) {
                        String netObjName = internalNetworkObjectList[i].getName();
                        BComponent netObjParent = (BComponent) (internalNetworkObjectList[i].getParent());

                        String newName = new BUniqueNameGenerator(strNameSet, netObjName, 16, false)
                            .generateUniqueNameSet().get(0).toString();

                        netObjParent.rename(netObjParent.getProperty(netObjName), newName);
                        String strLogedMsg = new StringBuffer(stringTable[44])
                                .append(netObjName).append(' ').append(lexicon.getText(stringTable[42])).append(' ')
                                .append(newName).toString();
                        getLogger().logAction(strLogedMsg, lexicon.getText(stringTable[43]));
                    }
                }
            }
        } catch (RuntimeException exp) {
            FunctionalBlockUIUtil.LOG.trace(stringTable[74], exp);
        }
    }

    /**
     * This method is to resolve naming conflicts of the fixed object names.
     *
     * @param objBacnetApp reference to the Bacnet Application.
     */
    protected void resolveFixedBOConflicts(BIApplication objBacnetApp) {
        // Works like resolveMandatoryBOConflicts, but checks names against the fixed list and
        // scans objects from getListOfNetworkObjects(null, 1) instead.
        try {
            ModelInfo objModelInfo = objBacnetApp.getModelInfo();
            objResourceManager = objBacnetApp.getResourceManagerObject();

            String strMandatoryObjXMLFile = objModelInfo.getMandatoryObjectXMLName();
            String strFixedObjectXMLFile = objModelInfo.getFixedObjectXMLName();

            String[] strFixedObjecttList =
                new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                                objResourceManager, strFixedObjectXMLFile).getFixedObjectList();

            BComponent[] internalNetworkObjectList =
                objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                    .getListOfNetworkObjects(null, 1);

            // the name set holds all existing object names so that the generated names are unique
            String[] strNameSet =
                objBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                    .getAllMandatoryFixedAndCustomNetworkObjNames();

            for (int i = 0; i < internalNetworkObjectList.length; i++) {
                for (int j = 0; j < strFixedObjecttList.length; j++) {
                    if (internalNetworkObjectList[i].getName().equalsIgnoreCase(strFixedObjecttList[j])) {
                        String netObjName = internalNetworkObjectList[i].getName();
                        BComponent netObjParent = (BComponent) (internalNetworkObjectList[i].getParent());

                        String newName = new BUniqueNameGenerator(strNameSet, netObjName, 16, false)
                            .generateUniqueNameSet().get(0).toString();

                        netObjParent.rename(netObjParent.getProperty(netObjName), newName);
                        String strLogedMsg = new StringBuffer(stringTable[44])
                                .append(netObjName).append(' ').append(lexicon.getText(stringTable[42])).append(' ')
                                .append(newName).toString();
                        getLogger().logAction(strLogedMsg, lexicon.getText(stringTable[43]));
                    }
                }
            }
        } catch (RuntimeException exp) {
            FunctionalBlockUIUtil.LOG.trace(stringTable[41], exp);
        }
    }

    /**
     * This method compares a custom object with the fixed object of the same name as defined by the resource xml.
     *
     * @param netObject   given custom Object
     * @param objResource XML resource generator
     * @return false if the custom object does not match the fixed object definition
     */
    public boolean customBOCanBeMadeFixed(INetworkObject netObject, BBACnetFixedObjectGenerator objResource) {
        // Builds a temporary fixed object of category stringTable[24] from the XML for the same
        // name and compares the two. The Java kind must match the fixed type, fail detect or GPU
        // refresh must agree, and the field counts must be equal. Each field pair must share the
        // facet under stringTable[23], and set points must also have equal float values under
        // stringTable[22].
        boolean isInput = (netObject instanceof BNetworkInput);
        boolean isOutput = (netObject instanceof BNetworkOutput);
        boolean isSetPoint = (netObject instanceof BNetworkSetPoint);
        String nwObjName = ((BComponent) netObject).getName();

        XElem xElem = objResource.getFixedXElem(nwObjName);
        String strObjType = objResource.getFixedObjectType(nwObjName);

        INetworkObject fixedObject;

        if (strObjType.compareToIgnoreCase(stringTable[12]) == 0) {
            if (!isInput) { return false; }

            fixedObject = objResource.createAVI(xElem, stringTable[24]);

            // fail detect must match
            if (netObject instanceof IFailDetect &&
                fixedObject instanceof IFailDetect &&
                (((IFailDetect) netObject).getBFailDetect() !=
                 ((IFailDetect) fixedObject).getBFailDetect())) { return false; }
        } else if (strObjType.compareToIgnoreCase(stringTable[13]) == 0) {
            if (!isOutput) { return false; }
            fixedObject = objResource.createAVO(xElem, stringTable[24]);

            // GPU refresh must match
            if (((BNetworkOutput) netObject).getBGPURefresh() !=
                ((BNetworkOutput) fixedObject).getBGPURefresh()) { return false; }
        } else if (strObjType.compareToIgnoreCase(stringTable[9]) == 0) {
            if (!isSetPoint) {
                return false;
            }

            fixedObject = objResource.createAVS(xElem, stringTable[24]);
        } else {
            return false;
        }

        // Linked (ord) fields are accepted only when the fixed object's category is
        // stringTable[21]; for other categories, only fields that hold a point directly qualify.
        boolean isFixedObjNwMandatory = false;
        if (fixedObject.getObjectCategory().compareToIgnoreCase(stringTable[21]) == 0) {
            isFixedObjNwMandatory = true;
        }

        boolean nwObjMandatoryCheck = isFixedObjNwMandatory;

        Property[] customNetworkObjprops = netObject.getFields();
        Property[] fixedObjprops = fixedObject.getFields();

        // Fields are paired by position, so both getFields arrays must list them in the same
        // order.
        if (customNetworkObjprops.length != fixedObjprops.length) { return false; }

        for (int i = 0; i < customNetworkObjprops.length; ++i) {
            BValue objConnection = ((BComponent) netObject).get(customNetworkObjprops[i]);
            BIOPointInterface objSource;

            // a linked field is only accepted when the fixed object is of the category checked above
            if (objConnection.getType().is(BOrd.TYPE)) {
                if (!nwObjMandatoryCheck) { return false; }

                try {
                    objSource =
                        (BIOPointInterface) ((BOrd) objConnection)
                            .resolve(calculator.getBaseOrd(this))
                            .get();
                } catch (Exception ex) {
                    return false;
                }
            } else if (!(objConnection instanceof BIOPointInterface)) {
                return false;
            } else {
                objSource = (BIOPointInterface) objConnection;
            }

            BIOPointInterface objNwPointFixedObject =
                (BIOPointInterface) ((BComponent) fixedObject).get(fixedObjprops[i]);
            if (objSource.getFacets().get(stringTable[23]).toString()
                    .compareToIgnoreCase(objNwPointFixedObject.getFacets().get(stringTable[23]).toString()) != 0) {
                return false;
            }

            if (isSetPoint) {
                String floatCurrentFixedObj = objSource.getFacets().get(stringTable[22]).toString();
                String floatFixedTemp = objNwPointFixedObject.getFacets().get(stringTable[22]).toString();

                // The values are compared as floats, so differently written equal values match.
                // Example: 72 and 72.0 both parse to 72.0f.
                if (Float.parseFloat(floatCurrentFixedObj) != Float.parseFloat(floatFixedTemp)) { return false; }
            }
        }
        return true;
    }

    /**
     * This method validates Inputs and Outputs.
     *
     * @param fbdPoints points to validate
     * @return boolean true if Inputs and Outputs are validated
     */
    public boolean validateInputsAndOutputs(BComponent[] fbdPoints) {
        // delegating validation tasks to individual classes
        BIOValidator objIOValidator = new BIOValidator(this, objDevice, strDeviceModel, objUnitsValidator);

        // A new BIOValidator is built on every call with the current device, model and units
        // validator; objIOValidator is not used here.
        return objIOValidator.validateInputsAndOutputs(fbdPoints);
    }

    /**
     * This method checks that all six network objects expected for the temperature setpoint calculator are present.
     *
     * @param deviceModel model of this controller
     * @return true if all six objects are present. False otherwise.
     */
    public boolean validateTemperatureSetpointCalculator(String deviceModel) {
        // Counts the NI folder objects whose names match one of six table entries, ignoring case.
        // The result is true only when the count is exactly 6; for example, five matches give
        // false.
        boolean isValid = false;
        int validationCounter = 0;

        BIApplication App = (BIApplication) objApplication;
        BComponent[] arrNetworkobjs =
            App.getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
                .getListOfNetworkObjects();
        String objName = null;

        for (int i = 0; i < arrNetworkobjs.length; i++) {
            objName = arrNetworkobjs[i].getName();

            if (objName.compareToIgnoreCase(stringTable[1]) == 0) {
                validationCounter++;
            } else if (objName.compareToIgnoreCase(stringTable[5]) == 0) {
                validationCounter++;
            } else if (objName.compareToIgnoreCase(stringTable[2]) == 0) {
                validationCounter++;
            } else if (objName.compareToIgnoreCase(stringTable[0]) == 0) {
                validationCounter++;
            } else if (objName.compareToIgnoreCase(stringTable[4]) == 0) {
                validationCounter++;
            } else if (objName.compareToIgnoreCase(stringTable[3]) == 0) {
                validationCounter++;
            }
        }
        if (validationCounter == 6) {
            isValid = true;
        }

        return isValid;
    }

    /**
     * This method will do validation for the FBD.
     *
     * @param fbd                     functional block
     * @param objFuntionalBlockLoader list passed to the validation
     * @param objFBDDevice            map passed to the validation
     */
    public void validateFunctionalBlockDefinition(BHoneywellComponent fbd,
                                                  List objFuntionalBlockLoader, Map objFBDDevice) {
        SpyderIIValidations.validateFunctionalBlockDefinition(
                                                              fbd, objFuntionalBlockLoader, objFBDDevice);
    }

    /**
     * This method will be called for updating the units validator action slot and validation of io points.
     *
     * @param deletedComponents properties array of deleted components
     * @param checkedComponents properties array of components to be checked
     * @return boolean true or false is returned based on the result
     */
    public boolean validateUnitsStore(BComponent[] deletedComponents, BComponent checkedComponents[]) {
        // Saves a copy of the units validator before updateUnitsStore runs and puts the copy back
        // afterwards, so changes made during the update do not remain. A runtime exception is
        // traced, and the value of success reached so far is returned.
        boolean success = false;

        try {
            // saving a copy of units validator
            objUnitsValidatorCopy = (BUnitsValidator) getUnitsValidatorAction().newCopy();
            success = updateUnitsStore(deletedComponents, checkedComponents);

            // restoring units validator
            setUnitsValidatorAction(objUnitsValidatorCopy);
        } catch (RuntimeException exception) {
            FunctionalBlockUIUtil.LOG.trace(stringTable[40], exception);
        }
        return success;
    }

    /**
     * This method is called from validateUnitsStore.
     *
     * @param deletedComponents properties array of deleted components
     * @param checkedComponents properties array of components to be checked
     * @return boolean true or false is returned
     */
    public boolean updateUnitsStore(BComponent[] deletedComponents, BComponent[] checkedComponents) {
        // Modulating inputs and outputs in the deleted list are first passed to the IO validator's
        // delete methods. Then each point in the checked list is validated.
        BBoolean isValid = BBoolean.TRUE;

        try {
            // The IO validator and the application are set up lazily on first use. The application
            // is taken to be the grandparent of this validator.
            if (objIOValidator == null) {
                if (objApplication == null) {
                    objApplication = (BIMacro) getParent().getParent();
                }
                objIOValidator = new BIOValidator(this, objApplication, strDeviceModel);
            }

            ModelInfo objModelInfo = objApplication.getModelInfo();

            // Deleting io points on controller
            if (deletedComponents != null) {
                for (int i = 0; i < deletedComponents.length; i++) {
                    BComponent property = deletedComponents[i];

                    // handling MI deletion
                    if ((Object) property instanceof BModulatingInput) {
                        objIOValidator.deleteModulatingInput((BComponent) property.getParent());
                    }
                    // handling MO deletion
                    else if ((Object) property instanceof BModulatingOutput) {
                        BIApplication objApplication = (BIApplication) ((BComponent) getParent()).getParent();
                        IOModelInfo objIOModelInfo =
                            SpyderIOModels.getIOModelSpecInfo(objModelInfo.getModelSpecificIOXmlName());
                        String strOutputType = ((BModulatingOutput) (Object) property).getDefaultOutputType(objIOModelInfo);

                        // Only outputs whose default output type, under the model's IO spec,
                        // equals stringTable[29] ignoring case are handled; other outputs are left
                        // alone.
                        if (strOutputType.equalsIgnoreCase(stringTable[29])) {
                            objIOValidator.deleteModulatingOutput((BComponent) property.getParent());
                        }
                    }
                }
            }

            // for new i/o points
            if (checkedComponents != null) {
                for (int i = 0; i < checkedComponents.length; i++) {
                    BComponent property = checkedComponents[i];

                    if ((Object) property instanceof BModulatingInput) {
                        isValid = objIOValidator.validateModulatingInput((BComponent) property.getParent());
                    } else if ((Object) property instanceof BModulatingOutput) {
                        IOModelInfo objIOModelInfo =
                            SpyderIOModels.getIOModelSpecInfo(objModelInfo.getModelSpecificIOXmlName());
                        String strOutputType = ((BModulatingOutput) (Object) property).getDefaultOutputType(objIOModelInfo);

                        if (strOutputType.equalsIgnoreCase(stringTable[29])) {
                            isValid = objIOValidator.validateModulatingOutput((BComponent) property.getParent());
                        }
                    }
                    // Checked after every entry, so processing stops at the first point that
                    // fails. Entries of other kinds keep the previous value, which is always TRUE
                    // at this point.
                    if (BBoolean.FALSE == isValid) { return false; }
                }
            }
        } catch (RuntimeException ex) {
            return false;
        }

        return true;
    }

    /**
     * Presets the resource counters for the listed controller models.
     */
    private final void resetResourceCounters(String deviceModel) {
        // For eight listed model names, presets host and BOAC RAM usage to 2142. It sets the SV
        // count to 71 for the model in stringTable[75] and to 63 for the other seven.
        // calculateMemoryUsage calls this after creating fresh counters and before adding
        // per-object usage, so these values act as a base for the totals.
        if (stringTable[82].equals(deviceModel) || stringTable[79].equals(deviceModel) ||
            stringTable[81].equals(deviceModel) || stringTable[75].equals(deviceModel) ||
            stringTable[76].equals(deviceModel) || stringTable[77].equals(deviceModel) ||
            stringTable[78].equals(deviceModel) || stringTable[80].equals(deviceModel)) {
            ((BBacnetResourceCounters) objRsrCounterVar).nActualhostRAMUsage = 2142;
            ((BBacnetResourceCounters) objRsrCounterVar).nActualBOACRAMUsage = 2142;

            if (stringTable[75].equals(deviceModel)) {
                ((BBacnetResourceCounters) objRsrCounterVar).nSVCount = 71;
                return;
            }
            ((BBacnetResourceCounters) objRsrCounterVar).nSVCount = 63;
        }
    }

    /**
     * @return the functional block resource calculator
     */
    public BFBResourceCalculator getFBResourceCalculator() {
        // Returns the shared calculator instance, so no per-validator state is kept for function
        // blocks.
        return BFBResourceCalculator.getInstance();
    }

    /**
     * This method calculates the memory required by the given components.
     *
     * @param applicationLogic the application block
     * @param components       properties array for calculating memory usage
     * @return map having calculated resources details
     */
    public Map calculateMemoryUsage(BIMacro applicationLogic, BComponent[] components) {
        Map memUsageMap = new HashMap();

        try {
            // Fresh counters are created on every call, so totals never carry over from an earlier
            // calculation. validateNetworkObjects and initializeResourceUsageCounters read the
            // totals this method leaves.
            objRsrCounterVar = new BBacnetResourceCounters();

            BBacnetResourceCounters resourceCounters = (BBacnetResourceCounters) objRsrCounterVar;

            // sorted points to show in list view
            SortedMap sortedControlLoops = new TreeMap();
            // The three TreeMaps are keyed by slot path, so each list is sorted by path.
            SortedMap sortedSWPoints = new TreeMap();
            SortedMap sortedHWPoints = new TreeMap();

            // Sylk COV counts are added to the fresh counters before the model presets are
            // applied.
            updateCOVCountForSylkDevices(resourceCounters, applicationLogic);

            // The resource manager is switched to the application's before the loop, because
            // calculateMemoryForTheObject is called on it for each object.
            objResourceManager = applicationLogic.getResourceManagerObject();

            resetResourceCounters(applicationLogic.getControllerModel());

            for (int m = 0; m < components.length; ++m) {
                boolean isNOP = false;

                BComponent objNwPoint = components[m];

                // The slot path string keys this component's entry in whichever sorted map it
                // lands in, so the later steps find and update that same entry.
                String objUniquePathName = objNwPoint.getSlotPathOrd().toString();

                boolean isDo = false;
                boolean isDi = false;
                boolean isAo = false;
                boolean isNvo = false;
                boolean isNci = false;
                boolean isNvi = false;
                boolean isInvalidDiAo = false;
                boolean isInvalidNvi = false;

                if (objNwPoint instanceof BIOPointInterface) {
                    isNvi = (BXL10NextGenPointType.xl10_nvi == ((BIOPointInterface) objNwPoint)
                            .getInternalTypeOfObject());
                    isNci = (BXL10NextGenPointType.xl10_nci == ((BIOPointInterface) objNwPoint)
                            .getInternalTypeOfObject());
                    isNvo = (BXL10NextGenPointType.xl10_nvo == ((BIOPointInterface) objNwPoint)
                            .getInternalTypeOfObject());
                    boolean isAi = (BXL10NextGenPointType.xl10_ai == ((BIOPointInterface) objNwPoint)
                                .getInternalTypeOfObject());
                    isAo = (BXL10NextGenPointType.xl10_ao == ((BIOPointInterface) objNwPoint)
                                .getInternalTypeOfObject());
                    isDi = (BXL10NextGenPointType.xl10_di == ((BIOPointInterface) objNwPoint)
                                .getInternalTypeOfObject());
                    isDo = (BXL10NextGenPointType.xl10_do == ((BIOPointInterface) objNwPoint)
                                .getInternalTypeOfObject());

                    // Hardware point kinds (AI, AO, DI, DO) and network point kinds (NVI, NCI,
                    // NVO) get separate invalid flags. Each flag is set only when the point
                    // reports itself invalid.
                    isInvalidDiAo = ((BIOPointInterface) objNwPoint).isPointInvalid() &&
                        (isAi || isAo || isDi || isDo);

                    isInvalidNvi = ((BIOPointInterface) objNwPoint).isPointInvalid() &&
                        (isNvi || isNci || isNvo);
                }

                if (objNwPoint instanceof INetworkPhysicalOutput) {
                    isNOP = true;
                }

                boolean isFIDetect = false;
                boolean isGPURefresh = false;

                // check for FailDetect
                if (objNwPoint instanceof IFailDetect &&
                    !(objNwPoint.getName().equals(stringTable[36]))) {
                    // Fail detect on an object named stringTable[36] is ignored, the same
                    // exclusion validateNetworkObjects uses for its subscription count.
                    isFIDetect = ((IFailDetect) objNwPoint).getBFailDetect();

                    // physical outputs are counted below
                    if (isFIDetect && !isNOP) {
                        ++resourceCounters.nFDCount;
                    }
                }

                if (objNwPoint instanceof IGpuRefresh) {
                    isGPURefresh = ((IGpuRefresh) objNwPoint).getBGPURefresh();

                    if (isGPURefresh && !isNOP) {
                        // A physical input counts for GPU refresh only when its field under
                        // stringTable[34] is present and valid. Other kinds count as soon as
                        // refresh is on.
                        if (objNwPoint instanceof INetworkPhysicalInput) {
                            BIOPointInterface objPoint =
                                ((IBACnetNwObject) objNwPoint).getField(stringTable[34]);
                            if ((objPoint != null) && (!objPoint.isPointInvalid())) {
                                ++resourceCounters.nGPRefreshCount;
                            }
                        } else {
                            ++resourceCounters.nGPRefreshCount;
                        }
                    }
                }

                if (isNOP) {
                    // referenced output point
                    BIOPointInterface objRefOPoint = null;
                    INetworkObject objNwObject = (INetworkPhysicalOutput) objNwPoint;
                    Property[] objProps = objNwObject.getFields();
                    // The first field holds the output point, either as an ord resolved in the
                    // application's component space or as the point itself.
                    BValue objConnection = ((BComponent) objNwObject).get(objProps[0]);
                    if (objConnection instanceof BOrd) {
                        objRefOPoint = (BIOPointInterface) (((BOrd) objConnection)
                                .resolve(((BComponent) applicationLogic).getComponentSpace()).get());
                    } else {
                        objRefOPoint = (BIOPointInterface) objConnection;
                    }

                    if ((objRefOPoint != null) && (!objRefOPoint.isPointInvalid())) {
                        BLink[] linkArr = ((BComponent) objRefOPoint).getLinks();

                        int len = linkArr.length;

                        // With no links, fail detect adds 16 and GPU refresh adds 1. Otherwise the
                        // first link's source decides. A priority override with 3 valid links adds
                        // 16 - 3 = 13 for fail detect and 3 + 1 = 4 for refresh. Any other source
                        // uses the link count, so 2 links add 14 and 3.
                        if (len == 0) {
                            if (isFIDetect) {
                                resourceCounters.nFDCount += 16;
                            }
                            if (isGPURefresh) {
                                ++resourceCounters.nGPRefreshCount;
                            }
                        } else if (len > 0) {
                            BIApplicationManager objApplicationManager =
                                BUtilityClass.getModelFactoryReference(applicationLogic.getControllerModel())
                                    .getApplicationManager();
                            BComponent objSource = null;
                            try {
                                objSource = objApplicationManager.getActualSourceComponent(linkArr[0],
                                        (BComponent) objRefOPoint, linkArr[0].getTargetSlotName());
                            } catch (UnresolvedException ue) {
                                BUtilityClass.LOG.trace(stringTable[6]);
                            }
                            if (objSource != null) {
                                if ((Object) objSource instanceof BPriorityOverride) {
                                    int iPwmData = ((BPriorityOverride) (Object) objSource).getValidLinksCount(objSource);
                                    if (isFIDetect) {
                                        resourceCounters.nFDCount += (16 - iPwmData);
                                    }
                                    if (isGPURefresh) {
                                        resourceCounters.nGPRefreshCount += (iPwmData + 1);
                                    }
                                } else {
                                    if (isFIDetect) {
                                        resourceCounters.nFDCount += (16 - len);
                                    }
                                    if (isGPURefresh) {
                                        resourceCounters.nGPRefreshCount += (len + 1);
                                    }
                                }
                            }
                        }
                    }
                }

                // For each component, only the first branch that matches runs, in this order:
                // network input, output, set point, functional block, then the DI, valid AO, NVI
                // and NCI point kinds.
                if (objNwPoint instanceof INetworkInput) {
                    calculator.calculateNIMemoryUsage(resourceCounters, objNwPoint, sortedSWPoints, objUniquePathName);
                } else if (objNwPoint instanceof INetworkOutput) {
                    calculator.calculateNOMemoryUsage(resourceCounters, objNwPoint);
                } else if (objNwPoint instanceof INetworkSetPoint) {
                    boolean isUICalInvalid = false;

                    if (objNwPoint instanceof BUICalOffsetObject) {
                        BIOPointInterface ref = ((BUICalOffsetObject) objNwPoint).getCorrespondingModulatingInput();

                        if (ref != null && ref.isPointInvalid()) {
                            isUICalInvalid = true;
                        }
                    }

                    // skipped when a calibration offset has an invalid modulating input
                    if (!isUICalInvalid) {
                        calculator.calculateNSMemoryUsage(resourceCounters, objNwPoint, sortedSWPoints, objUniquePathName);
                    }
                } else if (objNwPoint.getType().is(BHoneywellComponent.TYPE)) {
                    // The control loop entry is put into the map before calculateFBMemoryUsage
                    // runs, so it is already present when the calculator receives the map and key.
                    BBacnetMemoryDetails objCLMemUsage = new BBacnetMemoryDetails();
                    objCLMemUsage.type = stringTable[35];

                    sortedControlLoops.put(objUniquePathName, objCLMemUsage);

                    getFBResourceCalculator().calculateFBMemoryUsage(resourceCounters,
                        objNwPoint, applicationLogic, sortedControlLoops, objUniquePathName, mapSourceSlots);
                } else if (isDi) {
                    // An invalid DI keeps an empty entry marked invalid, and no usage is added for
                    // it.
                    BBacnetMemoryDetails objMemUsage = new BBacnetMemoryDetails();
                    objMemUsage.type = stringTable[37];
                    sortedHWPoints.put(objUniquePathName, objMemUsage);

                    if (isInvalidDiAo) {
                        objMemUsage.invalid = true;
                    } else {
                        BIOResourceCalculator.calculateDIPointMemoryUsage(resourceCounters,
                            objNwPoint, applicationLogic, sortedHWPoints,
                            objUniquePathName, mapSourceSlots, compLinkedToOverrideSlotPath);
                    }
                } else if (!isInvalidDiAo && isAo) {
                    // An invalid AO skips the calculator; the AO and DO step below still lists it.
                    BIOResourceCalculator.calculateAOPointMemoryUsage(resourceCounters, objNwPoint,
                                                         applicationLogic);
                } else if (isNvi) {
                    calculator.calculateNIPointMemoryUsage(resourceCounters, objNwPoint, applicationLogic,
                          sortedSWPoints, objUniquePathName, mapSourceSlots);
                } else if (isNci) {
                    boolean isUICalInvalid = false;

                    if (objNwPoint instanceof BUICalOffsetObject) {
                        BIOPointInterface ref = ((BUICalOffsetObject) objNwPoint).getCorrespondingModulatingInput();

                        if (ref != null && ref.isPointInvalid()) {
                            isUICalInvalid = true;
                        }
                    }

                    // skipped when a calibration offset has an invalid modulating input
                    if (!isUICalInvalid) {
                        calculator.calculateNSPointMemoryUsage(resourceCounters, objNwPoint, applicationLogic,
                                sortedSWPoints, objUniquePathName, mapSourceSlots);
                    }
                }

                // Each AO or DO adds one float unit and one NVRAM unit to the totals, even when
                // invalid. Only valid points show those units in their own list entry.
                if (isAo || isDo) {
                    resourceCounters.nActualFloatUsage += 1;
                    resourceCounters.nActualNVRAMUsage += 1;

                    BBacnetMemoryDetails objMemUsage = new BBacnetMemoryDetails();

                    if (isAo) {
                        objMemUsage.type = stringTable[33];
                    }
                    if (isDo) {
                        objMemUsage.type = stringTable[38];
                    }

                    if (isInvalidDiAo) {
                        objMemUsage.invalid = true;
                    } else {
                        objMemUsage.NVRAM += 1;
                        objMemUsage.floatRAM += 1;
                    }
                    sortedHWPoints.put(objUniquePathName, objMemUsage);
                }
                // Marks entries made earlier in this pass as invalid: DI entries in the hardware
                // map, and NVI and NCI entries in the software map. NVO points are left out here.
                if (isInvalidDiAo && isDi) {
                    BBacnetMemoryDetails objMemUsage =
                        (BBacnetMemoryDetails) sortedHWPoints.get(objUniquePathName);
                    objMemUsage.invalid = true;
                    sortedHWPoints.put(objUniquePathName, objMemUsage);
                } else if (isInvalidNvi && !isNvo) {
                    BBacnetMemoryDetails objMemUsage =
                        (BBacnetMemoryDetails) sortedSWPoints.get(objUniquePathName);
                    objMemUsage.invalid = true;
                    sortedSWPoints.put(objUniquePathName, objMemUsage);
                }

                // For BACnet network objects, the resource manager's per-object sizes are added
                // unless the linked physical point or calibration input is invalid. Positions 14,
                // 15 and 16 of the returned array feed the SV count, host RAM and BOAC RAM.
                if (objNwPoint instanceof IBACnetNwObject) {
                    BIOPointInterface objPhysicalOutput = null;
                    boolean isCalOffPointInvalid = false;

                    if (objNwPoint instanceof INetworkPhysicalOutput ||
                        objNwPoint instanceof INetworkPhysicalInput) {
                        objPhysicalOutput = ((IBACnetNwObject) objNwPoint).getField(stringTable[34]);
                    } else if (objNwPoint instanceof BUICalOffsetObject) {
                        objPhysicalOutput = ((BUICalOffsetObject) objNwPoint).getCorrespondingModulatingInput();
                    }

                    if (objPhysicalOutput != null &&
                        objPhysicalOutput.isPointInvalid()) {
                        isCalOffPointInvalid = true;
                    }

                    if (!isCalOffPointInvalid) {
                        BBacnetMemoryDetails objNwMemUsage =
                            (BBacnetMemoryDetails) sortedSWPoints.get(objUniquePathName);

                        // An object that has no entry yet gets a new one, typed by its object
                        // category.
                        if (objNwMemUsage == null) {
                            objNwMemUsage = new BBacnetMemoryDetails();
                            objNwMemUsage.type = ((IBACnetNwObject) objNwPoint).getObjectCategory();
                        }

                        int[] memSize = objResourceManager.calculateMemoryForTheObject(objNwPoint,
                                                                                       null,
                                                                                       0,
                                                                                       false);

                        // These three values replace the entry's SV and RAM fields rather than
                        // adding to them, while the running totals below do add.
                        objNwMemUsage.SVCount = memSize[14];
                        objNwMemUsage.hostRAM = memSize[15];
                        objNwMemUsage.BOACRAM = memSize[16];

                        ((BBacnetResourceCounters) objRsrCounterVar).nSVCount += memSize[14];
                        ((BBacnetResourceCounters) objRsrCounterVar).nActualhostRAMUsage +=
                            memSize[15];
                        ((BBacnetResourceCounters) objRsrCounterVar).nActualBOACRAMUsage +=
                            memSize[16];
                        sortedSWPoints.put(objUniquePathName, objNwMemUsage);
                    }
                }
            }

            // ---------------------------------------
            // updating flash usage
            // ---------------------------------------

            BBacnetSpyderCompilation compiler = new BBacnetSpyderCompilation();

            ((BBacnetResourceCounters) objRsrCounterVar).nActualBOACFlashUsage =
                compiler.getBOACFileSize((BIApplication) applicationLogic,
                                         (BBacnetSpyder) BUtilityClass
                                             .getRootLibItem((BILibItem) applicationLogic));

            /*--------------------------------------------------------------------------
             Compute total pool count; byte sized counts are rounded up to even values
             --------------------------------------------------------------------------*/
            objRsrCounterVar.nPoolCount = (4 * objRsrCounterVar.nActualFloatUsage);

            // Example: a float usage of 5 contributes 20. A byte usage of 7 adds 7 + 7 % 2 = 8,
            // and a fail detect count of 3 adds 4. The PWM and floating motor counts are added
            // unrounded.
            objRsrCounterVar.nPoolCount += (objRsrCounterVar.nActualByteUsage +
                (objRsrCounterVar.nActualByteUsage % 2));

            objRsrCounterVar.nPoolCount += (objRsrCounterVar.nActualLoopStaticUsage +
                (objRsrCounterVar.nActualLoopStaticUsage % 2));

            objRsrCounterVar.nPoolCount += (objRsrCounterVar.nPwmCount);

            objRsrCounterVar.nPoolCount += (objRsrCounterVar.nFloatingMotorCount);

            objRsrCounterVar.nPoolCount += (objRsrCounterVar.nFDCount +
                (objRsrCounterVar.nFDCount % 2));

            objRsrCounterVar.nPoolCount += (objRsrCounterVar.nGPRefreshCount +
                (objRsrCounterVar.nGPRefreshCount % 2));

            // The loop static count copies the actual usage unrounded, unlike the pool count
            // contribution above.
            objRsrCounterVar.nLoopStaticCount = objRsrCounterVar.nActualLoopStaticUsage;

            /*--------------------------------------------------------------------------
             Put the maps and remaining counter values
             --------------------------------------------------------------------------*/
            memUsageMap.put(DetailedMemoryUsage.TOTAL_MEMORY, objRsrCounterVar);
            // The map keys are the DetailedMemoryUsage constants, which readers of this map look
            // up.
            memUsageMap.put(DetailedMemoryUsage.CONTROL_LOOPS, sortedControlLoops);
            memUsageMap.put(DetailedMemoryUsage.SWPOINTS, sortedSWPoints);
            memUsageMap.put(DetailedMemoryUsage.HWPOINTS, sortedHWPoints);
            return memUsageMap;
        } catch (Exception exp) {
            // On failure the returned map is empty, because all four entries are put only after
            // the loop finishes; the counters keep whatever partial totals were reached.
            FunctionalBlockUIUtil.LOG.trace(stringTable[32], exp);
        }
        return memUsageMap;
    }

    public boolean validateMemoryUsage(BComponent[] objFBDPoints) {
        // The non-short-circuit & runs both memory checks, so each one logs its own errors.
        return super.validateMemoryUsage(objFBDPoints)
                & new SpyderIIValidations(this, objApplication).validateMemoryUsage(objFBDPoints);
    }

    /**
     * This method is used to highlight the invalid points in the IO View.
     *
     * @param isValid            has the result of previous validation
     * @param objBACnetValidator validator receiving the error code
     * @return boolean true or false is returned based on the result
     */
    public boolean listInvalidPoints(boolean isValid, BSpyderValidator objBACnetValidator) {
        // Runs only for a BIApplication. The incoming isValid is returned unchanged unless invalid
        // points exist. In that case false is returned and bit 4 is ORed into the other
        // validator's mask, so a mask of 1 becomes 5.
        if (objApplication instanceof BIApplication) {
            if (objIOValidator == null) {
                // The IO validator is created lazily here without a units validator, and is kept
                // for later calls.
                objIOValidator = new BIOValidator(this, objDevice, strDeviceModel, null);
            }

            boolean result = objIOValidator.listInvalidPoints((BIApplication) objApplication).length > 0;

            if (result) {
                isValid = !result;
                objBACnetValidator.setValidationError(objBACnetValidator.getValidationError() | 4);
            }
        }

        return isValid;
    }

    /**
     * This method passes the current resource usage counters to the resource manager.
     *
     * @param objApplicationLogic application logic
     */
    public void initializeResourceUsageCounters(BIMacro objApplicationLogic) {
        // Packs six totals, in this order, for the resource manager: host RAM, object count, BOAC
        // RAM, SV count, BOAC flash and function block count. It reads the counters as
        // calculateMemoryUsage last left them.
        int[] totalCounters = new int[6];
        totalCounters[0] = ((BBacnetResourceCounters) objRsrCounterVar).nActualhostRAMUsage;
        if (objApplicationLogic instanceof BIApplication) {
            BIApplication paramBacnetApp = (BIApplication) objApplicationLogic;

            BComponent[] objInternalOjects =
                paramBacnetApp.getNIFolder(BBacnetNIFolder.TYPE.getTypeName()).getListOfNetworkObjects();
            int iHiddenObjCount = getHiddenNetworkObjectsCount(paramBacnetApp);
            // The object count is the NI folder objects plus the hidden mandatory and fixed
            // objects. For example, 10 plus 4 gives 14. The count stays 0 when the logic is not a
            // BIApplication.
            totalCounters[1] = (objInternalOjects.length + iHiddenObjCount);
        }

        totalCounters[2] = ((BBacnetResourceCounters) objRsrCounterVar).nActualBOACRAMUsage;
        totalCounters[3] = ((BBacnetResourceCounters) objRsrCounterVar).nSVCount;
        totalCounters[4] = ((BBacnetResourceCounters) objRsrCounterVar).nActualBOACFlashUsage;
        totalCounters[5] = objRsrCounterVar.nFBCount;
        objResourceManager.updateCounters(totalCounters);
    }

    /**
     * Does nothing for BACnet applications.
     *
     * @param objApp       the application logic
     * @param objModelName model name of the controller
     */
    public void reassignTerminals(BIApplication objApp, String objModelName) {
    }

    /**
     * This method lets the BACnet object manager handle the special blocks in the application logic.
     *
     * @param macro reference of the macro or application logic
     * @return always true
     */
    public boolean handleSpecialBlocks(BIMacro macro) {
        // A new BBACnetObjectManager is made on every call, and the result is true whatever that
        // manager does.
        boolean handled = true;

        ((BINIManager) new BBACnetObjectManager()).handleSpecialBlocks(macro);

        return handled;
    }

    //////////////////////////////////////////////////////////////////
    // Interface methods
    ////////////////////////////////////////////////////////////////////

    /**
     * Returns the reference of SpyderLogger.
     *
     * @return reference of SpyderLogger
     */
    public ISpyderLogger getSpyderLogger() {
        return getLogger();
    }

    /**
     * Sets the reference of the spyder logger.
     *
     * @param ObjLogger logger reference
     */
    public void setSpyderLogger(ISpyderLogger ObjLogger) {
        // Only BLonSpyderLogger instances are accepted; any other ISpyderLogger makes the cast
        // throw ClassCastException.
        setLogger((BLonSpyderLogger) ObjLogger);
    }

    /**
     * Fix the invalid FBDs.
     *
     * @param arrFbd        list of functional blocks
     * @param bRunValidator passed to the fix of each block
     * @return always true
     */
    public boolean fixFunctionalBlockDefinition(ArrayList arrFbd, boolean bRunValidator) {
        // Each element must be a BHoneywellComponent. The per-block results are ignored, and true
        // is returned once every block has been processed.
        Iterator iter = arrFbd.iterator();

        while (iter.hasNext()) {
            fixFunctionalBlockDefinition((BHoneywellComponent) iter.next(), bRunValidator);
        }
        return true;
    }

    /**
     * This method is used to fix an invalid FBD.
     *
     * @param fbdComp functional block
     * @return true if no validation error else false
     */
    public boolean fixFunctionalBlockDefinition(BHoneywellComponent fbdComp, boolean runValidator) {
        // Delegates to SpyderIIValidations; runValidator is passed through unchanged.
        return SpyderIIValidations.fixFunctionalBlockDefinition(fbdComp, runValidator);
    }

    public int calculatePriorityOverrideBlockMemUsage(BComponent source, Map memUsageMap,
                                                      String uniquePathName, boolean isPhysicalOutput) {
        return 0;
    }

    public int getNumberOfNetworkObjectFields(BComponent[] objNWObjs) {
        return 0;
    }

    // /////////////////////////////////////////////////////////////////
    // Action implementations
    // /////////////////////////////////////////////////////////////////
    public BComponent doGetUnitsValidatorAction() {
        // Reads the slot named by stringTable[28], the same slot doSetUnitsValidatorAction writes;
        // the cast fails if that slot holds something other than a component.
        return (BComponent) get(stringTable[28]);
    }

    public void doSetUnitsValidatorAction(BComponent v) {
        set(stringTable[28], v);
    }

    ////////////////////////////////////////////////////////////////
    // Validations
    ////////////////////////////////////////////////////////////////

    /**
     * This method is responsible for validations of all alarms.
     *
     * @return true by default
     */
    public boolean validateAlarms() {
        return true;
    }

    /**
     * Validates the function blocks, warns about the schedule object of the device and validates the Sylk devices.
     *
     * @return result of the validation
     */
    public boolean validateFunctionBlocks() {
        // The schedule object result only adds a warning and never lowers isValid. The Sylk check
        // is combined with a non-short-circuit &, so it runs even after the base check fails.
        boolean isValid = super.validateFunctionBlocks();

        // deviceExists guards the chain of casts that follows, in which the root macro is taken to
        // be a BApplicationLogic and its parent an ISpyderDevice.
        if (BUtilityClass.deviceExists(objApplication)
                && ((ISpyderDevice) ((BApplicationLogic) BUtilityClass.getRootMacroItem(objApplication)).getParent())
                    .validateScheduleObject()) {
            getLogger().logWarning(BUtilityClass.lx.getText(stringTable[20]), BUtilityClass.lx.getText(stringTable[19]));
        }

        isValid = isValid &
                  (new SpyderIIValidations(this, objApplication)).validateSylkDevices(arrScheduleBlocksLengh);

        return isValid;
    }

    public boolean isTempSetPoint(BComponent tempPoint) {
        if (tempPoint instanceof BIOPointInterface) {
            // Returns true only when the point's first backend network object is a BACnet object
            // whose name isNwObjNameForTempSetPt accepts; components that are not points give
            // false.
            BIMacro apApplicationLogic = BUtilityClass.getRootMacroItem(objApplication);
            INetworkObject[] bndObjs = apApplicationLogic.getApplicationManager()
                .getTypeSpecificNiManager(apApplicationLogic, BBACnetObjectManager.TYPE)
                .getBackendNetworkObject((BIApplication) apApplicationLogic, null, (BIOPointInterface) tempPoint);
            if (bndObjs != null && bndObjs.length > 0 && bndObjs[0] != null && bndObjs[0] instanceof IBACnetNwObject
                    && BacnetSpyderUtil.isNwObjNameForTempSetPt(((IBACnetNwObject) bndObjs[0]).getObjectName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the list of hidden network objects.
     *
     * @param objSource BacnetApplication instance.
     * @return list of hidden network objects.
     */
    public BComponent[] getListOfHiddenNetworkObjects(BIApplication objSource) {
        // Get the ModelInfo
        ModelInfo objModInfo = objSource.getModelInfo();

        // Hidden objects are the mandatory objects followed by the fixed objects that the folder
        // reports for this model's generator, joined into one BComponent array; trim returns the
        // array at its final size.
        String strMandatoryObjXMLFile = objModInfo.getMandatoryObjectXMLName();
        String strFixedObjectXMLFile = objModInfo.getFixedObjectXMLName();
        BBACnetFixedObjectGenerator objGen =
            new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                            objSource.getResourceManagerObject(), strFixedObjectXMLFile);

        // Get the list of hidden objects(MandatoryObjects + FixedObjects)
        BBacnetNIFolder objBNIFolder =
            (BBacnetNIFolder) objSource.getNIFolder(BBacnetNIFolder.TYPE.getTypeName());
        BComponent[] objArrHiddenNetObj = objBNIFolder.getListOfMandatoryObjects(objGen);
        BComponent[] objArrFixedObj = objBNIFolder.getListOfFixedObjects(objGen);

        Array objArr = new Array(arrClassBComponent != null ?
                                 arrClassBComponent : (arrClassBComponent = BComponent.class));
        objArr.addAll(objArrHiddenNetObj);
        objArr.addAll(objArrFixedObj);

        objArrHiddenNetObj = (BComponent[]) objArr.trim();

        return objArrHiddenNetObj;
    }

    /**
     * Gets the number of hidden network objects.
     *
     * @param objSource BacnetApplication instance.
     * @return count of hidden network objects.
     */
    public int getHiddenNetworkObjectsCount(BIApplication objSource) {
        // Get the ModelInfo
        ModelInfo objModInfo = objSource.getModelInfo();

        // The counts come straight from the generator, so no component array is built, unlike
        // getListOfHiddenNetworkObjects.
        String strMandatoryObjXMLFile = objModInfo.getMandatoryObjectXMLName();
        String strFixedObjectXMLFile = objModInfo.getFixedObjectXMLName();
        BBACnetFixedObjectGenerator objGen =
            new BBACnetFixedObjectGenerator(strMandatoryObjXMLFile,
                                            objSource.getResourceManagerObject(), strFixedObjectXMLFile);
        return objGen.getMandatoryObjectsCount(objSource) + objGen.getFixedObjectsCount(objSource);
    }

    /**
     * This method reassigns terminals of the device through the IO validator.
     *
     * @param objDevice    the device
     * @param objModelName model name of the controller
     */
    public void reassignTerminals(ISpyderDevice objDevice, String objModelName) {
        // The IO validator is created on first use with this device's controller model, then kept
        // and reused by later calls.
        if (objIOValidator == null) {
            objIOValidator = new BIOValidator(this, objDevice, objDevice.getControllerModel(), null);
        }
        objIOValidator.reassignTerminals(objDevice, objModelName);
    }

    /**
     * This method validates the compatibility of the Sylk devices with the given model.
     *
     * @param modelNumber model number
     * @return validation result
     */
    public boolean validateModelCompatibility(int modelNumber) {
        // A new SpyderIIValidations wrapping this validator and the current application is built
        // on every call.
        return (new SpyderIIValidations(this, objApplication)).validateSylkDeviceCompatibility(modelNumber);
    }

    /**
     * This method validates all Sylk devices.
     *
     * @return true if sylk devices are validated or else false.
     */
    protected boolean validateSylkDevices() {
        return (new SpyderIIValidations(this, objApplication)).validateAllSylkDevices();
    }

    /**
     * Loads a class by name. With flag false it returns the component type instead, which is null
     * for names that are not arrays. A missing class is rethrown as NoClassDefFoundError with the
     * same message.
     */
    static Class loadClass(String s, boolean flag) {
        try {
            Class class1 = Class.forName(s);
            if (!flag) {
                class1 = class1.getComponentType();
            }
            return class1;
        } catch (ClassNotFoundException classnotfoundexception) {
            String s1 = classnotfoundexception.getMessage();
            throw new NoClassDefFoundError(s1);
        }
    }

    /**
     * The constructor calls this; the logger is then recreated lazily by getLogger.
     */
    private final void resetState() {
        validationError = 0;
        logger = null;
    }

    /**
     * The counters start as empty BACnet counters, so the casts in validateNetworkObjects and
     * initializeResourceUsageCounters succeed before any calculateMemoryUsage call.
     */
    public BBacnetValidator() {
        resetState();
        calculator = new BBOResourceCalculator();
        objRsrCounterVar = new BBacnetResourceCounters();
    }

    /**
     * Returns the characters of s unchanged, except that a single-character string has its one
     * character XORed with 0x43 first. Empty and longer strings pass through as they are.
     */
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        // a single character is masked separately
        if (chars.length < 2 && chars.length != 0) {
            chars[0] ^= 0x43;
        }
        return chars;
    }

    private static String decodeString(char[] chars) {
        // XORs each character with a key chosen by its index modulo 5, so the keys repeat every
        // five characters; for example, index 7 uses the key for case 2. The array is changed in
        // place, and the result is interned so equal entries share one instance.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 84;
                    break;
                default:
                    key = 67;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
