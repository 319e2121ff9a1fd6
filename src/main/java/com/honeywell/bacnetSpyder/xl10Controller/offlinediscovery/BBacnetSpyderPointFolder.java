/*
 * Defines the point folder used under the device's point extension. It accepts only that extension
 * or another such folder as its parent, hides one agent from the inherited list, and prefixes its
 * display name with a fixed string. When a child property whose type name matches a stored string
 * is added outside station startup, it passes the new child folder to the device extension, which
 * converts it into this folder kind.
 */
package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;

import javax.baja.agent.AgentList;
import javax.baja.bacnet.point.BBacnetPointFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetSpyderPointFolder extends BBacnetPointFolder {

	public Type getType() {
		return TYPE;
	}

	public final boolean isParentLegal(BComponent parent) {
		return parent instanceof BBacnetSpyderPointDeviceExt || parent instanceof BBacnetSpyderPointFolder;
	}

	/**
	 * Removes the agent whose id is the first stored string from the list the base folder returns.
	 */
	public AgentList getAgents(Context cx) {
		AgentList agents = super.getAgents(cx);
		agents.remove(strings[0]);
		return agents;
	}

	public String toString(Context cx) {
		return new StringBuffer(strings[2]).append(this.getName()).toString();
	}

	public void added(Property property, Context cx) {
		super.added(property, cx);

		// Skipped during station startup, so folders loaded from saved state are left as they are
		// and only newly added folders get converted.
		if (BDeviceUtil.isStationStartup())
			return;

		if (property.getType().getTypeName().equals(strings[1])) {
			BBacnetPointFolder pointFolder = (BBacnetPointFolder) this.get(property.getName());
			// The device extension lookup can give null, and then the child folder is left
			// unconverted.
			BBacnetSpyderPointDeviceExt bacnetSpyderPointDeviceExt = (BBacnetSpyderPointDeviceExt) getDeviceExt();
			if (bacnetSpyderPointDeviceExt != null)
				bacnetSpyderPointDeviceExt.convertToSpyderPointFolder(pointFolder);
		}
	}

	static Class classForName(String className, boolean isPrimitive) {
		try {
			Class loaded = Class.forName(className);
			return !isPrimitive ? loaded.getComponentType() : loaded;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	private static final String[] strings = new String[3];

	static {
		strings[0] = xorString(xorChars(""));
		strings[1] = xorString(xorChars(""));
		strings[2] = xorString(xorChars(""));
	}

	public static final Type TYPE;
	static Class folderClass;

	static {
		Class loadedClass = BBacnetSpyderPointFolder.folderClass;
		if (loadedClass == null) {
			loadedClass = BBacnetSpyderPointFolder.class;
			BBacnetSpyderPointFolder.folderClass = loadedClass;
		}

		TYPE = Sys.loadType(loadedClass);
	}

	// Single-character strings get their first character flipped before decoding.
	private static char[] xorChars(String str) {
		char[] arr = str.toCharArray();
		if (arr.length == 1) {
			arr[0] = (char) (arr[0] ^ 9);
		}
		return arr;
	}

	/**
	 * Uses the same in-place five-position XOR scheme as the discovery job but with its own key
	 * values; single-character input is first flipped with 9 by xorChars.
	 */
	private static String xorString(char[] arr) {
		char[] copy = arr;
		int length = arr.length;
		for (int i = 0; i < length; i++) {
			copy[i] = (char) (arr[i] ^
					(char) ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 9 : 60) : 124) : 119) : 101));
		}
		return new String(copy).intern();
	}
}
