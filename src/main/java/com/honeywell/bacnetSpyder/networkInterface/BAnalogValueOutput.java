package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.restorer.BBACnetObjectRestorer;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * @(#)BAnalogValueOutput.java
 * 
 * Analog Value Output
 */
public class BAnalogValueOutput extends BNetworkOutput
	implements ICovIncrement
{
  /* Property "senDelta" */
  /**
   * Slot for the <code>senDelta</code> property.
   * Sending delta value
   */
  public static final Property senDelta = newProperty(0, 0f, null);

  /**
   * Get the <code>senDelta</code> property.
   * Sending delta value
   */
  public float getSenDelta() { return getFloat(senDelta); }

  /**
   * Set the <code>senDelta</code> property.
   * Sending delta value
   */
  public void setSenDelta(float v) { setFloat(senDelta, v, null); }

  /* Property "objectType" */
  /**
   * Slot for the <code>objectType</code> property.
   */
  public static final Property objectType = newProperty(0, BBacnetObjectType.analogValue, null);

  /**
   * Get the <code>objectType</code> property.
   */
  public BBacnetObjectType getObjectType() { return (BBacnetObjectType)get(objectType); }

  /**
   * Set the <code>objectType</code> property.
   */
  public void setObjectType(BBacnetObjectType v) { set(objectType, v, null); }

  //////////////////////////////////////////////////////////////// BAnalogValueOutput Constructors. ////////////////////////////////////////////////////////////////

  /**
   * Constructor for java created objects.
   */
  public BAnalogValueOutput()
  {
	}

	public BAnalogValueOutput(boolean createProperties) {
		if (createProperties) {
			if (this.get(lookupTable[1]) == null) {
				this.add(lookupTable[1], new BComponent(), 4);
			}
		}
	}
  //////////////////////////////////////////////////////////////// BAnalogValueOutput Others. ////////////////////////////////////////////////////////////////
  public Type getType() { return TYPE; }
 	/**
	 * <code>Component</code> override. This method is invoked
	 * once the station has finished starting, and gives 
	 * the component a chance to do startup processing that 
	 * requires other services to be running.
	 */
	public void started() throws Exception {
		super.started();
		try{
			new BBACnetObjectRestorer().restore(this);
		}catch(Exception ex){
			//EXCEPTION ,LOG Exceptions
			BUtilityClass.LOG.trace(lookupTable[0] + this.getName() + '\'', ex);
		}

		
		BComplex fbAppif_ = this.getParent();

		if (fbAppif_ != null && fbAppif_ instanceof BIMacro) {
			if (((BIMacro) fbAppif_).getSkipStarted())
			{
				return;
			}
		}
	}

				public static final Type TYPE;
				static Class typeClass4;
				private static final String[] lookupTable = new String[1 * 2];
				static {
					lookupTable[0] =      xorToString(xorChars(("")));
					lookupTable[1] =      xorToString(xorChars(("")));
					Class clazz = typeClass4;

					if (clazz == null) {
						clazz = BAnalogValueOutput.class;
						typeClass4 = clazz;
					}

					TYPE = Sys.loadType(clazz);
				}

				static Class loadClass4(String className, boolean convertToScalar) {
					try {
						Class clazz = Class.forName(className);

						if (!convertToScalar) {
							clazz = clazz.getComponentType();
						}

						return clazz;
					} catch (ClassNotFoundException e) {
						throw new NoClassDefFoundError(e.getMessage());
					}
				}

				private static char[] xorChars(String s) {
					char[] chars = s.toCharArray();
					if (chars.length == 0) return chars;
					int length;

					do {
						length = chars.length;
						if (length >= 2) {
							return chars;
						}
					} while (length == 0);
					chars[0] ^= (char) 24;
					return chars;
				}

				private static String xorToString(char[] rep) {
					int par = 0;
					while (rep.length > par) {
						switch (par % 5) {
						case 0:
							rep[par] ^= 97;
							break;
						case 1:
							rep[par] ^= 33;
							break;
						case 2:
							rep[par] ^= 119;
							break;
						case 3:
							rep[par] ^= 44;
							break;
						default:
							rep[par] ^= 24;
							break;
						}
						par++;
					}
					return new String(rep).intern();
				}
}
