// Stand-in for the sibling module: controller-specific information of a model family (IO reservations from models.properties).
package com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo;

import com.honeywell.honeywellXL10NextGen.io.IIOInfoInterface;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.baja.sys.BObject;
import javax.baja.sys.Type;

/** IO reservations: "io.reserved.<io type tag>.<resource name>=order,terminal" entries of the model data file. */
public abstract class BXL10NextGenParser extends BObject implements IControllerSpecificInfo, IIOInfoInterface {
  private static final int AI_TYPE = 0;
  private static final String PREFIX = "io.reserved.";
  private final Properties data = new Properties();

  protected BXL10NextGenParser() {
    try (InputStream in = BXL10NextGenParser.class.getResourceAsStream("models.properties")) {
      if (in != null) data.load(in);
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }

  public abstract Type getDeviceClassType();

  public int getAITypeIdentifier() { return AI_TYPE; }

  /** True when a reservation of the AI type uses that IO order. */
  public boolean isAddressReserved(int typeId, int order) {
    if (typeId != AI_TYPE) return false;
    for (String key : data.stringPropertyNames())
      if (key.startsWith(PREFIX) && data.getProperty(key).split(",")[0].trim().equals(String.valueOf(order))) return true;
    return false;
  }

  /** Resource names reserved for an IO type, or null when it has none. */
  public String[] getSupportedIONames(String ioType, int kind) {
    List<String> names = new ArrayList<>();
    for (String key : data.stringPropertyNames())
      if (key.startsWith(PREFIX + ioType + ".")) names.add(key.substring(PREFIX.length() + ioType.length() + 1));
    return names.isEmpty() ? null : names.toArray(new String[0]);
  }

  /** The reserved terminal (first element) and order of a resource. */
  public String[] getReservedIOAddresses(String ioType, String name) {
    String v = data.getProperty(PREFIX + ioType + "." + name);
    if (v == null) return new String[0];
    String[] p = v.split(",");
    return new String[] { p.length > 1 ? p[1].trim() : p[0].trim(), p[0].trim() };
  }
}
