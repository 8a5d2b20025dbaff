package com.ibm.db.models.sql.query.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2LockType</b></em>'.
 * @generated
 */
public final class DB2LockType extends AbstractEnumerator {
	public static final int NONE = 0;

	public static final int EXCLUSIVE = 1;

	public static final int SHARE = 2;

	public static final int UPDATE = 3;

	public static final DB2LockType NONE_LITERAL = new DB2LockType(NONE, "NONE", "NONE");

	public static final DB2LockType EXCLUSIVE_LITERAL = new DB2LockType(EXCLUSIVE, "EXCLUSIVE", "EXCLUSIVE");

	public static final DB2LockType SHARE_LITERAL = new DB2LockType(SHARE, "SHARE", "SHARE");

	public static final DB2LockType UPDATE_LITERAL = new DB2LockType(UPDATE, "UPDATE", "UPDATE");

	private static final DB2LockType[] VALUES_ARRAY =
		new DB2LockType[] {
			NONE_LITERAL,
			EXCLUSIVE_LITERAL,
			SHARE_LITERAL,
			UPDATE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2LockType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2LockType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2LockType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2LockType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2LockType get(int value) {
		switch (value) {
			case NONE: return NONE_LITERAL;
			case EXCLUSIVE: return EXCLUSIVE_LITERAL;
			case SHARE: return SHARE_LITERAL;
			case UPDATE: return UPDATE_LITERAL;
		}
		return null;
	}

	private DB2LockType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2LockType
