/*
 * Sets thresholds and operators on a z/OS runtime filter and on an LUW one, then reads them back
 * from the parallel metric and operator arrays. Each metric's slot is found by its key's position
 * in getFilterKeys. The checks are that a set value lands in its key's slot, an unset one stays
 * null, and the arrays are as long as the key list.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.luw.LUWRuntimeFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.zos.ZOSRuntimeFilter;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The runtime thresholds of a workload post filter come out paired with their metric keys, as the
 * comparison's filter conditions are made from them (slot i of the thresholds and operators for key i).
 */
class RuntimeFilterTest {

	/**
	 * Returns -1 when the key is absent, which would make the array read that follows throw.
	 */
	private static int slot(IRuntimeFilter filter, CompFilterKeys key) {
		return Arrays.asList(filter.getFilterKeys()).indexOf(key);
	}

	@Test
	void thresholdsArePairedWithTheirMetricKeys() {
		ZOSRuntimeFilter zos = new ZOSRuntimeFilter();
		zos.setAvgCPUTime("0.5");
		zos.setAvgCPUOperator(Filter.NumberOperator.GT);
		zos.setGetPageNo("1000");
		zos.setGetPageOperator(Filter.NumberOperator.GE);
		assertEquals("0.5", zos.getFilterMetrics()[slot(zos, CompFilterKeys.RT_AVERAGE_CPU)]);
		assertEquals(Filter.NumberOperator.GT, zos.getFilterOperators()[slot(zos, CompFilterKeys.RT_AVERAGE_CPU)]);
		assertEquals("1000", zos.getFilterMetrics()[slot(zos, CompFilterKeys.RT_GETPAGE)]);
		// The execution count threshold was never set, so its slot holds null.
		assertNull(zos.getFilterMetrics()[slot(zos, CompFilterKeys.RT_EXECUTION_COUNT)]);
		// Equal lengths mean that every key has a metric slot.
		assertEquals(zos.getFilterKeys().length, zos.getFilterMetrics().length);

		LUWRuntimeFilter luw = new LUWRuntimeFilter();
		luw.setReturnedRows("100");
		luw.setReRowsOperator(Filter.NumberOperator.LT);
		assertEquals("100", luw.getFilterMetrics()[slot(luw, CompFilterKeys.RT_ROWS_RETURNED)]);
		assertEquals(Filter.NumberOperator.LT, luw.getFilterOperators()[slot(luw, CompFilterKeys.RT_ROWS_RETURNED)]);
		// The same length rule, checked here for the operator array.
		assertEquals(luw.getFilterKeys().length, luw.getFilterOperators().length);
	}
}
