/*
 * Builds BACnet terminal records for a controller's I/O points and keeps them as named children of
 * this terminal-details component. Each add method reads the pin component stored under one fixed
 * slot of the I/O point. It copies the pin's classification, Sylk address and terminal numbers
 * into a new terminal. It then asks the controller model's network-interface manager for the
 * point's backend network objects, requesting their creation first when none exist. A terminal is
 * added only when the first backend object is a BACnet object, and removal strips the terminal's
 * pins from the TI info of the matching Sylk I/O device.
 */
package com.honeywell.bacnetSpyder.points;

import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.io.BIOComponent;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.io.BModulatingOutput;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.points.IMOTerminal;
import com.honeywell.honeywellXL10NextGen.sylk.fw.SylkUtility;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIDevice;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIInfo;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.SylkPin;

import javax.baja.control.BNumericPoint;
import javax.baja.sys.BComponent;
import javax.baja.sys.BValue;
import javax.baja.sys.NoSuchSlotException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/**
 * The parent of this component must be an ISpyderDevice, because handleSylkTerminalRemoval casts
 * getParent() to that interface to reach the Sylk TI folder.
 */
public class BBacnetTerminalDetails extends BTerminalDetails
{
	/**
	 * Creates a binary-output terminal. It returns without adding anything when the point has no
	 * child under the slot named by encodedStrings[1].
	 */
	protected void addBOTerminal(String pointName, BIOPointInterface ioPoint)
	{
		BBacnetBOTerminal bacnetTerminal = new BBacnetBOTerminal();
		BIOComponent ncpDigitalOutPin = (BIOComponent)((BComponent) ioPoint).get(encodedStrings[1]);
		if (ncpDigitalOutPin == null)
			return;

		bacnetTerminal.setIoClassification(ncpDigitalOutPin.getIoClassification());
		bacnetTerminal.setSylkAddress(ncpDigitalOutPin.getSylkAddress());
		bacnetTerminal.setTerminal1(ncpDigitalOutPin.getTerminal1());
		INetworkObject[] backendNwObjects = getBackendNetworkObjects(ioPoint);
		// A null lookup means the backend objects do not exist yet, so notifyIoCreated asks the
		// manager to create them and the lookup runs once more. If it is still null, or its first
		// entry is not an IBACnetNwObject, the terminal is silently dropped.
		if (null == backendNwObjects)
		{
			notifyIoCreated(pointName, ioPoint);
			backendNwObjects = getBackendNetworkObjects(ioPoint);
		}

		if (null != backendNwObjects && backendNwObjects[0] instanceof IBACnetNwObject)
		{
			// Only the first backend object supplies the BACnet object id; any later entries are
			// ignored here.
			bacnetTerminal.setObjectId(((IBACnetNwObject)backendNwObjects[0]).getObjectId());
			this.add(pointName, bacnetTerminal);
			BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[0]).append(pointName).append('\'').toString());
			// A Sylk address of -1 marks a pin with no Sylk address, so only pins with a real
			// address are linked into Sylk TI info.
			if (-1 != ncpDigitalOutPin.getSylkAddress())
				SylkUtility.addSylkTiInfo(this, ncpDigitalOutPin.getSylkAddress(), bacnetTerminal);
		}
	}

	/**
	 * Same flow as addBOTerminal, with the pin's input type added to the terminal.
	 */
	protected void addBITerminal(String pointName, BIOPointInterface ioPoint)
	{
		BBacnetBITerminal bacnetTerminal = new BBacnetBITerminal();
		BIOComponent ncpDigitalInPin = (BIOComponent)((BComponent) ioPoint).get(encodedStrings[1]);
		if (ncpDigitalInPin == null)
			return;

		bacnetTerminal.setIoClassification(ncpDigitalInPin.getIoClassification());
		bacnetTerminal.setSylkAddress(ncpDigitalInPin.getSylkAddress());

		BValue value = ncpDigitalInPin.get(encodedStrings[5]);
		String inputType = value.toString();
		// The slot value's string form is parsed as an int, so a value that is not a decimal
		// integer throws NumberFormatException out of this method.
		bacnetTerminal.setInputType(Integer.parseInt(inputType));
		bacnetTerminal.setTerminal1(ncpDigitalInPin.getTerminal1());
		INetworkObject[] backendNwObjects = getBackendNetworkObjects(ioPoint);
		if (null == backendNwObjects)
		{
			notifyIoCreated(pointName, ioPoint);
			backendNwObjects = getBackendNetworkObjects(ioPoint);
		}

		if (null != backendNwObjects && backendNwObjects[0] instanceof IBACnetNwObject)
		{
			bacnetTerminal.setObjectId(((IBACnetNwObject)backendNwObjects[0]).getObjectId());
			this.add(pointName, bacnetTerminal);
			BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[4]).append(pointName).append('\'').toString());
			if (-1 != ncpDigitalInPin.getSylkAddress())
				SylkUtility.addSylkTiInfo(this, ncpDigitalInPin.getSylkAddress(), bacnetTerminal);
		}
	}

	/**
	 * Modulating-output variant that also stores an output type and a second terminal. The pin is
	 * cast to BModulatingOutput, so any other pin class throws ClassCastException.
	 */
	protected void addMOTerminal(String pointName, BIOPointInterface ioPoint)
	{
		BBacnetMOTerminal bacnetTerminal = new BBacnetMOTerminal();
		BIOComponent ncpAnalogOutPin = (BIOComponent)((BComponent) ioPoint).get(encodedStrings[1]);
		if (ncpAnalogOutPin == null)
			return;

		bacnetTerminal.setIoClassification(ncpAnalogOutPin.getIoClassification());
		bacnetTerminal.setSylkAddress(ncpAnalogOutPin.getSylkAddress());
		BValue value = ncpAnalogOutPin.get(encodedStrings[3]);
		String outputType = value.toString();
		bacnetTerminal.setOutputType(Integer.parseInt(outputType));
		//set T1 and T2 value
		bacnetTerminal.setTerminal1(ncpAnalogOutPin.getTerminal1());
		// Output terminals hold two terminal numbers, and handleSylkTerminalRemoval frees both for
		// IMOTerminal instances.
		bacnetTerminal.setTerminal2(((BModulatingOutput)ncpAnalogOutPin).getTerminal2());
		INetworkObject[] backendNwObjects = getBackendNetworkObjects(ioPoint);
		if (null == backendNwObjects)
		{
			notifyIoCreated(pointName, ioPoint);
			backendNwObjects = getBackendNetworkObjects(ioPoint);
		}

		if (null != backendNwObjects && backendNwObjects[0] instanceof IBACnetNwObject)
		{
			bacnetTerminal.setObjectId(((IBACnetNwObject)backendNwObjects[0]).getObjectId());
			this.add(pointName, bacnetTerminal);
			BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[2]).append(pointName).append('\'').toString());
			if (-1 != ncpAnalogOutPin.getSylkAddress())
				SylkUtility.addSylkTiInfo(this, ncpAnalogOutPin.getSylkAddress(), bacnetTerminal);
		}
	}

	/**
	 * Modulating-input variant that adds the sensor name, a unit name from the point's facets, and
	 * the object id of a calibration-offset object when one exists.
	 */
	protected void addMITerminal(String pointName, BIOPointInterface ioPoint)
	{
		BBacnetMITerminal bacnetTerminal = null;
		bacnetTerminal = new BBacnetMITerminal();
		BIOComponent ncpAnalogInPin = (BIOComponent)((BComponent) ioPoint).get(encodedStrings[1]);
		if (ncpAnalogInPin == null)
			return;

		bacnetTerminal.setIoClassification(ncpAnalogInPin.getIoClassification());
		bacnetTerminal.setSylkAddress(ncpAnalogInPin.getSylkAddress());
		bacnetTerminal.setTerminal1(ncpAnalogInPin.getTerminal1());
		//set Sensor Name
		bacnetTerminal.setSensorName(((BModulatingInput) ncpAnalogInPin).getSensorName());
		//set Unit Name
		bacnetTerminal.setUnitName(((BUnit)((BNumericPoint)ioPoint).getFacets().get(encodedStrings[6])).getUnitName());
		INetworkObject[] backendNwObjects = getBackendNetworkObjects(ioPoint);
		if (null == backendNwObjects)
		{
			notifyIoCreated(pointName, ioPoint);
			backendNwObjects = getBackendNetworkObjects(ioPoint);
		}

		if (null != backendNwObjects && backendNwObjects[0] instanceof IBACnetNwObject)
		{
			bacnetTerminal.setObjectId(((IBACnetNwObject)backendNwObjects[0]).getObjectId());
			INetworkObject calOffsetObject = null;
			// The calibration-offset object is looked up by name in the folder that holds the main
			// backend object. BBACnetObjectManager derives that name from this input point and its
			// first backend object.
			BINIFolder niFolder = (BINIFolder)((BComponent)backendNwObjects[0]).getParent();
			INetworkObject backendNetworkObject =
				niFolder.getObject(new BBACnetObjectManager().getObjectNameForUiCalOffset(((BInputPoint)ioPoint),backendNwObjects[0]));
			// When no such object exists, no calibration-offset id is set and the terminal is
			// still added.
			if (backendNetworkObject != null)
				calOffsetObject = backendNetworkObject;

			if (null != calOffsetObject)
				bacnetTerminal.setCaloffsetObjectId((((IBACnetNwObject)calOffsetObject).getObjectId()));

			this.add(pointName, bacnetTerminal);
			BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[7]).append(pointName).append('\'').toString());
			if (-1 != ncpAnalogInPin.getSylkAddress())
				SylkUtility.addSylkTiInfo(this, ncpAnalogInPin.getSylkAddress(), bacnetTerminal);
		}
	}

	/**
	 * Reports the point as newly created to the network-interface manager, which the add methods
	 * rely on to produce backend objects. The point's parent must be a BIApplication. Nothing
	 * happens when getModelFactoryReference returns null for the application's controller model.
	 */
	private final void notifyIoCreated(String pointName, BIOPointInterface ioPoint)
	{
		BIApplication app = ((BIApplication)((BComponent)ioPoint).getParent());
		IModelFactory factory = BUtilityClass.getModelFactoryReference(app.getControllerModel());
		if (factory == null)
			return;
		factory.getNIManager().ioCreated(ioPoint, null, app, null);
	}

	/**
	 * Returns null for a null point. Otherwise it returns whatever the manager reports as the
	 * backend objects of the point within its parent application, and the add methods treat a null
	 * result as not yet created.
	 */
	private final INetworkObject[] getBackendNetworkObjects(BIOPointInterface point)
	{
		INetworkObject[] networkObjectsArray = null;
		if (null != point)
		{
			BIApplication app = ((BIApplication)((BComponent)point).getParent());
			IModelFactory factory = BUtilityClass.getModelFactoryReference(app.getControllerModel());
			networkObjectsArray = factory.getNIManager().getBackendNetworkObject(app, null, point);
		}
		return networkObjectsArray;
	}

	/**
	 * Returns the children of termDetailsObject that belong to the terminal class chosen by a type
	 * from 1 to 4. It returns null for a null component, for -1, or for any other type.
	 */
	protected BComponent[] getPointsOfType(BComponent termDetailsObject, int type)
	{
		BComponent[] bacnetPointsArray = null;
		if (null == termDetailsObject || -1 == type)
			return bacnetPointsArray;

		switch (type)
		{
		case 4:
			// Each class is resolved on first use from an array-class name and cached in a static
			// field. Later calls skip Class.forName, and loadClass with false keeps only the
			// element type.
			Class terminalClass = BBacnetTerminalDetails.fourthChildClass;
			if (terminalClass == null)
			{
				terminalClass = loadClass(encodedStrings[8], false);
				BBacnetTerminalDetails.fourthChildClass = terminalClass;
			}
			bacnetPointsArray =
				(BComponent[])termDetailsObject.getChildren(terminalClass);
			break;
		case 2:
			terminalClass = BBacnetTerminalDetails.secondChildClass;
			if (terminalClass == null)
			{
				terminalClass = loadClass(encodedStrings[9], false);
				BBacnetTerminalDetails.secondChildClass = terminalClass;
			}
			bacnetPointsArray =
				(BComponent[])termDetailsObject.getChildren(terminalClass);
			break;
		case 3:
			terminalClass = BBacnetTerminalDetails.thirdChildClass;
			if (terminalClass == null)
			{
				terminalClass = loadClass(encodedStrings[10], false);
				BBacnetTerminalDetails.thirdChildClass = terminalClass;
			}
			bacnetPointsArray =
				(BComponent[])termDetailsObject.getChildren(terminalClass);
			break;
		case 1:
			terminalClass = BBacnetTerminalDetails.firstChildClass;
			if (terminalClass == null)
			{
				terminalClass = loadClass(encodedStrings[11], false);
				BBacnetTerminalDetails.firstChildClass = terminalClass;
			}
			bacnetPointsArray =
				(BComponent[])termDetailsObject.getChildren(terminalClass);
			break;
		default:
			break;
		}
		return bacnetPointsArray;
	}

	/**
	 * Undoes the Sylk TI link made when a terminal was added. It finds the device at the
	 * terminal's Sylk address in the parent's Sylk TI folder and removes the terminal's pins from
	 * its TI info. Terminals at address -1, or whose address maps to anything other than a
	 * BSylkIODevice, are left untouched.
	 */
	protected void handleSylkTerminalRemoval(BIOTerminal ioTerminal)
	{
		int sylkAddress = ioTerminal.getSylkAddress();
		if (sylkAddress == -1)
			return;

		BSylkTIDevice tiDevice = ((ISpyderDevice)getParent()).getSylkTIFolder().getDeviceByAddress(sylkAddress);
		if (!(tiDevice instanceof BSylkIODevice))
			return;

		BSylkIODevice ioDevice = (BSylkIODevice)tiDevice;
		BUtilityClass.customLease(ioDevice, 1);

		SylkPin pin = ioDevice.getPin(ioTerminal.getTerminal1());
		removePinFromTiInfo(ioDevice, pin);
		// IMOTerminal instances own a second pin, which is removed in the same way as the first.
		if (ioTerminal instanceof IMOTerminal)
		{
			pin = ioDevice.getPin(((IMOTerminal)ioTerminal).getTerminal2());
			removePinFromTiInfo(ioDevice, pin);
		}
	}

	/**
	 * Removes the slot named after the pin's display name from every TI info of the device. A null
	 * pin or device does nothing. A TI info lacking that slot throws NoSuchSlotException, which is
	 * only traced so that the loop continues with the rest.
	 */
	private final void removePinFromTiInfo(BSylkIODevice ioDevice, SylkPin pin)
	{
		if (null != pin && null != ioDevice)
		{
			BSylkTIInfo sylkInfo[] = ioDevice.getAllTIInfo();
			for (int i=0; i<sylkInfo.length; ++i)
			{
				try
				{
					sylkInfo[i].remove(pin.getDisplayName());
				}
				catch (NoSuchSlotException e)
				{
					BUtilityClass.LOG.trace(new StringBuffer(encodedStrings[13]).append(pin.getDisplayName()).append(encodedStrings[12]).toString());
				}
			}
		}
	}

	// Loads a class by name; unless keepArray is set, the name denotes an array class and its element type is returned.
	static Class loadClass(String className, boolean keepArray)
	{
		try
		{
			Class classObject = Class.forName(className);
			return keepArray ? classObject : classObject.getComponentType();
		}
		catch (ClassNotFoundException x)
		{
			// A missing class is rethrown as an Error with the same message, so callers need no
			// checked-exception handling.
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

	/**
	 * Per-type class caches for getPointsOfType, used for types 4, 3, 2 and 1 respectively; each
	 * starts null and is filled on first use.
	 */
	static Class fourthChildClass;
	static Class thirdChildClass;
	static Class secondChildClass;
	static Class firstChildClass;
	/**
	 * Caches the class passed to Sys.loadType in the static initializer.
	 */
	static Class typeClass;
	/**
	 * Strings used by index throughout the class: 1, 3 and 5 are slot names, 6 is a facet key, 8
	 * to 11 are class names, and the rest are log text. Each is built once at class load by
	 * decodeChars and then decodeString, so the order of entries must match those indices.
	 */
	private static final String encodedStrings[]
	                                           =
	                                           {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
	};

	/**
	 * Baja components report their Type through this method; TYPE is assigned in the static block
	 * at the end of the class.
	 */
	public Type getType() { return TYPE; }
	public static final Type TYPE;

	// First step of restoring an obfuscated string constant.
	private static char[] decodeChars(String s)
	{
		char c[] = s.toCharArray();
		if (c.length == 0) return c;
		if (c.length >= 2)
			return c;
		c[0] ^= 0x46;
		return c;
	}

	// Second step: XORs every character with a repeating five-value key.
	private static String decodeString(char c[])
	{
		int k = 0;
		while (k < c.length)
		{
			char c1 = c[k];
			int j1;
			switch (k % 5)
			{
			case 0:
				j1 = 97;
				break;
			case 1:
				j1 = 113;
				break;
			case 2:
				j1 = 96;
				break;
			case 3:
				j1 = 75;
				break;
			default:
				j1 = 70;
				break;
			}
			c[k] = (char)(c1 ^ j1);
			k++;
		}
		// Interning returns the pooled instance, so equal results from separate calls are the same
		// String object.
		return new String(c).intern();
	}

	static
	{
		// Runs after encodedStrings is built, because static initializers execute in textual
		// order. It registers this class with Sys.loadType and keeps the result in TYPE.
		Class c = typeClass;
		if (c == null)
			typeClass = c = BBacnetTerminalDetails.class;
		TYPE = Sys.loadType(c);
	}

}
