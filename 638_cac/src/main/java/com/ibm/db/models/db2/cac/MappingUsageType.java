package com.ibm.db.models.db2.cac;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MappingUsageType</b></em>'.
 * @generated
 */
public final class MappingUsageType extends AbstractEnumerator {
	public static final int READ_ONLY = 0;

	public static final int UPDATE = 1;

	public static final int INSERT_ONLY = 2;

	public static final int CHANGE_CAPTURE = 3;

	public static final MappingUsageType READ_ONLY_LITERAL = new MappingUsageType(READ_ONLY, "READ_ONLY", "READ_ONLY");

	public static final MappingUsageType UPDATE_LITERAL = new MappingUsageType(UPDATE, "UPDATE", "UPDATE");

	public static final MappingUsageType INSERT_ONLY_LITERAL = new MappingUsageType(INSERT_ONLY, "INSERT_ONLY", "INSERT_ONLY");

	public static final MappingUsageType CHANGE_CAPTURE_LITERAL = new MappingUsageType(CHANGE_CAPTURE, "CHANGE_CAPTURE", "CHANGE_CAPTURE");

	private static final MappingUsageType[] VALUES_ARRAY =
		new MappingUsageType[] {
			READ_ONLY_LITERAL,
			UPDATE_LITERAL,
			INSERT_ONLY_LITERAL,
			CHANGE_CAPTURE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MappingUsageType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MappingUsageType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MappingUsageType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MappingUsageType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MappingUsageType get(int value) {
		switch (value) {
			case READ_ONLY: return READ_ONLY_LITERAL;
			case UPDATE: return UPDATE_LITERAL;
			case INSERT_ONLY: return INSERT_ONLY_LITERAL;
			case CHANGE_CAPTURE: return CHANGE_CAPTURE_LITERAL;
		}
		return null;
	}

	private MappingUsageType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //MappingUsageType
