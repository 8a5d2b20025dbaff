package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWDatabaseLoggingType</b></em>'.
 * @generated
 */
public enum LUWDatabaseLoggingType implements Enumerator {
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),
	CIRCULAR(1, "CIRCULAR", "CIRCULAR"),
	ARCHIVE(2, "ARCHIVE", "ARCHIVE");

	public static final int UNKNOWN_VALUE = 0;

	public static final int CIRCULAR_VALUE = 1;

	public static final int ARCHIVE_VALUE = 2;

	private static final LUWDatabaseLoggingType[] VALUES_ARRAY =
		new LUWDatabaseLoggingType[] {
			UNKNOWN,
			CIRCULAR,
			ARCHIVE,
		};

	public static final List<LUWDatabaseLoggingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWDatabaseLoggingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWDatabaseLoggingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWDatabaseLoggingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWDatabaseLoggingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWDatabaseLoggingType get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case CIRCULAR_VALUE: return CIRCULAR;
			case ARCHIVE_VALUE: return ARCHIVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWDatabaseLoggingType(int value, String name, String literal) {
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

} //LUWDatabaseLoggingType
