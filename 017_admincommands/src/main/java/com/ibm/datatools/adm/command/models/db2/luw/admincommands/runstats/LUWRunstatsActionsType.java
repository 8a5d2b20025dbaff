package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRunstatsActionsType</b></em>'.
 * @generated
 */
public enum LUWRunstatsActionsType implements Enumerator {
	USE_AUTOMATIC_RUNSTATS_ONLY(0, "USE_AUTOMATIC_RUNSTATS_ONLY", "USE_AUTOMATIC_RUNSTATS_ONLY"),
	UPDATE_STATISTICS_NOW(1, "UPDATE_STATISTICS_NOW", "UPDATE_STATISTICS_NOW");

	public static final int USE_AUTOMATIC_RUNSTATS_ONLY_VALUE = 0;

	public static final int UPDATE_STATISTICS_NOW_VALUE = 1;

	private static final LUWRunstatsActionsType[] VALUES_ARRAY =
		new LUWRunstatsActionsType[] {
			USE_AUTOMATIC_RUNSTATS_ONLY,
			UPDATE_STATISTICS_NOW,
		};

	public static final List<LUWRunstatsActionsType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRunstatsActionsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRunstatsActionsType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRunstatsActionsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRunstatsActionsType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRunstatsActionsType get(int value) {
		switch (value) {
			case USE_AUTOMATIC_RUNSTATS_ONLY_VALUE: return USE_AUTOMATIC_RUNSTATS_ONLY;
			case UPDATE_STATISTICS_NOW_VALUE: return UPDATE_STATISTICS_NOW;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRunstatsActionsType(int value, String name, String literal) {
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

} //LUWRunstatsActionsType
