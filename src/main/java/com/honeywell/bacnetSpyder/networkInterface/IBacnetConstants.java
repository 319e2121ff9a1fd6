package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;

/**
 * Names shared by the BACnet network interface.
 */
public interface IBacnetConstants
{
	/** Key of an application's BACnet NI folder, the folder's type name (as other callers pass it). */
	String NI_FOLDER_STR = BBacnetNIFolder.TYPE.getTypeName();

	/**
	 * Prefix of the slots in which a point keeps the ords of its network objects, followed by the
	 * ord's index. It is the NI folder key, so the interface-ord look-ups by NI_FOLDER_STR find them.
	 */
	String ORD_BO = NI_FOLDER_STR;
}
