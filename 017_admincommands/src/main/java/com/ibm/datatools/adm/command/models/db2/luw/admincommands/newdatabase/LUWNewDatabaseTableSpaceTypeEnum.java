package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWNewDatabaseTableSpaceTypeEnum</b></em>'.
 * @generated
 */
public enum LUWNewDatabaseTableSpaceTypeEnum implements Enumerator {
	AUTOMATIC_STORAGE(0, "AUTOMATIC_STORAGE", "AUTOMATIC_STORAGE"),
	SYSTEM_MANAGED(1, "SYSTEM_MANAGED", "SYSTEM_MANAGED"),
	DATABASE_MANAGED(2, "DATABASE_MANAGED", "DATABASE_MANAGED");

	public static final int AUTOMATIC_STORAGE_VALUE = 0;

	public static final int SYSTEM_MANAGED_VALUE = 1;

	public static final int DATABASE_MANAGED_VALUE = 2;

	private static final LUWNewDatabaseTableSpaceTypeEnum[] VALUES_ARRAY =
		new LUWNewDatabaseTableSpaceTypeEnum[] {
			AUTOMATIC_STORAGE,
			SYSTEM_MANAGED,
			DATABASE_MANAGED,
		};

	public static final List<LUWNewDatabaseTableSpaceTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWNewDatabaseTableSpaceTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseTableSpaceTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewDatabaseTableSpaceTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWNewDatabaseTableSpaceTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWNewDatabaseTableSpaceTypeEnum get(int value) {
		switch (value) {
			case AUTOMATIC_STORAGE_VALUE: return AUTOMATIC_STORAGE;
			case SYSTEM_MANAGED_VALUE: return SYSTEM_MANAGED;
			case DATABASE_MANAGED_VALUE: return DATABASE_MANAGED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWNewDatabaseTableSpaceTypeEnum(int value, String name, String literal) {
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

} //LUWNewDatabaseTableSpaceTypeEnum
