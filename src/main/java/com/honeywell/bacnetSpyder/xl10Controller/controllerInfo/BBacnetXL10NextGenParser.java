/*
 * Supplies one shared parser that keeps the inherited XL10 NextGen parsing and overrides only
 * getType and getDeviceClassType, so that it reports the BACnet Spyder device type. The private
 * constructor ensures the static instance is the only copy, and getInstance hands it out.
 */
package com.honeywell.bacnetSpyder.xl10Controller.controllerInfo;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.BXL10NextGenParser;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetXL10NextGenParser extends BXL10NextGenParser {
   
    private BBacnetXL10NextGenParser() {
    }

 
    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBacnetXL10NextGenParser.class);

    public static BXL10NextGenParser getInstance() {
        return instance;
    }

    /**
     * Created eagerly when the class initializes, so getInstance needs no null check.
     */
    private static BXL10NextGenParser instance = new BBacnetXL10NextGenParser();

    @Override
    public Type getDeviceClassType() {
        
        return BBacnetSpyder.TYPE;
        
    }
}
