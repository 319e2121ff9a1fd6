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

/** The station starts and BBacnetSpyder.started() puts the device's parts in place. */
public class DeviceStartTest
{
	private Station s;

	@Before
	public void setUp() { s = Station.start(); }

	@After
	public void tearDown() { s.stop(); }

	/**
	 * The station starts, the device gets its UUID, terminal details, resource manager and NI folder; started() stops
	 * at once on the flags of a slot named by a hidden string (BBacnetSpyder.java:3055, README's stop list), so no
	 * terminal assignment handler, obsolete-link list or virtual gateway is put in place.
	 */
	@Test
	public void startedPutsTheDevicePartsInPlace()
	{
		assertTrue(s.device.isRunning());
		assertTrue(s.device.getTerminalDetails() instanceof BBacnetTerminalDetails);
		// started() must have assigned a non-empty UUID.
		assertFalse(s.device.getUUID().isEmpty());
		assertTrue(s.logic.getResourceManagerObject() instanceof BBacnetRM);
		BBacnetNIFolder folder = (BBacnetNIFolder) s.logic.getNIFolder(IBacnetConstants.NI_FOLDER_STR);
		// The folder must both exist and be running.
		assertTrue(folder != null && folder.isRunning());
		// These three parts are absent because started() stops before adding them; if it gets
		// further, these asserts fail first.
		assertEquals(0, s.device.getChildren(BITerminalAssignmentHandler.class).length);
		assertNull(s.device.get(IBacnetBindable.OBSOLETE_LINK_LIST));
		assertEquals(0, s.device.getChildren(BBacnetSpyderVirtualGateway.class).length);
	}
}
