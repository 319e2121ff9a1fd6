// Stand-in for the sibling module: helpers over the logic tree, points and model factories.
package com.honeywell.honeywellXL10NextGen.util;

import com.honeywell.honeywellXL10NextGen.factory.IModelFactory;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTSPCalcFacetsConfigContainer;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTempSetPtCalcFacetsConfig;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.zoneControl.BTemperatureSetpointCalculator;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.io.IOAddressDetails;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Category;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderRelayCompilation;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ICompiler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BIUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.upload.BUpload;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;
import javax.baja.job.BJob;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.*;
import javax.baja.units.BUnit;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

public class BUtilityClass extends BObject {
  public static final Log LOG = Log.getLog("honeywellXL10NextGen");
  public static final Lexicon lx = Lexicon.make("honeywellXL10NextGen");

  private static final Map<String, IModelFactory> FACTORIES = new LinkedHashMap<>();

  /** The registered factory that the model data names for the model; for a model without one, the first registered. */
  public static IModelFactory getModelFactoryReference(String model) {
    if (FACTORIES.isEmpty()) {
      for (IModelFactory sf : java.util.ServiceLoader.load(IModelFactory.class)) {
        FACTORIES.putIfAbsent(sf.getClass().getName(), sf);
      }
    }
    ModelInfo info = SpyderModels.pick(MODEL_DATA.getModels(), model, -1);
    IModelFactory f = info == null || info.getFactoryClassName() == null ? null : FACTORIES.get(info.getFactoryClassName());
    return f != null || FACTORIES.isEmpty() ? f : FACTORIES.values().iterator().next();
  }

  /** The outermost macro above (and including) the given one. */
  public static BIMacro getRootMacroItem(BIMacro macro) { return outermost(macro, macro == null ? null : macro.getParent(), BIMacro.class); }

  /** The outermost of item and its parents (from parent up) that is a T. */
  private static <T> T outermost(T item, BComplex parent, Class<T> cls) {
    T root = item;
    for (BComplex p = parent; p != null; p = p.getParent()) {
      if (cls.isInstance(p)) {
        root = cls.cast(p);
      }
    }
    return root;
  }

  /** The macro directly holding the component. */
  public static BIMacro getParentMacro(BComponent c) {
    for (BComplex p = c == null ? null : c.getParent(); p != null; p = p.getParent()) {
      if (p instanceof BIMacro m) {
        return m;
      }
    }
    return null;
  }

  public static BIMacro getRootMacroItemFromComp(BComponent c) {
    BIMacro parent = c instanceof BIMacro m ? m : getParentMacro(c);
    return getRootMacroItem(parent);
  }

  /** 2 while the station starts and restores its saved points, 1 once it runs (or with no station). */
  public static int getStartedFlagStatus(BIMacro macro) { return Sys.getStation() != null && !Sys.getStation().isStationStarted() ? 2 : 1; }

  public static boolean deviceExists(BIMacro macro) { return getSpyderDevice(macro) != null; }

  public static ISpyderDevice getSpyderDevice(BIMacro macro) { return macro == null ? null : getRootMacroItem(macro).getSpyder(); }

  /** The ords, held in the component's slots named with the interface's prefix, of its network objects. */
  public static BOrd[] getCurrentInterfaceOrds(BComponent c, String prefix) {
    List<BOrd> ords = new ArrayList<>();
    for (Property p : c.getPropertiesArray()) {
      if (p.getName().startsWith(prefix == null ? "" : prefix) && c.get(p) instanceof BOrd o && !o.isNull()) {
        ords.add(o);
      }
    }
    return ords.toArray(new BOrd[0]);
  }

  public static void removeCurrentInterfaceOrds(BComponent c, String prefix) {
    for (Property p : c.getDynamicPropertiesArray()) {
      if (p.getName().startsWith(prefix == null ? "" : prefix) && c.get(p) instanceof BOrd) {
        c.remove(p);
      }
    }
  }

  public static void customLease(BComponent c) { c.lease(); }

  public static void customLease(BComponent c, int depth) { c.lease(depth, 0L); }

  public static void customLease(BComponent c, int depth, long time) { c.lease(depth, time); }

  public static final String INPUT = "input";
  public static final String OUTPUT = "output";
  /** Bit of the device's revision flag: configuration values (nci) changed. */
  public static final int NCI_VALUES = 4;
  /** Value written to the controller's in-use object while the tool works on it. */
  public static final float PIRANHA_IN_USE_NUMBER = 1.0F;
  private static final String IN_PROGRESS = "downloadUploadInProgress";
  private static final Map<Object, Boolean> GENERATE_NW_OBJECTS = new WeakHashMap<>();
  private static final Timer TIMER = new Timer("deviceInUse", true);

  // ---- device flags: the device's own slots of those names

  private static void setSlot(Object device, String name, BValue v) {
    if (device instanceof BComponent c && c.getProperty(name) != null) {
      c.set(name, v);
    }
  }

  private static int intSlot(Object device, String name) {
    return device instanceof BComponent c && c.get(name) instanceof BInteger i ? i.getInt() : 0;
  }

  public static void setDeviceCompileStatusFlag(ISpyderDevice device, int status) { setSlot(device, "compileStatusFlag", BInteger.make(status)); }

  public static void setDeviceControlNvRamFlag(ISpyderDevice device, boolean v) { device.setControlNvRamFlag(v); }

  public static void setDeviceNIChangeFlag(ISpyderDevice device, boolean v) { device.setNiChangeFlag(v); }

  public static void setValidationStatusFlag(BComponent device, int status) { setSlot(device, "validateStatus", BInteger.make(status)); }

  public static void setDeviceRevisionFlag(BComponent device, int bit) { setSlot(device, "revisionFlag", BInteger.make(intSlot(device, "revisionFlag") | bit)); }

  public static boolean isNciValuesModified(BComponent device) { return (intSlot(device, "revisionFlag") & NCI_VALUES) != 0; }

  /** Asks the network interface to (re)generate the device's network objects. */
  public static void setGenerateNetworkObjFlag(Object device) { GENERATE_NW_OBJECTS.put(device, Boolean.TRUE); }

  public static void resetGenerateNetworkObjFlag(Object device) { GENERATE_NW_OBJECTS.remove(device); }

  /** Marks the device busy with a download or upload; the text says which. */
  public static void addDownloadUploadProperty(BComponent device, String text) {
    isDownloadOrUploadInProgress(device);
    device.add(IN_PROGRESS, BString.make(text == null ? "" : text), Flags.HIDDEN | Flags.TRANSIENT);
  }

  public static void removeDownloadUploadProperty(BComponent device) {
    if (device.get(IN_PROGRESS) != null) {
      device.remove(IN_PROGRESS);
    }
  }

  /** Throws, with the running operation's text, while a download or upload runs on the device. */
  public static void isDownloadOrUploadInProgress(BComponent device) {
    if (device != null && device.get(IN_PROGRESS) instanceof BString s) {
      throw new LocalizableRuntimeException("honeywellXL10NextGen", s.getString());
    }
  }

  // ---- application flags (per network interface): the application logic's compile status

  private static BApplicationLogic logicOf(Object c) {
    BIMacro m = c instanceof BIMacro x ? x : c instanceof BComponent k ? getParentMacro(k) : null;
    return getRootMacroItem(m) instanceof BApplicationLogic l ? l : null;
  }

  public static void setApplicationLogicCompileStatus(BComponent c, Object unused, int status, String niName) {
    BApplicationLogic l = logicOf(c);
    if (l != null) {
      l.setCompileStatus(niName, status);
    }
    if (l != null && l.getSpyder() != null) {
      setDeviceCompileStatusFlag(l.getSpyder(), status);
    }
  }

  public static void setNIChangeFlag(BComponent c, Object unused, int status, String niName) {
    BApplicationLogic l = logicOf(c);
    BINIFolder f = l == null ? null : l.getNIFolder(niName);
    if (f != null) {
      f.setNIChangeFlag(true);
    }
    if (l != null && l.getSpyder() != null) {
      l.getSpyder().setNiChangeFlag(true);
    }
  }

  public static void setNIModifiedFlag(BIApplication app, String niName) { setNIChangeFlag((BComponent) app, null, 1, niName); }

  public static void setControlNvRamModified(BIApplication app, String niName, boolean v) {
    BINIFolder f = app.getNIFolder(niName);
    if (f != null) {
      f.setControlNvRamFlag(v);
    }
    if (app.getSpyder() != null) {
      app.getSpyder().setControlNvRamFlag(v);
    }
  }

  public static void setNciValuesModified(BIApplication app, String niName) {
    if (app.getSpyder() instanceof BComponent d) {
      setDeviceRevisionFlag(d, NCI_VALUES);
    }
  }

  public static void setRelinquishDefaultValueModified(BIApplication app, String niName) { setNciValuesModified(app, niName); }

  public static void setLibItemModifiedFlag(BILibItem item) {
    if (item instanceof BIMacro m) {
      m.setModifiedFlag(item.getModifiedFlag() | 1);
    }
  }

  public static BILibItem getRootLibItem(BILibItem item) { return outermost(item, item == null ? null : item.getParent(), BILibItem.class); }

  // ---- tree and points

  public static boolean isParent(BComponent parent, BComponent child) {
    for (BComplex p = child == null ? null : child.getParent(); p != null; p = p.getParent()) {
      if (p == parent) {
        return true;
      }
    }
    return false;
  }

  public static boolean isPaletteComponentSpace(BComponent c) {
    BComplex root = c;
    while (root != null && root.getParent() != null) {
      root = root.getParent();
    }
    return root instanceof com.honeywell.honeywellXL10NextGen.library.BSpyderPaletteRoot;
  }

  /** Inputs and outputs wired to hardware: analog and digital in and out. */
  public static boolean isPointIOType(BXL10NextGenPointType t) {
    return t == BXL10NextGenPointType.xl10_ai || t == BXL10NextGenPointType.xl10_di
        || t == BXL10NextGenPointType.xl10_ao || t == BXL10NextGenPointType.xl10_do;
  }

  /** A point can't go on the interface when it is marked invalid for it. */
  public static boolean isPointInvalidForParticularInterface(BIOPointInterface p, String niName) { return p.isPointInvalid(); }

  /** Fields of a network object: 1 all point fields, 2 input point fields, otherwise output point fields. */
  public static Property[] getFields(INetworkObject obj, int kind) {
    BComplex c = (BComplex) obj;
    return java.util.Arrays.stream(obj.getFields()).filter(p -> kind == 1
        || (kind == 2 ? c.get(p) instanceof BInputPoint : c.get(p) instanceof BOutputPoint)).toArray(Property[]::new);
  }

  public static BComponent getNetworkObject(BINIFolder folder, String name) { return folder.getNetworkObject(name); }

  /** Network objects of the logic by name. */
  public static Map getNetworkVariableMap(BApplicationLogic logic) {
    Map<String, BComponent> map = new HashMap<>();
    for (BComponent c : logic.getListOfNetworkObjects()) {
      map.put(c.getName(), c);
    }
    return map;
  }

  public static Array[] initailiseArrayOfChildComponents(int n) {
    Array[] arr = new Array[n];
    for (int i = 0; i < n; i++) {
      arr[i] = new Array(BComponent.class);
    }
    return arr;
  }

  /** Collects the descendants of each type name into the arrays; the map gets type name -> BComponent[]. */
  public HashMap getAllChildComponentOfType(BComponent root, String[] typeNames, Array[] arrays, HashMap map) {
    collect(root, typeNames, arrays);
    for (int i = 0; i < typeNames.length; i++) {
      map.put(typeNames[i], java.util.Arrays.stream(arrays[i].trim()).toArray(BComponent[]::new));
    }
    return map;
  }

  private static void collect(BComponent c, String[] typeNames, Array[] arrays) {
    for (BComponent k : c.getChildComponents()) {
      for (int i = 0; i < typeNames.length; i++) {
        if (k.getType().getTypeName().equals(typeNames[i])) {
          arrays[i].add(k);
        }
      }
      collect(k, typeNames, arrays);
    }
  }

