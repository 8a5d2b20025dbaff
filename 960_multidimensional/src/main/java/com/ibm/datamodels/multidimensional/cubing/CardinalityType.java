package com.ibm.datamodels.multidimensional.cubing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>CardinalityType</b></em>'.
 * @generated
 */
public enum CardinalityType implements Enumerator {
	N1(0, "N1", "n:1"),
	_11(1, "_11", "1:1"),
	_1N(2, "_1N", "1:n"),
	NN(3, "NN", "n:n");

	public static final int N1_VALUE = 0;

	public static final int _11_VALUE = 1;

	public static final int _1N_VALUE = 2;

	public static final int NN_VALUE = 3;

	private static final CardinalityType[] VALUES_ARRAY =
		new CardinalityType[] {
			N1,
			_11,
			_1N,
			NN,
		};

	public static final List<CardinalityType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static CardinalityType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CardinalityType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static CardinalityType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			CardinalityType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static CardinalityType get(int value) {
		switch (value) {
			case N1_VALUE: return N1;
			case _11_VALUE: return _11;
			case _1N_VALUE: return _1N;
			case NN_VALUE: return NN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private CardinalityType(int value, String name, String literal) {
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

} //CardinalityType
