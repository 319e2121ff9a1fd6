// Stand-in for the sibling module: links added by a job and its last error.
package com.honeywell.bacnet.datasharing.util;

import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import java.util.ArrayList;
import java.util.List;

public class ListAndString {
  public List<BBacnetLink> lLinks = new ArrayList<>();
  public String sError;
}
