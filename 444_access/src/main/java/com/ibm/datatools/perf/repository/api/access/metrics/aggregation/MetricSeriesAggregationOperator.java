/*
 * Aggregates metric series point by point. Each x-value key of an added series gets its own
 * operator, cloned from the template on first sight, which receives the y value stored under that
 * key. aggregate then asks each per-key operator for its result and builds a new MetricSeries from
 * these results. The series spans from the earliest key start time to the latest key end time.
 * Single metrics are rejected with UnsupportedOperationException, and the template itself never
 * receives values; only its clones do.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.MetricSeries;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * Metric series aggregation operator which receives a {@link MetricSeries}, analyzes its keys and
 * hands it to an aggregation operator which then aggregates it;
 * </p>
 */
public class MetricSeriesAggregationOperator implements IMetricAggregationOperator {

    private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
        + "5724-Y94\n" //$NON-NLS-1$
        + " Copyright IBM Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
        + "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
        + "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
        + "IBM Corp."; //$NON-NLS-1$

    /**
     * Maps each x-value key, matched by SingleMetric equals and hashCode, to the operator
     * collecting the y values under that key across all added series.
     */
    private Map<SingleMetric, SingleMetricAggregationOperator> operatorMap;

    private SingleMetricAggregationOperator operatorTemplate = null;

    /**
     * <p>
     * Creates a new {@link MetricSeriesAggregationOperator} instance
     * </p>
     *
     * @param template
     *            the template for a operator which aggregates all combined y
     *            values which are added to one x value
     */
    public MetricSeriesAggregationOperator(SingleMetricAggregationOperator template) {
        super();

        this.operatorMap = new HashMap<SingleMetric, SingleMetricAggregationOperator>();
        this.operatorTemplate = template;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.IMetricAggregationOperator#addMetric
     * (com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric,
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.OperatorInfo)
     */
    @SuppressWarnings("boxing")
    @Override
    public void addMetric(IMetric metric, OperatorInfo info) {
        if (metric.isSeries()) {
            Iterator<SingleMetric> it = ((MetricSeries) metric).getKeyMetricIterator();
            while (it.hasNext()) {
                SingleMetric key = it.next();
                SingleMetricAggregationOperator op = this.operatorMap.get(key);
                if (op == null) {
                    // Cloning gives each key a fresh operator of the template's type, so values
                    // under different keys never mix; e.g. with an average template, series {a:2,
                    // b:4} and {a:6} leave key a averaging 2 and 6 and key b holding only 4.
                    op = this.operatorTemplate.clone();
                    this.operatorMap.put(key, op);
                }
                SingleMetric value = ((MetricSeries) metric).getMetric(key);
                // The same info is handed to each per-key operator of this series, so with a
                // per-minute template every key's operator receives the series' whole time span.
                op.addMetric(value, info);
            }
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.datatools.perf.repository.api.access.metrics.aggregation.IMetricAggregationOperator#aggregate()
     */
    @SuppressWarnings("boxing")
    @Override
    public IMetric aggregate() {
        Iterator<SingleMetric> it = this.operatorMap.keySet().iterator();
        Map<SingleMetric, SingleMetric> resultMap = new HashMap<SingleMetric, SingleMetric>();
        Long startTimeInMillis = null;
        Long endTimeInMillis = null;

        while (it.hasNext()) {
            SingleMetric key = it.next();
            if (startTimeInMillis == null) {
                // Start and end are tracked as the minimum and maximum over all keys, e.g. keys
                // spanning 500 to 2000 and 1000 to 3000 ms give a series from 500 to 3000.
                startTimeInMillis = key.getStartTime().getTimeInMillis();
            } else {
                startTimeInMillis = Math.min(startTimeInMillis, key.getStartTime().getTimeInMillis());
            }
            if (endTimeInMillis == null) {
                endTimeInMillis = key.getEndTime().getTimeInMillis();
            } else {
                endTimeInMillis = Math.max(endTimeInMillis, key.getEndTime().getTimeInMillis());
            }

            SingleMetricAggregationOperator op = this.operatorMap.get(key);
            if (op != null) {
                // Each result is cast to SingleMetric, so the template must aggregate to a single
                // metric; a null result is stored as a null value under its key.
                resultMap.put(key, (SingleMetric) op.aggregate());
            }
        }

        Calendar startTime = new GregorianCalendar();
        // With no keys ever added, the start stays null, and the calendar keeps its default time.
        if (startTimeInMillis != null) {
            startTime.setTimeInMillis(startTimeInMillis);
        }

        Calendar endtime = new GregorianCalendar();
        if (endTimeInMillis != null) {
            endtime.setTimeInMillis(endTimeInMillis);
        }

        return new MetricSeries(resultMap, startTime, endtime);
    }
}
