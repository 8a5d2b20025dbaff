package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Internal class to store one row of metric information.
 * A MetricResultTableRow stores a hash map of metrics and a partition.
 *
 */
public class MetricResultTableRow extends HashMap<IMetricDefinitionForMonitoringType, IMetric>
{

    /**
     * Keys are definitions and values their metrics; every key must belong to the same
     * MetricTable, enforced in put and putAll.
     */
    private static final long serialVersionUID = 1L;
    private Integer databaseId = null;
    private IPartition partition = null;
    private MetricTable metricTable = null;

    public MetricResultTableRow(Integer databaseId, IPartition partition) {
        this.databaseId = databaseId;
        this.partition = partition;
    }

    /**
     * Add a metric definition to the row. Every added metric definition has to have the same MetricTable. 
     * @param def - metric definition used to add new metric information.
     * @param metric - metric value to be stored for the metric definition.
     */
    @Override
    public IMetric put(IMetricDefinitionForMonitoringType def, IMetric metric) {
        // The first definition added fixes the row's table; later definitions from a different
        // table are rejected.
        MetricTable table = def.getMetricTable();
        if(metricTable == null) {
            metricTable = table;
        } else if (!metricTable.equals(table)) {
            throw new IllegalArgumentException("metric definition to be added to row is for table " + table + ". Expected table: " + metricTable);
        }
        return (super.put(def, metric));
    }

    /**
     *  Add an entire hash map.
     *  @param m hash map with metric definition/metric pairs.
     *  @see #put
     */
    @Override
    public void putAll(Map<? extends IMetricDefinitionForMonitoringType, ? extends IMetric> m) {
        // Each entry is checked before it is stored, so on a table mismatch the entries already
        // copied stay in the row.
        for(Iterator<? extends IMetricDefinitionForMonitoringType> it = m.keySet().iterator();it.hasNext(); ) {
            IMetricDefinitionForMonitoringType def = it.next();            
            MetricTable table = def.getMetricTable();
            if(metricTable == null) {
                metricTable = table;
            } else if (!metricTable.equals(table)) {
                throw new IllegalArgumentException("metric definition to be added to row is for table " + table + ". Expected table: " + metricTable);
            }
            // Calls super.put directly so the table check is not done twice through the overridden
            // put.
            super.put(def, m.get(def));
        }
    }

    /**
     * Get all key metrics (metrics whose metric defs return true for isKeyMetric) for the corresponding row.
     * @return map with all key metrics of <code>this</code>.
     */
    public Map<IMetricDefinitionForMonitoringType, IMetric> getKeyMetrics() {
        // A new map is returned; changing it does not change this row.
        Map<IMetricDefinitionForMonitoringType, IMetric> keyMetrics = new HashMap<IMetricDefinitionForMonitoringType, IMetric>();
        for(Iterator<IMetricDefinitionForMonitoringType> it = keySet().iterator();it.hasNext(); ) {
            IMetricDefinitionForMonitoringType def = it.next();
            if(def.isKeyMetric()) {
                keyMetrics.put(def, get(def));
            }
        }
        return keyMetrics;
    }

    /**
     * Get iterator over non key metric definitions of <code>this</code>.
     * @return iterator over the non key metric definitions of <code>this</code>.
     */
    public Iterator<IMetricDefinitionForMonitoringType> getNonKeyMetricsIterator() {
        Iterator<IMetricDefinitionForMonitoringType> it = keySet().iterator();
        ArrayList<IMetricDefinitionForMonitoringType> list = new ArrayList<IMetricDefinitionForMonitoringType>();
        // Return an array list in order to return a copy of the keys, thus any changes made on that list
        //will not be reflected on <code>this</code>.
       
        while(it.hasNext()) {
            IMetricDefinitionForMonitoringType def  = it.next();
            if(!def.isKeyMetric()) { 
                list.add(def);
            }
        }
        return (list.iterator());
    }
    /**
     * Get iterator over key metric definitions of <code>this</code>.
     * @return iterator over the key metric definitions of <code>this</code>.
     */
    public Iterator<IMetricDefinitionForMonitoringType> getKeyMetricsIterator() {
        Iterator<IMetricDefinitionForMonitoringType> it = keySet().iterator();
        ArrayList<IMetricDefinitionForMonitoringType> list = new ArrayList<IMetricDefinitionForMonitoringType>();
      
        // Return an array list in order to return a copy of the keys, thus any changes made on that list
        //will not be reflected on <code>this</code>.
        while(it.hasNext()) {
            IMetricDefinitionForMonitoringType def = it.next();
            if(def.isKeyMetric()) {
                list.add(def);
            }
        }
        return (list.iterator());
    }
   
    /**
     * @return the partition of the corresponding row. 
     */
    public IPartition getPartition() {
        return partition;
    }

    public Integer getDatabaseId() {
        return databaseId;
    }

    @Override
    public String toString() {
        // A row built with a null partition prints its partition id as null.
        return "PartId: " + (getPartition() == null ? null : getPartition().getId()) + " " +  super.toString();
    }

    
}
