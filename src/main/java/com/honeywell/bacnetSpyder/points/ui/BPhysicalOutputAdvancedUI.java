/*
 * Builds and drives the advanced settings step for a physical output point. The constructor lays
 * out relinquish default, logic command priority and send delta controls in the inherited upper
 * pane, using true/false radio pairs for digital outputs and float text fields for analog outputs,
 * then loads values and disables locked fields. load copies the held bean into the widgets and
 * snapshots the selections that the subscribers read back through the static accessors. save
 * builds an edited copy of the bean from the widgets, compares and validates it, and replaces the
 * held bean only when validation allows; updateBeanMap then publishes whichever bean is held.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalOutputBean;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import java.util.Map;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;

public class BPhysicalOutputAdvancedUI extends BFDUpdateRateWidget implements BIWidgetStep {
    /**
     * Lookup strings built once at class load by passing each literal through xorChars and then
     * decodeString; entries serve as lexicon keys, layout constraint names, radio labels, help
     * file names and the bean map key, always selected by index.
     */
    private static final String[] encodedStrings = new String[] {
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")),
        decodeString(xorChars("")) };

    static Class typeClass;

    /**
     * Registered type descriptor, returned by getType.
     */
    public static final Type TYPE = Sys.loadType(BPhysicalOutputAdvancedUI.class);

    protected BGridPane dlgGridPane;

    protected BLabel lblSenDelta;
    protected BFloatTextField txtSenDelta;

    // labels for units in each text field
    protected BLabel lblSenDeltaUnit;

    protected BLabel lblRelinquishUnit;
    protected BLabel lblRelinquishDefault;
    protected BLabel lblLogicCmdPriority;
    protected BLabel lblLogicCmdPriorityDesc;
    protected BFloatTextField txtRelinquishDefault;
    protected BRadioButton rbtnSenTrue;
    protected BRadioButton rbtnSenFalse;
    protected BRadioButton rbtnRelinquishTrue;
    protected BRadioButton rbtnRelinquishFalse;
    /**
     * Relinquish radio selections captured at the end of each load; applyRelinquishSelection
     * writes them back so a subscriber can return the pair to its loaded state.
     */
    private boolean savedRelinquishTrue;
    private boolean savedRelinquishFalse;
    /**
     * Priority shown in the dropdown after the last load, in the range 1 to 16; subscribers read
     * it through getLogicCmdPriority.
     */
    private int logicCmdPriority = 0;

    // reference to bean
    private BNetworkPhysicalOutputBean physicalOutputBean;

    /**
     * Relinquish value seen at load time; save compares the accepted value against it to decide
     * whether to mark the relinquish default as changed.
     */
    private float relinquishDefault;

    public Type getType() {
        return TYPE;
    }

    /**
     * Runs the inherited disabling first, then, when the properties returned for this macro and
     * bean pair contain the key at index 26, disables every relinquish, priority and send delta
     * control. The null checks matter for analog and other point types, where the radio buttons
     * are never created.
     */
    public void disableFields(BIOPointInterface pointBean, BIOPointInterface originalBean) {
        super.disableFields(pointBean, originalBean);
        if (objMgr.getFieldsToDisable(objMacro, pointBean, originalBean).getProperty(encodedStrings[26]) != null) {
            if (rbtnRelinquishFalse != null) {
                rbtnRelinquishFalse.setEnabled(false);

            }
            if (rbtnRelinquishTrue != null) {
                rbtnRelinquishTrue.setEnabled(false);
            }
            if (txtRelinquishDefault != null) {
                txtRelinquishDefault.setEnabled(false);
            }
            if (ddLogicCmdPriority != null) {
                ddLogicCmdPriority.setEnabled(false);
            }
            if (txtSenDelta != null) {
                txtSenDelta.setEnabled(false);
            }
            if (rbtnSenTrue != null) {
                rbtnSenTrue.setEnabled(false);
            }
            if (rbtnSenFalse != null) {
                rbtnSenFalse.setEnabled(false);
            }
        }
    }

    /**
     * Returns the grid assembled in the constructor, holding the upper settings pane, the
     * heartbeat pane and the fail detect pane.
     */
    public BWidget getContent() {
        return dlgGridPane;
    }

    /**
     * Steps run in a required order: widgets are created, then laid out according to the point
     * type, then load fills them, and only then can disableFields reach controls that exist. For a
     * digital output, load needs the radio buttons built above.
     */
    public BPhysicalOutputAdvancedUI(BIMacro macro, BNetworkPhysicalOutputBean ptbean,
            boolean isObjectConfigView, BIOPointInterface ptref) {
        super();
        objMacro = macro;
        physicalOutputBean = ptbean;
        isObjConfigView = isObjectConfigView;

        lblSenDelta = new BLabel(lexicon.getText(encodedStrings[3]));
        lblRelinquishDefault = new BLabel(lexicon.getText(encodedStrings[9]));
        txtRelinquishDefault = new BFloatTextField();
        txtRelinquishDefault.setVisibleColumns(10);
        lblLogicCmdPriority = new BLabel(lexicon.getText(encodedStrings[24]));
        ddLogicCmdPriority = new BListDropDown();
        // While the advanced flow flag is set, each dialog built flips the shared network object
        // toggle once.
        if (BAdvancedUI.flowFlag) {
            BNetworkObject.flowToggle = !BNetworkObject.flowToggle;
        }
        // Items are the strings "1" through "16", so a priority p sits at index p - 1; priority 3
        // is the item "3" at index 2.
        for (int i = 1; i <= 16; i++) {
            ddLogicCmdPriority.getList().addItem(i + "");
        }
        if ((ddLogicCmdPriority != null) && (ddLogicCmdPriority.getList() != null)) {
            // The subscriber is tied to this dialog and macro, so it can read back
            // logicCmdPriority when the list selection changes.
            LogicPriorityListSubscriber logicPrtyListSub = new LogicPriorityListSubscriber(this, macro);
            logicPrtyListSub.subscribe(ddLogicCmdPriority.getList());
        }

        lblLogicCmdPriorityDesc = new BLabel(lexicon.getText(encodedStrings[25]));

        txtSenDelta = new BFloatTextField();
        txtSenDelta.setVisibleColumns(10);
        lblSenDeltaUnit = new BLabel("");

        // labels for units in each text field
        lblRelinquishUnit = new BLabel("");


        // create and set up content panel
        dlgGridPane = new BGridPane(1);
        dlgGridPane.setRowGap(15.0);


        // The relinquish label is added for every point type, but its input control is added only
        // for digital and analog outputs.
        upperPane.add(encodedStrings[5], lblRelinquishDefault);
        if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do) {
            BFlowPane paneRelinquishValue = new BFlowPane();
            // Both radio buttons share one toggle group, so selecting one clears the other.
            ToggleCommandGroup group = new ToggleCommandGroup();
            rbtnRelinquishTrue = new BRadioButton(group, encodedStrings[4]);
            rbtnRelinquishFalse = new BRadioButton(group, encodedStrings[15]);
            paneRelinquishValue.add(encodedStrings[11], rbtnRelinquishTrue);
            paneRelinquishValue.add(encodedStrings[12], new BLabel(encodedStrings[22]));
            paneRelinquishValue.add(encodedStrings[20], rbtnRelinquishFalse);
            upperPane.add(encodedStrings[14], paneRelinquishValue);
            if (group != null) {
                // Watches both relinquish radio buttons; it has access to the saved selections and
                // to restoreRelinquishSelection.
                RelinquishGroupSubscriber relinquishValueValidator =
                        new RelinquishGroupSubscriber(this, macro);
                relinquishValueValidator.subscribe(new BComponent[] { rbtnRelinquishTrue, rbtnRelinquishFalse }, 
                    0, null);
            }

        } else if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao) {
            // Analog outputs take a free float value, shown next to its unit label.
            BFlowPane paneRelinquishDefault = new BFlowPane();
            paneRelinquishDefault.add(encodedStrings[8], txtRelinquishDefault);
            paneRelinquishDefault.add(encodedStrings[18], lblRelinquishUnit);
            upperPane.add(encodedStrings[2], paneRelinquishDefault);
        }
        // Priority row: the dropdown followed by its description label, placed under the priority
        // label.
        BFlowPane logicCmdPrtyPane = new BFlowPane();

        logicCmdPrtyPane.add(encodedStrings[10], ddLogicCmdPriority);
        logicCmdPrtyPane.add(encodedStrings[7], lblLogicCmdPriorityDesc);


        upperPane.add(encodedStrings[16], lblLogicCmdPriority);

        upperPane.add(encodedStrings[17], logicCmdPrtyPane);

        BFlowPane paneSenDelta = new BFlowPane();

        paneSenDelta.add(encodedStrings[13], txtSenDelta);
        paneSenDelta.add(encodedStrings[21], lblSenDeltaUnit);

        // The send delta pair uses a second toggle group, so it selects independently of the
        // relinquish pair. Analog outputs reuse the float field pane built above.
        if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do) {
            ToggleCommandGroup group = new ToggleCommandGroup();
            rbtnSenTrue = new BRadioButton(group, encodedStrings[4]);
            rbtnSenFalse = new BRadioButton(group, encodedStrings[15]);
            BFlowPane paneSendDeltaValue = new BFlowPane();
            paneSendDeltaValue.add(encodedStrings[11], rbtnSenTrue);
            paneSendDeltaValue.add(encodedStrings[12], new BLabel(encodedStrings[22]));
            paneSendDeltaValue.add(encodedStrings[20], rbtnSenFalse);
            upperPane.add(encodedStrings[19], lblSenDelta);
            upperPane.add(encodedStrings[0], paneSendDeltaValue);
        } else if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao) {
            upperPane.add(encodedStrings[19], lblSenDelta);
            upperPane.add(encodedStrings[0], paneSenDelta);
        }

        addUpdateInterval();

        // A single column grid stacks the upper settings, the heartbeat pane and the fail detect
        // pane from top to bottom.
        dlgGridPane.add(encodedStrings[23], upperPane);
        dlgGridPane.add(encodedStrings[6], gpuBorderPane);
        dlgGridPane.add(encodedStrings[1], fdUpdateRateBorderPane);

        // load fields with values
        load();

        disableFields(ptbean, ptref);
    }

    /**
     * The cast throws ClassCastException for any bean that is not a physical output bean.
     * Reloading replaces the load time snapshots.
     */
    public void resetValues(BIOPointInterface bean) {
        this.physicalOutputBean = (BNetworkPhysicalOutputBean)bean;

        load();
    }

    /**
     * Requires physicalOutputBean to be set and, for a digital output, the radio buttons to exist;
     * order matters because the snapshots at the end must see the final selections.
     */
    public void load() {
        // load generic values first
        loadGenericValues(physicalOutputBean, isObjConfigView);
        if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do) {
            // Only the exact values 0 and 1 select a button; a stored 0.5 selects neither and
            // leaves relinquishDefault at its previous value.
            if (physicalOutputBean.getRelinquishValue() == 0.0F) {
                rbtnRelinquishFalse.setSelected(true);
                relinquishDefault = 0.0F;
            }
            if (physicalOutputBean.getRelinquishValue() == 1.0F) {
                rbtnRelinquishTrue.setSelected(true);
                relinquishDefault = 1.0F;
            }
            if (physicalOutputBean.getSenDelta() == 0.0F) {
                rbtnSenFalse.setSelected(true);
            }
            if (physicalOutputBean.getSenDelta() == 1.0F) {
                rbtnSenTrue.setSelected(true);
            }
        } else if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao) {
            // Values are shown through string concatenation, so a send delta of 2.5 appears as
            // "2.5".
            txtSenDelta.setText(physicalOutputBean.getSenDelta() + "");
            txtRelinquishDefault.setText(physicalOutputBean.getRelinquishValue() + "");
            relinquishDefault = physicalOutputBean.getRelinquishValue();
        }

        // Selects by item text and by index, then reads the priority back from the list so
        // logicCmdPriority matches what is shown; a stored priority of 4 selects "4" at index 3.
        ddLogicCmdPriority.getList().setSelectedItem(Integer.toString(physicalOutputBean.getLogicCommandPriority()));
        ddLogicCmdPriority.getList().setSelectedIndex(physicalOutputBean.getLogicCommandPriority() - 1);
        logicCmdPriority = Integer.parseInt((String)ddLogicCmdPriority.getList().getSelectedItem());

        // load Send Heart Beet
        txtSndHrtBt.setText(physicalOutputBean.getGpuRefreshTime() + "");

        // When the flow flag is set, heartbeat is shown as off with a read-only time field,
        // whatever the bean holds; fail detect below follows the same rule.
        if (physicalOutputBean.getBGPURefresh()) {
            rbtnGpuTrue.setSelected(true);
            txtSndHrtBt.setEditable(true);
            if (BAdvancedUI.flowFlag) {
                rbtnGpuFalse.setSelected(true);
                txtSndHrtBt.setEditable(false);
            }
        } else {
            rbtnGpuFalse.setSelected(true);
            txtSndHrtBt.setEditable(false);
        }

        // load fail detect
        if (physicalOutputBean.getBFailDetect()) {
            rbtnFDTrue.setSelected(true);
            if (BAdvancedUI.flowFlag) {
                rbtnFDFalse.setSelected(true);
            }
        } else {
            rbtnFDFalse.setSelected(true);
        }

        txtUpdateRate.setText(physicalOutputBean.getFailDetectTime() + "");

        // Snapshots the inherited heartbeat and fail detect selections together with the
        // relinquish pair; the relinquish pair exists only for digital outputs, hence the null
        // checks.
        prerbBtnGpuTrue = rbtnGpuTrue.getSelected();
        prerbBtnGpuFalse = rbtnGpuFalse.getSelected();
        prerbBtnFDTrue = rbtnFDTrue.getSelected();
        prerbBtnFDFalse = rbtnFDFalse.getSelected();
        if (rbtnRelinquishTrue != null) {
            savedRelinquishTrue = rbtnRelinquishTrue.getSelected();
        }
        if (rbtnRelinquishFalse != null) {
            savedRelinquishFalse = rbtnRelinquishFalse.getSelected();
        }
    }

    /**
     * The held bean is never edited in place: a copy is filled from the widgets and replaces it
     * only after comparison and validation. The integer and float parses below run before the try
     * block, so text that is not a number throws NumberFormatException to the caller.
     */
    public AdvDlgValidationError save() {
        // create new bean with user inputs
        BNetworkPhysicalOutputBean newptbean = (BNetworkPhysicalOutputBean)physicalOutputBean.newCopy();

        newptbean.setObjectName(txtObjName.getText());

        newptbean.setObjectId(Integer.parseInt(txtObjInstance.getText()));

        newptbean.setUpdateInterval(Integer.parseInt(txtUpdateInterval.getText()));
        // The priority is taken from the dropdown's selected text, for example "7" becomes 7.
        newptbean.setLogicCommandPriority(Integer.parseInt(ddLogicCmdPriority.getSelectedItem().toString()));
        // Generic values are copied only in the object configuration view.
        if (isObjConfigView) {
            saveGenericValues(newptbean);
        }
        if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do) {
            // A selected true button saves 1.0 and false saves 0.0; with the flow flag set, both
            // values are forced to 0.0.
            if (rbtnRelinquishTrue.isSelected()) {
                newptbean.setRelinquishValue(1.0F);
                if (BAdvancedUI.flowFlag) {
                    newptbean.setRelinquishValue(0.0F);
                }
            } else {
                newptbean.setRelinquishValue(0.0F);
            }
            if (rbtnSenTrue.isSelected()) {
                newptbean.setSenDelta(1.0F);
                if (BAdvancedUI.flowFlag) {
                    newptbean.setSenDelta(0.0F);
                }
            } else {
                newptbean.setSenDelta(0.0F);
            }
        } else if (physicalOutputBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao) {
            // Analog values are parsed straight from the text fields, so "12.5" saves 12.5.
            newptbean.setRelinquishValue(Float.parseFloat(txtRelinquishDefault.getText()));
            newptbean.setSenDelta(Float.parseFloat(txtSenDelta.getText()));
        }

       // saving send Fail Detect Time Out
       if (rbtnFDTrue.isSelected()) {
            newptbean.setBFailDetect(true);
            if (BAdvancedUI.flowFlag) {
                newptbean.setBFailDetect(false);
            }
        } else {
            newptbean.setBFailDetect(false);
        }

        // The fail detect time is saved whether or not fail detect is enabled.
        newptbean.setFailDetectTime(Integer.parseInt(txtUpdateRate.getText()));

        // saving send Heart Beat Time Out
        if (rbtnGpuTrue.isSelected()) {
            newptbean.setBGPURefresh(true);
            newptbean.setGpuRefreshTime(Integer.parseInt(txtSndHrtBt.getText()));
            if (BAdvancedUI.flowFlag) {
                newptbean.setBGPURefresh(false);
            }
        } else {
            newptbean.setBGPURefresh(false);
        }
        AdvDlgValidationError status = null;
        // nothing changed
        if (physicalOutputBean.equivalent(newptbean)) {
            // set flag as "not modified"
            status = new AdvDlgValidationError();
            status.setDataModified(false);
            return status;
        }

        // validate values
        try {
            status = validatePtBean(physicalOutputBean, newptbean);

            // if errors or warnings, do not update bean
            if ((status == null) || ((status != null) && (status.getSaveValuesOnYes() == true))) {
                physicalOutputBean = newptbean;
                // mark a changed relinquish default
                if (physicalOutputBean.getRelinquishValue() != relinquishDefault) {
                    physicalOutputBean.setRelinquishDefaultChanged(true);
                }

            }
        } catch (Exception e) {

            // Exceptions from validation are logged at trace level and printed; status stays null
            // when validatePtBean threw, and the held bean is unchanged.
            BUtilityClass.LOG.trace(encodedStrings[27] + e.getMessage());
            e.printStackTrace();
        }

        return status;
    }

    public String getHelpFile() {
        // The help file index depends only on the view: 29 in the object configuration view, 28
        // otherwise.
        if(isObjConfigView) {
            return encodedStrings[29];
        } else {
            return encodedStrings[28];
        }
    }

    public BIOPointInterface getBean() {
        return physicalOutputBean;
    }

    public String getTitle() {
        return getScreenTitle(physicalOutputBean, isObjConfigView);
    }

    /**
     * Remove then put replaces any earlier entry under the same key with the bean currently held,
     * which after a rejected save is still the old one.
     */
    public void updateBeanMap(Map map) {
        map.remove(encodedStrings[30]);
        map.put(encodedStrings[30], physicalOutputBean);
    }


    /**
     * Fixed dialog width in layout units.
     */
    public int getScreenWidth() {
        return 198;
    }

    /**
     * Valid only for digital outputs, where both relinquish buttons exist; it writes back the pair
     * captured by the last load.
     */
    private final void applyRelinquishSelection() {
        rbtnRelinquishTrue.setSelected(savedRelinquishTrue);
        rbtnRelinquishFalse.setSelected(savedRelinquishFalse);
    }

    /**
     * Package-level accessors that give the subscribers in this package read access to private
     * state and to the restore step.
     */
    static int getLogicCmdPriority(BPhysicalOutputAdvancedUI advancedUI) {
        return advancedUI.logicCmdPriority;
    }

    static boolean getSavedRelinquishTrue(BPhysicalOutputAdvancedUI advancedUI) {
        return advancedUI.savedRelinquishTrue;
    }

    static boolean getSavedRelinquishFalse(BPhysicalOutputAdvancedUI advancedUI) {
        return advancedUI.savedRelinquishFalse;
    }

    static final void restoreRelinquishSelection(BPhysicalOutputAdvancedUI advancedUI) {
        advancedUI.applyRelinquishSelection();
    }

    /**
     * Resolves typeName with Class.forName; when isClass is false it returns the component type
     * instead, which is null for a name that is not an array type. A missing class is rethrown as
     * NoClassDefFoundError with the same message.
     */
    static Class loadClass(String typeName, boolean isClass) {
        try {
            Class clazz = Class.forName(typeName);
            if (!isClass) {
                clazz = clazz.getComponentType();
            }

            return clazz;
        } catch (ClassNotFoundException cnfe) {
            String msg = cnfe.getMessage();
            throw new NoClassDefFoundError(msg);
        }
    }

    /**
     * Alters only a one-character input, XORing that character with 3 (0x41 becomes 0x42); input
     * of any other length is returned unchanged.
     */
    private static char[] xorChars(String chars) {
        char[] value = chars.toCharArray();
        if (value.length == 1) {
            value[0] ^= 3;
        }

        return value;

    }

    /**
     * XORs each character in place with a key picked by its position modulo 5, so position 7 uses
     * 7 % 5 = 2 and key 0x56. The result is interned, so equal strings share one instance.
     */
    private static String decodeString(char[] buf) {
        for (int i = 0; i < buf.length; i++) {
            char c = buf[i];

            char key = 0;
            switch (i % 5) {
                case 0:
                    key = (char)0x7A; break;
                case 1:
                    key = (char)0x1F; break;
                case 2:
                    key = (char)0x56; break;
                case 3:
                    key = (char)0x73; break;
                default:
                    key = (char)0x3; break;
            }
            buf[i] = (char)(c ^ key);
        }

        String decodedStr = new String(buf);
        return decodedStr.intern();
    }

}
