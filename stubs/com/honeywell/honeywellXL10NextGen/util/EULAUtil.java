// Stand-in for the sibling module: end-user licence agreement status; the stand-in never has it accepted.
package com.honeywell.honeywellXL10NextGen.util;

public final class EULAUtil {
  private EULAUtil() { }

  /** Whether the agreement in that folder was accepted: never, in the stand-in. */
  public static boolean getEULAStatus(String home, String subfolder) { return false; }

  /** Acceptance is not recorded by the stand-in, so the status stays "not accepted". */
  public static void setEULAStatus(String home, String subfolder, String status) { }
}
