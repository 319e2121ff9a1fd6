package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetResourceCounters;
import com.honeywell.bacnetSpyder.xl10Controller.validation.BBacnetValidator;
import com.honeywell.honeywellXL10NextGen.logicContainers.ui.DetailedMemoryUsage;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 3 (#12): resource usage is counted as network objects are added, and a model limit is enforced. */
public class ResourceCountersTest
{
	private Station s;
	private BBacnetRM rm;

	@Before
	public void setUp() throws Exception
	{
		s = ValidateTest.start();
		rm = (BBacnetRM) s.logic.getResourceManagerObject();
	}

	@After
	public void tearDown() { s.stop(); }

	@Test
	public void countersRiseWithObjects() throws Exception
	{
		ValidateTest.validate(s);
		int sv = rm.getNUsedSVCount(), ram = rm.getUsedHostSVRam(), objects = rm.getNUsedNetObjCount(), flash = rm.getUsedBoacFlash();
		ValidateTest.addInput(s, "ZoneTemp", 5);
		ValidateTest.addInput(s, "ReturnTemp", 6);
		assertEquals(BJobState.success, ValidateTest.validate(s).getJobState());
		assertEquals(sv + 2, rm.getNUsedSVCount());
		assertTrue(rm.getUsedHostSVRam() > ram);
		assertEquals(objects + 2, rm.getNUsedNetObjCount());
		assertTrue(rm.getUsedBoacFlash() > flash);

		BComponent[] objects2 = s.logic.getNIFolder("BBacnetNIFolder").getListOfNetworkObjects();
		BBacnetResourceCounters total = (BBacnetResourceCounters) new BBacnetValidator()
			.calculateMemoryUsage(s.logic, objects2).get(DetailedMemoryUsage.TOTAL_MEMORY);
		assertEquals(2, total.nSVCount);
	}

	@Test
	public void overLimitFailsValidation() throws Exception
	{
		ValidateTest.addInput(s, "ZoneTemp", 5);
		ValidateTest.addInput(s, "ReturnTemp", 6);
		s.run("set /BacnetNetwork/Spyder1/ApplicationLogic/BBacnetRM nMaxSVCount 1");
		BJob job = ValidateTest.validate(s);
		assertEquals(BJobState.failed, job.getJobState());
		assertEquals(2, job.log().getItems().length); // the limit's error, then the failure
		// updateMemoryCounters reads its counters under hidden names (BBacnetRM:1343): no code
		assertEquals(BInteger.make(0), rm.invoke(BBacnetRM.updateMemoryCounters, new BComponent()));
	}
}
