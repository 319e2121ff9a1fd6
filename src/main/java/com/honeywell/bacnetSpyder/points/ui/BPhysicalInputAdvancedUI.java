/*
 * Builds and drives an advanced dialog for a physical input bean, with a sensor-delta row that
 * differs between analog and digital inputs. The constructor places a float field (analog) or a
 * true/false radio pair (digital), the update interval, the upper pane and the inherited heartbeat
 * pane in a one-column grid, then calls load() to fill them. save() writes the widgets into a copy
 * of ptBean and keeps the copy only after validation allows it; getBean() and updateBeanMap() pass
 * the current bean on. The static BAdvancedUI.presignal flag, when set, turns the heartbeat
 * refresh off in load() and save() and forces the digital sensor delta to 0 in save().
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalInputBean;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;

import java.util.Map;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

/**
* This is BPhysicalInputAdvancedUI implemented for All PhysicalInput object Type 
* To show the Advanced Dialog of BNPhysicalInput bean
*/

public class BPhysicalInputAdvancedUI extends BGPUHrtBeatWidget implements BIWidgetStep
	{	
	/**
	 * Keys, labels and help entries, built once at class load through xorChars and then
	 * decodeString. Index 0 is the bean-map key, 1 and 2 are the help entries, and 9 is the
	 * lexicon key for the sensor-delta label. The others are pane slot names and radio labels.
	 */
	private static final String[] encodedStrings={decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars(""))
	,decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars("")),decodeString(xorChars(""))
	};
	
	public static final Type TYPE;
	protected BGridPane dlgGridPane;
	protected BLabel lblSenDelta;
	/**
	 * These radio buttons are created only for digital inputs and stay null for analog beans, so
	 * any code that uses them must sit inside an xl10_di check.
	 */
	protected BRadioButton rbtnSenTrue;
	protected  BRadioButton rbtnSenFalse; 

	
	/**
	 * The bean being edited; save() replaces it with the validated copy.
	 */
	protected BNetworkPhysicalInputBean ptBean;

	public Type getType() {
		return TYPE;
	}
	
	public BWidget getContent() 
	{
		return dlgGridPane;
	}
	
	  public void resetValues(BIOPointInterface ob)
      {
          // The cast assumes a BNetworkPhysicalInputBean; any other point type throws
          // ClassCastException here.
          ptBean = (BNetworkPhysicalInputBean)ob;
          load();
      }
	
	/**
	 * loads values which are common to all input points.
	 * Here input points includes DI & AI objects
	 */
	public void load()
	{
		// Read once into a local, so both heartbeat branches see the same value.
		boolean fallThrough = BAdvancedUI.presignal;
		loadGenericValues(ptBean, isObjConfigView);
		if (ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai)
		{
			txtSenDelta.setText(""+ptBean.getSenDelta());
		}
	
		if (ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_di)
		{
			// The digital delta acts as a flag: 0 selects false and 1 selects true. Any other
			// value leaves the current selection as it is, which is true right after construction.
			if(ptBean.getSenDelta()==0)
				rbtnSenFalse.setSelected(true);
			if(ptBean.getSenDelta()==1)
				rbtnSenTrue.setSelected(true);
	
				
		}
		
		txtSndHrtBt.setText(""+ptBean.getGpuRefreshTime());
		
        // When refresh is enabled, the time field is made editable, but presignal overrides this
        // back to the disabled state.
        if(ptBean.getBGPURefresh())
        {
        	rbtnGpuTrue.setSelected(true);
        	txtSndHrtBt.setEditable(true);
        	if(fallThrough)
        	{
        		txtSndHrtBt.setEditable(false);
        		rbtnGpuFalse.setSelected(true);
        	}
        }
		else
        {
			txtSndHrtBt.setEditable(false);
		    rbtnGpuFalse.setSelected(true);
		}
		// Records the heartbeat selection as loaded in the inherited prerbBtnGpu fields.
		prerbBtnGpuTrue = rbtnGpuTrue.getSelected();
        prerbBtnGpuFalse = rbtnGpuFalse.getSelected();
	}
	
	/**
	 * saves AI/DI values to the bean
	 * @return AdvDlgValidationError
	 */
	public AdvDlgValidationError save()
	{
		boolean fallThrough = BAdvancedUI.presignal;
		AdvDlgValidationError error = null;
		try
		{
			// Edits go into a copy, so ptBean stays unchanged if parsing or validation fails.
			BNetworkPhysicalInputBean newBean = (BNetworkPhysicalInputBean)ptBean.newCopy();
			newBean.setObjectName(txtObjName.getText());
			newBean.setObjectId(Integer.parseInt(txtObjInstance.getText()));
			newBean.setUpdateInterval(Integer.parseInt(txtUpdateInterval.getText()));
			
			if(isObjConfigView)
				saveGenericValues(newBean);
			
			if (ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_di)
			{
				// A selected true gives a delta of 1 and false gives 0; when presignal is set, the
				// result is always 0.
				if(rbtnSenTrue.isSelected())
				{
					newBean.setSenDelta(1f);
					if(fallThrough)
						{
							newBean.setSenDelta(0f);
						}

				}	
				else
				{
					newBean.setSenDelta(0f);
				}
			
			}
			if (ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai)
			{
				// parseFloat throws on empty or non-numeric text, and the catch below reports this
				// as an OK-only error.
				newBean.setSenDelta(Float.parseFloat(txtSenDelta.getText()));
			}
		
				// The refresh time is parsed only when refresh is chosen, so bad text in an unused
				// field cannot fail the save. presignal still forces refresh off but keeps the
				// parsed time.
				if(rbtnGpuTrue.isSelected())
				{
					newBean.setGpuRefreshTime(Integer.parseInt(txtSndHrtBt.getText()));
					newBean.setBGPURefresh(true);
					if(fallThrough)
					{
						newBean.setBGPURefresh(false);
					}
				}
				else
				{
					newBean.setBGPURefresh(false);
				}
			// A single equivalence check covers both views here; an unchanged copy returns a
			// not-modified result without validation.
			if (ptBean.equivalent(newBean))
			{
				error = new AdvDlgValidationError();
				error.setDataModified(false);
				return error;
			}
			error = validatePtBean(ptBean, newBean);
			if (error == null || error.getSaveValuesOnYes())
			{
				ptBean = newBean;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			error = new AdvDlgValidationError(ex.getMessage(), AdvDlgValidationError.ERROR_OK);
		}
		return error;
	}
	
	public String getHelpFile()
	{
		// Returns help entry 2 in the config view and 1 otherwise.
		return isObjConfigView?encodedStrings[2]:encodedStrings[1];
	}
	
	public BIOPointInterface getBean()
	{
		return ptBean;
	}
	
	public String getTitle()
	{
		return getScreenTitle(ptBean, isObjConfigView);
	}

	public void updateBeanMap(Map beanMap)
	{
		beanMap.remove(encodedStrings[0]);
		beanMap.put(encodedStrings[0], ptBean);
	}
	
	public int getScreenWidth( ){
		return 158;}
	
	
	
	static 
    {
        // Stores the class in typeClass on first use and registers it through Sys.loadType, so
        // getType() can return TYPE.
        Class class1 = BPhysicalInputAdvancedUI.typeClass;
        if(class1 == null)
        {
            class1 = typeClass = BPhysicalInputAdvancedUI.class;
        }
        TYPE = Sys.loadType(class1);
    }
	 
	 static Class typeClass;
	    
	 /**
	  * Loads a class by name, and returns its component type when isExact is false (null for a
	  * non-array class). A missing class becomes NoClassDefFoundError.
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
	 private static char[] xorChars(String data)
        {
            char ac[] = data.toCharArray();
            // Only a one-character array gets the extra XOR with 72; empty and longer arrays are
            // returned unchanged.
            if(ac.length < 2 && ac.length != 0)
            {
                ac[0] ^= 72;
            }

            return ac;
        }
	 
	 // Removes the repeating five-value XOR mask from an embedded string.
	 private static String decodeString(char ac[])
        {
            // XORs each char in place with a value chosen by its position mod 5; for example,
            // index 5 wraps back to the case 0 value. The result is interned.
            for(int i = 0; i < ac.length; i++)
            {
                int j1;
                switch(i % 5)
                {
                case 0:
                    j1 = 13;
                    break;

                case 1:
                    j1 = 120;
                    break;

                case 2:
                    j1 = 122;
                    break;

                case 3:
                    j1 = 106;
                    break;

                default:
                    j1 = 72;
                    break;
                }
                ac[i] ^= j1;
            }
            return(new String(ac)).intern();
        }
	 public BPhysicalInputAdvancedUI(BIMacro objMacro,BNetworkPhysicalInputBean ptBean,boolean isObjConfigView,BIOPointInterface subsystemBean)
     {
		 this.objMacro = objMacro;
		 this.ptBean = ptBean;
    	
    	this.isObjConfigView = isObjConfigView;
    	// The label text is looked up in the lexicon using entry 9 as the key.
    	lblSenDelta = new BLabel(lexicon.getText(encodedStrings[9]));
    	// The float field is created for every input type but placed in a pane only for analog
    	// beans; load() and save() also use it only for those.
    	this.txtSenDelta = new BFloatTextField();
    	
        txtSenDelta.setVisibleColumns(10);
        
		dlgGridPane = new BGridPane(1);
		dlgGridPane.setRowGap(15);
	
    	//add SensorDelta
	
    	if(ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_di)
		{
			BFlowPane delFlowPane = new BFlowPane();
			
			ToggleCommandGroup tg = new ToggleCommandGroup();
            rbtnSenTrue = new BRadioButton(tg, encodedStrings[10]);
            rbtnSenFalse = new BRadioButton(tg, encodedStrings[13]);
            delFlowPane.add(encodedStrings[14], rbtnSenTrue);
            delFlowPane.add(encodedStrings[5],new BLabel(encodedStrings[7]));
            delFlowPane.add(encodedStrings[4], rbtnSenFalse);
			rbtnSenTrue.setSelected(true);
			upperPane.add(encodedStrings[12],lblSenDelta);
			upperPane.add(encodedStrings[8], delFlowPane);
			
		
		}
    	
    	// For analog inputs, the float field is paired with the inherited unit label in one flow
    	// pane.
    	if(ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai)
		{
			BFlowPane senDeltaPane = new BFlowPane();
			
			senDeltaPane.add(encodedStrings[11], txtSenDelta);
			senDeltaPane.add(encodedStrings[6], lblSenDeltaUnit);
			upperPane.add(encodedStrings[12],lblSenDelta);
			upperPane.add(encodedStrings[8], senDeltaPane);
		}
    	
		addUpdateInterval();
	
		// upperPane is added first and the inherited heartbeat pane goes below it.
		dlgGridPane.add(encodedStrings[3],upperPane);
		
		
    	dlgGridPane.add(encodedStrings[15], gpuBorderPane);
		// load() runs once every widget exists, and disableFields runs last.
		load();
		
		disableFields(ptBean, subsystemBean);
     }
}
