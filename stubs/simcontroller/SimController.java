// Stand-in for the controller: a simulated BACnet device that the stand-in BACnet network talks to.
package simcontroller;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;

import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.BacnetException;

/**
 * A BACnet device held in memory: its objects and their properties, kept as application-tagged
 * encodings. Installed with its identity; the stand-in comm reaches it by MAC address (the three
 * octets of the instance it was installed with) or by instance.
 */
public final class SimController
{
  public static final int DEVICE = 8, FILE = 10, PROGRAM = 16;
  public static final int ALL = -1;
  static final int OBJECT_IDENTIFIER = 75, OBJECT_NAME = 77, OBJECT_TYPE = 79, PRESENT_VALUE = 85,
    PRIORITY_ARRAY = 87, RELINQUISH_DEFAULT = 104, STATE_TEXT = 110, NUMBER_OF_STATES = 74, OBJECT_LIST = 76,
    FILE_SIZE = 42, PROGRAM_CHANGE = 90, PROGRAM_STATE = 92, STATUS_FLAGS = 111, UTC_OFFSET = 119,
    LOCAL_DATE = 56, LOCAL_TIME = 57;
  // Program_State values
  static final int IDLE = 0, RUNNING = 2, HALTED = 4;

  private static final Map<Integer, SimController> BY_INSTANCE = new ConcurrentHashMap<>();

  private final byte[] mac;
  private volatile int instance;
  private final Map<Long, SimObject> objects = new TreeMap<>();
  /** Difference between the device clock and the host clock, set by UTC time synchronization. */
  private long clockOffsetMillis;

  private SimController(int instance, int vendorId, String modelName)
  {
    this.instance = instance;
    this.mac = new byte[] { (byte) (instance >> 16), (byte) (instance >> 8), (byte) instance };
    // Only these device properties exist, so reading ones every BACnet device must have, such as
    // Protocol_Version, Segmentation_Supported or Max_APDU_Length_Accepted, gives UNKNOWN_PROPERTY
    // in this stub, where a real device answers them.
    SimObject dev = addObject(DEVICE, instance, modelName + "-" + instance);
    dev.put(120, enc(o -> o.writeUnsignedInteger(vendorId)));
    dev.put(70, enc(o -> o.writeCharacterString(modelName)));
    dev.put(112, enc(o -> o.writeEnumerated(0)));            // system status: operational
    dev.put(UTC_OFFSET, enc(o -> o.writeSignedInteger(0)));
    dev.put(11, enc(o -> o.writeUnsignedInteger(3000)));     // APDU timeout
    dev.put(73, enc(o -> o.writeUnsignedInteger(3)));        // APDU retries
    dev.put(63, enc(o -> o.writeUnsignedInteger(1)));        // max info frames
  }

  /**
   * Installs a controller with the given identity. With a network, it announces itself there as
   * a device does on start (I-Am), so the devices with its instance learn its address.
   */
  public static SimController install(BBacnetNetwork network, int instance, int vendorId, String modelName)
  {
    SimController c = new SimController(instance, vendorId, modelName);
    BY_INSTANCE.put(instance, c);
    if (network != null) network.getBacnetComm().iAm(c.instance, c.mac);
    return c;
  }

  /** The controller at a MAC address, or null. */
  public static SimController lookup(byte[] mac)
  {
    for (SimController c : BY_INSTANCE.values())
      if (java.util.Arrays.equals(c.mac, mac)) return c;
    return null;
  }

  public static void remove(int instance) { BY_INSTANCE.remove(instance); }

  public static List<SimController> installed() { return new ArrayList<>(BY_INSTANCE.values()); }

  public int getInstance() { return instance; }

  public byte[] getMacAddress() { return mac.clone(); }

