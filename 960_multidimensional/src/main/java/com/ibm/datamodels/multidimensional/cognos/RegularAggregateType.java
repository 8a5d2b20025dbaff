package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>RegularAggregateType</b></em>'.
 * @generated
 */
public enum RegularAggregateType implements Enumerator {
	UNSUPPORTED(0, "UNSUPPORTED", "UNSUPPORTED"),
	SUM(1, "SUM", "SUM"),
	AVERAGE(2, "AVERAGE", "AVERAGE"),
	MAXIMUM(3, "MAXIMUM", "MAXIMUM"),
	MINIMUM(4, "MINIMUM", "MINIMUM"),
	STANDARD_DEVIATION(5, "STANDARD_DEVIATION", "STANDARD_DEVIATION"),
	COUNT(6, "COUNT", "COUNT"),
	VARIANCE(7, "VARIANCE", "VARIANCE");

	public static final int UNSUPPORTED_VALUE = 0;

	public static final int SUM_VALUE = 1;

	public static final int AVERAGE_VALUE = 2;

	public static final int MAXIMUM_VALUE = 3;

	public static final int MINIMUM_VALUE = 4;

	public static final int STANDARD_DEVIATION_VALUE = 5;

	public static final int COUNT_VALUE = 6;

	public static final int VARIANCE_VALUE = 7;

	private static final RegularAggregateType[] VALUES_ARRAY =
		new RegularAggregateType[] {
			UNSUPPORTED,
			SUM,
			AVERAGE,
			MAXIMUM,
			MINIMUM,
			STANDARD_DEVIATION,
			COUNT,
			VARIANCE,
		};

	public static final List<RegularAggregateType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static RegularAggregateType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RegularAggregateType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static RegularAggregateType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			RegularAggregateType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static RegularAggregateType get(int value) {
		switch (value) {
			case UNSUPPORTED_VALUE: return UNSUPPORTED;
			case SUM_VALUE: return SUM;
			case AVERAGE_VALUE: return AVERAGE;
			case MAXIMUM_VALUE: return MAXIMUM;
			case MINIMUM_VALUE: return MINIMUM;
			case STANDARD_DEVIATION_VALUE: return STANDARD_DEVIATION;
			case COUNT_VALUE: return COUNT;
			case VARIANCE_VALUE: return VARIANCE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private RegularAggregateType(int value, String name, String literal) {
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

} //RegularAggregateType
