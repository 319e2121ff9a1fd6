// Stand-in for the sibling module: the dialog that puts the chosen hidden points of network objects back on the logic; OK ("ok" of its content) shows them.
package com.honeywell.honeywellXL10NextGen.functionalBlocks.ui;

import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Flags;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BGridPane;

public class BPointAdder extends BDialog {
  public BPointAdder(BWidget owner, BObject[] points, BIApplication application, BINIManager niManager) {
    super(owner, "", true);
    BButton ok = new BButton("OK");
    BButton cancel = new BButton("Cancel");
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) {
        for (BObject o : points) {
          if (o instanceof BComponent c && c.getParent() != null) {
            BComplex p = c.getParent();
            p.setFlags(c.getPropertyInParent(), p.getFlags(c.getPropertyInParent()) & ~Flags.HIDDEN);
          }
        }
        close();
      }
    }.subscribe(ok);
    new WidgetSubscriber() {
      @Override public void actionPerformed(BWidgetEvent e) { close(); }
    }.subscribe(cancel);
    BGridPane pane = new BGridPane(2);
    pane.add("ok", ok);
    pane.add("cancel", cancel);
    setContent(pane);
  }
}
