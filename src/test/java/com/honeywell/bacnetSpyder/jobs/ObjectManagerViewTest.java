package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.ui.BBacnetObjectManagerView;
import com.honeywell.bacnetSpyder.networkInterface.ui.BSelectObjectCreation;
import com.honeywell.honeywellXL10NextGen.points.ui.BSpyderAdvancedDialog;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BComponent;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.treetable.BTreeTable;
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
    BDialog.user = null;
    s.stop();
  }

  private Object field(String name) throws Exception
  {
    Field f = BBacnetObjectManagerView.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(view);
  }

  private static <T> List<T> find(BWidget w, Class<T> c, List<T> found)
  {
    if (c.isInstance(w))
      found.add(c.cast(w));
    for (BWidget child : w.getChildren(BWidget.class))
      find(child, c, found);
    return found;
  }

  private BComponent object(String name)
  {
    return (BComponent) ((BComponent) s.logic.getNIFolder(IBacnetConstants.NI_FOLDER_STR)).get(name);
  }

  /** Create: OK in the object type dialog (AV, input), then OK in the advanced dialog on the proposed name and id. */
  private void create() throws Exception
  {
    BDialog.user = d -> {
      if (d instanceof BSelectObjectCreation)
        find(d, BButton.class, new ArrayList<>()).get(0).doInvoke();
      else if (d instanceof BSpyderAdvancedDialog)
        find(d, BButton.class, new ArrayList<>()).stream().filter(b -> b.getName().equals("ok")).findFirst().get().doInvoke();
    };
    ((BButton) field("createObjectButton")).doInvoke();
  }

  @Test
  public void createListSelect() throws Exception
  {
    create();
    IBACnetNwObject created = (IBACnetNwObject) object("analogValue");
    assertEquals(2, created.getObjectType().getOrdinal());
    BTreeTable tree = (BTreeTable) field("objectTree");
    int row = -1;
    for (int i = 0; i < tree.getTreeTableModel().getRowCount(); i++)
      if ("analogValue".equals(tree.getTreeTableModel().getValueAt(i, 0)))
        row = i;
    assertTrue("the view lists the new object", row >= 0);
    tree.doSelect(row);
    // stop (stops.md): isSylkObjectName matches every name (hidden prefixes), so edit and remove stay disabled
    assertFalse(((BButton) field("advancedButton")).getEnabled());
    assertFalse(((BButton) field("addPointButton")).getEnabled());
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

  @Test
  public void fixDuplicates() throws Exception
  {
    create();
    create();
    IBACnetNwObject a = (IBACnetNwObject) object("analogValue");
    IBACnetNwObject b = (IBACnetNwObject) object("analogValue1");
    assertNotEquals(a.getObjectId(), b.getObjectId());
    b.setObjectId(a.getObjectId());
    ((BButton) field("propertiesButton")).doInvoke();
    assertNotEquals(a.getObjectId(), b.getObjectId());
  }
}
