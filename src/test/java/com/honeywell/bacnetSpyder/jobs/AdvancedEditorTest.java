package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.BIWidgetStep;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.list.BList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** Job 11: the advanced screen of each bean, built as the advanced dialog builds it, edited and saved. */
public class AdvancedEditorTest
{
  private Station s;
  private final BBACnetObjectManager manager = new BBACnetObjectManager();
  private final Map<Object, Object> map = new HashMap<>();

  @Before
  public void setUp()
  {
    s = Station.start();
  }

  @After
  public void tearDown()
  {
    s.stop();
  }

  /** The screen for a new bean of the point type, with a free name and instance as the create dialog gives them; the map key is hidden (""). */
  private BIWidgetStep screen(BXL10NextGenPointType type)
  {
    return screen(type, "", "");
  }

  /** The same with a unit and its category, as a bean made from a point with a unit has them. */
  private BIWidgetStep screen(BXL10NextGenPointType type, String category, String unit)
  {
    BPointBean bean = (BPointBean) manager.getObjectConfiguration(s.logic, type, null);
    bean.setObjectName("analogValue");
    bean.setObjectId(7);
    bean.setPointCategoryType(category);
    bean.setInternalUnitName(unit);
    map.put("", bean);
    return manager.getAdvancedUIFactory().getAdvancedUI(null, map, s.logic, true, null);
  }

  @SuppressWarnings("unchecked")
  private static <T> T field(Object screen, String name) throws Exception
  {
    for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass())
      for (Field f : c.getDeclaredFields())
        if (f.getName().equals(name))
        {
          f.setAccessible(true);
          return (T) f.get(screen);
        }
    throw new NoSuchFieldException(name);
  }

  @Test
  public void loadEditSave() throws Exception
  {
    Object[][] screens = { { BXL10NextGenPointType.xl10_nvi, "BNIAdvancedUI" }, { BXL10NextGenPointType.xl10_nvo, "BNOAdvancedUI" },
      { BXL10NextGenPointType.xl10_nci, "BNSetPtAdvancedUI" }, { BXL10NextGenPointType.xl10_ai, "BPhysicalInputAdvancedUI" },
      { BXL10NextGenPointType.xl10_do, "BPhysicalOutputAdvancedUI" } };
    for (Object[] t : screens)
    {
      BIWidgetStep step = screen((BXL10NextGenPointType) t[0]);
      assertEquals(t[1], step.getClass().getSimpleName());
      assertEquals("analogValue", AdvancedEditorTest.<BTextField>field(step, "txtObjName").getText());
      assertEquals("7", AdvancedEditorTest.<BTextField>field(step, "txtObjInstance").getText());
    }
    BIWidgetStep step = screen(BXL10NextGenPointType.xl10_nvo);
    AdvancedEditorTest.<BTextField>field(step, "txtUpdateInterval").setText("5");
    assertNull(step.save());
    step.updateBeanMap(map);
    assertEquals(5, ((BPointBean) map.get("")).getUpdateInterval());

    // another unit category refills the unit list (a new bean has no unit: stops at BAdvancedUI.java:1100, hidden prefix)
    step = screen(BXL10NextGenPointType.xl10_nvo, "temperature", "celsius");
    BList units = AdvancedEditorTest.<BListDropDown>field(step, "objUnitsList").getList();
    assertEquals("celsius", units.getSelectedItem());
    BList categories = AdvancedEditorTest.<BListDropDown>field(step, "objCategoriesList").getList();
    for (int i = 0; i < categories.getItemCount(); i++)
      if ("time".equals(categories.getItem(i))) categories.doSelect(i);
    assertEquals(List.of("second", "minute"), List.of(units.getItem(0), units.getItem(1)));
    assertEquals(2, units.getItemCount());
  }

  @Test
  public void refusals() throws Exception
  {
    BIWidgetStep step = screen(BXL10NextGenPointType.xl10_nvo);
    Object bean = map.get("");
    AdvancedEditorTest.<BTextField>field(step, "txtSndHrtBt").setText("5000");
    assertNotNull(step.save());
    AdvancedEditorTest.<BTextField>field(step, "txtSndHrtBt").setText(String.valueOf(((BNetworkOutputBean) bean).getGpuRefreshTime()));
    AdvancedEditorTest.<BTextField>field(step, "txtObjName").setText("");
    assertNotNull(step.save());
    step.updateBeanMap(map);
    assertSame(bean, map.get(""));
  }
}
