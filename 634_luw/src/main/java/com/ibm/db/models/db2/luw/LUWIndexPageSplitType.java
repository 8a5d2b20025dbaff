package com.ibm.db.models.db2.luw;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>LUWIndexPageSplitType</b></em>'.
 * @generated
 */
public final class LUWIndexPageSplitType extends AbstractEnumerator {
	public static final int NO_SELECTION = 0;

	public static final int SYMMETRIC = 1;

	public static final int HIGH = 2;

	public static final int LOW = 3;

	public static final LUWIndexPageSplitType NO_SELECTION_LITERAL = new LUWIndexPageSplitType(NO_SELECTION, "NO_SELECTION", "NO_SELECTION");

	public static final LUWIndexPageSplitType SYMMETRIC_LITERAL = new LUWIndexPageSplitType(SYMMETRIC, "SYMMETRIC", "SYMMETRIC");

	public static final LUWIndexPageSplitType HIGH_LITERAL = new LUWIndexPageSplitType(HIGH, "HIGH", "HIGH");

	public static final LUWIndexPageSplitType LOW_LITERAL = new LUWIndexPageSplitType(LOW, "LOW", "LOW");

	private static final LUWIndexPageSplitType[] VALUES_ARRAY =
		new LUWIndexPageSplitType[] {
			NO_SELECTION_LITERAL,
			SYMMETRIC_LITERAL,
			HIGH_LITERAL,
			LOW_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static LUWIndexPageSplitType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWIndexPageSplitType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static LUWIndexPageSplitType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			LUWIndexPageSplitType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static LUWIndexPageSplitType get(int value) {
		switch (value) {
			case NO_SELECTION: return NO_SELECTION_LITERAL;
			case SYMMETRIC: return SYMMETRIC_LITERAL;
			case HIGH: return HIGH_LITERAL;
			case LOW: return LOW_LITERAL;
		}
		return null;
	}

	private LUWIndexPageSplitType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //LUWIndexPageSplitType
