package com.honeywell.bacnetSpyder.points;

import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.IBITerminal;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Binary input terminal of a BACnet controller: the IO terminal that BBacnetTerminalDetails records for a physical
 * point, with the instance number of the network object that serves it.
 */
public class BBacnetBITerminal extends BIOTerminal implements IBITerminal
{
	/** Instance number of the network object of the terminal's point, -1 while it has none. */
	public static final Property objectId = newProperty(0, -1, null);
	/** Input type of the binary input pin. */
	public static final Property inputType = newProperty(0, 0, null);

	/**
	 * The type the platform registers for this class. getType() returns it.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetBITerminal.class);

	public Type getType()
	{
		return TYPE;
	}

	public void setObjectId(int v)
	{
		// -1 restores the state of a terminal without a network object.
		setInt(objectId, v, null);
	}

	public void setInputType(int v)
	{
		setInt(inputType, v, null);
	}
}
