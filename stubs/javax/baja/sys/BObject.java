// Stand-in for the host framework: root of every framework object.
package javax.baja.sys;

public abstract class BObject {

  public Type getType() { return Sys.loadType(getClass()); }

  public BComponent asComponent() { return (BComponent) this; }

  public BValue asValue() { return (BValue) this; }

  /**
   * Always empty here, unlike the real framework's registered agents.
   */
  public javax.baja.agent.AgentList getAgents(Context cx) { return new javax.baja.agent.AgentList(); }

  public BIcon getIcon() { return BIcon.DEFAULT; }

  public String getTypeDisplayName(Context cx) { return getType().getDisplayName(cx); }

  public String toString(Context cx) { return toString(); }
}
