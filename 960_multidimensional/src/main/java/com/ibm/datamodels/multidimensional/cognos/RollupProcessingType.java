package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RollupProcessingType</b></em>'.
 * @generated
 */
public enum RollupProcessingType implements Enumerator {
	UNSPECIFIED(0, "UNSPECIFIED", "UNSPECIFIED"),
	DATABASE(1, "DATABASE", "DATABASE"),
	LOCAL(2, "LOCAL", "LOCAL"),
	EXTENDED(3, "EXTENDED", "EXTENDED");

	public static final int UNSPECIFIED_VALUE = 0;

	public static final int DATABASE_VALUE = 1;

	public static final int LOCAL_VALUE = 2;

	public static final int EXTENDED_VALUE = 3;

	private static final RollupProcessingType[] VALUES_ARRAY =
		new RollupProcessingType[] {
			UNSPECIFIED,
			DATABASE,
			LOCAL,
			EXTENDED,
		};

	public static final List<RollupProcessingType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RollupProcessingType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RollupProcessingType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RollupProcessingType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RollupProcessingType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RollupProcessingType get(int value) {
		switch (value) {
			case UNSPECIFIED_VALUE: return UNSPECIFIED;
			case DATABASE_VALUE: return DATABASE;
			case LOCAL_VALUE: return LOCAL;
			case EXTENDED_VALUE: return EXTENDED;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private RollupProcessingType(int value, String name, String literal) {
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

} //RollupProcessingType
