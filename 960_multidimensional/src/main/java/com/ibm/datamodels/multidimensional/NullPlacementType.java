package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>NullPlacementType</b></em>'.
 * @generated
 */
public enum NullPlacementType implements Enumerator {
	UNSPECIFIED(0, "UNSPECIFIED", "UNSPECIFIED"),
	FIRST(1, "FIRST", "FIRST"),
	LAST(2, "LAST", "LAST");

	public static final int UNSPECIFIED_VALUE = 0;

	public static final int FIRST_VALUE = 1;

	public static final int LAST_VALUE = 2;

	private static final NullPlacementType[] VALUES_ARRAY =
		new NullPlacementType[] {
			UNSPECIFIED,
			FIRST,
			LAST,
		};

	public static final List<NullPlacementType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static NullPlacementType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NullPlacementType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static NullPlacementType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			NullPlacementType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static NullPlacementType get(int value) {
		switch (value) {
			case UNSPECIFIED_VALUE: return UNSPECIFIED;
			case FIRST_VALUE: return FIRST;
			case LAST_VALUE: return LAST;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private NullPlacementType(int value, String name, String literal) {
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

} //NullPlacementType
