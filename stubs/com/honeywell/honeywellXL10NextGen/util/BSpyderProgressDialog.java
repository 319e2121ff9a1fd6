// Stand-in for the sibling module: a dialog that runs a worker and shows its progress.
package com.honeywell.honeywellXL10NextGen.util;

import javax.baja.ui.*;

public class BSpyderProgressDialog extends BDialog {
  /** Work run by the dialog; it can be cancelled. */
  public abstract static class Worker {
    private volatile boolean canceled;

    public abstract void doRun() throws Exception;

    public abstract void doCancel() throws Exception;

    public boolean isCanceled() { return canceled; }
  }

  private final Worker worker;

  public BSpyderProgressDialog(BWidget owner, String title, Worker worker, Object content, boolean modal) {
    super(owner, title, modal);
    this.worker = worker;
  }

  /** Runs the worker to its end (nothing is drawn, so there is no progress to show while it runs). */
  public void startProgress() {
    try {
      worker.doRun();
    } catch (Exception e) {
      BUtilityClass.LOG.error("progress worker failed", e);
    }
  }
}
