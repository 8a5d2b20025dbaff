package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TableSpaceType</b></em>'.
 * @generated
 */
public final class TableSpaceType extends AbstractEnumerator {
	public static final int REGULAR = 0;

	public static final int LARGE = 1;

	public static final int SYSTEM_TEMP = 2;

	public static final int USER_TEMP = 3;

	public static final TableSpaceType REGULAR_LITERAL = new TableSpaceType(REGULAR, "REGULAR", "REGULAR");

	public static final TableSpaceType LARGE_LITERAL = new TableSpaceType(LARGE, "LARGE", "LARGE");

	public static final TableSpaceType SYSTEM_TEMP_LITERAL = new TableSpaceType(SYSTEM_TEMP, "SYSTEM_TEMP", "SYSTEM_TEMP");

	public static final TableSpaceType USER_TEMP_LITERAL = new TableSpaceType(USER_TEMP, "USER_TEMP", "USER_TEMP");

	private static final TableSpaceType[] VALUES_ARRAY =
		new TableSpaceType[] {
			REGULAR_LITERAL,
			LARGE_LITERAL,
			SYSTEM_TEMP_LITERAL,
			USER_TEMP_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TableSpaceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TableSpaceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TableSpaceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TableSpaceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TableSpaceType get(int value) {
		switch (value) {
			case REGULAR: return REGULAR_LITERAL;
			case LARGE: return LARGE_LITERAL;
			case SYSTEM_TEMP: return SYSTEM_TEMP_LITERAL;
			case USER_TEMP: return USER_TEMP_LITERAL;
		}
		return null;
	}

	private TableSpaceType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //TableSpaceType
