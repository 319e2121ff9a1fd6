package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.util.Array;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 3 (#12): the device's validate action checks the application and its network objects. */
public class ValidateTest
{
	private Station s;

	@Before
	public void setUp() throws Exception { s = start(); }

	@After
	public void tearDown() { s.stop(); }

	/** The start with the device and its logic on model DEMO-100 and the model's resource limits in the resource manager. */
	static Station start() throws Exception
	{
		Station s = Station.start();
		s.run("set /BacnetNetwork/Spyder1 controllerModel DEMO-100");
		s.run("set /BacnetNetwork/Spyder1/ApplicationLogic controllerModel DEMO-100");
		// BBacnetRM.started cannot take the limits from the model info (hidden names, BBacnetRM:433): set by hand
		for (String limit : new String[] { "nMaxSVCount 100", "maxHostSVRam 8000", "maxBoacSVRam 8000", "maxBoacFlash 65536" })
			s.run("set /BacnetNetwork/Spyder1/ApplicationLogic/BBacnetRM " + limit);
		return s;
	}

	/** Creates an analog value input network object as the object manager does. */
	static void addInput(Station s, String name, int objectId)
	{
		BNetworkInputBean bean = new BNetworkInputBean();
		bean.setObjectName(name);
		bean.setObjectId(objectId);
		bean.setInternalTypeOfObject(BXL10NextGenPointType.xl10_nvi);
		bean.setInternalUnitName("celsius");
		assertNotNull(new BBACnetObjectManager().createNetworkObject(s.logic, new BNetworkInputBean[] { bean }, null, new Array()));
	}

	/** Invokes validate on the device; returns its job. */
	static BJob validate(Station s)
	{
		return (BJob) ((BOrd) s.device.invoke(BBacnetSpyder.validate, null)).get();
	}

	static String log(BJob job)
	{
		StringBuilder sb = new StringBuilder();
		for (JobLogItem item : job.log().getItems())
			sb.append(item.getMessage()).append('\n');
		return sb.toString();
	}

	@Test
	public void validApplicationPassesAndDuplicateObjectIdFails() throws Exception
	{
		addInput(s, "ZoneTemp", 5);
		addInput(s, "ReturnTemp", 6);
		BJob job = validate(s);
		assertEquals(log(job), BJobState.success, job.getJobState());

		addInput(s, "SupplyTemp", 6);
		job = validate(s);
		assertEquals(BJobState.failed, job.getJobState());
		assertTrue(log(job), log(job).startsWith("SupplyTemp  6 "));
	}
}
