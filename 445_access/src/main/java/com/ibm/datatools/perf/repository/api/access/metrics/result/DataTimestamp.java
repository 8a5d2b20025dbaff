package com.ibm.datatools.perf.repository.api.access.metrics.result;

import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;

import java.util.Arrays;
import java.util.Calendar;

/**
 * A <code>DataTimestamp</code> represents a timestamp structure which has data associated
 * and is part of a table of data.
 */
public class DataTimestamp implements Comparable<DataTimestamp>
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind Labs\n"
  + "5724-Y94\n"
  + " Copyright Northwind Labs Inc. 2011 All Rights Reserved.\n"
  + "US Government Users Restricted Rights - Use, duplication or\n"
  + "disclosure restricted by GSA ADP Schedule Contract with\n"
  + "Northwind Labs Inc.";

  private AggregationLevel[] aggregationLevels = null;
  private Calendar timestamp;

  /**
   * Create a new instance of a <code>DataTimestamp</code> which represents 
   * a timestamp which has data associated with it.
   * 
   * @param timestamp the timestamp
   */
  public DataTimestamp(Calendar timestamp)
  {
    // This check runs only when assertions are enabled; the second constructor does not check for
    // null at all.
    assert timestamp != null;

    this.timestamp = timestamp;
  }

  /**
   * Create a new instance of a <code>DataTimestamp</code> which represents 
   * a timestamp which has data associated with it.
   * 
   * @param timestamp the timestamp
   * @param aggregationLevels the {@link AggregationLevel} that the data originated from.
   */
  public DataTimestamp(Calendar timestamp, AggregationLevel[] aggregationLevels)
  {
    this.timestamp = timestamp;

    this.aggregationLevels = aggregationLevels;
  }

  /**
   * Retrieve the <code>Calendar</code> timestamp associated with this <code>Datatimestamp</code>
   * 
   * @return the timestamp
   */
  public final Calendar getTimestamp()
  {
    return timestamp;
  }

  /**
   * Retrieve the aggregation levels that this <code>DataTimestamp</code> represents.
   * @return the aggregation levels or null if none were given
   * 
   * @see AggregationLevel
   */
  public final AggregationLevel[] getAggregationLevels()
  {
    return aggregationLevels;
  }

  /**
   * Retrieve the type of the request contained in this <code>DataTimestamp</code>
   * 
   * @return <code>UpdateRequestType.ENDTOEND_REQUEST</code> when aggregation levels are attached
   * to this <code>DataTimestamp</code>, otherwise <code>UpdateRequestType.SIMPLE_REQUEST</code>.
   */
  public final UpdateRequestType getRequestType()
  {
    // The request type depends only on whether an aggregation level array is present, not on its
    // length, so an empty array still yields ENDTOEND_REQUEST.
    final UpdateRequestType type;

    if (getAggregationLevels() == null)
      type = UpdateRequestType.SIMPLE_REQUEST;
    else
      type = UpdateRequestType.ENDTOEND_REQUEST;

    return type;
  }

  /**
   * Compares this object to another object.
   * @param obj the other <code>Object</code> to compare
   * @return <code>true</code> the objects are equal, <code>false</code> otherwise
   */
  public boolean equals(Object obj)
  {
    boolean result = false;

    if (obj instanceof DataTimestamp)
    {
      DataTimestamp dt = (DataTimestamp) obj;
      // Aggregation levels are compared by array contents, so two instances holding equal but
      // separate arrays are equal.
      result = timestamp.equals(dt.timestamp);
      if (result)
        result = Arrays.equals(aggregationLevels, dt.aggregationLevels);
    }

    return result;
  }

  /**
   * usual compareTo
   */
  public int compareTo(DataTimestamp o)
  {
    // Ordering ignores aggregation levels, so two instances can compare as 0 while equals returns
    // false.
    return timestamp.compareTo(o.timestamp);
  }

  /**
   * When aggregation levels are attached, they are included in the hash
   * via the array contents.
   * 
   *  @return the hashValue of this object  
   */
  public int hashCode()
  {
    // Instances without levels hash like their Calendar; with levels, the hash also includes the
    // array's contents, so it matches the content comparison in equals.
    final int hc;

    if (aggregationLevels == null)
      hc = timestamp.hashCode();
    else
      hc = 31 * timestamp.hashCode() + Arrays.hashCode(aggregationLevels);

    return hc;
  }

  /**
   * textual representation
   * @return string representation of this <code>DataTimestamp</code>
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append(timestamp.toString());
    buf.append('-');
    // A null array appends "null"; otherwise this appends the array's default identity text, not
    // its contents.
    buf.append(aggregationLevels);

    return buf.toString();
  }
}
