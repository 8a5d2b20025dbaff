package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TreatAsType</b></em>'.
 * @generated
 */
public enum TreatAsType implements Enumerator {
	REFERENCE(0, "REFERENCE", "REFERENCE"),
	ALIAS(1, "ALIAS", "ALIAS");

	public static final int REFERENCE_VALUE = 0;

	public static final int ALIAS_VALUE = 1;

	private static final TreatAsType[] VALUES_ARRAY =
		new TreatAsType[] {
			REFERENCE,
			ALIAS,
		};

	public static final List<TreatAsType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TreatAsType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TreatAsType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TreatAsType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TreatAsType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TreatAsType get(int value) {
		switch (value) {
			case REFERENCE_VALUE: return REFERENCE;
			case ALIAS_VALUE: return ALIAS;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TreatAsType(int value, String name, String literal) {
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

} //TreatAsType
