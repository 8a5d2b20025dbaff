// Stand-in for com.ibm.nex.model.oim.distributed.AgeType of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AgeType</b></em>'.
 * @generated
 */
public enum AgeType implements Enumerator {
	NONE(0, "NONE", "NONE"),
	INCREMENTAL(1, "INCREMENTAL", "INCREMENTAL"),
	EXPLICIT(2, "EXPLICIT", "EXPLICIT");

	public static final int NONE_VALUE = 0;

	public static final int INCREMENTAL_VALUE = 1;

	public static final int EXPLICIT_VALUE = 2;

	private static final AgeType[] VALUES_ARRAY =
		new AgeType[] {
			NONE,
			INCREMENTAL,
			EXPLICIT,
		};

	public static final List<AgeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AgeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AgeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AgeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AgeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AgeType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case INCREMENTAL_VALUE: return INCREMENTAL;
			case EXPLICIT_VALUE: return EXPLICIT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AgeType(int value, String name, String literal) {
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

} //AgeType
