// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLContentType of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLContentType</b></em>'.
 * @generated
 */
public final class XMLContentType extends AbstractEnumerator {
	public static final int CONTENT = 0;

	public static final int DOCUMENT = 1;

	public static final XMLContentType CONTENT_LITERAL = new XMLContentType(CONTENT, "CONTENT", "CONTENT");

	public static final XMLContentType DOCUMENT_LITERAL = new XMLContentType(DOCUMENT, "DOCUMENT", "DOCUMENT");

	private static final XMLContentType[] VALUES_ARRAY =
		new XMLContentType[] {
			CONTENT_LITERAL,
			DOCUMENT_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLContentType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLContentType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLContentType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLContentType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLContentType get(int value) {
		switch (value) {
			case CONTENT: return CONTENT_LITERAL;
			case DOCUMENT: return DOCUMENT_LITERAL;
		}
		return null;
	}

	private XMLContentType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLContentType
