/*
 * Property bean for a network set point. It holds a single string value that defaults to empty,
 * and the constructor tags each instance with the xl10_nci point type.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BNetworkSetPtBean extends BPointBean {

    public BNetworkSetPtBean() {
        // Each new bean is marked as xl10_nci before any property is set.
        this.setInternalTypeOfObject( BXL10NextGenPointType.xl10_nci );
    }


    /*-
      Format: String
    */
    public static final Property sValue = newProperty(0, new String(""), null);

    public String getSValue() { return getString(sValue); }
    public void setSValue(String v) { setString(sValue, v, null); }

    //////////////////////////////////////////////////////////////////////////
    // TYPE
    //////////////////////////////////////////////////////////////////////////

    public Type getType() { return TYPE; }

    public static final Type TYPE;
    static Class<?> typeClass;
    static {
        // typeClass starts null, so class loading sets it to this class and Sys.loadType registers
        // the Baja type once.
        Class<?> cls = typeClass;
        if (cls == null) {
            cls = BNetworkSetPtBean.class;
            typeClass = cls;
        }
        TYPE = Sys.loadType(cls);
    }

    /**
     * Resolves a class by name, returning the array element type when wasClass is false, and
     * rethrows a missing class as NoClassDefFoundError.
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
