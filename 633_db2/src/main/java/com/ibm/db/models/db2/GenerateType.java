package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>GenerateType</b></em>'.
 * @generated
 */
public final class GenerateType extends AbstractEnumerator {
	public static final int ALWAYS = 0;

	public static final int BY_DEFAULT = 1;

	public static final GenerateType ALWAYS_LITERAL = new GenerateType(ALWAYS, "ALWAYS", "ALWAYS");

	public static final GenerateType BY_DEFAULT_LITERAL = new GenerateType(BY_DEFAULT, "BY_DEFAULT", "BY_DEFAULT");

	private static final GenerateType[] VALUES_ARRAY =
		new GenerateType[] {
			ALWAYS_LITERAL,
			BY_DEFAULT_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static GenerateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GenerateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static GenerateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			GenerateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static GenerateType get(int value) {
		switch (value) {
			case ALWAYS: return ALWAYS_LITERAL;
			case BY_DEFAULT: return BY_DEFAULT_LITERAL;
		}
		return null;
	}

	private GenerateType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //GenerateType
