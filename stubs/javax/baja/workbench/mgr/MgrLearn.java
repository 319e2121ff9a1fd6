// Stand-in for the host framework: the discovery (learn) pane of a manager view, showing the results of a job.
package javax.baja.workbench.mgr;

import javax.baja.naming.BOrd;

public class MgrLearn {
  private BOrd job;

  public BOrd getJob() { return job; }

  public void setJob(BOrd job) { this.job = job; }
}
