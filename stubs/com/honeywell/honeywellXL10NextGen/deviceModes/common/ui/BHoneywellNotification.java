// Stand-in for the sibling module: notification raised to the user.
package com.honeywell.honeywellXL10NextGen.deviceModes.common.ui;

import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.ui.BLabel;

public class BHoneywellNotification extends BComponent {
  public static final Property notificationType = newProperty(0, 0, null);
  public static final Property raised = newProperty(0, false, null);
  public static final Property details = newProperty(0, "", null);

  public void setNotificationType(int v) { setInt(notificationType, v, null); }

  /** Keeps the text of the label that tells the details. */
  public void setDetails(BLabel label) { setString(details, label == null ? "" : label.getText(), null); }

  public void raise(Context cx) { setBoolean(raised, true, cx); }
}
