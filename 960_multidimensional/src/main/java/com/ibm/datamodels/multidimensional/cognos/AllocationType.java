package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>AllocationType</b></em>'.
 * @generated
 */
public enum AllocationType implements Enumerator {
	DEFAULT(0, "DEFAULT", "DEFAULT"),
	CONSTANT(1, "CONSTANT", "CONSTANT");

	public static final int DEFAULT_VALUE = 0;

	public static final int CONSTANT_VALUE = 1;

	private static final AllocationType[] VALUES_ARRAY =
		new AllocationType[] {
			DEFAULT,
			CONSTANT,
		};

	public static final List<AllocationType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static AllocationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AllocationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static AllocationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			AllocationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static AllocationType get(int value) {
		switch (value) {
			case DEFAULT_VALUE: return DEFAULT;
			case CONSTANT_VALUE: return CONSTANT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private AllocationType(int value, String name, String literal) {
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

} //AllocationType
