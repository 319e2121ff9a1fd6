package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.util.Array;

/**
 * Manages BACnet network objects in an application's NI folder: conversions, folder export and
 * import, and keeping bindings and object references on a device in step with renamed or changed
 * objects.
 */
public class BBACnetObjectManager extends BObject implements BINIManager {
    SpyderUnits spyderUnits;
    /**
     * Class objects loaded on first use and cached here; editObjectNameOfObjReferenceOnDevice,
     * editObjectIDOfObjReferenceOnDevice and editFDGPUOfObjReferenceOnDevice all share
     * cachedClassF.
     */
    static Class cachedClassB;
    static Class cachedClassE;
    static Class cachedClassF;
    /**
     * Every loop and early return in this class tests this value; with 0 each loop stops at its
     * bound and each early return is taken.
     */
    public static int branchFlag;

    /**
     * Status goes back in array as a single BInteger: 0 on success, 2 when no facets could be
     * built, 99 when an exception was caught; false is returned only for 2 and 99.
     */
    public boolean handleConstantToConstantConversions(BIOPointInterface biopi, BIOPointInterface source,
                                                       Array array, boolean remove) {
        int code = 0;
        try {
            String unitString = source.getUnitString();
            String pointValue = source.getPointValue();
            BFacets facets = BacnetSpyderUtil.createInternalDataTypeFacets(
                    BXL10NextGenPointType.xl10_constant, source, unitString, pointValue);

            // Clearing first leaves the error code as the one element of array, so a caller reads
            // it at index 0.
            if (facets == null) {
                int errorCode = 2;
                if (!array.isEmpty()) {
                    array.clear();
                }
                array.add(BInteger.make(errorCode));
                return false;
            }
            biopi.setInternalFacets(facets);

            // A point that is invalid in the NI folder loses its input slot value and the slot
            // named by strings[1] instead of taking the new point value.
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
            // A stale null first entry is replaced by the success code so index 0 always holds a
            // status.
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

    /**
     * Intentionally does nothing here; network objects in this manager are removed whole through
     * deleteNetworkObject.
     */
    public void deleteNetworkObjectField(Property property, INetworkObject object, boolean flag) {}

    /**
     * Order matters: all objects are deleted first, then the survivors' categories are reset, so
     * the category pass only sees what remains.
     */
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

        // The second argument selects which network objects are listed; 2 here and 0 in
        // cleanUpObjectCategories give different sets.
        BComponent[] networkObjects = niFolder.getListOfNetworkObjects((BComponent) null, 2);
        int i = 0;
        // The loop alternates between a bound check and one step; checkBound starts true only when
        // branchFlag is 0, so any other value skips the first check.
        boolean checkBound = flag == 0;

        while (true) {
            if (checkBound) {
                if (i >= networkObjects.length) {
                    return;
                }
                checkBound = false;
                continue;
            }
            // The object's grandparent is the application container that owns it, which may differ
            // from applicationContainer.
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
            // Objects in the category named by strings[79] are deleted; every other object is
            // moved to the category named by strings[47].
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

    /**
     * Merges network objects from an imported application into applicationContainer. A first pass
     * over cmB cleans up the current folder; a second pass pairs each object with an imported one
     * and rebinds them. Both modified flags are restored at the end unless a real change was made.
     */
    public void handleImportFolder(BIApplication importApplicationContainer,
                                   BIApplication applicationContainer, boolean isMerge) {
        int flag = branchFlag;
        if (importApplicationContainer != null && applicationContainer != null) {
            BINIFolder importNIFolder = importApplicationContainer.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
            BINIFolder niFolder = applicationContainer.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
            if (niFolder == null) {
                return;
            }

            // cmA is taken once, before any deletion, so later removals do not shift its indices.
            BComponent[] cmA = importNIFolder.getListOfNetworkObjects((BComponent) applicationContainer, 0);
            BComponent[] cmB = niFolder.getListOfNetworkObjects();
            // The original modified flags are kept here so they can be put back when the import
            // changes nothing.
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
                                // Temperature set point objects are looked up by exact name first;
                                // a match equal to the object itself does not count.
                                if (objName != null && BacnetSpyderUtil.isNwObjNameForTempSetPt(objName)) {
                                    match = importNIFolder.getNetworkObject(objName);
                                    if (match != null && !match.equals(cmB[j])) {
                                        found = true;
                                    }
                                }

                                int k = 0;
                                while (true) {
                                    // Otherwise the imported objects are searched by display name,
                                    // ignoring case; the first hit is taken when branchFlag is 0.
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

                                    // An object with no imported counterpart only gets the
                                    // category named by strings[47] and is not rebound.
                                    if (!found) {
                                        ((INetworkObject) cmB[j]).setObjectCategory(strings[47]);
                                        if (flag == 0) {
                                            break;
                                        }
                                    }

                                    try {
                                        // A temperature set point object is not merged field by
                                        // field. Each of its input points is linked to match, then
                                        // the object is deleted and no further steps run for it.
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

                                    // On merge the current object takes the imported object's
                                    // category and the imported object is deleted. deletedCount
                                    // tracks these deletions so a partial merge can be told apart
                                    // from a full one.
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

                                    // Reached only when not merging; rebound is overwritten for
                                    // each object, so only the last rebind decides the flag
                                    // handling below.
                                    rebound = rebindOrdFields(cmB[j], match);
                                    break;
                                }
                            }
                        }

                        // If not every imported object was consumed by the merge, the import still
                        // counts as a change.
                        if (isMerge && cmA.length != deletedCount) {
                            cppPart = true;
                        }

                        // With branchFlag 0 the container is marked modified after a rebind;
                        // without a rebind its saved flag is restored.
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

                        // The import container is flagged modified only when something changed;
                        // otherwise its saved flag comes back.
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
                        // Sylk objects are always removed here; with branchFlag 0 their fields are
                        // not checked.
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

                                    // An object whose fields all failed the ord check has nothing
                                    // left and is deleted; one that had no fields at all is
                                    // deleted too, since 0 >= 0.
                                    if (invalidCount >= fields.length) {
                                        deleteNetworkObject((BIApplication) cmB[i].getParent().getParent(),
                                                objName, false);
                                    }
                                    break;
                                }
                                fieldBound = false;
                            } else {
                                // Ords are checked against the root macro of the object's owning
                                // container, not against applicationContainer.
                                if (!BApplicationManager.isOrdValid(cmB[i], fields[k],
                                        (BComponent) BUtilityClass.getRootMacroItem((BIMacro) cmB[i]
                                                .getParent().getParent()))) {
                                    invalidCount++;
                                    // Removing the field does not change the fields array taken
                                    // before the loop, so k still walks the original list.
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
            // A pair is rebound only when the target field holds an ord and the source field does
            // not.
            if (!(targetV instanceof BOrd) && sourceV instanceof BOrd) {
                BIOPointInterface field = ((INetworkObject) targetContainer).getField(sps[index].getName());
                BIOPointInterface field1 = ((INetworkObject) sourceContainer).getField(tps[index].getName());
                String value = null;

                // A point whose value cannot be read is treated as null, so only units then have
                // to match.
                try {
                    value = field.getPointValue();
                } catch (Exception e) {
                }

                if (field.getUnitString().equals(field1.getUnitString())
                        && (value == null || value.equals(field1.getPointValue()))) {
                    BOrd tgtHandleOrd = ((BComponent) field).getHandleOrd();
                    BOrd srcHandleOrd = sourceContainer.getHandleOrd();
                    // The source field now refers to the target point. Any dynamic ord on that
                    // point which referred back to the target object is moved to the source
                    // object, so the link stays valid after the target is deleted.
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

    /**
     * Returns true if any link or knob on the device refers to objName. pNum 86 narrows the match
     * to the slot of one priority; pNum and priority both -1 match on the object name taken from
     * the reference. Errors yield false.
     */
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
                            // In priority mode only exact slot names count, without case; the name
                            // is not parsed out of the reference.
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
                            // Otherwise knob source slots must equal the target slot exactly, with
                            // case.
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

    /**
     * True if any listed object takes part in a binding on devItem. Any runtime error, including a
     * bad cast, gives false.
     */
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
            // Links are checked only when the device actually has a slot with that name.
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

    /**
     * Only the first reference with a matching name is corrected when branchFlag is 0.
     */
    public void editObjectNameOfObjReferenceOnDevice(String oldObjName, IBACnetNwObject newObjName,
                                                     BBacnetDevice targetMacro) {
        int flag = branchFlag;
        if (targetMacro != null && oldObjName != null && newObjName != null) {
            Class cl = cachedClassF;
            if (cl == null) {
                cl = loadClass(strings[8], false);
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

    /**
     * Every reference whose name part matches gets the new object type together with oldObjID as
     * its ID; -1 means no ID and nothing is changed.
     */
    public void editObjectIDOfObjReferenceOnDevice(IBACnetNwObject newObjID, int oldObjID,
                                                   BBacnetDevice targetMacro) {
        if (targetMacro != null && newObjID != null && -1 != oldObjID) {
            try {
                BBacnetObjReference[] macroItem = null;
                Class objRefClass = cachedClassF;
                if (objRefClass == null) {
                    objRefClass = loadClass(strings[8], false);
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

    /**
     * Fail detect and GPU refresh intervals are copied only when the object supports them. Unlike
     * the other edit methods there is no null check, so a null targetMacro ends in the catch.
     */
    public void editFDGPUOfObjReferenceOnDevice(IBACnetNwObject newObjID, BBacnetDevice targetMacro) {
        try {
            BBacnetObjReference[] macroItem = null;
            Class objRefClass = cachedClassF;
            if (objRefClass == null) {
                objRefClass = loadClass(strings[8], false);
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
}
