package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**This class represents a histogram metric which is similar to a binned metric series.
 * It is derived from a metric series and therefore holds the same internal structure.
 */
public class HistogramMetric extends MetricSeries
{
  private static final String COPYRIGHT =
         "Licensed Materials - Property of Northwind Labs\n"
       + "5724-Y94\n"
       + " Copyright Northwind Labs Inc. 2011 All Rights Reserved.\n"
       + "US Government Users Restricted Rights - Use, duplication or\n"
       + "disclosure restricted by GSA ADP Schedule Contract with\n"
       + "Northwind Labs Inc.";

  /**Constructs a new HistogramMetric object.
   * @param metricMap the map with the data points
   * @param startTime
   * @param endTime
   */
  public HistogramMetric(Map<BinMetric, IntegerMetric> metricMap, Calendar startTime, Calendar endTime)
  {
    // The TreeMap orders the bins through BinMetric.compareTo, that is by upper boundary. Two bins
    // that share an upper boundary collapse into one entry.
    TreeMap<SingleMetric, SingleMetric> treeMap = new TreeMap<SingleMetric, SingleMetric>();
    treeMap.putAll(metricMap);
    fillMetricSeries(treeMap, startTime, endTime);
  }

  /**
   * Generates a {@link MetricSeries} with {@link SingleMetric} values held as
   * percentages (between 0 and 100) of the total frequencies.
   *
   * @return Returns a metric series of the frequencies expressed as a
   * percentage of the total amount of frequencies.
   *
   * @see MetricSeries
   */
  public MetricSeries getPercentageHistogram()
  {
    int sum = 0;

    double percentageConversion;
    DoubleMetric doubleMetric;
    BinMetric keyMetric;
    IntegerMetric value;

    final Iterator<SingleMetric> valuesIter = getMetricMap().values().iterator();
    while(valuesIter.hasNext())
    {
      value = (IntegerMetric) valuesIter.next();
      // The total is a plain int sum, so it can overflow for very large counts.
      sum += value.getNumberValue().intValue();
    }

    // When every frequency is zero, the factor is 1, so every value stays 0 instead of being
    // divided by zero. Example: counts 1, 3 and 4 give a total of 8, a factor of 12.5, and results
    // of 12.5, 37.5 and 50.
    if(sum != 0)
      percentageConversion = ((double)100)/((double)sum);
    else
      percentageConversion = (double)1;

    // The HashMap here does not keep bin order; ordering of the result depends on how MetricSeries
    // stores the map.
    final Map<SingleMetric, SingleMetric> percentageHistogram = new HashMap<SingleMetric, SingleMetric>();

    final Iterator<SingleMetric> keyMetricIter = this.getKeyMetricIterator();
    while(keyMetricIter.hasNext())
    {
      keyMetric = (BinMetric) keyMetricIter.next();

      double percentageValue = (getMetricMap().get(keyMetric)).getNumberValue().doubleValue();
      percentageValue *= percentageConversion;

      doubleMetric = new DoubleMetric(percentageValue);
      percentageHistogram.put(keyMetric, doubleMetric);
    }

    return new MetricSeries(percentageHistogram, getStartTime(), getEndTime());
  }

  @Override
  public boolean isHistogram()
  {
    return true;
  }


}
