/*
 * Serves a BACnet device that also implements IOnlineNetworkInterfaceHandler, held as handler from
 * construction. Two map builders walk the handler's sorted network objects in the same order and
 * hand out consecutive sv indexes, one keyed by reference name and one by index.
 * populateObjectReferences creates present value and per-priority references for a network object,
 * and populateNwObjDetails fills each one's variable ref from the name-to-index map, its data type
 * and its intervals. handleEditNwObjDetails and handleSVIndexEdit later bring existing references
 * back in line. Map building, name resolution and type codes all read the static
 * BBacnetSpyder.alternateFlowEnabled, so their results agree only while it stays unchanged.
 */
package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.INetworkInput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkOutput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

/**
 * Online helper for a BACnet Spyder device: builds the sv index maps and
 * fills the object references of its network objects.
 */
public class BSpyderOnlineUtil extends BObject 
{
	
	/**
	 * Set in the constructor to the device itself; the status methods cast it to BBacnetSpyder and
	 * the map builders to ISpyderBoac.
	 */
	IOnlineNetworkInterfaceHandler handler;
	/**
	 * Set to zero at construction and returned by getNBacnetObjectsCounter.
	 */
	int bacnetObjectsCounter;
    
    public static final Type TYPE;
    
    static Class typeClass;
    
    static {
        // The local variable shadows the static field, so both are assigned to keep the class
        // cached for later loads.
        Class typeClass = BSpyderOnlineUtil.typeClass;
        if( typeClass == null )
        {
            BSpyderOnlineUtil.typeClass = typeClass = BSpyderOnlineUtil.class;
        }
        
        TYPE = Sys.loadType(typeClass);
    }    
    
    public Type getType()
    {
        return TYPE;
    }
    

	/*
	 * Asks the handler whether the device with this device object id is a Spyder.
	 */
	public boolean checkIfDeviceIsSpyder()
	{
		BBoolean retVal =BBoolean.FALSE;
		try
		{
			// handler is cast to BBacnetDevice to read the device object instance number, which is
			// then passed to the handler's Spyder check as a BInteger.
			int deviceObjRef =((BBacnetDevice)handler).getConfig().getDeviceObject().getObjectId().getId();
			retVal =handler.confirmOnlineDeviceIsSpyder(BInteger.make(deviceObjRef));
		}
		catch(Exception e)
		{
			// Any failure, such as a cast error or a missing config, is printed and reported as
			// not a Spyder.
			e.printStackTrace();
			return false;
		}
		return retVal.getBoolean();
	}

	
   
    /**
     * Indexes start at 0 and rise by one per entry. For example, with alternate flow off, an
     * ordinal 1 object X takes X_present-value 0, priorities 1 to 16 take indexes 1 to 16,
     * relinquish default takes 17, and the next object starts at 18; with alternate flow on, plain
     * X also takes 18.
     */
    public Map formObjRefToSvIndexMap()
    {
        boolean alternateFlow = BBacnetSpyder.alternateFlowEnabled;
        Map objRefToSvIndexMap = new HashMap();
        ArrayList bacnetObjects = null ;
        if(handler instanceof  ISpyderBoac)
        {
            ISpyderBoac spyderDataModel =(ISpyderBoac)handler;
            bacnetObjects =spyderDataModel.formAllBacnetObjectsInSortedOrder();
        }
        int bacnetObjectsCntr = bacnetObjects.size();
        int indxCntr=0;
        for(int i=0;i<bacnetObjectsCntr;i++)
        {
            Array ar = (Array)bacnetObjects.get(i);
            // Each group is an Array of network components; trim gives an array of just its
            // elements.
            BComponent arr[] = (BComponent[])ar.trim();
            for(int j=0;j<arr.length;j++)
            {
                // ordinals 1 and 4 get present value, priority and relinquish default entries
                if(((IBACnetNwObject)(arr[j])).getObjectType().getOrdinal() == 1||
                   ((IBACnetNwObject)(arr[j])).getObjectType().getOrdinal() == 4)
                {
                    // Keys are the object name, an underscore and the tag; indxCntr rises after
                    // every put, so the indexes have no gaps.
                    objRefToSvIndexMap.put( ((IBACnetNwObject)(arr[j])).getObjectName() + '_' + IBacnetBindable.PRESENT_VALUE_TAG, BInteger.make(indxCntr++) );
                    
                    for(int p=1;p<=16;p++)
                        objRefToSvIndexMap.put( ((IBACnetNwObject)(arr[j])).getObjectName()+ '_' + IBacnetBindable.PRIORITY_TAG+p, BInteger.make(indxCntr++) );
                    objRefToSvIndexMap.put( ((IBACnetNwObject)(arr[j])).getObjectName() + '_' + IBacnetBindable.RELIQUISH_DEFAULT_TAG, BInteger.make(indxCntr++) );
                    // only the alternate flow also adds the plain name entry for these
                    if(!alternateFlow)
                        continue;
                }
                // Objects of other ordinals get a single entry under their plain object name.
                objRefToSvIndexMap.put( ((IBACnetNwObject)(arr[j])).getObjectName(),BInteger.make(indxCntr++) );
            }
        }
        return objRefToSvIndexMap;
    }
    
    /**
     * Returns a map from sv index to reference name and fills the given map
     * with sv index to component entries.
     */
    public Map formSvIndexToObjRefMap( Map objRefToSvIndexMap )
    {
        // The walk matches formObjRefToSvIndexMap step for step, so a given object and tag get the
        // same index in both maps.
        boolean alternateFlow = BBacnetSpyder.alternateFlowEnabled;
        Map svIndxToObjRefMap = new HashMap();
        ArrayList bacnetObjects = null ;
        if(handler instanceof  ISpyderBoac)
        {
            ISpyderBoac spyderDataModel =(ISpyderBoac)handler;
            bacnetObjects =spyderDataModel.formAllBacnetObjectsInSortedOrder();
        }
        int bacnetObjectsCntr = bacnetObjects.size();
        int indxCntr=0;
        for(int i=0;i<bacnetObjectsCntr;i++)
        {
            Array ar = (Array)bacnetObjects.get(i);
            BComponent arr[] = (BComponent[])ar.trim();
            for(int j=0;j<arr.length;j++)
            {
                // ordinals 1 and 4 get present value, priority and relinquish default entries
                if(((IBACnetNwObject)(arr[j])).getObjectType().getOrdinal() == 1
                || ((IBACnetNwObject)(arr[j])).getObjectType().getOrdinal() == 4 )
                {
                    svIndxToObjRefMap.put(BInteger.make(indxCntr),
                                            ((IBACnetNwObject)(arr[j])).getObjectName() + '_' + IBacnetBindable.PRESENT_VALUE_TAG );
                    // The map passed in receives BInteger index to component entries; if it is the
                    // map returned by formObjRefToSvIndexMap, name keys and index keys end up
                    // mixed in one map.
                    objRefToSvIndexMap.put(BInteger.make(indxCntr++),arr[j] );
                    for(int p=1;p<=16;p++)
                    {

                    svIndxToObjRefMap.put(BInteger.make(indxCntr),
                                                             ((IBACnetNwObject)(arr[j])).getObjectName()+ '_' + IBacnetBindable.PRIORITY_TAG+p );
                     objRefToSvIndexMap.put(BInteger.make(indxCntr++),arr[j] );


                    }
                    svIndxToObjRefMap.put(BInteger.make(indxCntr),
                                                            ((IBACnetNwObject)(arr[j])).getObjectName() + '_' + IBacnetBindable.RELIQUISH_DEFAULT_TAG );
                    objRefToSvIndexMap.put(BInteger.make(indxCntr++),arr[j] );
                    // only the alternate flow also adds the plain name entry for these
                    if(!alternateFlow)
                        continue;
                }
                // This key uses the component slot name from getName, while the other builder uses
                // getObjectName, so the two maps line up only where these names match.
                svIndxToObjRefMap.put(BInteger.make(indxCntr), arr[j].getName());
                objRefToSvIndexMap.put(BInteger.make(indxCntr++),arr[j] );
            }
        }
        return svIndxToObjRefMap;
    }

    /**
     * Returns 1 for every device.
     */
    public int isDeviceCommissioned()
    {
        return 1; 
    }
    
    /**
     * Fills the reference with its data type, variable index and, where
     * applicable, the GPU and fail detect intervals of the network object.
     */
    public void populateNwObjDetails(BBacnetDevice device, BBacnetObjReference bnetObjReference, Map bacnetObjRefCreationMap, IBACnetNwObject networkObject)
    {
        IBACnetNwObject bacnetNwObj = networkObject;
        // The resolved name is the key into bacnetObjRefCreationMap; a name that is absent gives
        // null, and the cast and getInt then throw NullPointerException.
        String objName =resolveObjectName(bnetObjReference,(BComponent)bacnetNwObj);
        populateDataType(bnetObjReference,((bacnetNwObj).getObjectType()).getOrdinal() );
        bnetObjReference.setVariableRef((((BInteger)bacnetObjRefCreationMap.get(objName))).getInt());
        if(bacnetNwObj instanceof IGpuRefresh)
            {
              // computeGpuInterval gives 0 unless GPU refresh is enabled on the object.
              bnetObjReference.setGpuInterval(computeGpuInterval(bacnetNwObj));
            }
        if(bacnetNwObj instanceof IFailDetect)
            {
              bnetObjReference.setFdInterval(computeFailDetectInterval(bacnetNwObj));
            }
    }
    

    /**
     * For ordinals 1 and 4 without alternate flow, the reference's own tagged name, for example X_
     * plus the priority tag and 3, is used, matching the tagged keys of the map builders;
     * otherwise the plain object name is used, matching the plain entry.
     */
    private final String resolveObjectName(BBacnetObjReference bnetObjectReference, BComponent networkObject)
    {
         String objectName=null;
        if(((IBACnetNwObject)networkObject).getObjectType().getOrdinal() == 1
        ||((IBACnetNwObject)networkObject).getObjectType().getOrdinal() == 4)
        {
            objectName = bnetObjectReference.getObjName();
            if(!(BBacnetSpyder.alternateFlowEnabled))
                return objectName;
        }
        objectName = ((IBACnetNwObject)networkObject).getObjectName();
        return objectName;
    }
    
    int computeGpuInterval( IBACnetNwObject networkObject)
    {
        int gpuInterval=0;
        if(networkObject instanceof  IGpuRefresh)
        {
            if(((IGpuRefresh)networkObject).getBGPURefresh())
                gpuInterval = ((IGpuRefresh)networkObject).getGpuRefreshTime();
        }
        return gpuInterval;
    }
    
    /**
     * Ordinals 0 to 2 get type 4 and stop there unless alternate flow is on, in which case they
     * fall through to the next group. Ordinals 3 to 5 get 17, or 2 with alternate flow, so with
     * alternate flow every ordinal from 0 to 5 ends as 2. Ordinals 13, 14 and 19 get 2, and any
     * other ordinal leaves the reference untouched.
     */
    public static void populateDataType(BBacnetObjReference refToBeFilled, int bacnetObjectType)
    {
        switch(bacnetObjectType)
        {
            case 0:
            case 1:
            case 2:
                refToBeFilled.setNwObjType(4);
                if(!(BBacnetSpyder.alternateFlowEnabled))
                    return;
                // the alternate flow continues with the binary handling
            case 3:
            case 4:
            case 5:
                refToBeFilled.setNwObjType(17);
                if(BBacnetSpyder.alternateFlowEnabled)
                    refToBeFilled.setNwObjType(2);
                break;

            case 13:
            case 14:
            case 19:
                refToBeFilled.setNwObjType(2);
                break;
            default:
        }
    }
    
    /**
     * Same mapping as populateDataType, but the code is returned, and ordinals outside the listed
     * cases give 0 instead of leaving an existing value.
     */
    private final int computeNwObjType(IBACnetNwObject networkObject)
    {
        int typeCode=0;
       
        int objectType = (networkObject.getObjectType()).getOrdinal();
        switch(objectType)
        {
            case 0:
            case 1:
            case 2:
                typeCode=4;
                if(!(BBacnetSpyder.alternateFlowEnabled))
                    return typeCode;
                // the alternate flow continues with the binary handling
            case 3:
            case 4:
            case 5:
                typeCode=17;
                if(!(BBacnetSpyder.alternateFlowEnabled))
                    return typeCode;
                typeCode=2;
                break;

            case 13:
            case 14:
            case 19:
                typeCode=2;
                break;
            default:
        }
        return typeCode;
    }
    
    /**
     * A set point gets 300 without alternate flow; with it, a set point that implements
     * IFailDetect takes its own fail detect time and one that does not keeps 300. Other objects
     * take their IFailDetect time, or 0.
     */
    int computeFailDetectInterval(IBACnetNwObject networkObject)
    {
        int faultInterval=0;
        if(networkObject instanceof BNetworkSetPoint)
            {
                faultInterval = 300;
                if(!(BBacnetSpyder.alternateFlowEnabled))
                return faultInterval;
            }
            if(networkObject instanceof  IFailDetect)
            {
                faultInterval = ((IFailDetect)networkObject).getFailDetectTime();
            }
            return faultInterval;
    }

    /**
     * Each field is written only when it differs from the current value. The fail detect time is
     * read straight from IFailDetect, so the set point default of 300 from
     * computeFailDetectInterval is not applied here.
     */
    public void handleEditNwObjDetails(BComponent bacnetNwObj, BBacnetObjReference bnetObjReference, Map bacnetObjRefCreationMap)
    {
        if(bacnetNwObj instanceof IFailDetect)
        {
            int tempFailDetectInterval = ((IFailDetect)bacnetNwObj).getFailDetectTime();
            if(bnetObjReference.getFdInterval()!=tempFailDetectInterval)
                bnetObjReference.setFdInterval(tempFailDetectInterval);
        }
        if(bacnetNwObj instanceof  IGpuRefresh)
        {
            int tempGpuRefreshTime = computeGpuInterval((IBACnetNwObject)bacnetNwObj);
            if(bnetObjReference.getGpuInterval()!= tempGpuRefreshTime)
                bnetObjReference.setGpuInterval(tempGpuRefreshTime);
        }

       // As in populateNwObjDetails, a resolved name that is missing from the map makes getInt
       // throw NullPointerException.
       BInteger tempRefIndex = ((BInteger)bacnetObjRefCreationMap.get(resolveObjectName(bnetObjReference,bacnetNwObj)));
       if(tempRefIndex.getInt()!= bnetObjReference.getVariableRef())
       {
           bnetObjReference.setVariableRef(tempRefIndex.getInt());
       }
       
        // Unlike populateDataType, computeNwObjType gives 0 for unlisted ordinals, so such a
        // reference has its type set to 0 here.
        int newNwObjType=computeNwObjType((IBACnetNwObject)bacnetNwObj);
        if(newNwObjType!= bnetObjReference.getNwObjType())
            bnetObjReference.setNwObjType(newNwObjType);
        
    }

    
    /**
     * The status is left alone while the device is in status 4 or 3; otherwise the given value is
     * written. A handler that is not a BBacnetSpyder makes the cast throw ClassCastException.
     */
    public final void setDeviceStatus(int status)
    {
        
        BBacnetSpyder spyderDevice = (BBacnetSpyder)handler ;
        
        
        if(spyderDevice!= null &&  spyderDevice.getDeviceStatus()!= 4 && spyderDevice.getDeviceStatus()!= 3
       )
        {
            spyderDevice.setDeviceStatus(status);
        }
    }
    
