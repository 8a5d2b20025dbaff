package com.ibm.db.models.dimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>HierarchyTypeEnum</b></em>'.
 * @generated
 */
public enum HierarchyTypeEnum implements Enumerator {
	BALANCED(0, "BALANCED", "BALANCED"),
	UNBALANCED(1, "UNBALANCED", "UNBALANCED"),
	RAGGED(2, "RAGGED", "RAGGED");

	public static final int BALANCED_VALUE = 0;

	public static final int UNBALANCED_VALUE = 1;

	public static final int RAGGED_VALUE = 2;

	private static final HierarchyTypeEnum[] VALUES_ARRAY =
		new HierarchyTypeEnum[] {
			BALANCED,
			UNBALANCED,
			RAGGED,
		};

	public static final List<HierarchyTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static HierarchyTypeEnum get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			HierarchyTypeEnum result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static HierarchyTypeEnum getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			HierarchyTypeEnum result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static HierarchyTypeEnum get(int value) {
		switch (value) {
			case BALANCED_VALUE: return BALANCED;
			case UNBALANCED_VALUE: return UNBALANCED;
			case RAGGED_VALUE: return RAGGED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private HierarchyTypeEnum(int value, String name, String literal) {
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

} //HierarchyTypeEnum
