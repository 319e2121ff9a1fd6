/*
 * Abstract network set point object with its own throttling interval (default 15) that takes its
 * value from a BNetworkSetPtBean. getValue returns the bean's point value.
 * fillNvConfigStructureForCompilation marks the descriptor as not a host output after the
 * superclass fill. started adds an icon slot if that slot is absent. The three names that
 * getFields and started use come from the XOR helpers at the end at class load.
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

public abstract class BNetworkSetPoint extends BNetworkObject implements INetworkSetPoint {
    /*-
      Format: Integer
    */
    public static final Property networkThrottlingInterval = newProperty(0, 15, null);
    public int getNetworkThrottlingInterval() { return getInt(networkThrottlingInterval); }
    public void setNetworkThrottlingInterval(int v) { setInt(networkThrottlingInterval, v, null); }

    //////////////////////////////////////////////////////////////////////////
    // TYPE
    //////////////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    public static final Type TYPE;
    static Class<?> typeClass;
    static {
        Class<?> cls = typeClass;
        if (cls == null) {
            cls = BNetworkSetPoint.class;
            typeClass = cls;
        }
        TYPE = Sys.loadType(cls);
    }

    static Class<?> resolveClass(String sym, boolean wasClass) {
        try {
            Class<?> cls = Class.forName(sym);
            if (!wasClass) { cls = cls.getComponentType(); }
            return cls;
        }
        catch(ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
    }


    /**
     * The entries are decoded once at class load. Index 0 names the field lookup, index 1 is the
     * icon source passed to BIcon.make, and index 2 is the slot name that started checks and adds.
     */
    private static final String[] lookupStrings = {
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars(""))
    };



    public Property[] getFields() {
        // Only the first decoded name is passed to the superclass lookup.
        return super.getFields(lookupStrings[0]);
    }


    //////////////////////////////////////////////////////////////////////////
    // Property Lookup / Insert
    //////////////////////////////////////////////////////////////////////////

    protected String getValue(BIOPointInterface bpointinterface) {
        // The cast throws ClassCastException unless the point interface is a BNetworkSetPtBean;
        // the bean's point value string is returned as it is.
        final BNetworkSetPtBean bean = (BNetworkSetPtBean)bpointinterface;
        final String s = bean.getPointValue();
        return s;
    }

    public void fillNvConfigStructureForCompilation(BBacnetNvConfigurationDescriptor nvdesc)
    {
        // After the superclass fill, init-to-invalid is set to 0 and host output to 0, where
        // BNetworkPhysicalInput writes 1 for host output.
        super.fillNvConfigStructureForCompilation(nvdesc);
        nvdesc.setInitToInvalid(0.0F);
        nvdesc.setIsHostOutput(0.0F);

    }

    @Override
    public void started() throws Exception
    {
        super.started();
        final BComplex bcomplex = getParent();
        // A parent BIMacro that asks to skip started stops the method here, so no icon slot is
        // added.
        if(bcomplex != null && (bcomplex instanceof BIMacro) && ((BIMacro)bcomplex).getSkipStarted())
            return;
        // add runs only when no slot of that name exists yet, so a later start does not try to add
        // the icon a second time.
        if(get(lookupStrings[2]) == null)
            add(lookupStrings[2], BIcon.make(lookupStrings[1]));
    }

    ///////////////////////////////////////////////////////////////////////
    // Encoding
    ///////////////////////////////////////////////////////////////////////

    // Strings shorter than two characters get their single character XOR-ed first.
    private static char[] xorChars(String s)
    {
        final char[] src = s.toCharArray();
        char[] res = src;
        // Only one-character input gets this extra XOR with 0x5d before the rotating key; other
        // lengths pass through unchanged.
        if(res.length == 1)
            res[0] ^= 0x5d;
        return res;
    }

    // XOR-decodes the characters with a five-value rotating key.
    private static String xorToString(char[] chars)
    {
        int i = 0;
        for(; i < chars.length; i++)
        {
            int key;
            // The key cycles by index modulo 5 through 100, 42, 57, 111 and 93, so index 5 uses
            // 100 again and index 6 uses 42.
            switch(i % 5)
            {
                case 0: key = 100; break;
                case 1: key = 42; break;
                case 2: key = 57; break;
                case 3: key = 111; break;
                default: key = 93; break;
            }
            chars[i] ^= key;
        }

        // Interning lets equal decoded names share one String instance.
        return new String(chars).intern();
    }
}
