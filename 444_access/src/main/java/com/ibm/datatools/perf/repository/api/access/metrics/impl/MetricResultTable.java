package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Container class for metric results.
 * MetricResultTable stores lists of metrics rather than aggregated values. The results are represented in form of MetricResultTableRows. 
 * To obtain metric information from a row in the table, use the hash map of the MetricResultTableRow.
 *
 */
public class MetricResultTable
{

    /**
     * Null until the first row arrives or a set is passed in; the first inserted row then fixes
     * the column set for every later row.
     */
    private Set<IMetricDefinitionForMonitoringType>     columnDescriptors   = null;
    private List<MetricResultTableRow>              rows = new ArrayList<MetricResultTableRow>();
   
    /**
     * 
     * Creates a result table with the column descriptors <code>columnDescriptors</code>.
     * 
     * @param columnDescriptors
     */
    public MetricResultTable(Set<IMetricDefinitionForMonitoringType> columnDescriptors) {
        this.columnDescriptors = columnDescriptors;
    }

    public MetricResultTable() {
    }

    /**
     * Add a new row to the table. The column descriptors of the row are checked against the existing columns.
     * @param row - row to be inserted.
     */
    public void insertRow(MetricResultTableRow row) {
        // The first row's key set becomes the column set by reference, so later puts on that row
        // change the columns the table checks against.
        if (this.columnDescriptors == null) {
            columnDescriptors = row.keySet();
        } else {
            // Set equality ignores order, so rows with the same definitions in a different
            // iteration order are accepted; a missing or extra definition is rejected.
            if(!this.columnDescriptors.equals(row.keySet())) {
                throw new IllegalArgumentException("Trying to add row with different column descriptors:" + row.keySet() + " instead of " + this.columnDescriptors);
            }
        }
        rows.add(row);
    }

    /**
     * Return an iterator to iterate over the result table. To access metrics of an iterated row, use the Map of the row directly.
     * 
     * @return Iterator on {@link MetricResultTableRow}.
     */
    public Iterator<MetricResultTableRow> getRowIterator() {
        return rows.iterator();
    }

    @Override
    public String toString() {
        // A table with no columns prints "<EMPTY>" even when rows were added through a constructor
        // given a null set.
        if (columnDescriptors == null) return "<EMPTY>";
        
        StringBuffer output = new StringBuffer();
        output.append("<PartId ");
        Iterator<IMetricDefinitionForMonitoringType> it = columnDescriptors.iterator();
        while(it.hasNext()) {
            IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType) it.next();
            output.append(def);
            output.append(' ');
        }
        output.append('>');
        output.append('\n');
        Iterator<MetricResultTableRow> rowIter = rows.iterator();
        while (rowIter.hasNext()) {
            MetricResultTableRow row = (MetricResultTableRow) rowIter.next();
            if(row.getPartition() != null) {
                output.append(row.getPartition().getId());
            } else {
                output.append("NULL");
            }
            output.append(' ');
            // Each row is printed in the column set's iteration order, so values line up under the
            // header printed above.
            it = columnDescriptors.iterator();
            while(it.hasNext()) {
                IMetricDefinitionForMonitoringType def = (IMetricDefinitionForMonitoringType) it.next();
                output.append(row.get(def));
                output.append(' ');
            }
           // No newline after the last row, so the output has no trailing line break.
           if(rowIter.hasNext()) {
               output.append('\n');
           }
        }
       
        return output.toString();
    }

    public Set<IMetricDefinitionForMonitoringType> getColumnDescriptors() {
        // Returns a fresh empty set rather than null for a table with no columns; adding to it
        // does not affect the table.
        if(this.columnDescriptors == null) {
            return new HashSet<IMetricDefinitionForMonitoringType>();
        }
        return columnDescriptors;
    }

    
}
