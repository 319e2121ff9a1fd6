/*
 * Supplies a BACnet controller model's managers, validators, compilers, dialogs, I/O objects and
 * points to the shared model framework through the IModelFactory contract. The constructor builds
 * one instance of each manager, and the getters hand back those same instances on every call,
 * while the resource manager, validator, network handler, NI folder, compiler and upload getters
 * build a new object per call. I/O objects and points are chosen by the ordinal of their enum
 * type. The public static networkFlagToggle is read when a factory is constructed, and if it is
 * set, construction flips the static BNetworkObject.toggleEnabled.
 */
package com.honeywell.bacnetSpyder.factory;

import com.honeywell.bacnetSpyder.deviceModes.onlineDebugging.station.BODBacnetNetworkHandler;
import com.honeywell.bacnetSpyder.functionalBlocks.FBSpyderBacnetInfo;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetNIResourceManager;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.xl10Controller.compilation.BBacnetSpyderCompilation;
import com.honeywell.bacnetSpyder.xl10Controller.controllerInfo.BBacnetXL10NextGenParser;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.bacnetSpyder.xl10Controller.upload.BBacnetUpload;
import com.honeywell.bacnetSpyder.xl10Controller.validation.BBacnetValidator;
import com.honeywell.honeywellXL10NextGen.deviceModes.onlineDebugging.station.IODNetworkHandler;
import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.IFBInfoInterface;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.IFBNames;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.enums.BIOTypesEnum;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.manager.BFBManager;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.manager.BFBResourceManager;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.manager.BIFBManager;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.manager.BIFBResourceManager;
import com.honeywell.honeywellXL10NextGen.io.BBinaryInput;
import com.honeywell.honeywellXL10NextGen.io.BBinaryOutput;
import com.honeywell.honeywellXL10NextGen.io.BIPhysicalPointInterface;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.io.BModulatingOutput;
import com.honeywell.honeywellXL10NextGen.io.BTerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.io.manager.BIIOManager;
import com.honeywell.honeywellXL10NextGen.io.manager.BIIOResourceManager;
import com.honeywell.honeywellXL10NextGen.io.manager.BIOManager;
import com.honeywell.honeywellXL10NextGen.io.manager.BIOResourceManager;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BApplicationManager;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BIApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIResourceManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BIPointManager;
import com.honeywell.honeywellXL10NextGen.points.BIPointResourceManager;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BPointManager;
import com.honeywell.honeywellXL10NextGen.points.BPointResourceManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.BSpyderXL10PointDialogUI;
import com.honeywell.honeywellXL10NextGen.points.ui.BXL10PointDialogUI;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.INetworkCompilationInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.INetworkUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;

import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.ui.BWidget;

