package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataNameType</b></em>'.
 * @generated
 */
public final class DataNameType extends AbstractEnumerator {
	public static final int INT = 0;

	public static final int CHAR = 1;

	public static final int BOOLEAN = 2;

	public static final int TIME = 3;

	public static final int DELM = 4;

	public static final int PWD = 5;

	public static final DataNameType INT_LITERAL = new DataNameType(INT, "INT", "INT");

	public static final DataNameType CHAR_LITERAL = new DataNameType(CHAR, "CHAR", "CHAR");

	public static final DataNameType BOOLEAN_LITERAL = new DataNameType(BOOLEAN, "BOOLEAN", "BOOLEAN");

	public static final DataNameType TIME_LITERAL = new DataNameType(TIME, "TIME", "TIME");

	public static final DataNameType DELM_LITERAL = new DataNameType(DELM, "DELM", "DELM");

	public static final DataNameType PWD_LITERAL = new DataNameType(PWD, "PWD", "PWD");

	private static final DataNameType[] VALUES_ARRAY =
		new DataNameType[] {
			INT_LITERAL,
			CHAR_LITERAL,
			BOOLEAN_LITERAL,
			TIME_LITERAL,
			DELM_LITERAL,
			PWD_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataNameType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataNameType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataNameType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataNameType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataNameType get(int value) {
		switch (value) {
			case INT: return INT_LITERAL;
			case CHAR: return CHAR_LITERAL;
			case BOOLEAN: return BOOLEAN_LITERAL;
			case TIME: return TIME_LITERAL;
			case DELM: return DELM_LITERAL;
			case PWD: return PWD_LITERAL;
		}
		return null;
	}

	private DataNameType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataNameType
