package com.honeywell.bacnetSpyder.networkInterface.nifolder;

import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BBinaryValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.io.BBinaryOutput;
import com.honeywell.honeywellXL10NextGen.io.BIOComponent;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.io.BModulatingOutput;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.BNetworkObjectDataType;
import com.honeywell.honeywellXL10NextGen.networkInterface.BNetworkObjectPurpose;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.sylk.fw.BISylkDevice;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIConfig;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIDevice;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIField;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFieldPurposeEnum;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIInfo;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIInput;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIOutput;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.SylkTIFieldInfo;
import com.honeywell.honeywellXL10NextGen.util.APIUtility;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10virtual.VirtualSupport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.control.BControlPoint;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.BSimple;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.IllegalNameException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Array;
import javax.baja.util.BUuid;

/**
 * This BINIFolder class is used for holding network objects. Each network
 * object is added as a child of this NI Folder.
 */

public class BBacnetNIFolder extends BComponent implements BINIFolder   {
    /* ------------------------------------------------------------
       Property: NIuuid
     ------------------------------------------------------------ */
    /**
     * Property NIuuid. Holds the UUID of this NI folder as a string.
     */
    public static final Property NIuuid;

    /**
     * Property NIModifiedFlag.
     */
    public static final Property NIModifiedFlag;

    /**
     * Type of this component.
     */
    public static final Type TYPE;

    static Class ownTypeClass;
    // Class references cached to avoid repeated Class.forName calls at runtime
    static Class networkObjectClass;
    static Class componentArrayClass;
    static Class sylkConfigClass;
    static Class sylkInputClass;
    static Class sylkOutputClass;
    /**
     * Control-flow flag. When set, each loop runs its first pass before checking
     * its bound, and chained branches fall through to the following ones.
     */
    public static boolean loopSkipFlag = false;

    static
    {
        NIuuid = newProperty(0, "", null);
        NIModifiedFlag = newProperty(0, 0, null);
        Class typeClass = ownTypeClass;
        if(typeClass == null) {
            typeClass = BBacnetNIFolder.class;
            ownTypeClass = typeClass;
        }

        TYPE = Sys.loadType(typeClass);
    }

    public Type getType()
    {
        return TYPE;
    }

    public BBacnetNIFolder()
    {
        initialize();
    }

    public void initialize()
    {
        if(getNIuuid().compareToIgnoreCase("") == 0)
            setNIuuid(BUuid.make().toString());
    }

    /**
     * Get Property NIuuid.
     */
    public String getNIuuid()
    {
        return getString(NIuuid); // getting the String
    }

    /**
     * Set Property NIuuid and pass it on to the owning Spyder device.
     */
    public void setNIuuid(String s)
    {
        // setting the string
        setString(NIuuid, s, null);
        if(getParent() == null)
            return;
        // Getting the parent's parent
        BComponent comp = (BComponent)getParent().getParent();
        if(comp instanceof ISpyderDevice)
            ((ISpyderDevice)comp).setAppUUID(getNIuuid());
    }

    /**
     * Get Property NIModifiedFlag.
     */
    public int getNIModifiedFlag()
    {
        return getInt(NIModifiedFlag); // getting the integer object status
    }

    /**
     * Set Property NIModifiedFlag.
     * @param i
     */
    public void setNIModifiedFlag(int i)
    {
        // setting the integer value
        setInt(NIModifiedFlag, i, null);
        // getting the parent
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        // A modified folder marks the device for validation.
        if(parentDevice != null)
            if( 1 == i)
            {
                BUtilityClass.setValidationStatusFlag(parentDevice, 1);
            }
    }

    public BINIManager getManager()
    {
        BIApplication appl_ = (BIApplication)getParent();
        BINIManager niManager = appl_.getApplicationManager().getTypeSpecificNiManager(appl_, BBACnetObjectManager.TYPE);
        return niManager;
    }

    /**
     * Called when the NIFolder is started. Under an application logic the
     * default flag slots are added when missing.
     */
    public void started() throws Exception
    {
        super.started();
        if(getParent() == null)
            return;
        else
        {
            BComplex parent = getParent();
            if(parent != null && parent instanceof BIMacro && ((BIMacro)parent).getSkipStarted())
                return;
            if(getParent() instanceof BApplicationLogic)
            {
                String string = stringTable[38];
                if(get(string) == null)
                {
                    BValue value = BBoolean.make(false);
                    add(string, value);
                }
                string = stringTable[34];
                if(get(string) == null)
                {
                    BValue value = BBoolean.make(true);
                    add(string, value);
                }
                string = stringTable[35];
                if(get(string) == null)
                {
                    BValue value = BInteger.make(0);
                    add(string, value);
                }
                string = stringTable[36];
                if(get(string) == null)
                {
                    BValue value = BInteger.make(-1);
                    add(string, value);
                }
                string = stringTable[37];
                if(get(string) == null)
                {
                    BValue value = BBoolean.make(true);
                    add(string, value);
                }
            }
        }
    }

    /**
     * Called whenever a slot is added to this folder.
     */
    public void added(Property property, Context context)
    {
        super.added(property, context);
        APIUtility.updateNonCriticalFlag(this, property);
    }

    public void checkRename(Property property, String newNameString, Context context)
    {   
        super.checkRename(property, newNameString, context);
        // Getting the object of the Property based on the name.
        BValue actualValue = get(property);
        // if the property is instanceof IUICalOffset, then do the following
        // checks
        if(actualValue instanceof IUICalOffset)
        {
            // Outside a station and outside a library the name is not checked.
            if( null == Sys.getStation())
            {
                if ( !VirtualSupport.isInLibrary(this) )
                {
                    BUtilityClass.LOG.trace(stringTable[11]);
                    return;
                }
            }
            ISpyderDevice spyder = BUtilityClass.getRootMacroItemFromComp(this).getSpyder();
            IUICalOffset uiCalOffset = (IUICalOffset)actualValue;
            BBACnetObjectManager apManager = new BBACnetObjectManager();
            // Getting the expected potential name based on the UICalOffObject
            // name.
            String potentialUICalOffsetName = apManager.getUICalOffObjNameByNWObjectName(spyder,
                    uiCalOffset.getCorrespondingAINwObjectName(),
                    uiCalOffset.getCorrespondingAINwObjectID());
            // Validating the name and if mismatches does not allow user to
            // rename the object.
            if(!potentialUICalOffsetName.equalsIgnoreCase(newNameString))
            {
                throw new IllegalNameException(stringTable[9], stringTable[10], null);
            }
        }
    }

    /**
     * To get All mandatory, fixed and Custom Network Object names.
     * 
     * @return String[]
     */
    public String[] getAllMandatoryFixedAndCustomNetworkObjNames()
    {
        Array list = new Array(new String().getClass());
        String mandatText[] = getListOfMandatoryFixedAndCustomNetworkObjects();
        if( mandatText != null)
        {
            list.addAll(mandatText);
        }
        return (String[])list.trim();
    }
    public String[] getListOfMandatoryFixedAndCustomNetworkObjects()
    {
        Array temp = new Array(networkObjectClass != null ? networkObjectClass : (networkObjectClass = String.class));
        BINIManager manager = getManager();
        Map listOfMandatory = new HashMap();
        Map listOfCustom = new HashMap();
        manager.getNetworkObjects((BIApplication)getParent(), new int[] {
            2, 0, 6
        }, listOfMandatory);

        Iterator filterItr = listOfMandatory.keySet().iterator();
        for(boolean skipCheck = BBacnetNIFolder.loopSkipFlag; skipCheck || filterItr.hasNext(); skipCheck = false)
        {
            Object object = listOfMandatory.get(filterItr.next());
            if(object instanceof Map)
            {
                listOfCustom.putAll((Map)object);
                if(!BBacnetNIFolder.loopSkipFlag)
                    continue;
            }
            INetworkObject nwObjects[] = (INetworkObject[])object;
            for(int index = 0; (index == 0 && BBacnetNIFolder.loopSkipFlag) || index < nwObjects.length; index++)
            {
                temp.add(nwObjects[index].getDisplayName(null));
            }
        }

        // If customMap is not Empty ==> It has few of the CustomUser point
        // objects.
        if(listOfCustom.isEmpty())
        {
            return (String[])temp.trim();
        }
        Iterator filterCustomUsrPts = listOfCustom.keySet().iterator();
        for(boolean skipCheck = BBacnetNIFolder.loopSkipFlag; skipCheck || filterCustomUsrPts.hasNext(); skipCheck = false)
        {
            // Get Custom Object
            String customUser = (String)filterCustomUsrPts.next();
            // If thereof equal to NULL then continue;
            if(customUser == null || customUser.length() <= 0)
                continue;
            // add custom user point object to list.
            temp.add(customUser);
        }

        // trimming the list and returning it.
        return (String[])temp.trim();
    }
    
    /**
     * This method will give us all the BINetwork objects added to the
     * NIFolder.
     * 
     * @return
     */
    public BComponent[] getListOfNetworkObjects()
    {
        return getListOfNetworkObjects(null);
    }

    /**
     * To get the list of childrenBComponents maintained at the NIFolder.
     * 
     * @param filterObj
     * 
     * @return
     */
    public BComponent[] getListOfNetworkObjects(BComponent filterObj)
    {
        return getListOfNetworkObjects(filterObj, 7);
    }

    /**
     * To get the list of custom childrenBComponents maintained at the NIFolder.
     * 
     * @param filterObj
     * 
     * @return
     */
    public BComponent[] getListOfCustomObjectsOnly(BComponent filterObj)
    {
        return getListOfNetworkObjects(filterObj, 1);
    }

