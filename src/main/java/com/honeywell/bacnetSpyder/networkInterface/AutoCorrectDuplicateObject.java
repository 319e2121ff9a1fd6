package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.util.BSpyderProgressDialog;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.baja.sys.BComponent;
import javax.baja.sys.BLong;
import javax.baja.sys.Property;
import javax.baja.util.Array;

/**
 * Gives new object ids to network objects whose type and id another object of the device already
 * uses. Applications that were added to the device (pasted or deployed) carry a pending auto-fix
 * flag, the time they were added (BBACnetObjectManager.addAutoFixFlag); the objects of the
 * applications without the flag keep their ids, then the flagged applications keep theirs in the
 * order they were added, and each later duplicate gets a free id. Fixed objects clear the flags.
 */
public class AutoCorrectDuplicateObject
{
	private final BApplicationLogic applicationLogic;

	public AutoCorrectDuplicateObject(ISpyderDevice device, BApplicationLogic applicationLogic)
	{
		// The device is not kept. Only the application logic is searched and renumbered.
		this.applicationLogic = applicationLogic;
	}

	/** Renumbers the duplicates; stops early when the worker is cancelled. Returns how many were renumbered. */
	public int fixDuplicateObjectId(BSpyderProgressDialog.Worker worker)
	{
		// Without a logic nothing is renumbered and no flag is removed.
		if (applicationLogic == null)
			return 0;
		List<BComponent> applications = new ArrayList<>();
		// Each application comes before the applications nested in it. Nesting is followed only
		// through BApplication children.
		collectApplications(applicationLogic, applications);
		// stable sort: unflagged applications first (in tree order), then flagged ones by time added
		applications.sort((a, b) -> Long.compare(pendingSince(a), pendingSince(b)));

		// Keys of type and id already taken. The first object to hold a key keeps its id.
		Set<Long> used = new HashSet<>();
		int fixed = 0;
		for (BComponent application : applications)
		{
			for (IBACnetNwObject object : objectsOf(application))
			{
				// A cancelled run returns before the flags are removed, so the next run sees the
				// same applications as added.
				if (worker != null && worker.isCanceled())
					return fixed;
				// add() returns false when the type and id are already taken, so only duplicates
				// get past this line.
				if (used.add(key(object)))
					continue;
				Array errors = new Array(javax.baja.sys.BInteger.class);
				// A negative id means none was generated. The object then keeps its duplicate id
				// and is not counted.
				int id = BacnetSpyderUtil.generateObjectId((BIApplication) applicationLogic, object.getObjectType(), null, errors);
				if (id < 0)
					continue;
				object.setObjectId(id);
				// The new key is recorded, so a later object with the same type and id counts as a
				// duplicate.
				used.add(key(object));
				fixed++;
			}
		}
		// Flags are cleared only after every application has been checked.
		removeAutoFixPendingFlag(applicationLogic);
		return fixed;
	}

	/** Removes the pending auto-fix flag from the application and from every application inside it. */
	public void removeAutoFixPendingFlag(BComponent application)
	{
		Property flag = pendingFlag(application);
		if (flag != null)
			application.remove(flag);
		for (BComponent child : application.getChildComponents())
		{
			if (child instanceof BApplication)
				removeAutoFixPendingFlag(child);
		}
	}

	private static void collectApplications(BComponent application, List<BComponent> into)
	{
		into.add(application);
		for (BComponent child : application.getChildComponents())
		{
			if (child instanceof BApplication)
				collectApplications(child, into);
		}
	}

	private static List<IBACnetNwObject> objectsOf(BComponent application)
	{
		List<IBACnetNwObject> objects = new ArrayList<>();
		Object folder = ((BIApplication) application).getNIFolder(IBacnetConstants.NI_FOLDER_STR);
		if (folder instanceof BComponent f)
		{
			for (BComponent c : f.getChildComponents())
			{
				if (c instanceof IBACnetNwObject o)
					objects.add(o);
			}
		}
		return objects;
	}

	private static long key(IBACnetNwObject object)
	{
		// The type ordinal goes in the high 32 bits and the id in the low 32 bits. The mask stops
		// a negative id from filling the high bits: ordinal 2 and id 5 give 0x0000000200000005,
		// and id -1 gives 0xFFFFFFFF in the low half only.
		return ((long) object.getObjectType().getOrdinal() << 32) | (object.getObjectId() & 0xffffffffL);
	}

	/** The flag is the dynamic BLong time stamp that addAutoFixFlag adds to an application. */
	private static Property pendingFlag(BComponent application)
	{
		for (Property p : application.getDynamicPropertiesArray())
		{
			// The first dynamic BLong property is taken as the flag, whatever its name.
			if (application.get(p) instanceof BLong)
				return p;
		}
		return null;
	}

	private static long pendingSince(BComponent application)
	{
		Property flag = pendingFlag(application);
		// Long.MIN_VALUE sorts applications without a flag before every flagged one.
		return flag == null ? Long.MIN_VALUE : ((BLong) application.get(flag)).getLong();
	}
}
