/*
 * Lists the sort keys a query selection can order by, as an EMF Enumerator carrying an int value,
 * a name and a literal per constant. Lookups by literal, by name or by int value each return null
 * when nothing matches, rather than throwing.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum QOrder implements Enumerator {
	SUBMIT_TIMESTAMP(0, "submitTimestamp",      "submitTimestamp"),
	ELAPSED_TIME    (1, "elapsedTime",          "elapsedTime"),
	EXECUTION_TIME  (2, "executionTime",        "executionTime"),
	QUEUE_TIME      (3, "queueTime",            "queueTime"),
	RESULT_ROWS     (4, "resultRows",           "resultRows"),
	RESULT_BYTES    (5, "resultBytes",          "resultBytes");

	/**
	 * These constants mirror the first constructor argument so they can serve as case labels in
	 * get(int); changing one without the other breaks that lookup.
	 */
	public static final int SUBMIT_TIMESTAMP_VALUE = 0;
	public static final int ELAPSED_TIME_VALUE = 1;
	public static final int EXECUTION_TIME_VALUE = 2;
	public static final int QUEUE_TIME_VALUE = 3;
	public static final int RESULT_ROWS_VALUE = 4;
	public static final int RESULT_BYTES_VALUE = 5;

	private static final QOrder[] VALUES_ARRAY =
		new QOrder[] {
			SUBMIT_TIMESTAMP,
			ELAPSED_TIME,
			EXECUTION_TIME,
			QUEUE_TIME,
			RESULT_ROWS,
			RESULT_BYTES,
		};

	/**
	 * Read-only view over VALUES_ARRAY, in declaration order.
	 */
	public static final List<QOrder> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString, which returns the literal; equals never matches null, so
	 * get(null) returns null.
	 */
	public static QOrder get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QOrder result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
				return result;
		}
		return null;
	}
	
	public static QOrder getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QOrder result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
				return result;
		}
		return null;
	}

	/**
	 * Any int outside 0 to 5, such as 6 or -1, falls through the switch and returns null.
	 */
	public static QOrder get(int value) {
		switch (value) {
			case SUBMIT_TIMESTAMP_VALUE: return SUBMIT_TIMESTAMP;
			case ELAPSED_TIME_VALUE: return ELAPSED_TIME;
			case EXECUTION_TIME_VALUE: return EXECUTION_TIME;
			case QUEUE_TIME_VALUE: return QUEUE_TIME;
			case RESULT_ROWS_VALUE: return RESULT_ROWS;
			case RESULT_BYTES_VALUE: return RESULT_BYTES;
		}
		return null;	
	}

	private final int value;
	private final String name;
	private final String literal;

	private QOrder(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}
}