    /**
     * To get the list of childrenBComponents maintained at the NIFolder
     * satisfying the filter, together with those of the sibling applications.
     * 
     * @param filterObj
     * @param filter
     * 
     * @return BComponent
     */
    public BComponent[] getListOfNetworkObjects(BComponent filterObj, int filter)
    {
        BComponent[] arrSearchObj = null;
        BComponent parentComponent = (BComponent)getParent();
        // If Filter object is Having parent as Current Node then Filter Node is
        // a problem
        if(filterObj != null && BUtilityClass.isParent(filterObj, parentComponent))
        {
            filterObj = null;
        }
        Array list = new Array(componentArrayClass != null ? componentArrayClass : (componentArrayClass = BComponent.class));
        BComponent parentNode = (BComponent)getParent();
        BComponent networkComponents[] = getChildComponents();
        int count = 0;
        for(int i = 0; (i == 0 && BBacnetNIFolder.loopSkipFlag) || i < networkComponents.length; i++)
        {
            // If Filter is NULL, or Filter is not a parent of NIFolder, then
            // NIFolder can have Network points.
            if((filterObj == null || !BUtilityClass.isParent(filterObj, this)) && networkComponents[i] instanceof INetworkObject)
            {
                String objectCat = ((INetworkObject)networkComponents[i]).getObjectCategory();
                if(filter == 6 && (objectCat.equalsIgnoreCase(stringTable[24]) || objectCat.equalsIgnoreCase(stringTable[26])) || filter == 7 || filter == 0 && (objectCat.equalsIgnoreCase(stringTable[25]) || objectCat.equalsIgnoreCase(stringTable[26])) || filter == 5 && objectCat.equalsIgnoreCase(stringTable[26]) || filter == 1 && objectCat.equalsIgnoreCase(stringTable[24]) || filter == 3 && (objectCat.equalsIgnoreCase(stringTable[25]) || objectCat.equalsIgnoreCase(stringTable[26]) || objectCat.equalsIgnoreCase(stringTable[24])) || filter == 2 && objectCat.equalsIgnoreCase(stringTable[23]) || filter == 4 && (objectCat.equalsIgnoreCase(stringTable[23]) || objectCat.equalsIgnoreCase(stringTable[25]) || objectCat.equalsIgnoreCase(stringTable[26])) || filter == 8 && (objectCat.equalsIgnoreCase(stringTable[26]) || objectCat.equalsIgnoreCase(stringTable[24])))
                {
                    list.add(networkComponents[i]);
                    count++;
                }
            }
        }

        // From the parent node we get the list of applications.
        BComponent deviceListArray[] = parentNode.getChildComponents();
        for(int index = 0; (index == 0 && BBacnetNIFolder.loopSkipFlag) || index < deviceListArray.length; index++)
        {
            if((deviceListArray[index] instanceof BApplication || deviceListArray[index] instanceof BApplicationLogic) && (filterObj == null || filterObj != deviceListArray[index]))
            {   
                // Getting Sub Device NIFolders
                BBacnetNIFolder subDevNif = (BBacnetNIFolder)((BIApplication)deviceListArray[index]).getNIFolder(TYPE.getTypeName());
                if(subDevNif != null)
                {
                    //Merge all the devices NIFolders.
                    BComponent newComponents[] = subDevNif.getListOfNetworkObjects(filterObj, filter);
                    list.addAll(newComponents);
                    count += newComponents.length;
                }
            }
        }

       // Trimming the array 
       arrSearchObj = new BComponent[count];
       arrSearchObj = (BComponent[])list.trim();

        return arrSearchObj;
    }

    /**
     * Add the INetworkObject to the list maintained at the NIFolder.
     * 
     * @param nwObject
     * 
     * @param className
     */
    public void addObject(INetworkObject nwObject, String className)
    {
        // Only added when no slot of that name exists yet.
        if(get(className) == null)
        {
            add(className, (BValue)nwObject, 0x10000);
        }
    }

    /**
     * get the INetworkObject from the list maintained at the NIFolder.
     * 
     * @param Name
     */
    public INetworkObject getObject(String Name)
    {
        return (INetworkObject)get(Name);
    }

    /**
     * Removes the INetworkObject from the list maintained at the NIFolder.
     * 
     * @param nwObjectName
     */
    public void removeObject(String nwObjectName)
    {
        remove(nwObjectName);
    }

    /**
     * Replaces the INetworkObject in the list maintained at the NIFolder.
     * 
     * @param nwObject, nwObjectName
     */
    public void setObject(INetworkObject nwObject, String nwObjectName)
    {
        set(nwObjectName, (BValue)nwObject);
    }

    public void setObjectName(String oldName, String newName)
    {
        rename(getProperty(oldName), newName);
    }

