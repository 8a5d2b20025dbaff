package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWReorgAccessType</b></em>'.
 * @generated
 */
public enum LUWReorgAccessType implements Enumerator {
	NOT_SPECIFIED(0, "NOT_SPECIFIED", "NOT_SPECIFIED"),
	NO_ACCESS(1, "NO_ACCESS", "NO_ACCESS"),
	READ_ACCESS(2, "READ_ACCESS", "READ_ACCESS"),
	WRITE_ACCESS(3, "WRITE_ACCESS", "WRITE_ACCESS");

	public static final int NOT_SPECIFIED_VALUE = 0;

	public static final int NO_ACCESS_VALUE = 1;

	public static final int READ_ACCESS_VALUE = 2;

	public static final int WRITE_ACCESS_VALUE = 3;

	private static final LUWReorgAccessType[] VALUES_ARRAY =
		new LUWReorgAccessType[] {
			NOT_SPECIFIED,
			NO_ACCESS,
			READ_ACCESS,
			WRITE_ACCESS,
		};

	public static final List<LUWReorgAccessType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWReorgAccessType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgAccessType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgAccessType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWReorgAccessType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWReorgAccessType get(int value) {
		switch (value) {
			case NOT_SPECIFIED_VALUE: return NOT_SPECIFIED;
			case NO_ACCESS_VALUE: return NO_ACCESS;
			case READ_ACCESS_VALUE: return READ_ACCESS;
			case WRITE_ACCESS_VALUE: return WRITE_ACCESS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWReorgAccessType(int value, String name, String literal) {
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

} //LUWReorgAccessType
