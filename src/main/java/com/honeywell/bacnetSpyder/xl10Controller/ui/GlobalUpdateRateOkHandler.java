package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.points.ui.BAdvancedUI;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.sys.BComponent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * OK of the global update rate dialog: a rate in 0..3600 becomes the fail-detect time of every network
 * object of the device's application, and the dialog closes. An invalid rate keeps the dialog open.
 */
final class GlobalUpdateRateOkHandler extends WidgetSubscriber
{
    final BGlobalUpdateRateDialog dialog;

    GlobalUpdateRateOkHandler(BGlobalUpdateRateDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // Text that isn't a number becomes -1, which the validity check refuses, so the dialog
        // stays open.
        int rate = parseRate(dialog.rateField.getText());
        if(!BAdvancedUI.isFailDetectTimeValid(rate))
            return;
        BApplicationLogic application = applicationOf(BGlobalUpdateRateDialog.getComponent(dialog));
        // Without application logic, or outside engineering mode, nothing is written and the
        // dialog stays open.
        if(application == null || BUtilityClass.isDeviceNotInEngineeringMode(event, application, true))
            return;
        for(BComponent object : networkObjects(application))
        {
            // Only objects with fail detect take the rate; all other objects are left unchanged.
            if(object instanceof IFailDetect)
                ((IFailDetect) object).setFailDetectTime(rate);
        }
        // The rate is stored in the dialog only after every object has it, and then the dialog
        // closes.
        BGlobalUpdateRateDialog.setUpdateRate2(dialog, rate);
        BGlobalUpdateRateDialog.getDialog(dialog).close();
    }

    /** The number in the text, or -1 when it is none. */
    static int parseRate(String text)
    {
        try
        {
            // Surrounding spaces are trimmed. Null counts as empty and gives -1.
            return Integer.parseInt(text == null ? "" : text.trim());
        }
        catch(NumberFormatException e)
        {
            return -1;
        }
    }

    /** The application logic of the device, or null. */
    static BApplicationLogic applicationOf(BComponent device)
    {
        BApplicationLogic[] logics = device == null ? new BApplicationLogic[0] : device.getChildren(BApplicationLogic.class);
        // Only the first application logic child is used.
        return logics.length == 0 ? null : logics[0];
    }

    /** The network objects of the application's NI folder. */
    static BComponent[] networkObjects(BApplicationLogic application)
    {
        BINIFolder folder = application.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
        // A missing NI folder yields no objects, so nothing is written.
        return folder == null ? new BComponent[0] : folder.getListOfNetworkObjects();
    }
}
