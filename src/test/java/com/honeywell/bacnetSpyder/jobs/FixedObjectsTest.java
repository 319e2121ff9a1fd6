package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.networkInterface.ui.BBacnetObjectManagerView;
import com.honeywell.bacnetSpyder.networkInterface.ui.BMandatoryFixedObjectDialog;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import java.lang.reflect.Field;
import javax.baja.job.BJob;
import javax.baja.job.JobLogItem;
import javax.baja.naming.BOrd;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.treetable.BTreeTable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 12 (#21): the model's fixed and mandatory objects, named by the model info. */
public class FixedObjectsTest
{
	private Station s;

	@Before
	public void setUp() { s = Station.start(); }

	@After
	public void tearDown()
	{
		BDialog.user = null;
		s.stop();
	}

	private static Object field(Class<?> c, Object o, String name) throws Exception
	{
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * The object manager view's mandatory objects button opens the dialog listing the model's fixed and mandatory
	 * objects; no model info is loaded (hidden model list name, stops.md), so it lists none.
	 */
	@Test
	public void mandatoryObjectsDialogListsNoneWithoutModel() throws Exception
	{
		BBacnetObjectManagerView view = new BBacnetObjectManagerView();
		view.loadValue(s.logic);
		BDialog[] opened = new BDialog[1];
		BDialog.user = d -> opened[0] = d;
		((BButton) field(BBacnetObjectManagerView.class, view, "hidePointsButton")).doInvoke();
		assertTrue(opened[0] instanceof BMandatoryFixedObjectDialog);
		BTreeTable tree = (BTreeTable) field(BMandatoryFixedObjectDialog.class, opened[0], "treeTable");
		assertEquals(0, tree.getTreeTableModel().getRowCount());
	}

	/**
	 * Validate first creates the application's missing mandatory network objects: the model's missing names are found,
	 * but each object's type is read under a hidden attribute name (BBacnetValidator.java:958, XException swallowed),
	 * so no object is added; the job goes on to validate.
	 */
	@Test
	public void validateAddsNoMandatoryObjectPastHiddenAttribute() throws Exception
	{
		s.run("set /BacnetNetwork/Spyder1/ApplicationLogic controllerModel DEMO-100");
		BJob job = (BJob) ((BOrd) s.device.invoke(BBacnetSpyder.validate, null)).get();
		JobLogItem[] log = job.log().getItems();
		assertEquals("validation failed", log[log.length - 1].getMessage());
		assertEquals(0, s.logic.getNIFolder("BBacnetNIFolder").getListOfNetworkObjects().length);
	}
}
