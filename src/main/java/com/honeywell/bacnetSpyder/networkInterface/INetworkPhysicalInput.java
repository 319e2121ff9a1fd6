package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Exposed property interface for Physical Input Objects with GPURefresh and Throttling Interval properties
 * 
 */
public interface INetworkPhysicalInput extends IGpuRefresh, INetworkThrottlingInterval
{
   
}
