// Stand-in for the host framework: wraps a text into lines of at most a given width.
package javax.baja.ui.text.commands;

public class WordWrap {
  /** Breaks the text at spaces so that no line is longer than width, unless a word alone is. */
  public static String wrap(String text, int width) {
    StringBuilder out = new StringBuilder();
    for (String line : text.split("\n", -1)) {
      if (out.length() > 0) {
        out.append('\n');
      }
      int lineLength = 0;
      for (String word : line.split(" ")) {
        if (lineLength > 0 && lineLength + 1 + word.length() > width) {
          out.append('\n');
          lineLength = 0;
        } else if (lineLength > 0) {
          out.append(' ');
          lineLength++;
        }
        out.append(word);
        lineLength += word.length();
      }
    }
    return out.toString();
  }
}
