package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWMemberType</b></em>'.
 * @generated
 */
public final class LUWMemberType extends AbstractEnumerator {
	public static final int MEMBER = 0;

	public static final int CF = 1;

	public static final LUWMemberType MEMBER_LITERAL = new LUWMemberType(MEMBER, "MEMBER", "MEMBER");

	public static final LUWMemberType CF_LITERAL = new LUWMemberType(CF, "CF", "CF");

	private static final LUWMemberType[] VALUES_ARRAY =
		new LUWMemberType[] {
			MEMBER_LITERAL,
			CF_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWMemberType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWMemberType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWMemberType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWMemberType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWMemberType get(int value) {
		switch (value) {
			case MEMBER: return MEMBER_LITERAL;
			case CF: return CF_LITERAL;
		}
		return null;
	}

	private LUWMemberType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWMemberType
