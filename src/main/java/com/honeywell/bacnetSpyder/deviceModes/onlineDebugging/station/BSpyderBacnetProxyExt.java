/*
 * Defines a BACnet numeric proxy extension with two status-numeric properties and a device
 * extension type of application logic. Its start and stop hooks hand off to the base class and
 * throw away any exception it raises.
 */
package com.honeywell.bacnetSpyder.deviceModes.onlineDebugging.station;

import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;

import javax.baja.bacnet.point.BBacnetNumericProxyExt;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSpyderBacnetProxyExt extends BBacnetNumericProxyExt {
    public static final Property readValue;
    public static final Property writeValue;
    public static final Type TYPE;
    static Class typeClass;
    public static boolean ready;


    /**
     * Any exception from the base class start-up is caught and dropped, so starting this component
     * never passes a failure on to its caller.
     */
    public void started() {
        try {
            super.started();
        } catch (Exception ignored) {
        }
    }

    public void stopped() {
        try {
            super.stopped();
        } catch (Exception ignored) {
        }
    }

    public Type getType() {
        return TYPE;
    }


    /**
     * Reports the application-logic type as the device extension this proxy works under.
     */
    public Type getDeviceExtType() {
        return BApplicationLogic.TYPE;
    }

    /**
     * When isExact is false, the named class's component type is returned instead, which is null
     * for a non-array class; a class that cannot be found is rethrown as NoClassDefFoundError.
     */
    static Class loadClass(String name, boolean isExact) {
        try {
            Class c = Class.forName(name);
            if (!isExact) c = c.getComponentType();
            return c;
        } catch (ClassNotFoundException e) {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }


    static {
        readValue = newProperty(3, new BStatusNumeric(), null);
        writeValue = newProperty(3, new BStatusNumeric(), null);
        // typeClass is filled only once, so later reads reuse the cached class that Sys.loadType
        // registers.
        Class type = typeClass;
        if (type == null) {
            type = BSpyderBacnetProxyExt.class;
            typeClass = type;
        }
        TYPE = Sys.loadType(type);
    }
}
