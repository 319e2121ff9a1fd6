/*
 * Toggle command for offline discovery mode, shown in the discover drop-down of
 * BacnetSpyderPointController. A user selection arrives through setSelected, which reacts only to
 * being switched on and asks the controller for discovery type 1. The controller then sets the
 * visible state of both toggles through doSetSelected.
 */
package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import javax.baja.ui.BWidget;
import javax.baja.workbench.mgr.MgrController.MgrToggleCommand;

/*
 * Toggle command selecting offline discovery.
 */
class OfflineToggleCommand extends MgrToggleCommand
{

    /**
     * Deselect requests are ignored; the toggle is switched off only when the online toggle is
     * chosen.
     */
    public void setSelected(boolean selected)
    {
        if(selected)
            controller.setDiscoveryType(1);
    }

    public void doSetSelected(boolean selected)
    {
        // Calls the superclass directly, because calling the override would call setDiscoveryType
        // again and recurse.
        super.setSelected(selected);
    }
    
    OfflineToggleCommand(BacnetSpyderPointController c, BWidget widget)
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
                key = 97;
                break;
            case 1:
                key = 62;
                break;
            case 2:
                key = 35;
                break;
            case 3:
                key = 111;
                break;
            default:
                key = 45;
                break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    final BacnetSpyderPointController controller;
    private static final String commandName = decode("".toCharArray());


}
