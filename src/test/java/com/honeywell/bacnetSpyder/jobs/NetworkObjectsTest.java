package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueInput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueOutput;
import com.honeywell.bacnetSpyder.networkInterface.BAnalogValueSetPoint;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkBinaryOutput;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.util.Array;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/**
 * Network objects in the NI folder follow the points of the application logic. A user's new object in the
 * device's logic is charged and stops (see below), so the objects are followed in a logic the running station holds
 * outside any device, where nothing is charged.
 */
public class NetworkObjectsTest
{
	private Station s;
	private BBACnetObjectManager manager;
	private BApplicationLogic lib = new BApplicationLogic();
	private BBacnetNIFolder folder;

	@Before
	public void setUp()
	{
		s = Station.start();
		s.root.add("Lib", lib);
		manager = (BBACnetObjectManager) BUtilityClass.getModelFactoryReference(lib.getControllerModel()).getNIManager();
		folder = (BBacnetNIFolder) lib.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
	}

	@After
	public void tearDown() { s.stop(); }

	/** Adds a point and creates its object as the object manager view does; returns the object. */
	private BComponent expose(BApplicationLogic logic, BIOPointInterface point, String name, BXL10NextGenPointType type, String objectName)
	{
		point.setInternalTypeOfObject(type);
		logic.add(name, (BComponent) point);
		BPointBean bean = (BPointBean) manager.getObjectConfiguration(logic, null, point);
		BBacnetObjectType objectType = BBacnetObjectType.make(bean.getObjectType());
		bean.setObjectName(BacnetSpyderUtil.generateUniqueNameForObject(logic, objectType, objectName));
		bean.setObjectId(BacnetSpyderUtil.generateObjectId(logic, objectType, null, new Array(BInteger.class)));
		return (BComponent) manager.createNetworkObject(logic, new BIOPointInterface[] {bean},
				new BIOPointInterface[] {point}, new Array(BInteger.class));
	}

	private Map<Class<?>, BComponent> objects()
	{
		Map<Class<?>, BComponent> m = new HashMap<>();
		for (BComponent c : folder.getListOfNetworkObjects())
			m.put(c.getClass(), c);
		return m;
	}

	@Test
	public void objectsFollowThePoints()
	{
		BInputPoint in = new BInputPoint();
		BComponent inObject = expose(lib, in, "In1", BXL10NextGenPointType.xl10_nvi, "AV_In1");
		expose(lib, new BOutputPoint(), "Out1", BXL10NextGenPointType.xl10_nvo, "AV_Out1");
		BComponent spObject = expose(lib, new BInputPoint(), "Sp1", BXL10NextGenPointType.xl10_nci, "AV_Sp1");

		Map<Class<?>, BComponent> objs = objects();
		assertEquals(3, objs.size());
		assertTrue(objs.keySet().containsAll(Arrays.asList(BAnalogValueInput.class, BAnalogValueOutput.class, BAnalogValueSetPoint.class)));
		assertEquals(3, objs.values().stream().mapToInt(c -> ((IBACnetNwObject) c).getObjectId()).distinct().count());
		assertSame(inObject, ((BOrd) in.get(IBacnetConstants.ORD_BO + '0')).resolve(lib).get());

		manager.deleteNetworkObject(lib, spObject.getName(), false);
		assertNull(folder.getObject(spObject.getName()));
		assertEquals(2, folder.getListOfNetworkObjects().length);

		// Physical IO: adding the points creates their objects (the AI with its UI-cal-offset AV).
		BInputPoint ai = new BInputPoint();
		ai.setInternalTypeOfObject(BXL10NextGenPointType.xl10_ai);
		lib.add("Ai1", ai);
		BOutputPoint bo = new BOutputPoint();
		bo.setInternalTypeOfObject(BXL10NextGenPointType.xl10_do);
		lib.add("Bo1", bo);
		objs = objects();
		assertTrue(objs.keySet().containsAll(Arrays.asList(BNetworkAnalogInput.class, BNetworkBinaryOutput.class, BUICalOffsetObject.class)));
		assertEquals(5, folder.getListOfNetworkObjects().length);

		lib.remove("Bo1");
		assertFalse(objects().containsKey(BNetworkBinaryOutput.class));
		// Stop: the terminal reads the point's IO pin under a hidden slot name
		// (BBacnetTerminalDetails.java:38/65/96/129), so no terminal is listed.
		s.device.getTerminalDetails().addIOTerminal(ai);
		assertEquals(0, s.device.getTerminalDetails().getChildComponents().length);
	}

