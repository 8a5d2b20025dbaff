package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SecurityObjectType</b></em>'.
 * @generated
 */
public enum SecurityObjectType implements Enumerator {
	USER(0, "USER", "USER"),
	GROUP(1, "GROUP", "GROUP"),
	ROLE(2, "ROLE", "ROLE");

	public static final int USER_VALUE = 0;

	public static final int GROUP_VALUE = 1;

	public static final int ROLE_VALUE = 2;

	private static final SecurityObjectType[] VALUES_ARRAY =
		new SecurityObjectType[] {
			USER,
			GROUP,
			ROLE,
		};

	public static final List<SecurityObjectType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SecurityObjectType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SecurityObjectType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SecurityObjectType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SecurityObjectType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SecurityObjectType get(int value) {
		switch (value) {
			case USER_VALUE: return USER;
			case GROUP_VALUE: return GROUP;
			case ROLE_VALUE: return ROLE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SecurityObjectType(int value, String name, String literal) {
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

} //SecurityObjectType
