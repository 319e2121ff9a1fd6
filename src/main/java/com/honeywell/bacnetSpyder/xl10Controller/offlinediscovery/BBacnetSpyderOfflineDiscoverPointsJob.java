/*
 * Builds an offline point-discovery job for the device: it loads the device's control program,
 * collects the application's network objects, and turns them into discovery points without reading
 * a live BACnet device. run adds one point per network object. doDiscover expands a chosen point
 * into property rows, and doDiscoverFacets finds the matching network object and returns facets
 * taken from its bound IO point. Both run and doDiscoverFacets subscribe the application logic
 * before they read it, then unsubscribe and release the device's temporary subscription. Errors
 * set the failed flag, and success() reads that flag to decide the job's final state.
 */
package com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery;

import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BMultiStateValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.INetworkPhysicalOutput;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceModeActions;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.tridium.bacnet.job.BBacnetDiscoverPointsJob;
import com.tridium.bacnet.job.BDiscoveryPoint;
import com.tridium.bacnet.job.BDiscoveryPointTable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.bacnet.enums.BBacnetPropertyIdentifier;
import javax.baja.bacnet.util.PropertyInfo;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.sys.ActionInvokeException;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

public class BBacnetSpyderOfflineDiscoverPointsJob extends BBacnetDiscoverPointsJob {

	/**
	 * Set only by the constructor that takes a point device extension; the no-argument constructor
	 * leaves it null.
	 */
	protected BBacnetSpyder device;
	/**
	 * Set by any discovery or load error, and read by success() to end the job as failed instead
	 * of succeeded.
	 */
	boolean failed;
	protected Log log;
	protected static Lexicon blex;

	public Type getType() {
		return TYPE;
	}

	/**
	 * Only point type 0 is expanded into the fixed property rows from getBacnetProperties; any
	 * other type falls through and gives an empty table. An exception is logged to the job log and
	 * the error log and marks the job failed, but an empty table is still returned.
	 */
	@Override
	public BDiscoveryPointTable doDiscover(BDiscoveryPoint masterPoint) {
		if (!(masterPoint instanceof BDiscoveryPoint)) {
			return super.doDiscover(masterPoint);
		}
		BDiscoveryPoint[] discoveryPoints = new BDiscoveryPoint[0];
		try {
			switch (masterPoint.getPointType()) {
				case 0:
					discoveryPoints = makePropertyPoints(masterPoint, new HashMap());
					break;
			}
		} catch (Exception e) {
			this.failed = true;
			this.log().failed(
					new StringBuffer(strings[8]).append(masterPoint.getObjectId())
							.append(strings[10]).append(e).toString());
			this.log.error(new StringBuffer(strings[9])
					.append(masterPoint.getObjectId()).append(strings[10]).append(e)
					.toString(), e);
		}
		return makeDiscoveryPointTable(discoveryPoints);
	}

