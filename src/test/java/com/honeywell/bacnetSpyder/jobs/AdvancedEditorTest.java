package com.honeywell.bacnetSpyder.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import java.util.HashMap;
import java.util.Map;
import javax.baja.sys.IllegalNameException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import station.Station;

/** The advanced screen of each bean, asked for as the advanced dialog asks for it. */
public class AdvancedEditorTest
{
  private Station s;
  private final BBACnetObjectManager manager = new BBACnetObjectManager();
  /**
   * Shared across iterations; each pass replaces its single entry, so the factory only ever sees
   * the current bean.
   */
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

  /**
   * Each bean's screen, asked of the factory as the advanced dialog asks it, stops in the constructor that every screen
   * runs: BAdvancedUI adds its fields under hidden names (BAdvancedUI.java:2068, README's stop list).
   */
  @Test
  public void everyScreenStopsOnHiddenFieldNames()
  {
    for (BXL10NextGenPointType type : new BXL10NextGenPointType[] { BXL10NextGenPointType.xl10_nvi, BXL10NextGenPointType.xl10_nvo,
        BXL10NextGenPointType.xl10_nci, BXL10NextGenPointType.xl10_ai, BXL10NextGenPointType.xl10_do })
    {
      BPointBean bean = (BPointBean) manager.getObjectConfiguration(s.logic, type, null);
      map.put("", bean);
      try
      {
        // Arguments mirror the advanced dialog's own request; the call is expected never to return
        // normally.
        manager.getAdvancedUIFactory().getAdvancedUI(null, map, s.logic, true, null);
        fail("screen built for " + type);
      }
      catch (IllegalNameException e)
      {
        // Checks that the throw came from the BAdvancedUI constructor, not from the factory or the
        // bean lookup.
        assertEquals("BAdvancedUI.<init>", Stops.at(e));
      }
    }
  }
}
