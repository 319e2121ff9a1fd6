package com.honeywell.bacnetSpyder.xl10Controller.compilation;

import java.util.LinkedHashMap;

/**
 * Unit name -> BACnet unit id: for each unit name of the controller's units (the host's unit
 * names, "null" for a unitless value), the value of the BACnet engineering-units enumeration
 * that a network object reports in its Units property. Each id appears once, so an id read from
 * the controller leads back to one name.
 */
public class UnitsMap extends LinkedHashMap<String, Integer>
{
	private static final long serialVersionUID = 1L;

	public UnitsMap()
	{
		// LinkedHashMap keeps this insertion order, so iteration yields the names in the order
		// below.
		put("milliampere", 2);
		put("ampere", 3);
		put("ohm", 4);
		put("volt", 5);
		put("kilowatt hour", 19);
		put("hertz", 27);
		put("percent relative humidity", 29);
		put("watt", 47);
		put("kilowatt", 48);
		put("pascal", 53);
		put("kilopascal", 54);
		put("pounds per square inch", 56);
		put("inches of water", 58);
		put("celsius", 62);
		put("kelvin", 63);
		put("fahrenheit", 64);
		put("hour", 71);
		put("minute", 72);
		put("second", 73);
		put("meters per second", 74);
		put("feet per minute", 77);
		put("cubic feet per minute", 84);
		put("liters per second", 87);
		// The key is the four-letter string, not a Java null; get(null) finds nothing.
		put("null", 95);
		put("parts per million", 96);
		put("percent", 98);
		put("fahrenheit degrees", 120);
		put("kelvin degrees", 121);
	}
}
