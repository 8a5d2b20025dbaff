package com.ibm.db.models.db2.cac;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>NameType</b></em>'.
 * @generated
 */
public final class NameType extends AbstractEnumerator {
	public static final int DD = 0;

	public static final int DS = 1;

	public static final NameType DD_LITERAL = new NameType(DD, "DD", "DD");

	public static final NameType DS_LITERAL = new NameType(DS, "DS", "DS");

	private static final NameType[] VALUES_ARRAY =
		new NameType[] {
			DD_LITERAL,
			DS_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static NameType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static NameType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NameType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static NameType get(int value) {
		switch (value) {
			case DD: return DD_LITERAL;
			case DS: return DS_LITERAL;
		}
		return null;
	}

	private NameType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //NameType
