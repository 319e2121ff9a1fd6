package com.honeywell.bacnetSpyder.networkInterface.manager;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IPriorityArray;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.sylk.fw.SylkUtility;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import java.util.HashMap;
import java.util.Map;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.util.Version;

/**
 * Manager for BACnet network objects backing wiresheet IO points: assigns object ids and names,
 * checks IO-to-network-object mappings, keeps UI cal offset objects in step with their analog
 * inputs, and collects fixed, mandatory and custom objects.
 */
public class BBACnetObjectManager extends BObject implements BINIManager {
    public static final Type TYPE;
    SpyderUnits spyderUnits;
    /**
     * Lazily loaded classes, each filled on first use and reused after that.
     */
    static Class firstLookupClass;
    static Class errorCodeClass;
    static Class secondLookupClass;
    static Class thirdLookupClass;
    static Class uiCalOffsetObjectClass;
    public static int controlFlag;

    /**
     * Gives the backend BACnet object of a point an object id and a unique object name, both taken
     * from the root application. Constant points have no backend object, so they are skipped.
     */
    private final void assignObjectIdAndName(BIOPointInterface point, BIOPointInterface backendPoint) {

        if(point.getInternalTypeOfObject()==BXL10NextGenPointType.xl10_constant )
        {
            return;
        }
        BPointBean backEndPoint = (BPointBean) backendPoint;
        BComponent thisPoint = (BComponent) point;
        // Ids and names must be unique across the whole application, so the root macro is looked
        // up instead of the immediate parent, which may be a nested macro.
        BIApplication rootLogicApplication = (BIApplication) BUtilityClass.getRootMacroItem((BIMacro) thisPoint.getParent()); //returns the root macro, which contains the app logic

        BBacnetObjectType objectType = BBacnetObjectType.make(backEndPoint.getObjectType());

        Class errorClass = errorCodeClass;
        if (null == errorClass) {
            errorClass = (errorCodeClass = loadClass(strings[12], false));
        }
        Array errorCodes = new Array(errorClass);
        // When id generation fails, the error codes are added to errorCodes. The id is still
        // written to the backend point below; the failure is only traced.
        int objectId = BacnetSpyderUtil.generateObjectId(rootLogicApplication, objectType, null, errorCodes);
        String objectName;
        if (errorCodes.size()>0) {
            BUtilityClass.LOG.trace(new StringBuffer(strings[133])
                    .append(BUtilityClass.getErrorString(((BInteger)errorCodes.get(0)).getInt()))
                    .toString());
        }
        // The name is the object type's short tag followed by the wiresheet point name. The
        // generator is given this name as its base so that it can keep the result unique within
        // the application.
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

    /**
     * A point counts as mapped only if all three checks pass: it has at least one child of the
     * looked-up class, every child ord resolves, and an analog input has its UI cal offset object
     * in the NI folder. Any exception gives false.
     */
    public boolean areIOPointsMappedToNetworkObjects(BIOPointInterface point) {
        boolean isValid = true;
        try {
            if ((point instanceof BInputPoint) || (point instanceof BOutputPoint)) {
                // This covers only input and output points. Other point kinds skip this block, and
                // isValid stays true for them unless the analog input check below fails.
                BOrd childrenOrd[] = (BOrd[]) ((BComponent) point).getChildren(
                        Class.forName(strings[18]));

                int cnt = childrenOrd.length;
                // If there are no children the point is unmapped, but each child ord is still
                // resolved below.
                isValid = hasChildObjects(point, cnt);
                for (int i = 0; i < cnt; i++) {
                    try {
                        childrenOrd[i].resolve(((BComponent) point).getComponentSpace());
                    } catch (Exception e) {
                        isValid = false;
                    }
                }
            }
            // For an analog input whose backend is a BACnet object, the UI cal offset object must
            // live in the same folder as the backend object.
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

    /**
     * Moves the backend object out of its current parent into the application's NI folder. It
     * keeps the slot name and the flags, which are read before the remove because the property is
     * gone afterwards.
     */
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
            // The UI cal offset object of an analog input sits beside the backend object, so it
            // moves with it. Its name is taken while the backend object is still a BACnet network
            // object.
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

    /**
     * Fills networkObjects with the groups requested by the codes in networkObjectList: 0 for
     * fixed objects, 2 for mandatory objects, and 6, 1 or 5 for the NI folder objects of that
     * category. It returns true when the map holds anything.
     */
    public boolean getNetworkObjects(BIApplication application,
                                     int[] networkObjectList,
                                     Map networkObjects) {
        if (application == null || networkObjectList == null
                || networkObjectList.length == 0) {
            return false;
        }
        // A null map is replaced by a local one, so the caller never sees the results; only the
        // return value tells whether anything was found.
        if (networkObjects == null) {
            BUtilityClass.LOG.trace(strings[95]);
            networkObjects = new HashMap();
        }
        for (int i = 0, cnt = networkObjectList.length; i < cnt; i++) {
            // A code listed more than once is processed again and its entry is overwritten.
            // Unknown codes are ignored.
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
                    // An empty category adds no entry, so the caller cannot tell an empty category
                    // from one it did not request.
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

    /**
     * Clears the modified flag on network setpoints and the relinquish-value-changed flag on
     * priority-array objects, for example after their changes have been taken up.
     */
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
        return 50;
    }

       /**
        * Name-based check. A UI cal offset object in the NI folder, or a name that is reserved for
        * a temperature setpoint, is also reported as fixed or mandatory, so it is treated as
        * protected in the same way.
        */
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

    /**
     * Id-based version of the check above. The name is used only for the temperature setpoint
     * rule, so a null name is allowed when the id alone decides the result.
     */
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

    /**
     * A new generator is built on every call from the model's XML names and the resource manager.
     * Callers that need both checks build two of them.
     */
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

    /**
     * Renames a network object in its folder and updates the object name stored on it. For an
     * analog input, the linked UI cal offset object is renamed too and is pointed back at the new
     * name. The device flags are set so that network objects are generated again.
     */
    public void renameNetworkObject(BComponent networkObject, String oldName,
                                    String newName) {
        try {
            // A null oldName does not return here. In that case the lookup of the old property
            // below fails, and the exception is only printed.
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
                  // First the offset object is looked up by the name derived from the old AI name.
                  // If that fails, the folder is searched for an offset object whose stored AI
                  // name matches. If neither finds one, the device flags are not set.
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
     
    /**
     * Returns the slot name of the first offset object whose corresponding AI name equals oldName,
     * ignoring case, or null if there is none.
     */
    private final String findUICalOffsetObjectName(BINIFolder nifolder, String oldName) {
        String newOffsetName = null;
        BComponent obj = (BComponent) nifolder;
        BUtilityClass.customLease(obj, 0);
        Class class1 = uiCalOffsetObjectClass;
        if (null == class1) {
            class1 = (uiCalOffsetObjectClass = loadClass(strings[15], false));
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

    /**
     * Builds the UI cal offset object name for an AI network object. If the name has the sylk AI
     * prefix, its prefix is rewritten to the analog value form and its index suffix is replaced
     * through the sylk TI info lookup. Otherwise the name is a fixed prefix followed by objectId.
     */
    public String getUICalOffObjNameByNWObjectName(ISpyderDevice device, String nwObjName, int objectId) {
        String sylkObjectName = buildSylkComponentName(BBacnetObjectType.analogInput);
        /*Construct offset object name also */
        if(nwObjName.startsWith(new StringBuffer().append(sylkObjectName).append(strings[7]).toString())) {
            String indexFlag = nwObjName.substring(nwObjName.lastIndexOf("_") + 1);
            String lowerName = nwObjName.toLowerCase();
            // The numeric id sits between a fixed prefix and the first underscore. A name that
            // does not have this form throws NumberFormatException.
            int objectId1 = Integer.parseInt(lowerName.substring(
                strings[118].length(), lowerName.indexOf("_")));
            indexFlag = SylkUtility.getSylkTiInfoNameByIOComp(device, objectId1, null, null, indexFlag);

            String tiName = buildSylkComponentName(BBacnetObjectType.analogValue);
            StringBuffer buf = new StringBuffer(nwObjName);
            // This assumes the sylk AI component name is two characters long.
            buf.replace(0, 2, tiName);
            
            String tempName = buf.substring(strings[117].length());
            // This handles a one-digit or a two-digit id before the separator. A second leading
            // digit after the prefix moves the start of the suffix by one place.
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
    
    /**
     * Keeps the UI cal offset objects in step with the analog inputs. Offset objects with no
     * matching AI object are removed from the NI folder. Then every modulating input is given a
     * backend offset object if it does not have one yet.
     */
    public void checkAndResolveUiCalOffset(BIApplication application) {
        
        BIApplication logic =  (BIApplication)application;
        Array modIO=new Array(logic.getModulatingInputs(null));
        BINIFolder folder = logic.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        Array offsetList = new Array();
        Array aiList = new Array();
        
        BComponent[] comp = folder.getListOfCustomObjectsOnly(null);
        // Only custom objects are examined, so fixed and mandatory objects are never removed here.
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

}
