package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.points.ui.BAdvancedUI;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.sys.BComponent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * OK of the heartbeat dialog: a heartbeat in 0..3600 becomes the send-heartbeat time of every network
 * object of the device's application, and the dialog closes. An invalid value keeps the dialog open.
 */
final class HeartBeatOkHandler extends WidgetSubscriber
{
    final BHeartBeatSetDialog dialog;

    HeartBeatOkHandler(BHeartBeatSetDialog dialog)
    {
        this.dialog = dialog;
    }

    public final void actionPerformed(BWidgetEvent event)
    {
        // Parsed as for the update rate: text that isn't a number becomes -1 and fails the check.
        int heartBeat = GlobalUpdateRateOkHandler.parseRate(dialog.rateField.getText());
        if(!BAdvancedUI.isSndHrtBeatValid(heartBeat))
            return;
        BApplicationLogic application = GlobalUpdateRateOkHandler.applicationOf(BHeartBeatSetDialog.getComponent(dialog));
        // The dialog stays open without writing when there is no application logic or the device
        // is not in engineering mode.
        if(application == null || BUtilityClass.isDeviceNotInEngineeringMode(event, application, true))
            return;
        for(BComponent object : GlobalUpdateRateOkHandler.networkObjects(application))
        {
            // Only IGpuRefresh objects take the heartbeat, as their refresh time.
            if(object instanceof IGpuRefresh)
                ((IGpuRefresh) object).setGpuRefreshTime(heartBeat);
        }
        BHeartBeatSetDialog.setHeartBeat(dialog, heartBeat);
        BHeartBeatSetDialog.getDialog(dialog).close();
    }
}
