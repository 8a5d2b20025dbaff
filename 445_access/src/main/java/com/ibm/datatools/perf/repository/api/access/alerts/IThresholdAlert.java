package com.ibm.datatools.perf.repository.api.access.alerts;

import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.config.alerts.ThresholdCriteria;

import java.util.Calendar;

/**
 * An instance of this alert type represents an alert for a metric that has been configured to be analyzed.<br>
 * There may also be metrics in the metric tree hierarchy which the threshold analyzer service analyzed/monitored 
 * and for which alerts have been raised, but no threshold alerts have been created. 
 * 
 */
public interface IThresholdAlert extends IAlert
{

    
    /**
     * Gets the Alert current value. The current value is the most
     * recent metric value retrieved. Use the {@link #getStartValue()} method
     * to obtain the value that lead to the alert.<p>
     *
     * @return alert current value
     */
    SingleMetric getCurrentValue();
    
    
    /**
     * This method returns the defined value for {@link AlertSeverity}. If the value does not exist, null is returned.
     * 
     * @param severity
     * 
     * @return {@link Double}-value or null.
     */
    Double getThreshold(AlertSeverity severity);

    /**
     * This rest method gets the alert criteria.
     * 
     * @return criteria
     */
    ThresholdCriteria getCriteria();

    /**
     * Gets the interval value of the alert. The period of time in seconds that the threshold had to be
     * exceeded before the severe alert was generated.
     * <p>
     * The varying usages of "duration" in this context means that the same term is used
     * in a number of similar but different contexts.
     * <ul>
     * <li>alert definition duration - this represents the interval period that a metric exceeds a defined
     * threshold before an alert will be raised.</li>
     * <li>metric interval - this represents the specific interval to which a metric value refers. This
     * interval for database metrices in IBM Optime are typically such that 1 minute observations of 
     * metrics are gathered.</li>
     * <li>alert instance duration - this represents the elapsed time for which a threshold alert has maintained
     * a state of alerting.</li>
     * </ul>
    *
     * @return threshold interval, e.g. interval between two measured metrics which have exceeded the threshold.
     */
    Long getInterval();

    /**
     * This method returns the operator that has been matched to produce the alert.
     * 
     * @return operator that was matched, or null if there was no matcher for this alert
     */
    FilterOperator getOperator();
    
    /**
     * Gets the {@link Calendar} timestamp of the metric value that exceeded the maximum/minimum thresholds.
     * 
     * @return {@link Calendar} timestamp.
     */
    Calendar getMaxMinTimestamp();

    /**
     * Gets the {@link SingleMetric} value of the metric value that exceeded the maximum/minimum thresholds.
     *
     * @return {@link SingleMetric} value.
     */
    SingleMetric getMaxMinValue();

    /**
     * Gets the {@link Calendar} timestamp of the first metric value that exceeded the threshold.
     * 
     * @return {@link Calendar} timestamp.
     */
    Calendar getStartTimestamp();

    /**
    * Gets the {@link SingleMetric} value of the first metric value that exceeded the threshold.
    *
    * @return {@link SingleMetric} value.
    */
    SingleMetric getStartValue();

    /**
    * This method returns the stop reason of the alert.
    * <p>
    * A threshold alert instance may end for various reasons.  All of the following conditions must be met
    * for an alert instance to stop:
    * <ul>
    * <li> the alert duration (number of intervals for which the alert must persist before the alert is considered severe).</li>
    * <li> the recurrence interval (the number of intervals from the start of this alert past which this alert cannot recur). </li>
    * <li> the metric must not be currently contiguously exceeding the threshold value for a number of intervals in excess of that
    *      that required by the alert definition duration.
    * </ul>
    * Additionally, reasons for an alert to no longer persist include:
    * <ul>
    * <li> the partition being monitored having been deleted. </li>
    * <li> the metric no longer being measured. </li>
    * </ul>
    *
    * @return stop reason or null for active alert (alert has not ended)
    */
    String getStopReason();

    /**
    * Gets the {@link Calendar} timestamp of when the alert was no longer exceeding the threshold.
    * This returns null if the Alert is still active.
    * 
    * @return {@link Calendar} timestamp or null if the Alert is active.
    */
    Calendar getStopTimestamp();

    /**
    * Gets the {@link SingleMetric} value of when the metric was no longer exceeding the threshold.
    * This returns null if the Alert is still active.
    *
    * @return {@link SingleMetric} value or null if the Alert is active.
    */
    SingleMetric getStopValue();

}
