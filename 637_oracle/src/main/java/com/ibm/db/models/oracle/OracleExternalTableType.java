package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OracleExternalTableType</b></em>'.
 * @generated
 */
public final class OracleExternalTableType extends AbstractEnumerator {
	public static final int ORACLE_LOADER = 0;

	public static final int ORACLE_DATAPUMP = 1;

	public static final OracleExternalTableType ORACLE_LOADER_LITERAL = new OracleExternalTableType(ORACLE_LOADER, "ORACLE_LOADER", "ORACLE_LOADER");

	public static final OracleExternalTableType ORACLE_DATAPUMP_LITERAL = new OracleExternalTableType(ORACLE_DATAPUMP, "ORACLE_DATAPUMP", "ORACLE_DATAPUMP");

	private static final OracleExternalTableType[] VALUES_ARRAY =
		new OracleExternalTableType[] {
			ORACLE_LOADER_LITERAL,
			ORACLE_DATAPUMP_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OracleExternalTableType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OracleExternalTableType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OracleExternalTableType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OracleExternalTableType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OracleExternalTableType get(int value) {
		switch (value) {
			case ORACLE_LOADER: return ORACLE_LOADER_LITERAL;
			case ORACLE_DATAPUMP: return ORACLE_DATAPUMP_LITERAL;
		}
		return null;
	}

	private OracleExternalTableType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //OracleExternalTableType
