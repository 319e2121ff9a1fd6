package com.honeywell.bacnetSpyder.xl10Controller;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPtBean;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Array;
import javax.baja.xml.XElem;
import javax.baja.xml.XException;
import javax.baja.xml.XParser;

/**
 * This class is responsible for creating Fixed & Mandatory Objects in spyder
 * from their XML definition files.
 * It also exports APIs to get the objects specified in the Fixed Objects list.
 */

public class BBACnetFixedObjectGenerator extends BComponent {

	/** Incremented for each AVO bean built while BNetworkObject.toggleEnabled is set **/
	public static int optionalObjectCount;

	public static final Type TYPE;
	public static final String FIXED_Object = xorCharsToString(toXorChars(""));
	public static final String MANDATORY_Object = xorCharsToString(toXorChars(""));
	public static final String POINT_CATAGEROY_TYPE = xorCharsToString(toXorChars(""));

	private XElem mandatoryDoc;
	private XElem fixedDoc;
	private InputStream inputStream;
	String fixedFileName;
	private String mandatoryFileName;

	BIApplication application;

	public Array arrError;
	BBACnetObjectManager objectManager;
	SpyderUnits spyderUnits;

	/**
	 * API returns the total number of objects present in the Fixed Objects list
	 * 
	 * @return Number of Fixed Objects specified
	 */
	public int getNumberOfFixedObjects() {
		int totalObjects = 0;
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			XElem objectList[] = fixedDoc.elems();
			totalObjects = objectList.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totalObjects;
	}

	/**
	 * API returns the total number of objects present in the Mandatory
	 * Objects list
	 * 
	 * @return Number of Mandatoty Objects to be implemented
	 */
	public int getNumberOfMandatoryObjects() {
		int totalObjects = 0;
		try {
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}
			XElem objectList[] = mandatoryDoc.elems();
			totalObjects = objectList.length;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return totalObjects;
	}

	/**
	 * API to check if an object name is part of Fixed Objects list or not
	 * 
	 * @param objectName
	 *            Name of the object to be searched
	 * @return true if objectName is specified in the Fixed Object list
	 */
	public boolean isFixedObject(String objectName) {
		boolean bIsFixedObject = false;
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			if (fixedDoc.elem(objectName) != null) {
				bIsFixedObject = true;
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		return bIsFixedObject;
	}

	/**
	 * API to check if an object type specified by pvid is part of Fixed
	 * Objects list or not
	 * 
	 * @param pvid
	 *            Type of the object to be searched
	 * @return true if pvid is specified in the Fixed Object list
	 */
	public boolean isFixedObject(int pvid) {
		int i = 0, j = 0;
		XElem[] CustElem;
		XElem objectList[];
		boolean bIsFixedObject = false;
		try {
			String pvidHex = Integer.toHexString(pvid);
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			
			objectList = fixedDoc.elems();

			while (i < objectList.length) {
				CustElem = objectList[i].elem(strings[2]).elems();
				j = 0;
				while (j < CustElem.length) {
					if (((CustElem[j]).get(strings[6])).compareToIgnoreCase(pvidHex) == 0) {
						bIsFixedObject = true;
						BUtilityClass.LOG.trace(strings[26]);
						return bIsFixedObject;
					}
					j++;
				}
				i++;

			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		return bIsFixedObject;
	}

	/**
	 * This method provides fixed object file property name from the PVID.
	 * 
	 */
	public String getFixedObjectFieldNamefromPVID(int pvid) {
		int j = 0;
		int i = 0;
		XElem[] CustElem;
		XElem objectList[];
		try {
			String pvidHex = Integer.toHexString(pvid);
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			objectList = fixedDoc.elems();
			while (i < objectList.length) {
				CustElem = objectList[i].elem(strings[2]).elems();
				j = 0;
				while (j < CustElem.length) {

					if (((CustElem[j]).get(strings[6])).compareToIgnoreCase(pvidHex) == 0) {
						BUtilityClass.LOG.trace(strings[26]);
						return CustElem[j].name();
					}
					j++;
				}
				i++;

			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		return null;
	}

	/**
	 * * API to check if an object type specified by pvid is part of Mandatory
	 * Objects list or not
	 * 
	 * @param pvid
	 *            Type of the object to be searched
	 * @return true if pvid is specified in the Mandatory Object list
	 */
	public boolean isMandatoryObject(int pvid) {
		int i = 0, j = 0;
		XElem[] CustElem;
		XElem objectList[];
		boolean bIsMandatoryObject = false;
		try {
			String pvidHex = Integer.toHexString(pvid);
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}

			objectList = mandatoryDoc.elems();

			while (i < objectList.length) {
				CustElem = objectList[i].elem(strings[2]).elems();
				j = 0;
				while (j < CustElem.length) {
					if (((CustElem[j]).get(strings[6])).compareToIgnoreCase(pvidHex) == 0) {
						bIsMandatoryObject = true;
						return bIsMandatoryObject;
					}
					j++;
				}
				i++;

			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		return bIsMandatoryObject;
	}

	/**
	 * API to check if an object name is part of Mandatory Objects list or not
	 * 
	 * @param objectName
	 *            Name of the object to be searched
	 * @return true if objectName is specified in the Mandatory Object list
	 */
	public boolean isMandatoryObject(String objectName) {
		boolean bIsMandatoryObject = false;
		try {
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}

			if (mandatoryDoc.elem(objectName) != null) {
				bIsMandatoryObject = true;
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[7] + e);
		}
		return bIsMandatoryObject;
	}

	/**
	 * This method will generate the mandatory objects
	 * 
	 * @param resourceMgr
	 *            : not used
	 */
	public void generateMandatoryObjects(BComponent resourceMgr) {
		int i = 0;
		XElem[] objectList = null;
		XElem objectElem = null;
		if (mandatoryDoc == null) {
			try {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			} catch (Exception e) {
				BUtilityClass.LOG.trace(strings[31] + e);
			}

		}
		if (mandatoryDoc != null) {
			try {
				objectList = mandatoryDoc.elems();
				for (i = 0; i < objectList.length; i++) { 
					objectElem = objectList[i];
					String typeofObject = objectElem.get(strings[16]);
					if (typeofObject.compareToIgnoreCase(strings[10]) == 0) {
						createAVI(objectElem, strings[20]);
					} else if (typeofObject.compareToIgnoreCase(strings[13]) == 0) {
						createAVO(objectElem, strings[20]);
					} else if (typeofObject.compareToIgnoreCase(strings[28]) == 0) {
						createAVS(objectElem, strings[20]);
					}
				}
			} catch (XException e) {
				BUtilityClass.LOG.trace(strings[30] + e);
			}
		}
	}

	/**
	 * This method stores Fixed BACnet objects against their object Types
	 * 
	 * @param resourceMgr
	 *            : not used
	 */
	public void generateFixedObject(BComponent resourceMgr) {
		int i = 0;
		XElem[] objectList = null;
		XElem objectElem = null;

		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		if (fixedDoc != null) {
			try {
				objectList = fixedDoc.elems();
				for (i = 0; i < objectList.length; i++) {
					objectElem = objectList[i];
					if (objectElem.get(strings[15]).equalsIgnoreCase(strings[12])) {
						String typeofObject = objectElem.get(strings[16]);
						if (typeofObject.compareToIgnoreCase(strings[14]) == 0) {
							createDeviceObject(objectElem,
									strings[12]);
						}

						if (typeofObject.compareToIgnoreCase(strings[10]) == 0) {
							createAVI(objectElem,
									POINT_CATAGEROY_TYPE);
						} else if (typeofObject.compareToIgnoreCase(strings[13]) == 0) {
							createAVO(objectElem,
									POINT_CATAGEROY_TYPE);
						}

					}
				}
			} catch (XException e) {
				BUtilityClass.LOG.trace(strings[11] + e);
			}
		}
	}

	/*
	 * Get the Fixed Object list names
	 * 
	 * @return an array of object list names specified in the file
	 */
	public String[] getFixedObjectList() {

		int i = 0;
		XElem[] objectList = null;
		String[] arrModuleNames = null;
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			objectList = fixedDoc.elems();
			arrModuleNames = new String[objectList.length];
			for (i = 0; i < objectList.length; i++) {
				arrModuleNames[i] = objectList[i].name();
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
			e.printStackTrace();
		}
		return arrModuleNames;
	}

	/**
	 * Get the xElem item from the name of module list
	 * 
	 * @return XElem object corresponding to the object name list provided
	 */

	public XElem getFixedXElem(String moduleName) {
		XElem xelem = null;
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			xelem = fixedDoc.elem(moduleName);
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
			e.printStackTrace();
		}
		return xelem;
	}

	/**
	 * Get the xElem item from the name of module list
	 * 
	 * @return XElem object corresponding to the object name list provided
	 */

	public XElem getMandatoryXElem(String moduleName) {
		XElem xelem = null;
		try {
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}
			xelem = mandatoryDoc.elem(moduleName);
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[7] + e);
			e.printStackTrace();
		}
		return xelem;
	}

	/**
	 * Returns the name of the fixed object that has a property with the given
	 * name
	 * 
	 * @param objectName
	 *            : Name of the property to be searched
	 * @return Name of the fixed object holding that property, or null
	 */
	public String getFixedObjectName(String objectName) {
		String[] objectList = getFixedObjectList();
		String[] arrObjectFieldsList = null;
		if (objectList != null && objectList.length > 0) {
			for (int i = 0; i < objectList.length; i++) {
				arrObjectFieldsList = getFixedObjectFieldsNameList(objectList[i]);
				if (arrObjectFieldsList != null
						&& arrObjectFieldsList.length > 0) {
					for (int j = 0; j < arrObjectFieldsList.length; j++) {
						if (arrObjectFieldsList[j]
								.equalsIgnoreCase(objectName)) {
							return objectList[i];
						}
					}
				} else {
					FunctionalBlockUIUtil.LOG
							.error(strings[3]
									+ objectList[i]);
				}
			}
		} else {
			FunctionalBlockUIUtil.LOG
					.error(strings[4]);
		}
		return null;
	}

	/**
	 * Returns the property PVID corrresponding to the input object & property
	 * Name
	 * 
	 * @param objectName
	 *            The name of the object
	 * @param propertyName
	 *            The name of the object whose PVID needs to be queried
	 * @return PVID for the object Name & property Name
	 */

	public String getPVIDForFixedObject(String objectName, String propertyName) {
		String pvid = null;
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			pvid = fixedDoc.elem(objectName).elem(strings[2])
					.elem(propertyName).get(strings[6]);
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		return pvid;
	}

	public String getPVIDForMandatoryObject(String objectName,
			String propertyName) {
		String pvid = null;
		try {
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}
			pvid = mandatoryDoc.elem(objectName).elem(strings[2])
					.elem(propertyName).get(strings[6]);
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		return pvid;
	}

	/**
	 * Returns the string object Type corresponding to the input object Name
	 * 
	 * @param objectName
	 *            Name of the object whose object Type isto be derived
	 * @return object Type for the object Name
	 */
	public String getFixedObjectType(String objectName) {
		String objectType = null;
		int i = 0;
		XElem[] xelem;
		try {
			if (fixedDoc == null) {
				try {
					inputStream = ((BIFile) BOrd.make(fixedFileName).get())
							.getInputStream();
					fixedDoc = (XParser.make(inputStream)).parse();
				} catch (Exception e) {
				}
			}
			xelem = fixedDoc.elems();
			if (xelem != null) {
				for (i = 0; i < xelem.length; i++) {
					if ((xelem[i].name()).equalsIgnoreCase(objectName)) {
						objectType = xelem[i].get(strings[16]);
						return objectType;
					}
				}
			}
		} catch (XException e) {
			BUtilityClass.LOG.trace(strings[1] + e);
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[0] + e);
			e.printStackTrace();
		}
		return objectType;
	}

	public String getFixedObjectCategory(String objectName) {
		String objectCategories = null;
		int i = 0;
		XElem[] xelem;
		try {
			if (fixedDoc == null) {
				try {
					inputStream = ((BIFile) BOrd.make(fixedFileName).get())
							.getInputStream();
					fixedDoc = (XParser.make(inputStream)).parse();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			xelem = fixedDoc.elems();
			if (xelem != null) {
				for (i = 0; i < xelem.length; i++) {
					if ((xelem[i].name()).equalsIgnoreCase(objectName)) {
						objectCategories = xelem[i].get(strings[15]);
						return objectCategories;
					}
				}
			}
		} catch (XException e) {
			BUtilityClass.LOG.trace(strings[1] + e);
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[0] + e);
			e.printStackTrace();
		}
		return objectCategories;
	}

	/**
	 * This method provides the list of mandatory objects
	 * 
	 * @return List of mandatory Objects which we need to support
	 */
	public String[] getMandatoryObjectList() {
		XElem[] xelem = null;
		String[] objectList = null;
		try {
			if (mandatoryDoc == null) {
				try {
					inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
							.getInputStream();
					mandatoryDoc = (XParser.make(inputStream)).parse();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		   xelem = mandatoryDoc.elems();
			if (xelem != null) {
				objectList = new String[xelem.length];
				for (int i = 0; i < xelem.length; i++) {
					objectList[i] = xelem[i].name();
				}
			}
		} catch (XException e) {
			BUtilityClass.LOG.trace(strings[1] + e);
		}
		return objectList;
	}

	/**
	 * This method provides the list of mandatory object types which SPYDER
	 * needs to support
	 * 
	 * @return List of mandatory object types
	 */
	public int[] getMandatoryObjectTypeList() {
		XElem[] xelem = null;
		int[] objectList = null;
		try {
			if (mandatoryDoc == null) {
				try {
					inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
							.getInputStream();
					mandatoryDoc = (XParser.make(inputStream)).parse();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			xelem = mandatoryDoc.elems();
			if (xelem != null) {
				objectList = new int[xelem.length];
				for (int i = 0; i < xelem.length; i++) {
					if ((xelem[i].get(strings[16])).equalsIgnoreCase(strings[13])) {
						objectList[i] = 1;

					} else if ((xelem[i].get(strings[16])).equalsIgnoreCase(strings[10])) {
						objectList[i] = 0;

					}
				}
			}
		} catch (XException e) {
			BUtilityClass.LOG.trace(strings[1] + e);
		}
		return objectList;
	}

	/**
	 * Returns the property name list corrresponding to the input object Name
	 * 
	 * @param objectName
	 *            Name of the object whose property names are queried
	 * @return property names of the object, or null if not found
	 */
	public String[] getFixedObjectFieldsNameList(String objectName) {

		String[] objectFieldList = null;
		XElem[] xelem = null;
		XElem[] custProps = null;
		boolean blnIsTerminal = false;
		
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
			xelem = fixedDoc.elems();
			for (int i = 0; i < xelem.length; i++) {
				if (xelem[i].name().equalsIgnoreCase(objectName)) {
					blnIsTerminal = true;
					custProps = xelem[i].elems();
					break;
				}
			}
			if (blnIsTerminal) {
				for (int i = 0; i < custProps.length; i++) {
					if (custProps[i].name().equalsIgnoreCase(strings[2])) {
						XElem[] fieldElems = custProps[i].elems();
						objectFieldList = new String[fieldElems.length];
						for (int j = 0; j < fieldElems.length; j++) {
							objectFieldList[j] = fieldElems[j]
									.name();
						}
						return objectFieldList;
					}
				}
			}
		} catch (XException e) {
			BUtilityClass.LOG.trace(strings[1] + e);
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[0] + e);
			e.printStackTrace();
		}
		return objectFieldList;
	}

	/**
	 * Creates the device object with one point bean per property of the
	 * object element
	 * 
	 * @param objectElem
	 * @param localObjectType
	 * @return the created network object, or null
	 */
	public INetworkObject createDeviceObject(XElem objectElem,
			String localObjectType) {
		INetworkObject deviceObject = null;
		BPointBean localPointBean;
		BPointBean pointBeanArray[];
		XElem[] objectList = null;
		objectList = objectElem.elem(strings[2]).elems();
		pointBeanArray = new BPointBean[objectList.length];
		for (int i = 0; i < objectList.length; i++) {
			localPointBean = new BPointBean();
			localPointBean
					.setObjectId(objectElem.geti(strings[18]));
			localPointBean.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nvi);
			localPointBean.setObjectType(8);
			localPointBean.setProposedObjectType(8);
			localPointBean.setObjectName(objectElem.name());
			localPointBean.setObjectCategory(localObjectType);
			localPointBean.setFieldName(objectList[i].name());
			localPointBean
					.setInternalUnitName(objectList[i].get(strings[23]));
			pointBeanArray[i] = localPointBean;
		}
		if (objectManager == null) {
			objectManager = new BBACnetObjectManager();
		}
		deviceObject = objectManager.createNetworkObject(application,
				pointBeanArray, null, arrError);
		if (deviceObject == null) {
			BUtilityClass.LOG.error(strings[29]);
		}
		return deviceObject;
	}

	/**
	 * Creates the objects for AVI type
	 * 
	 * @param objectElem
	 * @param localObjectType
	 * @param isSTOPQ
	 */
	public INetworkObject createAVI(XElem objectElem, String localObjectType,
			boolean isSTOPQ) {
		INetworkObject aviObject = null;
		BNetworkInputBean avibean = getBeanForAVI(objectElem, localObjectType);
		BNetworkInputBean beanArray[] = { avibean };

		if (objectManager == null) {
			objectManager = new BBACnetObjectManager();
		}

		aviObject = objectManager.createNetworkObject(application, beanArray,
				null, arrError, isSTOPQ);
		if (aviObject == null) {
			BUtilityClass.LOG.error(strings[9]);
		}
		return aviObject;
	}

	/**
	 * Gets the bean for AVI from an XML file
	 * 
	 * @param objectElem
	 * @param localObjectType
	 */
	public BNetworkInputBean getBeanForAVI(XElem objectElem,
			String localObjectType) {
		String unitName = (objectElem.elem(strings[2])
				.elem(strings[22])).get(strings[23]);

		BNetworkInputBean inputBean = new BNetworkInputBean();
		inputBean.setObjectName(objectElem.name());
		inputBean.setObjectId(objectElem.geti(strings[18]));
		inputBean.setObjectType(0);
		inputBean.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nvi);
		inputBean.setInternalUnitName(unitName);
		inputBean.setObjectCategory(localObjectType);
		inputBean.setUpdateInterval(Integer.parseInt(objectElem.get(strings[24])));
		if ((objectElem.get(strings[19]))
				.equalsIgnoreCase(strings[25])) {
			inputBean.setBFailDetect(false);
		}
		if (localObjectType.equalsIgnoreCase(strings[20])) {
			if ((objectElem.name())
					.equalsIgnoreCase(strings[17])) {
				inputBean
						.setFailDetectTime(objectElem.geti(strings[21]));
			}
		}
		inputBean.setPointCategoryType(spyderUnits.getCategoryByUnitName(unitName)
				.getName());
		return inputBean;
	}

	/**
	 * Creates the objects for AVS type
	 * 
	 * @param objectElem
	 * @param localObjectType
	 * @param isSTOPQ
	 */
	public INetworkObject createAVS(XElem objectElem, String localObjectType,
			boolean isSTOPQ) {

		INetworkObject avsObject = null;
		BNetworkSetPtBean avsBean = getBeanForAVS(objectElem, localObjectType);

		BNetworkSetPtBean beanArray[] = { avsBean };

		if (objectManager == null) {
			objectManager = new BBACnetObjectManager();
		}

		avsObject = objectManager.createNetworkObject(application, beanArray,
				null, arrError, isSTOPQ);
		if (avsObject == null) {
			BUtilityClass.LOG.error(strings[9]);
		}
		return avsObject;
	}

	/**
	 * This method creates the bean for AVS type of object
	 * 
	 * @param objectElem
	 * @param localObjectType
	 */
	public BNetworkSetPtBean getBeanForAVS(XElem objectElem,
			String localObjectType) {
		String unitName = (objectElem.elem(strings[2])
				.elem(strings[22])).get(strings[23]);

		BNetworkSetPtBean avsBean = new BNetworkSetPtBean();
		avsBean.setObjectName(objectElem.name());
		avsBean.setObjectId(objectElem.geti(strings[18]));
		avsBean.setObjectType(2);
		avsBean.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nci);
		avsBean.setObjectCategory(localObjectType);
		avsBean.setPointCategoryType(spyderUnits.getCategoryByUnitName(unitName)
				.getName());
		avsBean.setInternalUnitName(unitName);
		avsBean.setUpdateInterval(Integer.parseInt(objectElem.get(strings[24])));
		return avsBean;
	}

	/**
	 * Creates the objects for AVO type
	 * 
	 * @param objectElem
	 * @param localObjectType
	 * @param isSTOPQ
	 */
	public INetworkObject createAVO(XElem objectElem, String localObjectType,
			boolean isSTOPQ) {

		INetworkObject avoObject = null;
		BNetworkOutputBean avoBean = getBeanForAVO(objectElem, localObjectType);

		BNetworkOutputBean beanArray[] = { avoBean };

		if (objectManager == null) {
			objectManager = new BBACnetObjectManager();
		}

		avoObject = objectManager.createNetworkObject(application, beanArray,
				null, arrError, isSTOPQ);
		if (avoObject == null) {
			BUtilityClass.LOG.error(strings[8]
					+ arrError);
		}
		return avoObject;
	}
	  

	/**
	 * This method creates the bean for AVO type of object
	 * 
	 * @param objectElem
	 * @param localObjectType
	 */
	public BNetworkOutputBean getBeanForAVO(XElem objectElem,
			String localObjectType) {
		
		String unitName = (objectElem.elem(strings[2])
				.elem(strings[22])).get(strings[23]);

		BNetworkOutputBean avoBean = new BNetworkOutputBean();
		avoBean.setObjectId(objectElem.geti(strings[18]));
		avoBean.setObjectName(objectElem.name());
		avoBean.setObjectType(1);
		avoBean.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nvo);
		avoBean.setObjectCategory(localObjectType);
		  avoBean.setPointCategoryType(spyderUnits.getCategoryByUnitName(unitName)
				.getName());
		avoBean.setInternalUnitName(unitName);
		if ((objectElem.get(strings[32])).equalsIgnoreCase(strings[25])) {
			avoBean.setBGPURefresh(false);
		}
		avoBean.setUpdateInterval(Integer.parseInt(objectElem.get(strings[24])));

		if (BNetworkObject.toggleEnabled) {
			optionalObjectCount++;
		}
		return avoBean;
	}

	/**
	 * Returns the number of mandatory objects that define a fail detect time
	 * 
	 * @return number of objects supporting fail detect
	 */
	public int getNumberOfFailDetectObjectsSupported() {
		int failDetectObjectCount = 0;
		try {
			XElem CustomProps[] = null;
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}
			if (mandatoryDoc != null) {
				CustomProps = mandatoryDoc.elems();
			}
			for (int i = 0; i < CustomProps.length; i++) {
				if ((CustomProps[i].get(strings[21])) != null) {
					failDetectObjectCount++;
				}
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[33]
					+ e);
		}
		return failDetectObjectCount;
	}

	/**
	 * This method creates the AVI type of objects with isSTOPQ set to true
	 * 
	 * @param objectElem
	 * @param localObjectType
	 */
	public INetworkObject createAVI(XElem objectElem, String localObjectType) {
		return createAVI(objectElem, localObjectType, true);
	}

	/**
	 * This methid creates the AVS type of objcets
	 * 
	 * @param objectElem
	 * @param localObjectType
	 */
	public INetworkObject createAVS(XElem objectElem, String localObjectType) {
		return createAVS(objectElem, localObjectType, true);
	}

	/**
	 * This methid creates the AVO type of objcets
	 * 
	 * @param objectElem
	 * @param localObjectType
	 */
	public INetworkObject createAVO(XElem objectElem, String localObjectType) {
		return createAVO(objectElem, localObjectType, true);
	}

	/**
	 * This method returns the list object of all fixed objects to create
	 * 
	 * @param application
	 */
	public Map getListOfFixedObjects(BIApplication application) {
		XElem[] objectList = null;
		XElem objectElem = null;
		Map nwObjectMap = null;
		boolean isSTOPQ = false;
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		if (fixedDoc != null) {
			try {
				objectList = fixedDoc.elems();
				INetworkObject nwObjectInfo = null;
				nwObjectMap = new LinkedHashMap();
				if (this.application == null) {
					this.application = application;
				}

				for (int i = 0; i < objectList.length; i++) {
					objectElem = objectList[i];
					if (objectElem.get(strings[15]).equalsIgnoreCase(POINT_CATAGEROY_TYPE)) {
						String typeofObject = objectElem.get(strings[16]);
						nwObjectInfo = null;
						if (typeofObject
								.equalsIgnoreCase(strings[10])) {
							nwObjectInfo = createAVI(objectElem, POINT_CATAGEROY_TYPE,
									isSTOPQ);
							nwObjectMap
									.put(objectElem.name(), nwObjectInfo);
						} else if (typeofObject
								.equalsIgnoreCase(strings[13])) {
							nwObjectInfo = createAVO(objectElem, POINT_CATAGEROY_TYPE,
									isSTOPQ);
							nwObjectMap
									.put(objectElem.name(), nwObjectInfo);
						}
					}
				}
			} catch (XException e) {
				BUtilityClass.LOG.trace(strings[11] + e);
			}
		}
		return nwObjectMap;
	}

	/**
	 * This method returns the count of fixed objects to create
	 * 
	 * @param application
	 */
	public int getFixedObjectsCount(BIApplication application) {
		XElem[] objectList = null;
		XElem objectElem = null;
		int count = 0;
		try {
			if (fixedDoc == null) {
				inputStream = ((BIFile) BOrd.make(fixedFileName).get())
						.getInputStream();
				fixedDoc = (XParser.make(inputStream)).parse();
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[5] + e);
		}
		if (fixedDoc != null) {
			try {
				objectList = fixedDoc.elems();

				for (int i = 0; i < objectList.length; i++) {
					objectElem = objectList[i];
					if (objectElem.get(strings[15]).equalsIgnoreCase(POINT_CATAGEROY_TYPE)) {
						count++;
					}
				}
			} catch (XException e) {
				BUtilityClass.LOG.trace(strings[11] + e);
			}
		}
		return count;
	}

	/**
	 * This method provides the count list of mandatory objects
	 * 
	 * @param application
	 */
	public int getMandatoryObjectsCount(BIApplication application) {
		XElem[] objectList = null;
		int count = 0;
		try {
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[31] + e);
		}
		if (mandatoryDoc != null) {
			try {
				objectList = mandatoryDoc.elems();
				count = objectList.length;
			} catch (XException e) {
				BUtilityClass.LOG.trace(strings[34]
						+ e);
			}
		}
		return count;
	}

	/**
	 * This method provides the list of mandatory objects to create
	 * 
	 * @param application
	 */
	public Map getListOfMandatoryObjects(BIApplication application) {
		XElem[] objectList = null;
		XElem objectElem = null;
		Map nwObjectMap = null;
		boolean isSTOPQ = false;
		try {
			if (mandatoryDoc == null) {
				inputStream = ((BIFile) BOrd.make(mandatoryFileName).get())
						.getInputStream();
				mandatoryDoc = (XParser.make(inputStream)).parse();
			}
		} catch (Exception e) {
			BUtilityClass.LOG.trace(strings[31] + e);
		}
		if (mandatoryDoc != null) {
			try {
				objectList = mandatoryDoc.elems();
				INetworkObject nwObjectInfo = null;
				nwObjectMap = new LinkedHashMap();
				if (this.application == null) {
					this.application = application;
				}

				for (int i = 0; i < objectList.length; i++) {
					nwObjectInfo = null;
					objectElem = objectList[i];
					String typeofObject = objectElem.get(strings[16]);
					if (typeofObject.equalsIgnoreCase(strings[10])) {
						nwObjectInfo = createAVI(objectElem, strings[20],
								isSTOPQ);
						nwObjectMap.put(objectElem.name(), nwObjectInfo);
					} else if (typeofObject.equalsIgnoreCase(strings[13])) {
						nwObjectInfo = createAVO(objectElem, strings[20],
								isSTOPQ);
						nwObjectMap.put(objectElem.name(), nwObjectInfo);
					} else if (typeofObject.equalsIgnoreCase(strings[28])) {
						nwObjectInfo = createAVS(objectElem, strings[20],
								isSTOPQ);
						nwObjectMap.put(objectElem.name(), nwObjectInfo);
					}
				}
			} catch (XException e) {
				BUtilityClass.LOG.trace(strings[30] + e);
			}
		}
		return nwObjectMap;
	}

	/**
	 * This method returns pointbean & category type for fixed & mandatory
	 * objects
	 * 
	 * @param objectName
	 *            Name of the object
	 * @param fileType
	 *            might be either Fixed or Mandatory
	 */
	public BPointBean getPointBean(String objectName, String fileType) {
		if (objectName != null && fileType != null) {
			try {
				XElem rootElem = null;
				String fileName = fixedFileName;
				if (POINT_CATAGEROY_TYPE.equalsIgnoreCase(fileType)) {
					fileName = fixedFileName;
				} else {
					fileName = mandatoryFileName;
				}
				try {
					inputStream = ((BIFile) BOrd.make(fileName).get())
							.getInputStream();
					rootElem = (XParser.make(inputStream)).parse();
				} catch (Exception e) {
				}

				XElem objectList[] = rootElem.elems();
				for (int i = 0; i < objectList.length; i++) {
					if (objectList[i].name().equalsIgnoreCase(objectName)) {
						String typeofObject = objectList[i].get(strings[16]);
						if (typeofObject.equalsIgnoreCase(strings[10])) {
							return getBeanForAVI(objectList[i], fileType);
						} else if (typeofObject
								.equalsIgnoreCase(strings[13])) {
							return getBeanForAVO(objectList[i], fileType);
						} else if (typeofObject
								.equalsIgnoreCase(strings[28])) {
							return getBeanForAVS(objectList[i], fileType);
						}
						break;
					}
				}
			} catch (XException e) {
				BUtilityClass.LOG.trace(strings[27] + e);
			}
		}
		return null;
	}

	public BBACnetFixedObjectGenerator() {
		reset();
	}

	public BBACnetFixedObjectGenerator(String mandatoryObjectFile,
			String fixedObjectFile) {
		reset();
		mandatoryFileName = mandatoryObjectFile;
		fixedFileName = fixedObjectFile;
	}

	public BBACnetFixedObjectGenerator(String mandatoryObjectFile,
			BIResourceManager resourceManager, String fixedObjectFile) {
		reset();
		mandatoryFileName = mandatoryObjectFile;
		application = (BIApplication) ((BComponent) resourceManager)
				.getParent();
		fixedFileName = fixedObjectFile;
	}

	private void reset() {
		mandatoryDoc = null;
		fixedDoc = null;
		inputStream = null;
		mandatoryFileName = null;
		fixedFileName = null;
		application = null;
		arrError = new Array();
		spyderUnits = SpyderUnits.getInstance();
	}

	// /////////////////////////////////////////////////////////////////
	// BComponent
	// /////////////////////////////////////////////////////////////////

	public Type getType() {
		return TYPE;
	}

	private static final String[] strings = { xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")), 
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")),
		xorCharsToString(toXorChars("")) 
		}; 

	static Class loadClass(String s, boolean flag) {
		try {
			Class class1 = Class.forName(s);
			if (!flag)
				class1 = class1.getComponentType();
			return class1;
		} catch (ClassNotFoundException classnotfoundexception) {
			String s1 = classnotfoundexception.getMessage();
			throw new NoClassDefFoundError(s1);
		}
	}

	private static char[] toXorChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length < 2)
			for (int i = 0; i < chars.length; i++)
				chars[i] ^= 0x4b;
		return chars;
	}

	private static String xorCharsToString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key = 70;
			switch (i % 5) {
			case 0:
				key = 60;
				break;
			case 1:
				key = 48;
				break;
			case 2:
				key = 86;
				break;
			case 3:
				key = 73;
				break;
			case 4:
				key = 75;
			}
			chars[i] ^= key;
		}
		return (new String(chars)).intern();
	}

	static Class typeClass;

	static {
		Class cls = typeClass;
		if (cls == null) {
			cls = BBACnetFixedObjectGenerator.class;
			typeClass = cls;
		}
		TYPE = Sys.loadType(cls);
	}
}
