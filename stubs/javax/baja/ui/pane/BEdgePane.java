// Stand-in for the host framework: a pane with a top, bottom, left, right and center child.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BEdgePane extends BWidget {
  public void setTop(BWidget w) { place("top", w); }

  public void setBottom(BWidget w) { place("bottom", w); }

  public void setLeft(BWidget w) { place("left", w); }

  public void setRight(BWidget w) { place("right", w); }

  public void setCenter(BWidget w) { place("center", w); }

  private void place(String name, BWidget w) {
    if (get(name) != null) {
      remove(name);
    }
    if (w != null) {
      add(name, w);
    }
  }
}
