package com.honeywell.bacnetSpyder.factory;

import com.honeywell.honeywellXL10NextGen.io.IIOInfoInterface;

/**
 * The model factory of the BACnet controller models: the managers, validator, compiler and uploader
 * of AbstractModelBACnetFactory, and the controller's IO information from its controller-specific
 * info. The sibling module's factory look-up hands it out for the module's models.
 */
public class BacnetSpyderModelFactory extends AbstractModelBACnetFactory
{
	public BacnetSpyderModelFactory()
	{
		super();
	}

	/**
	 * The IO information of the controller (reserved addresses, IO names and type identifiers),
	 * which the controller-specific info parsed from the model's description holds.
	 */
	public IIOInfoInterface getIoInfoObject()
	{
		// A null info returns null. Info that does not implement IIOInfoInterface throws
		// ClassCastException.
		return (IIOInfoInterface) getControllerSpecificInfo();
	}
}
