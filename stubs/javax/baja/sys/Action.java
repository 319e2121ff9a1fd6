// Stand-in for the host framework: an action slot; invoking it calls the owner's doXxx method.
package javax.baja.sys;

public class Action extends Slot {
  final BValue parameterDefault;

  Action(int flags, BValue parameterDefault, BFacets facets) {
    super(null, flags, facets, true);
    this.parameterDefault = parameterDefault;
  }

  public BValue getParameterDefault() { return parameterDefault; }

}
