// Stand-in for the host framework: the source end of a link, kept on the source component.
package javax.baja.sys;

public final class Knob {
  private final BLink link;
  private final BComponent source;

  Knob(BLink link, BComponent source) {
    this.link = link;
    this.source = source;
  }

  public BLink getLink() { return link; }

  public BComponent getSourceComponent() { return source; }

  public String getSourceSlotName() { return link.getSourceSlotName(); }

  public BComponent getTargetComponent() { return link.getTargetComponent(); }

  public javax.baja.naming.BOrd getTargetOrd() { return getTargetComponent().getHandleOrd(); }

  public String getTargetSlotName() { return link.getTargetSlotName(); }
}
