package com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWRevalidateType</b></em>'.
 * @generated
 */
public enum LUWRevalidateType implements Enumerator {
	OBJECT_LEVEL(0, "OBJECT_LEVEL", "OBJECT_LEVEL"),
	SCHEMA_LEVEL(1, "SCHEMA_LEVEL", "SCHEMA_LEVEL"),
	DB_LEVEL(2, "DB_LEVEL", "DB_LEVEL");

	public static final int OBJECT_LEVEL_VALUE = 0;

	public static final int SCHEMA_LEVEL_VALUE = 1;

	public static final int DB_LEVEL_VALUE = 2;

	private static final LUWRevalidateType[] VALUES_ARRAY =
		new LUWRevalidateType[] {
			OBJECT_LEVEL,
			SCHEMA_LEVEL,
			DB_LEVEL,
		};

	public static final List<LUWRevalidateType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWRevalidateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRevalidateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRevalidateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWRevalidateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWRevalidateType get(int value) {
		switch (value) {
			case OBJECT_LEVEL_VALUE: return OBJECT_LEVEL;
			case SCHEMA_LEVEL_VALUE: return SCHEMA_LEVEL;
			case DB_LEVEL_VALUE: return DB_LEVEL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWRevalidateType(int value, String name, String literal) {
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

} //LUWRevalidateType
