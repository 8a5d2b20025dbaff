/*
 * Alert configuration that compares one metric against a threshold using an operator. It can be
 * narrowed by filters keyed by metric definition, by a partition role and by criteria. The metric
 * definition, threshold and operator are fixed at construction. The id tracks storage state:
 * Integer.MIN_VALUE means unassigned. Each mutator for filters, partition role, criteria and the
 * active flag calls markUpdate, which turns a positive id negative.
 */
package com.ibm.datatools.perf.repository.api.config.impl.alerts;

import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfigurationFilter;
import com.ibm.datatools.perf.repository.api.config.alerts.Threshold;
import com.ibm.datatools.perf.repository.api.config.alerts.ThresholdCriteria;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.HashMap;

public class ThresholdAlertConfiguration extends AlertConfiguration implements IThresholdAlertConfiguration, Serializable
{
	private static final long serialVersionUID = 646046841894294812L;
	private static final String COPYRIGHT = new String("Licensed Materials - Property of Example Corp.\n" +
    "5724-Y94\n" +
    " Copyright Example Corp. 2011 All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "Example Corp.");
    
    /**
     * Integer.MIN_VALUE is the unassigned marker, and markUpdate leaves it unchanged.
     */
    protected int id = Integer.MIN_VALUE;
    
    private final String metricDefinition;
    /**
     * Upper bound checked in the constructor: a 31-character metric definition is rejected and a
     * 30-character one is accepted.
     */
    public final int METRIC_DEFINITION_MAX_LENGHT = 30;
    
    private ThresholdCriteria criteria;
    private final Operator operator;
    private final Threshold threshold;
    private IPartitionRole partitionRole;
    /**
     * Starts at the epoch (0 ms) until setModificationTimestamp, which is protected and so open
     * only to subclasses and the same package.
     */
    protected Timestamp modificationTimestamp = new Timestamp(0);
    
    /**
     * Keyed by each filter's metric definition, so adding a second filter for the same metric
     * replaces the first.
     */
    private HashMap<String, IThresholdAlertConfigurationFilter> filters = new HashMap<String, IThresholdAlertConfigurationFilter>();
    
    public ThresholdAlertConfiguration (String metricDefinition, Threshold threshold, Operator operator) {
        // length() is called on metricDefinition, so a null argument throws NullPointerException
        // here before any field is set.
        if (metricDefinition.length() > METRIC_DEFINITION_MAX_LENGHT) {
            throw new IllegalArgumentException("Metric definition is longer than "+METRIC_DEFINITION_MAX_LENGHT);
        }
        this.metricDefinition = metricDefinition;
        this.threshold = threshold;
        this.operator = operator;
    }
    
    /** Marks an already stored configuration as modified by negating its positive id. */
    private void markUpdate(){
        // For example, id 12 becomes -12. A negative id stays as it is, so repeated changes never
        // flip it back, and 0 is also left alone.
        if (id != Integer.MIN_VALUE) {
            if (id > 0) {
                this.id = -1 * id;
            }
        }
    }

    public int getID()
    {
        return id;
    }

    public void setID(int id)
    {
        this.id = id;
    }

    public String getMetricDefinition()
    {
        return metricDefinition;
    }

    public Threshold getThreshold()
    {
        return threshold;
    }
    public Operator getOperator()
    {
        return operator;
    }
    public IThresholdAlertConfigurationFilter createNewFilter(String filterMetric, IThresholdAlertConfigurationFilter.Operator filterOperator, String filterMetricValue) {
    	return new ThresholdAlertFilter(filterMetric, filterOperator, filterMetricValue);
    }
    public void addFilter(IThresholdAlertConfigurationFilter filter) {
        // Overwrites any filter with the same metric definition and marks an update even if the
        // stored filter was identical.
        this.filters.put(filter.getMetricDefinition(), filter);
        markUpdate();
    }
    
    public void removeFilter(IThresholdAlertConfigurationFilter filter) {
        // Removal matches only on metric definition, and the id is negated even when nothing was
        // stored under that key.
        this.filters.remove(filter.getMetricDefinition());
        markUpdate();
    }
    public Collection<IThresholdAlertConfigurationFilter> getFilters() {
    	// HashMap.values() is a live view, so removing through it changes the filters without
    	// calling markUpdate.
    	return this.filters.values();
    }

    public void setPartitionRole(IPartitionRole partitionRole){
        this.partitionRole = partitionRole;
        markUpdate();
    }

    public IPartitionRole getPartitionRole(){
        return partitionRole;
    }

    public Timestamp getModificationTimestamp() {
        return modificationTimestamp;
    }

    protected void setModificationTimestamp(Timestamp modificationTimestamp) {
        this.modificationTimestamp = modificationTimestamp;
    }

    
    @Override
    public void setActive(boolean enabled) {
        // Unlike the base setter, this one also negates a stored id.
        super.setActive(enabled);
        markUpdate();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (! (obj instanceof ThresholdAlertConfiguration))
        {
            return false;
        }
        else
        {
            if (obj == this)
            {
                return true;
            }
            else
            {
                ThresholdAlertConfiguration other = (ThresholdAlertConfiguration) obj;
            	// Compares the id, the fixed fields, the filter map, criteria and partition role,
            	// but not the active flag. Because setActive negates a stored id, a stored copy
            	// with id 12 still differs from a toggled one with id -12. Operator and criteria
            	// use ==, so they match only when both refer to the same object.
            	if (    this.id == other.id 
            			&& nullAwareCompare(this.metricDefinition, other.metricDefinition)
            			&& this.operator == other.operator
            			&& nullAwareCompare(this.threshold, other.threshold)
            			&& nullAwareCompare(this.filters, other.filters)
            			&& this.criteria == other.criteria
            			&& nullAwareCompare(this.partitionRole, other.partitionRole)
            			)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
    }
    
    @Override
    public int hashCode()
    {
        int hash = 7;

        // Mixes the same fields that equals compares, multiplying by 31 at each step and letting
        // int overflow wrap. A null field adds 0. For example, id 1 gives 31*7+1 = 218 after this
        // step.
        hash = 31 * hash + id;
        hash = 31 * hash + (metricDefinition == null ? 0 : metricDefinition.hashCode());
        hash = 31 * hash + (operator == null ? 0 : operator.hashCode());
        hash = 31 * hash + (threshold == null ? 0 : threshold.hashCode());
        hash = 31 * hash + (filters == null ? 0 : filters.hashCode());
        hash = 31 * hash + (criteria == null ? 0 : criteria.hashCode());
        hash = 31 * hash + (partitionRole == null ? 0 : partitionRole.hashCode());
        
        return hash;
    }

    @Override
    public ThresholdCriteria getCriteria() {
        return criteria;
    }

    @Override
    public void setCriteria(ThresholdCriteria criteria) {
        this.criteria = criteria;
        // Like the other mutators, this negates a stored id.
        markUpdate();
    }

}
