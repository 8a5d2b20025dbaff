package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2IndexType</b></em>'.
 * @generated
 */
public final class DB2IndexType extends AbstractEnumerator {
	public static final int REGULAR = 0;

	public static final int DIMENSION = 1;

	public static final int XMLCOLUMN_LOGICAL = 2;

	public static final DB2IndexType REGULAR_LITERAL = new DB2IndexType(REGULAR, "REGULAR", "REGULAR");

	public static final DB2IndexType DIMENSION_LITERAL = new DB2IndexType(DIMENSION, "DIMENSION", "DIMENSION");

	public static final DB2IndexType XMLCOLUMN_LOGICAL_LITERAL = new DB2IndexType(XMLCOLUMN_LOGICAL, "XMLCOLUMN_LOGICAL", "XMLCOLUMN_LOGICAL");

	private static final DB2IndexType[] VALUES_ARRAY =
		new DB2IndexType[] {
			REGULAR_LITERAL,
			DIMENSION_LITERAL,
			XMLCOLUMN_LOGICAL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2IndexType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2IndexType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2IndexType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2IndexType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2IndexType get(int value) {
		switch (value) {
			case REGULAR: return REGULAR_LITERAL;
			case DIMENSION: return DIMENSION_LITERAL;
			case XMLCOLUMN_LOGICAL: return XMLCOLUMN_LOGICAL_LITERAL;
		}
		return null;
	}

	private DB2IndexType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2IndexType
