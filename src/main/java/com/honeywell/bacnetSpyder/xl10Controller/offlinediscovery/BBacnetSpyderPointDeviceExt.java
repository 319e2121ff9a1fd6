package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import java.util.ArrayList;
import java.util.List;

import javax.baja.bacnet.point.BBacnetPointDeviceExt;
import javax.baja.bacnet.point.BBacnetPointFolder;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The proxy points of a BACnet controller: the host's BACnet point extension, whose folders are
 * the controller's own (BBacnetSpyderPointFolder), with the offline discovery of the points from
 * the application logic.
 */
public class BBacnetSpyderPointDeviceExt extends BBacnetPointDeviceExt
{
	/**
	 * Discovery mode switch of the point manager: 0 runs an online discovery alone; otherwise the
	 * offline discovery follows the online one.
	 */
	public static int discoveryFlag;

	public static final Type TYPE = Sys.loadType(BBacnetSpyderPointDeviceExt.class);

	public BBacnetSpyderPointDeviceExt()
	{
	}

	public Type getType()
	{
		return TYPE;
	}

	/** A plain BACnet point folder added to the extension becomes a controller point folder. */
	public void added(Property property, Context cx)
	{
		super.added(property, cx);
		BValue value = get(property);
		// Already converted folders fail this test, so adding the new folder here does not convert
		// it again.
		if (value instanceof BBacnetPointFolder folder && !(value instanceof BBacnetSpyderPointFolder))
			convertToSpyderPointFolder(folder);
	}

	/** Submits the offline discovery of the points and returns the job's ord. */
	public BOrd submitOfflineDiscoveryJob()
	{
		return new BBacnetSpyderOfflineDiscoverPointsJob(this).submit(null);
	}

	/**
	 * Replaces a plain BACnet point folder by a controller point folder of the same name that holds
	 * copies of its children (folders inside it converted too).
	 */
	public void convertToSpyderPointFolder(BBacnetPointFolder folder)
	{
		BComponent parent = folder.getParentComponent();
		if (parent == null || folder instanceof BBacnetSpyderPointFolder)
			return;
		String name = folder.getName();
		BBacnetSpyderPointFolder spyderFolder = new BBacnetSpyderPointFolder();
		// The children are copied before the old folder is removed, while they are still
		// reachable.
		moveChildren(folder, spyderFolder);
		Property slot = folder.getPropertyInParent();
		int flags = parent.getFlags(slot);
		// The old slot is removed first so the new folder can take its name; its flags are kept.
		parent.remove(slot);
		parent.add(name, spyderFolder, flags, null, null);
	}

	private void moveChildren(BBacnetPointFolder from, BBacnetSpyderPointFolder to)
	{
		for (Property p : from.getDynamicPropertiesArray())
		{
			BValue child = from.get(p);
			if (child instanceof BBacnetPointFolder inner && !(child instanceof BBacnetSpyderPointFolder))
			{
				BBacnetSpyderPointFolder copy = new BBacnetSpyderPointFolder();
				to.add(p.getName(), copy, from.getFlags(p), p.getFacets(), null);
				// Nested plain folders become controller folders too, to any depth.
				moveChildren(inner, copy);
			}
			else
			{
				// The children are copies, so links to the originals do not follow them.
				to.add(p.getName(), child.newCopy(true), from.getFlags(p), p.getFacets(), null);
			}
		}
	}

	/**
	 * Converts the extension of an older version: every plain BACnet point folder in it becomes a
	 * controller point folder. The points are copied, so their links are lost; take them with
	 * backupProxyPointsLinks() first and put them back with LinkInfo.restore(ext).
	 */
	public void convertProxyDeviceExtension()
	{
		// Only folders directly in the extension; deeper ones are converted through moveChildren.
		for (Property p : getDynamicPropertiesArray())
		{
			BValue child = get(p);
			if (child instanceof BBacnetPointFolder folder && !(child instanceof BBacnetSpyderPointFolder))
				convertToSpyderPointFolder(folder);
		}
	}

	/** The links into and out of every component under the extension, by slot path below it. */
	public LinkInfo[] backupProxyPointsLinks()
	{
		List<LinkInfo> links = new ArrayList<>();
		collectLinks(this, "", links);
		return links.toArray(new LinkInfo[0]);
	}

	private void collectLinks(BComponent component, String path, List<LinkInfo> into)
	{
		for (BComponent child : component.getChildComponents())
		{
			// Paths are slot names joined with '/', relative to the extension.
			String childPath = path.length() == 0 ? child.getName() : path + '/' + child.getName();
			for (BLink link : child.getLinks())
			{
				BComponent source = link.getSourceComponent();
				// When the source lies under the extension it is kept by path too; otherwise
				// relativePath is null and the component itself is kept.
				if (source != null)
					into.add(new LinkInfo(childPath, true, source, relativePath(source), link));
			}
			for (Knob knob : child.getKnobs())
			{
				BComponent target = knob.getTargetComponent();
				// a link between two components of the extension is taken once, from its target
				if (target != null && relativePath(target) == null)
					into.add(new LinkInfo(childPath, false, target, null, knob.getLink()));
			}
			collectLinks(child, childPath, into);
		}
	}

	/** Slot path of the component below this extension, or null when it is outside it. */
	String relativePath(BComponent component)
	{
		StringBuilder path = new StringBuilder();
		for (BComponent c = component; c != null; c = c.getParentComponent())
		{
			// The extension itself gives an empty path.
			if (c == this)
				return path.toString();
			path.insert(0, path.length() == 0 ? c.getName() : c.getName() + '/');
		}
		return null;
	}

	BComponent resolvePath(String path)
	{
		BComponent c = this;
		for (String name : path.split("/"))
		{
			BValue v = c.get(name);
			if (!(v instanceof BComponent next))
				return null;
			c = next;
		}
		return c;
	}

	/**
	 * One link of a component under the extension: which end the component is, the component at
	 * the other end (by path when it is under the extension too), and the slots.
	 */
	public static class LinkInfo
	{
		private final String pointPath;
		private final boolean pointIsTarget;
		private final BComponent other;
		private final String otherPath;
		private final String sourceSlot;
		private final String targetSlot;
		private final boolean enabled;

		LinkInfo(String pointPath, boolean pointIsTarget, BComponent other, String otherPath, BLink link)
		{
			this.pointPath = pointPath;
			this.pointIsTarget = pointIsTarget;
			this.other = other;
			this.otherPath = otherPath;
			this.sourceSlot = link.getSourceSlotName();
			this.targetSlot = link.getTargetSlotName();
			this.enabled = link.getEnabled();
		}

		/** Adds the link again between the components now at those places, unless it is there. */
		public void restore(BBacnetSpyderPointDeviceExt ext)
		{
			BComponent point = ext.resolvePath(pointPath);
			// A null otherPath means the other end lies outside the extension, so the component
			// kept at backup is used.
			BComponent otherEnd = otherPath != null ? ext.resolvePath(otherPath) : other;
			if (point == null || otherEnd == null)
				return;
			BComponent source = pointIsTarget ? otherEnd : point;
			BComponent target = pointIsTarget ? point : otherEnd;
			// A matching link already in place stops the restore, so restoring twice adds one
			// link.
			for (BLink existing : target.getLinks())
			{
				if (existing.getSourceComponent() == source && existing.getSourceSlotName().equals(sourceSlot)
					&& existing.getTargetSlotName().equals(targetSlot))
					return;
			}
			target.add(null, new BLink(source.getHandleOrd(), sourceSlot, targetSlot, enabled));
		}
	}
}
