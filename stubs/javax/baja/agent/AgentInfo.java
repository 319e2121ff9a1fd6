// Stand-in for the host framework: a view or editor (agent) offered for an object.
package javax.baja.agent;

import javax.baja.sys.Context;
import javax.baja.sys.Type;

public interface AgentInfo {
  Type getAgentType();

  String getDisplayName(Context cx);
}
