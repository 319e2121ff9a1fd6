package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.restorer.BBACnetObjectRestorer;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Network output point defined as binary value output point in BACnet.
 */
 public class BBinaryValueOutput
   extends BNetworkOutput
 {
  private static final String[] encodedStrings = {decode(prepareChars("")),
    decode(prepareChars(""))};

////////////////////////////////////////////////////////////////
// Property "objectType"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the <code>objectType</code> property.
   * @see #getObjectType
   * @see #setObjectType
   */
  public static final Property objectType = newProperty(0, BBacnetObjectType.binaryValue,null);

  /**
   * Get the <code>objectType</code> property.
   * @see #objectType
   */
  public BBacnetObjectType getObjectType() { return (BBacnetObjectType)get(objectType); }

  /**
   * Set the <code>objectType</code> property.
   * @see #objectType
   */
  public void setObjectType(BBacnetObjectType v) { set(objectType,v,null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BBinaryValueOutput.class);

  public BBinaryValueOutput()
  {
  }

  /**
   * Adds an empty child component when created as a new point.
   */
  public BBinaryValueOutput(boolean isNew)
  {
    if (isNew && get(encodedStrings[1]) == null)
    {
      add(encodedStrings[1], new BComponent(), 4);
    }
  }

  /**
   *  Restores the BACnet object of this point when started; failures are only logged.
   */
  @Override
  public void started() throws Exception
  {
    super.started();
    try
    {
      BBACnetObjectRestorer restore = new BBACnetObjectRestorer();
      restore.restore(this);
      Object localObject = null;
    }
    catch (Exception e)
    {
      BUtilityClass.LOG.trace(encodedStrings[0] + getName() + '\'', e);
    }
    BComplex parent = getParent();
    if (parent != null)
    {
      if ((parent instanceof BIMacro))
      {
        BIMacro container = (BIMacro) parent;
        if (container.getSkipStarted())
        {
          return;
        }
      }
    }
  }

  /**
   * Decoding of the scrambled string constants, first step.
   */
  private static char[] prepareChars(String text)
  {
    char[] chars = text.toCharArray();
    if (chars.length == 1)
    {
      chars[0] ^= 0x56;
    }
    return chars;
  }

  /**
   * Decoding of the scrambled string constants, second step.
   */
  private static String decode(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 90;
          break;
        case 1:
          key = 58;
          break;
        case 2:
          key = 30;
          break;
        case 3:
          key = 28;
          break;
        default:
          key = 86;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
