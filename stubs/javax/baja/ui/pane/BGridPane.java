// Stand-in for the host framework: a pane that puts its children in a grid of a given column count.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BWidget {
  private final int columnCount;
  private double columnGap;
  private double rowGap;

  public BGridPane(int columnCount) { this.columnCount = columnCount; }

  public BGridPane(int columnCount, BWidget[] children) {
    this(columnCount);
    for (BWidget w : children) {
      add(null, w);
    }
  }

  public void setColumnGap(double gap) { columnGap = gap; }

  public void setRowGap(double gap) { rowGap = gap; }
}