    public final void changeDeviceStatus()
    {
        BBacnetSpyder spyderDevice = (BBacnetSpyder)handler ;
        spyderDevice.checkAndSetDeviceStatus();
    }
    
    public final int getDeviceStatus()
    {
        BBacnetSpyder spyderDevice = (BBacnetSpyder)handler ;
        return spyderDevice.getDeviceStatus();
    }
    
    public BBoolean checkDeviceState()
    {
        BBacnetSpyder spyderDevice = (BBacnetSpyder)handler ;
        return spyderDevice.checkDeviceState();
    }
    
    public final int getNBacnetObjectsCounter()
    {
        return  bacnetObjectsCounter;
    
    }

    
    public void populateObjectReferences(IBACnetNwObject networkObject, BBacnetDevice bacnetDevice, IBacnetBindable bindable, Map bacnetObjRefCreationMap)
    {
        
        // Set points get no references from this method.
        if(networkObject instanceof INetworkSetPoint)
        {
            return;
        }
        
        try
        {
            if((networkObject instanceof BNetworkAnalogOutput)
            ||(networkObject instanceof BNetworkBinaryOutput))
            {
                // Analog and binary outputs first get sixteen target references, one for each
                // priority from 1 to 16, all using property id 87 and type 0.
                for(int p=1;p<=16;p++)
                {
                      BComponent typeBComp1 = new BComponent();
                    
                      BBacnetObjReference bnetObjReference1 =new BBacnetObjReference();
                    
                    
                      bnetObjReference1.setObjType(0);
                      bnetObjReference1.setPropID(87);
                      bnetObjReference1.setPriorityIndex(p);
                      bnetObjReference1.setObjectID((networkObject).getObjectType(),((networkObject).getObjectId())); 
                      bnetObjReference1.setObjName(networkObject.getObjectName() + '_' + IBacnetBindable.PRIORITY_TAG+p);
                      //setting data type, variable ref and intervals
                      populateNwObjDetails(bacnetDevice,bnetObjReference1, bacnetObjRefCreationMap,networkObject);

                      typeBComp1.add(IBacnetBindable.TARGET_OBJECT_REF, bnetObjReference1.newCopy());
                      typeBComp1.add(IBacnetBindable.TARGET_DEVICE, bacnetDevice.getHandleOrd());

                      bindable.addObjReference(typeBComp1);

                }    

            }
            // This block is reached by every input and output, so outputs end up with seventeen
            // references in all: sixteen target ones and this source one.
            if((networkObject instanceof INetworkInput)
                ||(networkObject instanceof BNetworkAnalogOutput)
                ||(networkObject instanceof BNetworkBinaryOutput)
                ||(networkObject instanceof INetworkOutput)
                ||(networkObject instanceof BNetworkAnalogInput)
                ||(networkObject instanceof BNetworkBinaryInput))
            {
                
                BComponent typeBComp = new BComponent();

                BBacnetObjReference bnetObjReference =new BBacnetObjReference();
                
                // Example: a network input keeps type 0 without alternate flow, while an output,
                // or an analog or binary input, gets type 1.
                if(networkObject instanceof INetworkInput)
                        bnetObjReference.setObjType(0);
                // network inputs keep type 0 unless the alternate flow is on
                if((!(networkObject instanceof INetworkInput) || BBacnetSpyder.alternateFlowEnabled)
                && (((networkObject instanceof INetworkOutput)
                ||(networkObject instanceof BNetworkAnalogOutput)
                ||(networkObject instanceof BNetworkBinaryOutput))||(networkObject instanceof BNetworkAnalogInput)
                ||(networkObject instanceof BNetworkBinaryInput)))
                        bnetObjReference.setObjType(1);
                
                // The source reference uses property 85 and priority index -1, unlike the
                // per-priority target references.
                bnetObjReference.setPropID(85);
                bnetObjReference.setPriorityIndex(-1);
                
                
                bnetObjReference.setObjectID(networkObject.getObjectType(),networkObject.getObjectId()); 
                bnetObjReference.setObjName(networkObject.getObjectName() + '_' + IBacnetBindable.PRESENT_VALUE_TAG);

                populateNwObjDetails(bacnetDevice,bnetObjReference, bacnetObjRefCreationMap,networkObject);

                typeBComp.add(IBacnetBindable.SOURCE_OBJECT_REF, bnetObjReference.newCopy());
                typeBComp.add(IBacnetBindable.SOURCE_DEVICE, bacnetDevice.getHandleOrd());

                bindable.addObjReference(typeBComp);
                
            }
        }
        catch(RuntimeException rx)
        { 
            // A runtime failure, such as a name missing from the map, is printed and ends the
            // method; references already added to the bindable stay there.
            rx.printStackTrace();
        }

        
}

