// Stand-in for the sibling module: output diagnostics dialog.
package com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.diagnostics;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.sys.BObject;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

public abstract class BDiagnosticsDialog extends BObject {
  public static final Lexicon lx = Lexicon.make("honeywellXL10NextGen");

  protected ISpyderDevice ObjBXL10NextGen;
  protected BDialog ObjNewDialog;
  protected BWidget[] ModOpCheckBoxManual;
  protected BWidget[] BinaryOpCheckBoxManual;
  protected BWidget[] ModOpNameLabelWidget;
  protected BWidget[] ModOpEditTextWidget;
  protected BWidget[] BinaryOpNameLabelWidget;
  protected BWidget[] BinaryOpEditDropDownWidget;
  protected String[] arrMONames = new String[0];
  protected String[] arrBONames = new String[0];
  /** Throws when the text is no number. */
  public void validateModualtingOutputs(BFloatTextField field, String outputName) throws Exception {
    Float.parseFloat(field.getText().trim());
  }

  public abstract void readOutputNames() throws Exception;

  /** Opens the dialog for a device: one row (manual check box, name, value field) per output of the device, then the handlers. */
  public void invokeUI(ISpyderDevice device, BWidget owner) throws Exception {
    ObjBXL10NextGen = device;
    readOutputNames();
    int m = arrMONames.length, b = arrBONames.length;
    ModOpCheckBoxManual = new BWidget[m];
    ModOpNameLabelWidget = new BWidget[m];
    ModOpEditTextWidget = new BWidget[m];
    BinaryOpCheckBoxManual = new BWidget[b];
    BinaryOpNameLabelWidget = new BWidget[b];
    BinaryOpEditDropDownWidget = new BWidget[b];
    BGridPane grid = new BGridPane(3);
    for (int i = 0; i < m; i++) {
      grid.add(null, ModOpCheckBoxManual[i] = new BCheckBox(""));
      grid.add(null, ModOpNameLabelWidget[i] = new BLabel(arrMONames[i]));
      grid.add(null, ModOpEditTextWidget[i] = new BFloatTextField("", 20));
    }
    for (int i = 0; i < b; i++) {
      grid.add(null, BinaryOpCheckBoxManual[i] = new BCheckBox(""));
      grid.add(null, BinaryOpNameLabelWidget[i] = new BLabel(arrBONames[i]));
      grid.add(null, BinaryOpEditDropDownWidget[i] = new BListDropDown());
    }
    grid.add(null, bbSet);
    grid.add(null, bbHelp);
    ObjNewDialog = new BDialog(owner, "", false, grid);
    InstantiateSubscribers();
    ObjNewDialog.open();
  }

  /** Hooks the dialog's widgets to their handlers; the subclass adds its own first. */
  protected void InstantiateSubscribers() { }

  protected BButton bbHelp = new BButton();
  protected BButton bbSet = new BButton();
}
