// Stand-in for the host framework: a value that can be stored in a property.
package javax.baja.sys;

public abstract class BValue extends BObject {
  public static final Type TYPE = Sys.loadType(BValue.class);

  /** Simple values are immutable and return themselves; complex values copy their tree. */
  public BValue newCopy() { return this; }

  public boolean equivalent(Object o) { return equals(o); }

  public BValue newCopy(boolean exact) { return newCopy(); }
}
