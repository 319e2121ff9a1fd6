/*
 * Background thread started after calibration. It waits three seconds, then has the dialog's
 * device read the revision number from the controller and store it in the device.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.calibration;

/*
 * Thread for reading the rev number of controller 
 */
final class RevNumberReaderThread extends Thread
{

	RevNumberReaderThread(BBacnetSensorCalibrationDialog bsensorcaldialog)
	{
		dialog = bsensorcaldialog;
	}

    public final void run()
    {	
    	try
		{
			 	// An interrupt only cuts the wait short; the revision read still runs.
			 	Thread.sleep(3000);		
	
			} 
			catch (InterruptedException e)
			{
				
			}
			dialog.ObjBXL10NextGen.readRevNumberFromControllerAndSetInDevice();	
	
	}
    final BBacnetSensorCalibrationDialog dialog;
}
