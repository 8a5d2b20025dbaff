package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ApplyType</b></em>'.
 * @generated
 */
public final class ApplyType extends AbstractEnumerator {
	public static final int STANDARD_APPLY = 0;

	public static final int ADDAPTIVE_APPLY = 1;

	public static final ApplyType STANDARD_APPLY_LITERAL = new ApplyType(STANDARD_APPLY, "STANDARD_APPLY", "STANDARD_APPLY");

	public static final ApplyType ADDAPTIVE_APPLY_LITERAL = new ApplyType(ADDAPTIVE_APPLY, "ADDAPTIVE_APPLY", "ADDAPTIVE_APPLY");

	private static final ApplyType[] VALUES_ARRAY =
		new ApplyType[] {
			STANDARD_APPLY_LITERAL,
			ADDAPTIVE_APPLY_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ApplyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ApplyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ApplyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ApplyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ApplyType get(int value) {
		switch (value) {
			case STANDARD_APPLY: return STANDARD_APPLY_LITERAL;
			case ADDAPTIVE_APPLY: return ADDAPTIVE_APPLY_LITERAL;
		}
		return null;
	}

	private ApplyType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ApplyType
