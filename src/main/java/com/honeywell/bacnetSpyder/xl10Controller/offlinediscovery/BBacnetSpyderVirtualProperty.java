/*
 * Virtual property slot used by the gateway's offline loader; it is constructed with a ready
 * value, a display string and a browse-only flag. fromEncodedValue does nothing here, so encoded
 * input never replaces that value. The static block registers the type, and loadClass maps a name
 * to a class, or to its component type, as the gateway does.
 */
package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import javax.baja.bacnet.virtual.BBacnetVirtualProperty;
import javax.baja.status.BStatus;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This is the combination of online or offline properties
 */
public class BBacnetSpyderVirtualProperty
  extends BBacnetVirtualProperty
{

//region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE;

  static Class propertyClass;

  static
  {
    Class c = propertyClass;

    if (c == null)
    {
      c = BBacnetSpyderVirtualProperty.class;

      propertyClass = c;
    }

    TYPE = Sys.loadType(c);
  }

//endregion Type

/*
 * Null Implementation
 */
  public BBacnetSpyderVirtualProperty()
  {
  }

  public BBacnetSpyderVirtualProperty(int propertyIdentifier, BValue value, String defaultDisplayString, boolean browseOnly)
  {
    // The superclass receives the fixed identifier 1 together with the given value, display string
    // and flag.
    super(1, value, defaultDisplayString, browseOnly);
  }

  @Override
  public void fromEncodedValue(byte[] encoded, BStatus status, Context cx)
  {

  }

  /**
   * A missing class is rethrown as NoClassDefFoundError with the same message.
   */
  static Class loadClass(String name, boolean asClass) {
    try {
      Class c = Class.forName(name);
      if (asClass) return c;
      return c.getComponentType();
    }
    catch(ClassNotFoundException e) {
      String message = e.getMessage();
      NoClassDefFoundError err = new NoClassDefFoundError(message);
      throw err;
    }
  }
}
