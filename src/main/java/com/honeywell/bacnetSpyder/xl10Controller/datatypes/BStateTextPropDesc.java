package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStateTextPropDesc extends BVector {
  /*
   Flag value */
  public static final Property flag = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(
      BCustomeElementType.u8, null));

  ////////////////////////////////////////////////////////////////
  // Property "flag"
  ////////////////////////////////////////////////////////////////

  /**
   * Get the <code>flag</code> property.
   *
   * @see BStateTextPropDesc#flag
   */
  public float getFlag() {
    return getFloat(flag);
  }

  /**
   * Set the <code>flag</code> property.
   *
   * @see BStateTextPropDesc#flag
   */
  public void setFlag(float v) {
    setFloat(flag, v, null);
  }

  //endregion Property "flag"

  //region Property "unused"

  public static final Property unused = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(
      BCustomeElementType.u8, null));

  ////////////////////////////////////////////////////////////////
  // Property "unused"
  ////////////////////////////////////////////////////////////////

  /**
   * Get the <code>unused</code> property.
   *
   * @see BStateTextPropDesc#unused
   */
  public float getUnused() {
    return getFloat(unused);
  }

  /**
   * Set the <code>unused</code> property.
   *
   * @see BStateTextPropDesc#unused
   */
  public void setUnused(float v) {
    setFloat(unused, v, null);
  }

  //endregion Property "unused"

  //region Property "offsetToStateText"

  /*
   offset addres to the start of the  state text BStateTextDesc data   */
  public static final Property offsetToStateText = newProperty(0, 0f, CustomeFacetsUtil.makeFacets(
      BCustomeElementType.u16, null));

  ////////////////////////////////////////////////////////////////
  // Property "offsetToStateText"
  ////////////////////////////////////////////////////////////////

  /**
   * Get the <code>offsetToStateText</code> property.
   * offset addres to the start of the  state text BStateTextDesc data
   *
   * @see BStateTextPropDesc#offsetToStateText
   */
  public float getOffsetToStateText() {
    return getFloat(offsetToStateText);
  }

  /**
   * Set the <code>offsetToStateText</code> property.
   * offset addres to the start of the  state text BStateTextDesc data
   *
   * @see BStateTextPropDesc#offsetToStateText
   */
  public void setOffsetToStateText(float v) {
    setFloat(offsetToStateText, v, null);
  }

  //endregion Property "offsetToStateText"

  //region Type

  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BStateTextPropDesc.class);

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
          key = 36;
          break;
        case 1:
          key = 49;
          break;
        case 2:
          key = 56;
          break;
        case 3:
          key = 70;
          break;
        default:
          key = 85;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
