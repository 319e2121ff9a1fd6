package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.ui.BBacnetObjectManagerView;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import java.lang.reflect.Field;
import javax.baja.sys.IllegalNameException;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.treetable.BTreeTable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** The object manager view on the started device's logic, its buttons pressed as a user would. */
public class ObjectManagerViewTest
{
  private Station s;
  private BBacnetObjectManagerView view;

  @Before
  public void setUp()
  {
    s = Station.start();
    view = new BBacnetObjectManagerView();
    view.loadValue(s.logic);
  }

  @After
  public void tearDown()
  {
    BDialog.user = null;
    s.stop();
  }

  private Object field(String name) throws Exception
  {
    Field f = BBacnetObjectManagerView.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(view);
  }

  /** Create stops in the object type dialog, which adds its buttons under hidden names (BSelectObjectCreation.java:248). */
  @Test
  public void createStopsOnHiddenButtonNames() throws Exception
  {
    try
    {
      ((BButton) field("createObjectButton")).doInvoke();
      fail("type dialog built past the hidden names");
    }
    catch (IllegalNameException e)
    {
      assertEquals("BSelectObjectCreation.<init>", Stops.at(e));
    }
  }

  @Test
  public void listSelectAndFixDuplicates() throws Exception
  {
    IBACnetNwObject a = (IBACnetNwObject) Saved.object(s, BXL10NextGenPointType.xl10_nvi, "AV_1", 1);
    IBACnetNwObject b = (IBACnetNwObject) Saved.object(s, BXL10NextGenPointType.xl10_nvi, "AV_2", 2);
    view.loadValue(s.logic);
    BTreeTable tree = (BTreeTable) field("objectTree");
    int row = -1;
    for (int i = 0; i < tree.getTreeTableModel().getRowCount(); i++)
      if ("AV_2".equals(tree.getTreeTableModel().getValueAt(i, 0)))
        row = i;
    assertTrue("the view lists the new object", row >= 0);
    tree.doSelect(row);
    // stop (README): isSylkObjectName matches every name (hidden prefixes), so edit and remove stay disabled
    assertFalse(((BButton) field("advancedButton")).getEnabled());
    assertFalse(((BButton) field("addPointButton")).getEnabled());
    b.setObjectId(a.getObjectId());
    ((BButton) field("propertiesButton")).doInvoke();
    assertNotEquals(a.getObjectId(), b.getObjectId());
  }

  /** Out of engineering mode, and while a download runs, create is refused before any dialog or change of the logic. */
  @Test
  public void createRefusedOutOfEngineeringModeOrBusy() throws Exception
  {
    BDialog.user = d -> { throw new AssertionError("dialog opened"); };
    s.run("invoke /BacnetNetwork/Spyder1 modeChangeAction NormalMode");
    ((BButton) field("createObjectButton")).doInvoke();
    s.run("invoke /BacnetNetwork/Spyder1 modeChangeAction EngineeringMode");
    com.honeywell.honeywellXL10NextGen.util.BUtilityClass.addDownloadUploadProperty(s.device, "busy");
    ((BButton) field("createObjectButton")).doInvoke();
    assertEquals(0, s.logic.getModifiedFlag());
  }

  /** A logic without a resource manager (a fresh one, not started) loads to the error dialog, with no list built. */
  @Test
  public void loadWithoutResourceManagerReturns() throws Exception
  {
    view = new BBacnetObjectManagerView();
    view.loadValue(new BApplicationLogic());
    assertEquals(null, ((BTreeTable) field("objectTree")).getTreeTableModel());
  }
}