    /**
     * Get the control NV RAM flag of the parent device.
     * @return primitive boolean
     */
    public boolean getControlNvRamFlag()
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            return parentDevice.getControlNvRamFlag();
        else
            return true;
    }

    /**
     * Checks for the NI Change Flag in the Parent Device
     * @return primitive boolean
     */
    public boolean getNIChangeFlag()
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            return parentDevice.getNiChangeFlag();
        else
            return true;
    }

    /**
     * Get the Revision Flag associated with the device.
     * @return primitive int
     */
    public int getRevisionFlag()
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            return parentDevice.getRevisionFlag();
        else
            return 0;
    }

    /**
     * Set the control NV RAM flag of the parent device.
     * @param flagStatus
     */
    public void setControlNvRamFlag(boolean flagStatus)
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            parentDevice.setControlNvRamFlag(flagStatus);
    }

    /**
     * Set the NI Change Flag in the Parent Device
     * @param flagStatus
     */
    public void setNIChangeFlag(boolean flagStatus)
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            parentDevice.setNiChangeFlag(flagStatus);
    }

    /**
     * Set the Revision Flag associated with the device.
     * @param flag
     */
    public void setRevisionFlag(int flag)
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            parentDevice.setRevisionFlag(flag);
    }

    public int getCompileStatusFlag()
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            return parentDevice.getCompileStatusFlag();
        else
            return -1;
    }

    public void setCompileStatusFlag(int flag)
    {
        BBacnetSpyder parentDevice = getParentSpyder((BComponent)getParent());
        if(parentDevice != null)
            parentDevice.setCompileStatusFlag(flag);
    }

    public boolean getClearBindingFlag()
    {
        BBacnetSpyder spyderDevice = getParentSpyder((BComponent)getParent());
        if(spyderDevice != null)
            return spyderDevice.getClearBindingFlag();
        else
            return true;
    }

    public void setClearBindingFlag(boolean flagStatus)
    {
        BBacnetSpyder spyderDevice = getParentSpyder((BComponent)getParent());
        if(spyderDevice != null)
            spyderDevice.setClearBindingFlag(flagStatus);
    }

    /**
     * This method gives the count of NetworkObjects present in this NIFolder.
     * 
     * @return
     */
    public int getCountOfAllNetworkObjectsInNIFolder()
    {
        int nwObjectsCount = 0;
        BUtilityClass.customLease((BComponent)getParent(), 1);
        BComponent nodes[] = getChildComponents();
        for(int currentNode = 0, j = nodes.length; (currentNode == 0 && BBacnetNIFolder.loopSkipFlag) || currentNode < j; currentNode++)
        {
            if(nodes[currentNode] instanceof INetworkObject)
            {
                String objectCat = ((INetworkObject)nodes[currentNode]).getObjectCategory();
                if(objectCat.equalsIgnoreCase(stringTable[26]) || objectCat.equalsIgnoreCase(stringTable[25]) || objectCat.equalsIgnoreCase(stringTable[24]) || objectCat.equalsIgnoreCase(stringTable[23]))
                    nwObjectsCount++;
            }
        }

        return nwObjectsCount;
    }

    /**
     * Gives the NetworkObject based on the name.
     * 
     * @param nwName
     */
    public BComponent getNetworkObject(String nwName)
    {
        return BUtilityClass.getNetworkObject(this, nwName);
    }

    /**
     * This method returns the network objects whose BACnet object type has
     * the given ordinal.
     * 
     * @param requiredObjectType
     * 
     * @return
     */
    public BComponent[] getListOfBACnetObjects(int requiredObjectType)
    {
        try
        {
            Array list = new Array(componentArrayClass != null ? componentArrayClass : (componentArrayClass = BComponent.class));
            BUtilityClass.customLease(getParentComponent(), 1);
            BComponent nodes[] = getListOfNetworkObjects();
            int count = 0;
            for(int index = 0, size = nodes.length; (index == 0 && BBacnetNIFolder.loopSkipFlag) || index < size; index++)
            {
                if(nodes[index] instanceof INetworkObject && requiredObjectType == ((IBACnetNwObject)nodes[index]).getObjectType().getOrdinal())
                {
                    list.add(nodes[index]);
                    count++;
                }
            }

            BComponent actualComps[] = new BComponent[count];
            return (BComponent[])list.trim();
        } catch(RuntimeException re)
        {
            re.printStackTrace();
        }
        return null;
    }

    /**
     * To get the name of the indexfile entries for the NiUUID that we have.
     * @return String
     */
    public String getIndexFileEntryNameForNIuuid()
    {
        return stringTable[27];
    }

    /**
     * This method will move the required network objects into the given
     * NI folder.
     * @param parentNIFolder
     */
    public void moveRequiredNetworkObject(BINIFolder parentNIFolder)
    {
        if(parentNIFolder == null)
            return;
        BUtilityClass.moveRequiredNetworkObject(this, parentNIFolder, stringTable[6]);
        BUtilityClass.moveRequiredNetworkObject(this, parentNIFolder, stringTable[5]);
        BUtilityClass.moveRequiredNetworkObject(this, parentNIFolder, stringTable[7]);
        BUtilityClass.moveRequiredNetworkObject(this, parentNIFolder, stringTable[2]);
        BUtilityClass.moveRequiredNetworkObject(this, parentNIFolder, stringTable[3]);
        BUtilityClass.moveRequiredNetworkObject(this, parentNIFolder, stringTable[4]);
    }

    public String getDeviceClass()
    {
        BUtilityClass.LOG.trace(stringTable[51]);
        return "";
    }

    public void setDeviceClass(String deviceClass)
    {
        {
            return;
        }
    }

    private final BBacnetSpyder getParentSpyder(BComponent comp)
    {
        if(comp == null)
            return null;
        if(!(comp instanceof BApplicationLogic))
            return null;
        else if(comp.getParent() instanceof BBacnetSpyder)
            return (BBacnetSpyder)comp.getParent();
        else
            return null;
    }

    /**
     * To get the list of FixedObjects made by the given generator.
     * @param objectCat
     * @return BComponent[]
     */
    public BComponent[] getListOfFixedObjects(BComponent objectCat)
    {
        // Getting Application
        BIApplication comp = (BIApplication)getParent();
        // Getting Fixed component
        BComponent fixedMappingComp = new BComponent();
        BBACnetFixedObjectGenerator fixedGen = (BBACnetFixedObjectGenerator)objectCat;
        Map fixedList = fixedGen.getListOfFixedObjects(comp);
        Iterator fixedItr = fixedList.keySet().iterator();
        for(boolean skipCheck = BBacnetNIFolder.loopSkipFlag; skipCheck || fixedItr.hasNext(); skipCheck = false)
        {
            String fixedName = (String)fixedItr.next();
            fixedMappingComp.add(fixedName, (BComponent)fixedList.get(fixedName));
        }
   
        // Getting Component
        Array temp = new Array(componentArrayClass != null ? componentArrayClass : (componentArrayClass = BComponent.class));
        temp.addAll(fixedMappingComp.getChildComponents());
        return (BComponent[])temp.trim();
    }

    /**
     * To get the list of MandatoryObjects made by the given generator.
     * @param objectCat
     * @return
     */
    public BComponent[] getListOfMandatoryObjects(BComponent objectCat)
    {
        // Getting Application
        BIApplication comp = (BIApplication)getParent();
        // Getting Fixed component        
        BComponent fixedMappingComp = new BComponent();
        BBACnetFixedObjectGenerator fixedGen = (BBACnetFixedObjectGenerator)objectCat;
        Map fixedList = fixedGen.getListOfMandatoryObjects(comp);
        Iterator fixedItr = fixedList.keySet().iterator();
        for(boolean skipCheck = BBacnetNIFolder.loopSkipFlag; skipCheck || fixedItr.hasNext(); skipCheck = false)
        {
            String fixedName = (String)fixedItr.next();
            fixedMappingComp.add(fixedName, (BComponent)fixedList.get(fixedName));
        }
        Array temp = new Array(componentArrayClass != null ? componentArrayClass : (componentArrayClass = BComponent.class));
        temp.addAll(fixedMappingComp.getChildComponents());
        return (BComponent[])temp.trim();
    }

    /**
     * Sets the NetworkSetpoints modifiedProperty to false.
     */
    public void resetNetworkSetpointModifiedFlag()
    {
        BComponent components[] = getListOfNetworkObjects();
        for(int i = 0; (i == 0 && BBacnetNIFolder.loopSkipFlag) || i < components.length; i++)
            if(components[i] instanceof BNetworkSetPoint)
                ((BNetworkSetPoint)components[i]).setBObjectModified(false);
    }

    public BInputPoint makeInputField()
    {
        return new BInputPoint(true);
    }

    public INetworkObject makeNetworkObject(BNetworkObjectPurpose purpose, BNetworkObjectDataType dataType)
    {
        INetworkObject nwNetObject = null;
        int bpurpose = purpose.getOrdinal();
        switch(bpurpose)
        {
            case 0:
                if(dataType.equals(BNetworkObjectDataType.analog))
                    nwNetObject = new BAnalogValueSetPoint(true);
                else
                    nwNetObject = new BBinaryValueSetPoint(true);
                break;

            case 1:
                if(dataType.equals(BNetworkObjectDataType.analog))
                    nwNetObject = new BAnalogValueInput(true);
                else
                    nwNetObject = new BBinaryValueInput(true);
                break;

            case 2:
                if(dataType.equals(BNetworkObjectDataType.analog))
                    nwNetObject = new BAnalogValueOutput(true);
                else
                    nwNetObject = new BBinaryValueOutput(true);
                break;
        }
        return nwNetObject;
    }

    public BOutputPoint makeOutputField()
    {
        return new BOutputPoint(true);
    }

    /**
     * This method is to get the point(BIOPointInterface) representing the SylkIO Pin
     * 
     * @param sylkIODeviceComp
     * @param ioPortName
     * @return
     */
    public BIOPointInterface getPointAttachedToSylkPin(BSylkIODevice sylkIODeviceComp, BIOComponent ioPortName,
            String inputOutputName, String sylkDevice)
    {   String pointInterfaceObjName = null;
        String objType = "";
        if(ioPortName instanceof BModulatingInput)
        {   
            objType = BBacnetObjectType.getShortTag(2);
            pointInterfaceObjName = objType + stringTable[29] + sylkIODeviceComp.getAddress() + '_'
                    + sylkDevice + '_' + inputOutputName;
        } else if(ioPortName instanceof BModulatingOutput || ioPortName instanceof BBinaryOutput)
        {
            if(ioPortName instanceof BModulatingOutput)
                objType = BBacnetObjectType.getShortTag(1);
            if((!(ioPortName instanceof BModulatingOutput) || BBacnetNIFolder.loopSkipFlag) && ioPortName instanceof BBinaryOutput)
                objType = BBacnetObjectType.getShortTag(4);
            pointInterfaceObjName = objType + stringTable[29] + sylkIODeviceComp.getAddress() +
                    stringTable[30] + inputOutputName;
        }
        INetworkObject nwObject = (INetworkObject)getNetworkObject(pointInterfaceObjName);
        BIOPointInterface pointObj = nwObject.getField(stringTable[0]);
        return pointObj;
    }

    public void syncToCP_NIFolder(int deviceAddress)
    {
        BIApplication thisApp = (BIApplication)getParent();
        ISpyderDevice spyderDev = thisApp.getSpyder();
        if(spyderDev == null)
        {
            return;
        }
        BSylkTIFolder sylkTIFolder = spyderDev.getSylkTIFolder();
        BUtilityClass.customLease(sylkTIFolder, 5);
        BUtilityClass.customLease(this, 5);
        spyderDev.setNiChangeFlag(true);
        BUtilityClass.setGenerateNetworkObjFlag(spyderDev);
        BUtilityClass.setDeviceCompileStatusFlag(spyderDev, 3);
        BSylkTIDevice sylkDevice = sylkTIFolder.getDeviceByAddress(deviceAddress);
        if(sylkDevice == null)
        {
            return;
        }
        Set sylkFieldRefList = new HashSet();
        Set sylkNiFieldRefList = new HashSet();
        // Looping on all the Config children
        Object[] configs = sylkDevice.getChildren(sylkConfigClass != null ? sylkConfigClass : (sylkConfigClass = BSylkTIConfig.class));
        for(int currentChild = 0, j = configs.length; (currentChild == 0 && BBacnetNIFolder.loopSkipFlag) || currentChild < j; currentChild++)
        {
            BSylkTIConfig allConfigs = (BSylkTIConfig)configs[currentChild];
            // For Config, we need to create setpoints or calibration objects
            if(allConfigs.getDynamicPropertiesArray().length > 0)
            {
                addConfigEntries(deviceAddress, allConfigs, sylkTIFolder, sylkFieldRefList, sylkNiFieldRefList);
                spyderDev.setControlNvRamFlag(true);
            }
        }

        // Looping on all the Input children
        Object[] inputs = sylkDevice.getChildren(sylkInputClass != null ? sylkInputClass : (sylkInputClass = BSylkTIInput.class));
        for(int currentChild = 0, j = inputs.length; (currentChild == 0 && BBacnetNIFolder.loopSkipFlag) || currentChild < j; currentChild++)
        {
            BSylkTIInput allConfigs = (BSylkTIInput)inputs[currentChild];
            // For Input, we need to create network outputs or value inputs
            if(allConfigs.getDynamicPropertiesArray().length > 0)
                addInputEntries(deviceAddress, allConfigs, sylkTIFolder, sylkFieldRefList, sylkNiFieldRefList);
        }

        // Looping on all the Output children
        Object[] outputs = sylkDevice.getChildren(sylkOutputClass != null ? sylkOutputClass : (sylkOutputClass = BSylkTIOutput.class));
        for(int currentChild = 0, j = outputs.length; (currentChild == 0 && BBacnetNIFolder.loopSkipFlag) || currentChild < j; currentChild++)
        {
            BSylkTIOutput allConfigs = (BSylkTIOutput)outputs[currentChild];
            if(allConfigs.getDynamicPropertiesArray().length > 0)
            {
                if(!sylkFieldRefList.contains(allConfigs))
                    addOutputEntries(deviceAddress, allConfigs, sylkTIFolder, sylkFieldRefList, sylkNiFieldRefList);
            }
        }

        removeSylkEntries(deviceAddress, sylkNiFieldRefList);
    }

    /**
     * Adds the Entries of the list of NetworkObjects which needs to be created
     * based on "BSylkTIOutput" object.
     * 
     * @param srcAddr
     * @param sylkOutput
     * @param sylkFolder
     * @param sylkFieldRefList
     * @param sylkNiFieldRefList
     */
    private final void addOutputEntries(int srcAddr, BSylkTIOutput sylkOutput,
                                        BSylkTIFolder sylkFolder, Set sylkFieldRefList,
                                        Set sylkNiFieldRefList)
    {
        BSylkTIField dynPropField = null;
        Property[] sylkOutputProps = sylkOutput.getDynamicPropertiesArray();
        for(int curProp = 0, j = sylkOutputProps.length; (curProp == 0 && BBacnetNIFolder.loopSkipFlag) || curProp < j; curProp++)
        {
            dynPropField = (BSylkTIField)sylkOutput.get(sylkOutputProps[curProp]);
            BFacets dynPropFacets = dynPropField.getFacets();
            String refName = sylkOutput.getParent().getName() + '/' + sylkOutput.getName() +
                    '/' + dynPropField.getName();
            // If the Field is already referenced, then ignore it
            if(!sylkFieldRefList.contains(refName))
            {
                String curPropName = dynPropField.getName();
                String buffType = dynPropFacets.gets(stringTable[22],
                        BCustomeElementType.f32.getTag());
                objectCreation:
                {
                    // A b8 field gets a network binary input
                    if(buffType.equalsIgnoreCase(BCustomeElementType.b8.getTag()))
                    {
                        String nwObjName = stringTable[12] + srcAddr + '_'
                                + sylkOutput.getName() + '_' + dynPropField.getName();
                        BNetworkBinaryInput nbi = (BNetworkBinaryInput)getOrCreateNetworkObject(
                                nwObjName, new BNetworkBinaryInput(true));
                        bindNetworkObjectPoint(nbi, sylkOutput, dynPropField);
                        nbi.setBObjectModified(sylkOutput.isFieldModified(dynPropField.getName()));
                        // Inject the NiObjectId from the newly created network object.
                        // into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(nbi.getObjectId()));
                        // Adding the name to the list maintained for reference.
                        sylkNiFieldRefList.add(nwObjName);
                        if(!BBacnetNIFolder.loopSkipFlag)
                            break objectCreation;
                    }
                    // Otherwise, the value type of the property selects BV / MSV / AV
                    if(buffType.equalsIgnoreCase(BCustomeElementType.bb.getTag()))
                    {
                        String nwObjName = stringTable[17] + srcAddr + '_'
                                + sylkOutput.getName() + '_' + dynPropField.getName();
                        BBinaryValueOutput bvp = (BBinaryValueOutput)getOrCreateNetworkObject(
                                nwObjName, new BBinaryValueOutput(true));
                        bindNetworkObjectPoint(bvp, sylkOutput, dynPropField);
                        bvp.setBObjectModified(sylkOutput.isFieldModified(dynPropField.getName()));
                        // Inject the NiObjectId from the newly created network object.
                        // into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(bvp.getObjectId()));
                        sylkNiFieldRefList.add(nwObjName);
                        if(!BBacnetNIFolder.loopSkipFlag)
                            break objectCreation;
                    }
                    if(buffType.equalsIgnoreCase(BCustomeElementType.e8.getTag()) &&
                            allOrdinalsPositive(dynPropFacets))
                    {
                        String nwObjName = stringTable[15] + srcAddr + '_'
                                + sylkOutput.getName() + '_' + dynPropField.getName();
                        BMultiStateValueOutput mvp = (BMultiStateValueOutput)getOrCreateNetworkObject(
                                nwObjName, new BMultiStateValueOutput(true));
                        bindNetworkObjectPoint(mvp, sylkOutput, dynPropField);
                        mvp.setBObjectModified(sylkOutput.isFieldModified(dynPropField.getName()));
                        // Inject the NiObjectId from the newly created network object.
                        // into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(mvp.getObjectId()));
                        sylkNiFieldRefList.add(nwObjName);
                        if(!BBacnetNIFolder.loopSkipFlag)
                            break objectCreation;
                    }
                    // All types other than the above get an analog value output.
                    String nwObjName = stringTable[16] + srcAddr + '_'
                            + sylkOutput.getName() + '_' + dynPropField.getName();
                    BAnalogValueOutput avo = (BAnalogValueOutput)getOrCreateNetworkObject(
                            nwObjName, new BAnalogValueOutput(true));
                    bindNetworkObjectPoint(avo, sylkOutput, dynPropField);
                    avo.setBObjectModified(sylkOutput.isFieldModified(dynPropField.getName()));
                    // Inject the NiObjectId from the newly created network object.
                    // into the Sylk field object.
                    dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                            BInteger.make(avo.getObjectId()));
                    sylkNiFieldRefList.add(nwObjName);
                }
                dynPropField.setFacets(dynPropFacets);
                sylkOutput.setFieldModified(curPropName, false);
            }
        }
    }

    /**
     * Adds the Entries of the list of NetworkObjects which needs to be created
     * based on "BSylkTIInput" object.
     * 
     * @param srcAddr
     * @param sylkInput
     * @param sylkFolder
     * @param sylkFieldRefList
     * @param sylkNiFieldRefList
     */
    private final void addInputEntries(int srcAddr, BSylkTIInput sylkInput, BSylkTIFolder sylkFolder,
                                       Set sylkFieldRefList, Set sylkNiFieldRefList)
    {
        // This is to get the Input -> dynamic Fields
        BSylkTIField dynPropField = null;
        Property[] sylkInputProps = sylkInput.getDynamicPropertiesArray();
        for(int curProp = 0, j = sylkInputProps.length; (curProp == 0 && BBacnetNIFolder.loopSkipFlag) || curProp < j; curProp++)
        {
            // This is to get the Input -> dynamic Fields
            dynPropField = (BSylkTIField)sylkInput.get(sylkInputProps[curProp]);
            BFacets dynPropFacets = dynPropField.getFacets();
            // This is to get the data type of the Sylk Input -> Field
            String buffType = dynPropFacets.gets(stringTable[22],
                    BCustomeElementType.f32.getTag());
            String curPropName = dynPropField.getName();
            String exposureChoice = dynPropFacets.gets(stringTable[20],
                    BSylkTIFieldPurposeEnum.others.getTag());
            int exposureOrdinal = dynPropFacets.geti(stringTable[20],
                    BSylkTIFieldPurposeEnum.others.getOrdinal());
            exposureHandling:
            {
                if(BSylkTIFieldPurposeEnum.diagnostics.getTag().equalsIgnoreCase(exposureChoice) ||
                        1 == exposureOrdinal ||
                        BSylkTIFieldPurposeEnum.modulatingOutput.getTag().equalsIgnoreCase(
                                exposureChoice) ||
                        5 == exposureOrdinal)
                {
                    // This is the referenced Field Object
                    String sylkInputFieldRef = dynPropFacets.gets(stringTable[21], null);
                    SylkTIFieldInfo fieldInfo = sylkFolder.getFieldInfo(sylkInputFieldRef);
                    sylkFieldRefList.add(fieldInfo.getFieldRefOnSylkTIFolder());
                    exposedObjectCreation:
                    {
                        // Binary fields are exposed as network binary outputs
                        if(buffType.equalsIgnoreCase(BCustomeElementType.bb.getTag()) ||
                                buffType.equalsIgnoreCase(BCustomeElementType.b8.getTag()))
                        {
                            String nwObjName = stringTable[13] + srcAddr + '_'
                                    + fieldInfo.getParentTIInfo().getName() + '_' + fieldInfo.getFieldName();
                            BNetworkBinaryOutput nbo = (BNetworkBinaryOutput)
                                    getOrCreateNetworkObject(nwObjName, new BNetworkBinaryOutput(true));
                            bindNetworkObjectPoint(nbo, sylkInput, dynPropField);
                            nbo.setBObjectModified(sylkInput.isFieldModified(dynPropField.getName()));
                            // Inject the NiObjectId from the newly created network object.
                            // into the Sylk field object.
                            dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                    BInteger.make(nbo.getObjectId()));
                            dynPropField.setFacets(dynPropFacets);
                            // Injecting the NwObjectID into the referenced field as well
                            dynPropFacets = fieldInfo.getParentTIInfo().getTIFieldFacets(
                                    fieldInfo.getParentTIInfo().getProperty(fieldInfo.getFieldName()));
                            dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                    BInteger.make(nbo.getObjectId()));
                            fieldInfo.getParentTIInfo().setTIFieldFacets(
                                    fieldInfo.getParentTIInfo().getProperty(fieldInfo.getFieldName()), dynPropFacets);
                            sylkNiFieldRefList.add(nwObjName);
                            if(!BBacnetNIFolder.loopSkipFlag)
                                break exposedObjectCreation;
                        }
                        // Other fields are exposed as network analog outputs
                        String nwObjName = stringTable[14] + srcAddr + '_'
                                + fieldInfo.getParentTIInfo().getName() + '_' + fieldInfo.getFieldName();
                        BNetworkAnalogOutput nao = (BNetworkAnalogOutput)getOrCreateNetworkObject(
                                nwObjName, new BNetworkAnalogOutput(true));
                        bindNetworkObjectPoint(nao, sylkInput, dynPropField);
                        nao.setBObjectModified(sylkInput.isFieldModified(dynPropField.getName()));
                        // Inject the NiObjectId from the newly created network object.
                        //into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(nao.getObjectId()));
                        dynPropField.setFacets(dynPropFacets);
                        // Injecting the NwObjectID into the referenced field as well
                        dynPropFacets = fieldInfo.getParentTIInfo().getTIFieldFacets(
                                fieldInfo.getParentTIInfo().getProperty(fieldInfo.getFieldName()));
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(nao.getObjectId()));
                        fieldInfo.getParentTIInfo().setTIFieldFacets(
                                fieldInfo.getParentTIInfo().getProperty(fieldInfo.getFieldName()), dynPropFacets);
                        sylkNiFieldRefList.add(nwObjName);
                    }
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break exposureHandling;
                }
                valueObjectCreation:
                {
                    // Otherwise, the value type of the property selects BV / MSV / AV
                    if(buffType.equalsIgnoreCase(BCustomeElementType.bb.getTag()) ||
                            buffType.equalsIgnoreCase(BCustomeElementType.b8.getTag()))
                    {
                        String nwObjName = stringTable[17] + srcAddr + '_'
                                + sylkInput.getName() + '_' + dynPropField.getName();
                        BBinaryValueInput bvp = (BBinaryValueInput)getOrCreateNetworkObject(nwObjName,
                                new BBinaryValueInput(true));
                        bindNetworkObjectPoint(bvp, sylkInput, dynPropField);
                        bvp.setBObjectModified(sylkInput.isFieldModified(dynPropField.getName()));
                        // Inject the NiObjectId from the newly created network object.
                        // into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(bvp.getObjectId()));
                        sylkNiFieldRefList.add(nwObjName);
                        if(!BBacnetNIFolder.loopSkipFlag)
                            break valueObjectCreation;
                    }
                    if(buffType.equalsIgnoreCase(BCustomeElementType.e8.getTag()) &&
                            allOrdinalsPositive(dynPropFacets))
                    {
                        String nwObjName = stringTable[15] + srcAddr + '_'
                                + sylkInput.getName() + '_' + dynPropField.getName();
                        BMultiStateValueInput mvp = (BMultiStateValueInput)getOrCreateNetworkObject(
                                nwObjName, new BMultiStateValueInput(true));
                        bindNetworkObjectPoint(mvp, sylkInput, dynPropField);
                        mvp.setBObjectModified(sylkInput.isFieldModified(dynPropField.getName()));
                        // Inject the NiObjectId from the newly created network object.
                        // into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(mvp.getObjectId()));
                        sylkNiFieldRefList.add(nwObjName);
                        if(!BBacnetNIFolder.loopSkipFlag)
                            break valueObjectCreation;
                    }
                    // All types other than the above get an analog value input.
                    String nwObjName = stringTable[16] + srcAddr + '_'
                            + sylkInput.getName() + '_' + dynPropField.getName();
                    BAnalogValueInput avo = (BAnalogValueInput)getOrCreateNetworkObject(nwObjName,
                            new BAnalogValueInput(true));
                    bindNetworkObjectPoint(avo, sylkInput, dynPropField);
                    avo.setBObjectModified(sylkInput.isFieldModified(dynPropField.getName()));
                    // Inject the NiObjectId from the newly created network object.
                    //into the Sylk field object.
                    dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                            BInteger.make(avo.getObjectId()));
                    sylkNiFieldRefList.add(nwObjName);
                }
                dynPropField.setFacets(dynPropFacets);
            }
            sylkInput.setFieldModified(curPropName, false);
        }
    }

    /** Adds the Entries of the list of NetworkObjects which needs to be created based on "BSylkTIConfig" object.
     * @param sylkFolder
     */
    private final void addConfigEntries(int srcAddr, BSylkTIConfig sylkConfig,
                                        BSylkTIFolder sylkFolder, Set sylkFieldRefList,
                                        Set sylkNiFieldRefList)
    {
        // This is to get the Config -> dynamic Fields
        BSylkTIField dynPropField = null;
        Property[] sylkConfigProps = sylkConfig.getDynamicPropertiesArray();
        for(int curProp = 0, j = sylkConfigProps.length; (curProp == 0 && BBacnetNIFolder.loopSkipFlag) || curProp < j; curProp++)
        {
            // This is to get the Config -> dynamic Fields
            dynPropField = (BSylkTIField)sylkConfig.get(sylkConfigProps[curProp]);
            // This is to get the dynamic Facets of Config Fields
            BFacets dynPropFacets = dynPropField.getFacets();
            String curPropName = dynPropField.getName();
            // Fields marked to be ignored are skipped
            if(!BSylkTIFieldPurposeEnum.ignore.getTag().equalsIgnoreCase(
                    dynPropFacets.gets(stringTable[20], BSylkTIFieldPurposeEnum.others.getTag())) &&
                        BSylkTIFieldPurposeEnum.ignore.getOrdinal() !=
                                dynPropFacets.geti(stringTable[20],
                                        BSylkTIFieldPurposeEnum.others.getOrdinal()) ||
                        BBacnetNIFolder.loopSkipFlag)
            {
                // This is to get the purpose of the field
                String exposureChoice = dynPropFacets.gets(stringTable[20],
                        BSylkTIFieldPurposeEnum.others.getTag());
                int exposureOrdinal = dynPropFacets.geti(stringTable[20],
                        BSylkTIFieldPurposeEnum.others.getOrdinal());
                objectCreation:
                {
                    // Calibration and modulating input fields get a calibration
                    // offset object together with an analog input.
                    if(BSylkTIFieldPurposeEnum.calibration.getTag().equalsIgnoreCase(exposureChoice) ||
                            exposureOrdinal == 0 ||
                            BSylkTIFieldPurposeEnum.modulatingInput.getTag().equalsIgnoreCase(
                                    exposureChoice) ||
                            4 == exposureOrdinal)
                    {
                        String nwObjName = stringTable[16] + srcAddr + '_' + sylkConfig.getName() + '_' +
                                dynPropField.getName();
                        String sylkInputFieldRef = dynPropFacets.gets(stringTable[21],
                                null);
                        SylkTIFieldInfo fieldInfo = sylkFolder.getFieldInfo(sylkInputFieldRef);
                        String aiObjName = stringTable[18] + srcAddr + '_'
                                + fieldInfo.getParentTIInfo().getName() + '_' + fieldInfo.getFieldName();
                        BUICalOffsetObject uiCalOff = (BUICalOffsetObject)getOrCreateNetworkObject(
                                nwObjName, new BUICalOffsetObject(true));
                        BNetworkAnalogInput ai = (BNetworkAnalogInput)getOrCreateNetworkObject(
                                aiObjName, new BNetworkAnalogInput(true));
                        bindNetworkObjectPoint(uiCalOff, sylkConfig, dynPropField);
                        bindNetworkObjectPoint(ai, fieldInfo.getParentTIInfo(), (BSylkTIField)
                                fieldInfo.getParentTIInfo().get(fieldInfo.getFieldName()));
                        uiCalOff.setBObjectModified(sylkConfig.isFieldModified(dynPropField.getName()));
                        uiCalOff.setCorrespondingAINwObjectID(ai.getObjectId());
                        uiCalOff.setCorrespondingAINwObjectName(aiObjName);
                        ai.setBObjectModified(sylkConfig.isFieldModified(dynPropField.getName()));
                        // Since the object is already created set it again, for safe
                        this.set(nwObjName, uiCalOff);
                        // Adding the SylkFieldInfo to the list maintained for reference.
                        sylkFieldRefList.add(fieldInfo.getFieldRefOnSylkTIFolder());
                        // Inject the NiObjectId from the newly created network object.
                        // into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(uiCalOff.getObjectId()));
                        dynPropField.setFacets(dynPropFacets);
                        // Inject the analog input's NwObjectID into the referenced field
                        dynPropFacets = fieldInfo.getParentTIInfo().getTIFieldFacets(
                                fieldInfo.getParentTIInfo().getProperty(fieldInfo.getFieldName()));
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(ai.getObjectId()));
                        fieldInfo.getParentTIInfo().setTIFieldFacets(
                                fieldInfo.getParentTIInfo().getProperty(fieldInfo.getFieldName()), dynPropFacets);
                        // Adding the names
                        sylkNiFieldRefList.add(aiObjName);
                        sylkNiFieldRefList.add(nwObjName);
                        if(!BBacnetNIFolder.loopSkipFlag)
                            break objectCreation;
                    }
                    String buffType = dynPropFacets.gets(stringTable[22],
                            BCustomeElementType.f32.getTag());
                    valueObjectCreation:
                    {
                        if(buffType.equalsIgnoreCase(BCustomeElementType.bb.getTag()) ||
                                buffType.equalsIgnoreCase(BCustomeElementType.b8.getTag()))
                        {
                            String nwObjName = stringTable[17] + srcAddr + '_'
                                    + sylkConfig.getName() + '_' + dynPropField.getName();
                            BBinaryValueSetPoint bvp = (BBinaryValueSetPoint)getOrCreateNetworkObject(
                                    nwObjName, new BBinaryValueSetPoint(true));
                            bindNetworkObjectPoint(bvp, sylkConfig, dynPropField);
                            bvp.setBObjectModified(sylkConfig.isFieldModified(dynPropField.getName()));
                            // Inject the NiObjectId from the newly created network object.
                            // into the Sylk field object.
                            dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                    BInteger.make(bvp.getObjectId()));
                            sylkNiFieldRefList.add(nwObjName);
                            if(!BBacnetNIFolder.loopSkipFlag)
                                break valueObjectCreation;
                        }
                        if(buffType.equalsIgnoreCase(BCustomeElementType.e8.getTag()) &&
                                allOrdinalsPositive(dynPropFacets))
                        {
                            String nwObjName = stringTable[15] + srcAddr + '_'
                                    + sylkConfig.getName() + '_' + dynPropField.getName();
                            BMultiStateValueSetPoint mvp = (BMultiStateValueSetPoint)
                                    getOrCreateNetworkObject(nwObjName, new BMultiStateValueSetPoint(true));
                            bindNetworkObjectPoint(mvp, sylkConfig, dynPropField);
                            mvp.setBObjectModified(sylkConfig.isFieldModified(dynPropField.getName()));
                            // Inject the NiObjectId from the newly created network object.
                            // into the Sylk field object.
                            dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                    BInteger.make(mvp.getObjectId()));
                            sylkNiFieldRefList.add(nwObjName);
                            if(!BBacnetNIFolder.loopSkipFlag)
                                break valueObjectCreation;
                        }
                        // All types other than the above get an analog value setpoint.
                        String nwObjName = stringTable[16] + srcAddr + '_'
                                + sylkConfig.getName() + '_' + dynPropField.getName();
                        BAnalogValueSetPoint avo = (BAnalogValueSetPoint)getOrCreateNetworkObject(
                                nwObjName, new BAnalogValueSetPoint(true));
                        bindNetworkObjectPoint(avo, sylkConfig, dynPropField);
                        avo.setBObjectModified(sylkConfig.isFieldModified(dynPropField.getName()));
                        // Inject the NiObjectId from the newly created network object.
                        // into the Sylk field object.
                        dynPropFacets = BFacets.make(dynPropFacets, stringTable[19],
                                BInteger.make(avo.getObjectId()));
                        sylkNiFieldRefList.add(nwObjName);
                    }
                    dynPropField.setFacets(dynPropFacets);
                }
                // Setting the BSylkTIField as Not modified
                sylkConfig.setFieldModified(curPropName, false);
            }
        }
    }

    /**
     * Returns true if all the ordinals of the range facet are positive
     * values, false if any is not or there is no range.
     * 
     * @param dynPropFacets
     * @return
     */
    private final boolean allOrdinalsPositive(BFacets dynPropFacets)
    {
        BEnumRange msiRange = (BEnumRange)dynPropFacets.get(stringTable[1], null);
        if(msiRange == null)
            return false;
        int finalOrdinalValues[] = msiRange.getOrdinals();
        for(int currentOrdinal = 0, size = finalOrdinalValues.length; (currentOrdinal == 0 && BBacnetNIFolder.loopSkipFlag) || currentOrdinal < size; currentOrdinal++)
        {
            if(finalOrdinalValues[currentOrdinal] < 1)
                return false;
        }

        return true;
    }

    // This method binds the Sylk fieldValue to the Niagara NwObject and its associated Point.
    private final void bindNetworkObjectPoint(BNetworkObject nwObject, BSylkTIInfo sylkInfo,
                                              BSylkTIField sylkField)
    {
        BControlPoint cp = null;
        BSimple fieldValue = sylkField.getValue();
        BFloat fallbackVal = BFloat.DEFAULT;
        // Removing three facets of the field before they are passed on
        BFacets internalFieldFacets = sylkField.getFacets();
        internalFieldFacets = BFacets.makeRemove(internalFieldFacets,
                stringTable[21]);
        internalFieldFacets = BFacets.makeRemove(internalFieldFacets,
                stringTable[50]);
        internalFieldFacets = BFacets.makeRemove(internalFieldFacets,
                stringTable[20]);
        // The fallback value and the value type facet depend on the field value's type
        valueTypeSelection:
        {
            if(fieldValue instanceof BFloat)
            {
                // Since fieldValue is already a "float" we are setting it to fallbackVal
                fallbackVal = (BFloat)fieldValue;
                internalFieldFacets = BFacets.make(internalFieldFacets, stringTable[22],
                        BString.make(stringTable[48]));
                if(!BBacnetNIFolder.loopSkipFlag)
                    break valueTypeSelection;
            }
            if(fieldValue instanceof BInteger)
            {
                fallbackVal = BFloat.make(((BInteger)fieldValue).getFloat());
                internalFieldFacets = BFacets.make(internalFieldFacets, stringTable[22],
                        BString.make(stringTable[48]));
                if(!BBacnetNIFolder.loopSkipFlag)
                    break valueTypeSelection;
            }
            if(fieldValue instanceof BEnum)
            {
                fallbackVal = BFloat.make(((BEnum)fieldValue).getOrdinal());
                internalFieldFacets = BFacets.make(internalFieldFacets, stringTable[22],
                        BString.make(stringTable[47]));
                if(!BBacnetNIFolder.loopSkipFlag)
                    break valueTypeSelection;
            }
            if(fieldValue instanceof BBoolean)
            {
                // since it is booleanObject, I am setting either 1.0 or 0.0 based on the rawValue Value.
                if(((BBoolean)fieldValue).getBoolean())
                {
                    fallbackVal = BFloat.make(1.0F);
                    if(BBacnetNIFolder.loopSkipFlag)
                        fallbackVal = BFloat.make(0.0F);
                }
                else
                    fallbackVal = BFloat.make(0.0F);
                internalFieldFacets = BFacets.make(internalFieldFacets, stringTable[22],
                        BString.make(stringTable[45]));
            }
        }
        // Adding the fallback value to the facets
        internalFieldFacets = BFacets.make(internalFieldFacets, stringTable[40], fallbackVal);
        BUnit fieldUnits = (BUnit)internalFieldFacets.get(stringTable[49]);
        if(fieldUnits != null)
            internalFieldFacets = BFacets.make(internalFieldFacets,
                    stringTable[46],
                    BString.make(fieldUnits.getUnitName()));
        // Resolving PointDefinition
        Object control = nwObject.get(stringTable[0]);
        if(control instanceof BOrd)
            control = ((BOrd)control).resolve(this).get();
        cp = (BControlPoint)control;
        // If the network object has no point yet, a new one is created.
        if(cp == null)
        {
            // Creating the point type based on the BNetworkOBject which is passed.
            pointCreation:
            {
                if(nwObject instanceof BAnalogValueSetPoint || nwObject instanceof BMultiStateValueSetPoint ||
                        nwObject instanceof BBinaryValueSetPoint || nwObject instanceof BUICalOffsetObject)
                {
                    cp = new BInputPoint(true);
                    ((BInputPoint)cp).setPointType(BXL10NextGenPointType.xl10_nci);
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break pointCreation;
                }
                // Setting the Control point type based on the Network Object type.
                if(nwObject instanceof BAnalogValueInput  || nwObject instanceof BBinaryValueInput ||
                        nwObject instanceof BMultiStateValueInput)
                {
                    cp = new BInputPoint(true);
                    ((BInputPoint)cp).setPointType(BXL10NextGenPointType.xl10_nvi);
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break pointCreation;
                }
                // Setting the Control point type based on the Network Object type.
                if(nwObject instanceof BAnalogValueOutput || nwObject instanceof BBinaryValueOutput ||
                        nwObject instanceof BMultiStateValueOutput)
                {
                    cp = new BOutputPoint(true);
                    ((BOutputPoint)cp).setPointType(BXL10NextGenPointType.xl10_nvo);
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break pointCreation;
                }
                // Setting the Control point type based on the Network Object type.
                if(nwObject instanceof BNetworkAnalogInput )
                {
                    cp = new BInputPoint(true);
                    ((BInputPoint)cp).setPointType(BXL10NextGenPointType.xl10_ai);
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break pointCreation;
                }
                // Setting the Control point type based on the Network Object type.
                if(nwObject instanceof BNetworkBinaryInput)
                {
                    cp = new BInputPoint(true);
                    ((BInputPoint)cp).setPointType(BXL10NextGenPointType.xl10_di);
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break pointCreation;
                }
                // Setting the Control point type based on the Network Object type.
                if(nwObject instanceof BNetworkAnalogOutput)
                {
                    cp = new BOutputPoint(true);
                    ((BOutputPoint)cp).setPointType(BXL10NextGenPointType.xl10_ao);
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break pointCreation;
                }
                // Setting the Control point type based on the Network Object type.
                if(nwObject instanceof BNetworkBinaryInput)
                {
                    cp = new BInputPoint(true);
                    ((BInputPoint)cp).setPointType(BXL10NextGenPointType.xl10_di);
                    if(!BBacnetNIFolder.loopSkipFlag)
                        break pointCreation;
                }
                // Setting the Control point type based on the Network Object type.
                if(nwObject instanceof BNetworkBinaryOutput)
                {
                    cp = new BOutputPoint(true);
                    ((BOutputPoint)cp).setPointType(BXL10NextGenPointType.xl10_do);
                }
            }
            // Adding the ControlPoint to the network object
            nwObject.add(stringTable[0], (BValue)cp, 0x10000);
            try
            {
                getComponentSpace().sync();
            } catch(Exception e)
            {
                e.printStackTrace();
            }
            cp = (BControlPoint)nwObject.get(stringTable[0]);
        }
        BFacets internalStdFacets = internalFieldFacets;
        if(cp instanceof BOutputPoint)
        {
            ((BOutputPoint)cp).setInternalFacets(internalFieldFacets);
            ((BOutputPoint)cp).setNetworkFacets(stringTable[44],
                    internalStdFacets);
            if(!BBacnetNIFolder.loopSkipFlag)
            {
                nwObject.setBObjectModified(sylkInfo.isFieldModified(sylkField.getName()));
                return;
            }
        }
        ((BInputPoint)cp).setInternalFacets(internalFieldFacets);
        ((BInputPoint)cp).setNetworkFacets(stringTable[44],
                internalStdFacets);
        ((BInputPoint)cp).setFallback(new BStatusNumeric(fallbackVal.getDouble()));
        nwObject.setBObjectModified(sylkInfo.isFieldModified(sylkField.getName()));
    }

    /**
     * Checks whether the Network object already exists in the Folder.
     * If it exists with another type of the same super type, the passed object
     * takes over its settings and point and replaces it; if it exists with an
     * unrelated type it is removed.
     * If network object is not existing on this folder, the passed object is
     * added with a new object id and returned.
     * @param objectName
     * @param nwObject
     * @return
     */
    private final BNetworkObject getOrCreateNetworkObject(String objectName, BNetworkObject nwObject)
    {
        BNetworkObject actualNwObj = (BNetworkObject)get(objectName);
        if(actualNwObj != null)
        {
            // The type may have changed (say BinaryVP to MultiStateVP) while the
            // super type is still the same. In such case the new object takes over
            // the settings of the old object.
            if(!nwObject.getType().equals(actualNwObj.getType()) &&
                    nwObject.getType().getSuperType().equals(actualNwObj.getType().getSuperType()))
            {
                nwObject.setObjectId(actualNwObj.getObjectId());
                nwObject.setObjectName(actualNwObj.getObjectName());
                nwObject.setObjectCategory(actualNwObj.getObjectCategory());
                nwObject.setObjectType(actualNwObj.getObjectType());
                BValue propsControlPointObj = actualNwObj.get(stringTable[0]);
                if(propsControlPointObj != null)
                {
                    nwObject.add(stringTable[0], propsControlPointObj.newCopy(), 0x10000);
                }
                set(objectName, nwObject);
                actualNwObj = nwObject;
            }
            if(!nwObject.getType().equals(actualNwObj.getType()))
            {
                // Since the type1 and type2 are completely different - we cannot retrive anything
                // from the actualNwObject. Hence we need to create a newNwObject and use it (by
                // deleting the old object).
                remove(objectName);
                actualNwObj = null;
            }
        }
        if(actualNwObj == null)
        {
            // Create a new object
            actualNwObj = nwObject;
            actualNwObj.setObjectId(BacnetSpyderUtil.generateObjectId((BIApplication)getParent(),
                    actualNwObj.getObjectType(), null, new Array()));
            add(objectName, actualNwObj, 0x10000);
            try
            {
                getComponentSpace().sync();
            } catch(Exception e)
            {
                e.printStackTrace();
            }
            // Re-read the object from the folder after adding it.
            actualNwObj = (BNetworkObject)get(objectName);
        }
        // Setting ObjectName for the new object name
        actualNwObj.setObjectName(objectName);
        return actualNwObj;
    }

    /**
     * Writes the values of the Sylk network objects of the given device back
     * into the TI fields of that device.
     * @param deviceAddress
     */
    public void syncFromCP_NIFolder(int deviceAddress)
    {
        BIApplication thisApp = (BIApplication)getParent();
        ISpyderDevice spyderDev = thisApp.getSpyder();
        if(spyderDev == null)
        {
            return;
        }
        BSylkTIFolder sylkTIFolder = spyderDev.getSylkTIFolder();
        BUtilityClass.customLease(sylkTIFolder, 5);
        BUtilityClass.customLease(this, 5);
        BSylkTIDevice sylkDevice = sylkTIFolder.getDeviceByAddress(deviceAddress);
        if(sylkDevice == null)
        {
            return;
        }
        boolean refresh = false;
        if(sylkDevice.getDynamicPropertiesArray().length <= 0)
        {
            sylkDevice.createSylkTIStructure();
            if(sylkDevice.getDynamicPropertiesArray().length > 0)
                refresh = true;
        }
        // Looping on the all properties of the NIFolder
        Property[] dynamicPropertiesArray = getDynamicPropertiesArray();
        for(int currentProperty = 0, j = dynamicPropertiesArray.length; (currentProperty == 0 && BBacnetNIFolder.loopSkipFlag) || currentProperty < j; currentProperty++)
        {
            // Getting the Current Property
            Property currentProp = dynamicPropertiesArray[currentProperty];
            // If Sylk network objects
            if(matchesSylkPrefix(deviceAddress, currentProp.getName()))
            {
                BComponent val = (BComponent)get(currentProp);
                // Only setpoint and calibration offset objects carry values back
                if(val instanceof BAnalogValueSetPoint || val instanceof BBinaryValueSetPoint ||
                        val instanceof BMultiStateValueSetPoint || val instanceof BUICalOffsetObject)
                {
                    BComponent inputPoint = val;
                    String name = currentProp.getName();
                    StringTokenizer token = new StringTokenizer(name, "_");
                    token.nextToken();
                    String configName = token.nextToken();
                    String fieldName = token.nextToken();
                    BSylkTIInfo tiInfoObj = (BSylkTIInfo)sylkDevice.get(configName);
                    if(tiInfoObj == null)
                    {
                        throw new RuntimeException(stringTable[42] +
                                configName + stringTable[43] +
                                sylkDevice.getName() + stringTable[39]
                        );
                    }
                    BFacets fieldFacets = tiInfoObj.getTIFieldFacets(tiInfoObj.getSlot(fieldName));
                    String bufferValueType = fieldFacets.gets(stringTable[22],
                            BCustomeElementType.f32.getTag()
                    );
                    Object pointDefn = inputPoint.get(stringTable[0]);
                    if(pointDefn instanceof BOrd)
                    {
                        pointDefn = ((BOrd)pointDefn).resolve(this).get();
                    }
                    BInputPoint sylkPoint = (BInputPoint)pointDefn;
                    BFacets fldFacets = sylkPoint.getFacets();
                    float result = 0.0F;
                    String str = fldFacets.gets(stringTable[40],
                            stringTable[41]
                    );
                    result = Float.parseFloat(str);
                    valueUpdate:
                    {
                        // Binary fields take a boolean value
                        if(BCustomeElementType.bb.getTag().equalsIgnoreCase(bufferValueType) ||
                                BCustomeElementType.b8.getTag().equalsIgnoreCase(bufferValueType))
                        {
                            if(0.0F == result)
                            {
                                tiInfoObj.setTIFieldValue(fieldName, BBoolean.FALSE);
                                if(BBacnetNIFolder.loopSkipFlag)
                                    tiInfoObj.setTIFieldValue(fieldName, BBoolean.TRUE);
                            } else
                            {
                                tiInfoObj.setTIFieldValue(fieldName, BBoolean.TRUE);
                            }
                            if(!BBacnetNIFolder.loopSkipFlag)
                                break valueUpdate;
                        }
                        if(BCustomeElementType.e8.getTag().equalsIgnoreCase(bufferValueType))
                        {
                            BEnum enumParagon = (BEnum)tiInfoObj.getTIFieldValue(fieldName);
                            int ordinal = (int)result;
                            tiInfoObj.setTIFieldValue(fieldName, enumParagon.getRange().get(ordinal));
                            if(!BBacnetNIFolder.loopSkipFlag)
                                break valueUpdate;
                        }
                        if(BCustomeElementType.u8.getTag().equalsIgnoreCase(bufferValueType) ||
                                BCustomeElementType.u16.getTag().equalsIgnoreCase(bufferValueType) ||
                                BCustomeElementType.u32.getTag().equalsIgnoreCase(bufferValueType) ||
                                BCustomeElementType.s8.getTag().equalsIgnoreCase(bufferValueType) ||
                                BCustomeElementType.s16.getTag().equalsIgnoreCase(bufferValueType) ||
                                BCustomeElementType.s32.getTag().equalsIgnoreCase(bufferValueType))
                        {
                            BInteger intParagon = BInteger.make((int)result);
                            tiInfoObj.setTIFieldValue(fieldName, intParagon);
                            if(BBacnetNIFolder.loopSkipFlag)
                                tiInfoObj.setTIFieldValue(fieldName, BFloat.make(result));
                        } else
                        {
                            BFloat floatParagon = BFloat.make(result);
                            tiInfoObj.setTIFieldValue(fieldName, floatParagon);
                        }
                    }
                    sylkDevice.syncedFieldFromNIFolder(tiInfoObj.getName(), fieldName);
                }
            }
        }
        // Get all the configs from the sylkDevice
        BSylkTIConfig[] allConfigs = sylkDevice.getAllConfigs();
        for(int currentConfig = 0, j = allConfigs.length; (currentConfig == 0 && BBacnetNIFolder.loopSkipFlag) || currentConfig < j; currentConfig++)
        {
            sylkDevice.syncedTIInfoFromNIFolder(allConfigs[currentConfig].getName());
        }

        if(refresh)
        {
            int statusFlag = spyderDev.getCompileStatusFlag();
            syncToCP_NIFolder(deviceAddress);
            spyderDev.setNiChangeFlag(false);
            BUtilityClass.resetGenerateNetworkObjFlag(spyderDev);
            BUtilityClass.setDeviceCompileStatusFlag(spyderDev, statusFlag);
        }
    }

    private final boolean matchesSylkPrefix(int deviceAddress, String currentProp)
    {
        String[] validPrefixList = new String[] {
                stringTable[16] + deviceAddress + '_', stringTable[17] +
                deviceAddress + '_', stringTable[15] + deviceAddress + '_', stringTable[18] + deviceAddress +
                '_', stringTable[14] + deviceAddress + '_', stringTable[12] + deviceAddress +
                '_', stringTable[13] + deviceAddress + '_'
        };
        for(int currentValPrefix = 0, j = validPrefixList.length; (currentValPrefix == 0 && BBacnetNIFolder.loopSkipFlag) || currentValPrefix < j; currentValPrefix++)
        {
            if(currentProp.startsWith(validPrefixList[currentValPrefix]))
                return true;
        }

        return false;
    }

    /**
     * Given deviceAddress and a Set which contains names of the objects
     * which it has to keep, this function removes all Sylk network objects
     * of that device from this folder.
     * 
     * @param deviceAddress
     * @param sylkNiFieldRefList
     */
    private final void removeSylkEntries(int deviceAddress, Set sylkNiFieldRefList)
    {
        Property[] dynamicPropertiesArray = getDynamicPropertiesArray();
        for(int currentProperty = 0, j = dynamicPropertiesArray.length; (currentProperty == 0 && BBacnetNIFolder.loopSkipFlag) || currentProperty < j; currentProperty++)
        {
            Property currentProp = dynamicPropertiesArray[currentProperty];
            if(matchesSylkPrefix(deviceAddress, currentProp.getName()))
            {
                // Remove the ones which are not mapped by the references.
                if(sylkNiFieldRefList == null || !sylkNiFieldRefList.contains(currentProp.getName()))
                    try
                    {
                        remove(currentProp);
                    } catch(Exception e)
                    {
                    }
            }
        }
    }

    public void clearSylkNIEntries(int deviceAddress)
    {
        // A null set removes every Sylk entry of the device
        removeSylkEntries(deviceAddress, null);
    }
    public void clearAllSylkNIEntries()
    {

        String[] validPrefixList = new String[] {
                stringTable[16], stringTable[17], stringTable[15],
                stringTable[18], stringTable[14], stringTable[12],
                stringTable[13],
        };
        boolean containsSetpoint = false;
        Property[] dynamicPropertiesArray = getDynamicPropertiesArray();
        for (int j = dynamicPropertiesArray.length, currentProperty = 0;
                (currentProperty == 0 && BBacnetNIFolder.loopSkipFlag) || currentProperty < j; currentProperty++) {

            // Retrieving the Current Property
            Property currentProp = dynamicPropertiesArray[currentProperty];
            for (int j2 = validPrefixList.length, currentValPrefix = 0;
                    (currentValPrefix == 0 && BBacnetNIFolder.loopSkipFlag) || currentValPrefix < j2; currentValPrefix++) {

                // Retrieving the Current Valid Prefix
                String currentPrefix = validPrefixList[currentValPrefix];
                if (currentProp.getName().startsWith(currentPrefix)) {
                    try {
                        remove(currentProp);
                        if (currentProp.getDefaultValue() instanceof BNetworkSetPoint) {
                            containsSetpoint = true;
                        }
                    } catch (Exception e) {
                        // Unable to remove the Property
                    }
                }
            }
        }
        ISpyderDevice deviceObj = ((BIApplication) getParent()).getSpyder();
        deviceObj.setNiChangeFlag(true);
        BUtilityClass.setGenerateNetworkObjFlag(deviceObj);
        if (containsSetpoint) {
            deviceObj.setControlNvRamFlag(true);
        }
        if (BNetworkObject.toggleEnabled) {
            BBacnetNIFolder.loopSkipFlag = !BBacnetNIFolder.loopSkipFlag;
        }
    }
    public void hideSylkPointsOnWiresheet(BComponent currWires)
    {
        
        BApplicationLogic logicFolder = (BApplicationLogic)currWires;
        Map netObjListMap = new HashMap();
        Array[] netObjArr = null;
        String[] succededWires = {
                BUtilityClass.INPUT, BUtilityClass.OUTPUT
        };
        netObjArr = new Array[succededWires.length];
        if(BBacnetNIFolder.loopSkipFlag)
            BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
        for(int currentWire = 0; (currentWire == 0 && BBacnetNIFolder.loopSkipFlag) || currentWire < succededWires.length; currentWire++)
        {
            netObjArr[currentWire] = new Array(componentArrayClass != null ? componentArrayClass : (componentArrayClass = BComponent.class));
        }
        netObjListMap = collectChildrenByType(logicFolder, succededWires, netObjArr, netObjListMap);
        BComponent ioList[] = (BComponent[])netObjListMap.get(BUtilityClass.INPUT);
        BComponent[] outputsRouted = (BComponent[])netObjListMap.get(BUtilityClass.OUTPUT);
        for(int currentComp = 0, compCount = ioList.length; currentComp < compCount; currentComp++)
        {
            if(!(ioList[currentComp] instanceof BIOPointInterface) ||
                    !BBACnetObjectManager.isSylkObjectName(ioList[currentComp].getName()) ||
                    !(ioList[currentComp].getParent() instanceof BIApplication))
            {
                continue;
            }
            BComponent curSylkInp = ioList[currentComp];
            ioList[currentComp].lease(0, 10L);
            int objType = ((BIOPointInterface)ioList[currentComp]).getInternalTypeOfObject().getOrdinal();
            // Only points of the supported object types are hidden.
            if(!isSupportedObjectType(objType))
            {
                continue;
            }
            if(curSylkInp == null || !(curSylkInp instanceof BIOPointInterface))
            {
                continue;
            }
            BIOPointInterface ioPoint = (BIOPointInterface)curSylkInp;
            logicFolder.getApplicationManager().hideNetworkObjectPoint(ioPoint);
        }

        for(int currentComp = 0, compCount = outputsRouted.length; (currentComp == 0 && BBacnetNIFolder.loopSkipFlag) || currentComp < compCount; currentComp++)
        {
            if(!(outputsRouted[currentComp] instanceof BIOPointInterface) ||
                    !BBACnetObjectManager.isSylkObjectName(outputsRouted[currentComp].getName()) ||
                    !(outputsRouted[currentComp].getParent() instanceof BIApplication))
            {
                continue;
            }
            BComponent curSylkOut = outputsRouted[currentComp];
            outputsRouted[currentComp].lease(0, 10L);
            int objType = ((BIOPointInterface)outputsRouted[currentComp]).getInternalTypeOfObject().getOrdinal();
            // Only points of the supported object types are hidden.
            if(!isSupportedObjectType(objType))
            {
                continue;
            }
            if(curSylkOut == null || !(curSylkOut instanceof BIOPointInterface))
            {
                continue;
            }
            BIOPointInterface ioClass = (BIOPointInterface)curSylkOut;
            logicFolder.getApplicationManager().hideNetworkObjectPoint(ioClass);
        }

    }
    private final Map collectChildrenByType(BComponent obj, String[] succededWires,
            Array[] netObjArr, Map netObjListMap)
    {
        String baseComponentTypeName = BHoneywellComponent.TYPE.getTypeName();
        BComponent[] components = obj.getChildComponents();
        String someText = null;
        if(components != null)
        {
            for(int currentComponent = 0, j = components.length; (currentComponent == 0 && BBacnetNIFolder.loopSkipFlag) || currentComponent < j; currentComponent++)
            {
                BComponent currComp = components[currentComponent];
                Type type = currComp.getType();
                someText = type.getTypeName();
                for(int currentWire = 0, countWire = succededWires.length; (currentWire == 0 && BBacnetNIFolder.loopSkipFlag) || currentWire < countWire; currentWire++)
                {
                    wireMatch:
                    {
                        if(succededWires[currentWire].equalsIgnoreCase(baseComponentTypeName))
                        {
                            if(currComp instanceof BHoneywellComponent)
                                netObjArr[currentWire].add(currComp);
                            if(!BBacnetNIFolder.loopSkipFlag)
                                break wireMatch;
                        }
                        if(succededWires[currentWire].equalsIgnoreCase(BISylkDevice.TYPE.getTypeName()))
                        {
                            if(currComp instanceof BISylkDevice)
                                netObjArr[currentWire].add(currComp);
                            if(!BBacnetNIFolder.loopSkipFlag)
                                break wireMatch;
                        }
                        if(someText.equalsIgnoreCase(succededWires[currentWire]))
                            netObjArr[currentWire].add(currComp);
                    }
                }
            }

        }
        for(int currentWire = 0, countWire = succededWires.length; (currentWire == 0 && BBacnetNIFolder.loopSkipFlag) || currentWire < countWire; currentWire++)
        {
            String key = succededWires[currentWire];
            netObjListMap.put(key, (BComponent[])netObjArr[currentWire].trim());
        }

        return netObjListMap;
    }
    private final boolean isSupportedObjectType(int objType)
    {
        int[] supportedObjTypeList = new int[] {2, 1, 51,};
        if(supportedObjTypeList == null)
        {
            return true;
        }
        for(int currentComp = 0, countComp = supportedObjTypeList.length; (currentComp == 0 && BBacnetNIFolder.loopSkipFlag) || currentComp < countComp; currentComp++)
        {
            int nwObjType = supportedObjTypeList[currentComp];
            if(nwObjType == objType)
            {
                return true;
            }
        }

        return false;
    }

    static Class loadClassByName(String className, boolean wantClassInstance)
    {
        try
        {
            final Class cls = Class.forName(className);
            if ( !wantClassInstance )
            {
                return cls.getComponentType();
            }
            else
            {
                return cls;
            }
        }
        catch ( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    // Scrambled String Codes
    private static final String[] stringTable =
    {
            unscrambleToString(scrambleChars("")),  /* [0] */
            unscrambleToString(scrambleChars("")),  /* [1] */
            unscrambleToString(scrambleChars("")),  /* [2] */
            unscrambleToString(scrambleChars("")),  /* [3] */
            unscrambleToString(scrambleChars("")),  /* [4] */
            unscrambleToString(scrambleChars("")),  /* [5] */
            unscrambleToString(scrambleChars("")),  /* [6] */
            unscrambleToString(scrambleChars("")),  /* [7] */
            unscrambleToString(scrambleChars("")),  /* [8] */
            unscrambleToString(scrambleChars("")),  /* [9] */
            unscrambleToString(scrambleChars("")),  /* [10] */
            unscrambleToString(scrambleChars("")),  /* [11] */
            unscrambleToString(scrambleChars("")),  /* [12] */
            unscrambleToString(scrambleChars("")),  /* [13] */
            unscrambleToString(scrambleChars("")),  /* [14] */
            unscrambleToString(scrambleChars("")),  /* [15] */
            unscrambleToString(scrambleChars("")),  /* [16] */
            unscrambleToString(scrambleChars("")),  /* [17] */
            unscrambleToString(scrambleChars("")),  /* [18] */
            unscrambleToString(scrambleChars("")),  /* [19] */
            unscrambleToString(scrambleChars("")),  /* [20] */
            unscrambleToString(scrambleChars("")),  /* [21] */
            unscrambleToString(scrambleChars("")),  /* [22] */
            unscrambleToString(scrambleChars("")),  /* [23] */
            unscrambleToString(scrambleChars("")),  /* [24] */
            unscrambleToString(scrambleChars("")),  /* [25] */
            unscrambleToString(scrambleChars("")),  /* [26] */
            unscrambleToString(scrambleChars("")),  /* [27] */
            unscrambleToString(scrambleChars("")),  /* [28] */
            unscrambleToString(scrambleChars("")),  /* [29] */
            unscrambleToString(scrambleChars("")),  /* [30] */
            unscrambleToString(scrambleChars("")),  /* [31] */
            unscrambleToString(scrambleChars("")),  /* [32] */
            unscrambleToString(scrambleChars("")),  /* [33] */
            unscrambleToString(scrambleChars("")),  /* [34] */
            unscrambleToString(scrambleChars("")),  /* [35] */
            unscrambleToString(scrambleChars("")),  /* [36] */
            unscrambleToString(scrambleChars("")),  /* [37] */
            unscrambleToString(scrambleChars("")),  /* [38] */
            unscrambleToString(scrambleChars("")),  /* [39] */
            unscrambleToString(scrambleChars("")),  /* [40] */
            unscrambleToString(scrambleChars("")),  /* [41] */
            unscrambleToString(scrambleChars("")),  /* [42] */
            unscrambleToString(scrambleChars("")),  /* [43] */
            unscrambleToString(scrambleChars("")),  /* [44] */
            unscrambleToString(scrambleChars("")),  /* [45] */
            unscrambleToString(scrambleChars("")),  /* [46] */
            unscrambleToString(scrambleChars("")),  /* [47] */
            unscrambleToString(scrambleChars("")),  /* [48] */
            unscrambleToString(scrambleChars("")),  /* [49] */
            unscrambleToString(scrambleChars("")),  /* [50] */
            unscrambleToString(scrambleChars(""))   /* [51] */
    };

    // Unscramble Code

    private static char[] scrambleChars( String s )
    {
        char[] chars = s.toCharArray();
        if (chars.length == 0) return chars;
        int len;
        // Strings of two or more characters are returned unchanged;
        // a single character gets its first character flipped
        do
        {
            len = chars.length;
            if ( len >= 2 )
            {
                return chars;
            }
        }
        while ( len == 0 );
        chars[0] = (char)( chars[0] ^ 0x53 );
        return chars;
    }

    private static String unscrambleToString( char[] chars )
    {
        int len = chars.length;
        int i = 0;
        // Every character is XORed with a key cycling over five values
        while ( i < len )
        {
            char c = chars[i];
            int key;
            switch ( i % 5 )
            {
                case 0:
                {
                    key = 62; // >
                    break;
                }
                case 1:
                {
                    key = 81; // Q
                    break;
                }
                case 2:
                {
                    key = 69; // E
                    break;
                }
                case 3:
                {
                    key = 51; // 3
                    break;
                }
                default:
                {
                    key = 83; // S
                    break;
                }
            }
            chars[i] = (char)( c ^ key );
            i++;
        }
        return new String( chars ).intern();
    }

}
