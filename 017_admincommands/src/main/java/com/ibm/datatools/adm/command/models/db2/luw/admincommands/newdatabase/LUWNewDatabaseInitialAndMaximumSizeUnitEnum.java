package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWNewDatabaseInitialAndMaximumSizeUnitEnum</b></em>'.
 * @generated
 */
public enum LUWNewDatabaseInitialAndMaximumSizeUnitEnum implements Enumerator {
	UNIT_KB(0, "UNIT_KB", "UNIT_KB"),
	UNIT_MB(1, "UNIT_MB", "UNIT_MB"),
	UNIT_GB(2, "UNIT_GB", "UNIT_GB");

	public static final int UNIT_KB_VALUE = 0;

	public static final int UNIT_MB_VALUE = 1;

	public static final int UNIT_GB_VALUE = 2;

	private static final LUWNewDatabaseInitialAndMaximumSizeUnitEnum[] VALUES_ARRAY =
		new LUWNewDatabaseInitialAndMaximumSizeUnitEnum[] {
			UNIT_KB,
			UNIT_MB,
			UNIT_GB,
		};

	public static final List<LUWNewDatabaseInitialAndMaximumSizeUnitEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWNewDatabaseInitialAndMaximumSizeUnitEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseInitialAndMaximumSizeUnitEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewDatabaseInitialAndMaximumSizeUnitEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseInitialAndMaximumSizeUnitEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewDatabaseInitialAndMaximumSizeUnitEnum get(int value) {
		switch (value) {
			case UNIT_KB_VALUE: return UNIT_KB;
			case UNIT_MB_VALUE: return UNIT_MB;
			case UNIT_GB_VALUE: return UNIT_GB;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWNewDatabaseInitialAndMaximumSizeUnitEnum(int value, String name, String literal) {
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

} //LUWNewDatabaseInitialAndMaximumSizeUnitEnum
