package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPropGenDescLim extends BVector {
    public static final Property propVal = newProperty(0, new BPropGenDesc(), null);
    public static final Property min = newProperty(0, new BPropGenDesc(), null);
    public static final Property max = newProperty(0, new BPropGenDesc(), null);

    
  ////////////////////////////////////////////////////////////////
  // Property "propVal"
  ////////////////////////////////////////////////////////////////
    
  /**
   * Get the <code>propVal</code> property.
   * @see #propVal
   */
  public BPropGenDesc getPropVal() { return (BPropGenDesc)get(propVal); }
  
  /**
   * Set the <code>propVal</code> property.
   * @see #propVal
   */
  public void setPropVal(BPropGenDesc v) { set(propVal, v, null); }
  
  ////////////////////////////////////////////////////////////////
  // Property "min"
  ////////////////////////////////////////////////////////////////
    
  /**
   * Get the <code>min</code> property.
   * @see #min
   */
  public BPropGenDesc getMin() { return (BPropGenDesc)get(min); }
  
  /**
   * Set the <code>min</code> property.
   * @see #min
   */
  public void setMin(BPropGenDesc v) { set(min, v, null); }
  
  ////////////////////////////////////////////////////////////////
  // Property "max"
  ////////////////////////////////////////////////////////////////
    
  /**
   * Get the <code>max</code> property.
   * @see #max
   */
  public BPropGenDesc getMax() { return (BPropGenDesc)get(max); }
  
  /**
   * Set the <code>max</code> property.
   * @see #max
   */
  public void setMax(BPropGenDesc v) { set(max, v, null); }
  
  //////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////
    
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPropGenDescLim.class);
}
