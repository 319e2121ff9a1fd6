// Stand-in for the sibling module: one firmware model of a controller model, read from the model data file.
package com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo;

import com.honeywell.honeywellXL10NextGen.xl10Controller.BMemoryStructure;
import java.util.HashMap;
import java.util.Map;

public class ModelInfo {
  /** IO counts of a model. */
  public static class Wiring {
    private final int[] max;

    Wiring(int[] max) { this.max = max; }

    public int getMaxConfigurableAIs() { return max[0]; }
    public int getMaxConfigurableDIs() { return max[1]; }
    public int getMaxConfigurableAOs() { return max[2]; }
    public int getMaxConfigurableDOs() { return max[3]; }
  }

  private final Map<String, String> values;
  final Map<String, FileVariable> fileVariables = new HashMap<>();
  final Map<String, int[]> memory = new HashMap<>();
  final Map<String, Integer> startValues = new HashMap<>();
  private final Wiring wiring;

  ModelInfo(Map<String, String> values) {
    this.values = values;
    String[] w = get("wiring", "0,0,0,0").split(",");
    int[] max = new int[4];
    for (int i = 0; i < 4 && i < w.length; i++) max[i] = Integer.parseInt(w[i].trim());
    wiring = new Wiring(max);
  }

  private String get(String key, String dflt) { String v = values.get(key); return v == null ? dflt : v; }

  public String getName() { return get("name", null); }
  public String getDisplayName() { return get("displayName", getName()); }
  public int getHwId() { return Integer.parseInt(get("hwId", "0")); }
  public int getFwModel() { return Integer.parseInt(get("fwModel", "0")); }
  public boolean isDefault() { return Boolean.parseBoolean(get("default", "false")); }
  public String getFixedObjectXMLName() { return get("fixedObjects", null); }
  public String getMandatoryObjectXMLName() { return get("mandatoryObjects", null); }
  public String getModelSpecificIOXmlName() { return get("ioXml", null); }
  /** Class names of the model's compiler, uploader and device file writer. */
  public String getCompilerClassName() { return get("compiler", null); }
  public String getUploaderClassName() { return get("uploader", null); }
  public String getFileWriterClassName() { return get("fileWriter", null); }
  public String getFactoryClassName() { return get("factory", null); }
  /** IO bus limits of a model. */
  public static class SylkModelInfo {
    private final int maxDevices;

    SylkModelInfo(int maxDevices) { this.maxDevices = maxDevices; }

    public int getMaxDevicesSupported() { return maxDevices; }
  }

  public SylkModelInfo getSylkModelInfo() { return new SylkModelInfo(Integer.parseInt(get("sylkMaxDevices", "0"))); }

  public Wiring getWiring() { return wiring; }

  /** The file variable of that name, or null for an unknown (or empty) name. */
  public FileVariable getFileVariables(String name) { return fileVariables.get(name); }

  /** The memory structure of that name, or null for an unknown (or empty) name. */
  public BMemoryStructure getMemoryStructure(String name) {
    int[] m = memory.get(name);
    return m == null ? null : new BMemoryStructure(m[0], m[1]);
  }

  /** The first value of that range, or -1 for an unknown (or empty) name. */
  public int getStartValueRange(String name) { Integer v = startValues.get(name); return v == null ? -1 : v; }
}
