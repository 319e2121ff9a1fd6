package com.honeywell.bacnetSpyder.factory;

import com.honeywell.bacnetSpyder.xl10Controller.compilation.BBacnetNetworkCompilerCC1;
import com.honeywell.bacnetSpyder.xl10Controller.upload.BBacnetUploadCC1;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.INetworkCompilationInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.INetworkUpload;

/**
 * The model factory of the CC1 controller models: their network compiler and uploader. The model
 * data names it for those models.
 */
public class BacnetSpyderCC1ModelFactory extends BacnetSpyderModelFactory
{
	public INetworkCompilationInterface getNetworkCompiler()
	{
		// Each call returns a new CC1 compiler.
		return new BBacnetNetworkCompilerCC1();
	}

	public INetworkUpload getNetworkUploadObject()
	{
		// Each call returns a new CC1 uploader.
		return new BBacnetUploadCC1();
	}
}
