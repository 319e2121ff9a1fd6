// Stand-in for the host framework: the log of a job.
package javax.baja.job;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class JobLog {
  private final List<JobLogItem> items = new ArrayList<>();

  public synchronized void add(JobLogItem item) { items.add(item); }

  public void message(String msg) { add(new JobLogItem(JobLogItem.MESSAGE, msg)); }

  public void failed(String msg) { add(new JobLogItem(JobLogItem.FAILED, msg)); }

  public void failed(String msg, Throwable t) {
    StringWriter w = new StringWriter();
    if (t != null) {
      t.printStackTrace(new PrintWriter(w));
    }
    add(new JobLogItem(JobLogItem.FAILED, msg, t == null ? null : w.toString()));
  }

  public synchronized JobLogItem[] getItems() { return items.toArray(new JobLogItem[0]); }
}
