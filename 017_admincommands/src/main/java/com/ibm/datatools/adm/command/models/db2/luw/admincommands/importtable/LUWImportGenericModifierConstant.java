package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportGenericModifierConstant</b></em>'.
 * @generated
 */
public enum LUWImportGenericModifierConstant implements Enumerator {
	COMPOUND(0, "COMPOUND", "COMPOUND"),
	NO_TYPE_ID(1, "NO_TYPE_ID", "NO_TYPE_ID"),
	NO_DEFAULTS(2, "NO_DEFAULTS", "NO_DEFAULTS");

	public static final int COMPOUND_VALUE = 0;

	public static final int NO_TYPE_ID_VALUE = 1;

	public static final int NO_DEFAULTS_VALUE = 2;

	private static final LUWImportGenericModifierConstant[] VALUES_ARRAY =
		new LUWImportGenericModifierConstant[] {
			COMPOUND,
			NO_TYPE_ID,
			NO_DEFAULTS,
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
			case COMPOUND_VALUE: return COMPOUND;
			case NO_TYPE_ID_VALUE: return NO_TYPE_ID;
			case NO_DEFAULTS_VALUE: return NO_DEFAULTS;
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
