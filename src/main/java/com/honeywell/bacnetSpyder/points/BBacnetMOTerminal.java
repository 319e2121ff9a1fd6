package com.honeywell.bacnetSpyder.points;

import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.IMOTerminal;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Modulating output terminal of a BACnet controller: the IO terminal that BBacnetTerminalDetails records for a physical
 * point, with the instance number of the network object that serves it.
 */
public class BBacnetMOTerminal extends BIOTerminal implements IMOTerminal
{
	/** Instance number of the network object of the terminal's point, -1 while it has none. */
	public static final Property objectId = newProperty(0, -1, null);
	/** Output type of the modulating output pin. */
	public static final Property outputType = newProperty(0, 0, null);
	/** Second terminal of the output, -1 when it uses one terminal only. */
	public static final Property terminal2 = newProperty(0, -1, null);

	/**
	 * The type the platform registers for this class. getType() returns it.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetMOTerminal.class);

	public Type getType()
	{
		return TYPE;
	}

	public int getObjectId()
	{
		return getInt(objectId);
	}

	public void setObjectId(int v)
	{
		// -1 restores the state of a terminal without a network object.
		setInt(objectId, v, null);
	}

	public int getOutputType()
	{
		return getInt(outputType);
	}

	public void setOutputType(int v)
	{
		setInt(outputType, v, null);
	}

	public int getTerminal2()
	{
		return getInt(terminal2);
	}

	/**
	 * -1 marks an output that uses one terminal only.
	 */
	public void setTerminal2(int v)
	{
		setInt(terminal2, v, null);
	}
}
