// Stand-in for the sibling module: makes names not yet used among given slots or components.
package com.honeywell.honeywellXL10NextGen.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.baja.sys.*;
import javax.baja.util.Array;

public class BUniqueNameGenerator extends BObject {
  public static final Type TYPE = Sys.loadType(BUniqueNameGenerator.class);

  private final Set<String> taken = new HashSet<>();
  private String base = "";
  private int start;

  public BUniqueNameGenerator(boolean validate) { }

  /** Names unique among the slots (an Array of Slot). */
  public BUniqueNameGenerator(Array slots, String base, int start, boolean validate) {
    for (Object s : slots.trim()) {
      if (s instanceof Slot slot) {
        taken.add(slot.getName());
      }
    }
    this.base = base == null ? "" : base;
    this.start = start;
  }

  /** Names unique among the given names. */
  public BUniqueNameGenerator(String[] names, String base, int start, boolean validate) {
    taken.addAll(java.util.Arrays.asList(names));
    this.base = base == null ? "" : base;
    this.start = start;
  }

  @Override public Type getType() { return TYPE; }

  /** One name: the base itself when free, else base followed by the first free number. */
  public List<String> generateUniqueNameSet() {
    String name = base;
    for (int i = start; taken.contains(name); i++) {
      name = base + (i == 0 ? "" : i);
    }
    List<String> out = new ArrayList<>();
    out.add(name);
    return out;
  }

  public List<String> generateUniqueName(BComponent[] components, String name) {
    taken.clear();
    for (BComponent c : components) {
      taken.add(c.getName());
    }
    base = name == null ? "" : name;
    start = 1;
    return generateUniqueNameSet();
  }
}
