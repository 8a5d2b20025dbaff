package com.ibm.datatools.datanotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataFilteringKind</b></em>'.
 * @generated
 */
public final class DataFilteringKind extends AbstractEnumerator {
	public static final int NULLABLE = 0;

	public static final int NOT_NULLABLE = 1;

	public static final int FOREIGN_KEY = 2;

	public static final int NON_FOREIGN_KEY = 3;

	public static final DataFilteringKind NULLABLE_LITERAL = new DataFilteringKind(NULLABLE, "NULLABLE", "NULLABLE");

	public static final DataFilteringKind NOT_NULLABLE_LITERAL = new DataFilteringKind(NOT_NULLABLE, "NOT_NULLABLE", "NOT_NULLABLE");

	public static final DataFilteringKind FOREIGN_KEY_LITERAL = new DataFilteringKind(FOREIGN_KEY, "FOREIGN_KEY", "FOREIGN_KEY");

	public static final DataFilteringKind NON_FOREIGN_KEY_LITERAL = new DataFilteringKind(NON_FOREIGN_KEY, "NON_FOREIGN_KEY", "NON_FOREIGN_KEY");

	private static final DataFilteringKind[] VALUES_ARRAY =
		new DataFilteringKind[] {
			NULLABLE_LITERAL,
			NOT_NULLABLE_LITERAL,
			FOREIGN_KEY_LITERAL,
			NON_FOREIGN_KEY_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataFilteringKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataFilteringKind result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataFilteringKind getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataFilteringKind result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataFilteringKind get(int value) {
		switch (value) {
			case NULLABLE: return NULLABLE_LITERAL;
			case NOT_NULLABLE: return NOT_NULLABLE_LITERAL;
			case FOREIGN_KEY: return FOREIGN_KEY_LITERAL;
			case NON_FOREIGN_KEY: return NON_FOREIGN_KEY_LITERAL;
		}
		return null;
	}

	private DataFilteringKind(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataFilteringKind
