package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable95;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportGenericModifierConstant</b></em>'.
 * @generated
 */
public enum LUWImportGenericModifierConstant implements Enumerator {
	ROW_CHANGE_TIMESTAMP_IGNORE(0, "ROW_CHANGE_TIMESTAMP_IGNORE", "ROW_CHANGE_TIMESTAMP_IGNORE"),
	ROW_CHANGE_TIMESTAMP_MISSING(1, "ROW_CHANGE_TIMESTAMP_MISSING", "ROW_CHANGE_TIMESTAMP_MISSING");

	public static final int ROW_CHANGE_TIMESTAMP_IGNORE_VALUE = 0;

	public static final int ROW_CHANGE_TIMESTAMP_MISSING_VALUE = 1;

	private static final LUWImportGenericModifierConstant[] VALUES_ARRAY =
		new LUWImportGenericModifierConstant[] {
			ROW_CHANGE_TIMESTAMP_IGNORE,
			ROW_CHANGE_TIMESTAMP_MISSING,
		};

	public static final List<LUWImportGenericModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWImportGenericModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportGenericModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportGenericModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportGenericModifierConstant get(int value) {
		switch (value) {
			case ROW_CHANGE_TIMESTAMP_IGNORE_VALUE: return ROW_CHANGE_TIMESTAMP_IGNORE;
			case ROW_CHANGE_TIMESTAMP_MISSING_VALUE: return ROW_CHANGE_TIMESTAMP_MISSING;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportGenericModifierConstant(int value, String name, String literal) {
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

} //LUWImportGenericModifierConstant
