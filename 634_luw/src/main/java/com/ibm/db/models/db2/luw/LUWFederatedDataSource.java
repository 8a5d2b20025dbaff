package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWFederatedDataSource</b></em>'.
 * @generated
 */
public final class LUWFederatedDataSource extends AbstractEnumerator {
	public static final int DB2 = 0;

	public static final int ORACLE = 1;

	public static final int INFORMIX = 2;

	public static final int JDBC = 3;

	public static final int ODBC = 4;

	public static final int SQL_SERVER = 5;

	public static final int SYBASE = 6;

	public static final int TERADATA = 7;

	public static final LUWFederatedDataSource DB2_LITERAL = new LUWFederatedDataSource(DB2, "DB2", "DB2");

	public static final LUWFederatedDataSource ORACLE_LITERAL = new LUWFederatedDataSource(ORACLE, "ORACLE", "ORACLE");

	public static final LUWFederatedDataSource INFORMIX_LITERAL = new LUWFederatedDataSource(INFORMIX, "INFORMIX", "INFORMIX");

	public static final LUWFederatedDataSource JDBC_LITERAL = new LUWFederatedDataSource(JDBC, "JDBC", "JDBC");

	public static final LUWFederatedDataSource ODBC_LITERAL = new LUWFederatedDataSource(ODBC, "ODBC", "ODBC");

	public static final LUWFederatedDataSource SQL_SERVER_LITERAL = new LUWFederatedDataSource(SQL_SERVER, "SQL_SERVER", "SQL_SERVER");

	public static final LUWFederatedDataSource SYBASE_LITERAL = new LUWFederatedDataSource(SYBASE, "SYBASE", "SYBASE");

	public static final LUWFederatedDataSource TERADATA_LITERAL = new LUWFederatedDataSource(TERADATA, "TERADATA", "TERADATA");

	private static final LUWFederatedDataSource[] VALUES_ARRAY =
		new LUWFederatedDataSource[] {
			DB2_LITERAL,
			ORACLE_LITERAL,
			INFORMIX_LITERAL,
			JDBC_LITERAL,
			ODBC_LITERAL,
			SQL_SERVER_LITERAL,
			SYBASE_LITERAL,
			TERADATA_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWFederatedDataSource get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWFederatedDataSource result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWFederatedDataSource getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWFederatedDataSource result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWFederatedDataSource get(int value) {
		switch (value) {
			case DB2: return DB2_LITERAL;
			case ORACLE: return ORACLE_LITERAL;
			case INFORMIX: return INFORMIX_LITERAL;
			case JDBC: return JDBC_LITERAL;
			case ODBC: return ODBC_LITERAL;
			case SQL_SERVER: return SQL_SERVER_LITERAL;
			case SYBASE: return SYBASE_LITERAL;
			case TERADATA: return TERADATA_LITERAL;
		}
		return null;
	}

	private LUWFederatedDataSource(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWFederatedDataSource
