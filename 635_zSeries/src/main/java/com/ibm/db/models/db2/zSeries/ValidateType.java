package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ValidateType</b></em>'.
 * @generated
 */
public final class ValidateType extends AbstractEnumerator {
	public static final int RUN_TIME = 0;

	public static final int BIND_TIME = 1;

	public static final ValidateType RUN_TIME_LITERAL = new ValidateType(RUN_TIME, "RUN_TIME", "RUN_TIME");

	public static final ValidateType BIND_TIME_LITERAL = new ValidateType(BIND_TIME, "BIND_TIME", "BIND_TIME");

	private static final ValidateType[] VALUES_ARRAY =
		new ValidateType[] {
			RUN_TIME_LITERAL,
			BIND_TIME_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ValidateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ValidateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ValidateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ValidateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ValidateType get(int value) {
		switch (value) {
			case RUN_TIME: return RUN_TIME_LITERAL;
			case BIND_TIME: return BIND_TIME_LITERAL;
		}
		return null;
	}

	private ValidateType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ValidateType
