// Stand-in for the sibling module: a question with an option check box; its answer goes into retargs[0]: 0 OK, 1 OK with the option, -1 cancelled.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import javax.baja.sys.BInteger;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Array;

public class BUserInputDialog extends BDialog {
  private final Array retargs;

  /**
   * items: the message, a spacer, the option's text, the OK and the Cancel button's text.
   * The dialog opens with its default answer, OK (0), in retargs as a message box answers at once;
   * pressing "ok" (with "option") or "cancel" of the content changes it.
   */
  public BUserInputDialog(BWidget owner, String title, String[] items, Array retargs) {
    super(owner, title, true);
    this.retargs = retargs;
    BGridPane pane = new BGridPane(1);
    pane.add("message", new BLabel(item(items, 0)));
    BCheckBox option = new BCheckBox(item(items, 2));
    BButton ok = new BButton(item(items, 3));
    BButton cancel = new BButton(item(items, 4));
    pane.add("option", option);
    pane.add("ok", ok);
    pane.add("cancel", cancel);
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) { answer(option.isSelected() ? 1 : 0); }
    }.subscribe(ok);
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) { answer(-1); }
    }.subscribe(cancel);
    setContent(pane);
    answer(0);
    open();
  }

  private static String item(String[] items, int i) { return items != null && i < items.length ? items[i] : ""; }

  private void answer(int choice) {
    retargs.clear();
    retargs.add(BInteger.make(choice));
    close();
  }
}
