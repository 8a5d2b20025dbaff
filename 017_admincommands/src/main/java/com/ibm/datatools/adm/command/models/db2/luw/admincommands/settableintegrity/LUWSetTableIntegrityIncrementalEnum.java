package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWSetTableIntegrityIncrementalEnum</b></em>'.
 * @generated
 */
public enum LUWSetTableIntegrityIncrementalEnum implements Enumerator {
	AUTOMATIC(0, "AUTOMATIC", "AUTOMATIC"),
	INCREMENTAL(1, "INCREMENTAL", "INCREMENTAL"),
	NOTINCREMENTAL(2, "NOTINCREMENTAL", "NOTINCREMENTAL");

	public static final int AUTOMATIC_VALUE = 0;

	public static final int INCREMENTAL_VALUE = 1;

	public static final int NOTINCREMENTAL_VALUE = 2;

	private static final LUWSetTableIntegrityIncrementalEnum[] VALUES_ARRAY =
		new LUWSetTableIntegrityIncrementalEnum[] {
			AUTOMATIC,
			INCREMENTAL,
			NOTINCREMENTAL,
		};

	public static final List<LUWSetTableIntegrityIncrementalEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWSetTableIntegrityIncrementalEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityIncrementalEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityIncrementalEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWSetTableIntegrityIncrementalEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWSetTableIntegrityIncrementalEnum get(int value) {
		switch (value) {
			case AUTOMATIC_VALUE: return AUTOMATIC;
			case INCREMENTAL_VALUE: return INCREMENTAL;
			case NOTINCREMENTAL_VALUE: return NOTINCREMENTAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWSetTableIntegrityIncrementalEnum(int value, String name, String literal) {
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

} //LUWSetTableIntegrityIncrementalEnum
