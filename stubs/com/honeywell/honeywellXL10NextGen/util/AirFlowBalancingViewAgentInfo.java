// Stand-in for the sibling module: the air flow balancing view offered as an agent of a device.
package com.honeywell.honeywellXL10NextGen.util;

import javax.baja.agent.AgentInfo;
import javax.baja.sys.Context;
import javax.baja.sys.Type;

public class AirFlowBalancingViewAgentInfo implements AgentInfo {
  private final Type agentType;

  public AirFlowBalancingViewAgentInfo(Type agentType) { this.agentType = agentType; }

  @Override public Type getAgentType() { return agentType; }

  @Override public String getDisplayName(Context cx) { return BUtilityClass.lx.getText("airFlowBalancing"); }
}
