// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLPassingType of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLPassingType</b></em>'.
 * @generated
 */
public final class XMLPassingType extends AbstractEnumerator {
	public static final int BY_REF = 0;

	public static final int BY_VALUE = 1;

	public static final int NONE = 2;

	public static final XMLPassingType BY_REF_LITERAL = new XMLPassingType(BY_REF, "BY_REF", "BY_REF");

	public static final XMLPassingType BY_VALUE_LITERAL = new XMLPassingType(BY_VALUE, "BY_VALUE", "BY_VALUE");

	public static final XMLPassingType NONE_LITERAL = new XMLPassingType(NONE, "NONE", "NONE");

	private static final XMLPassingType[] VALUES_ARRAY =
		new XMLPassingType[] {
			BY_REF_LITERAL,
			BY_VALUE_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLPassingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLPassingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLPassingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLPassingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLPassingType get(int value) {
		switch (value) {
			case BY_REF: return BY_REF_LITERAL;
			case BY_VALUE: return BY_VALUE_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private XMLPassingType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLPassingType
