// Stand-in for the host framework: a named log; prints to standard error at or above the level in -Dbaja.log (default warning).
package javax.baja.log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Log {
  private static final List<String> LEVELS = List.of("trace", "message", "warning", "error");
  private static final Map<String, Log> LOGS = new ConcurrentHashMap<>();
  private final String name;

  protected Log(String name) { this.name = name; }

  public static Log getLog(String name) { return LOGS.computeIfAbsent(name == null ? "" : name, Log::new); }

  private static int threshold() { return Math.max(0, LEVELS.indexOf(System.getProperty("baja.log", "warning"))); }

  private void log(int level, String msg, Throwable t) {
    if (level >= threshold()) {
      System.err.println(LEVELS.get(level).toUpperCase() + " [" + name + "] " + msg);
      if (t != null) {
        t.printStackTrace();
      }
    }
  }

  public void trace(String msg) { log(0, msg, null); }

  public void trace(String msg, Throwable t) { log(0, msg, t); }

  public void message(String msg) { log(1, msg, null); }

  public void message(String msg, Throwable t) { log(1, msg, t); }

  public void warning(String msg) { log(2, msg, null); }

  public void warning(String msg, Throwable t) { log(2, msg, t); }

  public void error(String msg) { log(3, msg, null); }

  public void error(String msg, Throwable t) { log(3, msg, t); }
}
