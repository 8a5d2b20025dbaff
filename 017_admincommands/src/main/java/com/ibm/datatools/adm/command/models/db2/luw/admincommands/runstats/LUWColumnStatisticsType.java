package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWColumnStatisticsType</b></em>'.
 * @generated
 */
public enum LUWColumnStatisticsType implements Enumerator {
	ALL_COLUMN_DISTRIBUTION(0, "ALL_COLUMN_DISTRIBUTION", "ALL_COLUMN_DISTRIBUTION"),
	ALL_COLUMN(1, "ALL_COLUMN", "ALL_COLUMN"),
	NO_COLUMN(2, "NO_COLUMN", "NO_COLUMN");

	public static final int ALL_COLUMN_DISTRIBUTION_VALUE = 0;

	public static final int ALL_COLUMN_VALUE = 1;

	public static final int NO_COLUMN_VALUE = 2;

	private static final LUWColumnStatisticsType[] VALUES_ARRAY =
		new LUWColumnStatisticsType[] {
			ALL_COLUMN_DISTRIBUTION,
			ALL_COLUMN,
			NO_COLUMN,
		};

	public static final List<LUWColumnStatisticsType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWColumnStatisticsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWColumnStatisticsType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWColumnStatisticsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWColumnStatisticsType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWColumnStatisticsType get(int value) {
		switch (value) {
			case ALL_COLUMN_DISTRIBUTION_VALUE: return ALL_COLUMN_DISTRIBUTION;
			case ALL_COLUMN_VALUE: return ALL_COLUMN;
			case NO_COLUMN_VALUE: return NO_COLUMN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWColumnStatisticsType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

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

} //LUWColumnStatisticsType
