// Stand-in for the sibling module: where a field of a bus IO device sits (its group and name).
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import javax.baja.sys.BFacets;

public class SylkTIFieldInfo {
  private final BSylkTIInfo parent;
  private final BSylkTIField field;

  public SylkTIFieldInfo(BSylkTIInfo parent, BSylkTIField field) {
    this.parent = parent;
    this.field = field;
  }

  public BSylkTIInfo getParentTIInfo() { return parent; }

  public BSylkTIField getValue() { return field; }

  public String getFieldName() { return field.getName(); }

  public BFacets getFacets() { return field.getFacets(); }

  /** "device/group/field" within the folder of bus IO devices. */
  public String getFieldRefOnSylkTIFolder() { return parent.getParent().getName() + '/' + parent.getName() + '/' + field.getName(); }

  public String getFieldRefOnDevice() { return String.valueOf(field.getRefOnDevice()); }

  public String getDependsOn() { return field.getDependsOn(); }

  public String getLabel() { return field.getLabel().isEmpty() ? field.getName() : field.getLabel(); }
}
