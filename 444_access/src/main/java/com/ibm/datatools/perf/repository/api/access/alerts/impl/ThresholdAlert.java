package com.ibm.datatools.perf.repository.api.access.alerts.impl;

import com.ibm.datatools.perf.repository.api.RsApiUtils;
import com.ibm.datatools.perf.repository.api.access.alerts.IThresholdAlert;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;
import com.ibm.datatools.perf.repository.api.config.alerts.AlertSeverity;
import com.ibm.datatools.perf.repository.api.config.alerts.Threshold;
import com.ibm.datatools.perf.repository.api.config.alerts.ThresholdCriteria;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;

import java.util.Calendar;

/**
 * This class represents a threshold alert in the repository server.
 */
public class ThresholdAlert extends Alert implements IThresholdAlert {
    private static final String COPYRIGHT = new String(
            "Licensed Materials - Property of IBM\n" + "5724-Y94\n"
                    + " Copyright IBM Corp. 2011 All Rights Reserved.\n"
                    + "US Government Users Restricted Rights - Use, duplication or\n"
                    + "disclosure restricted by GSA ADP Schedule Contract with\n" + "IBM Corp.");

    /**
     * Every field starts out null and is filled only through setters, so getters return null until
     * the loader sets each value.
     */
    private SingleMetric currentValue;
    private SingleMetric maxMinValue;
    private Threshold threshold;
    private SingleMetric startValue;
    private SingleMetric stopValue;
    private Calendar maxMinTimestamp;
    private Calendar startTimestamp;
    private Calendar stopTimestamp;
    private String stopReason;
    private ThresholdCriteria criteria;
    private FilterOperator operator;
    /**
     * The interval is a boxed Long, so "no interval" can be kept as null instead of a numeric
     * sentinel.
     */
    private Long interval;
    
    /**
     * Constructor called to create a threshold alert.
     * 
     * @param alertTypeId Alert type of this alert.
     * @param timestamp Timestamp of this alert.
     * @param dbName Database name of this alert.
     * @param databaseId Database ID of this alert.
     * @param alertID Alert ID of this alert.
     * @param partition Partition of this alert.
     */
    public ThresholdAlert(String alertTypeId, Calendar timestamp, String dbName, int databaseId, long alertID, IPartition partition) {
        super(alertTypeId, timestamp, dbName, databaseId, alertID, partition);
    }

    /**
     * Returns the defined threshold value of this alert for the given severity.
     * 
     * @param sev Severity to get the threshold value for.
     * @return Defined Threshold value for the given severity.
     */
    public Double getThreshold(AlertSeverity sev) {
        // The threshold must be set first; otherwise this throws a NullPointerException. The value
        // for each severity comes from the Threshold, and this class does no lookup of its own.
        return threshold.getThresholdValue(sev);
    }

    /**
     * Returns the evaluation criteria of this alert.
     * @return Evaluation criteria of this alert.
     */
    public ThresholdCriteria getCriteria() {
        return criteria;
    }

    /**
     * Sets the evaluation criteria of this alert.
     * 
     * @param criteria Evaluation criteria to set.
     */
    public void setCriteria(ThresholdCriteria criteria) {
        this.criteria = criteria;
    }

    /**
     * Returns the current value of this alert.
     * 
     * @return Current value of the threshold alert.
     */
    public SingleMetric getCurrentValue() {
        return currentValue;
    }

    /**
     * Sets the current value of this alert.
     * 
     * @param currentValue Current value of the alert to set.
     */
    public void setCurrentValue(SingleMetric currentValue) {
        this.currentValue = currentValue;
    }

    /**
     * Returns the monitoring interval for this alert.
     * 
     * @return Monitoring interval.
     */
    public Long getInterval() {
        return interval;
    }

    /**
     * Sets the monitoring interval for this alert.
     * 
     * @param interval Monitoring interval to set.
     */
    public void setInterval(Long interval) {
        this.interval = interval;
    }

    /**
     * Returns the timestamp of the maximum or minimum value for this alert.
     * 
     * @return Timestamp of the max or min value of this alert.
     */
    public Calendar getMaxMinTimestamp() {
        return maxMinTimestamp;
    }

    /**
     * Sets the timestamp of the maximum or minimum value for this alert.
     * 
     * @param maxMinTimestamp Timestamp of the min or max value of this alert.
     */
    public void setMaxMinTimestamp(Calendar maxMinTimestamp) {
        this.maxMinTimestamp = maxMinTimestamp;
    }

    /**
     * Returns either the maximum or minimum value for this alert.
     * 
     * @return Maximum or minimum value for this alert.
     */
    public SingleMetric getMaxMinValue() {
        return maxMinValue;
    }

