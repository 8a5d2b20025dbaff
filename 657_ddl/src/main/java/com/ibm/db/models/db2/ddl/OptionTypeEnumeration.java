package com.ibm.db.models.db2.ddl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>OptionTypeEnumeration</b></em>'.
 * @generated
 */
public final class OptionTypeEnumeration extends AbstractEnumerator {
	public static final int IN = 0;

	public static final int OUT = 1;

	public static final int INOUT = 2;

	public static final OptionTypeEnumeration IN_LITERAL = new OptionTypeEnumeration(IN, "IN", "IN");

	public static final OptionTypeEnumeration OUT_LITERAL = new OptionTypeEnumeration(OUT, "OUT", "OUT");

	public static final OptionTypeEnumeration INOUT_LITERAL = new OptionTypeEnumeration(INOUT, "INOUT", "INOUT");

	private static final OptionTypeEnumeration[] VALUES_ARRAY =
		new OptionTypeEnumeration[] {
			IN_LITERAL,
			OUT_LITERAL,
			INOUT_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static OptionTypeEnumeration get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OptionTypeEnumeration result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static OptionTypeEnumeration getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			OptionTypeEnumeration result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static OptionTypeEnumeration get(int value) {
		switch (value) {
			case IN: return IN_LITERAL;
			case OUT: return OUT_LITERAL;
			case INOUT: return INOUT_LITERAL;
		}
		return null;
	}

	private OptionTypeEnumeration(int value, String name, String literal) {
		super(value, name, literal);
	}

} //OptionTypeEnumeration
