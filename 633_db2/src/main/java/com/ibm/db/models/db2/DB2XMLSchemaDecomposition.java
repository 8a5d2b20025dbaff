package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2XMLSchemaDecomposition</b></em>'.
 * @generated
 */
public final class DB2XMLSchemaDecomposition extends AbstractEnumerator {
	public static final int NOT_ENABLED = 0;

	public static final int ENABLED = 1;

	public static final DB2XMLSchemaDecomposition NOT_ENABLED_LITERAL = new DB2XMLSchemaDecomposition(NOT_ENABLED, "NOT_ENABLED", "NOT_ENABLED");

	public static final DB2XMLSchemaDecomposition ENABLED_LITERAL = new DB2XMLSchemaDecomposition(ENABLED, "ENABLED", "ENABLED");

	private static final DB2XMLSchemaDecomposition[] VALUES_ARRAY =
		new DB2XMLSchemaDecomposition[] {
			NOT_ENABLED_LITERAL,
			ENABLED_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2XMLSchemaDecomposition get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2XMLSchemaDecomposition result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2XMLSchemaDecomposition getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2XMLSchemaDecomposition result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2XMLSchemaDecomposition get(int value) {
		switch (value) {
			case NOT_ENABLED: return NOT_ENABLED_LITERAL;
			case ENABLED: return ENABLED_LITERAL;
		}
		return null;
	}

	private DB2XMLSchemaDecomposition(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2XMLSchemaDecomposition
