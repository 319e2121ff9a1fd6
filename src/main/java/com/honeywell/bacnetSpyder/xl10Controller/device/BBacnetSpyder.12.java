package com.honeywell.bacnetSpyder.xl10Controller.device;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.util.BacnetBindableUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.naming.BOrd;
import javax.baja.schedule.driver.BScheduleDeviceExt;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Knob;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac, ISpyderValidate, IBacnetBindable
{
  public static final Type TYPE;
  private static final Map sharedMap;
  public static final Lexicon lx;
  private static AsnInputStream asnInputStream;
  private static AsnOutputStream asnOutputStream;
  private static String cachedString;
  private Object heldObject;
  private BApplicationLogic applicationLogic;
  private boolean stateFlag;
  private BComponent backupComponent;
  private Map backupBindingMap;
  static Class scheduleObjectClass;
  static Class objRefClass;
  public static boolean alternateFlowEnabled;
  private static final String[] messageTable;
    
  public void removed(Property property, BValue oldValue, Context context) 
  {
    boolean alternateFlow = alternateFlowEnabled;
    super.removed(property, oldValue, context);
    try 
    {
      Object signObj = null;
      // Only removed link slots of the type named in the message table are handled; any other
      // removed property just goes through the superclass.
      if ((oldValue == null) || (!oldValue.getType().getTypeName().equalsIgnoreCase(messageTable[39])))
      {
        return;
      } 
      BBacnetLinkManagerUtil linkManager = LinkUtil.getLinkManager(this);
      if (linkManager != null) 
      {
        BBacnetLink cmp = (BBacnetLink)oldValue;
        // Passing false means deactivation, so processLink clears the flags the link had set on
        // both endpoint slots.
        processLink(cmp, false);
        String sourceSlotStr = cmp.getSourceSlotName();
        BComponent parent = LinkUtil.getLinkRelatedInformation(cmp, linkManager, this);
        if (cmp.getLinkStatus() == 1) 
        {
          if (cmp.getBindType() == 1) 
          {
            removeObsoleteLink(cmp, this);
            // Status values 3 and 4 are left as they are; any other status is lowered to 2 when an
            // active link of bind type 1 goes away.
            if ((getDeviceStatus() != 4) && (getDeviceStatus() != 3)) 
            {
              setDeviceStatus(2);
            }
            if (alternateFlow)
            {
              cmp.getBindType();
            }
          } 
          else
          {
            cmp.getBindType();
          }
          if (alternateFlow) 
          {
            checkAndSetDeviceStatus();
          }
        } 
        else 
        {
          checkAndSetDeviceStatus();
        }
        if (parent != null) 
        {
          BBacnetDevice srcDevice = (BBacnetDevice)((BOrd)parent.get(IBacnetBindable.SOURCE_DEVICE)).resolve(getComponentSpace()).get();
          // A slot on the source device left without a binding is removed after the link goes, and
          // only when related information for the link was found.
          removeUnboundSlot(srcDevice, sourceSlotStr, false);
        }
      }
    }
    catch (Exception e) {}
  }
    
  /**
   * Makes sure the link is active before its endpoints are read; an activation failure is ignored
   * so that slot flags are still updated.
   */
  private final void processLink(BBacnetLink cmp, boolean activateLink)
  {
    if (cmp == null) {
      return;
    }
    try
    {
      if (!cmp.isActive()) {
        cmp.activate();
      }
    } catch (RuntimeException e) {}
    updateTargetSlotFlags(cmp, activateLink);
    updateSourceSlotFlags(cmp, activateLink);
  }
    
  private final void updateTargetSlotFlags(BBacnetLink cmp, boolean activateLink)
  {
    try
    {
      BComponent comp = cmp.getTargetComponent();
      if (comp == null) {
        // With no resolved target, this device is treated as the target component.
        comp = this;
      }
      Slot slot = null;
      if (comp != null) {
        slot = comp.getSlot(cmp.getTargetSlotName());
      }
      comp.loadSlots();
      int staticLinkCount = 0;
      boolean doesKnobExist = false;
      if (!LinkUtil.isBindableDevice(comp))
      {
        staticLinkCount++;
        if (comp.getKnobs(slot).length > 0) {
          doesKnobExist = true;
        }
      }
      if (slot != null)
      {
        // Only a non-bindable target counts toward static links, so the flags are reset only when
        // no other link or knob still uses the slot.
        if ((!activateLink) && (staticLinkCount >= comp.getLinks(slot).length) && (!doesKnobExist))
        {
          // Reference objects of type 2 keep their flags when unbound; other references get 1026
          // instead of 1024.
          if (((comp instanceof BBacnetObjReference)) && (((BBacnetObjReference)comp).getObjType() != 2)) {
            comp.setFlags(comp.getSlot(cmp.getTargetSlotName()), 1026);
          }
          if (!alternateFlowEnabled) {
            return;
          }
        }
        comp.setFlags(comp.getSlot(cmp.getTargetSlotName()), 1024);
      }
    }
    catch (RuntimeException e)
    {
      BUtilityClass.LOG.trace(messageTable[49]);
    }
  }
    
  private final void updateSourceSlotFlags(BBacnetLink cmp, boolean activateLink)
  {
    boolean alternateFlow = alternateFlowEnabled;
    try
    {
      if (cmp.getSourceOrd() != BOrd.NULL) 
      {
        BComponent srcComp = (BComponent)cmp.getSourceOrd().resolve(getComponentSpace()).get();
        Slot slot = null;
        if (srcComp != null) {
          slot = srcComp.getSlot(cmp.getSourceSlotName());
        }
        srcComp.loadSlots();
        int sourceFlag = 0;
        boolean doesLinkExist = false;
        boolean isTransient = false;
        // True for components that are not bindable devices; their existing slot flags are kept
        // and only bit 0x2 is toggled.
        boolean isDeviceisBacnet = LinkUtil.isBindableDevice(srcComp) ^ true;
        if (isDeviceisBacnet)
        {
          sourceFlag = srcComp.getFlags(srcComp.getSlot(cmp.getSourceSlotName()));
          if (srcComp.getLinks(slot).length > 0) {
            doesLinkExist = true;
          }
        }
        if (slot != null) {
          if ((srcComp.getKnobs(slot).length == 0) && (!activateLink) && (!doesLinkExist))
          {
            if (isDeviceisBacnet)
            {
              srcComp.setFlags(srcComp.getSlot(cmp.getSourceSlotName()), sourceFlag | 0x2);
              if (alternateFlow) {
                srcComp.setFlags(srcComp.getSlot(cmp.getSourceSlotName()), 2);
              }
            }
            else
            {
              srcComp.setFlags(srcComp.getSlot(cmp.getSourceSlotName()), 2);
            }
            if (!alternateFlow) {
              return;
            }
          }
          if (isDeviceisBacnet)
          {
            if (Flags.isTransient(srcComp, srcComp.getSlot(cmp.getSourceSlotName()))) {
              isTransient = true;
            }
            if (isTransient) {
              // A transient slot has bit 0x2 flipped on relink, reverting the bit set when it was
              // unbound.
              sourceFlag ^= 0x2;
            }
            srcComp.setFlags(srcComp.getSlot(cmp.getSourceSlotName()), sourceFlag);
            if (!alternateFlow) {
              return;
            }
          }
          srcComp.setFlags(srcComp.getSlot(cmp.getSourceSlotName()), 0);
        }
      }
    }
    catch (RuntimeException e)
    {
      BUtilityClass.LOG.trace(messageTable[169]);
    }
  }
    
  public boolean validateScheduleObject() {
    BUtilityClass.customLease(getSchedules());
    BScheduleDeviceExt scheduleDevice = getSchedules();
    if (scheduleObjectClass == null) {
      scheduleObjectClass = loadClass(messageTable[5], false);
    }
    // The schedules extension is leased first so that its children are loaded before they are
    // counted.
    if (scheduleDevice.getChildren(scheduleObjectClass).length > 0) {
      return true;
    }
    return false;
  }
    
  public void backupBindings()
  {
    boolean alternateFlow = alternateFlowEnabled;
    try
    {
      // Only one backup can be held at a time; a second call returns while the first is still
      // pending, so restoreBindings must run to clear both fields before another backup happens.
      if ((backupComponent != null) && (backupBindingMap != null)) {
        return;
      }
      BUtilityClass.customLease(this, 1);
      if (objRefClass == null) {
        objRefClass = loadClass(messageTable[74], false);
      }
      BBacnetObjReference[] objRefs = (BBacnetObjReference[])getChildren(objRefClass);
      backupComponent = new BComponent();
      backupBindingMap = new HashMap();
      String deviceName = getName();
      // With the alternate flow each loop runs its first pass before the bounds check.
      boolean skipRefCheck = alternateFlow;
      // When alternateFlowEnabled is set, the first pass skips the bounds check, so an empty
      // objRefs array throws ArrayIndexOutOfBoundsException; the outer catch only logs it and the
      // backup is left partly built.
      for (int k = 0; skipRefCheck || (k < objRefs.length); k++)
      {
        skipRefCheck = false;
        if (objRefs[k] != null)
        {
          String componentName = objRefs[k].getName();
          Slot slot = getSlot(componentName);
          if (objRefs[k].getObjType() == 0)
          {
            BLink[] linkComp = getLinks(slot);
            BComponent backCompInLink = new BComponent();
            Map objRefMapInLink = new HashMap();
            boolean skipLinkCheck = alternateFlow;
            for (int j = 0; skipLinkCheck || (j < linkComp.length); j++)
            {
              skipLinkCheck = false;
              BComponent targetComp = linkComp[j].getTargetComponent();
              BOrd sourceComponent = linkComp[j].getSourceOrd();
              String targetSlot = linkComp[j].getSourceSlotName();
              int bindType = ((BBacnetLink)linkComp[j]).getBindType();
              Vector linkVector = (Vector)objRefMapInLink.get(sourceComponent.toString());
              if (linkVector == null) {
                linkVector = new Vector();
              }
              // The source slot name is stored under the name targetSlot, and restoreBindings
              // reads it back as the slot looked up on the source component.
              linkVector.add(new DeviceEntry(this, targetSlot, bindType));
              objRefMapInLink.put(sourceComponent.toString(), linkVector);
              // Each link is deleted right after it is recorded. The only way back is
              // backupBindingMap, keyed "deviceName:componentName", then by source ord string,
              // holding DeviceEntry items that carry the slot name and bind type.
              targetComp.remove(linkComp[j].getName());
            }
            backupComponent.add(componentName, backCompInLink);
            // The key joins the device name and the reference name, e.g. "Dev1:AV_3", so
            // restoreBindings must build the same key from the same names.
            backupBindingMap.put(deviceName + ':' + componentName, objRefMapInLink);
            // Without the alternate flow, an object reference of type 0 never reaches the knob
            // branch below; with it, control falls through to the type check.
            if (!alternateFlow) {
              continue;
            }
          }
              
          if (1 == objRefs[k].getObjType())
          {
            Knob[] knobComp = getKnobs(slot);
            BComponent backCompInKnob = new BComponent();
            Map objRefMapInKnob = new HashMap();
            boolean skipKnobCheck = alternateFlow;
            for (int j = 0; skipKnobCheck || (j < knobComp.length); j++)
            {
              skipKnobCheck = false;
              // Each knob marks an outgoing link owned by another component, so it is removed from
              // that component through the matching link manager link.
              BLink link = LinkUtil.getLinkForKnob(knobComp[j], LinkUtil.getLinkManager(this));
              BComponent targetComp = (BComponent)knobComp[j].getTargetOrd().resolve(getComponentSpace()).get();
              BOrd sourceComponent = knobComp[j].getTargetOrd();
              String targetSlot = knobComp[j].getTargetSlotName();
              int bindType = ((BBacnetLink)link).getBindType();
              Vector linkVector = (Vector)objRefMapInKnob.get(sourceComponent.toString());
              if (linkVector == null) {
                linkVector = new Vector();
              }
              linkVector.add(new DeviceEntry(this, targetSlot, bindType));
              objRefMapInKnob.put(sourceComponent.toString(), linkVector);
              targetComp.remove(link.getName());
            }
            backupComponent.add(componentName, backCompInKnob);
            backupBindingMap.put(deviceName + ':' + componentName, objRefMapInKnob);
          }
        }
      }
    }
    catch (Exception e)
    {
      BUtilityClass.LOG.trace(messageTable[208]);
    }
  }
    
  public void restoreBindings()
  {
    boolean alternateFlow = alternateFlowEnabled;
    try
    {
      if (objRefClass == null) {
        objRefClass = loadClass(messageTable[74], false);
      }
      BBacnetObjReference[] objRefs = (BBacnetObjReference[])getChildren(objRefClass);
      String deviceName = getName();
      boolean skipRefCheck = alternateFlow;
      for (int i = 0; skipRefCheck || (i < objRefs.length); i++)
      {
        skipRefCheck = false;
        if (objRefs[i] != null)
        {
          String componentName = objRefs[i].getName();
          if (objRefs[i].getObjType() == 0)
          {
            Map objRefMapInLink = (Map)backupBindingMap.get(deviceName + ':' + componentName);
            if ((objRefMapInLink != null) && (objRefMapInLink.size() > 0))
            {
              Iterator keys = objRefMapInLink.keySet().iterator();
              // The key and value iterators of one map are stepped together; this works because
              // keySet and values on the same unmodified HashMap iterate in the same order.
              Iterator it = objRefMapInLink.values().iterator();
              boolean skipKeyCheck = alternateFlow;
              while (skipKeyCheck || keys.hasNext())
              {
                skipKeyCheck = false;
                String linkKey = (String)keys.next();
                Vector componentVector = (Vector)it.next();
                BComponent sourceComp = (BComponent)BOrd.make(linkKey).resolve(getComponentSpace()).get();
                // The source component is leased before its slots are read so that they are loaded
                // when checkLink runs.
                BUtilityClass.customLease(sourceComp, 0, 500L);
                boolean skipEntryCheck = alternateFlow;
                for (int j = 0; skipEntryCheck || (j < componentVector.size()); j++)
                {
                  skipEntryCheck = false;
                  DeviceEntry entry = (DeviceEntry)componentVector.get(j);
                  String targetSlotName = entry.slotName;
                  int bindType = entry.bindType;
                  Slot baseComponentSlot = sourceComp.getSlot(targetSlotName);
                  Slot backupSlot = getSlot(componentName);
                  // Links that are incoming to this device are recreated from the source component
                  // into the backup slot, and only when checkLink accepts them; any others are
                  // dropped quietly.
                  if (checkLink(sourceComp, baseComponentSlot, backupSlot, null).isValid()) {
                    addLinkAndActivate(this, (BBacnetLink)makeLink(sourceComp, baseComponentSlot, backupSlot, null), bindType);
                  }
                }
              }
            }
            if (!alternateFlow) {
              continue;
            }
          }
          
          if (1 == objRefs[i].getObjType())
          {
            Map objRefMapInKnob = (Map)backupBindingMap.get(deviceName + ':' + componentName);
            if ((objRefMapInKnob != null) && (objRefMapInKnob.size() > 0))
            {
              Iterator keys = objRefMapInKnob.keySet().iterator();
              Iterator it = objRefMapInKnob.values().iterator();
              boolean skipKeyCheck = alternateFlow;
              while (skipKeyCheck || keys.hasNext())
              {
                skipKeyCheck = false;
                String linkKey = (String)keys.next();
                Vector componentVector = (Vector)it.next();
                BComponent sourceComp = (BComponent)BOrd.make(linkKey).resolve(getComponentSpace()).get();
                BUtilityClass.customLease(sourceComp, 0, 500L);
                boolean skipEntryCheck = alternateFlow;
                for (int j = 0; skipEntryCheck || (j < componentVector.size()); j++)
                {
                  skipEntryCheck = false;
                  DeviceEntry entry = (DeviceEntry)componentVector.get(j);
                  String targetSlotName = entry.slotName;
                  int bindType = entry.bindType;
                  Slot baseComponentSlot = sourceComp.getSlot(targetSlotName);
                  Slot backupSlot = getSlot(componentName);
                  // For knob-type references the direction is reversed: the link is made on the
                  // source component, with this device as its source.
                  if (sourceComp.checkLink(this, backupSlot, baseComponentSlot, null).isValid()) {
                    addLinkAndActivate(sourceComp, (BBacnetLink)sourceComp.makeLink(this, backupSlot, baseComponentSlot, null), bindType);
                  }
                }
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      BUtilityClass.LOG.trace(messageTable[75]);
    }
    finally {
      if (backupComponent != null)
      {
        backupComponent.removeAll();
        backupComponent = null;
      }
      if (backupBindingMap != null)
      {
        backupBindingMap.clear();
        backupBindingMap = null;
      }
    }
  }
    
  public void doGenerateNetworkObjects()
  {
    boolean alternateFlow = alternateFlowEnabled;
    BComponent[] objectList = null;
    BApplicationLogic applicationLogic = (BApplicationLogic)get(messageTable[1]);
    try {
      if (objRefClass == null) {
        objRefClass = loadClass(messageTable[74], false);
      }
      BBacnetObjReference[] objectReferencesList = (BBacnetObjReference[])getChildren(objRefClass);
      if (applicationLogic != null) {
        applicationLogic.componentInUse();
      }
      int errorCount = 0;
      errorCount = BacnetBindableUtil.validateObjectInstanceNumbers(this);
      // validateObjectInstanceNumbers returns an error code; 2 and 1 are passed through as
      // Exception messages so the catch below can map each one to its own localized error.
      if (errorCount == 2) {
        throw new Exception(Integer.toString(errorCount));
      }
      if (errorCount == 1) {
        throw new Exception(Integer.toString(errorCount));
      }
      if (applicationLogic != null) {
        objectList = applicationLogic.getListOfNetworkObjects(null, 1);
      }
      BSpyderOnlineUtil util = new BSpyderOnlineUtil(this);
      Map map = null;
      map = util.formObjRefToSvIndexMap();
      if (objectList != null) {
        // Every network object either gets new object references or has its existing ones brought
        // up to date in number and details.
        for (int i = 0; (i < objectList.length); i++) {
          IBACnetNwObject nwObject = (IBACnetNwObject)objectList[i];
          BBacnetObjReference[] references = BacnetBindableUtil.isNwObjectFoundAsObjectRef(nwObject, this);
          if (references == null)
          {
            util.populateObjectReferences(nwObject, this, this, map);
          }
          else
          {
            boolean isPointInvalid = nwObject.getField(messageTable[0]).isPointInvalid();
            if (isPointInvalid) {
              BacnetBindableUtil.deleteObjectReferences(nwObject, this);
              if (!alternateFlow) {
                continue;
              }
            }
            // Analog and binary outputs are expected to have exactly 17 references; any other
            // count causes them to be repopulated instead of edited.
            if ((((objectList[i] instanceof BNetworkAnalogOutput)) || ((objectList[i] instanceof BNetworkBinaryOutput))) && (references.length != 17))
            {
              util.populateObjectReferences(nwObject, this, this, map);
              if (!alternateFlow) {
                continue;
              }
            }
            boolean skipRefCheck = alternateFlow;
            for (int k = 0; skipRefCheck || (k < references.length); k++)
            {
              skipRefCheck = false;
              int instanceNumber = 0;
              // The instance number comes from the object type ordinal and the object id; a
              // reference holding a different id is renumbered on the device before its details
              // are edited.
              instanceNumber = BBacnetObjectIdentifier.make(nwObject.getObjectType().getOrdinal(), nwObject.getObjectId()).getId();
              if (references[k].getObjectID() != instanceNumber) {
                BBACnetObjectManager manager = (BBACnetObjectManager)BUtilityClass.getModelFactoryReference(applicationLogic.getControllerModel()).getNIManager();
                BBacnetSpyder device = this;
                manager.editObjectIDOfObjReferenceOnDevice(nwObject, instanceNumber, device);
              }
              util.handleEditNwObjDetails(objectList[i], references[k], map);
            }
          }
        }
      }
      if (objectReferencesList != null)
      {
        boolean skipRefCheck = alternateFlow;
        // Object references with no matching network object in the application logic are removed
        // as stale.
        for (int k = 0; skipRefCheck || (k < objectReferencesList.length); k++)
        {
          skipRefCheck = false;
          if (null == BacnetBindableUtil.isObjectRefMappedToNetworkObject(objectReferencesList[k].getObjName(), applicationLogic)) {
            removeStaleObjRef(objectReferencesList[k]);
          }
        }
      }
      BUtilityClass.resetGenerateNetworkObjFlag(this);
    } catch (Exception e) {
      if (e.getMessage().equalsIgnoreCase(Integer.toString(2)))
      {
        throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), lx.getText(messageTable[152]));
      }
      if (e.getMessage().equalsIgnoreCase(Integer.toString(1)))
      {
        throw new LocalizableRuntimeException(TYPE.getModule().getModuleName(), lx.getText(messageTable[151]));
      }
    }
    finally
    {
      // Pairs with componentInUse above, so the logic is released even when validation fails.
      if (applicationLogic != null) {
        applicationLogic.componentNotInUse();
      }
    }
  }
    
  public void doFetchObjectNames()
  {
    boolean alternateFlow = alternateFlowEnabled;
    try
    {
      if (objRefClass == null) {
        objRefClass = loadClass(messageTable[74], false);
      }
      BBacnetObjReference[] objectReferenceList = (BBacnetObjReference[])getChildren(objRefClass);
      // This uses the applicationLogic field, not a local lookup; if the field is null, the
      // NullPointerException is caught below and nothing is done.
      BBACnetObjectManager manager = (BBACnetObjectManager)BUtilityClass.getModelFactoryReference(applicationLogic.getControllerModel()).getNIManager();
      boolean isDetailsEdited = false;
      if (objectReferenceList != null)
      {
        boolean skipRefCheck = alternateFlow;
        for (int i = 0; skipRefCheck || (i < objectReferenceList.length); i++)
        {
          skipRefCheck = false;
          IBACnetNwObject object = BacnetBindableUtil.getNwObjectForObjectReference(objectReferenceList[i].getObjectID(), applicationLogic);
          if ((object != null) && 
            (!object.getObjectName().equalsIgnoreCase(LinkUtil.getNwObjectNameFromObjectRef(objectReferenceList[i].getName()))))
          {
            BBacnetSpyder device = this;
            manager.editObjectNameOfObjReferenceOnDevice(objectReferenceList[i].getName(), object, device);
            isDetailsEdited = true;
          }
        }
        // The UI is refreshed only once, after all renames, and only if at least one name changed.
        if (isDetailsEdited)
        {
          BBacnetLinkManagerUtil linkManagerUtil = LinkUtil.getLinkManager(this);
          BBacnetNetwork network = (BBacnetNetwork)linkManagerUtil.getParent();
          linkManagerUtil.updateUIWithObsoleteLinkAlso(network);
        }
      }
    }
    catch (RuntimeException localRuntimeException) {}
  }
    
  public boolean checkForFlagsAndBackupBindings() {
    return false;
  }
}
