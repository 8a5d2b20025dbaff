// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLWhitespaceHandlingType of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLWhitespaceHandlingType</b></em>'.
 * @generated
 */
public final class XMLWhitespaceHandlingType extends AbstractEnumerator {
	public static final int PRESERVE_WHITESPACE = 0;

	public static final int STRIP_WHITESPACE = 1;

	public static final int NONE = 2;

	public static final XMLWhitespaceHandlingType PRESERVE_WHITESPACE_LITERAL = new XMLWhitespaceHandlingType(PRESERVE_WHITESPACE, "PRESERVE_WHITESPACE", "PRESERVE_WHITESPACE");

	public static final XMLWhitespaceHandlingType STRIP_WHITESPACE_LITERAL = new XMLWhitespaceHandlingType(STRIP_WHITESPACE, "STRIP_WHITESPACE", "STRIP_WHITESPACE");

	public static final XMLWhitespaceHandlingType NONE_LITERAL = new XMLWhitespaceHandlingType(NONE, "NONE", "NONE");

	private static final XMLWhitespaceHandlingType[] VALUES_ARRAY =
		new XMLWhitespaceHandlingType[] {
			PRESERVE_WHITESPACE_LITERAL,
			STRIP_WHITESPACE_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLWhitespaceHandlingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLWhitespaceHandlingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLWhitespaceHandlingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLWhitespaceHandlingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLWhitespaceHandlingType get(int value) {
		switch (value) {
			case PRESERVE_WHITESPACE: return PRESERVE_WHITESPACE_LITERAL;
			case STRIP_WHITESPACE: return STRIP_WHITESPACE_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private XMLWhitespaceHandlingType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLWhitespaceHandlingType
