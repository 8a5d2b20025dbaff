/*
 * Serializable filter for a threshold alert: one metric definition, an operator and a value, plus
 * an id. ThresholdAlertConfiguration.createNewFilter creates it, and that class stores it keyed by
 * its metric definition. equals compares the id and all three fields. hashCode leaves out the id,
 * but equal filters still hash alike because their fields match.
 */
package com.ibm.datatools.perf.repository.api.config.impl.alerts;

import com.ibm.datatools.perf.repository.api.config.alerts.IThresholdAlertConfigurationFilter;

import java.io.Serializable;

public class ThresholdAlertFilter implements Serializable, IThresholdAlertConfigurationFilter {


	private static final long serialVersionUID = 5281475913017721308L;
	private static final String COPYRIGHT = new String("Licensed Materials - Property of Example Corp.\n" +
    "5724-Y94\n" +
    " Copyright Example Corp. 2011 All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "Example Corp.");
	
    /**
     * Stays Integer.MIN_VALUE until setID assigns a value; the constructor does not touch it.
     */
    protected int id = Integer.MIN_VALUE;
    
    private String metricDefinition = null;
    private Operator operator = null;
    private String metricValue = null;
    
    /**
     * Stores the three values exactly as given; none is checked here.
     */
    public ThresholdAlertFilter (String metricDefinition, Operator operator, String metricValue) {
        this.metricDefinition = metricDefinition;
        this.operator = operator;
        this.metricValue = metricValue;        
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
    
    public String getMetricValue() {
    	return metricValue;
    }

    public Operator getOperator() {
    	return operator;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (! (obj instanceof ThresholdAlertFilter))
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
                ThresholdAlertFilter other = (ThresholdAlertFilter) obj;
                // The id is compared too, so two filters with the same metric, operator and value
                // but ids MIN_VALUE and 4 are unequal.
                if (    this.id == other.id 
                     && this.metricDefinition.equals(other.metricDefinition)
                     && this.operator.equals(other.operator)
                     && this.metricValue.equals(other.metricValue)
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

        // Only the three fields are hashed, so filters that differ only by id share a hash code.
        // Null fields add 0: three nulls give 7*31*31*31 = 208,537.
        hash = 31 * hash + (metricDefinition == null ? 0 : metricDefinition.hashCode());
        hash = 31 * hash + (operator == null ? 0 : operator.hashCode());
        hash = 31 * hash + (metricValue == null ? 0 : metricValue.hashCode());
        
        return hash;
    }

	


}
