// Stand-in for the host framework: what a drag or copy carries.
package javax.baja.ui.transfer;

public class TransferEnvelope {
  private final Object data;

  private TransferEnvelope(Object data) { this.data = data; }

  public static TransferEnvelope make(Object data) { return new TransferEnvelope(data); }
}
