// Stand-in for the host framework: one entry of a job's log.
package javax.baja.job;

public class JobLogItem {
  public static final int MESSAGE = 0;
  public static final int FAILED = 1;
  private final int id;
  private final String message;
  private final String details;

  public JobLogItem(int id, String message) { this(id, message, null); }

  public JobLogItem(int id, String message, String details) {
    this.id = id;
    this.message = message;
    this.details = details;
  }

  public String getMessage() { return message; }

  public String getDetails() { return details; }

  public String toString() { return id + " " + message + (details == null ? "" : " - " + details); }
}
