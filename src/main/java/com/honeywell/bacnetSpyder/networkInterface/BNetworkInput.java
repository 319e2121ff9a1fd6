/*
 * Serves as the abstract base for network input objects, adding fail-detect and throttling
 * properties to the network object. setObjectSpecificProperties copies the fail-detect settings
 * from a BNetworkInputBean. fillNvConfigStructureForCompilation sets the init-to-invalid and
 * host-output values of the NV configuration descriptor during compilation. On start it adds an
 * icon slot unless the parent macro skips start-up. Unlike the output and device objects, it runs
 * no restorer.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;

import javax.baja.sys.BComplex;
import javax.baja.sys.BIcon;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNetworkInput
extends BNetworkObject
implements INetworkInput {
    /**
     * Defaults are fail detect on, fail-detect time 60 and throttling interval 15. Only the first
     * two are overwritten from the bean below.
     */
    public static final Property bFailDetect = newProperty(0, true, null);
    public static final Property failDetectTime = newProperty(0, 60, null);
    public static final Property networkThrottlingInterval = newProperty(0, 15, null);
    public static final Type TYPE;
    static Class loadedClass;
    private static final String[] decodedStrings;

    static {
        Class clazz;
        decodedStrings = new String[]{BNetworkInput.xorToString(BNetworkInput.xorChars("")), BNetworkInput.xorToString(BNetworkInput.xorChars("")), BNetworkInput.xorToString(BNetworkInput.xorChars("")), BNetworkInput.xorToString(BNetworkInput.xorChars(""))};
        if ((clazz = loadedClass) == null) {
            clazz = BNetworkInput.class;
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

    public int getNetworkThrottlingInterval() {
        return this.getInt(networkThrottlingInterval);
    }

    public void setNetworkThrottlingInterval(int n) {
        this.setInt(networkThrottlingInterval, n, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    @Override
    public Property[] getFields() {
        return super.getFields(decodedStrings[2]);
    }

    @Override
    public void setObjectSpecificProperties(BIOPointInterface bIOPointInterface) {
        // The point must be a BNetworkInputBean or the cast throws. A bean left at its own default
        // time of 0 writes 0 over this object's default of 60.
        super.setObjectSpecificProperties(bIOPointInterface);
        BNetworkInputBean bNetworkInputBean = (BNetworkInputBean)bIOPointInterface;
        this.setBFailDetect(bNetworkInputBean.getBFailDetect());
        this.setFailDetectTime(bNetworkInputBean.getFailDetectTime());
    }

    @Override
    public void fillNvConfigStructureForCompilation(BBacnetNvConfigurationDescriptor bBacnetNvConfigurationDescriptor) {
        super.fillNvConfigStructureForCompilation(bBacnetNvConfigurationDescriptor);
        // A null category and any category other than the one compared here both give
        // init-to-invalid 1.0.
        if (this.getObjectCategory() == null || !decodedStrings[3].equals(this.getObjectCategory())) {
            bBacnetNvConfigurationDescriptor.setInitToInvalid(1.0f);
        } else {
            // The matching category gives 0.0, unless legacy mode is set. In legacy mode the value
            // goes back to 1.0, so that mode always yields 1.0.
            bBacnetNvConfigurationDescriptor.setInitToInvalid(0.0f);
            if (BPointBean.legacyMode) {
                bBacnetNvConfigurationDescriptor.setInitToInvalid(1.0f);
            }
        }
        // Host output is always written as 0.0, after the base class has filled the descriptor.
        bBacnetNvConfigurationDescriptor.setIsHostOutput(0.0f);
    }

    public void started() throws Exception {
        super.started();
        BComplex bComplex = this.getParent();
        // A parent macro with skipStarted set returns before the icon slot is checked or added.
        if (bComplex != null && bComplex instanceof BIMacro && ((BIMacro)bComplex).getSkipStarted()) {
            return;
        }
        if (this.get(decodedStrings[0]) == null) {
            this.add(decodedStrings[0], BIcon.make(decodedStrings[1]));
        }
    }

    static Class resolveClass(String className, boolean exact) {
        try {
            // When exact is false the class's component type is returned, null for a non-array
            // class. A missing class is rethrown as NoClassDefFoundError.
            Class clazz = Class.forName(className);
            return exact ? clazz : clazz.getComponentType();
        }
        catch (ClassNotFoundException e) {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }

    // First step of decoding an obfuscated string constant
    private static char[] xorChars(String string) {
        // Only a one-character array is altered, XORed with 114. All other lengths are returned as
        // given.
        char[] chars = string.toCharArray();
        if (chars.length == 0) return chars;
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] = (char)(chars[0] ^ 114);
        return chars;
    }

    // Second step of decoding an obfuscated string constant
    private static String xorToString(char[] chars) {
        // The key cycles through five values by index % 5 and is applied in place, so the caller's
        // array is changed. The result is interned.
        int n = chars.length;
        int n2 = 0;
        while (n2 < n) {
            int n6;
            switch (n2 % 5) {
                case 0: {
                    n6 = 25;
                    break;
                }
                case 1: {
                    n6 = 113;
                    break;
                }
                case 2: {
                    n6 = 3;
                    break;
                }
                case 3: {
                    n6 = 52;
                    break;
                }
                default: {
                    n6 = 114;
                }
            }
            chars[n2] = (char)(chars[n2] ^ n6);
            ++n2;
        }
        return new String(chars).intern();
    }

}
