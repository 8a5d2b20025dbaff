// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLReturningType of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLReturningType</b></em>'.
 * @generated
 */
public final class XMLReturningType extends AbstractEnumerator {
	public static final int RETURNING_CONTENT = 0;

	public static final int RETURNING_SEQUENCE = 1;

	public static final int NONE = 2;

	public static final XMLReturningType RETURNING_CONTENT_LITERAL = new XMLReturningType(RETURNING_CONTENT, "RETURNING_CONTENT", "RETURNING_CONTENT");

	public static final XMLReturningType RETURNING_SEQUENCE_LITERAL = new XMLReturningType(RETURNING_SEQUENCE, "RETURNING_SEQUENCE", "RETURNING_SEQUENCE");

	public static final XMLReturningType NONE_LITERAL = new XMLReturningType(NONE, "NONE", "NONE");

	private static final XMLReturningType[] VALUES_ARRAY =
		new XMLReturningType[] {
			RETURNING_CONTENT_LITERAL,
			RETURNING_SEQUENCE_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLReturningType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLReturningType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLReturningType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLReturningType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLReturningType get(int value) {
		switch (value) {
			case RETURNING_CONTENT: return RETURNING_CONTENT_LITERAL;
			case RETURNING_SEQUENCE: return RETURNING_SEQUENCE_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private XMLReturningType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLReturningType
