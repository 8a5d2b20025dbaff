package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRollForwardTargetObjectEnum</b></em>'.
 * @generated
 */
public enum LUWRollForwardTargetObjectEnum implements Enumerator {
	DATABASE(0, "DATABASE", "DATABASE"),
	TABLESPACE(1, "TABLESPACE", "TABLESPACE");

	public static final int DATABASE_VALUE = 0;

	public static final int TABLESPACE_VALUE = 1;

	private static final LUWRollForwardTargetObjectEnum[] VALUES_ARRAY =
		new LUWRollForwardTargetObjectEnum[] {
			DATABASE,
			TABLESPACE,
		};

	public static final List<LUWRollForwardTargetObjectEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRollForwardTargetObjectEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRollForwardTargetObjectEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRollForwardTargetObjectEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRollForwardTargetObjectEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRollForwardTargetObjectEnum get(int value) {
		switch (value) {
			case DATABASE_VALUE: return DATABASE;
			case TABLESPACE_VALUE: return TABLESPACE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRollForwardTargetObjectEnum(int value, String name, String literal) {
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

} //LUWRollForwardTargetObjectEnum
