// Stand-in for the host framework: a unique id value.
package javax.baja.util;

import java.util.UUID;
import javax.baja.sys.BSimple;

public final class BUuid extends BSimple {
  public static final BUuid NULL = new BUuid(new UUID(0, 0));
  public static final BUuid DEFAULT = NULL;
  private final UUID uuid;

  private BUuid(UUID uuid) { this.uuid = uuid; }

  public static BUuid make() { return new BUuid(UUID.randomUUID()); }

  public boolean equals(Object o) { return o instanceof BUuid u && u.uuid.equals(uuid); }

  public int hashCode() { return uuid.hashCode(); }

  public String toString() { return uuid.toString(); }
}
