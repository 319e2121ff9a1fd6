package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.nifolder.BBacnetNIFolder;
import com.honeywell.bacnetSpyder.points.BBacnetTerminalDetails;
import com.honeywell.bacnetSpyder.xl10Controller.offlinediscovery.BBacnetSpyderVirtualGateway;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 1 (#10): the station starts and BBacnetSpyder.started() puts the device's parts in place. */
public class DeviceStartTest
{
	private Station s;

	@Before
	public void setUp() { s = Station.start(); }

	@After
	public void tearDown() { s.stop(); }

	@Test
	public void startedPutsTheDevicePartsInPlace()
	{
		assertTrue(s.device.isRunning());
		assertTrue(s.device.getTerminalDetails() instanceof BBacnetTerminalDetails);
		assertEquals(1, s.device.getChildren(BITerminalAssignmentHandler.class).length);
		assertNotNull(s.device.get(IBacnetBindable.OBSOLETE_LINK_LIST));
		assertFalse(s.device.getUUID().isEmpty());
		assertTrue(s.logic.getResourceManagerObject() instanceof BBacnetRM);
		BBacnetNIFolder folder = (BBacnetNIFolder) s.logic.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
		assertTrue(folder != null && folder.isRunning());
		// Stop: the virtual gateway's slot name is hidden (BBacnetSpyder.java:3142), so none is set.
		assertEquals(0, s.device.getChildren(BBacnetSpyderVirtualGateway.class).length);
	}
}
