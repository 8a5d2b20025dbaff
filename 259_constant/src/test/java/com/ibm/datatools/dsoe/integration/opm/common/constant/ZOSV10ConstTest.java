/*
 * Checks ZOSV10Const's lookup tables against each other. The metric-id tables and the OQT
 * column-name tables must each have the same keys in their type and unit maps, and the unit map
 * must reject changes.
 */
package com.ibm.datatools.dsoe.integration.opm.common.constant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;

class ZOSV10ConstTest {

	/** Each monitored metric has its unit, times in milliseconds; the tables cannot be changed. */
	@Test
	void metricsHaveTheirUnitsAndTheTablesAreFixed() {
		assertEquals(ZOSV10Const.OPMMetricId2DataType.keySet(), ZOSV10Const.OPMMetricId2Unit.keySet());
		ZOSV10Const.OPMMetricId2DataType.forEach((id, type) ->
				assertEquals(type == DataType.Time ? "MillSecond" : "", ZOSV10Const.OPMMetricId2Unit.get(id), id));
		assertEquals(ZOSV10Const.OQTColumnName2DataType.keySet(), ZOSV10Const.OQTColumnName2Unit.keySet());
		assertThrows(UnsupportedOperationException.class, () -> ZOSV10Const.OPMMetricId2Unit.put("X", ""));
	}
}
