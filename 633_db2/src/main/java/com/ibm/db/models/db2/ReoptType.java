package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ReoptType</b></em>'.
 * @generated
 */
public final class ReoptType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int ALWAYS = 1;

	public static final int ONCE = 2;

	public static final int AUTO = 3;

	public static final ReoptType NONE_LITERAL = new ReoptType(NONE, "NONE", "NONE");

	public static final ReoptType ALWAYS_LITERAL = new ReoptType(ALWAYS, "ALWAYS", "ALWAYS");

	public static final ReoptType ONCE_LITERAL = new ReoptType(ONCE, "ONCE", "ONCE");

	public static final ReoptType AUTO_LITERAL = new ReoptType(AUTO, "AUTO", "AUTO");

	private static final ReoptType[] VALUES_ARRAY =
		new ReoptType[] {
			NONE_LITERAL,
			ALWAYS_LITERAL,
			ONCE_LITERAL,
			AUTO_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ReoptType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReoptType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ReoptType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ReoptType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ReoptType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case ALWAYS: return ALWAYS_LITERAL;
			case ONCE: return ONCE_LITERAL;
			case AUTO: return AUTO_LITERAL;
		}
		return null;
	}

	private ReoptType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ReoptType
