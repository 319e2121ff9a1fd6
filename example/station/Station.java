package station;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.device.BacnetSpyderConfigObjectSettings;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import javax.baja.bacnet.BBacnetNetwork;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BSimple;
import javax.baja.sys.BStation;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import simcontroller.SimController;

/**
 * The start: does the host's part for this module. It builds a station with a BACnet network and one
 * device holding an application logic with a few points, installs a simulated controller with the
 * device's instance, starts the station, then runs the commands read from standard input.
 */
public class Station
{
  /**
   * The device's object id and the simulated controller both use this instance, so changing it
   * changes both together.
   */
  public static final int INSTANCE = 1001;

  public final BStation root = new BStation();
  public final BBacnetNetwork network = new BBacnetNetwork();
  public final BBacnetSpyder device = new BBacnetSpyder();
  public final BApplicationLogic logic = new BApplicationLogic();
  public SimController controller;

  /** Builds and starts the station. */
  public static Station start()
  {
    Station s = new Station();
    s.root.add("BacnetNetwork", s.network);
    s.network.add("Spyder1", s.device);
    // The object id is set from INSTANCE, the same number install() below receives, so the device
    // and its simulated controller share one instance.
    s.device.setObjectId(BBacnetObjectIdentifier.make(BBacnetObjectType.DEVICE, INSTANCE), null);
    s.device.add("ApplicationLogic", s.logic);
    s.logic.add("RoomTemp", new BInputPoint());
    s.logic.add("FanCmd", new BOutputPoint());
    // The controller is installed before the station starts. stop() removes every installed
    // controller, so each start installs a new one.
    s.controller = install(s.network, s.device, INSTANCE);
    s.root.start();
    return s;
  }

  /** Stops the station and removes the simulated controllers, so that the next start is a fresh one. */
  public void stop()
  {
    root.stop();
    // Removes every installed simulated controller by its instance, not only the one this station
    // installed.
    for (SimController c : SimController.installed())
      SimController.remove(c.getInstance());
  }

  /** Installs a simulated controller for a device, with the identity its model has. */
  public static SimController install(BBacnetNetwork network, BBacnetSpyder device, int instance)
  {
    // The vendor identifier and model name both come from the device's controller model.
    String model = device.getControllerModel();
    return SimController.install(network, instance,
        BacnetSpyderConfigObjectSettings.getVendorIdentifier(model), BacnetSpyderConfigObjectSettings.getModelName(model));
  }

  /** Resolves a slot path such as /BacnetNetwork/Spyder1 from the station root. */
  public BComponent resolve(String path)
  {
    // "/" returns the root itself. Any other path is resolved as a slot ord from the root, and the
    // cast throws ClassCastException when the path names a value that is not a component.
    return path.equals("/") ? root : (BComponent) BOrd.make("slot:" + path).get(root);
  }

  /** Runs one command line and returns what it prints. */
  public String run(String line) throws Exception
  {
    // Splits into at most five fields. A missing field throws ArrayIndexOutOfBoundsException,
    // which main prints as an error.
    String[] a = line.trim().split("\\s+", 5);
    switch (a[0])
    {
      case "ls":
      {
        BComponent c = resolve(a[1]);
        StringBuilder sb = new StringBuilder(c.getType().getTypeName());
        for (Slot slot : c.getSlotsArray())
        {
          sb.append("\n  ").append(slot.getName());
          // Complex values show their type name, simple values their string form.
          if (slot instanceof Property p)
            sb.append(" = ").append(c.get(p) instanceof BComplex x ? x.getType().getTypeName() : String.valueOf(c.get(p)));
          else if (slot instanceof Action)
            sb.append(" (action)");
        }
        return sb.toString();
      }
      case "add":
      {
        // CLASS must be a fully qualified BValue class with a public no-argument constructor.
        BValue v = (BValue) Class.forName(a[2]).getConstructor().newInstance();
        return "added " + resolve(a[1]).add(a[3], v).getName();
      }
      case "set":
      {
        BComponent c = resolve(a[1]);
        Property p = c.getProperty(a[2]);
        // The new value is decoded by the current value, so that value must be a BSimple. A
        // missing VALUE decodes the empty string.
        c.set(p, (BValue) ((BSimple) c.get(p)).decodeFromString(a.length > 3 ? a[3] : ""));
        return a[2] + " = " + c.get(p);
      }
      case "invoke":
      {
        BComponent c = resolve(a[1]);
        Action act = c.getAction(a[2]);
        // ARG is decoded by the action's parameter default. Without ARG the action is invoked with
        // null.
        BValue arg = a.length > 3 ? (BValue) ((BSimple) act.getParameterDefault()).decodeFromString(a[3]) : null;
        String result = a[2] + " -> " + c.invoke(act, arg);
        // Status is added to the result only when the component has a status property.
        return c.getProperty("status") == null ? result : result + "; status = " + c.get("status");
      }
      case "link":
      {
        BComponent src = resolve(a[1]);
        BComponent tgt = resolve(a[3]);
        // The link is added to the target component, under a null name.
        tgt.add(null, tgt.makeLink(src, src.getSlot(a[2]), tgt.getSlot(a[4]), null));
        return "linked " + a[1] + "." + a[2] + " -> " + a[3] + "." + a[4];
      }
      default:
        return "commands: ls PATH | add PATH CLASS NAME | set PATH PROPERTY VALUE | invoke PATH ACTION [ARG]"
            + " | link SRCPATH SRCSLOT TGTPATH TGTSLOT | quit";
    }
  }

  public static void main(String[] args) throws Exception
  {
    Station s = start();
    PrintStream out = System.out;
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    out.println("station started; device " + s.device.getSlotPath());
    // The loop ends at end of input or at a line that is just "quit", and then the station is
    // stopped.
    for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); )
    {
      if (line.isBlank())
        continue;
      try
      {
        out.println(s.run(line));
      }
      catch (Exception | LinkageError e)
      {
        out.println("error: " + e);
      }
    }
    s.stop();
  }
}
