package com.honeywell.bacnetSpyder.networkInterface;

/** 
 * Marker interface for Time Objects on Spyder.
 * 
 */
public interface ITimeObject
{}
