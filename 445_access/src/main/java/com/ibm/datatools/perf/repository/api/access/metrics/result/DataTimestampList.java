package com.ibm.datatools.perf.repository.api.access.metrics.result;

import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds an overview of timestamps which data was gathered for. Could be used
 * to return all timestamps in a request for all of them 
 */
public class DataTimestampList
{
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Northwind Labs\n"
  + "5724-Y94\n"
  + " Copyright Northwind Labs Inc. 2011 All Rights Reserved.\n"
  + "US Government Users Restricted Rights - Use, duplication or\n"
  + "disclosure restricted by GSA ADP Schedule Contract with\n"
  + "Northwind Labs Inc.";
  
  private DataTimestamp[] allTimestamps;
  
  private Map<AggregationLevel, DataTimestamp[]> timestampsToLevelMap;
  
  private Map<AggregationLevel, DataTimestamp> minimumTimestamps;
  private Map<AggregationLevel, DataTimestamp> maximumTimestamps;
  
  /**
   * Constructor for the simple case where all entries belong to
   * aggregation level 1.
   * 
   * @param all the timestamps for which the requested data is available.
   */
  public DataTimestampList(DataTimestamp[] all)
  {
    // With assertions disabled, a null array fails at the length check below with a
    // NullPointerException.
    assert (all != null);
    
    this.allTimestamps = all;
    
    timestampsToLevelMap = new HashMap<AggregationLevel, DataTimestamp[]>();
    // Every entry is filed under AGG_LEVEL_1; all other levels return an empty array from
    // getDataTimestamps(level).
    timestampsToLevelMap.put(AggregationLevel.AGG_LEVEL_1, all);
    
    minimumTimestamps = new HashMap<AggregationLevel, DataTimestamp>();
    maximumTimestamps = new HashMap<AggregationLevel, DataTimestamp>();    
    
    // The minimum and maximum are taken positionally, as the first and last elements, so the array
    // must already be sorted ascending. For an empty array no entries are made, and both lookups
    // return null.
    if (all.length > 0)
    {
      minimumTimestamps.put(AggregationLevel.AGG_LEVEL_1, all[0]);
      maximumTimestamps.put(AggregationLevel.AGG_LEVEL_1, all[all.length - 1]);
    }
  }
  
  /**
   * Create a new instance of a <code>DataTimestampList</code>. A map
   * is handed over which evaluates for an aggregation level the covered
   * timestamps. Additionally, for every aggregation level a minimum and
   * maximum timestamp have to be given covered by this
   * instance. It is not required that a timestamp that is within the range
   * of an minimum and maximum timestamp for a certain aggregation level is actually
   * part of the timestamps for that aggregation level.
   * 
   * @param all list of all available (distinct) timestamps
   * @param allMappedToLevels map of aggregation level to list of timestamps for that aggregation level
   * @param minTimestamps minimum timestamp for each aggregation level found
   * @param maxTimestamps maximum timestamp for each aggregation level found
   */
  public DataTimestampList(DataTimestamp[] all, 
                           Map<AggregationLevel, DataTimestamp[]> allMappedToLevels,
                           Map<AggregationLevel, DataTimestamp> minTimestamps,
                           Map<AggregationLevel, DataTimestamp> maxTimestamps)
  {
    assert (all != null);
    assert (allMappedToLevels != null);
    assert (minTimestamps != null);
    assert (maxTimestamps != null);
    
    // The given maps and array are stored as passed; later changes made by the caller show through
    // this instance.
    this.allTimestamps = all;
    
    this.timestampsToLevelMap = allMappedToLevels;
    
    this.minimumTimestamps = minTimestamps;
    this.maximumTimestamps = maxTimestamps;    
  }
  
  /**
   * Retrieve the overall list of timestamps
   * 
   * @return list of all timestamps to which data has been gathered
   */
  public DataTimestamp[] getDataTimestamps()
  {
    return allTimestamps;
  }
  
  /**
   * Retrieve the list of timestamps for which data of a certain granularity is available
   * 
   * @param level the level of granularity
   * @return the timestamps for that level, or an empty array if there are none
   */
  public DataTimestamp[] getDataTimestamps(AggregationLevel level)
  {
    DataTimestamp[] dt = timestampsToLevelMap.get(level);
    
    // A level with no mapping yields a new zero-length array rather than null, so callers can loop
    // over the result without a null check.
    if (dt == null)
      dt = new DataTimestamp[0];
    
    return dt;
  }
  
  /**
   * Retrieve the minimum timestamp having data attached to it for a
   * given granularity
   * 
   * @param level the level of granularity
   * @return the minimum timestamp, or null if none is known for that level
   */
  public DataTimestamp getMinimumTimestamp(AggregationLevel level)
  {
    return minimumTimestamps.get(level);
  }
  
  /**
   * Retrieve the maximum timestamp having data attached to it for a
   * given granularity
   * 
   * @param level the level of granularity
   * @return the maximum timestamp, or null if none is known for that level
   */
  public DataTimestamp getMaximumTimestamp(AggregationLevel level)
  {
    return maximumTimestamps.get(level);
  }
  
  /**
   * Return a textual representation of this object
   *  
   * @return string representation
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    
    if (allTimestamps.length > 0)
    {
      // Every line is formatted in the first timestamp's zone, so timestamps in other zones are
      // shifted into it. An empty list yields an empty string.
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss Z");
      df.setTimeZone(allTimestamps[0].getTimestamp().getTimeZone());
      
      for (int i = 0; i < allTimestamps.length; ++i)
      {
        DataTimestamp ts = allTimestamps[i];
        buf.append(df.format(ts.getTimestamp().getTime()));
        buf.append("\n");
      }
    }
    
    return buf.toString();
  }
}