public abstract class AbstractModelBACnetFactory
implements IModelFactory, IFBNames
{
	protected AbstractModelBACnetFactory()
	{
		// The static flag is read once before any manager is built, so the flip of
		// BNetworkObject.toggleEnabled below follows the value seen at construction start, and
		// each construction with the flag set inverts the toggle again.
		boolean flag = networkFlagToggle;
		logicManager = new BApplicationManager();

		// Kept so the I/O objects made in getIOObject share this parser instance.
		mControllerSpecificInfo = BBacnetXL10NextGenParser.getInstance();
		ioResourceManager = new BIOResourceManager();

		niManager = new BBACnetObjectManager();
		ioManager = new BIOManager();
		niResourceManager = new BBACnetNIResourceManager();
		fbManager = new BFBManager();
		fbResourceManager = new BFBResourceManager();
		pointManager = new BPointManager();
		pointResourceManager = new BPointResourceManager();

		if(flag)
		{
			BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
		}
	}

	public BIApplicationManager getApplicationManager()
	{
		return logicManager;
	}

	/**
	 * This method is used for returning the model specific Resource Manager.
	 *
	 * @return a new BACnet resource manager
	 */
	public BIResourceManager getResourceManager()
	{
		// A new resource manager is built on each call, so callers don't share state through it.
		return new BBacnetRM();
	}

	/**
	 * This method is used for returning the model specific Resource Manager Validator.
	 *
	 * @return a new BACnet validator
	 */
	public IValidator getValidator()
	{
		return new BBacnetValidator();
	}


	/**
	 * This method is used to return the model specific information about the controller
	 *
	 * @return The implementation of the IControllerSpecificInfo for the BACnet controller.
	 */
	public IControllerSpecificInfo getControllerSpecificInfo()
	{
		// Fetches the parser again rather than returning the field cached at construction.
		return BBacnetXL10NextGenParser.getInstance();
	}

	public BIIOManager getIOManager()
	{
		return ioManager;
	}

	public BINIManager getNIManager()
	{
		return niManager;
	}

	public BINIResourceManager getNIResourceManager()
	{
		return niResourceManager;
	}

	public BXL10PointDialogUI getPointDialogUI(BIOPointInterface pIOPointInterface, BWidget parentForDialog)
	{
		return new BSpyderXL10PointDialogUI(pIOPointInterface, parentForDialog);
	}

	/**
	 * Maps the enum ordinal to a physical I/O object built on the cached controller info: 0 gives
	 * a binary input, 1 a binary output, 2 a modulating input, and 3, 4 and 5 all give a
	 * modulating output. Any other ordinal returns null, so callers must check for it.
	 */
	public BIPhysicalPointInterface getIOObject(BIOTypesEnum ioType)
	{
		BIPhysicalPointInterface retVal = null;
		switch (ioType.getOrdinal())
		{
			case 0:
			{
				retVal = new BBinaryInput(mControllerSpecificInfo);
				break;
			}
			case 1:
			{
				retVal = new BBinaryOutput(mControllerSpecificInfo);
				break;
			}
			case 2:
			{
				retVal = new BModulatingInput(mControllerSpecificInfo);
				break;
			}
			case 3:
			case 4:
			case 5:
			{
				retVal = new BModulatingOutput(mControllerSpecificInfo);
				break;
			}
			default:
			{
				break;
			}
		}
		return retVal;
	}

	public BITerminalAssignmentHandler getTerminalAssignmentHandler()
	{
		return new BTerminalAssignmentHandler();
	}

	public BIIOResourceManager getIOResourceManager()
	{
		return ioResourceManager;
	}

	/**
	 * Returns entry 2 of the lookupStrings table.
	 */
	public String getSensorCalibrationDialog()
	{
		return lookupStrings[2];
	}

	/**
	 * Returns entry 0 of the lookupStrings table.
	 */
	public String getDiagnosticsDialog()
	{
		return lookupStrings[0];
	}

	public IODNetworkHandler getIODNetworkHandler()
	{
		return new BODBacnetNetworkHandler();
	}

	public BINIFolder getNIFolder()
	{
		return new BBacnetNIFolder();
	}

	public BIFBManager getFBManager()
	{
		return fbManager;
	}

	public BIFBResourceManager getFBResourceManager()
	{
		return fbResourceManager;
	}

	public BIPointManager getPointManager()
	{
		return  pointManager;
	}

	public BIPointResourceManager getPointResourceManager()
	{
		return pointResourceManager;
	}

	/**
	 * Ordinals 1 to 4 give an input point and 51 to 53 an output point, both built with true, and
	 * the point then records the requested type. Any other ordinal leaves retVal null, so the call
	 * on it throws, and like any other failure that is printed and rethrown as a
	 * LocalizableRuntimeException that uses entry 1 of lookupStrings and the exception's text.
	 */
	public BIOPointInterface createPoint(BXL10NextGenPointType pointType)
	{

		try
		{
			BIOPointInterface retVal = null;
			switch (pointType.getOrdinal())
			{
				case 1:
				case 2:
				case 3:
				case 4:
				{
					retVal = new BInputPoint(true);
					break;
				}

				case 51:
				case 52:
				case 53:
				{
					retVal = new BOutputPoint(true);
					break;
				}
			}
			retVal.setInternalTypeOfObject(pointType);
			return retVal;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw new LocalizableRuntimeException(lookupStrings[1],ex.toString());
		}

	}

	public INetworkCompilationInterface getNetworkCompiler()
	{
		return new BBacnetSpyderCompilation();
	}

	public INetworkUpload getNetworkUploadObject()
	{
		return new BBacnetUpload();
	}

	/**
	 * Builds the function block info on first use and returns that same object to every later call
	 * on this factory.
	 */
	public IFBInfoInterface getFBInfoInterface()
	{
		if(mFBInfoInterface == null)
		{
			mFBInfoInterface = new FBSpyderBacnetInfo();
		}
		return mFBInfoInterface;
	}

	/**
	 * This method is used to get the sylk major device type for a given XL10 device type for a bacnet network
	 *
	 * @param controllerId Int controllerId
	 * @return int
	 */
	public int getSylkDeviceMajorType(int controllerId)
	{
		switch (controllerId)
		{
			case 9:
			case 10:
			{
				return 3;
			}
			case 11:
			case 12:
			{
				return 3;
			}
			case 13:
			case 14:
			{
				return 3;
			}
			case 1:
			case 2:
			case 3:
			case 4:
			{
				return 14;
			}
			case 5:
			case 6:
			case 7:
			case 8:
			{
				return 15;
			}
			default:
			{
				return 0;
			}
		}

	}

	/**
	 * This method is used to get the sylk minor device type for a given XL10 device type for a bacnet network
	 *
	 * @param controllerId int controllerId
	 * @return int
	 */
	public int getSylkDeviceMinorType(int controllerId)
	{
		switch (controllerId)
		{
			case 9:
			case 10:
			{
				return 0;
			}
			case 11:
			case 12:
			{
				return 10;
			}
			case 13:
			case 14:
			{
				return 15;
			}
			case 1:
			case 2:
			case 3:
			case 4:
			{
				return 10;
			}
			case 5:
			case 6:
			case 7:
			case 8:
			{
				return 10;
			}
			default:
			{
				return 0;
			}
		}
	}

	/**
	 * Decodes a string that is stored XOR-encoded with a repeating five value key.
	 */
	private static String decode(String encoded)
	{
		// Each character is XORed with a key that cycles by index modulo 5 through 126, 71, 51, 52
		// and 121. For example, index 7 gives 7 % 5 = 2 and key 51. XOR undoes itself, so applying
		// the same key cycle to the result restores the input, and an empty input runs no
		// iterations. The result is interned, so equal results share one String instance.
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 126;
					break;
				case 1:
					key = 71;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 52;
					break;
				default:
					key = 121;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Shared static state: it is read by each constructor and by other code that may change it, so
	 * its value at construction time decides whether BNetworkObject.toggleEnabled is flipped.
	 */
	public static boolean networkFlagToggle = false;

	private BINIManager niManager;
	private BINIResourceManager niResourceManager;
	private BIApplicationManager logicManager;
	private BIIOManager ioManager;
	private BIIOResourceManager ioResourceManager;
	private IControllerSpecificInfo mControllerSpecificInfo;
	/**
	 * Stays null until getFBInfoInterface first runs.
	 */
	private IFBInfoInterface mFBInfoInterface;
	private BIFBManager fbManager;
	private BIFBResourceManager fbResourceManager;
	private BIPointManager pointManager;
	private BIPointResourceManager pointResourceManager;

	/**
	 * Built once when the class is loaded, through decode. Entry 0 is the diagnostics dialog
	 * value, entry 1 the message key for createPoint failures, and entry 2 the sensor calibration
	 * dialog value.
	 */
	private static final String lookupStrings[]=
	{
			decode(""),
			decode(""),
			decode("")
	};
}
