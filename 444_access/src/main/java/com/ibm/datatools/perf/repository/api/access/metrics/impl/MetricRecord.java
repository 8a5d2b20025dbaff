package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.FilterTerm;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.db2pm.hostconnection.rsapi.MetricTable;

import java.util.Iterator;
import java.util.Set;

/**
 * A common metrics record implementation holding metric values of a certain {@link MetricTable}.
 * 
 */
public class MetricRecord extends AbstractMetricRecord {
    
    private MetricTable metricTable;
    
    private static final int DEFAULT_SEQUENCE_NUMBER = -1;
    
    /**
     * Creates a new metric record.
     * 
     * @param databaseId The database the metric record is valid for (if applicable; otherwise <code>null</code>).
     * @param partition The partition the metric record is valid for.
     * @param metricTable The metric table this metric record corresponds to.
     */
    public MetricRecord(Integer databaseId, IPartition partition, MetricTable metricTable) {
        super(databaseId, partition, DEFAULT_SEQUENCE_NUMBER);
        this.metricTable = metricTable;
    }
    

    /**
     * Gives you the metric table this metric record corresponds to.
     * 
     * @return The metric table this metric record corresponds to.
     */
    public MetricTable getMetricTable() {
        return metricTable;
    }
    
    /**
     * Check whether this metric record matches the provided {@link MetricFilter}. 
     * 
     * @param filter The filter to match this metric record against.
     * 
     * @return {@code true} if this metric record matches the provided filter, {@code false} otherwise.
     */
    public boolean matches(MetricFilter filter) {
        
        // check partition group ids
        if (getMetricTable().hasColumn(getMetricTable().getPartitionGroupColumnName())) {
            // Partition and database filters apply only when the table has the matching column; a
            // filter naming no partitions or databases means no restriction.
            Set<Integer> partitions = filter.getPartitionIds();
            if (partitions != null && !partitions.isEmpty()) {
                if (!partitions.contains(getPartition().getId())) {
                    return false;
                }
            }
        }
        
        // check database ids
        if (getMetricTable().hasColumn(getMetricTable().getDatabaseGroupColumnName())) {
            Set<Integer> dbIds = filter.getDatabaseFilterTerms();
            if (dbIds != null && !dbIds.isEmpty()) {
                // Only equality terms are supported; every term must match, and any other operator
                // throws instead of being ignored.
                if (!dbIds.contains(this.getDatabaseId())) {
                    return false;
                }
            }
        }
        
        // all 'normal' filter terms
        Iterator<FilterTerm> filterTermIter = filter.getGeneralFilterTermIterator();
        while (filterTermIter.hasNext()) {
            FilterTerm term = filterTermIter.next();
            
            if (term.getFilterOperator().equals(FilterOperator.EQUAL)) {
                IMetric metric = getMetric(term.getMetricDefinition());
                if (metric == null) {
                    return false;
                }

                // validity checks
                if (!metric.isValid() && term.getComparisonMetric().isValid()) {
                    return false;
                } else if (metric.isValid() && !term.getComparisonMetric().isValid()) {
                    // right hand side of term is not valid => no match
                    return false;
                }
                
                // we need to do the value comparison
                if (!metric.equals(term.getComparisonMetric())) {
                    return false;
                }
            } else {
                // unsupported filter operator
                throw new IllegalArgumentException("Unsupported filter operator: " + term.getFilterOperator());
            }
        }

        return true;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof MetricRecord) {
            // Equality and hashCode both rest on the text form, which covers the table, database,
            // partition, sequence number and metric values but no time information, so the two
            // stay consistent.
            return this.toString().equals(o.toString());
        } else {
            return super.equals(o);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final boolean PRINT_TIME_INFORMATION = false;
        return toStringWithLead(new String(), PRINT_TIME_INFORMATION);
    }
    
    /**
     * {@inheritDoc}
     */
    public String toStringWithTimeInformation() {
        final boolean PRINT_TIME_INFORMATION = true;
        return toStringWithLead(new String(), PRINT_TIME_INFORMATION);
    }
    
    /**
     * {@inheritDoc}
     */
    public String toStringWithLead(String leadString, boolean printTimeInformation) {
        StringBuffer ret = new StringBuffer();
        
        ret.append(leadString);
        ret.append("Table: ");
        ret.append('<');
        ret.append(this.getMetricTable());
        ret.append('>');
        ret.append(" - DatabaseId: ");
        ret.append(this.getDatabaseId());
        ret.append(" - PartId: ");
        ret.append(this.getPartition() == null ? null : this.getPartition().getId());
        // Records built through this constructor carry the default sequence number, so the Seq
        // part is printed only when a subclass or setter sets a different one.
        if (this.getSortOrderSequenceNumber() != DEFAULT_SEQUENCE_NUMBER) {
            ret.append(" - Seq: ");
            ret.append(this.getSortOrderSequenceNumber());
        }
        ret.append('\n');
        
        ret.append(leadString);
        ret.append(keyMetricsToString(this, printTimeInformation));
        ret.append('\n');
        ret.append(leadString);
        ret.append(nonKeyMetricsToString(this, printTimeInformation));

        return ret.toString();
    }
}
