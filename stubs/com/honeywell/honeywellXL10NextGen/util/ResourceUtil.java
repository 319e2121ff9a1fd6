// Stand-in for the sibling module: the resource manager's helper (memory pools, counters, notifications).
package com.honeywell.honeywellXL10NextGen.util;

import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.io.BIPhysicalPointInterface;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BMemoryStructure;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.ui.BWidget;

public class ResourceUtil {
  /** Counters: host SV RAM, network objects, SV RAM, SVs, flash, function blocks, ..., [12] blocks. */
  private static final int COUNTERS = 13;
  private static final int POOLS = 8;

  private final BComponent rm;
  /** Used and size of each memory pool, by pool number. */
  private final int[] used = new int[POOLS];
  private final int[] size = new int[POOLS];
  private final Map<Object, Object> params = new HashMap<>();
  private final java.util.Set<String> units = new java.util.HashSet<>();

  public ResourceUtil(BComponent rm) { this.rm = rm; }

  /** Names may hold letters, digits and '_' only. */
  public static void checkComponentNameForIllegalCharactersStat(String name, int model) {
    if (name != null && !name.matches("[A-Za-z0-9_$]*")) {
      throw new IllegalArgumentException(BUtilityClass.lx.getText("illegalCharacters") + ": " + name);
    }
  }

  /** A reordered block changes the compiled order: its application needs compiling again. */
  public static void checkComponentReorderedStat(BComponent c) {
    BUtilityClass.setApplicationLogicCompileStatus(c, null, 1, null);
  }

  public void resetResourceCounters(ModelInfo model) { java.util.Arrays.fill(used, 0); }

  public BComponent getMacroRef() { return rm.getParent() instanceof BComponent p ? p : null; }

  public BComponent getApplicationLogicRef() {
    return rm.getParent() instanceof BIMacro m ? (BComponent) BUtilityClass.getRootMacroItem(m) : null;
  }

  /** One function block's counters, null for a component that is no block. */
  public int[] calculateMemoryForFB(BComponent c) {
    if (!(c instanceof BHoneywellComponent)) return null;
    int[] m = new int[COUNTERS];
    m[5] = 1;
    m[12] = 1;
    return m;
  }

  public int[] calculateMemoryForTheObject(BComponent[] cs) {
    int[] sum = new int[COUNTERS];
    for (BComponent c : cs == null ? new BComponent[0] : cs) {
      int[] m = calculateMemoryForFB(c);
      for (int i = 0; m != null && i < COUNTERS; i++) sum[i] += m[i];
    }
    return sum;
  }

  /** Counters of the old and of the new points: [3] counts the points (one value each). */
  public int[][] calculateMemoryForThePoints(BIOPointInterface[] oldPoints, BIOPointInterface[] newPoints) {
    return new int[][] {pointCounters(oldPoints), pointCounters(newPoints)};
  }

  private static int[] pointCounters(BIOPointInterface[] points) {
    int[] m = new int[6];
    for (BIOPointInterface p : points == null ? new BIOPointInterface[0] : points) if (p != null) m[3]++;
    return m;
  }

  /** The old and new counters (either may be missing), as the resource manager's update action takes them. */
  public BComponent updateMemoryForTheObject(int[] oldCounters, int[] newCounters) {
    BComponent stub = new BComponent();
    if (oldCounters != null) stub.add("oldCounters", BUtilityClass.addIntArrayToComponent("oldCounters", oldCounters));
    if (newCounters != null) stub.add("newCounters", BUtilityClass.addIntArrayToComponent("newCounters", newCounters));
    return stub;
  }

  public void freeActualDeletedMemory(int p0, int p1, int p2, int p3, int p4) {
    int[] d = {p0, p1, p2, p3, p4};
    for (int i = 0; i < d.length; i++) used[i] = Math.max(0, used[i] - d[i]);
  }

  public int getActualUsedMemory(BInteger pool) { return used[pool.getInt()]; }

  public int getActualFreeMemory(BInteger pool) { return size[pool.getInt()] - used[pool.getInt()]; }

  public void setActualMemory(BInteger pool, BInteger value) { used[pool.getInt()] = value.getInt(); }

  public void updateMemoryStructures(BInteger pool, BMemoryStructure s) { size[pool.getInt()] = s.getRange(); }

  public void resetMemoryCounters(BInteger a, BInteger b, BInteger c) {
    for (BInteger p : new BInteger[] {a, b, c}) if (p != null) used[p.getInt()] = 0;
  }

  public void resetRamPoolLimit(BInteger pool, BInteger limit) { size[pool.getInt()] = limit.getInt(); }

  public void recreateParamMapObject(Map map) {
    params.clear();
    if (map != null) params.putAll(map);
  }

  /** Adds (or removes) a physical point's unit to the store of units in use. */
  public void validateAndUpdateUnitStore(BIPhysicalPointInterface point, boolean add, BWidget owner) {
    if (!(point instanceof BIOPointInterface p)) return;
    if (add) units.add(p.getUnitString()); else units.remove(p.getUnitString());
  }

  public void createErrorWarningMessageAndRaiseNotification(List errors, List messages) {
    for (Object e : errors == null ? List.of() : errors) BUtilityClass.LOG.error(String.valueOf(e));
    for (Object m : messages == null ? List.of() : messages) BUtilityClass.LOG.warning(String.valueOf(m));
  }

  /** No screen: the notification goes to the log. */
  public void raiseNotification(BWidget details, BWidget extra, int type, String title) {
    BUtilityClass.LOG.warning((title == null ? "" : title) + " " + (details == null ? "" : details.toString()));
  }
}
