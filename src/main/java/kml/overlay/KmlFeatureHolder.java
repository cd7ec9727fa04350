/*
 * Holds a KML feature's id and type, which are fixed at construction, plus its name, description,
 * address, phone number, snippet, style url and extended data, which setters fill in later.
 * Subclasses pass their own type string, such as "Folder" or "Document". The copy constructor
 * reads each value through the Feature interface, so a holder can be built from any
 * implementation.
 */
package kml.overlay;

import com.nokia.maps.kml.Feature;

import java.util.Hashtable;

/**
 * Id, type and texts of a KML feature. The copy constructor takes them from any feature, so the
 * listener gets the name, description and the rest.
 */
public class KmlFeatureHolder
  implements Feature
{

  private final String id;
  /**
   * Element name of the feature, for example "Placemark", which callers print beside the name.
   */
  private final String type;
  private String name;
  private String description;
  private String address;
  private String phoneNumber;
  private String snippet;
  /**
   * A local url of the form "#id" where it names a document style; KmlDocument.getStyle resolves
   * it and yields null for any other form.
   */
  private String styleUrl;
  /**
   * Data names to their values; null without an ExtendedData element.
   */
  private Hashtable extendedData;

  public KmlFeatureHolder( String id, String type )
  {
    this.id = id;
    this.type = type;
  }

  /**
   * Takes a snapshot of the other feature's values; the extended-data table is whatever
   * getExtendedData returns, kept as is without copying.
   */
  public KmlFeatureHolder( Feature feature )
  {
    this( feature.getId(), feature.getType() );
    name = feature.getName();
    description = feature.getDescription();
    address = feature.getAddress();
    phoneNumber = feature.getPhoneNumber();
    snippet = feature.getSnippet();
    styleUrl = feature.getStyleUrl();
    extendedData = feature.getExtendedData();
  }

  public final String getId()
  {
    return id;
  }

  public final String getType()
  {
    return type;
  }

  public final String getName()
  {
    return name;
  }

  public final void setName( String name )
  {
    this.name = name;
  }

  public final String getDescription()
  {
    return description;
  }

  public final void setDescription( String description )
  {
    this.description = description;
  }

  public final String getAddress()
  {
    return address;
  }

  public final void setAddress( String address )
  {
    this.address = address;
  }

  public final String getPhoneNumber()
  {
    return phoneNumber;
  }

  public final void setPhoneNumber( String phoneNumber )
  {
    this.phoneNumber = phoneNumber;
  }

  public final String getSnippet()
  {
    return snippet;
  }

  public final void setSnippet( String snippet )
  {
    this.snippet = snippet;
  }

  public final String getStyleUrl()
  {
    return styleUrl;
  }

  public final void setStyleUrl( String styleUrl )
  {
    this.styleUrl = styleUrl;
  }

  public final Hashtable getExtendedData()
  {
    return extendedData;
  }

  public final void setExtendedData( Hashtable extendedData )
  {
    this.extendedData = extendedData;
  }
}
