package com.ibm.db.models.db2.ddl.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LuwObjectNameEnumeration</b></em>'.
 * @generated
 */
public final class LuwObjectNameEnumeration extends AbstractEnumerator {
	public static final int TABLE = 1;

	public static final int INDEX = 2;

	public static final int DATABASE = 3;

	public static final int SCHEMA = 4;

	public static final int PACKAGE = 5;

	public static final int SEQUENCE = 8;

	public static final int TABLESPACE = 9;

	public static final int FUNCTION = 10;

	public static final int SPECIFIC_FUNCTION = 11;

	public static final int PROCEDURE = 12;

	public static final int SPECIFIC_PROCEDURE = 13;

	public static final int METHOD = 14;

	public static final int SPECIFIC_METHOD = 15;

	public static final LuwObjectNameEnumeration TABLE_LITERAL = new LuwObjectNameEnumeration(TABLE, "TABLE", "TABLE");

	public static final LuwObjectNameEnumeration INDEX_LITERAL = new LuwObjectNameEnumeration(INDEX, "INDEX", "INDEX");

	public static final LuwObjectNameEnumeration DATABASE_LITERAL = new LuwObjectNameEnumeration(DATABASE, "DATABASE", "DATABASE");

	public static final LuwObjectNameEnumeration SCHEMA_LITERAL = new LuwObjectNameEnumeration(SCHEMA, "SCHEMA", "SCHEMA");

	public static final LuwObjectNameEnumeration PACKAGE_LITERAL = new LuwObjectNameEnumeration(PACKAGE, "PACKAGE", "PACKAGE");

	public static final LuwObjectNameEnumeration SEQUENCE_LITERAL = new LuwObjectNameEnumeration(SEQUENCE, "SEQUENCE", "SEQUENCE");

	public static final LuwObjectNameEnumeration TABLESPACE_LITERAL = new LuwObjectNameEnumeration(TABLESPACE, "TABLESPACE", "TABLESPACE");

	public static final LuwObjectNameEnumeration FUNCTION_LITERAL = new LuwObjectNameEnumeration(FUNCTION, "FUNCTION", "FUNCTION");

	public static final LuwObjectNameEnumeration SPECIFIC_FUNCTION_LITERAL = new LuwObjectNameEnumeration(SPECIFIC_FUNCTION, "SPECIFIC_FUNCTION", "SPECIFIC FUNCTION");

	public static final LuwObjectNameEnumeration PROCEDURE_LITERAL = new LuwObjectNameEnumeration(PROCEDURE, "PROCEDURE", "PROCEDURE");

	public static final LuwObjectNameEnumeration SPECIFIC_PROCEDURE_LITERAL = new LuwObjectNameEnumeration(SPECIFIC_PROCEDURE, "SPECIFIC_PROCEDURE", "SPECIFIC PROCEDURE");

	public static final LuwObjectNameEnumeration METHOD_LITERAL = new LuwObjectNameEnumeration(METHOD, "METHOD", "METHOD");

	public static final LuwObjectNameEnumeration SPECIFIC_METHOD_LITERAL = new LuwObjectNameEnumeration(SPECIFIC_METHOD, "SPECIFIC_METHOD", "SPECIFIC METHOD");

	private static final LuwObjectNameEnumeration[] VALUES_ARRAY =
		new LuwObjectNameEnumeration[] {
			TABLE_LITERAL,
			INDEX_LITERAL,
			DATABASE_LITERAL,
			SCHEMA_LITERAL,
			PACKAGE_LITERAL,
			SEQUENCE_LITERAL,
			TABLESPACE_LITERAL,
			FUNCTION_LITERAL,
			SPECIFIC_FUNCTION_LITERAL,
			PROCEDURE_LITERAL,
			SPECIFIC_PROCEDURE_LITERAL,
			METHOD_LITERAL,
			SPECIFIC_METHOD_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LuwObjectNameEnumeration get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LuwObjectNameEnumeration result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LuwObjectNameEnumeration getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LuwObjectNameEnumeration result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LuwObjectNameEnumeration get(int value) {
		switch (value) {
			case TABLE: return TABLE_LITERAL;
			case INDEX: return INDEX_LITERAL;
			case DATABASE: return DATABASE_LITERAL;
			case SCHEMA: return SCHEMA_LITERAL;
			case PACKAGE: return PACKAGE_LITERAL;
			case SEQUENCE: return SEQUENCE_LITERAL;
			case TABLESPACE: return TABLESPACE_LITERAL;
			case FUNCTION: return FUNCTION_LITERAL;
			case SPECIFIC_FUNCTION: return SPECIFIC_FUNCTION_LITERAL;
			case PROCEDURE: return PROCEDURE_LITERAL;
			case SPECIFIC_PROCEDURE: return SPECIFIC_PROCEDURE_LITERAL;
			case METHOD: return METHOD_LITERAL;
			case SPECIFIC_METHOD: return SPECIFIC_METHOD_LITERAL;
		}
		return null;
	}

	private LuwObjectNameEnumeration(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LuwObjectNameEnumeration
