/*
 * Property bean that carries a physical input's settings: a refresh flag defaulting to true, and a
 * float sensor delta and an integer refresh time both defaulting to zero. BNetworkPhysicalInput
 * reads these values in setObjectSpecificProperties and getValue. It takes the refresh time only
 * when the flag is true.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkPhysicalInputBean extends BPointBean {

    /*-
      Format: Boolean
    */
    public static final Property bGPURefresh = newProperty(0, true, null);
    public boolean getBGPURefresh() { return getBoolean(bGPURefresh); }
    public void setBGPURefresh(boolean v) { setBoolean(bGPURefresh, v, null); }

    /*-
      Format: Float
    */
    public static final Property senDelta = newProperty(0, 0f, null);
    public float getSenDelta() { return getFloat(senDelta); }
    public void setSenDelta(float v) { setFloat(senDelta, v, null); }

    /*-
      Format : Integer
    */
    public static final Property gpuRefreshTime = newProperty(0, 0, null);
    public int getGpuRefreshTime() { return getInt(gpuRefreshTime); }
    public void setGpuRefreshTime(int v) { setInt(gpuRefreshTime, v, null); }

    //////////////////////////////////////////////////////////////////////////
    // TYPE
    //////////////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    public static final Type TYPE;
    static Class<?> typeClass;
    static {
        // On class load typeClass is still null, so it is set to this class and the Baja type is
        // registered once through Sys.loadType.
        Class<?> cls = typeClass;
        if (cls == null) {
            cls = BNetworkPhysicalInputBean.class;
            typeClass = cls;
        }
        TYPE = Sys.loadType(cls);
    }

    /**
     * Resolves a class by name. For array names (wasClass false) it returns the element type, and
     * a missing class surfaces as NoClassDefFoundError.
     */
    static Class<?> resolveClass(String sym, boolean wasClass) {
        try {
            Class<?> cls = Class.forName(sym);
            if (!wasClass) { cls = cls.getComponentType(); }
            return cls;
        }
        catch(ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); }
    }

}
