/*
 * Pairs a BGPURefresh on/off flag with its refresh time as accessors.
 */
package com.honeywell.bacnetSpyder.networkInterface;

public interface IGpuRefresh 
{
   public boolean getBGPURefresh();
   public void    setBGPURefresh(boolean v);
    
   public int getGpuRefreshTime();
   public void setGpuRefreshTime(int v);
}
