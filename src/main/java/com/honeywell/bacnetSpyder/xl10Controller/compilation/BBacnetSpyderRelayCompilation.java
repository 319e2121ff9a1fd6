package com.honeywell.bacnetSpyder.xl10Controller.compilation;

import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderRelayCompilation;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;

import javax.baja.batchJob.BValueList;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetSpyderRelayCompilation
  extends BBacnetNetworkCompilerCC1
{
//////////////////////////////////////////////////////////////////////////
// Type 
//////////////////////////////////////////////////////////////////////////
public static final Type TYPE;
public Type getType() { return TYPE; }
/**
 Generates the configuration binaries of the superclass, then the Sylk COV binaries.
 */
public void generateConfigBinaries(ISpyderCompile _compilerReference, BValueList trunkIteration, boolean _bResetLogicMicro)
{
  super.generateConfigBinaries(_compilerReference, trunkIteration, _bResetLogicMicro);
  ( (BSpyderRelayCompilation)spyderIICompilation).generateSylkCovBinaries();
}

protected void generateAIModeStore()
{
  // No AI mode store is generated.

}
protected void generateAOModeStore()
{
  // No AO mode store is generated.
}

////////////////////////////////////////////////////////////////
// 'CLASS LOADING' ONLY HERE!!!  DO NOT ADD OTHER CODE!!!
////////////////////////////////////////////////////////////////

/** Loads the named class, or its component type unless isClass is set. */
static Class relayClass;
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

  
////////////////////////////////////////////////////////////////
// Decode method
////////////////////////////////////////////////////////////////

private static String fromXorChars(char[] cbuf)
{
  for(int i = 0; i < cbuf.length; i++)
  {
    cbuf[i] ^= switch(i % 5)
    {
      case 0 -> 5;
      case 1 -> 16;
      case 2 -> 30;
      case 3 -> 125;
      default -> 31;
    };
  }
  return new String(cbuf).intern();
}

static
{
  if (relayClass == null) relayClass = BBacnetSpyderRelayCompilation.class;
  TYPE = Sys.loadType(relayClass);
}
}
