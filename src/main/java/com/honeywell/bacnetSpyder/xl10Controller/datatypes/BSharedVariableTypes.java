/*
 * Frozen Baja enum of shared-variable storage types, where each int constant is both the ordinal
 * and the source of one singleton instance. The constructor is private, so callers obtain values
 * only through the static fields or the two make methods, which look up an already-built instance
 * by ordinal or tag. The Type registered with Sys.loadType ties the class to the framework's type
 * system.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public final class BSharedVariableTypes extends BFrozenEnum {

  /**
   * Unused variable (no type)
   */
  public static final int UNUSED = 0;

  /**
   * Bit (1 bit)
   */
  public static final int BIT = 1;

  /**
   * Unsigned 8-bit
   */
  public static final int UINT_8 =  2;

  /**
   * Unsigned 16-bit
   */
  public static final int UINT_16 = 3;

  /**
   * Unsigned 32-bit
   */
  public static final int UINT_32 = 4;

  /**
   * Signed 16-bit
   */
  public static final int INT_16 = 5;

  /**
   * Signed 32-bit
   */
  public static final int INT_32 = 6;

  /**
   * 32-bit floating point
   */
  public static final int FLOAT_32 = 7;

  /**
   * 16-bit floating point
   */
  public static final int FLOAT_16 = 8;

  /**
   * Store in nonvolatile RAM
   */
  public static final int NONVOLATILE = 0x20;

  /**
   * Global Priority Array Element
   */
  public static final int PRIOELEM = 0x40;

  /**
   * Status is used
   */
  public static final int HASSTATUS = 0x80;

  public static final BSharedVariableTypes unused = new BSharedVariableTypes(UNUSED);
  public static final BSharedVariableTypes bit = new BSharedVariableTypes(BIT);
  public static final BSharedVariableTypes uint8 = new BSharedVariableTypes(UINT_8);
  public static final BSharedVariableTypes uint16 = new BSharedVariableTypes(UINT_16);
  public static final BSharedVariableTypes uint32 = new BSharedVariableTypes(UINT_32);
  public static final BSharedVariableTypes int16 = new BSharedVariableTypes(INT_16);
  public static final BSharedVariableTypes int32 = new BSharedVariableTypes(INT_32);
  public static final BSharedVariableTypes float32 = new BSharedVariableTypes(FLOAT_32);
  public static final BSharedVariableTypes float16 = new BSharedVariableTypes(FLOAT_16);
  /**
   * These last three ordinals are 0x20, 0x40 and 0x80 (32, 64, 128), so the range skips 9 to 31.
   * An OR-ed value such as 0x21 is not the ordinal of any instance here.
   */
  public static final BSharedVariableTypes nonvolatile = new BSharedVariableTypes(NONVOLATILE);
  public static final BSharedVariableTypes prioelem = new BSharedVariableTypes(PRIOELEM);
  public static final BSharedVariableTypes hasstatus = new BSharedVariableTypes(HASSTATUS);

  public static final Type TYPE = Sys.loadType(BSharedVariableTypes.class);

  public final Type getType() { return TYPE; }

  public static final BSharedVariableTypes make(int ordinal)
  {
    // The lookup goes through the range of the unused instance, which is the range shared by every
    // declared instance.
    return (BSharedVariableTypes)unused.getRange().get(ordinal, false);
  }

  public static final BSharedVariableTypes make(String tag)
  {
    return (BSharedVariableTypes)unused.getRange().get(tag);
  }

  // Loads the class named by the given string; unless keepArrayType is set, the component type is returned
  static Class classFor(String className, boolean keepArrayType)
  {
    try
    {
      Class found = Class.forName(className);
      if (!keepArrayType)
      {
        found = found.getComponentType();
      }
      return found;
    }
    catch (ClassNotFoundException e)
    {
      // ClassNotFoundException is rethrown as an unchecked Error carrying the same message, so
      // callers need no catch clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Decodes an encoded string with a repeating five-value XOR key
  private static String decodeString(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      // The key repeats every five characters, so index 7 gives 7 % 5 = 2 and takes the third key.
      // Because XOR undoes itself, running the same loop again restores the input.
      switch (i % 5)
      {
        case 0:
          key = 127;
          break;
        case 1:
          key = 49;
          break;
        case 2:
          key = 109;
          break;
        case 3:
          key = 126;
          break;
        default:
          key = 60;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    // Interning makes equal results share one String instance.
    return new String(chars).intern();
  }

  private BSharedVariableTypes(int ordinal) { super(ordinal); }

}
