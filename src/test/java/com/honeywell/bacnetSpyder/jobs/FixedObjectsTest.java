package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.bacnetSpyder.xl10Controller.validation.BBacnetValidator;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import java.util.Arrays;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 12 (#21): the model's fixed and mandatory objects, read from its object definition files. */
public class FixedObjectsTest
{
	private Station s;

	@Before
	public void setUp() throws Exception { s = ValidateTest.start(); }

	@After
	public void tearDown() { s.stop(); }

	@Test
	public void validatorUsesTheModelsObjectNames() throws Exception
	{
		ModelInfo info = s.logic.getModelInfo();
		BBACnetFixedObjectGenerator gen = new BBACnetFixedObjectGenerator(info.getMandatoryObjectXMLName(), info.getFixedObjectXMLName());
		assertEquals(Arrays.asList("DeviceInfo", "OutdoorTemp", "UnitStatus"), Arrays.asList(gen.getFixedObjectList()));
		assertEquals(Arrays.asList("NodeCommand", "NodeStatus", "OccupiedSetpoint"), Arrays.asList(gen.getMandatoryObjectList()));

		// a user object that takes a fixed object's name fails validation
		ValidateTest.addInput(s, "OutdoorTemp", 20);
		BJob job = ValidateTest.validate(s);
		assertEquals(BJobState.failed, job.getJobState());
		assertTrue(ValidateTest.log(job), ValidateTest.log(job).startsWith("OutdoorTemp "));

		// the mandatory objects' type attribute is read under a hidden name (BBacnetValidator:958): none is added
		BINIFolder folder = s.logic.getNIFolder("BBacnetNIFolder");
		new BBacnetValidator().createMandatoryNetworkObjects(s.logic);
		assertEquals(1, folder.getListOfNetworkObjects().length);
	}
}
