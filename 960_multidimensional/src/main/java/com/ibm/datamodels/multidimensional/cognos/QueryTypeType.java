package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>QueryTypeType</b></em>'.
 * @generated
 */
public enum QueryTypeType implements Enumerator {
	MODEL(0, "MODEL", "MODEL"),
	DB(1, "DB", "DB"),
	MD(2, "MD", "MD");

	public static final int MODEL_VALUE = 0;

	public static final int DB_VALUE = 1;

	public static final int MD_VALUE = 2;

	private static final QueryTypeType[] VALUES_ARRAY =
		new QueryTypeType[] {
			MODEL,
			DB,
			MD,
		};

	public static final List<QueryTypeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static QueryTypeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QueryTypeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static QueryTypeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			QueryTypeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static QueryTypeType get(int value) {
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

	private QueryTypeType(int value, String name, String literal) {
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

} //QueryTypeType
