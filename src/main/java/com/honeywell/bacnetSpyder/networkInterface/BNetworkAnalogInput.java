/*
 * Models a BACnet analog input point that reports analogInput as its object type and keeps a float
 * senDelta setting, defaulting to 0. On start it runs the parent start-up, then the BACnet object
 * restorer, and finally adds a named icon slot unless the parent macro asks to skip start-up work.
 * Names for slots, the icon and the log line are read from a static table that xorChars and
 * xorToString fill during class initialization.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.restorer.BBACnetObjectRestorer;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkAnalogInput extends BNetworkPhysicalInput
  implements ICovIncrement
{private static final String[] encodedStrings = {xorToString(xorChars("")), 
                                                xorToString(xorChars("")), 
                                                xorToString(xorChars("")), 
                                                xorToString(xorChars(""))};
  public static final Property senDelta = newProperty(0, 0f, null);
  public static final Property objectType = newProperty(0, BBacnetObjectType.analogInput, null);
  public float getSenDelta() { return getFloat(senDelta); } 
  public void setSenDelta(float v) { setFloat(senDelta, v, null); }


  public BBacnetObjectType getObjectType() { return (BBacnetObjectType)get(objectType); } 
  public void setObjectType(BBacnetObjectType v) { set(objectType, v, null); }

  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BNetworkAnalogInput.class);
  static Class typeClass;

  public void started() throws Exception
  {
    super.started();
    try {
      new BBACnetObjectRestorer().restore(this);
    } catch (Exception e) {
      // Restore errors are logged at trace level and swallowed, so the icon step below still runs.
      BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[1]).append(getName()).append('\'').toString(), e);
    }

    BComplex parent = getParent();

    // When the parent is a BIMacro with skipStarted set, the method returns before the icon slot
    // is touched; otherwise the icon is added only if no slot of that name exists yet.
    if ((parent != null) && ((parent instanceof BIMacro)) && (((BIMacro)parent).getSkipStarted()))
      return; if (get(encodedStrings[2]) == null)
      add(encodedStrings[2], BIcon.make(encodedStrings[0])); }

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

  public BNetworkAnalogInput()
  {
  }
  
  /**
   * Unlike the no-argument constructor, this one may add a named plain child with flags 4, and
   * only when that slot is absent.
   */
  public BNetworkAnalogInput(boolean fork)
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
      // Arrays of two or more characters are returned unchanged here, so only a single character
      // gets the xor below.
      if (length >= 2) return chars;
    } while (length == 0);
    chars[0] = ((char)(chars[0] ^ 0x2));
    return chars; }
  
  // Second decoding step: every character is xored with a key cycling over five values.
  private static String xorToString(char[] chars) {
    int length = chars.length;
    int i = 0;
    while (i < length)
    {
      // The key depends on position modulo 5; index 9 gives 9 % 5 = 4, which falls to the default
      // key 2.
      int key; switch (i % 5) {
      case 0: key = 87; break;
      case 1: key = 82; break;
      case 2: key = 44; break;
      case 3: key = 125; break;
      default: key = 2;
      }
      chars[i] = ((char)(chars[i] ^ key));
      i++;
    }
    return new String(chars).intern();
  }
}
