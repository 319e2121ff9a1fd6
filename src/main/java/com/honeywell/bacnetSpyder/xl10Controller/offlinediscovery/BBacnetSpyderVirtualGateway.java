/*
 * Fills a BACnet device's virtual tree either from the live device, through the inherited loader,
 * or, when blnOfflineDiscovery is true, from the network objects of an application logic component
 * stored under the device. The two actions set that flag, clear virtualRoot and reload it.
 * loadVirtualSlots sends each expanded folder either to the inherited loader or to
 * loadOfflineVirtualSlots. The offline loader adds one virtual object per network object at the
 * top level, and builds the required-property slots when such an object is expanded. virtualRoot
 * is captured on the first load and shared with the actions, so the actions rebuild nothing until
 * a load has happened. Offline property values come from the matched network object, its linked
 * I/O point, or fixed defaults.
 */
package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalInput;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.ICovIncrement;
import com.honeywell.bacnetSpyder.networkInterface.IPriorityArray;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.BacnetConst;
import javax.baja.bacnet.datatypes.BBacnetArray;
import javax.baja.bacnet.datatypes.BBacnetBitString;
import javax.baja.bacnet.datatypes.BBacnetListOf;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.datatypes.BBacnetPriorityValue;
import javax.baja.bacnet.enums.BBacnetEventState;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.util.PropertyInfo;
import javax.baja.bacnet.virtual.BBacnetVirtualGateway;
import javax.baja.bacnet.virtual.BBacnetVirtualObject;
import javax.baja.bacnet.virtual.BBacnetVirtualProperty;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFloat;
import javax.baja.sys.BIcon;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.BTypeSpec;
import javax.baja.virtual.BVirtualComponent;

/**
 * An online or an offline route to get BACnet objects and properties
 */
public class BBacnetSpyderVirtualGateway
        extends BBacnetVirtualGateway {

////////////////////////////////////////////////////////////////
// Property "blnOfflineDiscovery"
////////////////////////////////////////////////////////////////

/**
 * Slot for the {@code blnOfflineDiscovery} property.
 * @see #getBlnOfflineDiscovery
 * @see #setBlnOfflineDiscovery
 */
public static final Property blnOfflineDiscovery = newProperty(5, false, null);

/**
 * Get the {@code blnOfflineDiscovery} property.
 * @see #blnOfflineDiscovery
 */
public boolean getBlnOfflineDiscovery() { return getBoolean(blnOfflineDiscovery); }

/**
 * Set the {@code blnOfflineDiscovery} property.
 * @see #blnOfflineDiscovery
 */
public void setBlnOfflineDiscovery(boolean v) { setBoolean(blnOfflineDiscovery, v, null); }

////////////////////////////////////////////////////////////////
// Action "onlineDiscovery"
////////////////////////////////////////////////////////////////

/**
 * Slot for the {@code onlineDiscovery} action.
 * @see #onlineDiscovery()
 */
public static final Action onlineDiscovery = newAction(0, null);

/**
 * Invoke the {@code onlineDiscovery} action.
 * @see #onlineDiscovery
 */
public void onlineDiscovery() { invoke(onlineDiscovery, null, null); }

////////////////////////////////////////////////////////////////
// Action "offlineDiscovery"
////////////////////////////////////////////////////////////////

/**
 * Slot for the {@code offlineDiscovery} action.
 * @see #offlineDiscovery()
 */
public static final Action offlineDiscovery = newAction(0, null);

/**
 * Invoke the {@code offlineDiscovery} action.
 * @see #offlineDiscovery
 */
public void offlineDiscovery() { invoke(offlineDiscovery, null, null); }

//region Type

@Override
public Type getType() { return TYPE; }
/**
 * Assigned once in the static block below; getType returns it for every instance.
 */
public static final Type TYPE;

/**
 * Holds the resolved class; the static block fills it only when it is still null.
 */
static Class gatewayClass;

static
{
    Class c = gatewayClass;

    if (c == null)
    {
        c = BBacnetSpyderVirtualGateway.class;
        gatewayClass = c;
    }

    // Registers the class with the framework's type system.
    TYPE = Sys.loadType(c);
}

//endregion Type

    /**
     * Handles the onlineDiscovery action.
     */
    public void doOnlineDiscovery() {
        // The flag is cleared first so that later expansions through loadVirtualSlots take the
        // inherited device path instead of the offline branch.
        setBlnOfflineDiscovery(false);
        // virtualRoot stays null until loadVirtualSlots has run once, so before the tree is first
        // expanded the action only changes the flag.
        if (virtualRoot != null) {
            // Removing every child first keeps slots from the previous mode from remaining beside
            // the new ones.
            virtualRoot.removeAll();
            loadVirtualSlots(virtualRoot);
        }
    }

    /**
     * Handles the offlineDiscovery action.
     */
    public void doOfflineDiscovery() {
        // Set before loading so that later expansions of child objects are routed to the offline
        // loader.
        setBlnOfflineDiscovery(true);
        if (virtualRoot != null) {
            virtualRoot.removeAll();
            // Called directly because loadVirtualSlots, given the root folder, would discard the
            // offline tree, clear the flag and browse online.
            loadOfflineVirtualSlots(virtualRoot);
        }
    }

    private final BBacnetDevice getBacnetDevice() {
        // Assumes the gateway sits directly under a BBacnetDevice; any other parent type makes the
        // cast throw ClassCastException, and a null parent yields null.
        return (BBacnetDevice) getParent();
    }


    /**
     * Override loadVirtualSlots method.
     */
    public void loadVirtualSlots(BVirtualComponent folder) {
        // The first folder loaded becomes the root used by both actions.
        if (virtualRoot==null) virtualRoot=folder;
        if (getBlnOfflineDiscovery() == true) {
            // Only expansions below the root stay offline; for example, expanding a virtual object
            // while offline builds its properties from the application logic.
            if ((folder instanceof BBacnetVirtualObject) || (folder instanceof BBacnetSpyderVirtualProperty)) {
                loadOfflineVirtualSlots(folder);
                return;
            }
        }
        // Reached while offline when the folder is the root or any other component: the offline
        // tree is discarded and the device is browsed online, so the flag is cleared before the
        // inherited load.
        if (getBlnOfflineDiscovery() == true) {
            virtualRoot.removeAll();
        }

        setBlnOfflineDiscovery(false);
        super.loadVirtualSlots(folder);
    }

    /*
     * Loads the virtual slots from the application logic instead of the device.
     */
    public void loadOfflineVirtualSlots(BVirtualComponent folder) {
        // Property slots have no children, so nothing is loaded beneath them.
        if (folder instanceof BBacnetVirtualProperty) {
            return;
        }

        if (folder instanceof BBacnetVirtualObject) {
            loadOfflineProperties((BBacnetVirtualObject) folder);
            return;
        }

        /*
         * Load the virtual objects (nested level 1)
         */
        loadOfflineObjects(folder);
    }

    /**
     * Load Offline object
     * @param folder the folder receiving the virtual objects
     */
    public void loadOfflineObjects(BVirtualComponent folder) {
        BBacnetObjectType type;
        BBacnetObjectIdentifier id;
        BApplicationLogic comp = null;
        BComponent[] nwObjects = null;

        // The application logic is looked up under the slot name held in encodedStrings[6];
        // without a device, comp stays null and nothing is added.
        if (getBacnetDevice() != null) {
            comp = (BApplicationLogic) getBacnetDevice().get(encodedStrings[6]);
        }

        try {
            if (comp != null) {
                // Paired with componentNotInUse in the finally block, so the mark is released even
                // when the scan throws.
                comp.componentInUse();
                // The NI folder is fetched by its type name; its network objects are the source of
                // the offline objects.
                BBacnetNIFolder nif = (BBacnetNIFolder) ((BIApplication) comp).getNIFolder(BBacnetNIFolder.TYPE.getTypeName());
                nwObjects = nif.getListOfNetworkObjects();

                if (nwObjects != null) {
                    for (int i = 0; i < nwObjects.length; i++) {
                        // Skip device objects (object type 8)
                        if (((IBACnetNwObject) nwObjects[i]).getObjectType().getOrdinal() == 8) {
                            // Network objects whose type ordinal is 8 get no virtual object.
                            continue;
                        } else {
                            IBACnetNwObject bsnwo = (IBACnetNwObject) nwObjects[i];
                            type = bsnwo.getObjectType();
                            // Built from the object type ordinal and the instance number; its text
                            // in nameContext is the lookup name, and the escaped form becomes the
                            // slot name.
                            id = BBacnetObjectIdentifier.make(type.getOrdinal(), bsnwo.getObjectId());

                            String strLookupSlot = id.toString(BacnetConst.nameContext);
                            String name = SlotPath.escape(strLookupSlot);

                            // A slot that already exists is kept, so reloads and repeated
                            // identifiers add only the first occurrence.
                            if (folder.getProperty(name) == null) {
                                folder.add(name, makeBacnetVirtualObject(strLookupSlot), 2);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            // Any exception ends the scan early, leaving the objects added so far in the folder.
            if (comp != null) {
                comp.componentNotInUse();
            }
        }
    }

    /**
     * Creates offline properties
     * @param vo the virtual object receiving the properties
     */
    protected void loadOfflineProperties(BBacnetVirtualObject vo) {
        int[] required;
        BBacnetVirtualProperty vp;
        BValue newValue = null;
        BApplicationLogic comp = null;
        BNetworkObject nwObject = null;
        BIOPointInterface iopoint = null;
        BStatusNumeric numeric = null;
        boolean bUseDefault = true;
        // The object type and instance number from the virtual object's identifier are matched
        // against the NI folder's network objects.
        BBacnetObjectIdentifier id = vo.getObjectId();
        int type = id.getObjectType();
        BValue value = null;
        BUnit unitObj = null;
        BEnumRange enumObj = null;
        BTypeSpec dataType = null;
        boolean bBrowseOnly = false;

        try {
            if (getBacnetDevice() != null) {
                comp = (BApplicationLogic) getBacnetDevice().get(encodedStrings[6]);
            }

            if (comp != null) {
                try {
                    comp.componentInUse();
                    BBacnetNIFolder nif = (BBacnetNIFolder) ((BIApplication) comp).getNIFolder(BBacnetNIFolder.TYPE.getTypeName());
                    BComponent[] nwObjects = nif.getListOfNetworkObjects();

                    if (nwObjects != null) {
                        for (int i = 0, j = nwObjects.length; i < j; i++) {
                            // The first network object with the same type and instance wins; if
                            // none matches, nwObject stays null and no properties are created.
                            if ((BBacnetObjectType.make(type) == ((BNetworkObject) nwObjects[i]).getObjectType())
                                    && (((BNetworkObject) nwObjects[i]).getObjectId() == id.getInstanceNumber())) {
                                nwObject = ((BNetworkObject) nwObjects[i]);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // Released here, because the network object is only read after this block.
                    comp.componentNotInUse();
                }
            }

            if (nwObject != null) {
                try {
                    // Each field is resolved in turn, so iopoint ends up holding the point from
                    // the last field that resolves.
                    Property[] propslist = nwObject.getFields();

                    for (int i = 0; i < propslist.length; i++) {
                        value = ((BComponent) nwObject).get(propslist[i]);

                        // A field holding an ord is resolved within the network object's component
                        // space; any other value is cast directly. A ClassCastException is caught
                        // below and leaves iopoint at its previous value.
                        if (value instanceof BOrd) {
                            iopoint = (BIOPointInterface) ((BOrd) value).resolve(((BComponent) nwObject).getComponentSpace()).get();
                        } else {
                            iopoint = (BIOPointInterface) value;
                        }
                    }
                } catch (RuntimeException r) {
                    r.printStackTrace();
                }

                // For binary input, binary output and analog output objects, bUseDefault is false,
                // so the units override further down is skipped.
                if ((nwObject.getObjectType() == BBacnetObjectType.binaryInput) || (nwObject.getObjectType() == BBacnetObjectType.binaryOutput) ||
                        (nwObject.getObjectType() == BBacnetObjectType.analogOutput)) {
                    bUseDefault = false;
                }

                // Facets come from the linked point; without a point, neither the facets slot nor
                // the facet-based units are set.
                BFacets facets = iopoint == null ? null : iopoint.getFacets();

                if (facets != null) {
                    // Multi-state objects store their enum range under the key encodedStrings[1].
                    // Other objects store their unit under encodedStrings[9], unless that unit is
                    // BUnit.DEFAULT. In both cases the facets go into the object's slot named
                    // encodedStrings[4].
                    if ((nwObject instanceof BMultiStateValueInput) || (nwObject instanceof BMultiStateValueOutput) ||
                            (nwObject instanceof BMultiStateValueSetPoint)) {
                        enumObj = (BEnumRange) facets.get(encodedStrings[1]);
                        vo.set(encodedStrings[4],
                               BFacets.make(encodedStrings[1],
                                            enumObj));
                    } else {
                        unitObj = (BUnit) facets.get(encodedStrings[9]);

                        if (unitObj != BUnit.DEFAULT) {
                            vo.set(encodedStrings[4],
                                   BFacets.make(encodedStrings[9],
                                                unitObj));
                        }
                    }
                }

                // The device supplies the identifiers of the properties required for this object's
                // type.
                required = getBacnetDevice().getRequiredProperties(vo.getObjectId());

                for (int i = 0; i < required.length; i++) {
                    // Slots already present are left untouched, so expanding an object again does
                    // not overwrite them.
                    if (vo.getProperty(SlotPath.escape(
                            BBacnetPropertyIdentifier.tag(required[i]))) == null) {
                        PropertyInfo info;
                        // The property's type information decides which placeholder value is
                        // built.
                        info = getBacnetDevice().getPropertyInfo(vo.getObjectId().getObjectType(), required[i]);

                        if (info != null) {
                            try {
                                if (info.isArray() == true) {
                                    dataType = BTypeSpec.make(info.getType());
                                    Type t = dataType.getResolvedType();
                                    int size = info.getSize();

                                    // A size of zero or less gives an array without a fixed size.
                                    if (size > 0) {
                                        newValue = new BBacnetArray(t, size);
                                    } else {
                                        newValue = new BBacnetArray(t);
                                    }
                                } else if (info.isList() == true) {
                                    dataType = BTypeSpec.make(info.getType());
                                    Type t = dataType.getResolvedType();
                                    newValue = new BBacnetListOf(t);
                                } else {
                                    if (info.getType() != null) {
                                        dataType = BTypeSpec.make(info.getType());
                                        newValue = (BValue) dataType.getInstance();
                                    } else {
                                        // Without a type name, the placeholder is the text in
                                        // encodedStrings[8].
                                        newValue = BString.make(encodedStrings[8]);
                                    }
                                }

                                // bBrowseOnly is only ever set to true and never reset. Once one
                                // property's facet control differs from encodedStrings[7], that
                                // property and every later one of this object, including the
                                // cov-increment slot, are created browse-only.
                                if (!info.getFacetControl().equals(encodedStrings[7])) {
                                    bBrowseOnly = true;
                                }
                            } catch (Exception e) {
                                // If building the value fails, the placeholder becomes text made
                                // of encodedStrings[5], the data type, encodedStrings[2], and the
                                // object type and property tags joined by a colon.
                                newValue = BString.make(new StringBuffer(encodedStrings[5]).append(dataType).
                                                        append(encodedStrings[2]).
                                                        append(BBacnetObjectType.tag(vo.getObjectId().getObjectType())).append(':').
                                                        append(BBacnetPropertyIdentifier.tag(required[i])).
                                                        toString());
                            }
                        } else {
                            // Properties the device has no type information for start as an empty
                            // string.
                            newValue = BString.make("");
                        }

                        // object-identifier
                        if (required[i] == 75) {
                            // The checks from here on replace the placeholder for specific
                            // identifiers; any identifier not listed keeps the value built above.
                            newValue = id;
                        }

                        // object-name
                        if (required[i] == 77) {
                            // The name comes from the matched network object, not from the device.
                            String name = nwObject.getObjectName();
                            newValue = BString.make(name);
                        }

                        // object-type
                        if (required[i] == 79) {
                            newValue = nwObject.getObjectType();
                        }

                        // present-value
                        if (required[i] == 85) {
                            // The present value is read from the out slot of a linked input or
                            // output point; without a point, or with another kind of point, the
                            // placeholder stays.
                            if (iopoint != null) {
                                if (iopoint instanceof BInputPoint) {
                                    if (((BInputPoint) iopoint).getOut() != null) {
                                        numeric = ((BInputPoint) iopoint).getOut();
                                    }
                                } else if (iopoint instanceof BOutputPoint) {
                                    if (((BOutputPoint) iopoint).getOut() != null) {
                                        numeric = ((BOutputPoint) iopoint).getOut();
                                    }
                                }

                                if (numeric != null) {
                                    try {
                                        // Stored as a double; if reading it throws a runtime
                                        // exception, the status text is stored instead.
                                        newValue = BDouble.make(numeric.getValue());
                                    } catch (RuntimeException r) {
                                        newValue = BString.make(numeric.toString());
                                    }
                                }
                            }
                        }

                        // units
                        if (bUseDefault && (required[i] == 117) && (iopoint != null)) {
                            // Physical inputs take the unit name from the facets found earlier;
                            // other objects use the point's own unit string.
                            if (nwObject instanceof BNetworkPhysicalInput) {
                                String unitpropName = "";
                                BUnit unitObject = facets == null ? null : (BUnit) facets.get(encodedStrings[9]);
                                // A missing unit gives a null name, which keeps the placeholder.
                                unitpropName = unitObject == null ? null : unitObject.getUnitName();

                                if (unitpropName != null) {
                                    newValue = BString.make(unitpropName);
                                }
                            } else {
                                if (iopoint.getUnitString() != null) {
                                    newValue = BString.make(iopoint.getUnitString());
                                }
                            }
                        }

                        // status-flags
                        if (required[i] == 111) {
                            // All four status flag bits are reported as false.
                            newValue = BBacnetBitString.make(new boolean[] { false, false, false, false });
                        }

                        // event-state
                        if (required[i] == 36) {
                            newValue = BBacnetEventState.make(1);
                        }

                        // out-of-service
                        if (required[i] == 81) {
                            // Offline objects are reported as out of service.
                            newValue = BBoolean.make(true);
                        }

                        // priority-array
                        if (required[i] == 87) {
                            // Only objects implementing IPriorityArray get a priority value, built
                            // from their logic command priority as a float; others keep the
                            // placeholder.
                            if (nwObject instanceof IPriorityArray) {
                                newValue = new BBacnetPriorityValue(BFloat.make(
                                        ((IPriorityArray) nwObject).getLogicCommandPriority()));
                            }
                        }

                        // relinquish-default
                        if ((required[i] == 104) &&
                                (nwObject instanceof IPriorityArray)) {
                            // Analog outputs report their relinquish value as a float and binary
                            // outputs report true; other IPriorityArray objects keep the
                            // placeholder.
                            if (nwObject instanceof BNetworkAnalogOutput) {
                                newValue = BFloat.make(
                                        ((IPriorityArray) nwObject).getRelinquishValue());
                            } else if (nwObject instanceof BNetworkBinaryOutput) {
                                newValue = BBoolean.make(true);
                            }
                        }

                        // Created through the factory method, so subclasses can supply their own
                        // property type.
                        vp = makeBacnetSpyderVirtualProperty(required[i],
                                                             newValue,
                                                             encodedStrings[0],
                                                             bBrowseOnly);

                        // The escaped property tag is the slot name that the check at the top of
                        // the loop looks for.
                        vo.add(SlotPath.escape(BBacnetPropertyIdentifier.tag(required[i])),
                               vp, 2, null);

                        // Binary input, binary output and analog output objects drop the matching slot again
                        if (((nwObject.getObjectType() != BBacnetObjectType.binaryInput) && (nwObject.getObjectType() != BBacnetObjectType.binaryOutput) &&
                                (nwObject.getObjectType() != BBacnetObjectType.analogOutput)) || !SlotPath.escape(
                                BBacnetPropertyIdentifier.tag(required[i])).equalsIgnoreCase(
                                encodedStrings[9])) {
                            // The slot stays unless the object is a binary input, binary output or
                            // analog output and the escaped tag equals encodedStrings[9] ignoring
                            // case; that string is the same key used for the unit facets above.
                            continue;
                        }

                        // Since the slot is removed, a later expansion of the object creates it
                        // and removes it again.
                        vo.remove(SlotPath.escape(
                                BBacnetPropertyIdentifier.tag(required[i])));
                    }
                }

                // Objects implementing ICovIncrement also get a slot named encodedStrings[3],
                // carrying their delta value as a float.
                if (nwObject instanceof ICovIncrement) {
                    BFloat hval = BFloat.make(((ICovIncrement) nwObject).getSenDelta());
                    // cov-increment
                    vo.add(encodedStrings[3],
                           makeBacnetSpyderVirtualProperty(22,
                                                           hval, encodedStrings[0], bBrowseOnly), 2, null);
                }
            }
        } catch (Exception e) {
            // Any other failure is printed, and the object keeps whatever slots were added before
            // it.
            e.printStackTrace();
        }
    }

    /**
     * Factory used for every offline property, so a subclass can return a different property
     * class.
     */
    protected BBacnetSpyderVirtualProperty makeBacnetSpyderVirtualProperty(int propertyIdentifier,
                                                                           BValue value,
                                                                           String defaultDisplayString,
                                                                           boolean browseOnly) {
        return new BBacnetSpyderVirtualProperty(propertyIdentifier, value, defaultDisplayString, browseOnly);
    }

    @Override
    public BIcon getIcon() {
        // Offline mode shows the icon from encodedStrings[10]; otherwise the inherited icon is
        // used.
        BUtilityClass.customLease(this, 0);
        if (getBlnOfflineDiscovery())
            return BIcon.make(encodedStrings[10]);
        else
            return super.getIcon();
    }

    public BBacnetSpyderVirtualGateway() {
        // Starts with no root, so the actions reload nothing until the first loadVirtualSlots
        // call.
        clearRoot();
    }

    /**
     * Package-private state shared by loadVirtualSlots and both discovery actions.
     */
    BVirtualComponent virtualRoot;

    private final void clearRoot() { virtualRoot = null; }

    /**
     * Each entry is decoded once at class load, by decodeChars and then decodeString. Indexes 0 to
     * 10 serve above as slot names, facet keys, text pieces and an icon ord.
     */
    private static final String[] encodedStrings = {decodeString(decodeChars("")), decodeString(decodeChars("")),
                                               decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                                               decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
                                               decodeString(decodeChars("")), decodeString(decodeChars("")),
                                               decodeString(decodeChars(""))};

    /**
     * Only a one-character input has that character XORed with 118; empty or longer input is
     * returned unchanged.
     */
    private static char[] decodeChars(String str) {
        char[] chars = str.toCharArray();

        if (chars.length < 2) {
            if (chars.length != 0) {
                chars[0] ^= 118;
            }
        }

        return chars;
    }

    private static String decodeString(char[] chars) {
        char c;
        char tmp;

        // Each character is XORed with one of five key characters chosen by its position modulo 5;
        // for example, index 7 uses the key of case 2.
        for (int i = 0, j = chars.length; i < j; i++) {
            c = chars[i];

            switch (i % 5) {
                case 0:
                    tmp = '[';
                    break;

                case 1:
                    tmp = '\u0017';
                    break;

                case 2:
                    tmp = 'x';
                    break;

                case 3:
                    tmp = '\r';
                    break;

                default:
                    tmp = 'v';
                    break;
            }

            c ^= tmp;
            chars[i] = c;
        }

        // The interned result lets equal decoded strings share one instance.
        return new String(chars).intern();
    }

//region Class and TYPE

    static Class loadClass(String name, boolean asClass)
    {
      // Returns the named class, or its component type when asClass is false; a missing class is
      // rethrown as NoClassDefFoundError carrying the same message.
      try
      {
        Class c = Class.forName(name);
        if (asClass) return c;
        return c.getComponentType();
      }
      catch(ClassNotFoundException e)
      {
        String message = e.getMessage();
        NoClassDefFoundError err = new NoClassDefFoundError(message);
        throw err;
      }
    }

//endregion Class and TYPE
}
