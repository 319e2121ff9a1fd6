// Stand-in for the sibling module: AirFlowBalancingViewAgentInfo.
package com.honeywell.honeywellXL10NextGen.util;

public class AirFlowBalancingViewAgentInfo {
}
