package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Exposed property interface for Output Objects (without a PriorityArray and RelinquishValue properties)
 * which decides whether, throttling or GPURefresh has to be done.
 * 
 */
public interface INetworkOutput extends INetworkThrottlingInterval, IGpuRefresh
{
   
}
