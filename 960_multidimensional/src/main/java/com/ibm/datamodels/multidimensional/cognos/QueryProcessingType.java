package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>QueryProcessingType</b></em>'.
 * @generated
 */
public enum QueryProcessingType implements Enumerator {
	DATABASE_ONLY(0, "DATABASE_ONLY", "DATABASE_ONLY"),
	LIMITED_LOCAL(1, "LIMITED_LOCAL", "LIMITED_LOCAL");

	public static final int DATABASE_ONLY_VALUE = 0;

	public static final int LIMITED_LOCAL_VALUE = 1;

	private static final QueryProcessingType[] VALUES_ARRAY =
		new QueryProcessingType[] {
			DATABASE_ONLY,
			LIMITED_LOCAL,
		};

	public static final List<QueryProcessingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static QueryProcessingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QueryProcessingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static QueryProcessingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QueryProcessingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static QueryProcessingType get(int value) {
		switch (value) {
			case DATABASE_ONLY_VALUE: return DATABASE_ONLY;
			case LIMITED_LOCAL_VALUE: return LIMITED_LOCAL;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private QueryProcessingType(int value, String name, String literal) {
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

} //QueryProcessingType
