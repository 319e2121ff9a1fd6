// Stand-in for the host framework: how a drag shows what it carries (nothing is drawn).
package javax.baja.ui.transfer;

public class SimpleDragRenderer {
  private final Object data;

  public SimpleDragRenderer(Object data) { this.data = data; }
}
