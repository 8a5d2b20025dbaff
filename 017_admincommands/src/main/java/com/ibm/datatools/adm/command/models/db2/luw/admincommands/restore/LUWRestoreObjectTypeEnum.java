package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRestoreObjectTypeEnum</b></em>'.
 * @generated
 */
public enum LUWRestoreObjectTypeEnum implements Enumerator {
	ENTIRE_DATABASE(0, "ENTIRE_DATABASE", "ENTIRE_DATABASE"),
	SELECTED_TABLE_SPACES(1, "SELECTED_TABLE_SPACES", "SELECTED_TABLE_SPACES"),
	HISTORY_FILE(2, "HISTORY_FILE", "HISTORY_FILE");

	public static final int ENTIRE_DATABASE_VALUE = 0;

	public static final int SELECTED_TABLE_SPACES_VALUE = 1;

	public static final int HISTORY_FILE_VALUE = 2;

	private static final LUWRestoreObjectTypeEnum[] VALUES_ARRAY =
		new LUWRestoreObjectTypeEnum[] {
			ENTIRE_DATABASE,
			SELECTED_TABLE_SPACES,
			HISTORY_FILE,
		};

	public static final List<LUWRestoreObjectTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRestoreObjectTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRestoreObjectTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRestoreObjectTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRestoreObjectTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRestoreObjectTypeEnum get(int value) {
		switch (value) {
			case ENTIRE_DATABASE_VALUE: return ENTIRE_DATABASE;
			case SELECTED_TABLE_SPACES_VALUE: return SELECTED_TABLE_SPACES;
			case HISTORY_FILE_VALUE: return HISTORY_FILE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRestoreObjectTypeEnum(int value, String name, String literal) {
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

} //LUWRestoreObjectTypeEnum