  /**
   * Adds an object with the standard's required properties for its type: the inputs, outputs and
   * values (analog 0-2, binary 3-5, multi-state 13, 14, 19), file (10) and program (16) objects.
   * Outputs and values are commandable (priority array and relinquish default).
   */
  public synchronized SimObject addObject(int type, int inst, String name)
  {
    SimObject o = new SimObject(type, inst);
    o.put(OBJECT_IDENTIFIER, enc(s -> s.writeObjectIdentifier(type, inst)));
    o.put(OBJECT_NAME, enc(s -> s.writeCharacterString(name)));
    o.put(OBJECT_TYPE, enc(s -> s.writeEnumerated(type)));
    if (type != DEVICE && type != FILE)
    {
      // Status_Flags stay all false here even after Out_Of_Service is written true, whereas in a
      // BACnet device the OUT_OF_SERVICE flag follows that property.
      o.put(STATUS_FLAGS, enc(s -> s.writeBitString(new boolean[4])));
      o.put(81, enc(s -> s.writeBoolean(false)));          // out of service
    }
    byte[] zero = switch (type)
    {
      case 0, 1, 2 -> enc(s -> s.writeReal(0f));
      case 3, 4, 5 -> enc(s -> s.writeEnumerated(0));
      case 13, 14, 19 -> enc(s -> s.writeUnsignedInteger(1));
      default -> null;
    };
    if (zero != null)
    {
      o.put(PRESENT_VALUE, zero);
      o.put(36, enc(s -> s.writeEnumerated(0)));           // event state: normal
      o.put(103, enc(s -> s.writeEnumerated(0)));          // reliability: no fault detected
      if (type <= 2) o.put(117, enc(s -> s.writeEnumerated(95)));   // units: no units
      if (type == 3 || type == 4) o.put(84, enc(s -> s.writeEnumerated(0)));   // polarity: normal
      if (type >= 13)
      {
        o.arrays.put(STATE_TEXT, new ArrayList<>());
        o.put(NUMBER_OF_STATES, enc(s -> s.writeUnsignedInteger(0)));
      }
      if (type == 1 || type == 2 || type == 4 || type == 5 || type == 14 || type == 19)
      {
        o.priority = new byte[16][];
        o.put(RELINQUISH_DEFAULT, zero);
      }
    }
    else if (type == FILE)
    {
      o.file = new ByteArrayOutputStream();
      o.put(43, enc(s -> s.writeCharacterString("")));      // file type
      o.put(41, enc(s -> s.writeEnumerated(1)));             // access method: stream access
      o.put(40, enc(s -> s.writeBoolean(false)));            // archive
      o.put(99, enc(s -> s.writeBoolean(false)));            // read only
    }
    else if (type == PROGRAM)
    {
      o.put(PROGRAM_STATE, enc(s -> s.writeEnumerated(IDLE)));
      o.put(PROGRAM_CHANGE, enc(s -> s.writeEnumerated(0)));
    }
    objects.put(key(type, inst), o);
    return o;
  }

  // ---- services ----

  /** ReadProperty; index ALL reads the whole property, 0 an array's size. */
  public synchronized byte[] readProperty(int type, int inst, int property, int index) throws BacnetException
  {
    SimObject o = object(type, inst);
    List<byte[]> array = array(o, property);
    if (array == null)
    {
      byte[] v = scalar(o, property);
      if (v == null) throw error("PROPERTY", "UNKNOWN_PROPERTY");
      if (index != ALL) throw error("PROPERTY", "PROPERTY_IS_NOT_AN_ARRAY");
      return v.clone();
    }
    if (index == ALL) return concat(array);
    if (index == 0) return enc(s -> s.writeUnsignedInteger(array.size()));
    if (index < 0 || index > array.size()) throw error("PROPERTY", "INVALID_ARRAY_INDEX");
    return array.get(index - 1).clone();
  }

  /** WriteProperty; priority 1-16 for a commandable present value, -1 for none (then 16). */
  public synchronized void writeProperty(int type, int inst, int property, int index, byte[] value, int priority) throws BacnetException
  {
    SimObject o = object(type, inst);
    List<byte[]> values = split(value);
    // This stub treats Priority_Array as writable for commandable objects, filling slots from the
    // given index (all 16 for a whole-array write). In BACnet, Priority_Array is read-only and
    // slots change only through Present_Value writes with a priority.
    if (o.priority != null && (property == PRESENT_VALUE || property == PRIORITY_ARRAY))
    {
      if (property == PRESENT_VALUE && index != ALL) throw error("PROPERTY", "PROPERTY_IS_NOT_AN_ARRAY");
      int first = property == PRESENT_VALUE ? (priority == ALL ? 16 : priority) : index == ALL ? 1 : index;
      if (first < 1 || first > 16) throw error("PROPERTY", "INVALID_ARRAY_INDEX");
      if (values.size() != (property == PRIORITY_ARRAY && index == ALL ? 16 : 1)) throw error("PROPERTY", "INVALID_DATA_TYPE");
      for (byte[] v : values) checkType(o.get(RELINQUISH_DEFAULT), v, true);
      for (int i = 0; i < values.size(); i++)
        o.priority[first - 1 + i] = isNull(values.get(i)) ? null : values.get(i);
      return;
    }
    if (property == OBJECT_TYPE || property == STATUS_FLAGS || property == OBJECT_LIST || property == FILE_SIZE
      || property == PROGRAM_STATE || property == PRIORITY_ARRAY || property == LOCAL_DATE || property == LOCAL_TIME
      || (property == OBJECT_IDENTIFIER && type != DEVICE))
    {
      if (array(o, property) == null && scalar(o, property) == null) throw error("PROPERTY", "UNKNOWN_PROPERTY");
      throw error("PROPERTY", "WRITE_ACCESS_DENIED");
    }
    List<byte[]> array = o.arrays.get(property);
    if (array != null)
    {
      if (index == ALL) { array.clear(); array.addAll(values); }
      else if (values.size() != 1) throw error("PROPERTY", "INVALID_DATA_TYPE");
      else if (index == 0) resize(array, readUnsigned(values.get(0)));
      else if (index < 0 || index > array.size()) throw error("PROPERTY", "INVALID_ARRAY_INDEX");
      else array.set(index - 1, values.get(0));
      if (property == STATE_TEXT) o.put(NUMBER_OF_STATES, enc(s -> s.writeUnsignedInteger(array.size())));
      return;
    }
    // Other scalars are stored whenever the tag matches. For example, an input's Present_Value is
    // taken whatever Out_Of_Service holds, and an Object_Name is not checked against names already
    // in the device. BACnet makes an input's present value writable when it is out of service and
    // answers a duplicate name with DUPLICATE_NAME.
    byte[] old = o.get(property);
    if (old == null) throw error("PROPERTY", "UNKNOWN_PROPERTY");
    if (index != ALL) throw error("PROPERTY", "PROPERTY_IS_NOT_AN_ARRAY");
    if (values.size() != 1) throw error("PROPERTY", "INVALID_DATA_TYPE");
    checkType(old, value, false);
    if (property == PROGRAM_CHANGE) { programChange(o, readEnumerated(value)); return; }
    if (property == OBJECT_IDENTIFIER) { moveDevice(o, value); return; }
    o.put(property, value.clone());
  }

  /** AtomicWriteFile, stream access; start -1 appends. Returns the start position used. */
  public synchronized int atomicWriteFile(int inst, int start, byte[] data) throws BacnetException
  {
    SimObject f = file(inst);
    byte[] old = f.file.toByteArray();
    if (start == -1) start = old.length;
    if (start < 0 || start > old.length) throw error("SERVICES", "INVALID_FILE_START_POSITION");
    byte[] now = new byte[Math.max(old.length, start + data.length)];
    System.arraycopy(old, 0, now, 0, old.length);
    System.arraycopy(data, 0, now, start, data.length);
    f.file.reset();
    f.file.write(now, 0, now.length);
    return start;
  }

  /** AtomicReadFile, stream access: up to count octets from start; the last element of the answer tells end of file. */
  public synchronized Object[] atomicReadFile(int inst, int start, int count) throws BacnetException
  {
    byte[] all = file(inst).file.toByteArray();
    if (start < 0 || start > all.length || count < 0) throw error("SERVICES", "INVALID_FILE_START_POSITION");
    int n = Math.min(count, all.length - start);
    byte[] data = new byte[n];
    System.arraycopy(all, start, data, 0, n);
    return new Object[] { data, start + n >= all.length };
  }

