/*
 * Property bean for a network output point. It declares three Baja properties, each with typed
 * getters and setters: a refresh flag that defaults to true, and a float delta and an integer
 * refresh time that both default to zero. The constructor tags every new instance with the
 * xl10_nvo point type.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkOutputBean extends BPointBean {

    /*-
      Format: Boolean
    */
    public static final Property bGPURefresh = newProperty(0, true, null);

    /*-
      Format: Float
    */
    public static final Property senDelta = newProperty(0, 0f, null);

    /*-
      Format: Integer
    */
    public static final Property gpuRefreshTime = newProperty(0, 0, null);

    public boolean getBGPURefresh() {
        return getBoolean(bGPURefresh);
    }

    public void setBGPURefresh(boolean v) {
        setBoolean(bGPURefresh, v, null);
    }

    public float getSenDelta() {
        return getFloat(senDelta);
    }

    public void setSenDelta(float v) {
        setFloat(senDelta, v, null);
    }

    public int getGpuRefreshTime() {
        return getInt(gpuRefreshTime);
    }

    public void setGpuRefreshTime(int v) {
        setInt(gpuRefreshTime, v, null);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public BNetworkOutputBean() {
        // Each instance is marked as the xl10_nvo point type when it is constructed, before any
        // caller sets its properties.
        this.setInternalTypeOfObject( BXL10NextGenPointType.xl10_nvo );
    }

    public static final Type TYPE;

    static Class<?> typeClass;

    static {
        // typeClass is static and starts null, so on class load it is set to this class and
        // Sys.loadType registers the Baja type once; getType returns that TYPE.
        Class<?> cls = typeClass;
        if (cls == null) {
            cls = BNetworkOutputBean.class;
            typeClass = cls;
        }
        TYPE = Sys.loadType(cls);
    }

    /**
     * Loads a class by name and wraps ClassNotFoundException in NoClassDefFoundError. When
     * wasClass is false the name is an array class and its component type is returned, so
     * "[Ljava.lang.String;" yields String.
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
