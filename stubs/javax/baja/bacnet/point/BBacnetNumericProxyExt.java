// Stand-in for the host framework: proxy of a numeric BACnet property.
package javax.baja.bacnet.point;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetNumericProxyExt extends BBacnetProxyExt
{
  public static final Type TYPE = Sys.loadType(BBacnetNumericProxyExt.class);
}
