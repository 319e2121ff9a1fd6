// Stand-in for the host framework: proxy of a numeric BACnet property.
package javax.baja.bacnet.point;

public class BBacnetNumericProxyExt extends BBacnetProxyExt
{
}
