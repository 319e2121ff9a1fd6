package com.honeywell.bacnetSpyder.factory;

import com.honeywell.bacnetSpyder.xl10Controller.compilation.BBacnetSpyderRelayCompilation;
import com.honeywell.bacnetSpyder.xl10Controller.upload.BBacnetRelayUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.INetworkCompilationInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.INetworkUpload;

/**
 * The model factory of the relay controller models: their network compiler and uploader. The model
 * data names it for those models.
 */
public class BacnetSpyderRelayModelFactory extends BacnetSpyderModelFactory
{
	public INetworkCompilationInterface getNetworkCompiler()
	{
		// Each call returns a new relay compiler.
		return new BBacnetSpyderRelayCompilation();
	}

	public INetworkUpload getNetworkUploadObject()
	{
		// Each call returns a new relay uploader.
		return new BBacnetRelayUpload();
	}
}
