// Stand-in for the host framework: a numeric control point.
package javax.baja.control;

public class BNumericPoint extends BControlPoint {
}
