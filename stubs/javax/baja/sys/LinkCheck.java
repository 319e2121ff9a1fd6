// Stand-in for the host framework: result of a link check.
package javax.baja.sys;

public final class LinkCheck {
  private final String invalidReason;

  private LinkCheck(String invalidReason) { this.invalidReason = invalidReason; }

  public static LinkCheck makeValid() { return new LinkCheck(null); }

  public static LinkCheck makeInvalid(String reason) { return new LinkCheck(reason == null ? "" : reason); }

  public boolean isValid() { return invalidReason == null; }
}
