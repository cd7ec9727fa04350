/*
 * Builds a KmlDocument tree from SAX callbacks. startElement creates the object for an element and
 * parks it in a current* field; endElement attaches that object to its enclosing one and clears
 * the field, so the open fields always mirror the path of open elements. Text is gathered by
 * characters() and, at an element's end, is stored into the innermost open object that accepts it.
 * Folders nest through a stack, while Placemark, Style and StyleMap may not nest and fail the
 * parse if they do.
 */
package kml.overlay;

import com.nokia.maps.kml.Document;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Stack;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for parsing a KML document.
 */
public final class KmlParser
  extends DefaultHandler
{

  /**
   * Replaced when a Document element starts, so the empty-named placeholder made in parse is
   * returned only when no Document element occurs.
   */
  private KmlDocument document;
  /**
   * Innermost open folder; the folders enclosing it wait on folderStack, outermost at the bottom.
   */
  private KmlFolder currentFolder;
  private final Stack folderStack;
  /**
   * Non-null only between a Placemark's start and end tags; geometry elements are recognised only
   * while it is set.
   */
  private KmlPlacemark currentPlacemark;
  private KmlPoint currentPoint;
  private KmlLineString currentLineString;
  private KmlLinearRing currentLinearRing;
  private KmlPolygon currentPolygon;
  /**
   * Open Style, which ends up either as the open placemark's inline style or as a shared style in
   * the document.
   */
  private KmlStyle currentStyle;
  private KmlIconStyle currentIconStyle;
  private KmlIcon currentIcon;
  private KmlHotSpot currentHotSpot;
  private KmlLineStyle currentLineStyle;
  /**
   * PolyStyle has no class of its own, so only color and colorMode are kept for it.
   */
  private KmlColorStyle currentPolyStyle;
  private KmlStyleMap currentStyleMap;
  private KmlPair currentPair;
  /**
   * Name-to-text table for the open ExtendedData, handed to the placemark when that element
   * closes.
   */
  private Hashtable extendedData;
  /**
   * Name attribute of the latest Data or SimpleData; cleared once its value is stored, so each
   * name takes one value.
   */
  private String dataName;
  /**
   * Text of the current element, collected by characters() since the latest startElement.
   */
  private final StringBuffer chars = new StringBuffer();
  /**
   * Trimmed text of the element that endElement handles. It starts empty and is never null.
   */
  private String text = "";
  /**
   * Prefix for icon hrefs that have no colon, as applied in endElement.
   */
  private String baseUrl;

  /**
   * Creates a new instance of the
   * <code>KmlParser</code> class.
   *
   */
  public KmlParser()
  {
    folderStack = new Stack();
  }

  /**
   * Each call starts a fresh document and base URL; the parser fills the document through the
   * callbacks below.
   */
  public final Document parse( InputStream in, String baseUrl )
    throws FactoryConfigurationError, IOException, SAXException,
           ParserConfigurationException
  {
    this.baseUrl = baseUrl;
    document = new KmlDocument( "" );
    SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
    // setFeature throws when the factory does not recognise or support a feature; both failures
    // are swallowed so parsing goes ahead with the factory's defaults.
    try
    {
      // do not resolve external entities
      saxParserFactory.setFeature(
        "http://xml.org/sax/features/external-general-entities", false );
      saxParserFactory.setFeature(
        "http://xml.org/sax/features/external-parameter-entities", false );
    }
    catch( SAXException e )
    {
      // feature not supported by this parser
    }
    catch( ParserConfigurationException e )
    {
      // feature not supported by this parser
    }
    // A new SAXParser per call; parse returns only after the whole stream has gone through this
    // handler, or throws on the first error.
    SAXParser parser = saxParserFactory.newSAXParser();
    parser.parse( in, this );
    //
    return document;
  }

  public final void startElement( String uri, String localName,
                                  String qName, Attributes attributes )
    throws SAXException
  {
    // Clears text left from earlier elements, so for an element with children only the text after
    // its last child's start survives.
    chars.setLength( 0 );
    boolean stored = false;
    //
    if( qName.equals( "Document" ) )
    {
      document = new KmlDocument( attributes.getValue( "id" ) );
      stored = true;
    }
    else if( qName.equals( "Folder" ) )
    {
      // The enclosing folder is saved before the new one takes its place; endElement restores it.
      if( currentFolder != null )
      {
        folderStack.push( currentFolder );
      }
      currentFolder = new KmlFolder( attributes.getValue( "id" ) );
      stored = true;
    }
    else if( qName.equals( "Placemark" ) )
    {
      if( currentPlacemark != null )
      {
        throw new SAXException( "cannot process a nested PlaceMark" );
      }
      currentPlacemark = new KmlPlacemark( attributes.getValue( "id" ) );
      stored = true;
    }
    //
    if( !stored )
    {
      // Style and StyleMap are recognised in any context, including inside a placemark.
      if( qName.equals( "StyleMap" ) )
      {
        if( currentStyleMap != null )
        {
          throw new SAXException( "cannot process a nested StyleMap" );
        }
        currentStyleMap = new KmlStyleMap( attributes.getValue( "id" ) );
      }
      else if( qName.equals( "Style" ) )
      {
        if( currentStyle != null )
        {
          throw new SAXException( "cannot process a nested Style" );
        }
        currentStyle = new KmlStyle( attributes.getValue( "id" ) );
      }
      //
      else if( currentPlacemark != null )
      {
        if( qName.equals( "Point" ) )
        {
          currentPoint = new KmlPoint();
          stored = true;
        }
        else if( qName.equals( "Polygon" ) )
        {
          currentPolygon = new KmlPolygon();
          stored = true;
        }
        else if( qName.equals( "LineString" ) )
        {
          currentLineString = new KmlLineString();
          stored = true;
        }
        else if( qName.equals( "LinearRing" ) )
        {
          currentLinearRing = new KmlLinearRing();
          stored = true;
        }
      }
      //
      if( !stored )
      {
        // While a StyleMap is open only Pair is recognised at this level, and the Style
        // sub-elements below are not checked.
        if( currentStyleMap != null )
        {
          if( qName.equals( "Pair" ) )
          {
            currentPair = new KmlPair();
            stored = true;
          }
        }
        //
        else if( currentStyle != null )
        {
          if( qName.equals( "IconStyle" ) )
          {
            currentIconStyle = new KmlIconStyle();
            stored = true;
          }
          else if( qName.equals( "LineStyle" ) )
          {
            currentLineStyle = new KmlLineStyle();
            stored = true;
          }
          else if( qName.equals( "PolyStyle" ) )
          {
            currentPolyStyle = new KmlColorStyle();
            stored = true;
          }
          else if( currentIconStyle != null )
          {
            if( qName.equals( "Icon" ) )
            {
              currentIcon = new KmlIcon();
              stored = true;
            }
            else if( qName.equals( "hotSpot" ) )
            {
              // The hotSpot attributes are passed as raw strings and may be null when absent.
              currentHotSpot = new KmlHotSpot( attributes.getValue( "x" ),
                                               attributes.getValue( "y" ),
                                               attributes.getValue( "xunits" ),
                                               attributes.getValue(
                  "yunits" ) );
              stored = true;
            }
          }
        }
        //
        if( !stored )
        {

          // ExtendedData starts a new table; Data and SimpleData only record their name here, and
          // the value is stored when value or SimpleData ends.
          if( qName.equals( "ExtendedData" ) )
          {
            extendedData = new Hashtable();
          }
          else if( qName.equals( "Data" ) || qName.equals( "SimpleData" ) )
          {
            dataName = attributes.getValue( "name" );
          }
        }
      }
    }
  }

  public final void endElement( String uri, String localName, String qName )
    throws SAXException
  {
    // Example: "  -122.0,37.4,0 \n" becomes "-122.0,37.4,0", which the handlers below assign.
    text = chars.toString().trim();
    boolean stored = false;
    //
    if( qName.equals( "Folder" ) )
    {
      // Example: Folder A holding Folder B; when B starts, A is pushed; when B ends, A is popped,
      // receives B and is current again; when A ends the stack is empty and A goes to the
      // document.
      if( folderStack.isEmpty() )
      {
        document.addFolder( currentFolder );
        currentFolder = null;
      }
      else
      {
        KmlFolder folder = (KmlFolder) folderStack.pop();
        folder.addFolder( currentFolder );
        currentFolder = folder;
      }
      stored = true;
    }
    else if( qName.equals( "Placemark" ) )
    {
      // A placemark belongs to the innermost open folder, or to the document at top level.
      if( currentFolder != null )
      {
        currentFolder.addPlacemark( currentPlacemark );
      }
      else
      {
        document.addPlacemark( currentPlacemark );
      }
      // Clearing this ends the placemark context that gates geometry, ExtendedData and text
      // assignment.
      currentPlacemark = null;
      stored = true;
    }
    //
    if( !stored )
    {
      if( qName.equals( "StyleMap" ) )
      {
        document.addStyleMap( currentStyleMap );
        currentStyleMap = null;
      }
      else if( qName.equals( "Style" ) )
      {
        // A Style inside a placemark becomes that placemark's inline style and is not added to the
        // document.
        if( currentPlacemark != null )
        {
          currentPlacemark.setStyle( currentStyle );
        }
        else
        {
          document.addStyle( currentStyle );
        }
        currentStyle = null;
      }
      //
      else if( currentPlacemark != null )
      {
        if( qName.equals( "Point" ) )
        {
          currentPlacemark.setPoint( currentPoint );
          currentPoint = null;
          stored = true;
        }
        else if( qName.equals( "LineString" ) )
        {
          currentPlacemark.setLineString( currentLineString );
          currentLineString = null;
          stored = true;
        }
        else if( qName.equals( "Polygon" ) )
        {
          currentPlacemark.setPolygon( currentPolygon );
          currentPolygon = null;
          stored = true;
        }
        else if( currentPolygon != null )
        {
          if( qName.equals( "innerBoundaryIs" ) )
          {
            currentPolygon.addInnerBoundary( currentLinearRing );
            currentLinearRing = null;
            stored = true;
          }
          else if( qName.equals( "outerBoundaryIs" ) )
          {
            currentPolygon.setOuterBoundary( currentLinearRing );
            currentLinearRing = null;
            stored = true;
          }
        }
        else if( qName.equals( "LinearRing" ) )
        {
          currentPlacemark.setLinearRing( currentLinearRing );
          currentLinearRing = null;
          stored = true;
        }
      }
      //
      if( !stored )
      {
        if( currentStyleMap != null )
        {
          if( qName.equals( "Pair" ) )
          {
            // addPair puts key and styleUrl into a Hashtable, so the key must be set by now or it
            // throws NullPointerException; a Pair without a styleUrl is skipped.
            currentStyleMap.addPair( currentPair );
            currentPair = null;
            stored = true;
          }
        }

        else if( currentStyle != null )
        {
          // Each sub-style is attached to the open Style when it closes, then cleared so later
          // text no longer targets it.
          if( qName.equals( "IconStyle" ) )
          {
            currentStyle.setIconStyle( currentIconStyle );
            currentIconStyle = null;
            stored = true;
          }
          else if( qName.equals( "LineStyle" ) )
          {
            currentStyle.setLineStyle( currentLineStyle );
            currentLineStyle = null;
            stored = true;
          }
          else if( qName.equals( "PolyStyle" ) )
          {
            currentStyle.setPolyStyle( currentPolyStyle );
            currentPolyStyle = null;
            stored = true;
          }

          else if( currentIconStyle != null )
          {
            if( qName.equals( "Icon" ) )
            {
              currentIconStyle.setIcon( currentIcon );
              currentIcon = null;
              stored = true;
            }
            else if( qName.equals( "hotSpot" ) )
            {
              currentIconStyle.setHotSpot( currentHotSpot );
              currentHotSpot = null;
              stored = true;
            }
          }
        }
        //
        if( !stored )
        {
          // handle ExtendedData
          if( qName.equals( "ExtendedData" ) )
          {
            // ExtendedData outside a placemark is read and then dropped.
            if( currentPlacemark != null )
            {
              currentPlacemark.setExtendedData( extendedData );
            }
            extendedData = null;
            stored = true;
          }
          else
          {
            // assign the element text to the current object:
            if( qName.equals( "name" ) )
            {
              // The order is placemark, then folder, then document, so a name inside a placemark
              // never renames its folder.
              if( currentPlacemark != null )
              {
                currentPlacemark.setName( text );
              }
              else if( currentFolder != null )
              {
                currentFolder.setName( text );
              }
              else if( document != null )
              {
                document.setName( text );
              }
              stored = true;
            }
            else if( qName.equals( "description" ) )
            {
              // Only placemarks and folders take a description; elsewhere the text is dropped.
              if( currentPlacemark != null )
              {
                currentPlacemark.setDescription( text );
              }
              else if( currentFolder != null )
              {
                currentFolder.setDescription( text );
              }
              stored = true;
            }
            else if( qName.equals( "address" ) )
            {
              if( currentPlacemark != null )
              {
                currentPlacemark.setAddress( text );
              }
              else if( currentFolder != null )
              {
                currentFolder.setAddress( text );
              }
              stored = true;
            }
            else if( qName.equals( "phoneNumber" ) )
            {
              if( currentPlacemark != null )
              {
                currentPlacemark.setPhoneNumber( text );
              }
              else if( currentFolder != null )
              {
                currentFolder.setPhoneNumber( text );
              }
              stored = true;
            }
            else if( qName.equals( "Snippet" ) )
            {
              if( currentPlacemark != null )
              {
                currentPlacemark.setSnippet( text );
              }
              else if( currentFolder != null )
              {
                currentFolder.setSnippet( text );
              }
              stored = true;
            }
            else if( qName.equals( "styleUrl" ) )
            {
              // Inside a placemark the styleUrl belongs to it; otherwise it fills the open Pair of
              // a StyleMap.
              if( currentPlacemark != null )
              {
                currentPlacemark.setStyleUrl( text );
              }
              else if( currentPair != null )
              {
                currentPair.setStyleUrl( text );
              }
              stored = true;
            }
            else if( qName.equals( "key" ) )
            {
              if( currentPair != null )
              {
                currentPair.setKey( text );
              }
              stored = true;
            }
            else if( qName.equals( "coordinates" ) )
            {
              // At most one of these is normally open; a ring inside a Polygon is filled through
              // currentLinearRing.
              if( currentPoint != null )
              {
                currentPoint.setCoordinates( text );
              }
              else if( currentLineString != null )
              {
                currentLineString.setCoordinates( text );
              }
              else if( currentLinearRing != null )
              {
                currentLinearRing.setCoordinates( text );
              }
              stored = true;
            }
            else if( qName.equals( "href" ) )
            {
              if( currentIcon != null )
              {
                // A colon-free href is treated as relative and joined by plain concatenation, so
                // baseUrl needs its own trailing separator: "dir/" plus "icons/a.png" gives
                // "dir/icons/a.png".
                if( text.indexOf( ":" ) == -1 && baseUrl != null )
                //relative URL
                {
                  currentIcon.setHref( baseUrl + text );
                }
                else
                {
                  currentIcon.setHref( text );
                }
              }
              stored = true;
            }
            else if( qName.equals( "width" ) )
            {
              // Width is only kept for a LineStyle; the text stays unparsed until the renderer
              // reads it.
              if( currentLineStyle != null )
              {
                currentLineStyle.setWidth( text );
              }
              stored = true;
            }
            else if( qName.equals( "color" ) )
            {
              // Color goes to the open sub-style, checked in the order icon, line, polygon.
              if( currentIconStyle != null )
              {
                currentIconStyle.setColor( text );
              }

              else if( currentLineStyle != null )
              {
                currentLineStyle.setColor( text );
              }

              else if( currentPolyStyle != null )
              {
                currentPolyStyle.setColor( text );
              }
              stored = true;
            }
            else if( qName.equals( "scale" ) )
            {
              if( currentIconStyle != null )
              {
                currentIconStyle.setScale( text );
              }
              stored = true;
            }
            else if( qName.equals( "colorMode" ) )
            {
              if( currentIconStyle != null )
              {
                currentIconStyle.setColorMode( text );
              }
              else if( currentLineStyle != null )
              {
                currentLineStyle.setColorMode( text );
              }
              else if( currentPolyStyle != null )
              {
                currentPolyStyle.setColorMode( text );
              }
              stored = true;
            }
            else if( qName.equals( "value" ) || qName.equals( "SimpleData" ) )
            {
              if( extendedData != null && dataName != null )
              {
                extendedData.put( dataName, text );
                dataName = null;
              }
              stored = true;
            }
          }
        }
      }
    }
  }

  public final void characters( char[] ch, int start, int length )
    throws SAXException
  {
    // The parser may deliver an element's text in several chunks, so each call appends to it.
    chars.append( ch, start, length );
  }

}
