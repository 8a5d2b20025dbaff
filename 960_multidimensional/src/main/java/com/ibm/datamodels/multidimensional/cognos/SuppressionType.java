package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SuppressionType</b></em>'.
 * @generated
 */
public enum SuppressionType implements Enumerator {
	NONE(0, "NONE", "NONE"),
	NULLS_ONLY(1, "NULLS_ONLY", "NULLS_ONLY"),
	NULLS_AND_ZEROS(2, "NULLS_AND_ZEROS", "NULLS_AND_ZEROS");

	public static final int NONE_VALUE = 0;

	public static final int NULLS_ONLY_VALUE = 1;

	public static final int NULLS_AND_ZEROS_VALUE = 2;

	private static final SuppressionType[] VALUES_ARRAY =
		new SuppressionType[] {
			NONE,
			NULLS_ONLY,
			NULLS_AND_ZEROS,
		};

	public static final List<SuppressionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SuppressionType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SuppressionType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SuppressionType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SuppressionType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SuppressionType get(int value) {
		switch (value) {
			case NONE_VALUE: return NONE;
			case NULLS_ONLY_VALUE: return NULLS_ONLY;
			case NULLS_AND_ZEROS_VALUE: return NULLS_AND_ZEROS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private SuppressionType(int value, String name, String literal) {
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

} //SuppressionType
