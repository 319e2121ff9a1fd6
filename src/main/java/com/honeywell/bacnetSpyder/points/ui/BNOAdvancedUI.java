package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkOutputBean;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;

import java.util.Map;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

public class BNOAdvancedUI
    extends BGPUHrtBeatWidget
	implements BIWidgetStep
{
	private static final String[] lookupStrings2 = {
        decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
        decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
        decodeString(xorChars("")), decodeString(xorChars("")), decodeString(xorChars("")),
        decodeString(xorChars(""))
    };
    
/**    
*   BNetworkOutputBean for current Advanced Dialog
*/
    private BNetworkOutputBean outputBean;

    protected BGridPane dlgGridPane;

    // cached class used to load TYPE
    static Class typeClass;

    public static final Type TYPE = Sys.loadType(BNOAdvancedUI.class);
    public Type getType() { return TYPE; }
    
    // SenDelta ui components
    BFlowPane senDeltaPane;
	protected BLabel lblSenDelta;
	private float senDelta;

    public BWidget getContent()
    {
        return this.dlgGridPane;
    }
    
    private final void resetSenDelta() { this.senDelta = 0; }

    public void disableEnableControls(boolean changeAnalogOnly)
    {
		try
		{
			if (changeAnalogOnly)
			{
				// if senDelta is in upperPane, remove it
				if (this.upperPane.get(lookupStrings2[0]) != null &&
	    			this.upperPane.get(lookupStrings2[3]) != null)
				{
					// remove senDelta
					this.upperPane.remove(lookupStrings2[0]);
					this.upperPane.remove(lookupStrings2[3]);

					// restore the remembered senDelta value
					this.txtSenDelta.setText(this.senDelta+"");
				}
				if (!BAdvancedUI.branchFlag) return;
			}

			// if senDelta isn't in upperPane, add it
			if (this.upperPane.get(lookupStrings2[0]) == null &&
    			this.upperPane.get(lookupStrings2[3]) == null)
			{
				// add senDelta
				this.upperPane.add(lookupStrings2[0], this.lblSenDelta);
				this.upperPane.add(lookupStrings2[3], this.senDeltaPane);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public BNOAdvancedUI (BIMacro macro, BNetworkOutputBean bean, boolean objConfigMode, BIOPointInterface originalBean)
	{
		// by default, senDelta=0
		this.resetSenDelta();
        
		this.objMacro = macro;
		this.isObjConfigView = objConfigMode;
        
        this.outputBean = bean;
        
		// senDelta
		this.lblSenDelta = new BLabel(lexicon.getText(lookupStrings2[6]));
		this.txtSenDelta = new BFloatTextField();
		this.txtSenDelta.setVisibleColumns(10);
        
		// update grid pane to add senDelta
		this.dlgGridPane = new BGridPane(1);
		this.dlgGridPane.setRowGap(15);
        
		// add the update interval field
		addUpdateInterval();
        
		// add the proposed object type widget
		if (!isObjConfigView)
		{
			if (outputBean.isUnitOfEnumType())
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
        
		// create senDelta box
		this.senDeltaPane = new BFlowPane();
		this.senDeltaPane.add(lookupStrings2[1], this.txtSenDelta);
		this.senDeltaPane.add(lookupStrings2[2], this.lblSenDeltaUnit);
        
		// senDelta is not shown for binary (5) or multi-state (19) values
		if (this.outputBean.getObjectType() != BBacnetObjectType.BINARY_VALUE)
		{
			if (this.outputBean.getObjectType() != BBacnetObjectType.MULTI_STATE_VALUE)
			{
				this.upperPane.add(lookupStrings2[0], this.lblSenDelta);
				this.upperPane.add(lookupStrings2[3], this.senDeltaPane);
			}
	    }
		
		// add the category and units fields in object configuration view
		if (isObjConfigView) includeCategoryUnits(this.objMacro, this.outputBean);

		this.dlgGridPane.add(lookupStrings2[5], this.upperPane);
		this.dlgGridPane.add(lookupStrings2[4], this.gpuBorderPane);
        
		// set generic values
		load();

		disableFields(bean, originalBean);
	}

	public void resetValues(BIOPointInterface biopi)
	{
		this.outputBean = (BNetworkOutputBean)biopi;
        
		load();
	}

/**
*   Load data values into the GUI
*/
	public void load()
	{
        boolean fallThrough = BAdvancedUI.branchFlag;

        // load all values; object instance, who's editable, etc.
        loadGenericValues(outputBean, isObjConfigView);

        // load the current heartbeat value
        txtSndHrtBt.setText(((outputBean).getGpuRefreshTime())+"");
        // load currently selected heartbeat button
        if (((outputBean).getBGPURefresh()) == true)
        {
            rbtnGpuTrue.setSelected(true);
            txtSndHrtBt.setEditable(true);
            if (fallThrough)
            {
                rbtnGpuFalse.setSelected(true);
                txtSndHrtBt.setEditable(false);
            }
        }
        else
        {
            // false button is currently selected
            rbtnGpuFalse.setSelected(true);
            txtSndHrtBt.setEditable(false);
        }
        // retrieve senDelta value and load it into the Hbox 
        txtSenDelta.setText(outputBean.getSenDelta()+"");

        // remember radio button settings for later use in save() and handleYesNo()
        prerbBtnGpuTrue = rbtnGpuTrue.getSelected();
        prerbBtnGpuFalse = rbtnGpuFalse.getSelected();

        // remember the senDelta value
        this.senDelta = ((outputBean)).getSenDelta();

        if (rbProposedTypeAV !=null && rbProposedTypeAV.isSelected())
        {
            // if senDelta isn't in upperPane, add it
            if (this.upperPane.get(lookupStrings2[0]) == null &&
                this.upperPane.get(lookupStrings2[3]) == null)
            {
                // add senDelta
                this.upperPane.add(lookupStrings2[0], this.lblSenDelta);
                this.upperPane.add(lookupStrings2[3], this.senDeltaPane);
            }
            if (!fallThrough) return;
        }

        if ((rbProposedTypeBV !=null && rbProposedTypeBV.getSelected()) || 
            (rbProposedTypeMSV !=null && rbProposedTypeMSV.getSelected()) )
        {
            // if senDelta is in upperPane, remove it
            if (this.upperPane.get(lookupStrings2[0]) != null &&
			    this.upperPane.get(lookupStrings2[3]) != null)
            {
                // remove senDelta
                this.upperPane.remove(lookupStrings2[0]);
                this.upperPane.remove(lookupStrings2[3]);
            }
        }
	}

/**
*   Creates a new BNetworkOutputBean from the screen values and validates it
*/
	public AdvDlgValidationError save()
	{
        AdvDlgValidationError retval = null;
        try
        {
            // copy the current bean
            BNetworkOutputBean newOutputBean = (BNetworkOutputBean)this.outputBean.newCopy();

            newOutputBean.setObjectName(txtObjName.getText());
            newOutputBean.setObjectId(Integer.parseInt(txtObjInstance.getText()));
            newOutputBean.setSenDelta(Float.parseFloat(txtSenDelta.getText()));
            newOutputBean.setUpdateInterval(Integer.parseInt(txtUpdateInterval.getText()));
            newOutputBean.setBGPURefresh(rbtnGpuTrue.isSelected());
                
            // save all generic points, object instance, who's editable, etc.
            if (isObjConfigView) saveGenericValues(newOutputBean);
            
            //device settings
            if (rbProposedTypeAV != null && rbProposedTypeAV.isSelected())
                newOutputBean.setProposedObjectType(BBacnetObjectType.ANALOG_VALUE);
            if (rbProposedTypeMSV != null && rbProposedTypeMSV.isSelected())
                newOutputBean.setProposedObjectType(BBacnetObjectType.MULTI_STATE_VALUE);
            if (rbProposedTypeBV != null && rbProposedTypeBV.isSelected())
                newOutputBean.setProposedObjectType(BBacnetObjectType.BINARY_VALUE);

            // save heartbeat data
            if (rbtnGpuTrue.isSelected() == true)
            {
                newOutputBean.setGpuRefreshTime(Integer.parseInt(txtSndHrtBt.getText()));
            }

            /** 
             * If data hasn't been modified, we can skip as much validation as possible
             */ 
            if(this.outputBean.equivalent(newOutputBean) && isObjConfigView && this.outputBean.getEnumUtil().equivalent(newOutputBean.getEnumUtil()))
            {
                retval = new AdvDlgValidationError();
                retval.setDataModified(false);
            
                return retval;
            }
            
            if(this.outputBean.equivalent(newOutputBean) && !isObjConfigView)
            {
                retval = new AdvDlgValidationError();
                retval.setDataModified(false);
                return retval;
            }
            
            /**
             * Check for errors in screen data
             */
             retval = validatePtBean(this.outputBean, newOutputBean);

            if (retval == null || (retval != null && retval.getSaveValuesOnYes() == true))
            {
                // data is good, continue to act on a completely new packet
                outputBean = newOutputBean;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            retval = new AdvDlgValidationError(e.getMessage(), AdvDlgValidationError.ERROR_OK);
        }
        return retval;
	}

    public BIOPointInterface getBean()
    {
        return outputBean;
    }

	  /**
	    * Return this step's title.
	    */
	public String getTitle()
	{
		return getScreenTitle(this.outputBean, this.isObjConfigView);
	}

    public void updateBeanMap(Map map)
    {
        map.remove(lookupStrings2[7]);
        map.put(lookupStrings2[7], this.outputBean);
    }
    
/**
*   Get the contextual help file based on screen mode
*/
    public String getHelpFile()
    {
        if (isObjConfigView)
            return lookupStrings2[8];
        else
            return lookupStrings2[9];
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
    
    // masks the first character of a single-character string
    private final static char[] xorChars( final String inBytes )
    {
        char[] outBytes;
        int length;
        
        outBytes = inBytes.toCharArray();
        if (outBytes.length == 0) return outBytes;
        
        do
        {
            length = outBytes.length;
            if( length >= 2 )
            {
            	return outBytes;
            }
        }
        while( length == 0 );

        outBytes[0] ^= 47;
        return outBytes;
	}

  /**
    * Decode strings by xoring each character with a five-step key
    */
    private static String decodeString( final char[] inBytes )
    {
        char[] outBytes;
        int foreachVar;
        
        outBytes = inBytes;
        
        foreachVar = 0;
        while ( foreachVar < outBytes.length )
        {
            int vox;

            switch( foreachVar%5 )
            {
                case 0:
                    vox = 41;
                    break;
                case 1:
                    vox = 93;
                    break;
                case 2:
                    vox = 19;
                    break;
                case 3:
                    vox = 24;
                    break;
                default:
                    vox = 47;
                    break;
            }
            
            outBytes[foreachVar] = (char)(outBytes[foreachVar]^vox);
            ++foreachVar;
        }
        
        return (new String(outBytes)).intern();
	}
}
