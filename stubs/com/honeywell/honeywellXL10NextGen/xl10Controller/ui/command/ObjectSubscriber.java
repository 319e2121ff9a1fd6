// Stand-in for the sibling module: subscriber keeping the components of a device subscribed.
package com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.sys.Subscriber;

public class ObjectSubscriber extends Subscriber {
  private final List<BComponent> subscribed = new ArrayList<>();

  public void subscribe(BComponent c) { super.subscribe(c); subscribed.add(c); }

  public void unsubscribeAll() {
    for (BComponent c : subscribed) unsubscribe(c);
    subscribed.clear();
  }
}
