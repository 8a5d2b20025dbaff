package com.ibm.db.models.sql.query.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2RowChangeExpressionType</b></em>'.
 * @generated
 */
public final class DB2RowChangeExpressionType extends AbstractEnumerator {
	public static final int TOKEN = 0;

	public static final int TIMESTAMP = 1;

	public static final DB2RowChangeExpressionType TOKEN_LITERAL = new DB2RowChangeExpressionType(TOKEN, "TOKEN", "TOKEN");

	public static final DB2RowChangeExpressionType TIMESTAMP_LITERAL = new DB2RowChangeExpressionType(TIMESTAMP, "TIMESTAMP", "TIMESTAMP");

	private static final DB2RowChangeExpressionType[] VALUES_ARRAY =
		new DB2RowChangeExpressionType[] {
			TOKEN_LITERAL,
			TIMESTAMP_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2RowChangeExpressionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2RowChangeExpressionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2RowChangeExpressionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2RowChangeExpressionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2RowChangeExpressionType get(int value) {
		switch (value) {
			case TOKEN: return TOKEN_LITERAL;
			case TIMESTAMP: return TIMESTAMP_LITERAL;
		}
		return null;
	}

	private DB2RowChangeExpressionType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2RowChangeExpressionType
