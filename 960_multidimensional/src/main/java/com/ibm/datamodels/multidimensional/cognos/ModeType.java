package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ModeType</b></em>'.
 * @generated
 */
public enum ModeType implements Enumerator {
	IN(0, "IN", "IN"),
	OUT(1, "OUT", "OUT"),
	IN_OUT(2, "IN_OUT", "IN_OUT");

	public static final int IN_VALUE = 0;

	public static final int OUT_VALUE = 1;

	public static final int IN_OUT_VALUE = 2;

	private static final ModeType[] VALUES_ARRAY =
		new ModeType[] {
			IN,
			OUT,
			IN_OUT,
		};

	public static final List<ModeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ModeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ModeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ModeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ModeType get(int value) {
		switch (value) {
			case IN_VALUE: return IN;
			case OUT_VALUE: return OUT;
			case IN_OUT_VALUE: return IN_OUT;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ModeType(int value, String name, String literal) {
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

} //ModeType
