/*
 * Builds the floating motor configuration store for a CC1 compilation and links modulating outputs
 * to their floating motor entries. preCompile must run first: it stores the BCompilationCC1 in
 * spyderIICompilation and registers this compiler. The other methods then read that shared
 * compilation's floating motor store, model info and digital output offset.
 * setCorrespondingFloatingMotorPVID turns an output's two terminals into IO order handlers, finds
 * the matching entry through getCorrespondingFloating and writes the PVID into it. generateFMStore
 * serializes the store, sets its CRC and length, and hands the resulting bytes to the
 * compilation's compiled data list.
 */
package com.honeywell.bacnetSpyder.xl10Controller.compilation;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.io.BModulatingOutput;
import com.honeywell.honeywellXL10NextGen.io.IOAddressDetails;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilation;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilationCC1;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.FileVariable;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.FloatingMotorConfigurationCC1;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.ISpyderDatatype;

import javax.baja.sys.BBlob;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class does the compilation for network engine
 */
public class BBacnetNetworkCompilerCC1
    extends BBacnetSpyderCompilation {
  //////////////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////////////

  public static final Type TYPE;

  /**
   * {@inheritDoc}
   */
  @Override
  public Type getType() {
    return TYPE;
  }

  /**
   * This method sets the PVID for given floating output.
   */
  public void setCorrespondingFloatingMotorPVID(BModulatingOutput bModulatingOutput,
                                                int _nPVID) {
    // Each terminal is converted to its order among the assigned IOs, and the two orders identify
    // the open and close outputs of a floating motor.
    BITerminalAssignmentHandler bAssignmentHandler = spyderIICompilation.
        getTerminalAssigmentHandler();
    int nOutNumber = bModulatingOutput.getTerminal1();
    IOAddressDetails ioAddressDetails = BUtilityClass.getIOAddressDetails(new
        int[] {nOutNumber});
    int nOutputNumberhandler = bAssignmentHandler.getOrderOfIO(
        ioAddressDetails);
    nOutNumber = bModulatingOutput.getTerminal2();
    ioAddressDetails = BUtilityClass.getIOAddressDetails(new
        int[] {nOutNumber});
    int nCloseNumberhandler = bAssignmentHandler.getOrderOfIO(
        ioAddressDetails);
    // The lookup returns null when no entry matches, and setNPVID then throws, so the output's
    // terminals must belong to a configured floating motor.
    FloatingMotorConfigurationCC1 floatingMotorConfiguration = (FloatingMotorConfigurationCC1)getCorrespondingFloating(
        nOutputNumberhandler, nCloseNumberhandler);
    floatingMotorConfiguration.setNPVID(_nPVID);
  }

  /**
   * This method returns the associated floating motor data type, or null if none matches.
   */
  public ISpyderDatatype getCorrespondingFloating(int _nOpenHandler,
                                                  int _nCloseHandler) {
    int nOpenFloatingOutput = 0;
    int nCloseFloatingOutput = 0;
    ISpyderDatatype floatingMotor = null;
    // The scan runs from index 0 up to, but not including, the store's size minus two.
    int nFloatingMotorIndex = spyderIICompilation.objFloatingMotorStoresCC1.
        getData().size() - 2;
    for (int i = 0; i < nFloatingMotorIndex;
         i++) {
      nOpenFloatingOutput = (int) ( (FloatingMotorConfigurationCC1)spyderIICompilation.
                             objFloatingMotorStoresCC1.getDataItem(i)).getOpenOutput();
      nCloseFloatingOutput = (int) ( (FloatingMotorConfigurationCC1)spyderIICompilation.
                              objFloatingMotorStoresCC1.getDataItem(i)).getCloseOutput();
      // Handlers are relative to the first digital output, so that offset is added before
      // comparing. For example, with nStartDigitalOutput 10 and handlers 2 and 3, the entry with
      // open output 12 and close output 13 matches. The first match ends the scan.
      if ( (spyderIICompilation.nStartDigitalOutput + _nOpenHandler ==
            nOpenFloatingOutput) &&
          (spyderIICompilation.nStartDigitalOutput + _nCloseHandler ==
           nCloseFloatingOutput)) {
        floatingMotor = (FloatingMotorConfigurationCC1)spyderIICompilation.
            objFloatingMotorStoresCC1.getDataItem(i);
        break;
      }
    }
    return floatingMotor;
  }

  /**
   * This method generates the floating motor configuration store.
   */
  public void generateFMStore() {
    try {
      FunctionalBlockUIUtil.LOG.message(messages[6]);

      FileVariable objFMFileInfo = spyderIICompilation.objModelInfo.
          getFileVariables(messages[2]);
      // The size is the per-motor record length used to size the data, while the offset is only
      // logged.
      short nSize = (short)objFMFileInfo.getSize();
      short action = objFMFileInfo.getOffset();

      byte[] fmStoreInBytes = byteConverter.toByteArrayInBigEndianFormat(
          spyderIICompilation.objFloatingMotorStoresCC1);
      // With 3 motors of size 6 this gives 18 data bytes. With no motors it is 0, and the CRC is
      // set to the invalid marker instead of being computed.
      int nDataLength = spyderIICompilation.nFloatingMotorIndex * nSize;

      if (nDataLength == 0) {
        spyderIICompilation.objFloatingMotorStoresCC1.setCrc(CRC_INVALID_VALUE);
      } else {
        arrDataForCRCCalculation = new byte[nDataLength];

        // The CRC is computed over the data following the first 4 bytes.
        System.arraycopy(fmStoreInBytes, 4, arrDataForCRCCalculation, 0,
                         arrDataForCRCCalculation.length);
        char nCRCValue = checksumCRCGenerator.calculateCRCChecksum(
            arrDataForCRCCalculation, arrDataForCRCCalculation.length);
        spyderIICompilation.objFloatingMotorStoresCC1.setCrc(nCRCValue);
      }

      spyderIICompilation.objFloatingMotorStoresCC1.setLength(nDataLength);
      // The store size adds the 4 leading bytes to the data, for example 18 + 4 = 22. With no
      // motors only those 4 bytes are written.
      int nStoreSize = spyderIICompilation.nFloatingMotorIndex * nSize + 4;
      arrDataToBeWritten = new byte[nStoreSize];
      byte nBytseToWrite[] = new byte[nStoreSize];
      // The store is serialized again so the written bytes carry the CRC and length just set. The
      // first serialization only fed the CRC calculation.
      fmStoreInBytes = byteConverter.toByteArrayInBigEndianFormat(
          spyderIICompilation.objFloatingMotorStoresCC1);
      System.arraycopy(fmStoreInBytes, 0, arrDataToBeWritten, 0, nStoreSize);
      BUtilityClass.LOG.message(new StringBuffer(messages[4])
                  .append(arrDataToBeWritten.length)
                  .append(messages[5])
                  .append(action).toString());

      // The blob is passed with index 19 as given.
      spyderIICompilation.updateCompiledDataList(BBlob.make(
          arrDataToBeWritten), 19);

      FunctionalBlockUIUtil.LOG.message(messages[8]);
    }
    catch (Exception ex) {
      // Any failure is logged and rethrown as a localizable error, which stops this compilation
      // step. This includes a serialized store shorter than the computed size, which makes
      // arraycopy throw.
      BUtilityClass.LOG.trace(ex.getMessage(), ex);
      throw new LocalizableRuntimeException(messages[3], messages[7]);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean preCompile(BCompilation compilationObject) {
    try {
      // A compilation that is not a BCompilationCC1 fails this cast, so preCompile logs the error
      // and returns false.
      spyderIICompilation = (BCompilationCC1)compilationObject;
      // Register this compiler with the compilation.
      this.initialize();
      // The compiler registers itself under messages[1], with the value 4 passed as given.
      spyderIICompilation.add(messages[1], this,
                              4);

      return true;
    }
    catch (Exception ex) {
      BUtilityClass.LOG.trace(messages[0], ex);
      return false;
    }
  }

////////////////////////////////////////////////////////////////
// 'CLASS LOADING' ONLY HERE!!!  DO NOT ADD OTHER CODE!!!
////////////////////////////////////////////////////////////////

  /** Loads the named class, or its component type unless isClass is set. */
  static Class compilerClass;
  /**
   * A missing class is converted into NoClassDefFoundError, so callers get an unchecked linkage
   * error rather than a checked exception.
   */
  static Class loadClass(String s, boolean isClass) {
    try {
      Class c = Class.forName(s);
      if (!isClass) {
        c = c.getComponentType();
      }
      return c;
    }
    catch (ClassNotFoundException e) {
      String msg = e.getMessage();
      throw new NoClassDefFoundError(msg);
    }
  }

  /**
   * Each entry is decoded once, at class initialization, by the two helpers below.
   */
  private static final String[] messages = new String[] {
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
      fromXorChars(
          toXorChars(
              "")),
  };

  static {
    // Loads the framework Type for this class, which getType returns.
    if (compilerClass == null) {
      compilerClass = BBacnetNetworkCompilerCC1.class;
    }
    TYPE = Sys.loadType(compilerClass);
  }

////////////////////////////////////////////////////////////////
// Decode method
////////////////////////////////////////////////////////////////

  private static char[] toXorChars(String str) {
    // A single-character string is XORed with 'U' here, before the positional mask is applied.
    char[] cbuf = str.toCharArray();
    // Strings shorter than two characters get an extra mask on their first character.
    if (cbuf.length == 1) {
      cbuf[0] ^= 'U';
    }
    return cbuf;
  }

  private static String fromXorChars(char[] cbuf) {
    // Each character is XORed with one of five key values chosen by its position modulo 5, and the
    // resulting string is interned.
    for (int i = 0; i < cbuf.length; i++) {
      cbuf[i] ^= switch (i % 5) {
        case 0 -> 40;
        case 1 -> 6;
        case 2 -> 48;
        case 3 -> 122;
        default -> 85;
      };
    }
    return new String(cbuf).intern();
  }
}
