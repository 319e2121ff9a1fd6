// Stand-in for the host framework: enumeration value base class.
package javax.baja.sys;

public abstract class BEnum extends BSimple {

  public abstract int getOrdinal();

  public abstract String getTag();

  public abstract BEnumRange getRange();

  public BEnum getEnum() { return this; }

  public boolean equals(Object o) { return o instanceof BEnum e && e.getClass() == getClass() && e.getOrdinal() == getOrdinal(); }

  public int hashCode() { return getOrdinal(); }

  public String toString() { return getTag(); }
}
