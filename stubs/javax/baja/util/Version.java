// Stand-in for the host framework: a dotted version number ("" gives no parts).
package javax.baja.util;

import java.util.Arrays;

public final class Version implements Comparable<Version> {
  private final int[] parts;

  public Version(String s) {
    String t = s == null ? "" : s.trim();
    parts = t.isEmpty() ? new int[0] : Arrays.stream(t.split("\\.")).mapToInt(p -> Integer.parseInt(p.replaceAll("\\D.*", "").isEmpty() ? "0" : p.replaceAll("\\D.*", ""))).toArray();
  }

  public int major() { return part(0); }

  public int minor() { return part(1); }

  private int part(int i) { return i < parts.length ? parts[i] : 0; }

  public int compareTo(Version v) {
    for (int i = 0; i < Math.max(parts.length, v.parts.length); i++) {
      int c = Integer.compare(part(i), v.part(i));
      if (c != 0) {
        return c;
      }
    }
    return 0;
  }

  public boolean equals(Object o) { return o instanceof Version v && compareTo(v) == 0; }

  public int hashCode() { return Arrays.hashCode(parts); }

  public String toString() { return String.join(".", Arrays.stream(parts).mapToObj(String::valueOf).toArray(String[]::new)); }
}
