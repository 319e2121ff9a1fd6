/*
 * Opens workbench help for the diagnostics dialog when its help control fires an action. The shell
 * is found from the dialog's help button, and the help target is an ord string decoded once at
 * class load.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.diagnostics;

import com.tridium.workbench.shell.WbMain;

import javax.baja.naming.BOrd;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.workbench.BWbShell;

final class HelpSubscriber extends WidgetSubscriber {
   /**
    * Set only by the static initializer, so it is ready before any instance handles an action.
    */
   private static final String HELP_ORD;
   final BBacnetDiagnosticsDialog dialog;

   public final void actionPerformed(BWidgetEvent e) {
      WbMain.openHelp(BWbShell.getWbShell(BBacnetDiagnosticsDialog.getBbHelp(this.dialog)), BOrd.make(HELP_ORD));
   }

   HelpSubscriber(BBacnetDiagnosticsDialog dialog) {
      this.dialog = dialog;
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 5;
            break;
         case 1:
            key = 13;
            break;
         case 2:
            key = 47;
            break;
         case 3:
            key = 20;
            break;
         default:
            key = 69;
         }

         // The key is picked by position modulo five, so the key sequence repeats every five
         // chars.
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      HELP_ORD = new String(chars).intern();
   }
}
