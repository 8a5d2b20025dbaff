package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>WrapperType</b></em>'.
 * @generated
 */
public final class WrapperType extends AbstractEnumerator {
	public static final int RELATIONAL = 0;

	public static final int NON_RELATIONAL = 1;

	public static final WrapperType RELATIONAL_LITERAL = new WrapperType(RELATIONAL, "RELATIONAL", "RELATIONAL");

	public static final WrapperType NON_RELATIONAL_LITERAL = new WrapperType(NON_RELATIONAL, "NON_RELATIONAL", "NON_RELATIONAL");

	private static final WrapperType[] VALUES_ARRAY =
		new WrapperType[] {
			RELATIONAL_LITERAL,
			NON_RELATIONAL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static WrapperType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WrapperType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static WrapperType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			WrapperType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static WrapperType get(int value) {
		switch (value) {
			case RELATIONAL: return RELATIONAL_LITERAL;
			case NON_RELATIONAL: return NON_RELATIONAL_LITERAL;
		}
		return null;
	}

	private WrapperType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //WrapperType
