package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStateTextDesc extends BVector {
  /*
   number of states the points holds */
  public static final Property numberOfStates = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(
      BCustomeElementType.u16, null));

  ////////////////////////////////////////////////////////////////
  // Property "numberOfStates"
  ////////////////////////////////////////////////////////////////

  /**
   * Get the <code>numberOfStates</code> property.
   * number of states the points holds
   *
   * @see BStateTextDesc#numberOfStates
   */
  public float getNumberOfStates() {
    return getFloat(numberOfStates);
  }

  /**
   * Set the <code>numberOfStates</code> property.
   * number of states the points holds
   *
   * @see BStateTextDesc#numberOfStates
   */
  public void setNumberOfStates(float v) {
    setFloat(numberOfStates, v, null);
  }

  //endregion Property "numberOfStates"

  //region Type

  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BStateTextDesc.class);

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

  // Decodes an encoded string with a repeating five-value XOR key
  private static String decodeString(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 75;
          break;
        case 1:
          key = 85;
          break;
        case 2:
          key = 32;
          break;
        case 3:
          key = 115;
          break;
        default:
          key = 9;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
