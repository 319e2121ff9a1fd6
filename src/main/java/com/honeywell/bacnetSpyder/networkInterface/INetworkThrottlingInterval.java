package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Exposed Property Interface for NetworkThrottlingInterval Property which is used to provide throttling.
 * 
 */
public interface INetworkThrottlingInterval
{
   public int getNetworkThrottlingInterval();
   public void setNetworkThrottlingInterval(int v);
}
