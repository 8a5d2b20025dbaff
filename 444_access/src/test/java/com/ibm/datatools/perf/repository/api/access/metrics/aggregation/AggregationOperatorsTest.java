/*
 * Feeds small integer metrics into several aggregation operators and checks each result. This
 * includes the invalid result returned when there is nothing to average, or when no time has
 * elapsed for a rate.
 */
package com.ibm.datatools.perf.repository.api.access.metrics.aggregation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IntegerMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.SingleMetric;

/**
 * The metric values of several monitored intervals aggregated: the per-minute rate of each partition bucket
 * and the largest of them, the average, the distinct values and the sum in the metric's own type.
 */
class AggregationOperatorsTest {

	/**
	 * Pairs a partition bucket ID with an elapsed time in milliseconds; the per-minute operators
	 * use both to compute rates.
	 */
	private static OperatorInfo info(String bucket, long millis) {
		OperatorInfo info = new OperatorInfo();
		info.setBucketID(bucket);
		info.setTimeInfo(millis);
		return info;
	}

	private static double value(Object metric) {
		return ((SingleMetric) metric).getValueAsBigDecimal().doubleValue();
	}

	@Test
	void intervalsAreAggregatedPerMinuteAndOverall() {
		// Values and times of one bucket add up, so A's two 60000 ms intervals make two minutes
		// and 180 in total, which is 90 per minute. B has 150 per minute, and the larger rate
		// wins.
		MaxPerMinuteAggregationOperator maxPerMinute = new MaxPerMinuteAggregationOperator();
		maxPerMinute.addMetric(new IntegerMetric(120), info("A", 60000));
		maxPerMinute.addMetric(new IntegerMetric(60), info("A", 60000));
		maxPerMinute.addMetric(new IntegerMetric(300), info("B", 120000));
		assertEquals(150.0, value(maxPerMinute.aggregate()), 1e-9); // A: 180 in 2 minutes, B: 300 in 2 minutes

		AverageAggregationOperator average = new AverageAggregationOperator();
		average.addMetric(new IntegerMetric(10), null);
		average.addMetric(new IntegerMetric(15), null);
		average.addMetric(new IntegerMetric(20), null);
		assertEquals(15.0, value(average.aggregate()), 1e-9);
		// An average over no values is expected to be invalid, not zero and not a division error.
		assertFalse(((SingleMetric) new AverageAggregationOperator().aggregate()).isValid());

		CountDistinctAggregationOperator distinct = new CountDistinctAggregationOperator();
		distinct.addMetric(new IntegerMetric(7), null);
		distinct.addMetric(new IntegerMetric(7), null);
		distinct.addMetric(new IntegerMetric(8), null);
		// Distinct values are counted by value, so the repeated 7 counts once.
		assertEquals(2, value(distinct.aggregate()));

		SumAggregationOperator sum = new SumAggregationOperator(DataType.Integer);
		sum.addMetric(new IntegerMetric(7), null);
		sum.addMetric(new IntegerMetric(8), null);
		assertEquals(new BigDecimal(15), ((SingleMetric) sum.aggregate()).getValueAsBigDecimal());
		// The sum keeps the Integer type given to the constructor, so the result is an
		// IntegerMetric and not a wider type.
		assertEquals(IntegerMetric.class, sum.aggregate().getClass());

		// a per-minute rate without elapsed time has no value
		AveragePerMinuteAggregationOperator noTime = new AveragePerMinuteAggregationOperator();
		// Zero milliseconds would mean dividing by zero minutes.
		noTime.addMetric(new IntegerMetric(5), info("A", 0));
		assertFalse(((SingleMetric) noTime.aggregate()).isValid());
	}
}
