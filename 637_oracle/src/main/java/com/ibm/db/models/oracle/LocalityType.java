package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LocalityType</b></em>'.
 * @generated
 */
public final class LocalityType extends AbstractEnumerator {
	public static final int LOCAL = 0;

	public static final int GLOBAL = 1;

	public static final LocalityType LOCAL_LITERAL = new LocalityType(LOCAL, "LOCAL", "LOCAL");

	public static final LocalityType GLOBAL_LITERAL = new LocalityType(GLOBAL, "GLOBAL", "GLOBAL");

	private static final LocalityType[] VALUES_ARRAY =
		new LocalityType[] {
			LOCAL_LITERAL,
			GLOBAL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LocalityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LocalityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LocalityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LocalityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LocalityType get(int value) {
		switch (value) {
			case LOCAL: return LOCAL_LITERAL;
			case GLOBAL: return GLOBAL_LITERAL;
		}
		return null;
	}

	private LocalityType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LocalityType
