package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OriginType</b></em>'.
 * @generated
 */
public final class OriginType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int SOURCE = 1;

	public static final int TEMPLATE = 2;

	public static final OriginType NONE_LITERAL = new OriginType(NONE, "NONE", "NONE");

	public static final OriginType SOURCE_LITERAL = new OriginType(SOURCE, "SOURCE", "SOURCE");

	public static final OriginType TEMPLATE_LITERAL = new OriginType(TEMPLATE, "TEMPLATE", "TEMPLATE");

	private static final OriginType[] VALUES_ARRAY =
		new OriginType[] {
			NONE_LITERAL,
			SOURCE_LITERAL,
			TEMPLATE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OriginType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OriginType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OriginType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OriginType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OriginType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case SOURCE: return SOURCE_LITERAL;
			case TEMPLATE: return TEMPLATE_LITERAL;
		}
		return null;
	}

	private OriginType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //OriginType
