/*
 * Models a BACnet analog output point that keeps its own refresh, fail-detect, throttling,
 * senDelta and relinquish settings as component properties. setObjectSpecificProperties copies
 * these from a BNetworkPhysicalOutputBean and, when the bean reports a changed relinquish default,
 * marks the owning application and pushes the new value to the device's data manager. started()
 * runs the parent start-up, then the BACnet object restorer, and then adds an icon slot unless the
 * parent macro skips start-up work. Slot names and log text come from a static table filled during
 * class initialization.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.restorer.BBACnetObjectRestorer;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkAnalogOutput extends BNetworkObject
  implements INetworkPhysicalOutput, ICovIncrement { private static final String[] encodedStrings = {xorToString(xorChars("")), 
                                                          xorToString(xorChars("")), 
                                                          xorToString(xorChars("")), 
                                                          xorToString(xorChars("")), 
                                                          xorToString(xorChars("")), 
                                                          xorToString(xorChars(""))};
  /**
   * Defaults are refresh on with time 60, fail detect off with time 60, throttling 1, senDelta and
   * relinquish value 0, command priority 12 and the relinquish-changed flag true; no units are
   * defined here.
   */
  public static final Property bGPURefresh = newProperty(0, true, null);
  public static final Property gpuRefreshTime = newProperty(0, 60, null);
  public static final Property bFailDetect = newProperty(0, false, null);
  public static final Property failDetectTime = newProperty(0, 60, null);
  public static final Property networkThrottlingInterval = newProperty(0, 1, null);
  public static final Property senDelta = newProperty(0, 0f, null);
  public static final Property relinquishValue = newProperty(0, 0f, null);
  public static final Property logicCommandPriority = newProperty(0, 12, null);
  public static final Property relinquishValueChangedFlag = newProperty(0, true, null);
  public static final Property objectType = newProperty(0, BBacnetObjectType.analogOutput, null);
  public boolean getBGPURefresh() { return getBoolean(bGPURefresh); } 
  public void setBGPURefresh(boolean v) { setBoolean(bGPURefresh, v, null); }


  public int getGpuRefreshTime() { return getInt(gpuRefreshTime); } 
  public void setGpuRefreshTime(int v) { setInt(gpuRefreshTime, v, null); }


  public boolean getBFailDetect() { return getBoolean(bFailDetect); } 
  public void setBFailDetect(boolean v) { setBoolean(bFailDetect, v, null); }


  public int getFailDetectTime() { return getInt(failDetectTime); } 
  public void setFailDetectTime(int v) { setInt(failDetectTime, v, null); }


  public int getNetworkThrottlingInterval() { return getInt(networkThrottlingInterval); } 
  public void setNetworkThrottlingInterval(int v) { setInt(networkThrottlingInterval, v, null); }


  public float getSenDelta() { return getFloat(senDelta); } 
  public void setSenDelta(float v) { setFloat(senDelta, v, null); }


  public float getRelinquishValue() { return getFloat(relinquishValue); } 
  public void setRelinquishValue(float v) { setFloat(relinquishValue, v, null); }


  public int getLogicCommandPriority() { return getInt(logicCommandPriority); } 
  public void setLogicCommandPriority(int v) { setInt(logicCommandPriority, v, null); }

  public boolean getRelinquishValueChangedFlag() { return getBoolean(relinquishValueChangedFlag); } 
  public void setRelinquishValueChangedFlag(boolean v) { setBoolean(relinquishValueChangedFlag, v, null); }



  public BBacnetObjectType getObjectType() { return (BBacnetObjectType)get(objectType); } 
  public void setObjectType(BBacnetObjectType v) { set(objectType, v, null); }

  public Type getType()
  {
    return TYPE;
  }
  
  public static final Type TYPE = Sys.loadType(BNetworkAnalogOutput.class);
  static Class typeClass;
  
  public void started() throws Exception {
    super.started();
    try {
      new BBACnetObjectRestorer().restore(this);
    } catch (Exception e) {
      // Restore errors are logged at trace level with the quoted name and swallowed, so start-up
      // continues to the icon step.
      BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[0]).append(getName()).append('\'').toString(), e);
    }
    
    BComplex parent = getParent();
    
    // A BIMacro parent with skipStarted set makes the method return before the icon step;
    // otherwise the icon slot is added only if no slot of that name exists.
    if ((parent != null) && ((parent instanceof BIMacro)) && (((BIMacro)parent).getSkipStarted()))
      return; if (get(encodedStrings[2]) == null) {
      add(encodedStrings[2], BIcon.make(encodedStrings[1]));
    }
  }
  
  public Property[] getFields()
  {
    // The field list comes from the superclass lookup, keyed by one name from the static table.
    return super.getFields(encodedStrings[4]);
  }
  
  protected String getValue(BIOPointInterface point)
  {
    // The point must be a BNetworkPhysicalOutputBean or the cast throws ClassCastException; a
    // senDelta of 0.5f yields "0.5".
    return String.valueOf(((BNetworkPhysicalOutputBean)point).getSenDelta());
  }
  

  public void setObjectSpecificProperties(BIOPointInterface point)
  {
    // Superclass properties are applied first; the copies below are specific to analog outputs.
    super.setObjectSpecificProperties(point);
    
    BNetworkPhysicalOutputBean bean = (BNetworkPhysicalOutputBean)point;
    
    setBFailDetect(bean.getBFailDetect());
    setFailDetectTime(bean.getFailDetectTime());
    boolean gpuRefresh = bean.getBGPURefresh();
    setBGPURefresh(gpuRefresh);
    // The refresh time is copied only when refresh is on; with refresh off, the bean's time is
    // ignored and the current value, 60 by default, stays.
    if (gpuRefresh)
      setGpuRefreshTime(bean.getGpuRefreshTime());
    setSenDelta(bean.getSenDelta());
    // The relinquish value is stored before the push below, which reads it back through
    // getRelinquishValue, so this order matters.
    setRelinquishValue(bean.getRelinquishValue());
    setLogicCommandPriority(bean.getLogicCommandPriority());
    setRelinquishValueChangedFlag(bean.getRelinquishDefaultChanged());
    // The push happens only when the bean flags a changed default and this object is attached; the
    // grandparent is cast to BIApplication, so a different owner type throws ClassCastException.
    if ((bean.getRelinquishDefaultChanged()) && (getParent() != null)) {
      BIApplication application = 
        (BIApplication)getParent().getParent();
      // Passes IBacnetConstants.NI_FOLDER_STR to record the modified relinquish default for the
      // application.
      BUtilityClass.setRelinquishDefaultValueModified(application, IBacnetConstants.NI_FOLDER_STR);
      BBacnetSpyder device = (BBacnetSpyder)BUtilityClass.getSpyderDevice(application);
      
      // Without a device, or without the integer slot read next, the data manager is not updated,
      // though the application was already marked above.
      if (device != null) {
        BInteger deviceInstnace = 
          (BInteger)get(encodedStrings[5]);
        // Sends the device instance, object id, object type ordinal and relinquish value to the
        // device's data manager, cast to BacnetSpyderDataManager.
        if (deviceInstnace != null)
          ((BacnetSpyderDataManager)device.getSpyderDataManager())
            .updateRelinquishDefaultValue(
            deviceInstnace.getInt(), 
            getObjectId(), 
            getObjectType().getOrdinal(), 
            getRelinquishValue());
      }
    }
  }
  
  // Loads a class by name; when isClassType is false, its component type is returned instead.
  static Class loadClassByName(String name, boolean isClassType) {
    try {
      Class c = Class.forName(name);
      if (!isClassType)
        c = c.getComponentType();
      return c;
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public BNetworkAnalogOutput() {}
  
  /**
   * This may add a named plain child with flags 4, and only when that slot is absent.
   */
  public BNetworkAnalogOutput(boolean fork)
  {
    if (fork)
    {
      if (get(encodedStrings[3]) == null)
      {
        BComponent child = new BComponent();
        add(encodedStrings[3], child, 4);
      }
    }
  }
  
  // First decoding step: a one-character string has its character xored with a fixed key.
  private static char[] xorChars(String str) {
    char[] chars = str.toCharArray();
    if (chars.length == 0) return chars;
    int length;
    do {
      length = chars.length;
      // Two or more characters return unchanged; only a one-character array reaches the xor.
      if (length >= 2) return chars;
    } while (length == 0);
    chars[0] = ((char)(chars[0] ^ 0x13));
    return chars; }
  
  // Second decoding step: every character is xored with a key cycling over five values.
  private static String xorToString(char[] chars) {
    int length = chars.length;
    int i = 0;
    while (i < length)
    {
      // Index 6 gives 6 % 5 = 1, so the key is 120.
      int key; switch (i % 5) {
      case 0: key = 88; break;
      case 1: key = 120; break;
      case 2: key = 102; break;
      case 3: key = 56; break;
      default: key = 19;
      }
      chars[i] = ((char)(chars[i] ^ key));
      i++;
    }
    return new String(chars).intern();
  }
}