    /**
     * Sets either the maximum or minimum value for this alert.
     * 
     * @param maxMinValue Maximum or minimum value to set for this alert.
     */
    public void setMaxMinValue(SingleMetric maxMinValue) {
        this.maxMinValue = maxMinValue;
    }

    /**
     * Returns the operator of this alert.
     * 
     * @return Operator of this alert.
     */
    public FilterOperator getOperator() {
        return operator;
    }

    /**
     * Sets the operator of this alert.
     * 
     * @param operator Operator to set.
     */
    public void setOperator(FilterOperator operator) {
        this.operator = operator;
    }

    /**
     * Returns the timestamp of this alert when the threshold value was met.
     * 
     * @return Timestamp of the alert, when the threshold was met.
     */
    public Calendar getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Sets the threshold met time value of this alert.
     * 
     * @param timestamp Threshold met time value of this alert.
     */
    public void setStartTimestamp(Calendar timestamp) {
        this.startTimestamp = timestamp;
    }

    /**
     * Returns the threshold met value of this alert.
     * 
     * @return Threshold met value of this alert.
     */
    public SingleMetric getStartValue() {
        return startValue;
    }

    /**
     * Sets the threshold met value of this alert.
     * 
     * @param startValue Value to set.
     */
    public void setStartValue(SingleMetric startValue) {
        this.startValue = startValue;
    }

    /**
     * Returns the stop reason for this alert.
     * 
     * @return Stop reason for this alert.
     */
    public String getStopReason() {
        return stopReason;
    }

    /**
     * Sets the stop reason for this alert.
     * 
     * @param stopReason Stop reason to set.
     */
    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    /**
     * Returns the timestamp, when the threshold was not met anymore.
     * 
     * @return Timestamp, when the threshold was not met anymore.
     */
    public Calendar getStopTimestamp() {
        return stopTimestamp;
    }

    /**
     * Sets the time stamp, when the threshold was not met anymore.
     * 
     * @param stopTimestamp Time stamp to set.
     */
    public void setStopTimestamp(Calendar stopTimestamp) {
        this.stopTimestamp = stopTimestamp;
    }

    /**
     * Returns the value for this alert, if the threshold was not met anymore.
     * 
     * @return Value for this alert, if the threshold was not met anymore.
     */
    public SingleMetric getStopValue() {
        return stopValue;
    }

    /**
     * Sets the value for this alert, if the threshold was not met anymore.
     * 
     * @param stopValue Value to set.
     */
    public void setStopValue(SingleMetric stopValue) {
        this.stopValue = stopValue;
    }

    /**
     * Sets the threshold of this alert.
     * 
     * @param threshold Threshold to set.
     */
    public void setThreshold(Threshold threshold) {
        this.threshold = threshold;
    }

    @Override
    public String toString() {
        // Builds a one-line summary ending in a newline, so several alerts can be concatenated
        // into a readable list.
        StringBuffer sb = new StringBuffer();
        String comma = ", ";

        // The header shows the alert ID and the start of the period in which the threshold was
        // met, followed by its end if one exists.
        sb.append("ThresholdAlert (ID = " + this.getAlertID() + comma + RsApiUtils.getCalendarWithTimeZoneAsString(this.getStartTimestamp()) + " - ");

        // A missing stop timestamp marks an alert that is still active, so the header is left
        // open, for example "(ID = 5, <start> -  ): ".
        if (this.getStopTimestamp() == null) {
            sb.append(" ): ");
        } else {
            sb.append(RsApiUtils.getCalendarWithTimeZoneAsString(this.getStopTimestamp()) + "): ");
        }

        sb.append("Alert type id = " + this.getAlertTypeId() + comma);
        sb.append("Timestamp = " + RsApiUtils.getCalendarWithTimeZoneAsString(this.getAlertTimestamp()) + comma);

        sb.append("Database name = " + this.getDatabaseName() + comma);
        sb.append("Database unique ID = " + this.getDatbaseUniqueId() + comma);
        // The partition must be non-null, or building this string fails.
        sb.append("Partition: " + this.getPartition().getId() + comma);

        sb.append("Severity: " + this.getSeverity() + comma);
        // The max/min value is always printed with its timestamp in parentheses, even when either
        // of them is null.
        sb.append("MaxMinValue = " + this.getMaxMinValue() + "(" + RsApiUtils.getCalendarWithTimeZoneAsString(this.getMaxMinTimestamp()) + ")" + comma);
        sb.append("Operator = " + this.getOperator() + comma);
        sb.append("Criteria = " + this.getCriteria() + comma);
        sb.append("Interval = " + this.getInterval() + comma);

        sb.append("Current value = " + this.getCurrentValue() + comma);

        // Text describing why the alert ended.
        sb.append("Stop reason = " + this.getStopReason());

        sb.append("\n");

        return sb.toString();
    }
}
