package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportCommitCountTypeEnum</b></em>'.
 * @generated
 */
public enum LUWImportCommitCountTypeEnum implements Enumerator {
	NONE(0, "NONE", "NONE"),
	NUMBER(1, "NUMBER", "NUMBER"),
	AUTOMATIC(2, "AUTOMATIC", "AUTOMATIC");

	public static final int NONE_VALUE = 0;

	public static final int NUMBER_VALUE = 1;

	public static final int AUTOMATIC_VALUE = 2;

	private static final LUWImportCommitCountTypeEnum[] VALUES_ARRAY =
		new LUWImportCommitCountTypeEnum[] {
			NONE,
			NUMBER,
			AUTOMATIC,
		};

	public static final List<LUWImportCommitCountTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWImportCommitCountTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportCommitCountTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportCommitCountTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportCommitCountTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportCommitCountTypeEnum get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case NUMBER_VALUE: return NUMBER;
			case AUTOMATIC_VALUE: return AUTOMATIC;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportCommitCountTypeEnum(int value, String name, String literal) {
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

} //LUWImportCommitCountTypeEnum
