package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.ICovIncrement;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.INetworkThrottlingInterval;
import com.honeywell.bacnetSpyder.networkInterface.IPriorityArray;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Category;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Type;
import javax.baja.util.Array;

public class BBACnetObjectManager extends BObject implements BINIManager {

    public static final Type TYPE;
    SpyderUnits spyderUnits;
    public static int branchTools;


    private final void removeStaleInterfaceEntry(BIMacro fbm, boolean removeFromExisting, BComponent staleBean,
            BValue referencedPoint, boolean removeDriverPoint) {

        BOrd[] ifList = null;                   
        BOrd interfaceObjectOrd = (BOrd)referencedPoint;
        BIOPointInterface l10NPoint=null;       
        // If the ord no longer resolves, the failure is only traced and l10NPoint stays null, so
        // nothing below runs.
        try {
            l10NPoint = (BIOPointInterface) interfaceObjectOrd.resolve(((BComponent)fbm).getComponentSpace()).get();
        } catch (Exception ignore) {
            BUtilityClass.LOG.trace(strings[112],ignore);
        }

        if(l10NPoint!=null){
            try {
                ifList = BUtilityClass.getCurrentInterfaceOrds((BComponent)l10NPoint, IBacnetConstants.NI_FOLDER_STR);

                // A point with no interface ords in this folder has nothing to clean up.
                if(ifList==null) return;    
                if (ifList.length ==0) return;

                BOrd staleBeanHandleOrd = staleBean.getHandleOrd();
                // Only when the stale bean is the first interface ord of the point is the point
                // tagged with a marker slot and taken out of its enclosing macro. The same marker
                // is what checkComponentRemoved looks for, so the tag must be added before the
                // remove.
                if(removeFromExisting){
                    if (staleBeanHandleOrd.equals(ifList[0])) {
                        ((BComponent) l10NPoint).add(strings[113], new BStatusNumeric());                   
                        BIMacro fbm1 = findEnclosingMacro(((BComponent)l10NPoint));
                        boolean isLogicRunning = ((BIApplication)fbm1).isLogicRunning().getBoolean();
                        if(fbm1 != null && isLogicRunning)
                            ((BComponent)fbm1).remove(((BComponent) l10NPoint).getName());
                    }
                    // With branchTools at 0, a removal from the existing set never goes on to
                    // invalidate the driver point, even when removeDriverPoint is set.
                    if(branchTools == 0){
                        return;
                    }
                }
                if(removeDriverPoint){
                    if(ifList.length > 0){                  
                        // Only the first interface ord counts as the owning reference; a stale
                        // bean found later in the list leaves the point valid.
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
     * Walks up the parent chain until it reaches the nearest application or macro. The method is
     * recursive and expects such an ancestor to exist.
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
     * Applies the change markers for one change kind k; kinds 6, 4, 2, 3, 11, 7 and 8 are known,
     * and any other value sets nothing. With branchTools at 0 each case stops after its own work;
     * otherwise a case also runs every case below it, so 6 would set every marker down through 8.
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

    private final void handlePointChange(BIMacro fbm, BIOPointInterface o1, BIOPointInterface o2, int k) {        

        // a case falls through into the next one only when branchTools is set
        switch (k) {
        case 0:      
            handleNewPoint(fbm, o1);            
            if(branchTools == 0){
                return;
            }
        case 1:
            handleNciPointChange(fbm, o1);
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
            comparePointBeans(fbm, o1, o2);     
        }
    }

    /**
     * Compares the old and new bean for one point and raises the matching change markers. Both
     * arguments are cast to BPointBean, so only beans of that class are expected here.
     */
    private final void comparePointBeans(BIMacro fbm, BIOPointInterface l10NPoint1, BIOPointInterface l10NPoint2){

        if(l10NPoint1==null && l10NPoint2==null)    
            return;
        boolean objValueModifiedFlag=false;
        boolean objectDataModifiedFlag=false;


        BPointBean oldPB = (BPointBean) l10NPoint1;
        BPointBean newPB = (BPointBean) l10NPoint2;

        // The checks run in a fixed order and stop at the first match. A changed object id marks
        // both the object data and the object value, while a changed name or unit marks only the
        // object data.
        if ( (oldPB).getObjectId() != (newPB).getObjectId()) {
            objectDataModifiedFlag=true;
            objValueModifiedFlag=true;

        }else if (!(oldPB).getObjectName().equals((newPB).getObjectName())){
            objectDataModifiedFlag=true;

        }else if (!(oldPB).getInternalUnitName().equals((newPB).getInternalUnitName())){
            objectDataModifiedFlag=true;
        }else{
            // For two beans that both have object type 19, an equal enum util also counts as a
            // data change.
            int oldType = (oldPB).getProposedObjectType(); 
            if(oldType == (newPB).getProposedObjectType() && oldType ==19
                    && (oldPB).getEnumUtil() != null && (oldPB).getEnumUtil().equals((newPB).getEnumUtil())){
                objectDataModifiedFlag = true;
            }               
        }

        // For nci points the nci values are always marked modified. The NVRAM marker (kind 4) is
        // added only when the value changed, the new type is 5 and the new value is the text of
        // Float NaN.
        if((oldPB).getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci){ 
            String oldPointValue = (oldPB).getPointValue();
            String newPointValue = (newPB).getPointValue();
            if(oldPointValue.compareTo(newPointValue)!=0 && 5 == (newPB).getProposedObjectType()
                    && newPointValue.equalsIgnoreCase(String.valueOf(BFloat.NaN))){
                applyNetworkChangeFlags(fbm, 4);
            }
            applyNetworkChangeFlags(fbm, 8);
        }

        if(objectDataModifiedFlag){
            applyNetworkChangeFlags(fbm, 2);
        }
        if(objValueModifiedFlag){
            applyNetworkChangeFlags(fbm, 11);
        }
    }

    /**
     * Compares the settings of two network objects, nw2 against nw1, one interface at a time. Each
     * difference sets one or more of three markers, and each marker is applied once at the end,
     * whatever number of interfaces differ.
     */
    private final void compareNetworkObjects(BIMacro fbm, INetworkObject nw2, INetworkObject nw1, boolean removeFromExisting) {
        boolean objectAddedFlag=false;
        boolean objectRemovedFlag=false;
        boolean objectModifiedFlag=false;

        if (nw2 instanceof IFailDetect) {
            IFailDetect fail1 = (IFailDetect)nw2;
            IFailDetect fail2 = (IFailDetect)nw1;
            // A change to the fail-detect flag counts as a change. The detect time is compared
            // only while detection is on for nw1, so a time change with detection off is ignored.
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
            IGpuRefresh fail1 = (IGpuRefresh)nw2;
            IGpuRefresh fail2 = (IGpuRefresh)nw1;
            if (fail1.getBGPURefresh() != fail2.getBGPURefresh()) {
                objectModifiedFlag=true;
                if(removeFromExisting)
                    objectRemovedFlag=true;
            }else{
                // The same rule holds for GPU refresh: the refresh time is compared only when
                // refresh is on for nw1.
                if( fail2.getBGPURefresh() && fail1.getGpuRefreshTime() != fail2.getGpuRefreshTime()){
                    objectModifiedFlag=true;
                    if(removeFromExisting)
                        objectRemovedFlag=true;
                }
            }
        }

        if (nw2 instanceof INetworkThrottlingInterval) {
            INetworkThrottlingInterval fail1 = (INetworkThrottlingInterval)nw2;
            INetworkThrottlingInterval fail2 = (INetworkThrottlingInterval)nw1;
            if (fail1.getNetworkThrottlingInterval() != fail2.getNetworkThrottlingInterval()) {
                objectModifiedFlag=true;
            }
        }

        if (nw2 instanceof ICovIncrement) {
            ICovIncrement fail1 = (ICovIncrement)nw2;
            ICovIncrement fail2 = (ICovIncrement)nw1;
            if (fail1.getSenDelta() != fail2.getSenDelta()) {
                objectAddedFlag=true;
            }
        }

        if (nw2 instanceof IPriorityArray) {
            IPriorityArray fail1 = (IPriorityArray)nw2;
            IPriorityArray fail2 = (IPriorityArray)nw1;
            // A change of command priority sets both the data marker (kind 2) and the modified
            // marker (kind 7).
            if (fail1.getLogicCommandPriority() != fail2.getLogicCommandPriority()) {
                objectModifiedFlag=true;
                objectAddedFlag=true;
            }
        }       
        // The markers are applied in a fixed order: first kind 2, then kind 11, then kind 7.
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

    /**
     * Clears the binding first and then marks the object data changed; markNetworkDirty below does
     * the same two steps in the opposite order.
     */
    private final void markCompileDirty(BIMacro fbm) {
        applyNetworkChangeFlags(fbm, 11);
        applyNetworkChangeFlags(fbm, 2);    
    }

    private final void markNetworkDirty(BIMacro fbm) {
        applyNetworkChangeFlags(fbm, 2);    
        applyNetworkChangeFlags(fbm, 11);  
    }

    private final void handleNciPointChange(BIMacro fbm, BIOPointInterface o1){
        applyNetworkChangeFlags(fbm, 6);
        applyNetworkChangeFlags(fbm, 2);    
        applyNetworkChangeFlags(fbm, 11);
        // The ordinal markers are applied to nci points only, whereas a new point in
        // handleNewPoint gets them for every type.
        if(o1.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci)  
            applyOrdinalFlags(fbm, o1);
    }

    private final void handleNewPoint(BIMacro fbm, BIOPointInterface o1){
        applyNetworkChangeFlags(fbm, 6);
        applyNetworkChangeFlags(fbm, 2);    
        applyNetworkChangeFlags(fbm, 11);
        applyOrdinalFlags(fbm, o1);
    }


    /**
     * Only the point types with ordinals 2, 52 and 53 also mark the control NVRAM as modified.
     */
    private final void applyOrdinalFlags(BIMacro fbm, BIOPointInterface o1) {
        int ordinal=o1.getInternalTypeOfObject().getOrdinal();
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

        // Facets that the point already has are reused when they match the requested category and
        // unit. Otherwise new facets are built from the point type.
        BFacets facets = null;
        if(l10NPoint!=null){
            facets = findMatchingFacets(l10NPoint, interfaceCategory,newProposedInternalUnit);
        }
        if(facets==null){
            BIOPointInterface tempPoint = l10NPoint;
            // A point that is not a BPointBean is copied and its ords are stripped, so the facets
            // are built without touching the live point.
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
            // When the facet check passes and branchTools is 0, the category is taken from a fixed
            // string and not from the unit. In every other case it is looked up from the unit
            // name.
            if(isFacetMatch(l10NPoint.getFacets())){
                categoryString = strings[21];
                if(branchTools != 0){
                    categoryString = spyderUnits.getCategoryByUnitName(proposeObjectUnit).getName();
                }           
            }else{
                categoryString = spyderUnits.getCategoryByUnitName(proposeObjectUnit).getName();
            }   
            // Both the category and the unit must match for the existing facets to be reused; any
            // failure during the lookup leaves the result null.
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
            // A component that carries either marker slot returns early; the slot tagged in
            // removeStaleInterfaceEntry is one of them.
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

    /**
     * Returns a message that tells why all controls are disabled, or null when they are enabled.
     * With branchTools at 0, a constant point always gets null.
     */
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


    /**
     * Returns a message for the first network object, or object field ord, that does not resolve.
     * When all of them resolve, the unit category alone decides the message. Any other failure
     * gives null.
     */
    private final String describeDisabledState(BIOPointInterface pt) {      

        String disabledState = null;
        try {
            BXL10NextGenPointType newtype = pt.getInternalTypeOfObject();

            // For nvi points the child ords are first checked on their own, so a missing object
            // gives the nvi-specific message before the fields are examined.
            if(newtype== BXL10NextGenPointType.xl10_nvi){
                BComponent controlPointComponent = ((BComponent)pt); 
                BOrd[] fbmobjectOrds = (BOrd[])controlPointComponent.getChildren(Class.forName(strings[18]));               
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
                BOrd[] fbmobjectOrds = (BOrd[])controlPointComponent.getChildren(Class.forName(strings[18]));               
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
                        // Every field of a network object that holds an ord must still resolve;
                        // the first one that fails names that object in the message.
                        Property[] props= tempIObj.getFields();
                        if(props!=null){
                            BComponent tempObj = (BComponent)tempIObj;
                            for(int j=0 ; j<props.length ; j++){
                                BValue tempObj1 = tempObj.get(props[j]);
                                if(tempObj1.getType().is(BOrd.TYPE)){
                                    BOrd ord = (BOrd)tempObj1;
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


    /**
     * With branchTools at 0, a constant point never has its category disabled.
     */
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


    /**
     * Returns true as soon as a child network object is a temperature setpoint by name or
     * implements IUICalOffset. Otherwise it returns whether any child has the matching category. A
     * failure to resolve a child counts as disabled.
     */
    private final boolean hasBlockingCategory(BIOPointInterface pt) {       

        boolean isNewCategory = false;

        try {
            BComponent controlPointComponent = ((BComponent)pt); 
            BOrd[] fbmobjectOrds = (BOrd[])controlPointComponent.getChildren(Class.forName(strings[18]));               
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
    
    /**
     * With branchTools at 0, a constant point never has its internal unit disabled; for nci, nvi
     * and nvo points the unit is disabled when network object children exist.
     */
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
}
