package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWImportIXFModifierConstant</b></em>'.
 * @generated
 */
public enum LUWImportIXFModifierConstant implements Enumerator {
	INDEXIXF(0, "INDEXIXF", "INDEXIXF"),
	INDEX_SCHEMA(1, "INDEX_SCHEMA", "INDEX_SCHEMA"),
	FORCE_CREATE(2, "FORCE_CREATE", "FORCE_CREATE");

	public static final int INDEXIXF_VALUE = 0;

	public static final int INDEX_SCHEMA_VALUE = 1;

	public static final int FORCE_CREATE_VALUE = 2;

	private static final LUWImportIXFModifierConstant[] VALUES_ARRAY =
		new LUWImportIXFModifierConstant[] {
			INDEXIXF,
			INDEX_SCHEMA,
			FORCE_CREATE,
		};

	public static final List<LUWImportIXFModifierConstant> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWImportIXFModifierConstant get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportIXFModifierConstant result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportIXFModifierConstant getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWImportIXFModifierConstant result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWImportIXFModifierConstant get(int value) {
		switch (value) {
			case INDEXIXF_VALUE: return INDEXIXF;
			case INDEX_SCHEMA_VALUE: return INDEX_SCHEMA;
			case FORCE_CREATE_VALUE: return FORCE_CREATE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWImportIXFModifierConstant(int value, String name, String literal) {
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

} //LUWImportIXFModifierConstant
