/*
 * Represents the BACnet device object as a Niagara component whose object type defaults to device.
 * It adds no settings of its own. On start it runs a restorer over itself, logging rather than
 * propagating a failure, and then adds an icon slot unless its parent macro asks to skip start-up
 * work. Slot names, icon and log text come from decodedStrings, which the static initializer fills
 * once before TYPE is loaded.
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

public class BNetworkDeviceObject
extends BNetworkObject
implements ITimeObject {
    public static final Property objectType = newProperty(0, BBacnetObjectType.device, null);
    public static final Type TYPE;
    static Class loadedClass;
    private static final String[] decodedStrings;

    static {
        Class clazz;
        // The array is built before Sys.loadType runs, so later lookups by index always find it
        // filled.
        decodedStrings = new String[]{BNetworkDeviceObject.xorToString(BNetworkDeviceObject.xorChars("")), BNetworkDeviceObject.xorToString(BNetworkDeviceObject.xorChars("")), BNetworkDeviceObject.xorToString(BNetworkDeviceObject.xorChars("")), BNetworkDeviceObject.xorToString(BNetworkDeviceObject.xorChars("")), BNetworkDeviceObject.xorToString(BNetworkDeviceObject.xorChars(""))};
        if ((clazz = loadedClass) == null) {
            clazz = BNetworkDeviceObject.class;
            loadedClass = clazz;
        }
        TYPE = Sys.loadType(clazz);
    }

    public BBacnetObjectType getObjectType() {
        return (BBacnetObjectType)this.get(objectType);
    }

    public void setObjectType(BBacnetObjectType bBacnetObjectType) {
        this.set(objectType, bBacnetObjectType, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public void started() throws Exception {
        super.started();
        // A restore failure is logged at trace level with the component name and does not abort
        // start-up.
        try {
            BBACnetObjectRestorer bBACnetObjectRestorer = new BBACnetObjectRestorer();
            bBACnetObjectRestorer.restore(this);
        }
        catch (Exception exception) {
            BUtilityClass.LOG.trace(new StringBuffer(decodedStrings[4]).append(this.getName()).append('\'').toString(), exception);
        }
        BComplex bComplex = this.getParent();
        // A parent macro with skipStarted set ends start-up here, so no icon slot is added under
        // such a macro.
        if (bComplex != null && bComplex instanceof BIMacro && ((BIMacro)bComplex).getSkipStarted()) {
            return;
        }
        // The existence check keeps a restart from adding the icon slot under a name already in
        // use.
        if (this.get(decodedStrings[3]) == null) {
            this.add(decodedStrings[3], BIcon.make(decodedStrings[2]));
        }
    }

    @Override
    public Property[] getFields() {
        // Fields come from the base lookup, keyed by a string specific to this class.
        return super.getFields(decodedStrings[0]);
    }

    static Class resolveClass(String className, boolean exact) {
        try {
            // The component type is returned when exact is false, which is null for a non-array
            // class. A missing class surfaces as NoClassDefFoundError with the original message.
            Class clazz = Class.forName(className);
            return exact ? clazz : clazz.getComponentType();
        }
        catch (ClassNotFoundException e) {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }

    public BNetworkDeviceObject() {
    }

    public BNetworkDeviceObject(boolean addComponent) {
        // The extra child component is created with slot flags 4 only when requested and only if
        // the slot name is still free.
        if (addComponent && this.get(decodedStrings[1]) == null) {
            this.add(decodedStrings[1], new BComponent(), 4);
        }
    }

    // First step of decoding an obfuscated string constant
    private static char[] xorChars(String string) {
        // Arrays of length zero or at least two are returned unchanged. Only a single char is
        // XORed, with 95.
        char[] chars = string.toCharArray();
        if (chars.length == 0) return chars;
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] = (char)(chars[0] ^ 95);
        return chars;
    }

    // Second step of decoding an obfuscated string constant
    private static String xorToString(char[] chars) {
        // Each char is XORed with a five-entry key chosen by index % 5, so index 5 reuses the key
        // of index 0. The result is interned.
        int n = chars.length;
        int n2 = 0;
        while (n2 < n) {
            int n6;
            switch (n2 % 5) {
                case 0: {
                    n6 = 38;
                    break;
                }
                case 1: {
                    n6 = 53;
                    break;
                }
                case 2: {
                    n6 = 105;
                    break;
                }
                case 3: {
                    n6 = 114;
                    break;
                }
                default: {
                    n6 = 95;
                }
            }
            chars[n2] = (char)(chars[n2] ^ n6);
            ++n2;
        }
        return new String(chars).intern();
    }

}
