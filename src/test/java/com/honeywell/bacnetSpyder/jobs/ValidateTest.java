package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetResourceCounters;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.bacnetSpyder.xl10Controller.validation.BBacnetValidator;
import com.honeywell.honeywellXL10NextGen.logicContainers.ui.DetailedMemoryUsage;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** The device's validate action counts the resources of the application and its network objects. */
public class ValidateTest
{
	private Station s;

	@Before
	public void setUp() throws Exception
	{
		s = Station.start();
		// a model of the model data (the start's hidden default model "" has none)
		s.run("set /BacnetNetwork/Spyder1/ApplicationLogic controllerModel DEMO-100");
	}

	@After
	public void tearDown() { s.stop(); }

	/**
	 * Validate creates the missing mandatory objects first, but reads each one's type under a hidden attribute name
	 * (BBacnetValidator.java:976, swallowed), so none is added; it checks the counted memory against the resource
	 * manager's limits, which are 0: the manager started on the hidden default model, which has no model info
	 * (BBacnetRM.java:433, README's stop list), so the job fails on its limits.
	 */
	@Test
	public void validateCountsThenFailsOnUnsetLimits() throws Exception
	{
		Saved.object(s, BXL10NextGenPointType.xl10_nvi, "ZoneTemp", 5);
		Saved.object(s, BXL10NextGenPointType.xl10_nvi, "ReturnTemp", 6);
		BJob job = (BJob) ((BOrd) s.device.invoke(BBacnetSpyder.validate, null)).get();
		assertEquals(BJobState.failed, job.getJobState());
		assertEquals(0, ((BBacnetRM) s.logic.getResourceManagerObject()).getNMaxSVCount());

		BComponent[] objects = s.logic.getNIFolder("BBacnetNIFolder").getListOfNetworkObjects();
		assertEquals(2, objects.length);
		BBacnetResourceCounters total = (BBacnetResourceCounters) new BBacnetValidator()
			.calculateMemoryUsage(s.logic, objects).get(DetailedMemoryUsage.TOTAL_MEMORY);
		assertEquals(2, total.nSVCount);
	}

	/**
	 * With a model of the list on the device too, and limits set, the validation passes; a second NI folder holding an
	 * object of the same name makes it fail.
	 */
	@Test
	public void duplicateObjectNameFailsValidation() throws Exception
	{
		s.run("set /BacnetNetwork/Spyder1 controllerModel DEMO-100");
		BBacnetRM rm = (BBacnetRM) s.logic.getResourceManagerObject();
		rm.setNMaxSVCount(100);
		rm.setMaxHostSVRam(100000);
		rm.setMaxBoacSVRam(100000);
		rm.setMaxBoacFlash(100000);
		Saved.object(s, BXL10NextGenPointType.xl10_nvi, "ZoneTemp", 5);
		BJob job = (BJob) ((BOrd) s.device.invoke(BBacnetSpyder.validate, null)).get();
		assertEquals(BJobState.success, job.getJobState());

		BBacnetNIFolder second = new BBacnetNIFolder();
		s.logic.add("NI2", second);
		BComponent twin = Saved.object(s, BXL10NextGenPointType.xl10_nvi, "ZoneTemp2", 6);
		((BComponent) twin.getParent()).remove(twin);
		second.add("ZoneTemp", twin);
		job = (BJob) ((BOrd) s.device.invoke(BBacnetSpyder.validate, null)).get();
		assertEquals(BJobState.failed, job.getJobState());
	}
}
