package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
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

public class BNIAdvancedUI
    extends BFDUpdateRateWidget
    implements BIWidgetStep
{
    private static final String[] lookupStrings;

/**
*   BNetworkInputBean for current Advanced Dialog
*/
    private BNetworkInputBean inputBean;

    protected BGridPane dlgGridPane;

    // cached class used to load TYPE
    static Class typeClass;

    public static final Type TYPE = Sys.loadType(BNIAdvancedUI.class);
    public Type getType() { return TYPE; }

    public BWidget getContent()
    {
        return this.dlgGridPane;
    }

  /**
    * Return this step's title.
    */
    public String getTitle()
    {
        return getScreenTitle(this.inputBean, this.isObjConfigView);  // inherited
    }

/**
*   Receive an updated bean and reload the GUI
*/
    public void resetValues(BIOPointInterface biopi)
    {
        this.inputBean = (BNetworkInputBean)biopi;
        load();
    }

/**
*   Load data values into the GUI
*/
    public void load()
    {   
        // load all values; object instance, who's editable, etc.
        loadGenericValues(this.inputBean, this.isObjConfigView);
        
        // load currently selected fail detect button
        if (this.inputBean.getBFailDetect() == true)
        {
            // set the fail detect button, visibly
            rbtnFDTrue.setSelected(true);
            if (BAdvancedUI.branchFlag)
            {
                rbtnFDFalse.setSelected(true);
            }
        }
        else
        {
            // false button is currently selected
            rbtnFDFalse.setSelected(true);
        }
        
        // load the current fail detect update rate
        txtUpdateRate.setText(this.inputBean.getFailDetectTime()+"");

		// remember radio button settings for later use in save() and handleYesNo()
		this.prerbBtnFDTrue = rbtnFDTrue.getSelected();
		this.prerbBtnFDFalse = rbtnFDFalse.getSelected();
    }

/**
*   Creates a new BNetworkInputBean from the screen values and validates it
*/
    public AdvDlgValidationError save()
    {
        AdvDlgValidationError retval = null;
        
        try
        {
            // copy the current bean
            BNetworkInputBean newInputBean = (BNetworkInputBean)this.inputBean.newCopy();
            
            newInputBean.setObjectName(txtObjName.getText());
            newInputBean.setObjectId(Integer.parseInt(txtObjInstance.getText()));
            newInputBean.setUpdateInterval(Integer.parseInt(txtUpdateInterval.getText()));
            
            // save all generic points, object instance, who's editable, etc.
            if (isObjConfigView) saveGenericValues(newInputBean);
            
            //device settings
            if (rbProposedTypeAV != null && rbProposedTypeAV.isSelected())
                newInputBean.setProposedObjectType(BBacnetObjectType.ANALOG_VALUE);
            if (rbProposedTypeMSV != null && rbProposedTypeMSV.isSelected())
                newInputBean.setProposedObjectType(BBacnetObjectType.MULTI_STATE_VALUE);
            if (rbProposedTypeBV != null && rbProposedTypeBV.isSelected())
                newInputBean.setProposedObjectType(BBacnetObjectType.BINARY_VALUE);
                
            // save fail detect data
            newInputBean.setBFailDetect(rbtnFDTrue.isSelected());
            newInputBean.setFailDetectTime(Integer.parseInt(txtUpdateRate.getText()));
                                                            
            if(this.inputBean.equivalent(newInputBean) && isObjConfigView && this.inputBean.getEnumUtil().equivalent(newInputBean.getEnumUtil()))
            {
                retval = new AdvDlgValidationError();
                retval.setDataModified(false);
                
                return retval;
            }
            
            if(this.inputBean.equivalent(newInputBean) && !isObjConfigView)
            {
                retval = new AdvDlgValidationError();
                retval.setDataModified(false);
                return retval;
            }
            
            /**
             * Check for errors in screen data
             */
            retval = validatePtBean(this.inputBean, newInputBean);
            
            if (retval == null || (retval != null && retval.getSaveValuesOnYes() == true))
            {
                // data is good, continue to act on a completely new packet
                this.inputBean = newInputBean;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            retval = new AdvDlgValidationError(e.getMessage(), AdvDlgValidationError.ERROR_OK);
        }
        
        return retval;
    }

/**
*   Get the bean contained in this screen
*/
    public BIOPointInterface getBean()
    {
        return this.inputBean;
    }
    
/**
*   Put this screen's bean into the bean map
*/
    public void updateBeanMap(Map map)
    {
        map.remove(lookupStrings[2]);
        map.put(lookupStrings[2], this.inputBean);
    }
    
/**
*   Get the contextual help file based on screen mode
*/
    public String getHelpFile()
    {
        if (isObjConfigView)
            return lookupStrings[1];
        else
            return lookupStrings[0];
    }

    public int getScreenWidth()
    {
        return 158;
    }
    
    static Class loadClassForName(String name, boolean isExact)
    {
        try {
            Class clazz = Class.forName(name);
            if (isExact) return clazz;
            return clazz.getComponentType();
        } catch (ClassNotFoundException e) {
 		    String msg = e.getMessage();
 			throw new NoClassDefFoundError(msg);
        }
    }

	public BNIAdvancedUI (BIMacro macro, BNetworkInputBean bean, boolean objConfigMode, BIOPointInterface originalBean)
	{
		this.inputBean = bean;
		this.objMacro = macro;
		this.isObjConfigView = objConfigMode;

		this.dlgGridPane = new BGridPane(1);
		this.dlgGridPane.setRowGap(15.0);

		// add the proposed object type widget
		if (!objConfigMode)
		{
			if (this.inputBean.isUnitOfEnumType())
			{
				includeProposedObjectType(AV_MSV_TYPE);
				if (BAdvancedUI.branchFlag)
					includeProposedObjectType(AV_BV_TYPE);
			}
			else
			{
				includeProposedObjectType(AV_BV_TYPE);
			}
		}

		// add the update interval field
		addUpdateInterval();

		if (objConfigMode) includeCategoryUnits(macro, this.inputBean);

		this.dlgGridPane.add(lookupStrings[4], this.upperPane);
		this.dlgGridPane.add(lookupStrings[3], this.fdUpdateRateBorderPane);

		load();

		disableFields(bean, originalBean);
	}
    
    // xors each character with a five-step key
    private static String decodeString( char[] chararr )
    {
        int index = 0;
        while ( index < chararr.length )
        {
            int key;
            switch( index % 5 ){
                case 0:
                key = 19;
                break;
                case 1:
                key = 89;
                break;
                case 2:
                key = 124;
                break;
                case 3:
                key = 26;
                break;
                default:
                key = 73;
                break;
            }
            chararr[ index ] = (char) ( chararr[ index ] ^ key );
            index++;
        }
        
        return new String( chararr ).intern();
    }
    
    static
    {
        lookupStrings = new String[]
        {
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars("")),
            decodeString(xorChars(""))
        };
    }

    // masks the first character of a single-character string
    private static final char[] xorChars(final String keyString)
    {
        final char[] keyChars = keyString.toCharArray();
        if (keyChars.length == 0) return keyChars;
        int length;
        do
        {
            length = keyChars.length;
            if (length >= 2)
                return keyChars;
        }
        while (length == 0);
        keyChars[0] ^= 0x49;
        return keyChars;
    }
}
