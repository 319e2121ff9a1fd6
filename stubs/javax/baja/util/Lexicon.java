// Stand-in for the host framework: a module's localized texts, read from "<module>.lexicon" on the class path if present.
package javax.baja.util;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import javax.baja.sys.BModule;

public final class Lexicon {
  private static final Map<String, Lexicon> CACHE = new ConcurrentHashMap<>();
  public final BModule module;
  private final Properties texts = new Properties();

  private Lexicon(String module) {
    this.module = BModule.make(module);
    try (InputStream in = Lexicon.class.getClassLoader().getResourceAsStream(module + ".lexicon")) {
      if (in != null) {
        texts.load(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8));
      }
    } catch (IOException e) {
      // no texts: keys are their own text
    }
  }

  public static Lexicon make(String module) { return CACHE.computeIfAbsent(module == null ? "" : module, Lexicon::new); }

  /** The key's text, or null when the lexicon has none. */
  public String get(String key) { return key == null ? null : texts.getProperty(key); }

  /** The key's text, or the key itself. */
  public String getText(String key) {
    String t = get(key);
    return t == null ? key : t;
  }

  public String getText(String key, Object[] args) {
    String t = getText(key);
    return t == null || args == null ? t : MessageFormat.format(t.replace("'", "''"), args);
  }
}
