package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSvConfigStore extends BVector {
  /*
   crc */
  public static final Property crc = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(
      BCustomeElementType.u16, null));

  ////////////////////////////////////////////////////////////////
  // Property "crc"
  ////////////////////////////////////////////////////////////////

  /**
   * Get the <code>crc</code> property.
   * crc
   *
   * @see BSvConfigStore#crc
   */
  public float getCrc() {
    return getFloat(crc);
  }

  /**
   * Set the <code>crc</code> property.
   * crc
   *
   * @see BSvConfigStore#crc
   */
  public void setCrc(float v) {
    setFloat(crc, v, null);
  }

  //endregion Property "crc"

  //region Property "length"

  /*
   length */
  public static final Property length = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(
      BCustomeElementType.u16, null));

  ////////////////////////////////////////////////////////////////
  // Property "length"
  ////////////////////////////////////////////////////////////////

  /**
   * Get the <code>length</code> property.
   * length
   *
   * @see BSvConfigStore#length
   */
  public float getLength() {
    return getFloat(length);
  }

  /**
   * Set the <code>length</code> property.
   * length
   *
   * @see BSvConfigStore#length
   */
  public void setLength(float v) {
    setFloat(length, v, null);
  }

  //endregion Property "length"

  //region Type

  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BSvConfigStore.class);

  public BSvConfigStore() {
  }

  public BSvConfigStore(ISpyderDevice spyderDevice, ModelInfo modelInfo) {
    addDynamicProperties(spyderDevice, modelInfo);
  }

  public void addDynamicProperties(ISpyderDevice spyderDevice, ModelInfo modelInfo) {
    // when the flag is set, the first entry is added without checking the capacity
    boolean skipFirstCheck = BBacnetNvConfigurationDescriptor.flag;
    int numbSV = modelInfo.getFileVariables(dynamicNames[1]).getCapacity();
    for (int i = 0; i < numbSV || (i == 0 && skipFirstCheck); i++) {
      if (this.getProperty(new StringBuffer(dynamicNames[0]).append(i).toString()) == null) {
        this.add(new StringBuffer(dynamicNames[0]).append(i).toString(), new BSVConfiguration());
      }
    }
  }

  // Loads the class named by the given string; unless keepArrayType is set, the component type is returned
  static Class classFor(String className, boolean keepArrayType) {
    try {
      Class found = Class.forName(className);
      if (!keepArrayType) {
        found = found.getComponentType();
      }
      return found;
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Single-character strings get an extra XOR before the keyed decoding
  private static char[] decodeChars(String encoded) {
    char[] chars = encoded.toCharArray();
    if (chars.length == 1) {
      chars[0] ^= 0x1c;
    }
    return chars;
  }

  // Decodes the characters with a repeating five-value XOR key
  private static String decodeString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 57;
          break;
        case 1:
          key = 95;
          break;
        case 2:
          key = 5;
          break;
        case 3:
          key = 22;
          break;
        default:
          key = 28;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  ////////////////////////////////////////////////////////////////
  // Property Names
  ////////////////////////////////////////////////////////////////

  private static final String[] dynamicNames = {
    decodeString(decodeChars("")),
    decodeString(decodeChars(""))
  };
  
}
