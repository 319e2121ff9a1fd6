// Stand-in for the sibling module: the dialog that defines a custom enumeration; OK stores the range under the typed name in the point's enumerations.
package com.honeywell.honeywellXL10NextGen.points.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import javax.baja.sys.BEnumRange;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BGridPane;

public class BEnumRangeDialog extends BDialog {
  private BEnumRangeDialog(BWidget owner, boolean modal) { super(owner, "", modal); }

  /** Opens the dialog (slots "name", "ok", "cancel" of its content) and returns it. */
  public static BEnumRangeDialog open(BIMacro macro, BWidget owner, BEnumRange range, boolean modal, BEnumUtil enums) {
    BEnumRangeDialog d = new BEnumRangeDialog(owner, modal);
    BTextField name = new BTextField(enums == null ? "" : enums.getCurrentSelection());
    BButton ok = new BButton("OK");
    BButton cancel = new BButton("Cancel");
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) {
        if (enums != null) {
          enums.addEnum(name.getText(), range);
          enums.setCurrentSelection(name.getText());
        }
        d.close();
      }
    }.subscribe(ok);
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) { d.close(); }
    }.subscribe(cancel);
    BGridPane pane = new BGridPane(1);
    pane.add("name", name);
    pane.add("ok", ok);
    pane.add("cancel", cancel);
    d.setContent(pane);
    d.open();
    return d;
  }
}
