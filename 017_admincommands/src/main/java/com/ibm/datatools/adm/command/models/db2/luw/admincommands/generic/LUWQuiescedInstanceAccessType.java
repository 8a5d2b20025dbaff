package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWQuiescedInstanceAccessType</b></em>'.
 * @generated
 */
public enum LUWQuiescedInstanceAccessType implements Enumerator {
	NONE(0, "NONE", "NONE"),
	USER(1, "USER", "USER"),
	GROUP(2, "GROUP", "GROUP");

	public static final int NONE_VALUE = 0;

	public static final int USER_VALUE = 1;

	public static final int GROUP_VALUE = 2;

	private static final LUWQuiescedInstanceAccessType[] VALUES_ARRAY =
		new LUWQuiescedInstanceAccessType[] {
			NONE,
			USER,
			GROUP,
		};

	public static final List<LUWQuiescedInstanceAccessType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWQuiescedInstanceAccessType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWQuiescedInstanceAccessType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWQuiescedInstanceAccessType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWQuiescedInstanceAccessType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWQuiescedInstanceAccessType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case USER_VALUE: return USER;
			case GROUP_VALUE: return GROUP;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private LUWQuiescedInstanceAccessType(int value, String name, String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	public int getValue() {
	  return value;
	}

	public String getName() {
	  return name;
	}

	public String getLiteral() {
	  return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

} //LUWQuiescedInstanceAccessType
