package com.ibm.db.models.db2.cac;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SelectionMethodType</b></em>'.
 * @generated
 */
public final class SelectionMethodType extends AbstractEnumerator {
	public static final int VERIFICATION = 0;

	public static final int NAME = 1;

	public static final int NUMBER = 2;

	public static final int PCBPREFIX = 3;

	public static final SelectionMethodType VERIFICATION_LITERAL = new SelectionMethodType(VERIFICATION, "VERIFICATION", "VERIFICATION");

	public static final SelectionMethodType NAME_LITERAL = new SelectionMethodType(NAME, "NAME", "NAME");

	public static final SelectionMethodType NUMBER_LITERAL = new SelectionMethodType(NUMBER, "NUMBER", "NUMBER");

	public static final SelectionMethodType PCBPREFIX_LITERAL = new SelectionMethodType(PCBPREFIX, "PCBPREFIX", "PCBPREFIX");

	private static final SelectionMethodType[] VALUES_ARRAY =
		new SelectionMethodType[] {
			VERIFICATION_LITERAL,
			NAME_LITERAL,
			NUMBER_LITERAL,
			PCBPREFIX_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SelectionMethodType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectionMethodType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SelectionMethodType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SelectionMethodType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SelectionMethodType get(int value) {
		switch (value) {
			case VERIFICATION: return VERIFICATION_LITERAL;
			case NAME: return NAME_LITERAL;
			case NUMBER: return NUMBER_LITERAL;
			case PCBPREFIX: return PCBPREFIX_LITERAL;
		}
		return null;
	}

	private SelectionMethodType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SelectionMethodType
