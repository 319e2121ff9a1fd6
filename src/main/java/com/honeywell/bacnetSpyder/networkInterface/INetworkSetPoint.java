package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Exposed property interface for Setpoint Objects with Throttling Interval Property
 * 
 */
public interface INetworkSetPoint extends INetworkThrottlingInterval
{
   
}
