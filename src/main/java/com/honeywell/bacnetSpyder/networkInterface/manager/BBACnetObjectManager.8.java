package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkDeviceObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.enums.BPiranhaModeEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTemperatureSetpointCalculator;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.HashMap;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetObject;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetUnsigned;
import javax.baja.bacnet.enums.BBacnetBinaryPv;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BStruct;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * Network object manager of the BACnet network interface. This class is an implementation of the
 * BINIManager interface. It is used for getting network object names and network object types for source
 * and target ports, linking, and validation of BACnet exposed points.
 */
public class BBACnetObjectManager extends BObject implements BINIManager
{
    public static final Type TYPE;
    public static final Lexicon lx;
    SpyderUnits spyderUnits;
    // lazily resolved classes, looked up by name on first use
    static Class cachedClass;
    static Class errorCodeClass;
    static Class otherCachedClass;
    static Class childOrdClass;
    public static int branchFlag;
   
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
                childClass = classForName(strings[137], false);
                BBACnetObjectManager.childOrdClass = childClass;
            }
            BOrd[] ordArr = (BOrd[])comp.getChildren(childClass);
            // Only the first element decides the element type: the array is cast to BOrd[], so
            // every child of the resolved class is expected to be a BOrd.
            if (ordArr.length == 0) return false;

            for (int i = 0; i < ordArr.length; i++) 
            {
                // Each ord is resolved in the point's own component space, so the network object
                // must live in the same space as the point for the check to find it.
                BValue val = (BValue)ordArr[i].resolve(comp.getComponentSpace()).get();
                if (val instanceof INetworkObject)
                {
                	INetworkObject nwObjPoint = (INetworkObject) val;
                    // The category is compared case-sensitively here, while isNetworkObjectLinked
                    // uses equalsIgnoreCase for the same string, so the two checks can disagree on
                    // the same object.
                    if((strings[17]).equals(nwObjPoint.getObjectCategory()))
                    {
                    	bReturn = true;
                    	// With branchFlag at zero the scan stops at the first hit; otherwise every
                    	// remaining ord is still resolved, but the result stays true.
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
            // A failed lookup counts as "has children", so the caller treats the point as bound
            // rather than free.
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
        // A constant whose parent is a macro but not an application gets conversion disabled;
        // constants at the application level are left convertible.
        if((biopoint.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_constant) &&
                ((((BComponent)biopoint).getParent() instanceof BIMacro)
                        && (!(((BComponent)biopoint).getParent() instanceof BIApplication)))) 
        {
            isPointConversionDisabled = true;
            // A non-zero branchFlag overrides the rule above and keeps conversion enabled for such
            // constants.
            if (branchFlag != 0) {
            	isPointConversionDisabled = false;
            }
        }
        // For nci, nvi and nvo points the linked check replaces any earlier result, so only the
        // link state decides for these types.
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
            // Unlike hasNetworkObjectChildren, the class is looked up on every call and a failed
            // lookup falls into the catch below.
            BOrd[] ordArr = (BOrd[])comp.getChildren(Class.forName(strings[18]));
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
                   // Temperature setpoint and calibration offset matches always stop the scan,
                   // independent of branchFlag.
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
            // As in hasNetworkObjectChildren, any failure reports the point as linked, which
            // disables conversion for it.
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
        // The short tag is derived from the BACnet object type ordinal, so the object must
        // implement IBACnetNwObject or the cast fails.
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
         // Removal checks run only while resource manager checking is switched on for the macro.
         if (!resMgr.getBResourceManagerChecking())
         {
             return; // UI resource manager checking is not requested, return.
         }

         BIMacro rootMacroItem = BUtilityClass.getRootMacroItem(node);
         String propertyType = property.getType().getTypeName();
         // Only properties of the two listed point types are handled; removal of any other
         // property type is ignored.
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
            // A point carrying this child slot is skipped entirely, and so is a point being cut
            // and pasted within the same controller application, so its bindings survive the move.
            if(parent.get(strings[105]) != null) return;
             BIApplication app =  BApplicationManager.isCutPasteOnSameControllerApplication(parent);
             if(app!=null)	return;
             // Protection is read before the loop so that every linked network object is refreshed
             // with the same decision.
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
                 // Network objects inside the macro being edited are left alone unless they carry
                 // the category in strings[17]; those are still refreshed.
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
            // With branchFlag at zero a protected point is only unexposed; otherwise it is also
            // unlinked and removed like an unprotected one.
            if(branchFlag == 0)
            	return;
        }
        // True when the macro sits directly under the device
        boolean isDeviceGraph = (((BComponent)application).getParent() instanceof ISpyderDevice) ? true : false;

        // If the point being deleted has a binding to the device input/output then go ahead and delete that binding.
        deleteDeviceLinksIfBound(application, nwObjPoint, isDeviceGraph);            
        // remove the associated network object point and associated links
        removeNetworkObjectForPoint(piObj, application, nwObjPoint, isDeviceGraph);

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
        // With branchFlag set the walk stops after one step, so fixed objects go to the immediate
        // parent macro instead of the outermost one.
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
        // The first matching block's facets are the reference: the update runs only when that
        // block already has facets and they differ from the rebuilt ones.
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
                        // Blocks lacking the slot get it added; others are overwritten. Each block
                        // receives its own copy so no struct is shared between parents.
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
        // Every call with toggleEnabled set increments the shared static branchFlag, which changes
        // the early-exit behaviour of the other methods in this class.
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
                // The point is leased before its children are read so that its slots are loaded.
                network.lease(0, 10L);
                nodeItem = (BIOPointInterface)network;
                if(nodeItem!=null)
                {
                    BOrd[] ords = (BOrd[])network.getChildren(Class.forName(strings[18]));
                    for (int ii=0; ii< ords.length; ii++)
                    {
                        BComponent nwObj = (BComponent)network.getParent();
                        nwObject = (INetworkObject) ords[ii].resolve(nwObj.getComponentSpace()).get();
                        if (nwObject == null)
                        {
                            continue; // move to next link
                        }

                        String name = nwObject.getDisplayName(null); 
                        // A network object with an empty display name blocks the link; once
                        // addLink is false it is never set back to true by later ords.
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
        // Only compile statuses 0 and 4 allow values to be pushed; any other status leaves the
        // device untouched.
        if ((appLogic.getCompileStatus(IBacnetConstants.NI_FOLDER_STR) !=  0) && 
                (appLogic.getCompileStatus(IBacnetConstants.NI_FOLDER_STR) != 4)) 
        {
            return; 
        }
        INetworkObject bacnetNwObjArray[] = null;
        bacnetNwObjArray = getBackendNetworkObject((BIApplication)screenRoot.get(strings[25]), null, nodeItem);
        BFacets oldFacets = nodeItem.getFacets(); 
        BUnit oldUnit = (BUnit) oldFacets.get(strings[24]);
        // The facet value is parsed as a number below, so it must hold a numeric string or the
        // parse throws and the whole call fails.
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
            		// Ordinals 2, 5 and 19 select analog value, binary value and multi-state
            		// value; each is encoded to match its present value type. The stream is never
            		// reset inside the loop, so a later object's bytes follow the earlier ones.
            		if(((IBACnetNwObject)bacnetNwObjArray[i]).getObjectType().getOrdinal()==2) 
                	{
                		os.writeReal(Double.parseDouble(unit));
                	}
                	if(((IBACnetNwObject)bacnetNwObjArray[i]).getObjectType().getOrdinal()==5) 
                	{
                		// The value is truncated to int, so for example 1.7 becomes 1 (active) and
                		// 0.9 becomes 0 (inactive).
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
        		// With branchFlag set this block is also entered when no object was found, and the
        		// following calls on bacnetObj then throw.
        		if(bacnetObj != null || branchFlag != 0)
        		{
        			String unitCategory = BUtilityClass.getCategoryForSelectedUnit(nodeItem.getUnitString());
        			// Points whose unit falls in the category in strings[21] get the raw value
        			// written with no unit conversion.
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
        			// When the BACnet object's unit differs from the point's, the converted value
        			// is written. For example, 20 in one temperature unit becomes 68 in the other,
        			// and with branchFlag at zero the raw write below is skipped.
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

                    // Any failure for one object stops the whole loop and surfaces as a localized
                    // runtime error.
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
					// An input point whose first backend object is a network device object cannot
					// be forced; non-input, non-Honeywell components never can.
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

        // Name validity and uniqueness are checked only when the name changed, so an unchanged
        // duplicate name passes.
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
            // A non-empty message from validateObjectName replaces the generic error text.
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
        // A changed proposed type takes precedence over the current type for the range and
        // identifier checks.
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
            elementClass = classForName(strings[12], false);
            BBACnetObjectManager.errorCodeClass = elementClass;
        }
        Array array = new Array(elementClass);

        if(!matchesObjectId(macro, oldItem, obj_type, objectIds, array))
        {
            validateError = new AdvDlgValidationError();

            // For error messages we dont need radio buttons.
            validateError.setErrType(AdvDlgValidationError.ERROR_OK);
            // Error 53 is the default when the check gives no specific error code.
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
            // Values are saved only when the user answers yes to this warning.
            validateError.setSaveValuesOnYes(true);// for this to happen, yes has to be clicked.
            StringBuffer suggName = new StringBuffer();
            suggName.append(strings[10]).append(newItem.getObjectName()).append(strings[9]);
            validateError.setErrMessage(suggName.toString());
            return validateError;			
        }
        return validateError;
    }
}
