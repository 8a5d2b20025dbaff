package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SourceDialect</b></em>'.
 * @generated
 */
public final class SourceDialect extends AbstractEnumerator {
	public static final int DB2SQLPL = 0;

	public static final int PLSQL = 1;

	public static final SourceDialect DB2SQLPL_LITERAL = new SourceDialect(DB2SQLPL, "DB2SQLPL", "DB2SQLPL");

	public static final SourceDialect PLSQL_LITERAL = new SourceDialect(PLSQL, "PLSQL", "PLSQL");

	private static final SourceDialect[] VALUES_ARRAY =
		new SourceDialect[] {
			DB2SQLPL_LITERAL,
			PLSQL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SourceDialect get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SourceDialect result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SourceDialect getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SourceDialect result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SourceDialect get(int value) {
		switch (value) {
			case DB2SQLPL: return DB2SQLPL_LITERAL;
			case PLSQL: return PLSQL_LITERAL;
		}
		return null;
	}

	private SourceDialect(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SourceDialect