  /** UTCTimeSynchronization: the device clock takes the given UTC time. */
  public synchronized void utcTimeSynchronization(long utcMillis)
  {
    clockOffsetMillis = utcMillis - System.currentTimeMillis();
  }

  // ---- internals ----

  private void programChange(SimObject o, int request) throws BacnetException
  {
    int state = readEnumerated(o.get(PROGRAM_STATE));
    int next = switch (request)
    {
      case 0 -> state;                                  // ready
      case 1 -> RUNNING;                                // load: loaded, then executes
      case 2 -> state == IDLE ? IDLE : RUNNING;         // run: needs a loaded program
      case 3 -> state == IDLE ? IDLE : HALTED;          // halt
      case 4 -> state == IDLE ? IDLE : RUNNING;         // restart from its initialization point
      case 5 -> IDLE;                                   // unload: halted and unloaded
      default -> throw error("PROPERTY", "VALUE_OUT_OF_RANGE");
    };
    o.put(PROGRAM_STATE, enc(s -> s.writeEnumerated(next)));
    o.put(PROGRAM_CHANGE, enc(s -> s.writeEnumerated(0)));   // request acted on: back to ready
  }

  private void moveDevice(SimObject dev, byte[] value) throws BacnetException
  {
    int id = readObjectId(value);
    if (id >>> 22 != DEVICE) throw error("PROPERTY", "VALUE_OUT_OF_RANGE");
    int inst = id & 0x3FFFFF;
    if (inst != instance && BY_INSTANCE.containsKey(inst)) throw error("PROPERTY", "DUPLICATE_OBJECT_ID");
    objects.remove(key(DEVICE, instance));
    SimObject moved = new SimObject(DEVICE, inst);
    moved.props.putAll(dev.props);
    moved.put(OBJECT_IDENTIFIER, value.clone());
    objects.put(key(DEVICE, inst), moved);
    BY_INSTANCE.remove(instance, this);
    instance = inst;
    BY_INSTANCE.put(inst, this);
  }

  private SimObject object(int type, int inst) throws BacnetException
  {
    // a device answers for its own object also under the unconfigured instance 4194303
    if (type == DEVICE && inst == 4194303) inst = instance;
    SimObject o = objects.get(key(type, inst));
    if (o == null) throw error("OBJECT", "UNKNOWN_OBJECT");
    return o;
  }

  private SimObject file(int inst) throws BacnetException
  {
    SimObject f = objects.get(key(FILE, inst));
    if (f == null) throw error("OBJECT", "UNKNOWN_OBJECT");
    return f;
  }

  private List<byte[]> array(SimObject o, int property)
  {
    if (property == OBJECT_LIST && o.type == DEVICE)
    {
      List<byte[]> list = new ArrayList<>();
      for (SimObject x : objects.values()) list.add(enc(s -> s.writeObjectIdentifier(x.type, x.instance)));
      return list;
    }
    if (property == PRIORITY_ARRAY && o.priority != null)
    {
      List<byte[]> list = new ArrayList<>();
      for (byte[] p : o.priority) list.add(p != null ? p : enc(AsnOutputStream::writeNull));
      return list;
    }
    return o.arrays.get(property);
  }

  private byte[] scalar(SimObject o, int property)
  {
    if (property == PRESENT_VALUE && o.priority != null)
    {
      for (byte[] p : o.priority) if (p != null) return p;
      return o.get(RELINQUISH_DEFAULT);
    }
    if (property == FILE_SIZE && o.file != null) return enc(s -> s.writeUnsignedInteger(o.file.size()));
    if (o.type == DEVICE && (property == LOCAL_DATE || property == LOCAL_TIME))
    {
      int offsetMinutes;
      try { offsetMinutes = in(o.get(UTC_OFFSET)).readInteger(); }
      catch (BacnetException e) { offsetMinutes = 0; }
      java.time.LocalDateTime t = java.time.LocalDateTime.ofEpochSecond(0, 0, java.time.ZoneOffset.UTC)
        .plusNanos((System.currentTimeMillis() + clockOffsetMillis) * 1_000_000L).minusMinutes(offsetMinutes);
      return property == LOCAL_DATE
        ? enc(s -> s.writeDate(javax.baja.bacnet.datatypes.BBacnetDate.make(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getDayOfWeek().getValue())))
        : enc(s -> s.writeTime(javax.baja.bacnet.datatypes.BBacnetTime.make(t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10_000_000)));
    }
    return o.get(property);
  }

