// Stand-in for org.eclipse.datatools.modelbase.sql.xml.query.XMLContentType2 of the data tools platform's SQL/XML query model (served by no registry).
package org.eclipse.datatools.modelbase.sql.xml.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLContentType2</b></em>'.
 * @generated
 */
public final class XMLContentType2 extends AbstractEnumerator {
	public static final int CONTENT = 0;

	public static final int DOCUMENT = 1;

	public static final int SEQUENCE = 2;

	public static final XMLContentType2 CONTENT_LITERAL = new XMLContentType2(CONTENT, "CONTENT", "CONTENT");

	public static final XMLContentType2 DOCUMENT_LITERAL = new XMLContentType2(DOCUMENT, "DOCUMENT", "DOCUMENT");

	public static final XMLContentType2 SEQUENCE_LITERAL = new XMLContentType2(SEQUENCE, "SEQUENCE", "SEQUENCE");

	private static final XMLContentType2[] VALUES_ARRAY =
		new XMLContentType2[] {
			CONTENT_LITERAL,
			DOCUMENT_LITERAL,
			SEQUENCE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLContentType2 get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLContentType2 result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLContentType2 getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLContentType2 result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLContentType2 get(int value) {
		switch (value) {
			case CONTENT: return CONTENT_LITERAL;
			case DOCUMENT: return DOCUMENT_LITERAL;
			case SEQUENCE: return SEQUENCE_LITERAL;
		}
		return null;
	}

	private XMLContentType2(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLContentType2
