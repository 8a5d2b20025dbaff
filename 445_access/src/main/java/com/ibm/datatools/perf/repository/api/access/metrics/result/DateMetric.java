/*
 * Wraps a Calendar as a date-typed single metric. A null value marks it NOT_POPULATED with no
 * value or time range; otherwise it is marked VALID. Output goes through java.sql.Timestamp,
 * quoted for SQL-style text and unquoted for toString, and it can be ordered only against another
 * DateMetric.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Locale;

/**
 * Class to handle Date datatype values.
 *
 */
public class DateMetric extends SingleMetric implements Serializable
{
  /** Serialization version */
  private static final long serialVersionUID = -9122175169550561982L;
  private static final String COPYRIGHT = new String (
          "Licensed Materials - Property of Northwind Labs\n" +
          "5724-Y94\n"                             +
          " Copyright Northwind Labs Inc. 2011 All Rights Reserved.\n" +
          "US Government Users Restricted Rights - Use, duplication or\n" +
          "disclosure restricted by GSA ADP Schedule Contract with\n" +
          "Northwind Labs Inc.");


  /** The <code>Date</code> value */
  Calendar value;

  
  /**
   * The start and end times are stored only when a value is present; with a null value they are
   * left as the superclass holds them.
   */
  public DateMetric (Calendar value, Calendar startTime, Calendar endTime)
  {
    if (value == null)
    {
      setMetricType(MetricType.NOT_POPULATED);
    }
    else
    {
      this.value = value;
      
      this.startTime = startTime;
      this.endTime = endTime;
      setMetricType(MetricType.VALID);
    }
  }

  
  public DateMetric (Calendar value)
  {
    if ( value == null )
    {
      setMetricType(MetricType.NOT_POPULATED);
    }
    else
    {
      this.value = value;
      setMetricType(MetricType.VALID);
    }
  }


  public String getStringRepresentation (Locale locale)
  {
    if ( !isValid() )
      return super.getStringRepresentation(locale);

    // Timestamp.toString prints the instant as yyyy-mm-dd hh:mm:ss.fffffffff in the JVM default
    // time zone, not the calendar's own zone.
    Timestamp dateTimestamp = new Timestamp (getCalendarValue().getTimeInMillis());
    // The single quotes make the result a literal, e.g. '2011-03-01 12:00:00.0'.
    StringBuilder builder = new StringBuilder ("'");
    builder.append(dateTimestamp.toString()).append("'");
    return builder.toString();
  }


  public String toString ()
  {
    if ( !isValid() )
      return super.toString();

    Timestamp dateTimestamp = new Timestamp (getCalendarValue().getTimeInMillis());
    return dateTimestamp.toString();
  }


  public Calendar getCalendarValue()
  {
    return value;
  }


  public Object getValue()
  {
    return getCalendarValue();
  }


  public Object getSqlTypeValue()
  {
    // The conversion goes through epoch milliseconds, so only the instant survives and the
    // calendar's time zone is dropped.
    return new Timestamp (getCalendarValue().getTimeInMillis());
  }


  public boolean isSeries()
  {
    return false;
  }


  public int compareTo (SingleMetric metric)
  {
    // Any other metric type, null included, fails instanceof and is rejected with
    // UnsupportedOperationException.
    if (metric instanceof DateMetric)
    {
      Calendar c1 = this.getCalendarValue();
      Calendar c2 = ((DateMetric)metric).getCalendarValue();

      // Calendar.compareTo orders by millisecond instant, so equal instants in different zones
      // compare as 0.
      return c1.compareTo(c2);
    }
    else
      throw new UnsupportedOperationException();
  }


  public DataType getDataType ()
  {
    return DataType.Date;
  }
}
