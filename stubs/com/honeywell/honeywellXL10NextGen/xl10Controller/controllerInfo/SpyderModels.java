// Stand-in for the sibling module: controller models of the sibling, read from the model data file models.properties.
package com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The model data file (models.properties next to this class) lists "model.N.key=value" entries, one N
 * per firmware model. The stand-in ships one model list, which it loads for the list name it is given.
 */
public abstract class SpyderModels {
  public abstract Map getModels();

  protected void initializeModels(String listName, Map models) {
    Properties p = new Properties();
    try (InputStream in = SpyderModels.class.getResourceAsStream("models.properties")) {
      if (in == null) return;
      p.load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    Map<String, Map<String, String>> entries = new java.util.TreeMap<>();
    for (String key : p.stringPropertyNames()) {
      String[] k = key.split("\\.", 3);
      if (k.length == 3 && k[0].equals("model")) entries.computeIfAbsent(k[1], x -> new HashMap<>()).put(k[2], p.getProperty(key).trim());
    }
    for (Map<String, String> e : entries.values()) {
      ModelInfo info = new ModelInfo(e);
      for (Map.Entry<String, String> v : e.entrySet()) {
        String key = v.getKey();
        String[] n = v.getValue().split(",");
        if (key.startsWith("file.")) info.fileVariables.put(key.substring(5), new FileVariable(Integer.parseInt(n[0].trim()), Integer.parseInt(n[1].trim()), Integer.parseInt(n[2].trim())));
        else if (key.startsWith("memory.")) info.memory.put(key.substring(7), new int[] { Integer.parseInt(n[0].trim()), Integer.parseInt(n[1].trim()) });
        else if (key.startsWith("start.")) info.startValues.put(key.substring(6), Integer.parseInt(n[0].trim()));
      }
      Map fw = (Map) models.get(info.getName());
      if (fw == null) models.put(info.getName(), fw = new HashMap());
      fw.put(info.getFwModel(), info);
    }
  }

  public List getListOfModels() { return new ArrayList(getModels().keySet()); }

  public ModelInfo getModelInfoByDispName(String displayName) {
    for (Object fw : getModels().values())
      for (Object info : ((Map) fw).values())
        if (((ModelInfo) info).getDisplayName().equals(displayName)) return (ModelInfo) info;
    return null;
  }

  /** The lowest firmware model of a model, or -1 for an unknown model. */
  public int getLowestModelId(String model) {
    Map fw = (Map) getModels().get(model);
    int low = -1;
    if (fw != null) for (Object info : fw.values()) { int id = ((ModelInfo) info).getFwModel(); if (low < 0 || id < low) low = id; }
    return low;
  }

  /** The model info of a model for a firmware model; the model's default one when fwModel is unknown. */
  public static ModelInfo pick(Map models, String model, int fwModel) {
    Map fw = model == null ? null : (Map) models.get(model);
    if (fw == null) return null;
    ModelInfo info = (ModelInfo) fw.get(fwModel);
    if (info != null) return info;
    for (Object o : fw.values()) if (((ModelInfo) o).isDefault()) return (ModelInfo) o;
    return fw.isEmpty() ? null : (ModelInfo) fw.values().iterator().next();
  }
}
