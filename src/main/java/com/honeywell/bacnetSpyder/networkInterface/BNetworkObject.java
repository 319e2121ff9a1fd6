package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetNvConfigurationDescriptor;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTemperatureSetpointCalculator;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import java.util.ArrayList;

import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;

/**
 * BNetwork Object is base class for Bacnet Object Properties which holds all
 * the common properties which are applicable to either Network Output or
 * Input.
 * 
 */
public abstract class BNetworkObject extends BComponent implements
		IBACnetNwObject {

	/** Holds whether object has been modified. **/
	public static final Property bObjectModified = newProperty(
			0, false, null);
	private static final String[] lookupStrings = new String[] { xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), 
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), 
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), 
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), 
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), 
		xorToString(xorChars("")), xorToString(xorChars("")), xorToString(xorChars("")), 
		xorToString(xorChars("")) };
	public static final Property objectCategory = newProperty(0, new String(lookupStrings[18]), null);
	public static final Property objectId = newProperty(0, 100, null);
	public static final Property objectName = newProperty(0, new String(lookupStrings[14]), null);

	/**
	 * Indicate whether the object has been modified which both mapped and/or
	 * configured.
	 * 
	 * @return boolean
	 */
	public boolean getBObjectModified() {
		return getBoolean(bObjectModified);
	}

	/**
	 * Indicate whether the object has been modified which both mapped and/or
	 * configured.
	 * 
	 * @param v
	 *            boolean
	 */
	public void setBObjectModified(boolean v) {
		setBoolean(bObjectModified, v, null);
	}

	/**
	 * Indicate object category of the property.
	 * 
	 * @return String
	 */
	public String getObjectCategory() {
		return getString(objectCategory);
	}

	/**
	 * Set object category of the property.
	 * 
	 * @param v
	 *            String
	 */
	public void setObjectCategory(String v) {
		setString(objectCategory, v, null);
	}

	/**
	 * Indicate object Id of the property.
	 * 
	 * @return int
	 */
	public int getObjectId() {
		return getInt(objectId);
	}

	/**
	 * Set Object ID of the property.
	 * 
	 * @param v
	 *            int
	 */
	public void setObjectId(int v) {
		setInt(objectId, v, null);
	}

	/**
	 * Indicate Object Name of the property.
	 * 
	 * @return String
	 */
	public String getObjectName() {
		return getString(objectName);
	}

	/**
	 * Set object name of the property.
	 * 
	 * @param v
	 *            String
	 */
	public void setObjectName(String v) {
		setString(objectName, v, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.baja.sys.BComponent#getType()
	 */
	public Type getType() {
		return TYPE;
	}

	/**
	 * Gets the IOpoint porperty, this point is used as subsutution fields in
	 * Nextgen
	 * 
	 * @param name
	 *            Name of the field
	 * @return BIOPointInterface IOpoint
	 */
	public BIOPointInterface getField(String name) {
		BValue val = get(name);

		BIOPointInterface memberPoint = null;

		// If this is an Ord, deref it
		if (val instanceof BOrd) {
			// Deref the Ord on this component's space
			memberPoint = (BIOPointInterface) ((BOrd) val).get(this
					.getComponentSpace());
		} else if (val instanceof BIOPointInterface) {
			memberPoint = (BIOPointInterface) val;
		} else {
			memberPoint = null;
		}

		return memberPoint;
	}

	public double getFieldValue(String name) {

		BIOPointInterface comp = getField(name);
		BStatusNumeric sn = null;
		if (comp instanceof BInputPoint)
			sn = ((BInputPoint) comp).getOut();
		else if (comp instanceof BOutputPoint)
			sn = ((BOutputPoint) comp).getOut();

		if (sn.getStatus() == BStatus.nullStatus) {
			BFacets ref = comp.getFacets();
			Object val = ref.get(lookupStrings[15]);
			String strval = val.toString();
			double value = BDouble.decode(strval);
			if (BPointBean.legacyMode)
				value = sn.getValue();
			return value;
		} else {
			double value = sn.getValue();
			return value;
		}

	}

	/**
	 * Provides for Array of fields that are substitution fields
	 * 
	 * @param atType
	 *            type suffix of the fields
	 * @return matching properties
	 */
	public Property[] getFields(String atType) {

		Property result[];
		if (BPointBean.legacyMode) {
			int count = 0;
			Property props[] = this.getPropertiesArray();
			for (int i = 0; i < props.length; i++) {
				BValue val = get(props[i]);
				if (0 == val.getType().toString().compareToIgnoreCase(
						new StringBuffer(lookupStrings[11]).append(atType)
								.toString())) {
					count++;
				}
				if (0 == val.getType().toString()
						.compareToIgnoreCase(lookupStrings[12])) {
					count++;
				}
			}

			result = new Property[count];

			count = 0;

			for (int i = 0; i < props.length; i++) {
				BValue val = get(props[i]);
				if (0 == val.getType().toString().compareToIgnoreCase(
						new StringBuffer(lookupStrings[11]).append(atType)
								.toString())) {
					result[count++] = props[i];
				}
				if (0 == val.getType().toString()
						.compareToIgnoreCase(lookupStrings[12])) {
					result[count++] = props[i];
				}
			}

		} else {
			int count = 0;
			Property props[] = this.getPropertiesArray();
			for (int i = 0; i < props.length; i++) {
				BValue val = get(props[i]);
				if (0 == val.getType().toString().compareToIgnoreCase(
						new StringBuffer(lookupStrings[11]).append(atType)
								.toString())) {
					count++;
				}
				if (0 == val.getType().toString()
						.compareToIgnoreCase(lookupStrings[12])) {
					count++;
				}
			}

			result = new Property[count];

			count = 0;

			for (int i = 0; i < props.length; i++) {
				BValue val = get(props[i]);
				if (0 == val.getType().toString().compareToIgnoreCase(
						new StringBuffer(lookupStrings[11]).append(atType)
								.toString())) {
					result[count++] = props[i];
				}
				if (0 == val.getType().toString()
						.compareToIgnoreCase(lookupStrings[12])) {
					result[count++] = props[i];
				}
			}
		}

		return result;

	}

	/**
	 * Mapping of an Object point groups to op field.
	 * 
	 * @param pComponent
	 *            macro providing the controller model
	 * @param fieldPointBeans
	 *            Object point groups
	 */
	public String mapObjectToPoint(BIMacro pComponent,
			BIOPointInterface[] fieldPointBeans,
			BIOPointInterface[] existingFieldPoints, Array warnings) {
		
		BIOPointInterface point = null;
		BFacets facets = null;
		String value = null;

		String strObjectName = null;
		try {
			// Add network object to filed point existing fields & op field
			// property
			for (int i = 0; i < fieldPointBeans.length; i++) {
				BPointBean pointBean = ((BPointBean) fieldPointBeans[i]);
				String strFieldName = pointBean.getFieldName();
				BXL10NextGenPointType type = pointBean.getInternalTypeOfObject();
				String strUnit = pointBean.getInternalUnitName();
				strObjectName = ((BPointBean) fieldPointBeans[i])
						.getObjectName();
				if (strObjectName != null
						&& strObjectName.length() != 0) {

				} else {
					strObjectName = this.getObjectName();
				}
				point = null;
				value = null;

				if (existingFieldPoints != null
						&& existingFieldPoints[i] != null) {
					point = existingFieldPoints[i];
					BOrd ref = ((BComponent) existingFieldPoints[i]).getHandleOrd();
					this.add(SlotPath.escape(strFieldName), ref,
							65536);

					value = getValue(pointBean);
					if (!(BUtilityClass.isPointIOType(type))) {
						facets = BacnetSpyderUtil.createInternalDataTypeFacets(
								type, pointBean, strUnit, value);
					}

				} else {
					BIOPointInterface tempPoint = BUtilityClass
							.getModelFactoryReference(
									pComponent.getControllerModel())
									.createPoint(type);
					point = tempPoint;
					value = getValue(pointBean);
					// Facets
					facets = BacnetSpyderUtil.createInternalDataTypeFacets(
							type, pointBean, strUnit, value);
					this.add(SlotPath.escape(strFieldName), (BValue) tempPoint, 65536);
				}

				if (!(BUtilityClass.isPointIOType(type))) {
					if (facets == null) {
						warnings.add(BInteger.make(2));
					} else {
						point.setInternalFacets(facets);
						BFacets networkFacet = BacnetSpyderUtil
								.createNetworkFacets(type, pointBean, strUnit,
										value, facets);
						point.setNetworkFacets(lookupStrings[13], networkFacet);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null == strObjectName) {
			strObjectName = lookupStrings[14];
		}

		return SlotPath.escape(strObjectName);
	}

	/**
	 * Sets Object specific and object mapping related properties to point.
	 * 
	 * @param point
	 *            BIOPointInterface
	 */
	public void setObjectSpecificProperties(BIOPointInterface point) {

		if (null == point.getInternalTypeOfObject()) {
			throw new LocalizableRuntimeException(lookupStrings[16],
					lookupStrings[17]);
		} else {

			BPointBean pointBean = (BPointBean) point;
			setBObjectModified(true);
			setObjectId(pointBean.getObjectId());
			String category = pointBean.getObjectCategory();
			if (null == category || category.length() == 0) {
			} else {
				setObjectCategory(pointBean.getObjectCategory());
			}

			if (this instanceof INetworkThrottlingInterval) {
				((INetworkThrottlingInterval) this)
						.setNetworkThrottlingInterval(pointBean
								.getUpdateInterval());
			}
		}
	}

	/**
	 * updates the mapped point parameters through object dialog.
	 * 
	 * @param point
	 *            BIOPointInterface
	 * @param pointBeanLocal
	 *            BIOPointInterface
	 */
	public void updateProperties(BIOPointInterface point,
			BIOPointInterface pointBeanLocal) {

		String value = null;
		BFacets facets = null;

		value = getValue(pointBeanLocal);

		// Facets
		facets = BacnetSpyderUtil.createInternalDataTypeFacets(
				pointBeanLocal.getInternalTypeOfObject(), pointBeanLocal,
				((BPointBean) pointBeanLocal).getInternalUnitName(), value);

		// Sets object specific properties on op point.
		setObjectSpecificProperties(pointBeanLocal);

		// Set Internal Facets
		point.setInternalFacets(facets);
		BFacets networkFacet = BacnetSpyderUtil.createNetworkFacets(
				pointBeanLocal.getInternalTypeOfObject(), pointBeanLocal,
				((BPointBean) pointBeanLocal).getInternalUnitName(), value,
				facets);
		point.setNetworkFacets(lookupStrings[13], networkFacet);
	}

	/**
	 * Retrieves value to set property value.
	 * 
	 * @param point
	 *            BIOPointInterface
	 * @return String
	 */
	protected String getValue(BIOPointInterface point) {
		return null;
	}

	/**
	 * Gets network throttling support
	 * 
	 * @return boolean
	 */
	public boolean IsNetworkThrottlingSupported() {
		return true;
	}

	public boolean canObjectBeEdited() {
		return true;
	}

	public boolean canObjectBeRemoved() {

		String category = this.getObjectCategory();
		if ((lookupStrings[2].compareTo(category) == 0)
				|| (lookupStrings[5].compareTo(category) == 0)
				|| (lookupStrings[10].compareTo(category) == 0))
			return false;
		else {
		}

		String name = this.getObjectName();
		// listed names cannot be removed while an unconfigured setpoint
		// calculator exists
		ArrayList<String> lst = new ArrayList<String>(10);
		lst.add(lookupStrings[1]);
		lst.add(lookupStrings[8]);
		lst.add(lookupStrings[9]);
		lst.add(lookupStrings[0]);
		lst.add(lookupStrings[3]);
		lst.add(lookupStrings[6]);
		if (lst.contains(name) && hasUnconfiguredSetpointCalculator())
			return false;

		// calibration offset objects cannot be removed
		if (this instanceof IUICalOffset)
			return false;

		if (-1 == name.indexOf(lookupStrings[4])
				&& -1 == name.indexOf(lookupStrings[7])) {
			return true;
		} else {
			return false;
		}
	}

	private final boolean hasUnconfiguredSetpointCalculator() {
		boolean yes = false;
		BComponent[] list = BUtilityClass.getRootMacroItem(
				BUtilityClass.getParentMacro(this)).getListOfFunctionBlocks();
		for (int i = 0; i < list.length; i++) {
			if ((list[i] instanceof BTemperatureSetpointCalculator)) {
				BTemperatureSetpointCalculator sc = (BTemperatureSetpointCalculator) list[i];
				if (!sc.isCustomSetPointsConfigured()) {
					yes = true;
					if (!BPointBean.legacyMode)
						break;
				}
			}
		}
		return yes;
	}

	/**
	 * Check if this object can be exposed over the network
	 * 
	 * @return boolean
	 */
	public boolean canObjectBeExposed() {

		String category = this.getObjectCategory();
		if ((lookupStrings[2].compareTo(category) == 0)
				|| (lookupStrings[5].compareTo(category) == 0))
			return false;

		String name = this.getObjectName();

		if (-1 == (name.indexOf(lookupStrings[4]))
				&& -1 == (name.indexOf(lookupStrings[7]))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the ORD string of the container of this Object point
	 * 
	 * @return Container ord string
	 */
	public String getContainerString() {
		String containerOrdString = ((BComponent) this.getParent())
				.getSlotPathOrd().toString();
		String containerString = null;
		try {
			int index = containerOrdString.lastIndexOf("");
			containerString = containerOrdString.substring(0, index);
		} catch (Exception e) {
			containerString = containerOrdString;
		}
		return containerString;
	}

	/**
	 * Fills the NV Config structure
	 * 
	 * @param nvConfigFile
	 *            NV Configuration descriptor
	 */
	public void fillNvConfigStructureForCompilation(BBacnetNvConfigurationDescriptor nvConfigFile) {
		
		boolean delegate = BPointBean.legacyMode;
	      if (this instanceof ICovIncrement) {
		      nvConfigFile.setSenDelta(((ICovIncrement)this).getSenDelta());
		      if (delegate) {
		    	  nvConfigFile.setSenDelta(0.0F);
		      }
	      }
	      else {
		      nvConfigFile.setSenDelta(0.0F);
	      }
		      
		      if ((this instanceof INetworkThrottlingInterval))
		      {
		    	  nvConfigFile.setUpdateInterval(((INetworkThrottlingInterval)this).getNetworkThrottlingInterval());
		    	  if (delegate) {
		    		  nvConfigFile.setUpdateInterval(15.0F);
		    	  }
		      } else {
		    	  nvConfigFile.setUpdateInterval(15.0F);
		      }
	    if ((this instanceof IFailDetect) && (((IFailDetect) this).getBFailDetect())) {
	      nvConfigFile.setFdEnabled(1.0F);
	      if(delegate) {
	    	  nvConfigFile.setFdEnabled(0.0F);
	    	  nvConfigFile.setAlarmID(0xFF);
	      }
	    }
	    else{
	      nvConfigFile.setFdEnabled(0.0F);
	      nvConfigFile.setAlarmID(0xFF);
	    }

	    if ((this instanceof IGpuRefresh) && (((IGpuRefresh) this).getBGPURefresh())) {
	      nvConfigFile.setGpuEnabled(1.0F);
	      nvConfigFile.setAlarmID(0xFF);
	      if(delegate) {
	    	  nvConfigFile.setGpuEnabled(0.0F);
	    	  nvConfigFile.setAlarmID(0xFF);
	      }
	    }
	    else {
	      nvConfigFile.setGpuEnabled(0.0F);
	      nvConfigFile.setAlarmID(0xFF);
	    }

	    if ((this instanceof IGpuRefresh)) {
	      int gpu = ((IGpuRefresh)this).getGpuRefreshTime();
	      nvConfigFile.setTimeOut(gpu / 5);
	    }

	    if ((this instanceof IFailDetect)) {
	    	nvConfigFile.setTimeOut(((IFailDetect)this).getFailDetectTime());
	    }
	    
	    if(toggleEnabled) 
    		BPointBean.legacyMode = !delegate;
	}

	public String getStructName() {
		return null;
	}
	
	public void setStructName(String nm) {	
	}
	
	public static boolean toggleEnabled;
	public static boolean flowToggle;


	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public static final Type TYPE = Sys.loadType(BNetworkObject.class);

	private static char[] xorChars(String s) {
		char[] ca = s.toCharArray();
		if (ca.length == 1)
		ca[0] ^= 0x13;
		return ca;
		}
	
	private static String xorToString(char arr[]) {
		for (int i = 0; i < arr.length; i++)
		switch (i % 5) {
		case 0:
		arr[i] ^= 'X';
		break;
		case 1:
		arr[i] ^= 'z';
		break;
		case 2:
		arr[i] ^= 'e';
		break;
		case 3:
		arr[i] ^= '_';
		break;
		case 4:
		arr[i] ^= 0x13;
		break;
		}
		return (new String(arr).intern());
		}
}
