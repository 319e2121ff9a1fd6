// Stand-in for the host framework: a job; submit() puts it in the job service and runs it to completion on the caller's thread.
package javax.baja.job;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Property;

public abstract class BJob extends BComponent {
  public static final Property jobState = newProperty(1, BJobState.unknown, null);
  public static final Property progress = newProperty(1, 0, null);
  private final JobLog log = new JobLog();

  public BJobState getJobState() { return (BJobState) get(jobState); }

  public void progress(int percent) { setInt(progress, percent, null); }

  public JobLog log() { return log; }

  /** The job's work; its end state is success unless it completed itself or threw (any exception or error ends it failed). */
  protected abstract void doRun(Context cx) throws Exception;

  /**
   * The framework runs the job on its own thread and returns at once; here doRun finishes first.
   */
  public BOrd submit(Context cx) {
    if (getParent() == null) {
      BJobService.find().add(null, this);
    }
    set(jobState, BJobState.running, cx);
    try {
      doRun(cx);
      if (!getJobState().isComplete()) {
        if (getJobState() == BJobState.canceling) {
          complete(BJobState.canceled);
        } else {
          success();
        }
      }
    } catch (Exception | Error e) {
      log.failed(String.valueOf(e.getMessage()), e);
      complete(BJobState.failed);
    }
    return getHandleOrd();
  }

  /** Running or canceling. */
  public boolean isAlive() { return getJobState() == BJobState.running || getJobState() == BJobState.canceling; }

  /** Called when the run ended normally. */
  public void success() { complete(BJobState.success); }

  public void complete(BJobState state) {
    if (state == BJobState.success) {
      progress(100);
    }
    set(jobState, state, null);
  }

  /** Asks a running job to stop; it sees canceling in getJobState(). */
  public void cancel() {
    if (getJobState() == BJobState.running) {
      set(jobState, BJobState.canceling, null);
    }
  }
}
