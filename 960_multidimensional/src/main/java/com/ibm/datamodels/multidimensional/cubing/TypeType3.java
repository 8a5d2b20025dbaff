package com.ibm.datamodels.multidimensional.cubing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TypeType3</b></em>'.
 * @generated
 */
public enum TypeType3 implements Enumerator {
	BALANCED(0, "BALANCED", "BALANCED"),
	UNBALANCED(1, "UNBALANCED", "UNBALANCED"),
	RAGGED(2, "RAGGED", "RAGGED"),
	NETWORK(3, "NETWORK", "NETWORK");

	public static final int BALANCED_VALUE = 0;

	public static final int UNBALANCED_VALUE = 1;

	public static final int RAGGED_VALUE = 2;

	public static final int NETWORK_VALUE = 3;

	private static final TypeType3[] VALUES_ARRAY =
		new TypeType3[] {
			BALANCED,
			UNBALANCED,
			RAGGED,
			NETWORK,
		};

	public static final List<TypeType3> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TypeType3 get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType3 result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType3 getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TypeType3 result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TypeType3 get(int value) {
		switch (value) {
			case BALANCED_VALUE: return BALANCED;
			case UNBALANCED_VALUE: return UNBALANCED;
			case RAGGED_VALUE: return RAGGED;
			case NETWORK_VALUE: return NETWORK;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TypeType3(int value, String name, String literal) {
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

} //TypeType3
