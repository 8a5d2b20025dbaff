// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLNullHandlingType of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLNullHandlingType</b></em>'.
 * @generated
 */
public final class XMLNullHandlingType extends AbstractEnumerator {
	public static final int ABSENT_ON_NULL = 0;

	public static final int EMPTY_ON_NULL = 1;

	public static final int NIL_ON_NO_CONTENT = 2;

	public static final int NIL_ON_NULL = 3;

	public static final int NULL_ON_NULL = 4;

	public static final int NONE = 5;

	public static final XMLNullHandlingType ABSENT_ON_NULL_LITERAL = new XMLNullHandlingType(ABSENT_ON_NULL, "ABSENT_ON_NULL", "ABSENT_ON_NULL");

	public static final XMLNullHandlingType EMPTY_ON_NULL_LITERAL = new XMLNullHandlingType(EMPTY_ON_NULL, "EMPTY_ON_NULL", "EMPTY_ON_NULL");

	public static final XMLNullHandlingType NIL_ON_NO_CONTENT_LITERAL = new XMLNullHandlingType(NIL_ON_NO_CONTENT, "NIL_ON_NO_CONTENT", "NIL_ON_NO_CONTENT");

	public static final XMLNullHandlingType NIL_ON_NULL_LITERAL = new XMLNullHandlingType(NIL_ON_NULL, "NIL_ON_NULL", "NIL_ON_NULL");

	public static final XMLNullHandlingType NULL_ON_NULL_LITERAL = new XMLNullHandlingType(NULL_ON_NULL, "NULL_ON_NULL", "NULL_ON_NULL");

	public static final XMLNullHandlingType NONE_LITERAL = new XMLNullHandlingType(NONE, "NONE", "NONE");

	private static final XMLNullHandlingType[] VALUES_ARRAY =
		new XMLNullHandlingType[] {
			ABSENT_ON_NULL_LITERAL,
			EMPTY_ON_NULL_LITERAL,
			NIL_ON_NO_CONTENT_LITERAL,
			NIL_ON_NULL_LITERAL,
			NULL_ON_NULL_LITERAL,
			NONE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLNullHandlingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLNullHandlingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLNullHandlingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLNullHandlingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLNullHandlingType get(int value) {
		switch (value) {
			case ABSENT_ON_NULL: return ABSENT_ON_NULL_LITERAL;
			case EMPTY_ON_NULL: return EMPTY_ON_NULL_LITERAL;
			case NIL_ON_NO_CONTENT: return NIL_ON_NO_CONTENT_LITERAL;
			case NIL_ON_NULL: return NIL_ON_NULL_LITERAL;
			case NULL_ON_NULL: return NULL_ON_NULL_LITERAL;
			case NONE: return NONE_LITERAL;
		}
		return null;
	}

	private XMLNullHandlingType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLNullHandlingType
