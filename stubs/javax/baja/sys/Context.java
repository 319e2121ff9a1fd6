// Stand-in for the host framework: context passed with get/set/invoke calls.
package javax.baja.sys;

public interface Context {
  Context NULL = null;
}
