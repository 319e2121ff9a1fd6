/*
 * Toggle command for online discovery mode, shown in the discover drop-down of
 * BacnetSpyderPointController. A user selection arrives through setSelected, which reacts only to
 * being switched on and asks the controller for discovery type 0. The controller then sets the
 * visible state of both toggles through doSetSelected.
 */
package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import javax.baja.ui.BWidget;
import javax.baja.workbench.mgr.MgrController.MgrToggleCommand;

/*
 * Toggle command selecting online discovery.
 */
class OnlineToggleCommand extends MgrToggleCommand
{
   /**
    * Deselect requests are ignored; the toggle is switched off only when the offline toggle is
    * chosen.
    */
   public void setSelected(boolean selected)
    {
        if(selected)
            controller.setDiscoveryType(0);
    }

    public void doSetSelected(boolean selected)
    {
        // Calls the superclass directly, because calling the override would call setDiscoveryType
        // again and recurse.
        super.setSelected(selected);
    }
    
    OnlineToggleCommand(BacnetSpyderPointController c, BWidget widget)
    {
       super(widget, BacnetSpyderPointController.lexiconOf(c), commandName);
        controller = c;
    }

    /**
     * Each character is XORed in place with one of five keys, chosen by its index modulo 5, and
     * the interned result is returned.
     */
    private static String decode(char[] chars)
    {
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 48;
                break;
            case 1:
                key = 24;
                break;
            case 2:
                key = 92;
                break;
            case 3:
                key = 87;
                break;
            default:
                key = 56;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    final BacnetSpyderPointController controller;
    private static final String commandName = decode("".toCharArray());

    
}
