package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.util.Array;

/**
 * Interface for network invariant properties of NetworkObjects.
 */
public interface IBACnetNwObject extends INetworkObject
{  

   public int getObjectId();
   public void setObjectId(int v);

   public BBacnetObjectType getObjectType();
   public void setObjectType(BBacnetObjectType v);

   public String getObjectName();
   public void setObjectName(String v);

   /** 
    * This method is responsible for the configuration of the network object properties based on the values
    * of the Logic Component.
    */
   public String mapObjectToPoint(BIMacro theMacro, BIOPointInterface[] oldBIOPIs, BIOPointInterface[] newBIOPIs, Array fixedUpOrds);


   /**
    * This method is responsible for setting a populated object with correct values from the BACnet Template
    */
   public void setObjectSpecificProperties(BIOPointInterface point);

   /**
    * Updates the properties of this object from the proposed point and the initial point bean.
    */
   public void updateProperties(BIOPointInterface proposedPoint, BIOPointInterface initialPBean);

   /**
    * This method is responsible for telling the exposeErrorPoints code whether a network object 
    * is allowed to be exposed.
    */
   public boolean canObjectBeExposed();

   /**
    * This method is responsible for determining whether a Network Object is allowed to be edited.
    */
   public boolean canObjectBeEdited();

   /**
    * This method is responsible for determining whether a Network Object is allowed to be Removed.
    */
   public boolean canObjectBeRemoved();

   /**
    * This method is responsible for setting nvConfig Variables in the given descriptor based on the flags
    * of the network object.
    */
   public void fillNvConfigStructureForCompilation(BBacnetNvConfigurationDescriptor nvConfigProp);
}
