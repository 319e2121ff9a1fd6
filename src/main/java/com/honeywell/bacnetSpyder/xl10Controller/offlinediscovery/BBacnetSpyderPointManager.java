package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import com.tridium.bacnet.ui.point.BBacnetPointManager;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrController;

/**
 * The point manager view of a BACnet controller: the host's BACnet point manager with the
 * online/offline discovery controller, on the controller's point extension.
 */
public class BBacnetSpyderPointManager extends BBacnetPointManager
{
	public static final Type TYPE = Sys.loadType(BBacnetSpyderPointManager.class);

	public Type getType()
	{
		return TYPE;
	}

	/**
	 * Replaces the host's point controller with BacnetSpyderPointController, so discovery and
	 * point handling in this view go through it.
	 */
	protected MgrController makeController()
	{
		return new BacnetSpyderPointController(this);
	}

	/** The point extension the view shows. */
	public BBacnetSpyderPointDeviceExt getBacnetSpyderPointDeviceExt()
	{
		// Null when the view shows anything other than a BBacnetSpyderPointDeviceExt, so callers
		// must check before use.
		return getCurrentValue() instanceof BBacnetSpyderPointDeviceExt ext ? ext : null;
	}
}
