package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AllocationType</b></em>'.
 * @generated
 */
public final class AllocationType extends AbstractEnumerator {
	public static final int SYSTEM = 0;

	public static final int UNIFORM = 1;

	public static final int USER = 2;

	public static final AllocationType SYSTEM_LITERAL = new AllocationType(SYSTEM, "SYSTEM", "SYSTEM");

	public static final AllocationType UNIFORM_LITERAL = new AllocationType(UNIFORM, "UNIFORM", "UNIFORM");

	public static final AllocationType USER_LITERAL = new AllocationType(USER, "USER", "USER");

	private static final AllocationType[] VALUES_ARRAY =
		new AllocationType[] {
			SYSTEM_LITERAL,
			UNIFORM_LITERAL,
			USER_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AllocationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AllocationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AllocationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AllocationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AllocationType get(int value) {
		switch (value) {
			case SYSTEM: return SYSTEM_LITERAL;
			case UNIFORM: return UNIFORM_LITERAL;
			case USER: return USER_LITERAL;
		}
		return null;
	}

	private AllocationType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //AllocationType
