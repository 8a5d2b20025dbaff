package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLSuperGroupType</b></em>'.
 * @generated
 */
public final class SQLSuperGroupType extends AbstractEnumerator {
	public static final int ROLLUP = 0;

	public static final int CUBE = 1;

	public static final int GRANDTOTAL = 2;

	public static final SQLSuperGroupType ROLLUP_LITERAL = new SQLSuperGroupType(ROLLUP, "ROLLUP", "ROLLUP");

	public static final SQLSuperGroupType CUBE_LITERAL = new SQLSuperGroupType(CUBE, "CUBE", "CUBE");

	public static final SQLSuperGroupType GRANDTOTAL_LITERAL = new SQLSuperGroupType(GRANDTOTAL, "GRANDTOTAL", "GRANDTOTAL");

	private static final SQLSuperGroupType[] VALUES_ARRAY =
		new SQLSuperGroupType[] {
			ROLLUP_LITERAL,
			CUBE_LITERAL,
			GRANDTOTAL_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLSuperGroupType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLSuperGroupType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLSuperGroupType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLSuperGroupType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLSuperGroupType get(int value) {
		switch (value) {
			case ROLLUP: return ROLLUP_LITERAL;
			case CUBE: return CUBE_LITERAL;
			case GRANDTOTAL: return GRANDTOTAL_LITERAL;
		}
		return null;
	}

	private SQLSuperGroupType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLSuperGroupType
