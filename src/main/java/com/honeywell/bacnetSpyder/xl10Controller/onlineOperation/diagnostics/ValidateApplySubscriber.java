/*
 * Handles the dialog's apply action. Each selected manual modulating output is passed to the
 * dialog's validator. A selected manual binary output only counts as a selection. Write-back runs
 * only when at least one box is selected and no validation threw. A validation failure shows an
 * error dialog and returns before write-back. With nothing selected, a lexicon error message is
 * shown instead.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.diagnostics;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;

import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Validates the selected manual modulating outputs and writes back when at
 * least one output is selected.
 */
final class ValidateApplySubscriber extends WidgetSubscriber {
   /**
    * Lexicon key for the nothing-selected error, decoded once in the static initializer.
    */
   private static final String NOTHING_SELECTED_KEY;
   final BBacnetDiagnosticsDialog dialog;

   public final void actionPerformed(BWidgetEvent e) {
      boolean loopSkipFlag = BBacnetDiagnosticsDialog.loopSkipFlag;
      // Stays true only while no manual box in either group is selected; any selection clears it
      // and allows the write-back at the end.
      boolean nothingSelected = true;
      int i;
      // A null check box array skips this group; the binary group below is guarded the same way.
      if (BBacnetDiagnosticsDialog.getModOpCheckBoxManual(this.dialog) != null) {
         // when the flag is set, the first pass skips the bounds check
         for(i = 0; (loopSkipFlag && i == 0) || i < BBacnetDiagnosticsDialog.getModOpCheckBoxManual(this.dialog).length; ++i) {
            if (((BCheckBox)BBacnetDiagnosticsDialog.getModOpCheckBoxManual(this.dialog)[i]).isSelected()) {
               nothingSelected = false;
               ((BFloatTextField)BBacnetDiagnosticsDialog.getModOpEditTextWidget(this.dialog)[i]).getText();
               // The label at the same index is passed with the field so the validator knows which
               // output it is checking.
               String outputName = ((BLabel)BBacnetDiagnosticsDialog.getModOpNameLabelWidget(this.dialog)[i]).getText();

               try {
                  this.dialog.validateModualtingOutputs((BFloatTextField)BBacnetDiagnosticsDialog.getModOpEditTextWidget(this.dialog)[i], outputName);
               } catch (Exception ex) {
                  ex.printStackTrace();
                  BDialog.error(BBacnetDiagnosticsDialog.getObjNewDialog(this.dialog), ex.getMessage());
                  return;
               }
            }
         }
      }

      // Binary outputs are not validated here; a selected one only clears nothingSelected.
      if (BBacnetDiagnosticsDialog.getBinaryOpCheckBoxManual(this.dialog) != null) {
         for(i = 0; (loopSkipFlag && i == 0) || i < BBacnetDiagnosticsDialog.getBinaryOpCheckBoxManual(this.dialog).length; ++i) {
            if (((BCheckBox)BBacnetDiagnosticsDialog.getBinaryOpCheckBoxManual(this.dialog)[i]).isSelected()) {
               nothingSelected = false;
            }
         }
      }

      if (nothingSelected) {
         BDialog.error(BBacnetDiagnosticsDialog.getObjNewDialog(this.dialog), BBacnetDiagnosticsDialog.lx.getText(NOTHING_SELECTED_KEY));
      } else {
         // Reached only when something is selected and every selected modulating value passed
         // validation.
         BBacnetDiagnosticsDialog.invokeWriteBack(this.dialog);
      }

   }

   ValidateApplySubscriber(BBacnetDiagnosticsDialog dialog) {
      this.dialog = dialog;
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 23;
            break;
         case 1:
            key = 52;
            break;
         case 2:
            key = 18;
            break;
         case 3:
            key = 84;
            break;
         default:
            key = 71;
         }

         // Same position-keyed xor as the help subscriber, with its own five-key cycle.
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      NOTHING_SELECTED_KEY = new String(chars).intern();
   }
}
