/*
 * Holds an icon hot spot exactly as its x, y, xunits and yunits attributes were read, and leaves
 * any number parsing or unit handling to the code that reads it.
 */
package kml.overlay;

import com.nokia.maps.kml.HotSpot;

/**
 * The four attributes as raw strings; a missing attribute is null.
 */
public final class KmlHotSpot
  implements HotSpot
{

  private final String x;
  private final String y;
  private final String xunits;
  private final String yunits;

  public KmlHotSpot( String x, String y, String xunits, String yunits )
  {
    this.x = x;
    this.y = y;
    this.xunits = xunits;
    this.yunits = yunits;
  }

  public final String getX()
  {
    return x;
  }

  public final String getY()
  {
    return y;
  }

  public final String getXunits()
  {
    return xunits;
  }

  public final String getYunits()
  {
    return yunits;
  }
}
