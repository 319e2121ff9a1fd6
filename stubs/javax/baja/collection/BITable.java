// Stand-in for the host framework: a table of rows (objects).
package javax.baja.collection;

import javax.baja.sys.BObject;

public interface BITable {
  BITable toTable();

  int size();

  BObject get(int row);
}
