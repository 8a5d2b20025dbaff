package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRollForwardContainerOperationsEnum</b></em>'.
 * @generated
 */
public enum LUWRollForwardContainerOperationsEnum implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	REPLAY(1, "REPLAY", "REPLAY"),
	IGNORE(2, "IGNORE", "IGNORE");

	public static final int DEFAULT_VALUE = 0;

	public static final int REPLAY_VALUE = 1;

	public static final int IGNORE_VALUE = 2;

	private static final LUWRollForwardContainerOperationsEnum[] VALUES_ARRAY =
		new LUWRollForwardContainerOperationsEnum[] {
			DEFAULT,
			REPLAY,
			IGNORE,
		};

	public static final List<LUWRollForwardContainerOperationsEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRollForwardContainerOperationsEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRollForwardContainerOperationsEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRollForwardContainerOperationsEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRollForwardContainerOperationsEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRollForwardContainerOperationsEnum get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case REPLAY_VALUE: return REPLAY;
			case IGNORE_VALUE: return IGNORE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRollForwardContainerOperationsEnum(int value, String name, String literal) {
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

} //LUWRollForwardContainerOperationsEnum
