// Stand-in for the host framework: the ordered agents (views) offered for an object; a name matches an agent's type name or display name.
package javax.baja.agent;

import java.util.ArrayList;
import java.util.List;

public class AgentList {
  private final List<AgentInfo> agents = new ArrayList<>();

  public AgentInfo[] list() { return agents.toArray(new AgentInfo[0]); }

  public void add(AgentInfo agent) { agents.add(agent); }

  public void remove(String name) {
    AgentInfo a = find(name);
    if (a != null) {
      agents.remove(a);
    }
  }

  public void toTop(AgentInfo agent) {
    if (agents.remove(agent)) {
      agents.add(0, agent);
    }
  }

  public void toTop(String name) {
    AgentInfo a = find(name);
    if (a != null) {
      toTop(a);
    }
  }

  private AgentInfo find(String name) {
    if (name == null) {
      return null;
    }
    for (AgentInfo a : agents) {
      if (name.equals(a.getAgentType().getTypeName()) || name.equals(a.getAgentType().toString()) || name.equals(a.getDisplayName(null))) {
        return a;
      }
    }
    return null;
  }
}
