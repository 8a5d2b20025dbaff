package com.ibm.datatools.dsws.rt.common;

import java.sql.Timestamp;
import java.util.TimeZone;

/**
 * Parser and formatter logic for date/time values exchanged as xml strings.
 */

public class DateTimeFormat
{
  /**
   * Holds a time zone ID passed to TimeZone.getTimeZone; when null, formatting uses the JVM
   * default zone and parsing falls back to GMT.
   */
  private String _dbTimeZone; // null means GMT is used

  public static final String DATE_PATTERN = "yyyy-MM-dd";
  public static final String TIME_PATTERN = "HH:mm:ss";
  public static final String DATETIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

  public DateTimeFormat ( String dbTimeZone )
  {
    this._dbTimeZone = dbTimeZone;
  }

  /*
   * These format methods will return string date time values suitably formatted for xml
   */

  // format(Date) - yyyy-MM-dd format
  public String format ( java.sql.Date date ) throws java.text.ParseException
  {
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat( DATE_PATTERN );
    if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
      // Date.toString() renders the value in the JVM default zone; reparsing that text in the
      // database zone reads the same wall-clock date as an instant in that zone.
      java.util.Date dbTZ = sdf.parse( date.toString() );
      // convert to GMT
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT

      sdf.format( dbTZ );
      // The result is the database-zone date shifted to GMT, so it can land on the previous or
      // next day when the zone offset crosses midnight.
      return (sdf.format( dbTZ ) + "Z"); // append the literal, format() will now contain local time adjusted
    } else
    {
      // Without a database zone the date is printed in the JVM default zone but still marked "Z".
      return (sdf.format( date ) + "Z");
    }
  }

  // format(Time) - hh:mm:ss format
  public String format ( java.sql.Time time ) throws java.text.ParseException
  {
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat( TIME_PATTERN );
    java.util.Date d = null;
    if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
      // Time.toString() gives HH:mm:ss, so any milliseconds in the value are dropped here and in
      // the output.
      d = sdf.parse( time.toString() );
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
      sdf.format( d );
      return (sdf.format( d ) + "Z"); // append the literal, format() will now contain local time adjusted
    } else
    {
      return (sdf.format( time ) + "Z");
    }
  }

  // format(timestamp) - from YYYY-MM-DD T hh:mm:ss.NNNNNNNNN
  // to: YYYY-MM-DD T hh:mm:ss.ddddddddZ
  public String format ( java.sql.Timestamp timestamp ) throws java.text.ParseException
  {
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat( DATETIME_PATTERN );
    String dateTimePart = "";
    String secondFractionPart = "";
    if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
      // Note, in sdf renderings 'T' is a fixed char part of the pattern
      java.util.Date d = sdf.parse( timestamp.toString().trim().replace( ' ', 'T' ) );
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
      dateTimePart = sdf.format( d );
    } else
    {
      dateTimePart = sdf.format( timestamp );
    }
    // do the 's' portion SEPARATELY
    secondFractionPart += timestamp.getNanos();
    // PAD up to long format
    while (secondFractionPart.length() < 9)
    {
      // Left padding restores the leading zeros, so "5000000" becomes "005000000".
      secondFractionPart = "0" + secondFractionPart;
    }
    // trim off without going LESS than 3...or only trim off if longer than 3
    while ((secondFractionPart.length() > 3) && (secondFractionPart.endsWith( "0" )))
    {
      // Trailing zeros are removed but at least three digits stay: "005000000" gives "005" and 0
      // nanos gives "000".
      secondFractionPart = secondFractionPart.substring( 0, secondFractionPart.length() - 1 );
    }

    return (dateTimePart + "." + secondFractionPart + "Z"); // append the literal, format() will now contain local time adjusted
  }

  // methods for parsing strings into dates and times

  // Parse(String) - yyyy-MM-dd
  public java.sql.Date parseDate ( String source ) throws java.text.ParseException
  {
    java.util.Date d;
    source = source.trim();
    DateTimeParser dateStrings = new DateTimeParser();
    dateStrings.tokenizeDate( source );
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat( DATE_PATTERN );
    // A zone given in the text takes precedence, then the database zone, then GMT.
    if (dateStrings.timezone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( dateStrings.timezone ) );
    } else if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
    } else
    {
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
    }
    d = sdf.parse( dateStrings.yyyymmdd );
    // Reformatting the parsed instant in the database zone, or GMT, and reparsing that text in the
    // JVM default zone keeps the wall-clock fields of that zone in the returned value.
    if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
    } else
    {
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
    }
    String f = sdf.format( d );
    d = null;
    d = new java.text.SimpleDateFormat( DATE_PATTERN ).parse( f );
    return (new java.sql.Date( d.getTime() ));
  }

  // Parse(String) - yyyy-MM-ddThh:mm:ss
  public java.sql.Timestamp parseDateTime ( String source ) throws java.text.ParseException
  {
    java.util.Date d;
    source = source.trim();
    DateTimeParser dateStrings = new DateTimeParser();
    dateStrings.tokenizeDateTime( source );
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat( DATETIME_PATTERN );
    if (dateStrings.timezone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( dateStrings.timezone ) );
    } else if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
    } else
    {
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
    }
    d = sdf.parse( dateStrings.yyyymmdd + 'T' + dateStrings.hhmmss );
    if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
    } else
    {
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
    }
    String f = sdf.format( d );
    d = null;
    long time = new java.text.SimpleDateFormat( DATETIME_PATTERN ).parse( f ).getTime();
    Timestamp t = new java.sql.Timestamp( time );
    // setNanos replaces the whole fraction, including any millisecond part of time, with the
    // parsed value.
    t.setNanos( dateStrings.nanos );
    return (t);
  }

  // hh:mm:ss
  public java.sql.Time parseTime ( String source ) throws java.text.ParseException
  {
    java.util.Date d;
    source = source.trim();
    DateTimeParser dateStrings = new DateTimeParser();
    dateStrings.tokenizeTime( source );
    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat( TIME_PATTERN );
    if (dateStrings.timezone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( dateStrings.timezone ) );
    } else if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
    } else
    {
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
    }
    d = sdf.parse( dateStrings.hhmmss );
    if (this._dbTimeZone != null)
    {
      sdf.setTimeZone( TimeZone.getTimeZone( this._dbTimeZone ) );
    } else
    {
      sdf.setTimeZone( TimeZone.getTimeZone( "GMT" ) ); // set to GMT
    }
    // now ALSO parse the nanoSeconds portion and add in to the final value (as millisecond)
    String f = sdf.format( d );
    d = null;
    long time = new java.text.SimpleDateFormat( TIME_PATTERN ).parse( f ).getTime();
    // Integer division drops precision below a millisecond: 123456789 nanos gives 123 ms.
    int ms = dateStrings.nanos / 1000000; // (convert nanos to millis)
    return (new java.sql.Time( time + ms )); // previous time is at ms resolution.
  }

  /**
   * A class used to parse Date/Time string objects into their date, time, fraction and time zone parts.
   */
  private class DateTimeParser
  {
    public String yyyymmdd = null;
    public String hhmmss = null;
    public int nanos = 0;
    public String timezone = null;

    // Date String Tokenizing logic
    public DateTimeParser ()
    {
    }

    // yyyy-MM-dd
    public void tokenizeDate ( String value )
    {
      // The search starts at 1, so a leading '-' sign on the year is not taken as the first
      // separator.
      int index_dash1 = value.indexOf( '-', 1 );
      int index_dash2 = value.indexOf( '-', index_dash1 + 1 );
      // The zone search starts after the second dash, so the dashes of the date are not read as a
      // negative offset.
      String index_utc = tokenizeTimeZone( value, index_dash2 + 1 );
      this.yyyymmdd = index_utc;
    }

    // yyyy-MM-ddThh:mm:ss
    public void tokenizeDateTime ( String value )
    {
      // search for the first occurrence of 'T'
      int index_t = value.indexOf( 'T' );
      this.yyyymmdd = value.substring( 0, index_t );
      // The value must contain a 'T'; if it does not, indexOf returns -1 and substring throws.
      tokenizeTime( value.substring( index_t + 1 ) );
    }

    // hh:mm:ss
    public void tokenizeTime ( String value )
    {
      int index_dot = value.indexOf( '.' );
      if (index_dot != -1)
      {
        this.hhmmss = value.substring( 0, index_dot );
        // The search starts at index 1 of ".fraction...", past the dot. What remains, such as
        // ".5", parses as a fraction of a second: 0.5 gives 500000000 nanos.
        String msStr = tokenizeTimeZone( value.substring( index_dot ), 1 );
        this.nanos = (int) (1E09 * Double.parseDouble( msStr ));
      } else
      {
        // With no fraction, the time must be exactly eight characters "hh:mm:ss" followed only by
        // an optional zone.
        this.hhmmss = value.substring( 0, 8 );
        this.nanos = 0;
        tokenizeTimeZone( value.substring( 8 ), 0 );
      }
    }
    
    /**
     * 'Z' means GMT. Otherwise an offset such as "+05:30" or "-08:00" becomes "GMT+05:30" or
     * "GMT-08:00". This sets timezone as a side effect and returns the text before the zone
     * marker.
     */
    public String tokenizeTimeZone( String value, int beginindex)
    {
      // 'Z' is checked first, so a value carrying both 'Z' and an offset is treated as GMT.
      int index_utc = value.indexOf( 'Z', beginindex );
      String dataStr;
      if (index_utc != -1)
      {
        this.timezone = "GMT";
        dataStr = value.substring( 0, index_utc );
      } else
      {
        int index_plus = value.indexOf( '+', beginindex );
        if(index_plus != -1)
        {
          this.timezone = "GMT" + value.substring( index_plus );
          dataStr = value.substring( 0, index_plus );
        } else
        {
          int index_dash = value.indexOf( '-', beginindex );
          if (index_dash != -1)
          {
            this.timezone = "GMT" + value.substring( index_dash );
            dataStr = value.substring( 0, index_dash );
          } else
          {
            this.timezone = null;
            dataStr = value;
          }
        }
      }
      
      return dataStr;
    }
  }
}
