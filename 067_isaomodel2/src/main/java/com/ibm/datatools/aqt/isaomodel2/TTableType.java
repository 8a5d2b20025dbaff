package com.ibm.datatools.aqt.isaomodel2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>TTableType</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getTTableType()
 * @model
 * @generated
 */
public enum TTableType implements Enumerator {
	REGULAR(0, "REGULAR", "Regular"), ACCELERATOR_ONLY(1, "ACCELERATOR_ONLY", "AcceleratorOnly"), FEDERATED_REFERENCE(2, "FEDERATED_REFERENCE", "FederatedReference");

	public static final int REGULAR_VALUE = 0;

	public static final int ACCELERATOR_ONLY_VALUE = 1;

	public static final int FEDERATED_REFERENCE_VALUE = 2;

	private static final TTableType[] VALUES_ARRAY = new TTableType[] { REGULAR, ACCELERATOR_ONLY, FEDERATED_REFERENCE };

	public static final List<TTableType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static TTableType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TTableType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TTableType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TTableType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static TTableType get(int value) {
		switch (value) {
		case REGULAR_VALUE:
			return REGULAR;
		case ACCELERATOR_ONLY_VALUE:
			return ACCELERATOR_ONLY;
		case FEDERATED_REFERENCE_VALUE:
			return FEDERATED_REFERENCE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private TTableType(int value, String name, String literal) {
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
}
