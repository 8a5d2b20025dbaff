package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.result.BinMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.HistogramMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IntegerMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.MetricSeries;
import com.ibm.datatools.perf.repository.api.access.metrics.result.MetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.end2end.E2EResponseTimeHistogramBin;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.end2end.model.E2EMetric;
import com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.BinCounter;
import com.ibm.db2pm.hostconnection.counter.Counter;
import com.ibm.db2pm.hostconnection.counter.TODCounter;
import com.ibm.db2pm.services.model.partitionsets.Partition;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Some utilities for end to end tables.
 * 
 */
public class E2EMetricUtilities {
  private static final String COPYRIGHT="Licensed Materials - Property of Acme\n5724-Y94\n Copyright Acme Corp. 2011 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.";
  
  /**
   * Creates a metric object from the given e2e metric.
   * 
   * @param metric The end to end metric.
   * @param timeInfo The time information.
   * 
   * @return The metric object.
   */
  public static IMetric createE2EMetric(E2EMetric metric, MetricTimeInfo timeInfo) {
    // Returns null for metrics that are neither single values nor data series.
    if (metric.isSingleMetric()) {
      Counter counter = metric.getCounter();
      return createMetricFromCounter(counter, timeInfo);
    } else if (metric.isDataSeries()) {
      return createMetricSeries(metric, timeInfo);
    } else {
      return null;
    }
  }
  
  /**
   * Creates a single metric object from the given counter.
   * 
   * @param counter The counter.
   * @param timeInfo The time information.
   * 
   * @return A single metric object.
   */
  private static SingleMetric createMetricFromCounter(Counter counter, MetricTimeInfo timeInfo) {
    DataType dataType = DataType.getDataTypeForCounterType(counter.getHostType());    
    SingleMetric metric = null;
    
    // Time of day counters are stored as their elapsed time; the assertion expects the stored
    // value to be the elapsed time divided by 1000 and rounded, for example 2500 becomes 3.
    if(dataType == DataType.Time && counter instanceof TODCounter) {
      //TOD values are mapped to their elapsed time
      metric = SingleMetric.createSingleMetric(((TODCounter)counter).getElapsedTime(), dataType);
      assert(metric.getValue().equals(Math.round(((TODCounter)counter).getElapsedTime() / 1000.0)));
    }
    else if(counter instanceof BinCounter) {
      // Bin counters become boundary pairs rather than values, which the histogram series keys
      // rely on.
      metric = createBinMetric((BinCounter)counter);
    }
    else { 
      //default mapping for all other metric values
      metric = SingleMetric.createSingleMetric(counter.getValueAsObject(), dataType);
      // Allows the stored value to differ from the counter value only by surrounding whitespace
      // for strings or by numeric type for numbers with the same double value.
      assert(metric.getValue().equals(counter.getValueAsObject()) ||
          (metric.getValue() instanceof String && counter.getValueAsObject() instanceof String &&
           ((String)metric.getValue()).trim().equals(((String)counter.getValueAsObject()).trim()) ||
           (metric.getValue() instanceof Number && counter.getValueAsObject() instanceof Number &&
           ((Number)metric.getValue()).doubleValue() == ((Number)counter.getValueAsObject()).doubleValue())
          ));
    }
    
    // set metric type
    metric.setMetricType(getMetricType(counter));
    
    //set time information
    metric.setStartTime(timeInfo.getStartTime());
    metric.setEndTime(timeInfo.getEndTime());
    
    return metric;
  }


