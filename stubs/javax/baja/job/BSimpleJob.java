// Stand-in for the host framework: a job whose work is its run(Context) method.
package javax.baja.job;

import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSimpleJob extends BJob {
  public static final Type TYPE = Sys.loadType(BSimpleJob.class);

  public void run(Context cx) throws Exception { }

  protected void doRun(Context cx) throws Exception { run(cx); }
}
