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
import java.util.Map;
import javax.baja.ui.BTextField;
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
    BPointBean bean = (BPointBean) manager.getObjectConfiguration(s.logic, type, null);
    bean.setObjectName("analogValue");
    bean.setObjectId(7);
    map.put("", bean);
    return manager.getAdvancedUIFactory().getAdvancedUI(null, map, s.logic, true, null);
  }

  private static BTextField field(Object screen, String name) throws Exception
  {
    for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass())
      for (Field f : c.getDeclaredFields())
        if (f.getName().equals(name))
        {
          f.setAccessible(true);
          return (BTextField) f.get(screen);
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
      assertEquals("analogValue", field(step, "txtObjName").getText());
      assertEquals("7", field(step, "txtObjInstance").getText());
    }
    BIWidgetStep step = screen(BXL10NextGenPointType.xl10_nvo);
    field(step, "txtUpdateInterval").setText("5");
    assertNull(step.save());
    step.updateBeanMap(map);
    assertEquals(5, ((BPointBean) map.get("")).getUpdateInterval());
  }

  @Test
  public void refusals() throws Exception
  {
    BIWidgetStep step = screen(BXL10NextGenPointType.xl10_nvo);
    Object bean = map.get("");
    field(step, "txtSndHrtBt").setText("5000");
    assertNotNull(step.save());
    field(step, "txtSndHrtBt").setText(String.valueOf(((BNetworkOutputBean) bean).getGpuRefreshTime()));
    field(step, "txtObjName").setText("");
    assertNotNull(step.save());
    step.updateBeanMap(map);
    assertSame(bean, map.get(""));
  }
}
