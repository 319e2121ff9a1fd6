// Stand-in for the host framework: numeric simple value base class.
package javax.baja.sys;

public abstract class BNumber extends BSimple {

  public abstract double getDouble();

  public int getInt() { return (int) getDouble(); }

  public long getLong() { return (long) getDouble(); }

  public float getFloat() { return (float) getDouble(); }

}
