package com.ibm.datatools.perf.repository.api.access.metrics.result;

import java.util.Calendar;

/**
 * This interface represents the common metric structure for 
 * all types of metrics, namely: {@link SingleMetric}s which 
 * hold a metric value, a {@link MetricSeries} which holds a series 
 * of values/functions or {@link UndefinedMetric}s which are 
 * essentially non existent metrics.
 */
public interface IMetric
{
    /**
     * Retrieve an information whether this <code>Metric</code> is valid. A <code>Metric</code>
     * is valid if it could be successfully calculated, based on proper user input, sufficient
     * data etc. pp.
     * 
     * @return true if the metric had valid values
     */
    public abstract boolean isValid();

    /**
     * Does this metric represent a series of values?
     * 
     * @return true if it is a metric series, false if it only holds a single value
     */
    public abstract boolean isSeries();
    
    /**
     * Does this metric represent a histogram of values?
     * 
     * @return true if it is a histogram, false otherwise
     */
    public abstract boolean isHistogram();

    /**
     * If it is a value series then the time interval could be useful as a
     * tuple to represent statistics in a tabular view.
     * Retrieves the endTime stored in this {@link IMetric}.
     * @return the metrics endTime as a <code>Calender</code> object.
     */
    public abstract Calendar getEndTime();
    
    /**
     * If it is a value series then the time interval could be useful as a
     * tuple to represent statistics in a tabular view.<br>
     * Retrieves the startTime stored in this {@link IMetric}.
     * @return the metrics startTime as a <code>Calender</code> object
     */
    public abstract Calendar getStartTime();
    
    /**
     * If it is a value series then the time interval could be useful as a
     * tuple to represent statistics in a tabular view.
     * Extends the normal <code>toString</code> by that extra information
     * (if the metrics is a {@link MetricSeries}) and will happily ignore
     * potentially null time stamps.
     * 
     * @return a string containing time (and value)
     */
    public String toStringWithTimeInformation();
 }