  /** Rejects a value whose application tag differs from the property's (NULL allowed where it relinquishes). */
  private static void checkType(byte[] old, byte[] value, boolean nullAllowed) throws BacnetException
  {
    if (nullAllowed && isNull(value)) return;
    // Only the tag number in the high four bits is compared. A value with the right tag but
    // outside the property's range, such as a multi-state present value of 0 or past
    // Number_Of_States, is accepted here, where a BACnet device answers VALUE_OUT_OF_RANGE.
    if (old != null && old.length > 0 && value.length > 0 && (old[0] & 0xF0) != (value[0] & 0xF0))
      throw error("PROPERTY", "INVALID_DATA_TYPE");
  }

  private static boolean isNull(byte[] v) { return v.length == 1 && v[0] == 0; }

  private static void resize(List<byte[]> array, int size)
  {
    while (array.size() > size) array.remove(array.size() - 1);
    while (array.size() < size) array.add(enc(s -> s.writeCharacterString("")));
  }

  /** Splits a buffer into its application-tagged values. */
  private static List<byte[]> split(byte[] data) throws BacnetException
  {
    List<byte[]> out = new ArrayList<>();
    int p = 0;
    while (p < data.length)
    {
      int start = p, t = data[p++] & 0xFF, lvt = t & 7, len = lvt;
      if ((t & 0x08) != 0) throw error("PROPERTY", "INVALID_DATA_TYPE");
      if ((t >> 4) == AsnOutputStream.BOOLEAN) len = 0;
      else if (lvt == 5)
      {
        if (p >= data.length) throw error("PROPERTY", "INVALID_DATA_TYPE");
        len = data[p++] & 0xFF;
        int extra = len == 254 ? 2 : len == 255 ? 4 : 0;
        if (extra > 0)
        {
          len = 0;
          for (int i = 0; i < extra && p < data.length; i++) len = (len << 8) | (data[p++] & 0xFF);
        }
      }
      p += len;
      if (p > data.length || lvt > 5) throw error("PROPERTY", "INVALID_DATA_TYPE");
      out.add(java.util.Arrays.copyOfRange(data, start, p));
    }
    if (out.isEmpty()) throw error("PROPERTY", "INVALID_DATA_TYPE");
    return out;
  }

  private static AsnInputStream in(byte[] v)
  {
    AsnInputStream in = new AsnInputStream();
    in.setBuffer(v);
    return in;
  }

  private static int readEnumerated(byte[] v) throws BacnetException { return in(v).readEnumerated(); }

  private static int readUnsigned(byte[] v) throws BacnetException { return in(v).readUnsignedInt(); }

  private static int readObjectId(byte[] v) throws BacnetException { return in(v).readObjectIdentifier().getId(); }

  private static byte[] concat(List<byte[]> values)
  {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    for (byte[] v : values) b.write(v, 0, v.length);
    return b.toByteArray();
  }

  interface Encoder { void write(AsnOutputStream out); }

  static byte[] enc(Encoder e)
  {
    AsnOutputStream out = new AsnOutputStream();
    e.write(out);
    return out.toByteArray();
  }

  static BacnetException error(String errorClass, String errorCode)
  {
    return new BacnetException("BACnet error: " + errorClass + " " + errorCode);
  }

  private static long key(int type, int inst) { return ((long) type << 22) | inst; }

  /** One BACnet object: scalar properties, array properties, and the priority slots or file data where it has them. */
  public static final class SimObject
  {
    final int type, instance;
    final Map<Integer, byte[]> props = new TreeMap<>();
    final Map<Integer, List<byte[]>> arrays = new TreeMap<>();
    byte[][] priority;
    ByteArrayOutputStream file;

    SimObject(int type, int instance) { this.type = type; this.instance = instance; }

    void put(int property, byte[] value) { props.put(property, value); }

    byte[] get(int property) { return props.get(property); }
  }
}
