/*
 * Handles action events for the buttons of a BSelectObjectCreation dialog by matching the pressed
 * button's label. A button whose text equals strings[1], ignoring case, closes the dialog and then
 * calls showDialog on it again, while a button matching strings[0] only closes it. The labels come
 * from the strings table that decode fills in the static initializer, which the language runs
 * before any handler call.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import javax.baja.ui.BButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

/**
 * Subscribes to action performed by user
 * 
 */
class SelectObjectCreationButtonSubscriber extends WidgetSubscriber
{
    final BSelectObjectCreation creationDialog;

    /**
     * The on Action performed method
     */
    public void actionPerformed(BWidgetEvent event)
    {
        BWidget widget = event.getWidget();
        // Non-button widgets, and buttons with any other label, fall through both checks and
        // nothing happens.
        if(widget instanceof BButton && ((BButton)widget).getText().compareToIgnoreCase(strings[1]) == 0)
        {
            creationDialog.close();
            creationDialog.showDialog();
        }
        if(widget instanceof BButton && ((BButton)widget).getText().compareToIgnoreCase(strings[0]) == 0)
            creationDialog.close();
    }

    /**
     * The constructor stores the dialog whose buttons are handled.
     */
    SelectObjectCreationButtonSubscriber(BSelectObjectCreation bselectobjectcreation)
    {
        creationDialog = bselectobjectcreation;
    }

    private static final String strings[];

    /**
     * Reverses the XOR encoding applied to the string constants.
     */
    private static String decode(String encoded)
    {
        // The key depends only on i % 5, so for example index 7 uses the same key as index 2;
        // applying the XOR twice gives back the input.
        char chars[] = encoded.toCharArray();
        for(int i = 0; i < chars.length; i++)
        {
            int key;
            switch(i % 5)
            {
                case 0:
                    key = 89;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 51;
                    break;
                case 3:
                    key = 34;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char)(chars[i] ^ key);
        }
        return (new String(chars)).intern();
    }

    static
    {
        // Index 0 holds the close-only label, and index 1 the label that closes the dialog and
        // shows it again.
        String as[] = new String[2];
        as[0] = decode("");
        as[1] = decode("");
        strings = as;
    }

}
