/*
 * Carries the input-point settings, fail detect and its time, that
 * BNetworkInput.setObjectSpecificProperties copies onto a network input object. The constructor
 * tags each bean with the xl10_nvi internal point type.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkInputBean
extends BPointBean {
    public static final Property bFailDetect = newProperty(0, true, null);
    /**
     * The fail-detect time defaults to 0 here, while the input object defaults to 60. An untouched
     * bean therefore sets the object's time to 0.
     */
    public static final Property failDetectTime = newProperty(0, 0, null);
    public static final Type TYPE;
    static Class loadedClass;

    static {
        Class clazz;
        if ((clazz = loadedClass) == null) {
            clazz = BNetworkInputBean.class;
            loadedClass = clazz;
        }
        TYPE = Sys.loadType(clazz);
    }

    public boolean getBFailDetect() {
        return this.getBoolean(bFailDetect);
    }

    public void setBFailDetect(boolean value) {
        this.setBoolean(bFailDetect, value, null);
    }

    public int getFailDetectTime() {
        return this.getInt(failDetectTime);
    }

    public void setFailDetectTime(int n) {
        this.setInt(failDetectTime, n, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    static Class resolveClass(String className, boolean exact) {
        try {
            // With exact false the array component type is returned, null for a non-array class. A
            // ClassNotFoundException becomes a NoClassDefFoundError with the same message.
            Class clazz = Class.forName(className);
            return exact ? clazz : clazz.getComponentType();
        }
        catch (ClassNotFoundException e) {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }

    // Decodes an obfuscated string constant
    private static String xorToString(char[] chars) {
        // Each char is XORed in place with one of five keys picked by index % 5, and the string is
        // interned.
        int n = chars.length;
        int n2 = 0;
        while (n2 < n) {
            int n6;
            switch (n2 % 5) {
                case 0: {
                    n6 = 11;
                    break;
                }
                case 1: {
                    n6 = 98;
                    break;
                }
                case 2: {
                    n6 = 48;
                    break;
                }
                case 3: {
                    n6 = 1;
                    break;
                }
                default: {
                    n6 = 5;
                }
            }
            chars[n2] = (char)(chars[n2] ^ n6);
            ++n2;
        }
        return new String(chars).intern();
    }

    public BNetworkInputBean() {
        // Every bean built through this constructor starts with the xl10_nvi internal type.
        this.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nvi);
    }

}
