package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RefreshType</b></em>'.
 * @generated
 */
public final class RefreshType extends AbstractEnumerator {
	public static final int IMMEDIATE = 0;

	public static final int DEFERRED = 1;

	public static final RefreshType IMMEDIATE_LITERAL = new RefreshType(IMMEDIATE, "IMMEDIATE", "IMMEDIATE");

	public static final RefreshType DEFERRED_LITERAL = new RefreshType(DEFERRED, "DEFERRED", "DEFERRED");

	private static final RefreshType[] VALUES_ARRAY =
		new RefreshType[] {
			IMMEDIATE_LITERAL,
			DEFERRED_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RefreshType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RefreshType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RefreshType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RefreshType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RefreshType get(int value) {
		switch (value) {
			case IMMEDIATE: return IMMEDIATE_LITERAL;
			case DEFERRED: return DEFERRED_LITERAL;
		}
		return null;
	}

	private RefreshType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //RefreshType
