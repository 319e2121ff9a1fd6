/*
 * Sets the enabled state of each binary-output drop-down in the parent dialog from the manual
 * check box at the same index whenever a widget action arrives.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.diagnostics;

import javax.baja.ui.BCheckBox;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

final class EnableSecondFieldsSubscriber extends WidgetSubscriber {
   /**
    * Parent dialog whose check box and drop-down arrays are re-read through its static accessors
    * on every loop pass, so both arrays are indexed in parallel.
    */
   final BBacnetDiagnosticsDialog dialog;

   public final void actionPerformed(BWidgetEvent e) {
      boolean loopSkipFlag = BBacnetDiagnosticsDialog.loopSkipFlag;
      // when the flag is set, the first pass skips the bounds check
      for(int i = 0; (loopSkipFlag && i == 0) || i < BBacnetDiagnosticsDialog.getBinaryOpCheckBoxManual(this.dialog).length; ++i) {
         if (((BCheckBox)BBacnetDiagnosticsDialog.getBinaryOpCheckBoxManual(this.dialog)[i]).isSelected()) {
            BBacnetDiagnosticsDialog.getBinaryOpEditDropDownWidget(this.dialog)[i].setEnabled(true);
            if (loopSkipFlag) {
               BBacnetDiagnosticsDialog.getBinaryOpEditDropDownWidget(this.dialog)[i].setEnabled(false);
            }
         } else {
            BBacnetDiagnosticsDialog.getBinaryOpEditDropDownWidget(this.dialog)[i].setEnabled(false);
         }
      }
   }

   EnableSecondFieldsSubscriber(BBacnetDiagnosticsDialog dialog) {
      this.dialog = dialog;
   }
}
