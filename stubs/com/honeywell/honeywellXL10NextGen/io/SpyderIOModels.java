// Stand-in for the sibling module: the IO descriptions of the controller models, by description name.
package com.honeywell.honeywellXL10NextGen.io;

import java.util.Map;

public final class SpyderIOModels {
  private SpyderIOModels() { }

  /** Every made-up model drives its modulating outputs as analog outputs, floating motors on two terminals. */
  public static IOModelInfo getIOModelSpecInfo(String name) {
    return name == null ? null : new IOModelInfo(name,
        Map.of("ModulatingOutput", "analog", "FloatingMotor", "floating", "PWM", "pwm"));
  }
}
