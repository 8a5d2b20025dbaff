package com.ibm.datamodels.multidimensional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ApplyType</b></em>'.
 * @generated
 */
public enum ApplyType implements Enumerator {
	ALWAYS(0, "ALWAYS", "ALWAYS"),
	OPTIONAL(1, "OPTIONAL", "OPTIONAL"),
	DESIGN_MODE_ONLY(2, "DESIGN_MODE_ONLY", "DESIGN_MODE_ONLY");

	public static final int ALWAYS_VALUE = 0;

	public static final int OPTIONAL_VALUE = 1;

	public static final int DESIGN_MODE_ONLY_VALUE = 2;

	private static final ApplyType[] VALUES_ARRAY =
		new ApplyType[] {
			ALWAYS,
			OPTIONAL,
			DESIGN_MODE_ONLY,
		};

	public static final List<ApplyType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ApplyType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ApplyType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ApplyType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ApplyType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ApplyType get(int value) {
		switch (value) {
			case ALWAYS_VALUE: return ALWAYS;
			case OPTIONAL_VALUE: return OPTIONAL;
			case DESIGN_MODE_ONLY_VALUE: return DESIGN_MODE_ONLY;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private ApplyType(int value, String name, String literal) {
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

} //ApplyType
