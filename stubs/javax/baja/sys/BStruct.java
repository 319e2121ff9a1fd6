// Stand-in for the host framework: a complex value without actions or links.
package javax.baja.sys;

public abstract class BStruct extends BComplex {
}
