package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWBackupImageSelectionType</b></em>'.
 * @generated
 */
public enum LUWBackupImageSelectionType implements Enumerator {
	NONE_SELECTED(0, "NONE_SELECTED", "NONE_SELECTED"),
	MANUAL(1, "MANUAL", "MANUAL"),
	FROM_TABLE(2, "FROM_TABLE", "FROM_TABLE");

	public static final int NONE_SELECTED_VALUE = 0;

	public static final int MANUAL_VALUE = 1;

	public static final int FROM_TABLE_VALUE = 2;

	private static final LUWBackupImageSelectionType[] VALUES_ARRAY =
		new LUWBackupImageSelectionType[] {
			NONE_SELECTED,
			MANUAL,
			FROM_TABLE,
		};

	public static final List<LUWBackupImageSelectionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWBackupImageSelectionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupImageSelectionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWBackupImageSelectionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWBackupImageSelectionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWBackupImageSelectionType get(int value) {
		switch (value) {
			case NONE_SELECTED_VALUE: return NONE_SELECTED;
			case MANUAL_VALUE: return MANUAL;
			case FROM_TABLE_VALUE: return FROM_TABLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWBackupImageSelectionType(int value, String name, String literal) {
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

} //LUWBackupImageSelectionType
