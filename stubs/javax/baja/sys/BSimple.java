// Stand-in for the host framework: immutable value base class.
package javax.baja.sys;

public abstract class BSimple extends BValue {
  public static final Type TYPE = Sys.loadType(BSimple.class);

  public BObject decodeFromString(String s) throws java.io.IOException {
    throw new java.io.IOException("decode not supported: " + getType());
  }
}
