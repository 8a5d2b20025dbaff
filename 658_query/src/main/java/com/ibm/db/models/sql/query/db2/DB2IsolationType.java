package com.ibm.db.models.sql.query.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2IsolationType</b></em>'.
 * @generated
 */
public final class DB2IsolationType extends AbstractEnumerator {
	public static final int CS = 0;

	public static final int RR = 1;

	public static final int RS = 2;

	public static final int UR = 3;

	public static final DB2IsolationType CS_LITERAL = new DB2IsolationType(CS, "CS", "CS");

	public static final DB2IsolationType RR_LITERAL = new DB2IsolationType(RR, "RR", "RR");

	public static final DB2IsolationType RS_LITERAL = new DB2IsolationType(RS, "RS", "RS");

	public static final DB2IsolationType UR_LITERAL = new DB2IsolationType(UR, "UR", "UR");

	private static final DB2IsolationType[] VALUES_ARRAY =
		new DB2IsolationType[] {
			CS_LITERAL,
			RR_LITERAL,
			RS_LITERAL,
			UR_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2IsolationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2IsolationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2IsolationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2IsolationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2IsolationType get(int value) {
		switch (value) {
			case CS: return CS_LITERAL;
			case RR: return RR_LITERAL;
			case RS: return RS_LITERAL;
			case UR: return UR_LITERAL;
		}
		return null;
	}

	private DB2IsolationType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2IsolationType
