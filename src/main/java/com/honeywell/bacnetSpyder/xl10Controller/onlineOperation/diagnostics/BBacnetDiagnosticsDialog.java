/*
 * Runs a diagnostics dialog for a BBacnetSpyder device. It finds the device's modulating and
 * binary outputs, reads their current values, and writes values chosen by the operator back to the
 * device. readOutputNames must run first, because it fills the objectIds and objectTypes maps that
 * every other read and write uses to turn a shown output name into an object id and a type code (1
 * for modulating, 4 for binary). Each device exchange builds a throwaway BComponent whose slots,
 * named from lookupStrings, carry the type, id and request codes. That component is passed to
 * getNetworkObject or setNetworkObj. Row widgets inherited from BDiagnosticsDialog are read by
 * parallel index, so a row's label, value widget and manual checkbox must share one index.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.diagnostics;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.points.BBacnetBOTerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMOTerminal;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.SylkTIFieldInfo;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.diagnostics.BDiagnosticsDialog;

import java.util.HashMap;
import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.util.Array;

public class BBacnetDiagnosticsDialog extends BDiagnosticsDialog
{
    /**
     * Niagara type handle, set once in the static initializer through Sys.loadType and returned by
     * getType.
     */
    public static final Type TYPE;
    /**
     * Maps a shown output name to its object id as a decimal string; readOutputNames fills it. A
     * name missing here makes the later Integer.parseInt calls throw NumberFormatException.
     */
    Map objectIds;
    /**
     * Maps a shown output name to its type code as a string: readOutputNames writes "1" for
     * modulating outputs and "4" for binary outputs.
     */
    Map objectTypes;

    public Type getType()
    {
        return TYPE;
    }

    /**
     * Reads one output's current value and returns it as float text. Type 1 reads a BFloat; type 4
     * reads a BInteger widened to float, so a binary reading of 1 returns "1.0". Any other type
     * code sends no read and returns "0.0". The casts assume the device answers with those
     * classes.
     */
    public String getValuesFromControllerForDiagnostics(String outputName)
        throws Exception
    {
        float value = 0.0F;
        String objectIdText = (String)objectIds.get(outputName);
        String objectTypeText = (String)objectTypes.get(outputName);
        int objectId = Integer.parseInt(objectIdText);
        int objectType = Integer.parseInt(objectTypeText);
        // Slots 3, 1 and 2 carry the type code, the object id and request code 85; slot 0 is added
        // below, with a value that depends on the type.
        BComponent request = new BComponent();
        request.add(lookupStrings[3], BInteger.make(objectType));
        request.add(lookupStrings[1], BInteger.make(objectId));
        request.add(lookupStrings[2], BInteger.make(85));
        if(1 == objectType)
        {
            request.add(lookupStrings[0], BInteger.make(5));
            value = ((BFloat)((BBacnetSpyder)ObjBXL10NextGen).getNetworkObject(request)).getFloat();
        }
        if(4 == objectType)
        {
            request.add(lookupStrings[0], BInteger.make(4));
            value = ((BInteger)((BBacnetSpyder)ObjBXL10NextGen).getNetworkObject(request)).getInt();
        }
        String result = Float.toString(value);
        if(BNetworkObject.toggleEnabled)
            loopSkipFlag = !loopSkipFlag;
        return result;
    }

    /**
     * Returns false, so the dialog always treats the controller as a whole as not in manual mode.
     */
    public boolean isControllerInManualMode()
    {
        return false;
    }

    /**
     * Reports manual when the device returns a non-null answer to request code 87 with slot 4 set
     * to 8. An exception from the read is swallowed and yields false. The id and type are parsed
     * before the try, however, so an unknown name still throws NumberFormatException to the
     * caller.
     */
    public boolean isOutputInManualMode(String outputName)
    {
        boolean manual = false;
        String objectIdText = (String)objectIds.get(outputName);
        String objectTypeText = (String)objectTypes.get(outputName);
        int objectId = Integer.parseInt(objectIdText);
        int objectType = Integer.parseInt(objectTypeText);
        try
        {
            BComponent request = new BComponent();
            request.add(lookupStrings[3], BInteger.make(objectType));
            request.add(lookupStrings[1], BInteger.make(objectId));
            request.add(lookupStrings[2], BInteger.make(87));
            request.add(lookupStrings[4], BInteger.make(8));
            if(1 == objectType)
            {
                request.add(lookupStrings[0], BInteger.make(5));
                if((BFloat)((BBacnetSpyder)ObjBXL10NextGen).getNetworkObject(request) != null)
                    manual = true;
            }
            if(4 == objectType)
            {
                request.add(lookupStrings[0], BInteger.make(4));
                if((BInteger)((BBacnetSpyder)ObjBXL10NextGen).getNetworkObject(request) != null)
                    manual = true;
            }
        }
        catch(Exception ex) { }
        return manual;
    }

    /**
     * Writes each modulating row's text-field value and each binary row's selected dropdown index
     * to the device. Every write sets slot 0 to 12 and uses the same code 87 and slot 4 value 8 as
     * the manual-mode check.
     */
    public void setControllerInAutoMode()
    {
        boolean loopSkip = loopSkipFlag;
        if(ModOpNameLabelWidget != null)
        {
            int index = 0;
            int checkBounds = 0;
            // When loopSkipFlag is false, the bounds check runs before every pass, so each row
            // index from 0 to length-1 is visited once and an empty array writes nothing.
            if(!loopSkip)
            {
                checkBounds = 1;
            }
            do
            {
                if(checkBounds != 0)
                {
                    if(index >= ModOpNameLabelWidget.length)
                        break;
                    checkBounds = 0;
                }
                // The label, the text field and both maps are tied together by index and name;
                // ModOpEditTextWidget must be at least as long as ModOpNameLabelWidget.
                String name = ((BLabel)ModOpNameLabelWidget[index]).getText();
                String objectIdText = (String)objectIds.get(name);
                String objectTypeText = (String)objectTypes.get(name);
                int objectId = Integer.parseInt(objectIdText);
                int objectType = Integer.parseInt(objectTypeText);
                String valueText = ((BFloatTextField)ModOpEditTextWidget[index]).getText();
                BComponent request = new BComponent();
                request.add(lookupStrings[3], BInteger.make(objectType));
                request.add(lookupStrings[1], BInteger.make(objectId));
                request.add(lookupStrings[2], BInteger.make(87));
                request.add(lookupStrings[0], BInteger.make(12));
                request.add(lookupStrings[4], BInteger.make(8));
                // The field text goes to BFloat.make exactly as typed, so the field's content
                // decides the written value.
                request.add(lookupStrings[8], BFloat.make(valueText));
                ((BBacnetSpyder)ObjBXL10NextGen).setNetworkObj(request);
                index++;
                checkBounds = 1;
            } while(true);
        }
        if(BinaryOpNameLabelWidget != null)
        {
            int index = 0;
            int checkBounds = 0;
            if(!loopSkip)
            {
                checkBounds = 1;
            }
            do
            {
                if(checkBounds != 0)
                {
                    // Reaching the end of the binary rows returns from the method; this is the
                    // normal exit, because binary rows are handled last.
                    if(index >= BinaryOpNameLabelWidget.length)
                        return;
                    checkBounds = 0;
                }
                String name = ((BLabel)BinaryOpNameLabelWidget[index]).getText();
                String objectIdText = (String)objectIds.get(name);
                String objectTypeText = (String)objectTypes.get(name);
                int objectId = Integer.parseInt(objectIdText);
                int objectType = Integer.parseInt(objectTypeText);
                // The dropdown's selected index becomes the value: index 1 becomes "1" and is sent
                // as a BFloat.
                String valueText = String.valueOf(((BListDropDown)BinaryOpEditDropDownWidget[index]).getSelectedIndex());
                BComponent request = new BComponent();
                request.add(lookupStrings[3], BInteger.make(objectType));
                request.add(lookupStrings[1], BInteger.make(objectId));
                request.add(lookupStrings[2], BInteger.make(87));
                request.add(lookupStrings[0], BInteger.make(12));
                request.add(lookupStrings[4], BInteger.make(8));
                request.add(lookupStrings[8], BFloat.make(valueText));
                ((BBacnetSpyder)ObjBXL10NextGen).setNetworkObj(request);
                index++;
                checkBounds = 1;
            } while(true);
        }
    }

    /**
     * Does nothing; writes for each output happen in setValuesToControllerAfterDiagnostics.
     */
    public void setControllerInManualMode()
    {
    }

    /**
     * Private entry point that invokeWriteBack calls, so that other classes in the package can
     * start the write-back.
     */
    private final void writeBackAfterDiagnostics()
    {
        setValuesToControllerAfterDiagnostics();
    }

    /**
     * Pushes each row's state to the device. A checked manual box sends the shown value with slot
     * 0 set to 5 for modulating rows or 4 for binary rows. An unchecked box sends the shown value
     * with slot 0 set to 12, the same request setControllerInAutoMode uses.
     */
    public void setValuesToControllerAfterDiagnostics()
    {
        boolean loopSkip = loopSkipFlag;
        if(ModOpCheckBoxManual != null)
        {
            int index = 0;
            int checkBounds = 0;
            if(!loopSkip)
            {
                checkBounds = 1;
            }
            do
            {
                if(checkBounds != 0)
                {
                    // The loop runs by checkbox count but reads the label and text arrays at the
                    // same index, so all three arrays must be at least that long.
                    if(index >= ModOpCheckBoxManual.length)
                        break;
                    checkBounds = 0;
                }
                String name = ((BLabel)ModOpNameLabelWidget[index]).getText();
                String objectIdText = null;
                objectIdText = (String)objectIds.get(name);
                String objectTypeText = (String)objectTypes.get(name);
                int objectId = Integer.parseInt(objectIdText);
                int objectType = Integer.parseInt(objectTypeText);
                BComponent request;
                request = new BComponent();
                // Both branches send the text-field value; only the code in slot 0 differs.
                if(((BCheckBox)ModOpCheckBoxManual[index]).isSelected())
                {
                    String valueText = ((BFloatTextField)ModOpEditTextWidget[index]).getText();
                    request.add(lookupStrings[3], BInteger.make(objectType));
                    request.add(lookupStrings[1], BInteger.make(objectId));
                    request.add(lookupStrings[2], BInteger.make(87));
                    request.add(lookupStrings[0], BInteger.make(5));
                    request.add(lookupStrings[4], BInteger.make(8));
                    request.add(lookupStrings[8], BFloat.make(valueText));
                } else
                {
                    String valueText = ((BFloatTextField)ModOpEditTextWidget[index]).getText();
                    request.add(lookupStrings[3], BInteger.make(objectType));
                    request.add(lookupStrings[1], BInteger.make(objectId));
                    request.add(lookupStrings[2], BInteger.make(87));
                    request.add(lookupStrings[0], BInteger.make(12));
                    request.add(lookupStrings[4], BInteger.make(8));
                    request.add(lookupStrings[8], BFloat.make(valueText));
                }
                ((BBacnetSpyder)ObjBXL10NextGen).setNetworkObj(request);
                index++;
                checkBounds = 1;
            } while(true);
        }
        if(BinaryOpCheckBoxManual != null)
        {
            int index = 0;
            int checkBounds = 0;
            if(!loopSkip)
            {
                checkBounds = 1;
            }
            do
            {
                if(checkBounds != 0)
                {
                    if(index >= BinaryOpCheckBoxManual.length)
                        return;
                    checkBounds = 0;
                }
                String name = ((BLabel)BinaryOpNameLabelWidget[index]).getText();
                String objectIdText = null;
                objectIdText = (String)objectIds.get(name);
                String objectTypeText = (String)objectTypes.get(name);
                int objectId = Integer.parseInt(objectIdText);
                int objectType = Integer.parseInt(objectTypeText);
                BComponent request;
                request = new BComponent();
                buildRequest:
                {
                    // A checked binary row sends the selected index as a BDynamicEnum. Leaving the
                    // labelled block skips the unchecked-row slots below, so each slot name is
                    // added once.
                    if(((BCheckBox)BinaryOpCheckBoxManual[index]).isSelected())
                    {
                        int selectedIndex = 0;
                        selectedIndex = ((BListDropDown)BinaryOpEditDropDownWidget[index]).getSelectedIndex();
                        request.add(lookupStrings[3], BInteger.make(objectType));
                        request.add(lookupStrings[1], BInteger.make(objectId));
                        request.add(lookupStrings[2], BInteger.make(87));
                        request.add(lookupStrings[0], BInteger.make(4));
                        request.add(lookupStrings[4], BInteger.make(8));
                        request.add(lookupStrings[8], BDynamicEnum.make(selectedIndex));
                        if(!loopSkip)
                            break buildRequest;
                    }
                    // Unchecked binary rows send the index as a BFloat, matching
                    // setControllerInAutoMode.
                    String valueText = String.valueOf(((BListDropDown)BinaryOpEditDropDownWidget[index]).getSelectedIndex());
                    request.add(lookupStrings[3], BInteger.make(objectType));
                    request.add(lookupStrings[1], BInteger.make(objectId));
                    request.add(lookupStrings[2], BInteger.make(87));
                    request.add(lookupStrings[0], BInteger.make(12));
                    request.add(lookupStrings[4], BInteger.make(8));
                    request.add(lookupStrings[8], BFloat.make(valueText));
                }
                ((BBacnetSpyder)ObjBXL10NextGen).setNetworkObj(request);
                index++;
                checkBounds = 1;
            } while(true);
        }
    }

    /**
     * Builds arrMONames and arrBONames from the device's terminal details and records an id and
     * type in the maps for each listed name. A terminal with terminal1 set and no Sylk address
     * keeps its own name. A terminal with a Sylk address is listed as device/output only if some
     * Sylk field info's device reference parses to its object id; any other terminal is left out.
     */
    public void readOutputNames()
        throws Exception
    {
        boolean loopSkip = loopSkipFlag;
        // stringClass is cached lazily, so both name lists are typed as String and their trim
        // results can be cast to String[].
        Class elementClass = stringClass;
        if(elementClass == null)
        {
            elementClass = stringClass = String.class;
        }
        Array moNames = new Array(elementClass);
        Class elementClass2 = stringClass;
        if(elementClass2 == null)
        {
            elementClass2 = stringClass = String.class;
        }
        Array boNames = new Array(elementClass2);
        BTerminalDetails terminalDetails = (BTerminalDetails)((BComponent)ObjBXL10NextGen).get(lookupStrings[6]);
        // Each folder goes through customLease before its contents are read, here and again before
        // the binary outputs are fetched.
        BUtilityClass.customLease(terminalDetails, 2);
        BComponent modulatingOutputs[] = terminalDetails.getModulatingOutputs();
        BSylkTIFolder sylkTIFolder = ObjBXL10NextGen.getSylkTIFolder();
        BUtilityClass.customLease(sylkTIFolder, 5);
        // The field infos are fetched once and shared by both loops; a null result only means that
        // no Sylk-addressed output gets listed.
        SylkTIFieldInfo fieldInfos[] = sylkTIFolder.getFieldInfos(BFacets.make(lookupStrings[5], 1));
        for(int i = 0; i < modulatingOutputs.length; i++)
        {
            String name = null;
            int objectId = ((BBacnetMOTerminal)modulatingOutputs[i]).getObjectId();
            BIOTerminal terminal = (BIOTerminal)modulatingOutputs[i];
            if(terminal.getTerminal1() != -1 && terminal.getSylkAddress() == -1)
            {
                name = modulatingOutputs[i].getName();
            } else
            if(terminal.getSylkAddress() != -1)
            {
                int k = 0;
                int checkBounds = 0;
                if(loopSkip)
                {
                    BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
                } else
                {
                    checkBounds = 1;
                }
                do
                {
                    if(checkBounds != 0)
                    {
                        if(fieldInfos == null || k >= fieldInfos.length)
                            break;
                        checkBounds = 0;
                    }
                    // getFieldRefOnDevice must hold a decimal integer; a reference that is not
                    // numeric throws NumberFormatException out of readOutputNames.
                    if(objectId == Integer.parseInt(fieldInfos[k].getFieldRefOnDevice()))
                    {
                        String deviceName = sylkTIFolder.getDeviceByAddress(terminal.getSylkAddress()).getDeviceName();
                        // For device name "Wall1" and output "Fan" the listed name is "Wall1/Fan";
                        // the first matching field info wins.
                        name = (new StringBuffer()).append(deviceName).append('/').append(modulatingOutputs[i].getName()).toString();
                        break;
                    }
                    k++;
                    checkBounds = 1;
                } while(true);
            }
            // Map entries are keyed by shown name, so two outputs with the same name keep only the
            // last id and type in the maps, while both still appear in the list.
            if(name != null)
            {
                moNames.add(name);
                objectIds.put(name, Integer.toString(objectId));
                objectTypes.put(name, Integer.toString(1));
            }
        }

        // Array.trim sizes the result to the names actually added, so arrMONames lines up with the
        // listed outputs, not with the full terminalDetails array.
        arrMONames = (String[])moNames.trim();
        BUtilityClass.customLease(terminalDetails, 2);
        BComponent binaryOutputs[] = terminalDetails.getBinaryOutputs();
        int l = 0;
        int checkOuter = 0;
        if(!loopSkip)
        {
            checkOuter = 1;
        }
        do
        {
            if(checkOuter != 0)
            {
                if(l >= binaryOutputs.length)
                    break;
                checkOuter = 0;
            }
            String name = null;
            int objectId = ((BBacnetBOTerminal)binaryOutputs[l]).getObjectId();
            BIOTerminal terminal = (BIOTerminal)binaryOutputs[l];
            if(terminal.getTerminal1() != -1 && terminal.getSylkAddress() == -1)
            {
                name = binaryOutputs[l].getName();
            } else
            if(terminal.getSylkAddress() != -1)
            {
                int k = 0;
                int checkBounds = 0;
                if(!loopSkip)
                {
                    checkBounds = 1;
                }
                do
                {
                    if(checkBounds != 0)
                    {
                        if(fieldInfos == null || k >= fieldInfos.length)
                            break;
                        checkBounds = 0;
                    }
                    if(objectId == Integer.parseInt(fieldInfos[k].getFieldRefOnDevice()))
                    {
                        String deviceName = sylkTIFolder.getDeviceByAddress(terminal.getSylkAddress()).getDeviceName();
                        name = (new StringBuffer()).append(deviceName).append('/').append(binaryOutputs[l].getName()).toString();
                        break;
                    }
                    k++;
                    checkBounds = 1;
                } while(true);
            }
            if(name != null)
            {
                boNames.add(name);
                objectIds.put(name, Integer.toString(objectId));
                // Type code 4 marks binary outputs, which getValuesFromControllerForDiagnostics
                // reads as integers.
                objectTypes.put(name, Integer.toString(4));
            }
            l++;
            checkOuter = 1;
        } while(true);
        arrBONames = (String[])boNames.trim();
    }

    /**
     * Does nothing here; readOutputNames already adds the Sylk-addressed outputs under
     * device/output names.
     */
    public void readSylkOpNamesForDiagnostics()
    {
    }

    /**
     * The device-wide mode is hidden, consistent with isControllerInManualMode always returning
     * false.
     */
    public boolean isDeviceModeVisible()
    {
        return false;
    }

    /**
     * Mode controls are shown for each output, matching the manual checkboxes that
     * setValuesToControllerAfterDiagnostics reads.
     */
    public boolean isModeVisibleForOuput()
    {
        return true;
    }

    /**
     * Connects the apply button, the manual checkboxes of each output group that exists, and the
     * help button to their subscribers, then lets the base class add its own.
     */
    protected void InstantiateSubscribers()
    {
        ValidateApplySubscriber validateApplySubscriber = new ValidateApplySubscriber(this);
        validateApplySubscriber.subscribe(bbSet);
        if(ModOpCheckBoxManual != null)
        {
            EnableFieldsSubscriber enableFieldsSubscriber = new EnableFieldsSubscriber(this);
            enableFieldsSubscriber.subscribe(ModOpCheckBoxManual, 0, null);
        }
        if(BinaryOpCheckBoxManual != null)
        {
            EnableSecondFieldsSubscriber enableSecondFieldsSubscriber = new EnableSecondFieldsSubscriber(this);
            enableSecondFieldsSubscriber.subscribe(BinaryOpCheckBoxManual, 0, null);
        }
        HelpSubscriber helpSubscriber = new HelpSubscriber(this);
        helpSubscriber.subscribe(bbHelp);
        super.InstantiateSubscribers();
    }

    /**
     * Before switching to auto mode, looks for a row whose manual box is checked and whose output
     * the device still reports as manual. If one is found the user is asked, and only a result of
     * 4 goes on to setControllerInAutoMode. choice starts at 4, so with no such row auto mode is
     * set without a prompt.
     */
    protected void PromptUserForAutoMode(BWidget widget)
    {
        boolean loopSkip = loopSkipFlag;
        int choice = 4;
        boolean anyManual = false;
        if(ModOpCheckBoxManual != null)
        {
            int index = 0;
            int checkBounds = 0;
            if(!loopSkip)
            {
                checkBounds = 1;
            }
            do
            {
                if(checkBounds != 0)
                {
                    if(index >= ModOpCheckBoxManual.length)
                        break;
                    checkBounds = 0;
                }
                // arrMONames must follow the same index order as ModOpCheckBoxManual; each checked
                // row costs one device read until the first manual one is found.
                if(((BCheckBox)ModOpCheckBoxManual[index]).isSelected() && isOutputInManualMode(arrMONames[index]))
                {
                    anyManual = true;
                    if(!loopSkip)
                        break;
                }
                index++;
                checkBounds = 1;
            } while(true);
        }
        if(BinaryOpCheckBoxManual != null)
        {
            int index = 0;
            int checkBounds = 0;
            if(!loopSkip)
            {
                checkBounds = 1;
            }
            do
            {
                if(checkBounds != 0)
                {
                    if(index >= BinaryOpCheckBoxManual.length)
                        break;
                    checkBounds = 0;
                }
                if(((BCheckBox)BinaryOpCheckBoxManual[index]).isSelected() && isOutputInManualMode(arrBONames[index]))
                {
                    anyManual = true;
                    if(!loopSkip)
                        break;
                }
                index++;
                checkBounds = 1;
            } while(true);
        }
        if(anyManual)
        {
            // The title and message text come from lx.getText with lookup keys 11 and 10, and 12
            // is passed as the button options.
            choice = BDialog.open(widget, lx.getText(lookupStrings[11]), lx.getText(lookupStrings[10]), 12, BDialog.QUESTION_ICON, null);
            if(loopSkip)
            {
                choice = 4;
            }
        }
        if(choice == 4)
            try
            {
                setControllerInAutoMode();
            }
            catch(Exception exception)
            {
                // A failure while writing is printed and then shown in an error dialog over
                // ObjNewDialog, so it does not reach the caller.
                exception.printStackTrace();
                BDialog.error(ObjNewDialog, lx.getText(lookupStrings[9]));
            }
    }

    /**
     * Returns false, so this dialog does not allow default output editing.
     */
    public boolean isDefaultOutputEditAllowed()
    {
        return false;
    }

    /**
     * Sylk values are not read separately here; the method returns null for any name.
     */
    public String getSylkValuesFromControllerForDiagnostics(String outputName)
    {
        return null;
    }

    /**
     * Empty, as are setSylkMOValues and setSylkBOValues below; Sylk-addressed outputs are read and
     * written through the same id-based requests as local ones.
     */
    public void setSylkOpValues(int i, float f)
    {
    }

    public void setSylkMOValues(Map map)
    {
    }

    public void setSylkBOValues(Map map)
    {
    }

    /**
     * These static accessors expose the inherited widget arrays, the dialog and the help button to
     * other classes in this package.
     */
    static BWidget[] getModOpCheckBoxManual(BBacnetDiagnosticsDialog dialog)
    {
        return dialog.ModOpCheckBoxManual;
    }

    static BWidget[] getModOpEditTextWidget(BBacnetDiagnosticsDialog dialog)
    {
        return dialog.ModOpEditTextWidget;
    }

    static BWidget[] getModOpNameLabelWidget(BBacnetDiagnosticsDialog dialog)
    {
        return dialog.ModOpNameLabelWidget;
    }

    static BDialog getObjNewDialog(BBacnetDiagnosticsDialog dialog)
    {
        return dialog.ObjNewDialog;
    }

    static BWidget[] getBinaryOpCheckBoxManual(BBacnetDiagnosticsDialog dialog)
    {
        return dialog.BinaryOpCheckBoxManual;
    }

    /**
     * Runs the full write-back of setValuesToControllerAfterDiagnostics for the given dialog.
     */
    static final void invokeWriteBack(BBacnetDiagnosticsDialog dialog)
    {
        dialog.writeBackAfterDiagnostics();
    }

    static BWidget[] getBinaryOpEditDropDownWidget(BBacnetDiagnosticsDialog dialog)
    {
        return dialog.BinaryOpEditDropDownWidget;
    }

    static BButton getBbHelp(BBacnetDiagnosticsDialog dialog)
    {
        return dialog.bbHelp;
    }

    /**
     * Each instance gets its own fresh maps, so names recorded by one dialog are not seen by
     * another.
     */
    private final void initMaps()
    {
        objectIds = new HashMap();
        objectTypes = new HashMap();
    }

    /**
     * Creates the maps before readOutputNames can fill them.
     */
    public BBacnetDiagnosticsDialog()
    {
        initMaps();
    }

    /**
     * Shared by every dialog instance; while it is false, each row loop checks its bounds before
     * every pass.
     */
    public static boolean loopSkipFlag;
    /**
     * Key names for request slots and text lookups, referred to only by their position in this
     * array.
     */
    private static final String lookupStrings[] = {
        decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars("")), decryptString(prepareChars(""))
    };
    /**
     * Class objects cached lazily on first use.
     */
    static Class typeClass;
    static Class stringClass;

    /**
     * Registers the class with the Niagara type system once, at class load, so that getType can
     * return TYPE.
     */
    static 
    {
        Class class1 = typeClass;
        if(class1 == null)
        {
            class1 = typeClass = BBacnetDiagnosticsDialog.class;
        }
        TYPE = Sys.loadType(class1);
    }

    // Resolves a class by name; unless isArray is set, the name denotes an array type and its component type is returned
    static Class loadClass(String name, boolean isArray)
    {
        try
        {
            Class class1 = Class.forName(name);
            if(!isArray)
                class1 = class1.getComponentType();
            return class1;
        }
        catch(ClassNotFoundException e)
        {
            // The failure is rethrown as NoClassDefFoundError, an unchecked error, so callers need
            // not declare it.
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }
    
    /**
     * XORs each character with a key chosen by its index modulo 5, so the key cycle repeats every
     * five characters, then interns the result. The passed array is changed in place.
     */
    private static final String decryptString(char[] cArray) 
    {
        int length = cArray.length;
        int ix = 0;
        while (ix < length)
        {
            int key;
            switch(ix % 5)
            {
                case 0:
                    key = 43;
                    break;
                case 1:
                    key = 37;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 87;
                    break;
                default:
                    key = 41;
                    break;
            }
            cArray[ix] = (char)(cArray[ix] ^ key);
            ix++;
        }
        return new String(cArray).intern();
    }
    
    /**
     * An empty array, or one of length two or more, is returned unchanged; a single character is
     * XORed with one fixed value before decryptString runs.
     */
    private static final char[] prepareChars(String chars)
    {
      char[] arDash = chars.toCharArray();
      if (arDash.length == 0) return arDash;
      if (arDash.length >= 2)
      {
        return arDash;
      }
      else
      {
        arDash[0] = (char) ((int)arDash[0] ^ 41);
        return arDash;
      }
    }
}
