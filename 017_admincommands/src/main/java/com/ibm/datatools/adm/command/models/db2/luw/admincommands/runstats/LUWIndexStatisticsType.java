package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWIndexStatisticsType</b></em>'.
 * @generated
 */
public enum LUWIndexStatisticsType implements Enumerator {
	ALL_SAMPLED_DETAILED_INDEX(0, "ALL_SAMPLED_DETAILED_INDEX", "ALL_SAMPLED_DETAILED_INDEX"),
	ALL_INDEX(1, "ALL_INDEX", "ALL_INDEX"),
	NO_INDEX(2, "NO_INDEX", "NO_INDEX");

	public static final int ALL_SAMPLED_DETAILED_INDEX_VALUE = 0;

	public static final int ALL_INDEX_VALUE = 1;

	public static final int NO_INDEX_VALUE = 2;

	private static final LUWIndexStatisticsType[] VALUES_ARRAY =
		new LUWIndexStatisticsType[] {
			ALL_SAMPLED_DETAILED_INDEX,
			ALL_INDEX,
			NO_INDEX,
		};

	public static final List<LUWIndexStatisticsType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWIndexStatisticsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWIndexStatisticsType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWIndexStatisticsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWIndexStatisticsType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWIndexStatisticsType get(int value) {
		switch (value) {
			case ALL_SAMPLED_DETAILED_INDEX_VALUE: return ALL_SAMPLED_DETAILED_INDEX;
			case ALL_INDEX_VALUE: return ALL_INDEX;
			case NO_INDEX_VALUE: return NO_INDEX;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWIndexStatisticsType(int value, String name, String literal) {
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

} //LUWIndexStatisticsType
