package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWTemporaryTableLoggingOption</b></em>'.
 * @generated
 */
public final class LUWTemporaryTableLoggingOption extends AbstractEnumerator {
	public static final int LOGGED = 0;

	public static final int NOT_LOGGED_DELETE_ROWS = 1;

	public static final int NOT_LOGGED_PRESERVE_ROWS = 2;

	public static final LUWTemporaryTableLoggingOption LOGGED_LITERAL = new LUWTemporaryTableLoggingOption(LOGGED, "LOGGED", "LOGGED");

	public static final LUWTemporaryTableLoggingOption NOT_LOGGED_DELETE_ROWS_LITERAL = new LUWTemporaryTableLoggingOption(NOT_LOGGED_DELETE_ROWS, "NOT_LOGGED_DELETE_ROWS", "NOT_LOGGED_DELETE_ROWS");

	public static final LUWTemporaryTableLoggingOption NOT_LOGGED_PRESERVE_ROWS_LITERAL = new LUWTemporaryTableLoggingOption(NOT_LOGGED_PRESERVE_ROWS, "NOT_LOGGED_PRESERVE_ROWS", "NOT_LOGGED_PRESERVE_ROWS");

	private static final LUWTemporaryTableLoggingOption[] VALUES_ARRAY =
		new LUWTemporaryTableLoggingOption[] {
			LOGGED_LITERAL,
			NOT_LOGGED_DELETE_ROWS_LITERAL,
			NOT_LOGGED_PRESERVE_ROWS_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWTemporaryTableLoggingOption get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWTemporaryTableLoggingOption result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWTemporaryTableLoggingOption getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWTemporaryTableLoggingOption result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWTemporaryTableLoggingOption get(int value) {
		switch (value) {
			case LOGGED: return LOGGED_LITERAL;
			case NOT_LOGGED_DELETE_ROWS: return NOT_LOGGED_DELETE_ROWS_LITERAL;
			case NOT_LOGGED_PRESERVE_ROWS: return NOT_LOGGED_PRESERVE_ROWS_LITERAL;
		}
		return null;
	}

	private LUWTemporaryTableLoggingOption(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWTemporaryTableLoggingOption
