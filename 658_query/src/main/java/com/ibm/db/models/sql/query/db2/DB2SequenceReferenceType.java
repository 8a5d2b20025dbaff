package com.ibm.db.models.sql.query.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2SequenceReferenceType</b></em>'.
 * @generated
 */
public final class DB2SequenceReferenceType extends AbstractEnumerator {
	public static final int NEXTVAL = 0;

	public static final int PREVVAL = 1;

	public static final DB2SequenceReferenceType NEXTVAL_LITERAL = new DB2SequenceReferenceType(NEXTVAL, "NEXTVAL", "NEXTVAL");

	public static final DB2SequenceReferenceType PREVVAL_LITERAL = new DB2SequenceReferenceType(PREVVAL, "PREVVAL", "PREVVAL");

	private static final DB2SequenceReferenceType[] VALUES_ARRAY =
		new DB2SequenceReferenceType[] {
			NEXTVAL_LITERAL,
			PREVVAL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2SequenceReferenceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2SequenceReferenceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2SequenceReferenceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2SequenceReferenceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2SequenceReferenceType get(int value) {
		switch (value) {
			case NEXTVAL: return NEXTVAL_LITERAL;
			case PREVVAL: return PREVVAL_LITERAL;
		}
		return null;
	}

	private DB2SequenceReferenceType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2SequenceReferenceType