  public static void removeAllOrds(BValue v) {
    if (v instanceof BComponent c) {
      for (Property p : c.getDynamicPropertiesArray()) {
        if (c.get(p) instanceof BOrd) {
          c.remove(p);
        }
      }
    }
  }

  /** Removes the point's network objects on other interfaces (ords not named with this prefix); true when one went. */
  public static boolean removeOtherInterfacesCompsIfRequired(BIMacro macro, BIOPointInterface point, String niName, String prefix) {
    boolean removed = false;
    BComponent c = (BComponent) point;
    for (Property p : c.getDynamicPropertiesArray()) {
      if (c.get(p) instanceof BOrd && !p.getName().startsWith(prefix == null ? "" : prefix)) {
        c.remove(p);
        removed = true;
      }
    }
    return removed;
  }

  /** True when the nci point feeds a temperature set point block, whose objects are made with the block. */
  public static boolean createMapOfUnProcessedTempSetPointObjects(BIOPointInterface point, BIMacro macro, String niName) {
    for (Knob k : ((BComponent) point).getKnobs()) {
      if (k.getTargetComponent() instanceof BTemperatureSetpointCalculator) {
        return true;
      }
    }
    return false;
  }

  /** Sets the input slot of the blocks the point feeds to the value (when one is given). */
  public static void editFBInputSlot(BIOPointInterface point, String slotName, String value, boolean recompile) {
    for (Knob k : ((BComponent) point).getKnobs()) {
      BComponent fb = k.getTargetComponent();
      if (value != null && fb != null && fb.get(slotName) instanceof BString) {
        fb.set(slotName, BString.make(value));
      } else if (value != null && fb != null && fb.get(slotName) instanceof BNumber) {
        fb.set(slotName, BDouble.make(Double.parseDouble(value)));
      }
    }
  }

  /** Keeps the set point's facets in the facets container of every temperature set point block. */
  public static void addOrSetFacetsToAllTSPBlocks(BIMacro macro, String setPointName, BFacets facets) {
    for (BComponent b : macro.getListOfFunctionBlocks()) {
      for (Property p : b instanceof BTemperatureSetpointCalculator ? b.getPropertiesArray() : new Property[0]) {
        if (b.get(p) instanceof BTSPCalcFacetsConfigContainer c) {
          createFacetsStructForTSP(c, setPointName, facets);
        }
      }
    }
  }

  public static void createFacetsStructForTSP(BTSPCalcFacetsConfigContainer container, String name, BFacets facets) {
    BTempSetPtCalcFacetsConfig cfg = new BTempSetPtCalcFacetsConfig();
    cfg.setFacets(facets);
    if (container.get(name) != null) {
      container.remove(name);
    }
    container.add(name, cfg);
  }

  public static void updateNwSetPtFacetsToPoint(BIOPointInterface point, BTempSetPtCalcFacetsConfig cfg) {
    if (point != null && cfg != null) {
      point.setInternalFacets(cfg.getFacets());
    }
  }

  /** Whether the value fits the point's facets (min/max when given). */
  public static boolean isValidValue(BComponent point, String value, Array errors) {
    double v;
    try {
      v = Double.parseDouble(value);
    } catch (RuntimeException e) {
      errors.add(value);
      return false;
    }
    BFacets f = point instanceof BIOPointInterface p ? p.getFacets() : BFacets.NULL;
    boolean ok = !(f.get("min") instanceof BNumber min && v < min.getDouble()) && !(f.get("max") instanceof BNumber max && v > max.getDouble());
    if (!ok) {
      errors.add(value);
    }
    return ok;
  }

  public static void moveRequiredNetworkObject(BINIFolder from, BINIFolder to, String name) {
    BComponent o = from.getNetworkObject(name);
    if (o != null && to != null && to != from) {
      ((BComponent) from).remove(o.getName());
      ((BComponent) to).add(name, o);
    }
  }

  public static BITerminalAssignmentHandler getTerminalAssignmentHandler(BIApplication app) {
    IModelFactory f = getModelFactoryReference(app.getControllerModel());
    BITerminalAssignmentHandler h = f == null ? null : f.getTerminalAssignmentHandler();
    if (h != null) {
      h.setContainer(app);
    }
    return h;
  }

