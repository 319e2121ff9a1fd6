/*
 * Builds and drives an advanced settings dialog for a network set-point bean. The constructor lays
 * out a one-column grid with an update-interval field and then, depending on the view, either
 * proposed-object-type radio choices or category and unit fields, and finally loads the bean's
 * values into the widgets. save() writes the edited widgets into a copy of the bean and swaps the
 * copy in only after validation allows it; getBean() and updateBeanMap() then hand on the current
 * bean. The isObjConfigView flag, fixed in the constructor, decides which fields are built, loaded
 * and saved, and which help entry and width are returned.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPtBean;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;

import java.util.Map;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BGridPane;

/**
 * This is BNSetPtAdvancedUI implemented for NSetPoint object Type specific
 * To show the Advanced Dialog of BNSetPt bean
 */


public class BNSetPtAdvancedUI extends BAdvancedUI implements BIWidgetStep{
	
	/**
	 * Keys and labels, built once at class load by passing each literal through toCharBuffer and
	 * then decodeString; index 0 is the bean-map key, 1 and 2 are the help entries for the two
	 * views, and 3 is the grid slot name.
	 */
	private static final String[] encodedStrings={decodeString(toCharBuffer("")),decodeString(toCharBuffer("")),decodeString(toCharBuffer("")),decodeString(toCharBuffer(""))
	};
	public static final Type TYPE;
	
	/**
	 * The bean being edited. save() replaces it with the edited copy only when validation returns
	 * no error or an error whose getSaveValuesOnYes is set.
	 */
	private BNetworkSetPtBean bean;
	
	protected BGridPane dlgGridPane;

	
	public Type getType() { return TYPE; }
	
	public BWidget getContent() { return dlgGridPane;}
	
	public void resetValues(BIOPointInterface ob)
	{
		// The cast assumes a BNetworkSetPtBean; any other point type throws ClassCastException
		// here.
		this.bean = (BNetworkSetPtBean)ob;
		load();
	}
	
	public void load()
	{
		loadGenericValues(bean, isObjConfigView);
	}
	
	public AdvDlgValidationError save()
	{
		AdvDlgValidationError error = null;
		try{
            // Edits go into a copy, so the held bean stays untouched if parsing or validation
            // fails.
            BNetworkSetPtBean newBean = (BNetworkSetPtBean)bean.newCopy();
            newBean.setObjectName(txtObjName.getText());
            // parseInt throws on empty or non-numeric text; the catch below turns that into an
            // OK-only error carrying the exception message.
            newBean.setObjectId(Integer.parseInt(txtObjInstance.getText()));
            newBean.setUpdateInterval(Integer.parseInt(txtUpdateInterval.getText()));
            
            if(isObjConfigView)
				saveGenericValues(newBean);
            
            // These radio buttons exist only when includeProposedObjectType built them, hence the
            // null checks; if more than one check matches, the later one wins.
            if(rbProposedTypeAV != null && rbProposedTypeAV.isSelected())
            	newBean.setProposedObjectType(BBacnetObjectType.ANALOG_VALUE);
            
            if(rbProposedTypeMSV !=null && rbProposedTypeMSV.isSelected())
            	newBean.setProposedObjectType(BBacnetObjectType.MULTI_STATE_VALUE);
            
			if(rbProposedTypeBV != null &&  rbProposedTypeBV.isSelected())
				newBean.setProposedObjectType(BBacnetObjectType.BINARY_VALUE);
            
            
            // In the config view the copy counts as unchanged only if its enum data also matches;
            // an unchanged copy returns a not-modified result without validation.
            if(bean.equivalent(newBean) && isObjConfigView && bean.getEnumUtil().equivalent(newBean.getEnumUtil()))
            {
            	error = new AdvDlgValidationError();
            	error.setDataModified(false);
            	return error;
            }
            
            if(bean.equivalent(newBean) && !isObjConfigView)
            {
            	error = new AdvDlgValidationError();
            	error.setDataModified(false);
            	return error;
            }
            	
			error = validatePtBean(bean, newBean);
			if (error == null || error.getSaveValuesOnYes())
			{
				bean = newBean;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			error = new AdvDlgValidationError(ex.getMessage(), AdvDlgValidationError.ERROR_OK);
		}
		return error;
	
	}
	
	public BIOPointInterface getBean()
	{
		return bean;
	}
	
	public String getTitle()
	{
		return getScreenTitle(bean, isObjConfigView);
	}

	public void updateBeanMap(Map beanMap)
	{
		beanMap.remove(encodedStrings[0]);
		beanMap.put(encodedStrings[0], bean);
	}
	
	public String getHelpFile() {
		return isObjConfigView?encodedStrings[1]:encodedStrings[2];
	}
	
	public int getScreenWidth() 
	{
		// The result is 123 only for a non-binary-value bean in the config view; every other case
		// yields 120.
		int width = 120; 
		if(bean.getObjectType() == BBacnetObjectType.BINARY_VALUE) 
		{
			width =120; 
		}
		else if(isObjConfigView) 
		{
			width=123; 
		}
		else 
		{
			width=120; 
		}		
		return width;
	}
	
	
    public BNSetPtAdvancedUI(BIMacro objMacro,BIOPointInterface ptBean,boolean isObjConfigView,BIOPointInterface subsystemBean)
    {
    	this.objMacro = objMacro;
    	bean = (BNetworkSetPtBean)ptBean;
    	
    	this.isObjConfigView = isObjConfigView;
		// A single column, so each added pane stacks vertically with 15 between rows.
		dlgGridPane = new BGridPane(1);
		dlgGridPane.setRowGap(15);
	
		
		addUpdateInterval();
		
		// Proposed-type choices appear only outside the config view. Enum-unit beans get the
		// AV/MSV pair, plus the AV/BV pair when presignal is set; all other beans get only the
		// AV/BV pair.
		if(!isObjConfigView)
		{
			if(bean.isUnitOfEnumType())
			{
				includeProposedObjectType(AV_MSV_TYPE);
				if(presignal)
				{
					includeProposedObjectType(AV_BV_TYPE);
				}
			}
			else
				includeProposedObjectType(AV_BV_TYPE);
		}
		
		if(isObjConfigView)
		{
			includeCategoryUnits(objMacro, bean);
		}
    	
		dlgGridPane.add(encodedStrings[3],upperPane);
		// load() needs every widget to exist first, and disableFields runs last, after all fields
		// are built and filled.
		load();
		disableFields(ptBean, subsystemBean);
    }
    
    static
    {
        // Stores the class in typeClass on first use and registers it through Sys.loadType, so
        // getType() can return TYPE.
        Class class1 = BNSetPtAdvancedUI.typeClass;
        if (class1 == null)
        {
            class1 = typeClass = BNSetPtAdvancedUI.class;
        }
        TYPE = Sys.loadType(class1);
    }
    
	 static Class typeClass;
	 /**
	  * Loads a class by name. With isExact false it returns the component type instead, which is
	  * the element type for an array class and null otherwise. A missing class is rethrown as
	  * NoClassDefFoundError.
	  */
	 static Class resolveClass(String s, boolean isExact)
     {
         try
         {
             Class class1 = Class.forName(s);
             if(!isExact)
                 class1 = class1.getComponentType();
             return class1;
         }
         catch(ClassNotFoundException classnotfoundexception)
         {
             String s1 = classnotfoundexception.getMessage();
             throw new NoClassDefFoundError(s1);
         }
     }
	 // Single-character strings get an extra mask on their only character.
	 private static char[] toCharBuffer(String data)
     {
         // Only a one-character array gets the extra XOR with 27; empty arrays and longer ones
         // pass through unchanged.
         char ac[] = data.toCharArray();
         if(ac.length < 2 && ac.length != 0)
         {
             ac[0] ^= '\033';
         }
         return ac;
     }
	 
	 // Removes the repeating five-value XOR mask from an embedded string.
	 private static String decodeString(char ac[])
     {
         // XORs each char in place with a value chosen by its position mod 5 (for example, index 7
         // takes the case 2 value), then interns the result so equal keys share one instance.
         for(int i = 0; i < ac.length; i++)
         {
             int j1;
             switch(i % 5)
             {
             case 0:
                 j1 = 88;
                 break;

             case 1:
                 j1 = 81;
                 break;

             case 2:
                 j1 = 100;
                 break;

             case 3:
                 j1 = 104;
                 break;

             default:
                 j1 = 27;
                 break;
             }
             ac[i] ^= j1;
         }
         return (new String(ac)).intern();
     }


}
