package com.ibm.datatools.datanotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DataSortingKind</b></em>'.
 * @generated
 */
public final class DataSortingKind extends AbstractEnumerator {
	public static final int NATURAL = 0;

	public static final int ALPHABETICAL = 1;

	public static final int DATA_TYPE = 2;

	public static final int NATURAL_KEY_COMPARTMENT = 3;

	public static final DataSortingKind NATURAL_LITERAL = new DataSortingKind(NATURAL, "NATURAL", "NATURAL");

	public static final DataSortingKind ALPHABETICAL_LITERAL = new DataSortingKind(ALPHABETICAL, "ALPHABETICAL", "ALPHABETICAL");

	public static final DataSortingKind DATA_TYPE_LITERAL = new DataSortingKind(DATA_TYPE, "DATA_TYPE", "DATA_TYPE");

	public static final DataSortingKind NATURAL_KEY_COMPARTMENT_LITERAL = new DataSortingKind(NATURAL_KEY_COMPARTMENT, "NATURAL_KEY_COMPARTMENT", "NATURAL_KEY_COMPARTMENT");

	private static final DataSortingKind[] VALUES_ARRAY =
		new DataSortingKind[] {
			NATURAL_LITERAL,
			ALPHABETICAL_LITERAL,
			DATA_TYPE_LITERAL,
			NATURAL_KEY_COMPARTMENT_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DataSortingKind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataSortingKind result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DataSortingKind getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataSortingKind result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DataSortingKind get(int value) {
		switch (value) {
			case NATURAL: return NATURAL_LITERAL;
			case ALPHABETICAL: return ALPHABETICAL_LITERAL;
			case DATA_TYPE: return DATA_TYPE_LITERAL;
			case NATURAL_KEY_COMPARTMENT: return NATURAL_KEY_COMPARTMENT_LITERAL;
		}
		return null;
	}

	private DataSortingKind(int value, String name, String literal) {
		super(value, name, literal);
	}

} //DataSortingKind
