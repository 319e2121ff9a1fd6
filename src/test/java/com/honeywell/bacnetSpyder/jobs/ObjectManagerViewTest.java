package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.networkInterface.ui.BBacnetObjectManagerView;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import java.lang.reflect.Field;
import javax.baja.sys.IllegalNameException;
import javax.baja.ui.BButton;
import javax.baja.ui.treetable.BTreeTable;
import javax.baja.util.Array;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 10: the object manager view on the started device's logic, its buttons pressed as a user would. */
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
    s.stop();
  }

  private Object field(String name) throws Exception
  {
    Field f = BBacnetObjectManagerView.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(view);
  }

  /** Create stops in the object type dialog, which adds its buttons under hidden names (BSelectObjectCreation.java:246). */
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

  /** An object made as create's last step makes; the view lists it and, selected, edit and remove stay disabled. */
  private IBACnetNwObject create(String name, int id)
  {
    BPointBean bean = (BPointBean) new BBACnetObjectManager().getObjectConfiguration(s.logic, BXL10NextGenPointType.xl10_nvi, null);
    bean.setObjectName(name);
    bean.setObjectId(id);
    return (IBACnetNwObject) new BBACnetObjectManager().createNetworkObject(s.logic, new BIOPointInterface[] { bean }, null, new Array());
  }

  @Test
  public void listSelectAndFixDuplicates() throws Exception
  {
    IBACnetNwObject a = create("AV_1", 1), b = create("AV_2", 2);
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
}
