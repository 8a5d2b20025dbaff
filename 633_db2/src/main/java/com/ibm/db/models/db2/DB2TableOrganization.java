package com.ibm.db.models.db2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DB2TableOrganization</b></em>'.
 * @generated
 */
public final class DB2TableOrganization extends AbstractEnumerator {
	public static final int UNSPECIFIED = 0;

	public static final int ROW = 1;

	public static final int COLUMN = 2;

	public static final DB2TableOrganization UNSPECIFIED_LITERAL = new DB2TableOrganization(UNSPECIFIED, "UNSPECIFIED", "UNSPECIFIED");

	public static final DB2TableOrganization ROW_LITERAL = new DB2TableOrganization(ROW, "ROW", "ROW");

	public static final DB2TableOrganization COLUMN_LITERAL = new DB2TableOrganization(COLUMN, "COLUMN", "COLUMN");

	private static final DB2TableOrganization[] VALUES_ARRAY =
		new DB2TableOrganization[] {
			UNSPECIFIED_LITERAL,
			ROW_LITERAL,
			COLUMN_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DB2TableOrganization get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2TableOrganization result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DB2TableOrganization getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DB2TableOrganization result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DB2TableOrganization get(int value) {
		switch (value) {
			case UNSPECIFIED: return UNSPECIFIED_LITERAL;
			case ROW: return ROW_LITERAL;
			case COLUMN: return COLUMN_LITERAL;
		}
		return null;
	}

	private DB2TableOrganization(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DB2TableOrganization
