// Stand-in for the sibling module: the folder of a controller's bus IO devices.
package com.honeywell.honeywellXL10NextGen.sylk.fw.ti;

import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.*;

public class BSylkTIFolder extends BComponent {
  public BSylkTIDevice[] getAllDevices() { return getChildren(BSylkTIDevice.class); }

  public BSylkTIDevice getDeviceByAddress(int address) {
    for (BSylkTIDevice d : getAllDevices()) if (d.getAddress() == address) return d;
    return null;
  }

  /** The field by "device/group/field", or by "device/field" (first group holding it); null when none. */
  public SylkTIFieldInfo getFieldInfo(String ref) {
    String[] p = ref == null ? new String[0] : ref.split("/");
    if (p.length < 2 || p.length > 3 || !(get(p[0]) instanceof BSylkTIDevice d)) return null;
    for (BSylkTIInfo info : d.getAllTIInfo()) {
      if (p.length == 3 && !info.getName().equals(p[1])) continue;
      BSylkTIField f = info.getField(p[p.length - 1]);
      if (f != null) return new SylkTIFieldInfo(info, f);
    }
    return null;
  }

  /** Every field whose facets hold each of the given facets with the same value; none for empty facets. */
  public SylkTIFieldInfo[] getFieldInfos(BFacets match) {
    List<SylkTIFieldInfo> list = new ArrayList<>();
    if (match == null || match.isNull()) return new SylkTIFieldInfo[0];
    for (BSylkTIDevice d : getAllDevices())
      for (BSylkTIInfo info : d.getAllTIInfo())
        fields:
        for (BSylkTIField f : info.getFields()) {
          for (String k : match.list()) if (!match.get(k).equals(f.getFacets().get(k))) continue fields;
          list.add(new SylkTIFieldInfo(info, f));
        }
    return list.toArray(new SylkTIFieldInfo[0]);
  }
}
