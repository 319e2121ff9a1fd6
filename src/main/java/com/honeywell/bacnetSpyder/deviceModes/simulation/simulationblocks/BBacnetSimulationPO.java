/*
 * Computes a simulated output for a component by checking sixteen input slots in a fixed priority
 * order and copying the first valid one to an output slot. When the last slot checked is the final
 * priority, the links on the output are followed to their target points. The hidden network
 * objects of those points supply a relinquish value, which is written instead. The static
 * skipFlag, read once per call, chooses between stopping at the first match and going through
 * every link and object. The application manager and root macro are cached across calls until
 * reset clears them.
 */
package com.honeywell.bacnetSpyder.deviceModes.simulation.simulationblocks;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.INetworkPhysicalOutput;
import com.honeywell.honeywellXL10NextGen.deviceModes.simulation.simulationblocks.BISimulation;
import com.honeywell.honeywellXL10NextGen.deviceModes.simulation.util.BHoneywellUtil;
import com.honeywell.honeywellXL10NextGen.deviceModes.simulation.util.BSimulationStruct;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BIApplicationManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFloat;
import javax.baja.sys.BObject;
import javax.baja.sys.Knob;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetSimulationPO extends BComponent implements BISimulation {
    /**
     * Cached on first use in execute and cleared by reset; later calls reuse it even if the parent
     * changes.
     */
    BIApplicationManager applicationManager;
    BIMacro rootMacro;
    /**
     * Holds the last relinquish value read and keeps it between calls, so if no network object is
     * found the previous value is written again.
     */
    float relinquishValue;

    /**
     * Zero makes execute stop at the first match and return after the first target. Any other
     * value makes it keep going and also flips BNetworkObject.toggleEnabled whenever a valid value
     * is found.
     */
    public static int skipFlag;
    /**
     * Set only when the priority slot checked last is the final entry of the priority list; it
     * decides whether the link lookup runs.
     */
    private boolean knobsPending;
    public BBacnetSimulationPO() {
        reset();
    }

    public Type getType() {
        return TYPE;
    }

    public void execute(final BComponent p, final BSimulationStruct s) {
        int flag = skipFlag;
        // One status-numeric object is reused, first for the scanned slot value and later for the
        // relinquish value.
        BStatusNumeric nv = new BStatusNumeric();
        String[] priorities = {encodedStrings[6],
                encodedStrings[3], encodedStrings[10],
                encodedStrings[13], encodedStrings[8],
                encodedStrings[16], encodedStrings[11],
                encodedStrings[12], encodedStrings[1],
                encodedStrings[0], encodedStrings[9],
                encodedStrings[15], encodedStrings[14],
                encodedStrings[2], encodedStrings[4],
                encodedStrings[7]};
        // The output starts each call as zero with null status, so it keeps that value if no
        // priority slot holds a valid value.
        p.set(encodedStrings[5],
                new BStatusNumeric(0d, BStatus.nullStatus));
        boolean valueFound = false;
        // The loop stops after the first valid slot. For example, if only the third slot in the
        // list is valid, counts 0 and 1 find nothing, count 2 writes its value and the loop ends.
        for (int count = 0; count < 16 && !valueFound; count++) {
            knobsPending = false;
            String priority = priorities[count];
            nv.setValue(BHoneywellUtil.getDValInvalid(p, p.getSlot(priority)));
            if (!BHoneywellUtil.isInvalid(nv.getValue())) {
                p.set(encodedStrings[5], nv);
                valueFound = true;
                if (flag == 0) {
                    continue;
                }
                BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;
            }
            // Comparing by identity works because xorToString interns every string it returns.
            if (priority == encodedStrings[7]) {
                knobsPending = true;
            }
        }
        if (knobsPending) {
            Knob[] knobs = p.getKnobs(p.getSlot(encodedStrings[5]));
            if (knobs.length > 0) {
                // The parent must be a BIMacro, or this cast throws.
                if (rootMacro == null) {
                    rootMacro = BUtilityClass.getRootMacroItem((BIMacro) p.getParent());
                }
                if (applicationManager == null) {
                    applicationManager = BUtilityClass.getModelFactoryReference(BUtilityClass.getRootMacroItem(((BIMacro) p.getParent())).getControllerModel()).getApplicationManager();
                }
                int i = 0;
                while (i < knobs.length) {
                    BComponent targetComponent = applicationManager.getActualTargetComponent(knobs[i], p);
                    if (targetComponent != null) {
                        // A link that leads back to a component with this component's name,
                        // ignoring case, sets the output to zero.
                        boolean matchesSelf = targetComponent.getName().equalsIgnoreCase(this.getName());
                        if (matchesSelf) {
                            p.set(encodedStrings[5], BFloat.make(0.0F));
                        }
                        if (flag != 0 || !matchesSelf) {
                            // The target must implement BIOPointInterface, or this cast throws.
                            BOrd[] ords = ((BIOPointInterface) targetComponent).getHandleOfHiddenObject();
                            // A target with no hidden objects ends the whole call, so any
                            // remaining links are not processed.
                            if (ords == null || ords.length == 0) {
                                return;
                            }
                            int indx = 0;
                            while (indx < ords.length) {
                                try {
                                    // Ords are resolved in the root macro's component space, and
                                    // an ord that cannot be resolved is skipped.
                                    BObject bObject = ords[indx].resolve(((BComponent) rootMacro).getComponentSpace()).get();
                                    if (bObject instanceof IBACnetNwObject) {
                                        // An object matching IBACnetNwObject is read as
                                        // INetworkPhysicalOutput. With skipFlag zero the first
                                        // such object supplies the value; otherwise the last one
                                        // in the array does.
                                        relinquishValue = ((INetworkPhysicalOutput) bObject).getRelinquishValue();
                                        if (flag == 0) {
                                            break;
                                        }
                                    }
                                } catch (UnresolvedException ignore) {
                                }
                                indx++;
                            }
                            nv.setValue(relinquishValue);
                            p.set(encodedStrings[5], nv);
                            // With skipFlag zero, only the first target that is not this component
                            // is handled.
                            if (flag == 0) {
                                return;
                            }
                        }
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Clears both caches and the relinquish value; the constructor calls it so a new block starts
     * with nothing cached.
     */
    private final void reset() {
        applicationManager = null;
        rootMacro = null;
        relinquishValue = 0f;
    }


    public static final Type TYPE;
    static Class typeClass;


    static {
        // The field is assigned here, ahead of its declaration further down, which Java allows for
        // static fields set in an initializer; execute reads its slot names from this array.
        encodedStrings = new String[]{xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars("")),
                xorToString(xorToChars("")), xorToString(xorToChars(""))};
        Class type = typeClass;
        if (type == null) {
            type = BBacnetSimulationPO.class;
            typeClass = type;
        }
        TYPE = Sys.loadType(type);
    }

    /**
     * With isExact false this returns the component type, which is null for a non-array class; a
     * class that cannot be found becomes NoClassDefFoundError.
     */
    static Class loadClass(String className, boolean isExact) {
        try {
            Class clazz = Class.forName(className);
            return isExact ? clazz : clazz.getComponentType();
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    private static final String[] encodedStrings;

    // a single-character input is XORed with 0x76; an empty one is returned unchanged
    private static char[] xorToChars(String encodedString) {
        char[] c = encodedString.toCharArray();
        // Inputs of two or more characters are returned unchanged, with no XOR applied.
        if (c.length >= 2) {
            return c;
        }
        if (c.length == 0) {
            return c;
        }
        c[0] ^= 0x76;
        return c;
    }

    // each character is XORed with a five-value rotating key
    private static String xorToString(char[] encodedCharArray) {
        int i = 0;
        while (i < encodedCharArray.length) {
            int key;
            // The key depends on the index. Index 7 uses key 58 because 7 % 5 is 2, and index 5
            // goes back to key 127.
            switch (i % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 28;
                    break;
                default:
                    key = 118;
                    break;
            }
            encodedCharArray[i] = (char) (encodedCharArray[i] ^ key);
            i++;
        }
        // Interning is what lets execute compare these strings with ==.
        return new String(encodedCharArray).intern();
    }
}
