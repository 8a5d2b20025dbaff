package com.ibm.datatools.perf.repository.api.access.metrics.result;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.util.Iterator;

/**
 * A metric record corresponds to a row from Statistics repository tables
 * (T_E2E_STMT, T_E2E_PARTITION, T_E2E_CLIENT), and represents a
 * collection of metrics from all the point-values in the time series.
 */
public interface IMetricRecord
{
  /**
   * According to the enhanced Query API a metric record is sorted 
   * depending on entity specific information.
   * @return the sort order index if the metric record belongs to an array of metric records
   */
  public int getSortOrderSequenceNumber();

  /**
   * Retrieve the partition this metric record belongs to
   * @return the partition object or null if no partition is associated
   */
  public IPartition getPartition();

  /**
   * Retrieve the ID of the database this metric record is attached to.
   * @return the database ID
   */
  public Integer getDatabaseId();

  /**
   * Returns  list  of  IMetricDefinition  objects,  one per metric
   * contained in this metric record.
   * @return all metric definition associated with this metric record
   */
  public IMetricDefinition[] getMetricDefinitions();
  
  /**
   * Retrieve an iterator for key metric definitions attached to this metric record.
   * @return the iterator pointing to the metric definitions.
   */
  public Iterator<IMetricDefinition> getKeyMetricDefinitionIterator();

  /**
   * Retrieve an iterator for metric definitions attached to this metric record.
   * @return the iterator pointing to the metric definitions.
   */
  public Iterator<IMetricDefinition> getMetricDefinitionIterator();

  /**
   * Retrieve a non-key iterator for metric definitions attached to this metric record.
   * @return the iterator pointing to the metric definitions.
   */
  public Iterator<IMetricDefinition> getNonKeyMetricDefinitionIterator();

  /**
   * Return a call back to get the value of this metric
   * @param metricDefinition the metric definition you are interested in
   * @return an IMetric if that metric value is relevant to the record, otherwise null
   */
  public IMetric getKeyMetric(IMetricDefinition metricDefinition);

  /**
   * Return a call back to get the value of this metric
   * @param metricDefinition the metric definition you are interested in
   * @return an IMetric if that metric value is relevant to the record, otherwise null
   */
  public IMetric getMetric(IMetricDefinition metricDefinition);

  /**
   * Returns an array of IMetric objects containing
   * the KeyMetric data.
   * @return value of KeyMetrics, or null if there isn't any (e.g. SortBy field, etc)
   */
  public IMetric[] getKeyMetrics();

  /**
   * Returns an array of IMetric objects containing
   * the NonKeyMetric data.
   * @return value of NonKeyMetrics, or null if there isn't any (e.g. SortBy field, etc)
   */
  public IMetric[] getNonKeyMetrics();

  /**
   * Returns an array of all IMetric objects, both
   * the KeyMetric data and the NonKeyMetric data.
   * @return all metrics, or null if there is no data.
   */
  public IMetric[] getMetrics();
  
  /**
   * @return a string representation of this <code>IMetricRecord</code> with time information.
   * @see IMetric#toStringWithTimeInformation()
   */
  public String toStringWithTimeInformation();

  /**
   * Retrieve the granularity of the data in this metric record
   * @return aggregation level
   */
  public AggregationLevel getAggregationLevel();

}
