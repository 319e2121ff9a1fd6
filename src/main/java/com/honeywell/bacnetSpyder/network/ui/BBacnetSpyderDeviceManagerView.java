/*
 * Shows a table of the BACnet Spyder devices found under a BACnet network or device folder.
 * doLoadValue sets lexicon texts around the superclass load. populateDeviceList asks
 * BacnetDeviceManagerUtil to collect the devices, and that utility stores them back into this view
 * through setDeviceList. The method then reads them with getDeviceList and adds one row per
 * device: its slot-path name, its download status string, and a lexicon text. It also updates the
 * device-count label and the mode status. getBatchOpJobType maps batch operation ordinals to job
 * types. The static block fills the lexicon key table and registers TYPE.
 */
package com.honeywell.bacnetSpyder.network.ui;

import com.honeywell.bacnetSpyder.network.BacnetDeviceManagerUtil;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.device.BSetOutputsToAutoJob;
import com.honeywell.honeywellXL10NextGen.network.jobs.BBatchJobOpEnum;
import com.honeywell.honeywellXL10NextGen.network.ui.BSpyderDeviceManagerView;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilationJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BLearnLogicJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSyncFromDBDeviceJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSyncFromFieldDeviceJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadJob;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BValidationJob;

import java.util.Iterator;

import javax.baja.bacnet.BBacnetDeviceFolder;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.DefaultTableModel;

/**
 * Spyder device manager view contains the bacnet spyder devices under its
 * Network.
 * 
 * 
 */
public class BBacnetSpyderDeviceManagerView extends BSpyderDeviceManagerView {
	public BBacnetSpyderDeviceManagerView() {
	}

	public Type getType() {
		return TYPE;
	}

	protected void doLoadValue(BObject object, Context context) throws Exception {
		int count = BBacnetSpyderDeviceManagerView.passCount;
		// strNetwork is assigned before the superclass load runs, so any use of it inside that
		// load sees this text.
		strNetwork = lx.getText(lookupTable[1]);
        super.doLoadValue(object, context);
        // The set-auto-mode caption is applied after the superclass load finishes.
        this.setCaptionForSetAutoMode(lx.getText(lookupTable[0]));
        if (BNetworkObject.toggleEnabled) {
            BBacnetSpyderDeviceManagerView.passCount = count + 1;
        }
    }

    protected void populateDeviceList(DefaultTableModel model, BComponent bc, int colCount) {
    	boolean checkCount = 0 != BBacnetSpyderDeviceManagerView.passCount;
    	// The two type checks are independent. If bc is neither a network nor a device folder, the
    	// device list is not refreshed, and the rows come from whatever list the view already
    	// holds.
    	if (bc instanceof BBacnetNetwork)
        {
      	  BacnetDeviceManagerUtil.getDeviceListUnderNetwork((BBacnetNetwork)bc, this);
        }

    	if (bc instanceof BBacnetDeviceFolder)
        {
      	  BacnetDeviceManagerUtil.getDeviceListUnderBacnetFolder((BBacnetDeviceFolder)bc, this);
        }

        Iterator iter = getDeviceList().iterator();
        if (checkCount) {
            BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
        }

        for (; iter.hasNext();) {

            Object[] row = new Object[colCount];
            // The cast holds because BacnetDeviceManagerUtil adds only components whose type is
            // BBacnetSpyder or a subtype.
            BBacnetSpyder device = (BBacnetSpyder)iter.next();
            String[] names = device.getSlotPath().getNames();

            // Slot path without its first name, each name followed by '/'
            String deviceName = "";
            boolean skipNameCheck = checkCount;
            for (int i = 1; skipNameCheck || (names != null && i < names.length); i++) {
                skipNameCheck = false;
                deviceName = deviceName + names[i] + '/';
            }

            // The trailing '/' is dropped. For example, names [Drivers, BacnetNetwork, Spyder1]
            // build "BacnetNetwork/Spyder1/", which becomes "BacnetNetwork/Spyder1".
            row[0] = deviceName.substring(0, deviceName.length()-1);
            row[1] = device.getDownloadStatus().getString();
            row[2] = lx.getText(lookupTable[2]);
            
            model.addRow(row);
        } // end of for loop

        // The label shows the list size, which equals the number of rows added by the loop above.
        lblCountValue.setText(String.valueOf(getDeviceList().size()));
        updateModeStatusValue(getDeviceList());
    }

    /**
     * @return Gets the Job Type with certain Op type.
     */
    public Type getBatchOpJobType(BBatchJobOpEnum op) {
      // Ordinals 0 to 6 map, in order, to the download, learn logic, sync from field, sync from
      // database, set outputs to auto, compilation and validation jobs.
      switch (op.getOrdinal()){
         case 0: return BSpyderDownloadJob.TYPE;
         case 1: return BLearnLogicJob.TYPE;
         case 2: return BSyncFromFieldDeviceJob.TYPE;
         case 3: return BSyncFromDBDeviceJob.TYPE;
         case 4: return BSetOutputsToAutoJob.TYPE;
         case 5: return BCompilationJob.TYPE;
         case 6: return BValidationJob.TYPE;
      }
      // Any ordinal outside 0 to 6 gives null, so callers must handle a null Type.
      return null;
    }
    public static final Type TYPE;
    static Class typeClass;
    public static int passCount = 0;
    /**
     * Holds three lexicon keys. Index 0 is for the set-auto-mode caption, 1 for strNetwork, and 2
     * for the third table column.
     */
    private static final String[] lookupTable = new String[1 * 3];
    static {
    	lookupTable[0] =        decodeString(decodeChars(""));
    	lookupTable[1] =        decodeString(decodeChars(""));
    	lookupTable[2] =        decodeString(decodeChars(""));

        // typeClass is a lazily filled cache of this class. Sys.loadType then registers it as this
        // view's Type.
        Class clazz = typeClass;

        if (clazz == null)
        {
            clazz = BBacnetSpyderDeviceManagerView.class;
            typeClass = clazz;
        }

        TYPE = Sys.loadType(clazz);
    }

    /**
     * When isExact is false, the class named by an array descriptor is replaced by its element
     * type. For a non-array class name, getComponentType returns null.
     */
    static Class loadClass(String className, boolean isExact)
    {
        try
        {
            Class clazz = Class.forName(className);

            if (!isExact)
            {
                clazz = clazz.getComponentType();
            }

            return clazz;
        }
        catch (ClassNotFoundException e)
        {
            // The checked ClassNotFoundException is rethrown as the unchecked
            // NoClassDefFoundError, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The do-while body runs exactly once. Arrays of length 0 or of length 2 or more come back
     * unchanged, and only a one-character array has its single char XORed with 64.
     */
    private static char[] decodeChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 0) return chars;
        int length;

        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= (char) 64;
        return chars;
    }

    /**
     * Each char is XORed in place with one of five keys, chosen by its index modulo 5. The result
     * is interned.
     */
    private static String decodeString(char[] rep) {
        int par = 0;

        while (rep.length > par) {
            switch (par % 5) {
                case 0:
                    rep[par] ^= 91;
                    break;
                case 1:
                    rep[par] ^= 9;
                    break;
                case 2:
                    rep[par] ^= 90;
                    break;
                case 3:
                    rep[par] ^= 112;
                    break;
                default:
                    rep[par] ^= 64;
                    break;
            }
            par++;
        }
        return new String(rep).intern();
    }
}
