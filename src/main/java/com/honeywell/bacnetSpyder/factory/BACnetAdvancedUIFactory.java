package com.honeywell.bacnetSpyder.factory;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalInputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPtBean;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.points.ui.BDevObjectAdvancedUI;
import com.honeywell.bacnetSpyder.points.ui.BNIAdvancedUI;
import com.honeywell.bacnetSpyder.points.ui.BNOAdvancedUI;
import com.honeywell.bacnetSpyder.points.ui.BNSetPtAdvancedUI;
import com.honeywell.bacnetSpyder.points.ui.BPhysicalInputAdvancedUI;
import com.honeywell.bacnetSpyder.points.ui.BPhysicalOutputAdvancedUI;
import com.honeywell.honeywellXL10NextGen.factory.IAdvancedUIFactory;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import java.util.Map;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.ui.BWidget;

public class BACnetAdvancedUIFactory
implements IAdvancedUIFactory
{
/**
 * This method is used for getting the instance of the advanced UI factory.
 * @return the shared factory instance
 */
public static BACnetAdvancedUIFactory getFactoryInstance()
{
	if(instance == null)
	{
		instance = new BACnetAdvancedUIFactory();
		return instance;
	}
	else
	{
		return instance;
	}

}
	/**
	 * @param pPointAdvWidget The widget for the advanced UI
	 * @param pRenamedObjectsAndObjectPoints The Map holding the point bean
	 * @param tempMacro The BIMacro to which the PointAdvUI belongs
	 * @param isXL50E
	 * @param pointInterface The point for which the advanced UI is created
	 * @return The BIWidgetStep for the point bean, or null if the point is not valid
	 * for the BACnet interface.
	 */
	@SuppressWarnings("rawtypes")
	public BIWidgetStep getAdvancedUI(BWidget pPointAdvWidget,
									  Map pRenamedObjectsAndObjectPoints,
									  BIMacro tempMacro,
									  boolean isXL50E,BIOPointInterface pointInterface
	)
	{
		boolean fallThrough = AbstractModelBACnetFactory.networkFlagToggle;
		BIOPointInterface value =
				(BIOPointInterface) pRenamedObjectsAndObjectPoints.get(lookupStrings[1]);
		clearAdvancedUI();
		if( (!(isXL50E)) && (pointInterface.getInternalTypeOfObject() != BXL10NextGenPointType.xl10_constant))
		{

			boolean invalidConversion = BUtilityClass.isPointInvalidForParticularInterface(pointInterface,BBacnetNIFolder.TYPE.getTypeName());
			BUtilityClass.LOG.trace(
					new StringBuffer(lookupStrings[0]).append
					(invalidConversion).toString()
					);
			if(invalidConversion)//the point is not valid for the BACnet interface
			{
				return null;
			}
		}
		selectUI:
		{
			if(value instanceof BNetworkOutputBean)
			{
				advancedUI = new BNOAdvancedUI(tempMacro,(BNetworkOutputBean) value,isXL50E,pointInterface);
				if(!fallThrough)
				{
					break selectUI;
				}
			}
			if(value instanceof BNetworkInputBean)
			{
				inputUI:
				{
					if(((BPointBean)value).getObjectType() == BBacnetObjectType.DEVICE)
					{
						advancedUI = new BDevObjectAdvancedUI(tempMacro,(BNetworkInputBean) value,isXL50E,pointInterface);
						if(!fallThrough)
						{
							break inputUI;
						}
					}
					advancedUI = new BNIAdvancedUI(tempMacro,(BNetworkInputBean) value,isXL50E,pointInterface);
				}
				if(!fallThrough)
				{
					break selectUI;
				}
			}
			if(value instanceof BNetworkSetPtBean)
			{
				advancedUI = new BNSetPtAdvancedUI(tempMacro,(BNetworkSetPtBean)value,isXL50E,pointInterface);
				if(!fallThrough)
				{
					break selectUI;
				}
			}
			if(value instanceof BNetworkPhysicalInputBean)
			{
				advancedUI = new BPhysicalInputAdvancedUI(tempMacro,(BNetworkPhysicalInputBean) value,isXL50E,pointInterface);
				if(!fallThrough)
				{
					break selectUI;
				}
			}
			if(value instanceof BNetworkPhysicalOutputBean)
			{
				advancedUI = new BPhysicalOutputAdvancedUI(tempMacro,(BNetworkPhysicalOutputBean) value,isXL50E,pointInterface);
			}
		}
		BIWidgetStep retVal = advancedUI;
        if(BNetworkObject.toggleEnabled)
        {
            AbstractModelBACnetFactory.networkFlagToggle = !fallThrough;
        }
		return retVal;
	}

	/**
	 * Method that just makes advancedUI = null;
	 */
	private final void clearAdvancedUI()
	{
		advancedUI = null;
	}


	/**
	 * Constructor used to initialize the data members to null values
	 *
	 */
	private BACnetAdvancedUIFactory()
	{
		clearAdvancedUI();
	}

	/**
	 * Decodes a string that is stored XOR-encoded with a repeating five value key.
	 */
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++)
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 123;
					break;
				case 1:
					key = 28;
					break;
				case 2:
					key = 1;
					break;
				case 3:
					key = 58;
					break;
				default:
					key = 81;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	private BIWidgetStep advancedUI;


	private static final String lookupStrings[]=
	{
			decode(""),decode("")
	};
	private static BACnetAdvancedUIFactory instance = null;
}
