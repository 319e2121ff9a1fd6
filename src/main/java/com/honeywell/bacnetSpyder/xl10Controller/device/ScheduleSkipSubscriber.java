/*
 * A subscriber that reacts to a property being added to the spyder's schedules container, but only
 * once station startup is over. When the new slot is a BACnet schedule export, it sets three
 * skip-write facets to true on that schedule. The three facet names are decoded once when the
 * class loads.
 */
package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.tridium.bacnet.schedule.BBacnetScheduleExport;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Subscriber;

class ScheduleSkipSubscriber extends Subscriber
{
  public void event(BComponentEvent event)
  {
    // Events fired during station startup are ignored, so schedules loaded with the station keep
    // their existing skip-write facets.
    if(!(BDeviceUtil.isStationStartup()))
    {
      if (event.getId() == BComponentEvent.PROPERTY_ADDED)
      {
        String slotName = event.getSlotName();
        Property parentProperty = spyder.getSchedules().getProperty(slotName);
        // The type is matched by comparing type-name text rather than with instanceof, and the
        // slot is cast only after that match.
        if (BBacnetScheduleExport.TYPE.getTypeName().equals(parentProperty.getType().getTypeName()))
        {
          BBacnetScheduleExport schedule = (BBacnetScheduleExport)spyder.getSchedules().get(slotName);
          BFacets schedSkipWriteFacets = schedule.getSkipWrites();
          // Each BFacets.make call returns a facets value with that key set, so the result is
          // reassigned after every call. The combined value is then written back with
          // setSkipWrites so the schedule actually changes.
          schedSkipWriteFacets = BFacets.make(schedSkipWriteFacets, facetNames[2], BBoolean.TRUE);
          schedSkipWriteFacets = BFacets.make(schedSkipWriteFacets, facetNames[1], BBoolean.TRUE);
          schedSkipWriteFacets = BFacets.make(schedSkipWriteFacets, facetNames[0], BBoolean.TRUE);
          schedule.setSkipWrites(schedSkipWriteFacets);
        }
      }
    }
  }

  public ScheduleSkipSubscriber(BBacnetSpyder ownerSpyder, BBacnetSpyder spyder)
  {
    this.ownerSpyder = ownerSpyder;
    this.spyder = spyder;
  }

  // Each character is XORed with a five-character repeating key.
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    int index = 0;
    while (index < chars.length)
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 19;
        break;
      case 1:
        key = 45;
        break;
      case 2:
        key = 34;
        break;
      case 3:
        key = 28;
        break;
      default:
        key = 56;
        break;
      }
      chars[index] = (char)(chars[index] ^ key);
      index++;
    }
    return new String(chars).intern();
  }

  /**
   * Decoded once during class initialization; event applies indexes 2, 1 and 0, in that order.
   */
  private static final String[] facetNames = { decode(""), decode(""), decode("") };
  BBacnetSpyder spyder;
  final BBacnetSpyder ownerSpyder;
}
