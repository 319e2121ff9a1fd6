// Stand-in for the host framework: a path of slot names from the root ("slot:/a/b"); names are escaped with $xx.
package javax.baja.naming;

public class SlotPath {
  private final String[] names;

  public SlotPath(String[] names) { this.names = names.clone(); }

  public String[] getNames() { return names.clone(); }

  public String getBody() { return "/" + String.join("/", names); }

  public String toString() { return "slot:" + getBody(); }

  /** Letters, digits and '_' stay; every other character becomes $ and two hex digits. */
  public static String escape(String s) {
    if (s == null) {
      return null;
    }
    StringBuilder b = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (c < 0x80 && (Character.isLetterOrDigit(c) || c == '_')) {
        b.append(c);
      } else if (c < 0x100) {
        b.append('$').append(String.format("%02x", (int) c));
      } else {
        b.append("$u").append(String.format("%04x", (int) c));
      }
    }
    return b.toString();
  }

  public static String unescape(String s) {
    if (s == null) {
      return null;
    }
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '$' && i + 6 <= s.length() && s.charAt(i + 1) == 'u') {
        b.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
        i += 5;
      } else if (c == '$' && i + 3 <= s.length()) {
        b.append((char) Integer.parseInt(s.substring(i + 1, i + 3), 16));
        i += 2;
      } else {
        b.append(c);
      }
    }
    return b.toString();
  }
}
