// Stand-in for the host framework: a change event sent to a component's subscribers.
package javax.baja.sys;

public class BComponentEvent extends BObject {
  public static final int PROPERTY_CHANGED = 0;
  public static final int PROPERTY_ADDED = 1;
  public static final int PROPERTY_REMOVED = 2;
  public static final int PROPERTY_RENAMED = 3;
  public static final int TOPIC_FIRED = 5;
  private final int id;
  private final BComponent source;
  private final Slot slot;
  private final String slotName;

  /**
   * The value and context are dropped here; the host framework's event keeps both for subscribers.
   */
  public BComponentEvent(int id, BComponent source, Slot slot, BValue value, Context cx) {
    this.id = id;
    this.source = source;
    this.slot = slot;
    this.slotName = slot == null ? null : slot.getName();
  }

  public int getId() { return id; }

  public BComponent getSourceComponent() { return source; }

  public Slot getSlot() { return slot; }

  public String getSlotName() { return slotName; }
}
