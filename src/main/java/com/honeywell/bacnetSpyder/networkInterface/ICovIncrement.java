package com.honeywell.bacnetSpyder.networkInterface;

/**
* properties for Network Interface object that can have COV.
* 
*/
public interface ICovIncrement 
{ 
	public float getSenDelta();
	public void setSenDelta(float v);
}
