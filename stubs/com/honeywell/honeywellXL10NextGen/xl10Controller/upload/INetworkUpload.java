// Stand-in for the sibling module: network part of an upload.
package com.honeywell.honeywellXL10NextGen.xl10Controller.upload;

public interface INetworkUpload {
  void setUploadObject(BIUpload upload);
  void InitializeFileVariables();
  boolean initializeReferences();
  int readFile();
  int formNetworkObjConfiguration();
}
