package com.ibm.db.models.oracle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OracleTableOrganization</b></em>'.
 * @generated
 */
public final class OracleTableOrganization extends AbstractEnumerator {
	public static final int HEAP = 0;

	public static final int INDEX = 1;

	public static final OracleTableOrganization HEAP_LITERAL = new OracleTableOrganization(HEAP, "HEAP", "HEAP");

	public static final OracleTableOrganization INDEX_LITERAL = new OracleTableOrganization(INDEX, "INDEX", "INDEX");

	private static final OracleTableOrganization[] VALUES_ARRAY =
		new OracleTableOrganization[] {
			HEAP_LITERAL,
			INDEX_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OracleTableOrganization get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OracleTableOrganization result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OracleTableOrganization getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OracleTableOrganization result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OracleTableOrganization get(int value) {
		switch (value) {
			case HEAP: return HEAP_LITERAL;
			case INDEX: return INDEX_LITERAL;
		}
		return null;
	}

	private OracleTableOrganization(int value, String name, String literal) {
		super(value, name, literal);
	}

} //OracleTableOrganization
