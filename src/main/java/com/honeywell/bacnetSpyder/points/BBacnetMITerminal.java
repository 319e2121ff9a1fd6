package com.honeywell.bacnetSpyder.points;

import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.IMITerminal;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Modulating input terminal of a BACnet controller: the IO terminal that BBacnetTerminalDetails records for a physical
 * point, with the instance number of the network object that serves it.
 */
public class BBacnetMITerminal extends BIOTerminal implements IMITerminal
{
	/** Instance number of the network object of the terminal's point, -1 while it has none. */
	public static final Property objectId = newProperty(0, -1, null);
	/** Name of the sensor wired to the input. */
	public static final Property sensorName = newProperty(0, "", null);
	/** Unit name of the input point's value. */
	public static final Property unitName = newProperty(0, "", null);
	/** Instance number of the input's UI calibration offset object, -1 while it has none. */
	public static final Property caloffsetObjectId = newProperty(0, -1, null);

	/**
	 * The type the platform registers for this class. getType() returns it.
	 */
	public static final Type TYPE = Sys.loadType(BBacnetMITerminal.class);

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

	public String getSensorName()
	{
		return getString(sensorName);
	}

	public void setSensorName(String v)
	{
		// The default is the empty string.
		setString(sensorName, v, null);
	}

	public String getUnitName()
	{
		return getString(unitName);
	}

	public void setUnitName(String v)
	{
		setString(unitName, v, null);
	}

	public int getCaloffsetObjectId()
	{
		return getInt(caloffsetObjectId);
	}

	/**
	 * -1 restores the state of an input without a calibration offset object, which is the default.
	 */
	public void setCaloffsetObjectId(int v)
	{
		setInt(caloffsetObjectId, v, null);
	}
}
