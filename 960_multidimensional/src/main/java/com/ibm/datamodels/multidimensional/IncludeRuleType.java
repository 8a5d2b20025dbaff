package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>IncludeRuleType</b></em>'.
 * @generated
 */
public enum IncludeRuleType implements Enumerator {
	UNION(0, "UNION", "UNION"),
	INTERSECTION(1, "INTERSECTION", "INTERSECTION");

	public static final int UNION_VALUE = 0;

	public static final int INTERSECTION_VALUE = 1;

	private static final IncludeRuleType[] VALUES_ARRAY =
		new IncludeRuleType[] {
			UNION,
			INTERSECTION,
		};

	public static final List<IncludeRuleType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static IncludeRuleType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IncludeRuleType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static IncludeRuleType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IncludeRuleType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static IncludeRuleType get(int value) {
		switch (value) {
			case UNION_VALUE: return UNION;
			case INTERSECTION_VALUE: return INTERSECTION;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private IncludeRuleType(int value, String name, String literal) {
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

} //IncludeRuleType
