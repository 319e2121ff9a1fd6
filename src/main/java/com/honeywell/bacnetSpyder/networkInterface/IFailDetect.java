package com.honeywell.bacnetSpyder.networkInterface;

/**
 * Fail Detect Interface for  all the concrete classes
 * 
 */
public interface IFailDetect extends IBACnetNwObject
{
   public boolean getBFailDetect();
   public void    setBFailDetect(boolean v);
    
   public int getFailDetectTime();
    public void setFailDetectTime(int v);
}
