// Stand-in for the sibling module: output diagnostics dialog.
package com.honeywell.honeywellXL10NextGen.xl10Controller.onlineOperation.diagnostics;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import javax.baja.sys.BObject;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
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

  /** Hooks the dialog's widgets to their handlers; the subclass adds its own first. */
  protected void InstantiateSubscribers() { }

  protected BButton bbHelp = new BButton();
  protected BButton bbSet = new BButton();
}
