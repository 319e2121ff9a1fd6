// Stand-in for the host framework: a time zone value (a java.time zone id).
package javax.baja.timezone;

import java.time.Instant;
import java.time.ZoneId;
import javax.baja.sys.BSimple;

public final class BTimeZone extends BSimple {
  /** No zone chosen yet: a value of its own, equal to no zone a machine runs in; its offset from UTC is 0. */
  public static final BTimeZone DEFAULT = new BTimeZone("null");
  private final String id;

  BTimeZone(String id) { this.id = id; }

  /** The zone this host runs in. */
  public static BTimeZone getLocal() { return new BTimeZone(ZoneId.systemDefault().getId()); }

  public String getId() { return id; }

  /** Offset from UTC now, in milliseconds. */
  public int getUtcOffset() { return this == DEFAULT ? 0 : ZoneId.of(id).getRules().getOffset(Instant.now()).getTotalSeconds() * 1000; }

  public boolean equals(Object o) { return o instanceof BTimeZone z && z.id.equals(id); }

  public int hashCode() { return id.hashCode(); }

  public String toString() { return id; }

  /** The zone named by its id ("null" is DEFAULT); an unknown id is refused. */
  public javax.baja.sys.BObject decodeFromString(String s) throws java.io.IOException {
    if (s.equals(DEFAULT.id)) return DEFAULT;
    try {
      return new BTimeZone(ZoneId.of(s).getId());
    } catch (java.time.DateTimeException e) {
      throw new java.io.IOException(e.getMessage());
    }
  }
}
