/*
 * Adds a choice between online and offline point discovery to the BACnet point manager controller.
 * Two toggle commands appear as a drop-down under the discover command. Selecting one calls
 * setDiscoveryType, which stores the mode and updates the selection state of both toggles.
 * doDiscover then runs the inherited online discovery for mode 0. It also switches learn mode on
 * and attaches the job from submitOfflineDiscoveryJob for any other mode, or in mode 0 when
 * discoveryFlag on the device extension is nonzero.
 */
package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.tridium.bacnet.ui.point.BBacnetPointManager;
import com.tridium.bacnet.ui.point.BacnetPointController;

import javax.baja.naming.BOrd;
import javax.baja.sys.Context;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.MgrController;

/*
	class for controller creating user interface items for offline/online discovery
*/

public class BacnetSpyderPointController extends BacnetPointController
{
	private final Lexicon getLexicon()
  	{
     	return BBacnetSpyder.lx;
  	}
	
	/**
	 * Static accessor so the toggle commands can hand this controller's lexicon to their
	 * superclass constructor.
	 */
	static final Lexicon lexiconOf(BacnetSpyderPointController c)
	{
	    return c.getLexicon();
	}
	private final void resetDiscoveryType()
	{
		discoveryType = 0;
	}
	BacnetSpyderPointController(BBacnetPointManager manager){
		super(manager);
		resetDiscoveryType();
		// Both toggles must exist before setDiscoveryType(0) runs, because it calls doSetSelected
		// on each of them.
		onlineToggle = new OnlineToggleCommand(this, manager);
      	offlineToggle = new OfflineToggleCommand(this, manager);
		setDiscoveryType(0);
	}
	public MgrController.IMgrCommand[] getDropDownCommands(MgrController.IMgrCommand cmd)
    {
        // Only the discover command gets the online/offline drop-down; any other command gets
        // null.
        if(cmd == discover)
            return (new MgrController.IMgrCommand[] {
                onlineToggle, offlineToggle
            });
        else
            return null;
    }
	
	public CommandArtifact doDiscover(Context cx)
		throws Exception
	{
		if(discoveryType == 0){
			
			super.doDiscover(cx);
			
			// With discoveryFlag at 0, online mode stops after the inherited discovery; a nonzero
			// flag lets it go on to submit the offline job as well.
			if(BBacnetSpyderPointDeviceExt.discoveryFlag == 0)
				return null;
		
			
		}	
		learnMode.setSelected(true);
		BOrd ord = ((BBacnetSpyderPointManager)getManager()).getBacnetSpyderPointDeviceExt().submitOfflineDiscoveryJob();
		// A null or default ord means no job was started, so the learn pane is left as it was.
		if(ord != null && !ord.equals(BOrd.DEFAULT))
		{
			getManager().getLearn().setJob(ord);
		}
		
		return null;
		
	
	}

	
	public void setDiscoveryType(int type){
		discoveryType = type;
        switch(discoveryType)
        {
		case 0: //ONLINE
			onlineToggle.doSetSelected(true);
			offlineToggle.doSetSelected(false);
			
			// With discoveryFlag nonzero there is no return here, so execution falls into case 1
			// and the online selection is replaced at once by the offline one.
			if(BBacnetSpyderPointDeviceExt.discoveryFlag == 0)
				return ;
			
		case 1://OFFLINE
			onlineToggle.doSetSelected(false);
			offlineToggle.doSetSelected(true);
            break;

      
        // Other values are still stored in discoveryType but leave both toggles unchanged.
        default:
            return;
		}
		
	}
	public final OnlineToggleCommand onlineToggle;
	public final OfflineToggleCommand offlineToggle;
	private int discoveryType;

  
}
