package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DuplicatesType</b></em>'.
 * @generated
 */
public enum DuplicatesType implements Enumerator {
	PRESERVE(0, "PRESERVE", "PRESERVE"),
	REMOVE(1, "REMOVE", "REMOVE");

	public static final int PRESERVE_VALUE = 0;

	public static final int REMOVE_VALUE = 1;

	private static final DuplicatesType[] VALUES_ARRAY =
		new DuplicatesType[] {
			PRESERVE,
			REMOVE,
		};

	public static final List<DuplicatesType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DuplicatesType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DuplicatesType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DuplicatesType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DuplicatesType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DuplicatesType get(int value) {
		switch (value) {
			case PRESERVE_VALUE: return PRESERVE;
			case REMOVE_VALUE: return REMOVE;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DuplicatesType(int value, String name, String literal) {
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

} //DuplicatesType