  public static IOAddressDetails getIOAddressDetails(int[] order) { return new IOAddressDetails(order); }

  public static void updateVersionNumber(BComponent c, BString version) {
    if (c.getProperty("version") != null) {
      c.set("version", version);
    } else {
      c.add("version", version, Flags.HIDDEN);
    }
  }

  public static String readControllerModelFromDevice(BComponent device) {
    return device instanceof ISpyderDevice d ? d.getControllerModel() : "";
  }

  /** A compiler or uploader of the class the model names. */
  public static ICompiler getCompiler(ModelInfo info) {
    ICompiler c = (ICompiler) make(info == null ? null : info.getCompilerClassName());
    if (c instanceof com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BCompilation b) {
      b.setModelInfo(info);
    }
    return c;
  }

  public static BIUpload getUploader(ModelInfo info) {
    BIUpload u = (BIUpload) make(info == null ? null : info.getUploaderClassName());
    if (u instanceof BUpload b) {
      b.setModelInfo(info);
    }
    return u;
  }

  private static Object make(String className) {
    try {
      return className == null || className.isEmpty() ? null : Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      LOG.error("cannot make " + className, e);
      return null;
    }
  }

  /** The sibling's own model data (models.properties). */
  private static final SpyderModels MODEL_DATA = new SpyderModels() {
    private final Map models = new LinkedHashMap();
    { initializeModels(null, models); }
    @Override public Map getModels() { return models; }
  };

  /** Models with relay outputs: the model data gives them the relay models' compiler. */
  public static boolean isSpyderRelayModel(String model) {
    ModelInfo info = SpyderModels.pick(MODEL_DATA.getModels(), model, -1);
    return info != null && BSpyderRelayCompilation.class.getName().equals(info.getCompilerClassName());
  }

  // ---- values, units, texts

  public static boolean getBooleanFromNumeric(int v) { return v != 0; }

  public static double setPrecisionAndRoundOff(double v, int precision, int roundingMode) {
    return BigDecimal.valueOf(v).setScale(Math.max(0, precision), RoundingMode.valueOf(roundingMode)).doubleValue();
  }

  public static BUnit getUnit(String name) { return SpyderUnits.getInstance().getBUnit(name); }

  public static String getCategoryForSelectedUnit(String unitName) {
    Category c = SpyderUnits.getInstance().getCategoryByUnitName(unitName);
    return c == null ? "" : c.getName();
  }

  public static boolean isUnitless(String unitName) { return unitName == null || unitName.isEmpty() || "null".equals(unitName); }

  /** Units whose values are a standard enumeration (the catalogue's enum category). */
  public static boolean isUnitOfTypeStdEnum(String unitName) {
    Category c = SpyderUnits.getInstance().getCategoryByUnitName(unitName);
    return c != null && "enum".equals(c.getName());
  }

  public static double convertTo(BUnit from, BUnit to, double v) { return SpyderUnits.convert(from, to, v); }

  public static boolean isCounter(String sensorName) { return sensorName != null && sensorName.toLowerCase().contains("counter"); }

  public static boolean isPulseMeter(String sensorName) { return sensorName != null && sensorName.toLowerCase().contains("pulse"); }

  /** Error codes from 100 up are warnings. */
  public static boolean isErrorCodeWarning(int code) { return code >= 100; }

  public static String getErrorString(int code) { return lx.getText("error." + code); }

  public static String getErrorStringTitle(int code) { return lx.getText(isErrorCodeWarning(code) ? "warning.title" : "error.title"); }

  // ---- online helpers

  /** Components holding a list of values as slots v0, v1, ... under the given name. */
  public static BComponent addIntArrayToComponent(String name, int[] values) {
    BComponent list = new BComponent();
    for (int i = 0; i < values.length; i++) {
      list.add(name + i, BInteger.make(values[i]));
    }
    return list;
  }

  public static BComponent addStringsToComponent(String name, String[] values) {
    BComponent list = new BComponent();
    for (int i = 0; i < values.length; i++) {
      list.add(name + i, BString.make(values[i] == null ? "" : values[i]));
    }
    return list;
  }

  public static int[] getIntArrayFromComponent(String name, BComponent list) {
    List<Integer> out = new ArrayList<>();
    for (int i = 0; list != null && list.get(name + i) instanceof BInteger v; i++) {
      out.add(v.getInt());
    }
    return out.stream().mapToInt(Integer::intValue).toArray();
  }

  public static String[] getStringFromComponent(String name, BComponent list) {
    List<String> out = new ArrayList<>();
    for (int i = 0; list != null && list.get(name + i) instanceof BString v; i++) {
      out.add(v.getString());
    }
    return out.toArray(new String[0]);
  }

  /** Every 30 s marks the device as in use by the tool, until cancelled. */
  public TimerTask checkAndSetDeviceInUsePeriodically(IOnlineNetworkInterfaceHandler device) {
    TimerTask task = new TimerTask() {
      @Override public void run() { device.checkAndSetDeviceInUse(PIRANHA_IN_USE_NUMBER); }
    };
    TIMER.schedule(task, 30_000L, 30_000L);
    return task;
  }

  public void resetDeviceInUse(IOnlineNetworkInterfaceHandler device, TimerTask task) {
    if (task != null) {
      task.cancel();
    }
    device.resetDeviceInUse();
  }

  public static void waitUntilJobCompletion(BJob job) { waitUntilJobCompletion(job, null); }

  public static void waitUntilJobCompletion(BJob job, Object unused) {
    while (job != null && job.isAlive()) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  /** Licence details: the stand-in has no licence, so this says "not licensed". */
  public static void showLicenseDetails(BComponent target) { LOG.message(lx.getText("license.notLicensed")); }

  /** Bit index of the bit set. */
  public static boolean getBit(javax.baja.util.BBitSet bits, int index) { return bits.includes(index); }

  /** Converts a value between two units of the catalogue, by name or symbol. */
  public double convertUnit(String fromUnit, String toUnit, double v) {
    BUnit from = getUnit(fromUnit);
    BUnit to = getUnit(toUnit);
    if (from.isNull() || to.isNull()) {
      throw new javax.baja.units.UnitException(fromUnit + " -> " + toUnit);
    }
    return convertTo(from, to, v);
  }

  /** The enumeration of the standard enumeration unit with the index; the empty range for none. */
  public static BEnumRange getFixedEnumerationDetails(int unitIndex) {
    String[] tags = SpyderUnits.getInstance().getEnumTags(unitIndex);
    if (tags == null) {
      return BEnumRange.DEFAULT;
    }
    int[] ordinals = new int[tags.length];
    for (int i = 0; i < ordinals.length; i++) {
      ordinals[i] = i;
    }
    return BEnumRange.make(ordinals, tags);
  }

  /** The catalogue's (host's) name of the unit shown by name or symbol; the text itself when unknown. */
  public static String getStandardNetworkUnitName(String unit) {
    BUnit u = getUnit(unit);
    return u.isNull() ? unit : u.getUnitName();
  }

  /** The title bar of a view: logo left, title in the middle, image right, status below. */
  public static javax.baja.ui.pane.BEdgePane getTitleGrid(javax.baja.ui.BLabel logo, javax.baja.ui.BLabel image,
      javax.baja.ui.BLabel title, javax.baja.ui.BLabel status) {
    javax.baja.ui.pane.BEdgePane pane = new javax.baja.ui.pane.BEdgePane();
    pane.setLeft(logo);
    pane.setCenter(title);
    pane.setRight(image);
    pane.setBottom(status);
    return pane;
  }

  /** True when the macro's device is not in engineering mode (the change is refused; with report, it is logged). */
  public static boolean isDeviceNotInEngineeringMode(javax.baja.ui.event.BWidgetEvent event, BIMacro macro, boolean report) {
    ISpyderDevice device = getSpyderDevice(macro);
    boolean refused = device != null && !SpyderRegistry.isDeviceInEnggMode(device);
    if (refused && report) {
      LOG.warning(lx.getText("device.notInEngineeringMode"));
    }
    return refused;
  }
}
