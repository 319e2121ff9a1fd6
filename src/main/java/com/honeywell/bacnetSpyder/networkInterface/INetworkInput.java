package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Exposed property interface for Input Objects which decides whether, throttling or
 * FailDetect has to be done.
 * 
 */
public interface INetworkInput extends IFailDetect, INetworkThrottlingInterval
{
   
}
