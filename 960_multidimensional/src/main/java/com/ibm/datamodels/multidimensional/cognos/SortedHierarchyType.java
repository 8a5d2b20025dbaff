package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SortedHierarchyType</b></em>'.
 * @generated
 */
public enum SortedHierarchyType implements Enumerator {
	NONE(0, "NONE", "NONE"),
	ASCENDING(1, "ASCENDING", "ASCENDING"),
	DESCENDING(2, "DESCENDING", "DESCENDING");

	public static final int NONE_VALUE = 0;

	public static final int ASCENDING_VALUE = 1;

	public static final int DESCENDING_VALUE = 2;

	private static final SortedHierarchyType[] VALUES_ARRAY =
		new SortedHierarchyType[] {
			NONE,
			ASCENDING,
			DESCENDING,
		};

	public static final List<SortedHierarchyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SortedHierarchyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SortedHierarchyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SortedHierarchyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SortedHierarchyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SortedHierarchyType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case ASCENDING_VALUE: return ASCENDING;
			case DESCENDING_VALUE: return DESCENDING;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SortedHierarchyType(int value, String name, String literal) {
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

} //SortedHierarchyType
