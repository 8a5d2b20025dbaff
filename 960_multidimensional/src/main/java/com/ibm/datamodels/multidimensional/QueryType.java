package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>QueryType</b></em>'.
 * @generated
 */
public enum QueryType implements Enumerator {
	MODEL(0, "MODEL", "MODEL"),
	DB(1, "DB", "DB"),
	MD(2, "MD", "MD");

	public static final int MODEL_VALUE = 0;

	public static final int DB_VALUE = 1;

	public static final int MD_VALUE = 2;

	private static final QueryType[] VALUES_ARRAY =
		new QueryType[] {
			MODEL,
			DB,
			MD,
		};

	public static final List<QueryType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static QueryType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QueryType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static QueryType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QueryType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static QueryType get(int value) {
		switch (value) {
			case MODEL_VALUE: return MODEL;
			case DB_VALUE: return DB;
			case MD_VALUE: return MD;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private QueryType(int value, String name, String literal) {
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

} //QueryType