    /**
     * Moves the matching object reference to the new sv index and removes the
     * device links of the network object when it has bindings.
     */
    public void handleSVIndexEdit(IBACnetNwObject networkObject, BBacnetSpyder spyder, int svIndex, boolean priorityEdit, int priorityLevel)
    {
        // propId stays -1 for a present value edit and becomes 86 for a priority edit with a level
        // of 16 or below, and it is passed to the binding check. Only a reference whose name
        // matches refName and whose variable ref differs from svIndex is changed.
        boolean alternateFlow = BBacnetSpyder.alternateFlowEnabled;
        BBacnetObjReference[] objReferences = BacnetBindableUtil.isNwObjectFoundAsObjectRef(networkObject, spyder);
        int propId = -1;
        if(objReferences != null)
        {
            String tag = IBacnetBindable.PRESENT_VALUE_TAG;
            if(priorityEdit && priorityLevel < 17)
            {
                propId = 86;
                tag = IBacnetBindable.PRIORITY_TAG + priorityLevel;
            }
            String refName = networkObject.getObjectName() + '_' + tag;
            for(int k=0;k<objReferences.length || (alternateFlow && k == 0);k++)
            {
                if(objReferences[k].getObjName().equals(refName)
                && objReferences[k].getVariableRef() != svIndex)
                {
                    objReferences[k].setVariableRef(svIndex);
                    // A new manager is made for each matching reference, and the device links are
                    // deleted only when the binding check reports bindings for this object,
                    // property and priority.
                    BBACnetObjectManager manager = new BBACnetObjectManager();
                    if(manager.checkNwObjForBindings(networkObject.getObjectName(), networkObject.getObjectType().getTag(),
                            spyder, propId, priorityLevel))
                    {
                        manager.deleteDeviceBacnetLinksForNwObj(networkObject.getObjectName(),
                                networkObject.getObjectType().getTag(), spyder, true);
                    }
                }
            }
        }
    }

    /**
     * Class.forName failure is turned into NoClassDefFoundError; with flag false the component
     * type is returned, which is null for a name that is not an array class.
     */
    static Class loadClass(String s, boolean flag)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
            if(!flag)
                class1 = class1.getComponentType();
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }
    
    /**
     * Resets the handler and the object counter.
     */
    private final void resetFields()
    {
        this.handler = null ;    
        bacnetObjectsCounter=0;
    }
    
    /**
     * The device must implement IOnlineNetworkInterfaceHandler, or the cast throws
     * ClassCastException; it is then kept as handler for all later calls.
     */
    public BSpyderOnlineUtil( BBacnetDevice bacnetDevice)
    {
         resetFields();
         handler =(IOnlineNetworkInterfaceHandler)bacnetDevice;
    }
        
}
