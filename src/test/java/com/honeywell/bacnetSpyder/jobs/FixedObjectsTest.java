package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.*;

import com.honeywell.bacnetSpyder.networkInterface.ui.BBacnetObjectManagerView;
import com.honeywell.bacnetSpyder.networkInterface.ui.BMandatoryFixedObjectDialog;
import com.honeywell.bacnetSpyder.xl10Controller.validation.BBacnetValidator;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.treetable.BTreeTable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** The model's fixed and mandatory objects, named by the model info. */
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
	 * objects; the logic's model is the hidden default, which has no model info (README's stop list), so it lists none.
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
	 * A new logic with a model gets its fixed network objects when it starts: the generator reads the model's fixed
	 * objects file and stops at the first attribute, read under a hidden name (BBACnetFixedObjectGenerator.java:338,
	 * traced), so no object is made.
	 */
	@Test
	public void newLogicWithModelRunsFixedObjectGenerator() throws Exception
	{
		BApplicationLogic logic = new BApplicationLogic();
		logic.setControllerModel("DEMO-100");
		ByteArrayOutputStream traced = new ByteArrayOutputStream();
		PrintStream err = System.err;
		System.setProperty("baja.log", "trace");
		System.setErr(new PrintStream(traced, true));
		try
		{
			s.device.add("Logic2", logic);
		}
		finally
		{
			System.setErr(err);
			System.clearProperty("baja.log");
		}
		assertTrue(traced.toString(), traced.toString().contains("XException: missing attribute  in DeviceInfo"));
		assertEquals(0, logic.getListOfNetworkObjects().length);
	}

	/**
	 * Creating the fixed objects of a logic (as an upload's new model does) first renames a custom object that holds a
	 * mandatory object's name, to a name that no object of the logic has.
	 */
	@Test
	public void fixedObjectsRenameCustomObjectWithMandatoryName() throws Exception
	{
		s.logic.setControllerModel("DEMO-100");
		Saved.object(s, BXL10NextGenPointType.xl10_nvi, "NodeCommand", 3);
		new BBacnetValidator().createFixedNetworkObjects(s.logic, "DEMO-100");
		assertEquals(1, s.logic.getListOfNetworkObjects().length);
		assertNotEquals("NodeCommand", s.logic.getListOfNetworkObjects()[0].getName());
	}

}
