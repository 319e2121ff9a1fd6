// Stand-in for the host framework: receives the events of the components it subscribes to.
package javax.baja.sys;

import java.util.ArrayList;
import java.util.List;

public class Subscriber {
  private final List<BComponent> subscribed = new ArrayList<>();

  public void event(BComponentEvent event) { }

  public void subscribe(BComponent c) {
    if (!subscribed.contains(c)) {
      subscribed.add(c);
      c.subscribers.add(this);
    }
  }

  public void subscribe(BComponent[] components) {
    for (BComponent c : components) {
      subscribe(c);
    }
  }

  /** Subscribes the component and its descendant components down to depth levels below it. */
  public void subscribe(BComponent c, int depth) {
    subscribe(c);
    if (depth > 0) {
      for (BComponent k : c.getChildComponents()) {
        subscribe(k, depth - 1);
      }
    }
  }

  public void subscribe(BComponent[] components, int depth, Context cx) {
    for (BComponent c : components) {
      subscribe(c, depth);
    }
  }

  public void unsubscribe(BComponent c) {
    subscribed.remove(c);
    c.subscribers.remove(this);
  }

  public void unsubscribeAll() {
    for (BComponent c : subscribed.toArray(new BComponent[0])) {
      unsubscribe(c);
    }
  }

}
