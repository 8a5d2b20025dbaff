/*
 * Holds four fixed lookup tables, built once when the class initializes. Two are keyed by the same
 * seven column names and give a data type name and a unit. The other two are keyed by the same
 * seven metric ids and give a DataType and a unit. Each public map wraps a HashMap filled by its
 * private builder, so callers can read it, but put or remove throws UnsupportedOperationException.
 */
package com.ibm.datatools.dsoe.integration.opm.common.constant;

import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ZOSV10Const {

	/**
	 * The map between OQT column name and OQT column data type
	 * 
	 */
	public final static Map<String, String> OQTColumnName2DataType = Collections
			.unmodifiableMap(getOQTColumnName2DataType());

	/**
	 * The result is a plain HashMap, so iteration order does not follow insertion order. STMT_TEXT
	 * alone maps to LOB_DATA and the other six to FLOAT_DATA; an unlisted name looks up as null.
	 */
	private static Map<String, String> getOQTColumnName2DataType() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("STMT_TEXT", "LOB_DATA");
		m.put("STAT_ELAP", "FLOAT_DATA");
		m.put("STAT_CPU", "FLOAT_DATA");
		m.put("STAT_SUS_LOCK", "FLOAT_DATA");
		m.put("STAT_SUS_GLCK", "FLOAT_DATA");
		m.put("STAT_SUS_OTHR", "FLOAT_DATA");
		m.put("STAT_SUS_OTHW", "FLOAT_DATA");

		return m;
	}

	/**
	 * The map between OQT column name and OQT column unit
	 * 
	 */
	public final static Map<String, String> OQTColumnName2Unit = Collections
			.unmodifiableMap(getOQTColumnName2Unit());

	/**
	 * All seven columns map to the same empty string, so get returns that for listed names and
	 * null for any other.
	 */
	private static Map<String, String> getOQTColumnName2Unit() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("STMT_TEXT", "");
		m.put("STAT_ELAP", "");
		m.put("STAT_CPU", "");
		m.put("STAT_SUS_LOCK", "");
		m.put("STAT_SUS_GLCK", "");
		m.put("STAT_SUS_OTHR", "");
		m.put("STAT_SUS_OTHW", "");

		return m;
	}

	/**
	 * The map between metric id and metric data type
	 * 
	 */
	public final static Map<String, DataType> OPMMetricId2DataType = Collections
			.unmodifiableMap(getOPMMetricId2DataType());

	/**
	 * The text metric is DataType.String and the other six are DataType.Time.
	 */
	private static Map<String, DataType> getOPMMetricId2DataType() {
		Map<String, DataType> m = new HashMap<String, DataType>();
		m.put("TopSQLStatementsTextLong", DataType.String);
		m.put("TopSQLStatementsE2ESrvExecTimeTotal", DataType.Time);
		m.put("TopSQLStatementsE2ESrvCPUTimeTotal", DataType.Time);
		m.put("TopSQLStatementsE2ESrvLockWaitTimeTotal", DataType.Time);
		m.put("TopSQLStatementsE2ESrvWaitTimeGlobalTotal", DataType.Time);
		m.put("TopSQLStatementsE2ESrvReadWaitTimeOThreadTotal", DataType.Time);
		m.put("TopSQLStatementsE2ESrvWriteWaitTimeOThreadTotal", DataType.Time);

		return m;
	}

	/**
	 * The map between metric id and metric unit
	 * 
	 */
	public final static Map<String, String> OPMMetricId2Unit = Collections
			.unmodifiableMap(getOPMMetricId2Unit());

	/**
	 * The six time metrics share the unit string MillSecond, and the text metric gets the empty
	 * string.
	 */
	private static Map<String, String> getOPMMetricId2Unit() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("TopSQLStatementsTextLong", "");
		m.put("TopSQLStatementsE2ESrvExecTimeTotal", "MillSecond");
		m.put("TopSQLStatementsE2ESrvCPUTimeTotal", "MillSecond");
		m.put("TopSQLStatementsE2ESrvLockWaitTimeTotal", "MillSecond");
		m.put("TopSQLStatementsE2ESrvWaitTimeGlobalTotal", "MillSecond");
		m.put("TopSQLStatementsE2ESrvReadWaitTimeOThreadTotal", "MillSecond");
		m.put("TopSQLStatementsE2ESrvWriteWaitTimeOThreadTotal", "MillSecond");

		return m;
	}

	/**
	 * Parses "3" with Double.valueOf and prints 3.0, without reading any of the maps.
	 */
	public static void main(String[] args) {
		System.out.println(Double.valueOf("3"));
	}

}
