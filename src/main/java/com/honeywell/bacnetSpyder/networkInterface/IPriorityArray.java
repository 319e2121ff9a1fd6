/*
 * Adds relinquish value, logic command priority and a relinquish-value-changed flag to the BACnet
 * network object contract.
 */
package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Interface for PriorityArray properties of BACnetNetworkObjects.
 * 
 */
public interface IPriorityArray extends IBACnetNwObject
{
   public float getRelinquishValue();
   public void setRelinquishValue(float v);

   public int getLogicCommandPriority();   
   public void setLogicCommandPriority(int v);

   public boolean getRelinquishValueChangedFlag();
   public void setRelinquishValueChangedFlag(boolean v);
}