	/**
	 * If loading the control program throws an ActionInvokeException whose cause is a
	 * LocalizableRuntimeException, the job is completed as failed and null facets are returned.
	 * Any other ActionInvokeException is ignored and the method goes on with no job to wait for.
	 */
	@Override
	public BFacets doDiscoverFacets(BBacnetObjectIdentifier oid) {
		BUnit unit = BUnit.DEFAULT;

		// Load the control program
		BOrd controlProgram = null;
		try {
			controlProgram = device.loadControlProgram();
		} catch (ActionInvokeException ex) {
			Throwable throwable = ex.getCause();
			if (throwable instanceof LocalizableRuntimeException) {
				String errorMsg = ((LocalizableRuntimeException) throwable).getLocalizedMessage();

				this.failed = true;
				this.log().failed(errorMsg);
				this.complete(BJobState.failed);
				return BFacets.NULL;
			}
		}
		try {
			// With no running station, the component space is synced first so the program load is
			// visible locally; any sync error is ignored.
			if (Sys.getStation() == null)
				device.getComponentSpace().sync();
		} catch (Exception ex) {

		}
		// wait for the job to finish
		if (controlProgram != null) {
			BJob job = (BJob) controlProgram.get(device);
			BUtilityClass.waitUntilJobCompletion(job);
		}

		BApplicationLogic application = (BApplicationLogic) device.get(strings[0]);
		ObjectSubscriber subscriber = new ObjectSubscriber();
		subscriber.subscribe(application, 0);

		// Find the network object for this point and read the facets of its point.
		BComponent[] networkObjects = ((BIApplication) application).getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
				.getListOfNetworkObjects();

		IBACnetNwObject requiredObject = null;
		Array allNetworkObjects = gatherNetworkObjects();
		allNetworkObjects.addAll(networkObjects);
		// Matches the first object whose BACnet object type and instance number both equal those
		// of the requested identifier; objects from the flattened manager tree are checked before
		// the NI folder's objects.
		for (int i = 0; i < allNetworkObjects.size(); i++) {
			if (BBacnetObjectType.make(oid.getObjectType())
					== ((BNetworkObject) allNetworkObjects.get(i)).getObjectType()
					&& ((BNetworkObject) allNetworkObjects.get(i)).getObjectId() == oid.getInstanceNumber()) {
				requiredObject = (IBACnetNwObject) allNetworkObjects.get(i);
				break;
			}
		}
		Property[] properties = requiredObject.getFields();
		BIOPointInterface opc = null;
		// Each field overwrites opc, so the point used for the facets comes from the last field. A
		// field holding an ord is resolved in the object's component space; any other field value
		// is cast to the point interface directly.
		for (int i = 0; i < properties.length; i++) {
			BValue property = ((BComponent) requiredObject).get(properties[i]);
			if (property instanceof BOrd) {
				opc = (BIOPointInterface) ((BOrd) property).resolve(((BComponent) requiredObject).getComponentSpace()).get();
			} else {
				opc = (BIOPointInterface) property;
			}
		}
		subscriber.unsubscribeAll();
		device.releaseTempSubscription();
		BFacets pointFacets = opc.getFacets();

		// Multi-state inputs, outputs and set points return only their state-label range.
		if (requiredObject instanceof BMultiStateValueInput
				|| requiredObject instanceof BMultiStateValueOutput
				|| requiredObject instanceof BMultiStateValueSetPoint) {
			BEnumRange stateLabels = (BEnumRange) pointFacets.get(strings[6]);
			return BFacets.make(strings[6], stateLabels);
		} else {
			unit = (BUnit) pointFacets.get(strings[7]);
			// A default, null or missing unit gives no unit facet; only the output flag below is
			// then added.
			if (unit == BUnit.DEFAULT || unit == BUnit.NULL || unit == null) {
				pointFacets = BFacets.NULL;
			} else {
				pointFacets = BFacets.make(strings[7], unit);
			}
			// Flag whether the object is a physical output.
			if (requiredObject instanceof INetworkPhysicalOutput) {
				pointFacets = BFacets.make(pointFacets, strings[5], BBoolean.TRUE);
			} else {
				pointFacets = BFacets.make(pointFacets, strings[5], BBoolean.FALSE);
			}
			return pointFacets;
		}

	}

	/**
	 * Fails and completes the job if loading the control program throws a localized error. If the
	 * job is no longer alive after the subscribe, it logs a message and throws. For each network
	 * object, when the device has property info for presentValue on that object type, the point
	 * refers to presentValue with a string id. Otherwise it refers to objectIdentifier with an id
	 * built from the instance number. Every point is built from the object's type ordinal and
	 * instance number.
	 */
	public void run(Context cx)
			throws Exception {

		// Load the control program
		try {
			BDeviceModeActions.loadControlProgram(device, false);
		} catch (LocalizableRuntimeException ex) {
			String errorMsg = ex.getLocalizedMessage();

			this.failed = true;
			this.log().failed(errorMsg);
			this.complete(BJobState.failed);
			return;
		}
		BApplicationLogic application = (BApplicationLogic) device.get(strings[0]);
		ObjectSubscriber subscriber = new ObjectSubscriber();
		subscriber.subscribe(application, 0);
		if (!isAlive()) {
			this.log().message(blex.getText(strings[1]));
			throw new BajaRuntimeException(blex
					.getText(strings[1]));
		}
		BComponent[] networkObjects = ((BIApplication) application).getNIFolder(BBacnetNIFolder.TYPE.getTypeName())
				.getListOfNetworkObjects();
		Array allNetworkObjects = gatherNetworkObjects();
		allNetworkObjects.addAll(networkObjects);
		for (int i = 0; i < allNetworkObjects.size(); i++) {
			IBACnetNwObject nwObject = (IBACnetNwObject) allNetworkObjects.get(i);
			PropertyInfo info = device().getPropertyInfo(nwObject.getObjectType().getOrdinal(), BBacnetPropertyIdentifier.presentValue.getOrdinal());
			String propName = strings[2];
			String propertyId = null;
			BValue id = null;

			if (info != null) {
				propertyId = BBacnetPropertyIdentifier.presentValue.getTag();
				id = BString.make(propName);
			} else {
				id = BBacnetObjectIdentifier.makeId(nwObject.getObjectId());
				propertyId = BBacnetPropertyIdentifier.objectIdentifier.getTag();
			}
			add(null, new BDiscoveryPoint(nwObject.getObjectName(),
					BBacnetObjectIdentifier.make(nwObject.getObjectType().getOrdinal(), nwObject.getObjectId()), propertyId, id, null, true));
		}

		subscriber.unsubscribeAll();
		device.releaseTempSubscription();
	}

	/**
	 * Asks the application's first NI manager for its network objects, filling a possibly nested
	 * map, and flattens that map into one array.
	 */
	private final Array gatherNetworkObjects() {
		Array result = new Array();
		BApplicationLogic application = (BApplicationLogic) device.get(strings[0]);
		BINIManager niManager = application.getApplicationManager().getNIManagers(application)[0];
		HashMap table = new HashMap();
		niManager.getNetworkObjects(application, new int[]{2, 0}, table);
		flattenObjects(table, result);
		return result;
	}

	/**
	 * Recurses into every nested map; a non-map value is kept only when its key is a String, so
	 * values under keys of other types are dropped.
	 */
	private final void flattenObjects(Map variables, Array table) {
		for (Iterator keys = variables.keySet().iterator(); keys.hasNext(); ) {
			Object keyObject = keys.next();
			Object value = variables.get(keyObject);
			if (value instanceof Map) {
				flattenObjects((Map) value, table);
			} else if (keyObject instanceof String) {
				table.add(value);
			}
		}
	}

	/**
	 * Gives one point per property id, in the order of getBacnetProperties. Each point copies the
	 * parent's object name and id and uses that property's tag.
	 */
	private final BDiscoveryPoint[] makePropertyPoints(BDiscoveryPoint parent, HashMap unused) {
		int[] props = getBacnetProperties();
		BDiscoveryPoint[] points = new BDiscoveryPoint[props.length];
		for (int i = 0; i < props.length; ++i) {
			points[i] = new BDiscoveryPoint(
					parent.getObjectName(), parent.getObjectId(),
					BBacnetPropertyIdentifier.tag(props[i]),
					BString.make(strings[2]),
					null, false);
		}
		return points;
	}

	/**
	 * Caches Integer.class as the element class for the array, lets addPropertyIds fill it, then
	 * unboxes the entries in order into an int array.
	 */
	public final int[] getBacnetProperties() {
		Class propIdsClass = BBacnetSpyderOfflineDiscoverPointsJob.propertyIdsClass;
		if (propIdsClass == null) {
			propIdsClass = Integer.class;
			BBacnetSpyderOfflineDiscoverPointsJob.propertyIdsClass = propIdsClass;
		}

		Array ids = new Array(propIdsClass);
		this.addPropertyIds(ids);

		int[] result = new int[ids.size()];
		int i = 0;
		for (Iterator it = ids.iterator(); it.hasNext(); ) {
			result[i++] = (Integer) it.next();
		}
		return result;
	}

	// objectIdentifier, objectName, objectType, description
	void addPropertyIds(Array ids) {
		ids.add(new Integer(75));
		ids.add(new Integer(77));
		ids.add(new Integer(79));
		ids.add(new Integer(28));
	}

	/**
	 * A cancel request wins over an earlier failure: a canceling job is logged and completed as
	 * canceled. A job with the failed flag set completes as failed, and only otherwise does the
	 * normal success path run.
	 */
	@Override
	public void success() {
		if (this.getJobState() == BJobState.canceling) {
			this.log().failed(strings[3]);
			this.complete(BJobState.canceled);
			return;
		}

		if (this.failed) {
			this.complete(BJobState.failed);
			return;
		}

		super.success();
	}

	static Class classForName(String className, boolean isPrimitive) {
		try {
			Class loaded = Class.forName(className);
			return !isPrimitive ? loaded.getComponentType() : loaded;
		} catch (ClassNotFoundException e) {
			String message = e.getMessage();
			throw new NoClassDefFoundError(message);
		}
	}

	/**
	 * Both constructors call this, so every job starts with the failed flag cleared and a log
	 * named by an entry of the strings table.
	 */
	private final void init() {
		this.failed = false;
		this.log = Log.getLog(strings[11]);
	}

	public BBacnetSpyderOfflineDiscoverPointsJob() {
		super();
		init();
	}

	public BBacnetSpyderOfflineDiscoverPointsJob(BBacnetSpyderPointDeviceExt parent) {
		super(parent);
		init();
		device = (BBacnetSpyder) parent.getDevice();
	}

	private static final String[] strings = new String[12];

	static {
		strings[0] = xorString(xorChars(""));
		strings[1] = xorString(xorChars(""));
		strings[2] = xorString(xorChars(""));
		strings[3] = xorString(xorChars(""));
		strings[4] = xorString(xorChars(""));
		strings[5] = xorString(xorChars(""));
		strings[6] = xorString(xorChars(""));
		strings[7] = xorString(xorChars(""));
		strings[8] = xorString(xorChars(""));
		strings[9] = xorString(xorChars(""));
		strings[10] = xorString(xorChars(""));
		strings[11] = xorString(xorChars(""));
	}

	public static final Type TYPE;
	static Class jobClass;
	static Class propertyIdsClass;

	static {
		Class loadedClass = BBacnetSpyderOfflineDiscoverPointsJob.jobClass;
		if (loadedClass == null) {
			loadedClass = BBacnetSpyderOfflineDiscoverPointsJob.class;
			BBacnetSpyderOfflineDiscoverPointsJob.jobClass = loadedClass;
		}

		TYPE = Sys.loadType(loadedClass);
		// The lexicon used for the not-alive message in run is named by a string decoded with the
		// same helper.
		blex = Lexicon.make(xorString(xorChars("")));
	}

	// Single-character strings get their first character flipped before decoding.
	private static char[] xorChars(String str) {
		char[] arr = str.toCharArray();
		if (arr.length == 1) {
			arr[0] = (char) (arr[0] ^ 0x11);
		}
		return arr;
	}

	/**
	 * Decodes in place, because copy aliases arr: each char is XORed with a key that repeats every
	 * five positions, for example index 7 gives 7 % 5 = 2 and key 65. The result is interned.
	 */
	private static String xorString(char[] arr) {
		char[] copy = arr;
		int length = arr.length;
		for (int i = 0; i < length; i++) {
			copy[i] = (char) (arr[i] ^
					(char) ((i % 5) != 0 ? ((i % 5) != 1 ? ((i % 5) != 2 ? ((i % 5) != 3 ? 0x11 : 27) : 65) : 56) : 54));
		}
		return new String(copy).intern();
	}
}
