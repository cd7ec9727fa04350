package kml.overlay;

import com.nokia.maps.common.GeoCoordinate;
import com.nokia.maps.kml.ColorStyle;
import com.nokia.maps.kml.Geometry;
import com.nokia.maps.kml.Style;
import com.nokia.maps.map.MapFactory;
import com.nokia.maps.map.MapObject;

import java.util.Random;
import java.util.Vector;

/**
 * Base for renderers built from a placemark geometry, with shared parsers for coordinates, colours
 * and line widths.
 */
public abstract class KmlGeometryObject
{
  /**
   * Shared by all instances and used only for the random colour mode.
   */
  private static final Random random = new Random();
  /**
   * The geometry to render.
   */
  final Geometry geometry;

  /**
   * The style determined from <code>placemark</code>.
   */
  final Style style;
  /**
   * Starts at the default colour.
   */
  int color;

  /**
   * Creates a new instance of the <code>KmlGeometryObject</code> class.
   *
   */
  protected KmlGeometryObject( Geometry geometry, Style style )
  {
    this.color = 0xff1080dd;
    this.style = style;
    this.geometry = geometry;
  }

  /**
   * Ignores the style and returns the fixed default; subclasses may override.
   */
  protected int getDefaultColor( Style style )
  {
    return 0xff1080dd;
  }
  
  protected abstract MapObject createMapObject( MapFactory mapFactory );

  /**
   * Tuples are split at the first newline or space, whichever comes first. "1,2 3,4" gives two
   * coordinates and an empty string gives an empty array. A bad number throws
   * NumberFormatException.
   */
  protected static GeoCoordinate[] parseCoordinates( String geometry )
    throws NumberFormatException
  {
    final Vector v = new Vector();
    String sub = geometry;
    while( sub.length() > 0 )
    {
      String coord;
      if( sub.indexOf( '\n' ) > 0 &&
          ( sub.indexOf( " " ) < 0 || sub.indexOf( '\n' ) < sub.indexOf( " " ) ) )
      {
        coord = sub.substring( 0, sub.indexOf( '\n' ) ).trim();
        sub = sub.substring( sub.indexOf( '\n' ) + 1 ).trim();
      }
      else if( sub.indexOf( " " ) > 0 )
      {
        coord = sub.substring( 0, sub.indexOf( " " ) ).trim();
        sub = sub.substring( sub.indexOf( " " ) + 1 ).trim();
      }
      else
      {
        coord = sub.trim();
        sub = "";
      }
      v.addElement( parseCoordinate( coord ) );
    }
    final GeoCoordinate[] coordinates = new GeoCoordinate[v.size()];
    v.copyInto( coordinates );
    return coordinates;
  }

  /**
   * KML colours are hex aabbggrr; the result is aarrggbb. A null or empty colour gives the
   * default.
   */
  protected static int parseColor( ColorStyle style )
  {
    final int result;
    if( style.getColor() == null ||
        "".equals( style.getColor() ) )
    {
      // default:
      result = 0xff1080dd;
    }
    else
    {
      final String value = style.getColor().toUpperCase();
      //
      int color = 0;
      for( int i = 0; i < value.length(); i++ )
      {
        color *= 16;
        int digit = "0123456789ABCDEF".indexOf( value.charAt( i ) );
        // for random color
        if( i > 1 && "random".equals( style.getColorMode() ) )
        {
          // In random mode each colour-channel digit d is replaced by a random value in 0..d, so
          // the given colour is an upper bound. The first two digits, alpha, are kept.
          digit = random.nextInt( digit + 1 );
        }
        color += digit;
      }
      // swap the red and blue bytes (aabbggrr to aarrggbb)
      color = ( color & ~0xff00ff ) +
              ( ( color & 0xff ) << 16 ) +
              ( color & 0xff0000 ) / 0x10000;
      // Example: "ff0000ff" parses to 0xff0000ff and swaps to 0xffff0000. Eight digits run into
      // the sign bit, but only the bit pattern matters.
      result = color;
    }
    return result;
  }

  /**
   * Parses "lon,lat[,alt]": "13.4,52.5,34" gives lat 52.5, lon 13.4, alt 34. At least one comma is
   * needed. A bad lat or lon throws NumberFormatException; a bad altitude leaves NaN.
   */
  protected static GeoCoordinate parseCoordinate( String coord )
    throws NumberFormatException
  {
    // parse a comma-delimited lon,lat:
    float alt = Float.NaN;
    String lon = coord.substring( 0, coord.indexOf( "," ) ).trim();
    String latAndAlt = coord.substring( coord.indexOf( "," ) + 1 ).trim();
    String lat;
    // handle optional altitude:
    if( latAndAlt.indexOf( "," ) > 0 )
    {
      lat = latAndAlt.substring( 0, latAndAlt.indexOf( "," ) ).trim();
      try
      {
        alt = Float.parseFloat(
          latAndAlt.substring( latAndAlt.indexOf( "," ) + 1 ).trim() );
      }
      catch( NumberFormatException nfe )
      {
        // ignore
      }
    }
    else
    {
      lat = latAndAlt.trim();
    }
    //
    return new GeoCoordinate( Double.parseDouble( lat ), Double.parseDouble(
      lon ), alt );
  }

  /**
   * Get a double from the given String, or returns 0, also for a null String.
   */
  protected static double parseDoubleOrZero( String text )
  {
    double result = 0;
    try
    {
      result = Double.parseDouble( text );
    }
    catch( NumberFormatException | NullPointerException nfe )
    {
      // ignore
    }
    return result;
  }

  /**
   * Get an int from the given String, or returns 0.
   */
  protected static int parseIntOrZero( String text )
  {
    int result = 0;
    try
    {
      result = Integer.parseInt( text );
    }
    catch( NumberFormatException nfe )
    {
      // ignore
    }
    return result;
  }

  /**
   * Width is 3 without a line style. Otherwise the parsed width is truncated and clamped to 1..12:
   * "2.7" gives 2, "20" gives 12, and an unparsable value gives 1.
   */
  protected static int getLineWidth( Style style )
  {
    double width = 3;
    if( style != null )
    {
      if( style.getLineStyle() != null )
      {
        width = parseDoubleOrZero( style.getLineStyle().getWidth() );
        if( width > 12 )
        {
          width = 12;
        }
      }
    }
    return width > 1 ? (int) width : 1;
  }
}
