/*
 * Represents a binary-output network object as a Niagara component whose BACnet object type
 * defaults to binaryOutput and whose properties hold fail-detect, refresh, throttling and
 * relinquish settings. A point bean comes in through setObjectSpecificProperties, which copies the
 * bean's settings onto these properties. When the bean flags a changed relinquish default, that
 * method also marks the owning application and pushes the new value to the device's data manager.
 * On start the component runs a restorer over itself, then adds an icon slot unless its parent
 * macro asks to skip start-up work. Slot names, icon and log text all come from decodedStrings,
 * which the static initializer fills once.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.restorer.BBACnetObjectRestorer;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BIcon;
import javax.baja.sys.BInteger;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkBinaryOutput
extends BNetworkObject
implements INetworkPhysicalOutput {
    /**
     * Defaults are GPU refresh on with time 60, fail detect off with time 60, throttling interval
     * 1, relinquish value 0 and command priority 12. setObjectSpecificProperties here copies all
     * of these but the throttling interval from the bean, and copies the refresh time only when
     * refresh is on.
     */
    public static final Property bGPURefresh = newProperty(0, true, null);
    public static final Property gpuRefreshTime = newProperty(0, 60, null);
    public static final Property bFailDetect = newProperty(0, false, null);
    public static final Property failDetectTime = newProperty(0, 60, null);
    public static final Property networkThrottlingInterval = newProperty(0, 1, null);
    public static final Property relinquishValue = newProperty(0, 0f, null);
    public static final Property logicCommandPriority = newProperty(0, 12, null);
    public static final Property relinquishValueChangedFlag = newProperty(0, true, null);
    public static final Property objectType = newProperty(0, BBacnetObjectType.binaryOutput, null);
    public static final Type TYPE;
    static Class loadedClass;
    private static final String[] decodedStrings;

    static {
        Class clazz;
        // decodedStrings is filled before TYPE is loaded, so every instance method that indexes it
        // sees the finished array.
        decodedStrings = new String[]{BNetworkBinaryOutput.xorToString(BNetworkBinaryOutput.xorChars("")), BNetworkBinaryOutput.xorToString(BNetworkBinaryOutput.xorChars("")), BNetworkBinaryOutput.xorToString(BNetworkBinaryOutput.xorChars("")), BNetworkBinaryOutput.xorToString(BNetworkBinaryOutput.xorChars("")), BNetworkBinaryOutput.xorToString(BNetworkBinaryOutput.xorChars("")), BNetworkBinaryOutput.xorToString(BNetworkBinaryOutput.xorChars(""))};
        // loadedClass caches the class reference, so it is assigned at most once before
        // Sys.loadType registers TYPE from it.
        if ((clazz = loadedClass) == null) {
            clazz = BNetworkBinaryOutput.class;
            loadedClass = clazz;
        }
        TYPE = Sys.loadType(clazz);
    }

    public boolean getBGPURefresh() {
        return this.getBoolean(bGPURefresh);
    }

    public void setBGPURefresh(boolean value) {
        this.setBoolean(bGPURefresh, value, null);
    }

    public int getGpuRefreshTime() {
        return this.getInt(gpuRefreshTime);
    }

    public void setGpuRefreshTime(int n) {
        this.setInt(gpuRefreshTime, n, null);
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

    public float getRelinquishValue() {
        return this.getFloat(relinquishValue);
    }

    public void setRelinquishValue(float f) {
        this.setFloat(relinquishValue, f, null);
    }

    public int getLogicCommandPriority() {
        return this.getInt(logicCommandPriority);
    }

    public void setLogicCommandPriority(int n) {
        this.setInt(logicCommandPriority, n, null);
    }

    public boolean getRelinquishValueChangedFlag() {
        return this.getBoolean(relinquishValueChangedFlag);
    }

    public void setRelinquishValueChangedFlag(boolean value) {
        this.setBoolean(relinquishValueChangedFlag, value, null);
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
        // If restoring fails, the component name is logged at trace level and start-up goes on, so
        // the icon step below still runs.
        try {
            BBACnetObjectRestorer bBACnetObjectRestorer = new BBACnetObjectRestorer();
            bBACnetObjectRestorer.restore(this);
        }
        catch (Exception exception) {
            BUtilityClass.LOG.trace(new StringBuffer(decodedStrings[3]).append(this.getName()).append('\'').toString(), exception);
        }
        BComplex bComplex = this.getParent();
        // A parent macro with skipStarted set ends start-up here, after the restore but before any
        // icon slot is added.
        if (bComplex != null && bComplex instanceof BIMacro && ((BIMacro)bComplex).getSkipStarted()) {
            return;
        }
        // Checking for the slot first keeps a repeated start from adding the same slot name a
        // second time.
        if (this.get(decodedStrings[2]) == null) {
            this.add(decodedStrings[2], BIcon.make(decodedStrings[4]));
        }
    }

    @Override
    public Property[] getFields() {
        return super.getFields(decodedStrings[0]);
    }

    @Override
    protected String getValue(BIOPointInterface bIOPointInterface) {
        // The point must be a BNetworkPhysicalOutputBean or this cast fails; the result is the
        // bean's senDelta turned into text.
        return String.valueOf(((BNetworkPhysicalOutputBean)bIOPointInterface).getSenDelta());
    }

    @Override
    public void setObjectSpecificProperties(BIOPointInterface bIOPointInterface) {
        // Base-class settings are applied first, and then the physical-output fields overwrite the
        // values specific to this class.
        super.setObjectSpecificProperties(bIOPointInterface);
        BNetworkPhysicalOutputBean bNetworkPhysicalOutputBean = (BNetworkPhysicalOutputBean)bIOPointInterface;
        this.setBFailDetect(bNetworkPhysicalOutputBean.getBFailDetect());
        this.setFailDetectTime(bNetworkPhysicalOutputBean.getFailDetectTime());
        boolean gpuRefresh = bNetworkPhysicalOutputBean.getBGPURefresh();
        this.setBGPURefresh(gpuRefresh);
        // When the bean has refresh off, the stored refresh time is kept rather than copied, so a
        // stored 60 stays 60 whatever the bean holds.
        if (gpuRefresh) {
            this.setGpuRefreshTime(bNetworkPhysicalOutputBean.getGpuRefreshTime());
        }
        // The relinquish value is written before the block below, so the data manager update reads
        // the new value through getRelinquishValue.
        this.setRelinquishValue(bNetworkPhysicalOutputBean.getRelinquishValue());
        this.setLogicCommandPriority(bNetworkPhysicalOutputBean.getLogicCommandPriority());
        this.setRelinquishValueChangedFlag(bNetworkPhysicalOutputBean.getRelinquishDefaultChanged());
        // Only a component with a parent reaches the grandparent lookup. That grandparent must be
        // a BIApplication or the cast throws.
        if (bNetworkPhysicalOutputBean.getRelinquishDefaultChanged() && this.getParent() != null) {
            BIApplication bIApplication = (BIApplication)this.getParent().getParent();
            BUtilityClass.setRelinquishDefaultValueModified(bIApplication, IBacnetConstants.NI_FOLDER_STR);
            BBacnetSpyder bBacnetSpyder = (BBacnetSpyder)BUtilityClass.getSpyderDevice(bIApplication);
            if (bBacnetSpyder != null) {
                // The device update is skipped when no device is found or this integer slot is
                // absent. Otherwise it sends that slot's int, the object id, the object type
                // ordinal and the relinquish value.
                BInteger bInteger = (BInteger)this.get(decodedStrings[1]);
                if (bInteger != null) {
                    ((BacnetSpyderDataManager)bBacnetSpyder.getSpyderDataManager()).updateRelinquishDefaultValue(bInteger.getInt(), this.getObjectId(), this.getObjectType().getOrdinal(), this.getRelinquishValue());
                }
            }
        }
    }

    static Class resolveClass(String className, boolean exact) {
        try {
            // With exact false the named class's component type is returned, which is null for a
            // non-array class. A ClassNotFoundException is rethrown as NoClassDefFoundError
            // carrying the same message.
            Class clazz = Class.forName(className);
            return exact ? clazz : clazz.getComponentType();
        }
        catch (ClassNotFoundException e) {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }

    public BNetworkBinaryOutput() {
    }

    public BNetworkBinaryOutput(boolean addComponent) {
        // The child component is added with slot flags 4 only when asked and only if no slot of
        // that name exists yet.
        if (addComponent && this.get(decodedStrings[5]) == null) {
            this.add(decodedStrings[5], new BComponent(), 4);
        }
    }

    // First step of decoding an obfuscated string constant
    private static char[] xorChars(String string) {
        // Only a one-character array is changed, XORed with 22. Empty arrays and arrays of two or
        // more characters come back as given, because the loop returns or exits on its first pass.
        char[] chars = string.toCharArray();
        if (chars.length == 0) return chars;
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] = (char)(chars[0] ^ 22);
        return chars;
    }

    // Second step of decoding an obfuscated string constant
    private static String xorToString(char[] chars) {
        // Each char is XORed in place with a key that repeats every five positions, and the result
        // is interned. For example, index 7 gives 7 % 5 = 2 and so key 30.
        int n = chars.length;
        int n2 = 0;
        while (n2 < n) {
            int n6;
            switch (n2 % 5) {
                case 0: {
                    n6 = 61;
                    break;
                }
                case 1: {
                    n6 = 120;
                    break;
                }
                case 2: {
                    n6 = 30;
                    break;
                }
                case 3: {
                    n6 = 66;
                    break;
                }
                default: {
                    n6 = 22;
                }
            }
            chars[n2] = (char)(chars[n2] ^ n6);
            ++n2;
        }
        return new String(chars).intern();
    }

}
