// Stand-in for the host framework: an immutable list of values (toArray keeps the array type given to make).
package javax.baja.batchJob;

import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;

public final class BValueList extends BSimple {
  public static final BValueList DEFAULT = new BValueList(new BValue[0]);
  private final BValue[] values;

  private BValueList(BValue[] values) { this.values = values; }

  public static BValueList make(BValue[] values) { return new BValueList(values.clone()); }

  public int size() { return values.length; }

  public BValue get(int i) { return values[i]; }

  public BValue[] toArray() { return values.clone(); }

  public boolean equals(Object o) { return o instanceof BValueList l && java.util.Arrays.equals(l.values, values); }

  public int hashCode() { return java.util.Arrays.hashCode(values); }
}
