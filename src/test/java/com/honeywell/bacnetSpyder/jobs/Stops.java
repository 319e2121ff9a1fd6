package com.honeywell.bacnetSpyder.jobs;

import java.util.Arrays;

/** Where a job stopped: the module's innermost frame of a throwable, as "Class.method". */
final class Stops
{
  private Stops() { }

  static String at(Throwable t)
  {
    // The first module frame is the innermost one. When no frame belongs to the module, the
    // throwable's own string is returned.
    return Arrays.stream(t.getStackTrace()).filter(f -> f.getClassName().startsWith("com.honeywell.bacnetSpyder.")).findFirst()
      .map(f -> f.getClassName().substring(f.getClassName().lastIndexOf('.') + 1) + "." + f.getMethodName()).orElse(String.valueOf(t));
  }
}