  /**
   * Creates a bin metric for a histogram bin. The lower boundary is the millisecond limit
   * of the previous bin (0 if there is none), the upper boundary the limit of the given bin.
   * 
   * @param binCounter The bin counter holding all necessary information to build the bin metric.
   * 
   * @return Bin metric describing the boundaries of the histogram bin.
   */
  private static SingleMetric createBinMetric(BinCounter binCounter) {
    E2EResponseTimeHistogramBin bin = binCounter.getE2EResponseTimeHistogramBin();
    // For the bin with the lowest id getBinForId presumably yields null, so its range starts at 0;
    // a bin at 100 ms following one at 50 ms covers 50 to 100.
    E2EResponseTimeHistogramBin previousBin = E2EResponseTimeHistogramBin.getBinForId(bin.getId() - 1);
    IntegerMetric upperBoundary = new IntegerMetric(bin.getMilliseconds());
    IntegerMetric lowerBoundary;
    if(previousBin != null) {
      lowerBoundary = new IntegerMetric(previousBin.getMilliseconds());
    }
    else {
      lowerBoundary = new IntegerMetric(0);
    }
    
    BinMetric metric = new BinMetric(lowerBoundary, upperBoundary);
    
    return metric;
  }

  
  /**
   * Gives you the MetricType for the given counter.
   * 
   * @param counter The counter to determine the MetricType for.
   * 
   * @return Gives you the MetricType for the given counter.
   */
  private static MetricType getMetricType(Counter counter) {
    if(counter != null) {
      if (counter.isValid()) {
        return MetricType.VALID;
      } else if (counter.getAttribute() == 215
          || counter.getAttribute() == 193) {
        return MetricType.NOT_POPULATED;
      } else if (counter.getAttribute() == 195) {
        return MetricType.CALCULATION_ERROR;
      }
    }
    
    // Counters that are invalid with an attribute other than those checked get no metric type, and
    // neither does a null counter.
    return null;
  }

  

  
  
  /**
   * Creates a metric series object from the given metric.
   * 
   * @param seriesMetric The metric to create a metric series object from.
   * @param timeInfo Time information.
   * 
   * @return Metric series object.
   */
  private static MetricSeries createMetricSeries(E2EMetric seriesMetric, MetricTimeInfo timeInfo) {
    MetricSeries result = null;
    
    if(seriesMetric.isHistogram()) {
      Map<BinMetric, IntegerMetric> histogramMap = new HashMap<BinMetric, IntegerMetric>();

      Iterator<Counter> keyIter = seriesMetric.getDataSeries().keySet().iterator();
      while (keyIter.hasNext()) {
        Counter key = keyIter.next();
        Counter value = (Counter) seriesMetric.getDataSeries().get(key);
        
        BinMetric bin  = (BinMetric)createMetricFromCounter(key, timeInfo);
        // Bins are map keys, so two counters that yield the same boundaries would overwrite each
        // other; this is rejected instead.
        if(histogramMap.containsKey(bin)) {
          throw new IllegalArgumentException("each bin must be contained only once.");
        }
        // The bin value counter must produce an IntegerMetric, otherwise this cast fails.
        histogramMap.put(bin, (IntegerMetric)createMetricFromCounter(value, timeInfo));
      }
      
      result = (HistogramMetric) new HistogramMetric(histogramMap, timeInfo.getStartTime(), timeInfo.getEndTime());
    }
    else {
      Map<SingleMetric, SingleMetric> seriesMap = new HashMap<SingleMetric, SingleMetric>();
      
      Iterator<Counter> keyIter = seriesMetric.getDataSeries().keySet().iterator();
      while (keyIter.hasNext()) {
        Counter key = keyIter.next();
        Counter value = (Counter) seriesMetric.getDataSeries().get(key);
        
        SingleMetric tempKey = createMetricFromCounter(key, timeInfo);
        SingleMetric tempValue = createMetricFromCounter(value, timeInfo);
        
        // Keys that produce equal metrics overwrite earlier entries, so the last one wins.
        seriesMap.put(tempKey, tempValue);
      }
      
      result = (MetricSeries) new MetricSeries(seriesMap, timeInfo.getStartTime(), timeInfo.getEndTime());
    }
    
    return result;
  }
  
  /**
   * Creates an {@link IPartition} from the given single metric.
   * 
   * @param metric The metric holding the partition id.
   * 
   * @return An {@link IPartition} corresponding to the partition id provided by the given metric.
   */
  public static IPartition createPartitionFromMetric(SingleMetric metric) {
    IPartition partition = null;
    // The initial value is never returned: a null metric yields a null partition, and any other
    // metric uses its own id.
    int partitionID = -2;
    if(metric!= null) {
      partitionID = metric.getNumberValue().intValue();
      partition = new Partition(partitionID);
    }
    return partition;   
  }
}
