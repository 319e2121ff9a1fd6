// Stand-in for the sibling module: the IO description of a controller model (default output type per IO kind).
package com.honeywell.honeywellXL10NextGen.io;

import java.util.Map;

public class IOModelInfo {
  private final Map<String, String> defaultOutputTypes;

  public IOModelInfo(String name, Map<String, String> defaultOutputTypes) {
    this.defaultOutputTypes = defaultOutputTypes;
  }

  public String getDefaultOutputType(String ioKind) { return defaultOutputTypes.getOrDefault(ioKind, ""); }
}
