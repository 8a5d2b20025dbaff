package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TTableIntegrity</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getTTableIntegrity()
 * @model
 * @generated
 */
public enum TTableIntegrity implements Enumerator {
	UNIMPAIRED(0, "UNIMPAIRED", "Unimpaired"), VIOLATED_ON_ACCELERATOR(1, "VIOLATED_ON_ACCELERATOR", "ViolatedOnAccelerator"), VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM(2, "VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM", "ViolatedInDatabaseManagementSystem"), CHANGED_SCHEMA(3, "CHANGED_SCHEMA", "ChangedSchema");

	public static final int UNIMPAIRED_VALUE = 0;

	public static final int VIOLATED_ON_ACCELERATOR_VALUE = 1;

	public static final int VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM_VALUE = 2;

	public static final int CHANGED_SCHEMA_VALUE = 3;

	private static final TTableIntegrity[] VALUES_ARRAY = new TTableIntegrity[] { UNIMPAIRED, VIOLATED_ON_ACCELERATOR, VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM, CHANGED_SCHEMA };

	public static final List<TTableIntegrity> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TTableIntegrity get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TTableIntegrity result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TTableIntegrity getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TTableIntegrity result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TTableIntegrity get(int value) {
		switch (value) {
		case UNIMPAIRED_VALUE:
			return UNIMPAIRED;
		case VIOLATED_ON_ACCELERATOR_VALUE:
			return VIOLATED_ON_ACCELERATOR;
		case VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM_VALUE:
			return VIOLATED_IN_DATABASE_MANAGEMENT_SYSTEM;
		case CHANGED_SCHEMA_VALUE:
			return CHANGED_SCHEMA;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TTableIntegrity(int value, String name, String literal) {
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
}
