package com.honeywell.bacnetSpyder.restorer;

import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.restorer.BRMRestorer;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Version;

/**
 * This class verifies the memory used by the BACnet network engine installed on a macro.
 * If the memory used exceeds the memory available, it sets the macro's network
 * folder to modified state.
 */
public class BBacnetRMRestorer
  extends BRMRestorer
{
//////////////////////////////////////////////////////////////////////////
// Type 
//////////////////////////////////////////////////////////////////////////
public static final Type TYPE;

  /**
   * {@inheritDoc}
   */
  public Type getType() { return TYPE; }

/**
 * This method checks if this macro is being installed from an older version.
 * If yes, it verifies that the memory utilized by the BACnet engine does not exceed the available memory.
 * If it does, it sets the macro's network to modified state.
 * @param bComponent screen page having BACnet RM component.
 */
protected void restoreRM(BComponent bComponent)
{
  try
  {
    if(compVer.compareTo(new Version(encodedStrings[0])) < 0)
    {
      BIMacro bIMacro = BUtilityClass.getRootMacroItem(BUtilityClass
          .getParentMacro(bComponent));
      String sModel = bIMacro.getControllerModel();
      checkFlashCapacity(bComponent, bIMacro, sModel);
      checkMemoryUsage(bComponent, bIMacro, sModel);
    }
  }
  catch (Exception ex)
  {
    BUtilityClass.LOG.trace(encodedStrings[1], ex);
  }
}

  /**
   * This method sets the maximum flash available to the BACnet engine from the
   * model's memory structure and, if the engine uses more flash than that,
   * sets the macro's network to modified state.
   * @param bComponent The BACnet resource manager component.
   * @param bIMacro The parent macro where the engine is installed.
   * @param sModel Controller Model
   */
  private final void checkFlashCapacity(BComponent bComponent, BIMacro bIMacro,
                                        String sModel)
  {
    int nRange = bIMacro.getModelInfo(sModel).
          getMemoryStructure(encodedStrings[2]).getRange();
    ((BBacnetRM)bComponent).setMaxBoacFlash(nRange);

    if (((BBacnetRM)bComponent).getUsedBoacFlash() > nRange)
    {
      markNiModified(bIMacro);
    }
  }

  /**
   * This method totals the support variable count, host SV RAM and BACnet SV RAM
   * used by the BACnet objects in the macro's logic, stores them on the resource
   * manager and, if any of them exceeds the model's capacity, sets the macro's
   * network to modified state.
   * @param bComponent The BACnet resource manager component.
   * @param bIMacro The parent macro where the engine is installed.
   * @param sModel Controller Model
   */
  private final void checkMemoryUsage(BComponent bComponent, BIMacro bIMacro,
                                      String sModel)
  {
    // Variable Declaration
    int nhostSV = 0,
        nhostRam = 0,
        bacnetSVCount = 0;

    int nCount, nRAMRange, nHostRAMRange;

    int nArraycount[] = null;
    BComponent[] bLogicComponents = bIMacro.getListOfBlocksInLogic();

    // Check for logic components
    if (bLogicComponents != null && bComponent != null)
    {

      // Iterate over components to get SV and RAM needed for the logic.
      for (int i = 0; i < bLogicComponents.length; i++)
      {
        if (bLogicComponents[i] instanceof IBACnetNwObject)
        {
          // Get the count of support variables.
          nArraycount = ((BBacnetRM)bComponent).calculateMemoryForTheObject(
              bLogicComponents[i], null, 0, false);

          bacnetSVCount = bacnetSVCount + nArraycount[14];
          nhostSV = nhostSV + nArraycount[15];
          nhostRam = nhostRam + nArraycount[16];
        }

      }

      // Total count of  Support variable , Host RAM, and BACnet RAM needed.
      ((BBacnetRM)bComponent).setUsedBoacSVRam(nhostRam);
      ((BBacnetRM)bComponent).setUsedHostSVRam( nhostSV);
      ((BBacnetRM)bComponent).setNUsedSVCount(bacnetSVCount);

      // Get the capacity of various Memory structures.
      nRAMRange = bIMacro.getModelInfo(sModel).
          getMemoryStructure(encodedStrings[5]).getRange();

      nHostRAMRange = bIMacro.getModelInfo(sModel).
          getMemoryStructure(encodedStrings[4]).getRange();

      nCount = bIMacro.getModelInfo().
          getFileVariables(
          encodedStrings[3]).getCapacity();

      // Check if the engine uses more memory than the available Memory.
      if (nhostRam > nRAMRange ||
          bacnetSVCount > nCount || nhostSV > nHostRAMRange)
      {
        // Mark the macro's network as modified.
        markNiModified(bIMacro);
      }
    }
  }

  /**
   * The method sets the network folder of the macro to modified state.
   * @param bIMacro The macro whose network folder is marked as modified.
   */
  private final void markNiModified(BIMacro bIMacro)
  {
    BUtilityClass.setNIModifiedFlag( (BIApplication) bIMacro, IBacnetConstants.NI_FOLDER_STR);
  }
////////////////////////////////////////////////////////////////
// 'CLASS LOADING' ONLY HERE!!!  DO NOT ADD OTHER CODE!!!
////////////////////////////////////////////////////////////////

/** Loads the named class, or its component type unless isClass is set. */
static Class restorerClass;
static Class loadClass(String s, boolean isClass)
{
  try
  {
    Class c = Class.forName(s);
    if (!isClass) c = c.getComponentType();
    return c;
  }
  catch(ClassNotFoundException e)
  {
    String msg = e.getMessage();
    throw new NoClassDefFoundError(msg);
  }
}

private static final String [] encodedStrings = new String[]
{
	decodeString(
		xorChars(
""
		)
	),
	decodeString(
		xorChars(
""
		)
	),
	decodeString(
		xorChars(
""
		)
	),
	decodeString(
		xorChars(
""
		)
	),
	decodeString(
		xorChars(
""
		)
	),
	decodeString(
		xorChars(
""
		)
	),
};

static
{
  if (restorerClass == null) restorerClass = BBacnetRMRestorer.class;
  TYPE = Sys.loadType(restorerClass);
}

  
////////////////////////////////////////////////////////////////
// Decode method
////////////////////////////////////////////////////////////////

private static char[] xorChars(String str)
{
  char[] cbuf = str.toCharArray();
  // Strings shorter than two characters get an extra mask on their first character.
  if (cbuf.length == 1)
  {
    cbuf[0] ^= 'O';
  }
  return cbuf;
}

private static String decodeString(char[] cbuf)
{
  for(int i = 0; i < cbuf.length; i++)
  {
    cbuf[i] ^= switch(i % 5)
    {
      case 0 -> '>';
      case 1 -> '^';
      case 2 -> 'v';
      case 3 -> '\t';
      default -> 'O';
    };
  }
  return new String(cbuf).intern();
}
}
