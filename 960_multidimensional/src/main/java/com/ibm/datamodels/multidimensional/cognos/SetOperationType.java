package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SetOperationType</b></em>'.
 * @generated
 */
public enum SetOperationType implements Enumerator {
	UNION(0, "UNION", "UNION"),
	INTERSECT(1, "INTERSECT", "INTERSECT"),
	EXCEPT(2, "EXCEPT", "EXCEPT");

	public static final int UNION_VALUE = 0;

	public static final int INTERSECT_VALUE = 1;

	public static final int EXCEPT_VALUE = 2;

	private static final SetOperationType[] VALUES_ARRAY =
		new SetOperationType[] {
			UNION,
			INTERSECT,
			EXCEPT,
		};

	public static final List<SetOperationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SetOperationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SetOperationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SetOperationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SetOperationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SetOperationType get(int value) {
		switch (value) {
			case UNION_VALUE: return UNION;
			case INTERSECT_VALUE: return INTERSECT;
			case EXCEPT_VALUE: return EXCEPT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SetOperationType(int value, String name, String literal) {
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

} //SetOperationType
