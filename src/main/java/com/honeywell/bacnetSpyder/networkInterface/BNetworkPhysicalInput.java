/*
 * Abstract network physical input object that keeps its own refresh flag (default true), refresh
 * time (default 60) and throttling interval (default 1). It takes its settings from a
 * BNetworkPhysicalInputBean: setObjectSpecificProperties copies bean values after the superclass
 * copy, and getValue reports the bean's sensor delta as text. fillNvConfigStructureForCompilation
 * adds input-specific flags to a descriptor the superclass has already filled. The name used for
 * field lookup is built at class load by the two XOR helpers at the end.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;

import javax.baja.sys.BComplex;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BNetworkPhysicalInput extends BNetworkObject implements INetworkPhysicalInput {
    /*-
      Format: Boolean
    */
    public static final Property bGPURefresh = newProperty(0, true, null);
    public boolean getBGPURefresh() { return getBoolean(bGPURefresh); }
    public void setBGPURefresh(boolean v) { setBoolean(bGPURefresh, v, null); }

    /*-
    Format : Integer
    */
    public static final Property gpuRefreshTime = newProperty(0, 60, null);
    public int getGpuRefreshTime() { return getInt(gpuRefreshTime); }
    public void setGpuRefreshTime(int v) { setInt(gpuRefreshTime, v, null); }

    /*-
      Format : Integer
    */
    public static final Property networkThrottlingInterval = newProperty(0, 1, null);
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
            cls = BNetworkPhysicalInput.class;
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


    /////////////////////////////////////////////////////////////////////////
    // Property/Field Names
    /////////////////////////////////////////////////////////////////////////

    private static final String lookupString = xorToString(xorChars(""));

    //////////////////////////////////////////////////////////////////////////
    // Property Lookup
    //////////////////////////////////////////////////////////////////////////

    public Property[] getFields() {
        // Delegates to the superclass lookup with the name decoded at class load and returns that
        // array unchanged.
        final Property[] properties = super.getFields(lookupString);
        return properties;

    }

    protected String getValue(BIOPointInterface bpointinterface) {
        // The cast requires the point interface to be a BNetworkPhysicalInputBean; any other
        // implementation throws ClassCastException. String.valueOf renders the float, so 0.5f
        // gives "0.5" and the default 0f gives "0.0".
        final BNetworkPhysicalInputBean bean = (BNetworkPhysicalInputBean)bpointinterface;
        final float  f = bean.getSenDelta();
        return String.valueOf(f);
    }

    public void setObjectSpecificProperties(BIOPointInterface biopointinterface) {

        // Superclass properties are copied first, then the subclass-specific ones below.
        super.setObjectSpecificProperties(biopointinterface);

        final BNetworkPhysicalInputBean bean = (BNetworkPhysicalInputBean)biopointinterface;
        final boolean  b = bean.getBGPURefresh();
        this.setBGPURefresh(b);
        // The refresh time is copied only while refresh is enabled. With the flag false, this
        // object keeps its current time (60 unless changed).
        if(b) {
            final int  i = bean.getGpuRefreshTime();
            this.setGpuRefreshTime(i);
        }

        // The sensor delta reaches only subclasses that implement ICovIncrement; other subclasses
        // ignore the bean's value.
        final boolean flag = this instanceof ICovIncrement;
        if(flag) {
            final float  f = bean.getSenDelta();
            ((ICovIncrement)this).setSenDelta(f);
        }

    }

    /**
     * This method fills in the object specific properties into the
     * NVConfigDescriptor. The structure is needed as a parameter for compilation.
     * @see BBacnetNvConfigurationDescriptor
     *
     * @param nvdesc      a reference to the NvConfigurationDescriptor to be filled.
     */

    public void fillNvConfigStructureForCompilation(BBacnetNvConfigurationDescriptor nvdesc)
    {
        // The superclass fills the shared fields first. The two calls after it then set the
        // input-specific values: init-to-invalid 0 and host output 1, whereas BNetworkSetPoint
        // writes 0 for host output.
        super.fillNvConfigStructureForCompilation(nvdesc);
        nvdesc.setInitToInvalid(0.0F);
        nvdesc.setIsHostOutput(1.0F);

    }

    //////////////////////////////////////////////////////////////////////////
    // Functions
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void started() throws Exception
    {
        super.started();
        final BComplex bcomplex = getParent();
        // When the parent is a BIMacro that asks to skip started, the method returns right after
        // the superclass start.
        if(bcomplex != null && (bcomplex instanceof BIMacro) && ((BIMacro)bcomplex).getSkipStarted())
            return;
    }


    ///////////////////////////////////////////////////////////////////////
    // Encoding
    ///////////////////////////////////////////////////////////////////////

    // Strings shorter than two characters get their single character XOR-ed first.
    private static char[] xorChars(String s)
    {
        // toCharArray returns a new array, so the in-place XOR below leaves the argument string
        // untouched.
        final char[] src = s.toCharArray();
        char[] res = src;
        // Only one-character input gets this extra XOR with 0x45 before the rotating key; longer
        // or empty arrays pass through as they are.
        if(res.length == 1)
            res[0] ^= 0x45;
        return res;
    }

    // XOR-decodes the characters with a five-value rotating key.
    private static String xorToString(char[] chars)
    {
        int i = 0;
        for(; i < chars.length; i++)
        {
            int key;
            // The key cycles every five positions: index 0 uses 32, 1 uses 44, 2 uses 90, 3 uses
            // 17 and 4 uses 69, then index 5 starts again at 32.
            switch(i % 5)
            {
                case 0: key = 32; break;
                case 1: key = 44; break;
                case 2: key = 90; break;
                case 3: key = 17; break;
                default: key = 69; break;
            }
            chars[i] ^= key;
        }

        // Interning makes equal decoded names share one String instance.
        return new String(chars).intern();
    }
}
