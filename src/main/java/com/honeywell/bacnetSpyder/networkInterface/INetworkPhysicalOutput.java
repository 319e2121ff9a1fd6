package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Exposed property interface for Physical Output Objects with PriorityArray (and thereby also
 * RelinquishValue) property, which decides whether, GPURefresh, FailDetect or Throttling action
 * has to be done
 * 
 */
public interface INetworkPhysicalOutput extends IPriorityArray, IGpuRefresh, IFailDetect, INetworkThrottlingInterval
{
   
}
