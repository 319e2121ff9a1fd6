// Stand-in for the host framework: a job whose work is its run(Context) method.
package javax.baja.job;

import javax.baja.sys.Context;

public class BSimpleJob extends BJob {

  public void run(Context cx) throws Exception { }

  protected void doRun(Context cx) throws Exception { run(cx); }
}
