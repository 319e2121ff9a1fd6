// Stand-in for the sibling module: controller store: CRC, data length and its records.
package com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Property;

public class SpyderDataStore extends BVector {
  public static final Property crc = newProperty(0, BInteger.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, (BFacets) null));
  public static final Property length = newProperty(0, BInteger.make(0), CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, (BFacets) null));

  public SpyderDataStore() { }

  /** A store of count float records. */
  public SpyderDataStore(int count) { for (int i = 0; i < count; i++) add(null, new SpyderDataStruct()); }

  public void setCrc(char v) { setInt(crc, v, null); }
  public int getLength() { return getInt(length); }
  public void setLength(int v) { setInt(length, v, null); }

  /** Sets the value of the index-th record. */
  public void setValue(int index, BValue v) { ((SpyderDataStruct) getDataItem(index)).setValue(v); }

  /** The store's values: CRC, length, then the records. */
  public java.util.List<BValue> getData() {
    java.util.List<BValue> data = new java.util.ArrayList<>();
    for (Property p : getPropertiesArray()) data.add(get(p));
    return data;
  }

  /** The index-th record after the header, or null. */
  public BValue getDataItem(int index) {
    Property[] props = getPropertiesArray();
    return index < 0 || index + 2 >= props.length ? null : get(props[index + 2]);
  }
}
