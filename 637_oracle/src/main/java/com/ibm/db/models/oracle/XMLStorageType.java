package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>XMLStorageType</b></em>'.
 * @generated
 */
public final class XMLStorageType extends AbstractEnumerator {
	public static final int OBJECT_RELATIONAL = 0;

	public static final int CLOB = 1;

	public static final int BINARY_XML = 2;

	public static final XMLStorageType OBJECT_RELATIONAL_LITERAL = new XMLStorageType(OBJECT_RELATIONAL, "OBJECT_RELATIONAL", "OBJECT_RELATIONAL");

	public static final XMLStorageType CLOB_LITERAL = new XMLStorageType(CLOB, "CLOB", "CLOB");

	public static final XMLStorageType BINARY_XML_LITERAL = new XMLStorageType(BINARY_XML, "BINARY_XML", "BINARY_XML");

	private static final XMLStorageType[] VALUES_ARRAY =
		new XMLStorageType[] {
			OBJECT_RELATIONAL_LITERAL,
			CLOB_LITERAL,
			BINARY_XML_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static XMLStorageType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLStorageType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static XMLStorageType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			XMLStorageType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static XMLStorageType get(int value) {
		switch (value) {
			case OBJECT_RELATIONAL: return OBJECT_RELATIONAL_LITERAL;
			case CLOB: return CLOB_LITERAL;
			case BINARY_XML: return BINARY_XML_LITERAL;
		}
		return null;
	}

	private XMLStorageType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //XMLStorageType