	/**
	 * A user's new object in the device's logic is charged in the running station: the charge stops on a hidden class name
	 * (BBACnetNIResourceManager.java:159) before the object is filed.
	 */
	@Test
	public void newObjectOfDeviceIsChargedAndStops()
	{
		try
		{
			expose(s.logic, new BInputPoint(), "In1", BXL10NextGenPointType.xl10_nvi, "AV_In1");
			fail("not charged");
		}
		catch (NoClassDefFoundError stop)
		{
		}
		assertEquals(0, s.logic.getListOfNetworkObjects().length);
	}

	/** A DI changed to an AI moves its object: an analog input with its UI-cal-offset value takes the binary input's place. */
	@Test
	public void diChangedToAiMovesItsObject() throws Exception
	{
		BInputPoint door = new BInputPoint();
		door.setPointType(BXL10NextGenPointType.xl10_di);
		lib.add("Door", door);
		assertEquals(Set.of(BNetworkBinaryInput.class), objects().keySet());
		s.run("set /Lib/Door pointType xl10_ai");
		assertEquals(Set.of(BNetworkAnalogInput.class, BUICalOffsetObject.class), objects().keySet());
		assertTrue(((BOrd) door.get(IBacnetConstants.ORD_BO + '0')).resolve(lib).get() instanceof BNetworkAnalogInput);
	}

	/**
	 * Deleting the only AV of the device's logic ends its run of object ids: the resource manager charges it back as one
	 * link's flash less (90) and the object's own rest (7), as the NI resource manager asks on a deletion.
	 */
	@Test
	public void deletedObjectFreesItsFlash()
	{
		BComponent av = Saved.object(s, BXL10NextGenPointType.xl10_nvi, "AV_3", 3);
		assertEquals(-83, s.logic.getResourceManagerObject().calculateMemoryForTheObject(av, null, 1, true)[17]);
	}

	@Test
	public void equalNamesGiveUniqueObjectNames()
	{
		BComponent a = expose(lib, new BInputPoint(), "A", BXL10NextGenPointType.xl10_nvi, "Fan");
		BComponent b = expose(lib, new BInputPoint(), "B", BXL10NextGenPointType.xl10_nvi, "Fan");
		assertEquals(2, folder.getListOfNetworkObjects().length);
		assertNotEquals(((IBACnetNwObject) a).getObjectName(), ((IBACnetNwObject) b).getObjectName());
	}

	/** A preferred id that another object of the type holds gives way to the lowest free id, with no error. */
	@Test
	public void takenPreferredIdGivesTheLowestFreeId()
	{
		IBACnetNwObject a = (IBACnetNwObject) expose(lib, new BInputPoint(), "A", BXL10NextGenPointType.xl10_nvi, "Fan");
		Array errors = new Array(BInteger.class);
		assertEquals(a.getObjectId() + 1, BacnetSpyderUtil.generateObjectId(lib, a.getObjectType(), BInteger.make(a.getObjectId()), errors));
		assertEquals(0, errors.size());
	}

	/** Editing a point whose network object was deleted (its ord left behind) reports the missing object (78). */
	@Test
	public void editOfPointWithoutItsObjectReportsIt()
	{
		BInputPoint in = new BInputPoint();
		BComponent object = expose(lib, in, "In1", BXL10NextGenPointType.xl10_nvi, "AV_In1");
		folder.remove(object);
		BComponent config = (BComponent) manager.getObjectConfiguration(lib, null, in);
		assertEquals(78, manager.editNetworkObject(in, config, BXL10NextGenPointType.xl10_nvi, false));
	}
}
