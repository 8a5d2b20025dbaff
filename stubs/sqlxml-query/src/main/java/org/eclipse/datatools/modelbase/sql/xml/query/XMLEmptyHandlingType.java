// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLEmptyHandlingType of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLEmptyHandlingType</b></em>'.
 * @generated
 */
public final class XMLEmptyHandlingType extends AbstractEnumerator {
	public static final int EMPTY_ON_EMPTY = 0;

	public static final int NULL_ON_EMPTY = 1;

	public static final int NONE = 2;

	public static final XMLEmptyHandlingType EMPTY_ON_EMPTY_LITERAL = new XMLEmptyHandlingType(EMPTY_ON_EMPTY, "EMPTY_ON_EMPTY", "EMPTY_ON_EMPTY");

	public static final XMLEmptyHandlingType NULL_ON_EMPTY_LITERAL = new XMLEmptyHandlingType(NULL_ON_EMPTY, "NULL_ON_EMPTY", "NULL_ON_EMPTY");

	public static final XMLEmptyHandlingType NONE_LITERAL = new XMLEmptyHandlingType(NONE, "NONE", "NONE");

	private static final XMLEmptyHandlingType[] VALUES_ARRAY =
		new XMLEmptyHandlingType[] {
			EMPTY_ON_EMPTY_LITERAL,
			NULL_ON_EMPTY_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLEmptyHandlingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLEmptyHandlingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLEmptyHandlingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLEmptyHandlingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLEmptyHandlingType get(int value) {
		switch (value) {
			case EMPTY_ON_EMPTY: return EMPTY_ON_EMPTY_LITERAL;
			case NULL_ON_EMPTY: return NULL_ON_EMPTY_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private XMLEmptyHandlingType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLEmptyHandlingType
