/*
 * Adds to the BACnet network object contract a link to a corresponding AI network object, kept as
 * an ID and a name, and lookups of that object's modulating input, address, PVID and unit.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;

/** 
 * Interface for network invariant properties of UICalOffset object.
 *
 */
public interface IUICalOffset extends IBACnetNwObject
{   
   /**
    * Seven consecutive ids, 37376 to 37382; BUICalOffsetObject.getPVID returns one of them by
    * input type, or 0 when none matches.
    */
   public static final int UICALOFFSET0 = 37376;
   public static final int UICALOFFSET1 = 37377;
   public static final int UICALOFFSET2 = 37378;
   public static final int UICALOFFSET3 = 37379;
   public static final int UICALOFFSET4 = 37380;
   public static final int UICALOFFSET5 = 37381;
   public static final int UICALOFFSET6 = 37382;

   public int getCorrespondingAINwObjectID();
   public String getCorrespondingAINwObjectName();   
   public void setCorrespondingAINwObjectID(int v);
   public void setCorrespondingAINwObjectName(String v);

   /**
    * BUICalOffsetObject resolves this input through the AI network object found by name.
    */
   public BIOPointInterface getCorrespondingModulatingInput();   
   public INetworkObject getCorrespondingAINetworkObject();
   public int getAddressAssignedInMI();
   public int getPVID();
   public String getUnitOfCorrespondingMI();

}
