package com.ibm.db.models.db2.iSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ISeriesCharacterSetSubtype</b></em>'.
 * @generated
 */
public final class ISeriesCharacterSetSubtype extends AbstractEnumerator {
	public static final int UNDEFINED = 0;

	public static final int FOR_SBCS_DATA = 1;

	public static final int FOR_MIXED_DATA = 2;

	public static final int FOR_BIT_DATA = 3;

	public static final int DEFINED_BY_CCSID_NOT_NORMALIZED = 4;

	public static final int DEFINED_BY_CCSID_NORMALIZED = 5;

	public static final int NO_CHARSET_XLATION = 6;

	public static final ISeriesCharacterSetSubtype UNDEFINED_LITERAL = new ISeriesCharacterSetSubtype(UNDEFINED, "UNDEFINED", "UNDEFINED");

	public static final ISeriesCharacterSetSubtype FOR_SBCS_DATA_LITERAL = new ISeriesCharacterSetSubtype(FOR_SBCS_DATA, "FOR_SBCS_DATA", "FOR_SBCS_DATA");

	public static final ISeriesCharacterSetSubtype FOR_MIXED_DATA_LITERAL = new ISeriesCharacterSetSubtype(FOR_MIXED_DATA, "FOR_MIXED_DATA", "FOR_MIXED_DATA");

	public static final ISeriesCharacterSetSubtype FOR_BIT_DATA_LITERAL = new ISeriesCharacterSetSubtype(FOR_BIT_DATA, "FOR_BIT_DATA", "FOR_BIT_DATA");

	public static final ISeriesCharacterSetSubtype DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL = new ISeriesCharacterSetSubtype(DEFINED_BY_CCSID_NOT_NORMALIZED, "DEFINED_BY_CCSID_NOT_NORMALIZED", "DEFINED_BY_CCSID_NOT_NORMALIZED");

	public static final ISeriesCharacterSetSubtype DEFINED_BY_CCSID_NORMALIZED_LITERAL = new ISeriesCharacterSetSubtype(DEFINED_BY_CCSID_NORMALIZED, "DEFINED_BY_CCSID_NORMALIZED", "DEFINED_BY_CCSID_NORMALIZED");

	public static final ISeriesCharacterSetSubtype NO_CHARSET_XLATION_LITERAL = new ISeriesCharacterSetSubtype(NO_CHARSET_XLATION, "NO_CHARSET_XLATION", "NO_CHARSET_XLATION");

	private static final ISeriesCharacterSetSubtype[] VALUES_ARRAY =
		new ISeriesCharacterSetSubtype[] {
			UNDEFINED_LITERAL,
			FOR_SBCS_DATA_LITERAL,
			FOR_MIXED_DATA_LITERAL,
			FOR_BIT_DATA_LITERAL,
			DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL,
			DEFINED_BY_CCSID_NORMALIZED_LITERAL,
			NO_CHARSET_XLATION_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ISeriesCharacterSetSubtype get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ISeriesCharacterSetSubtype result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ISeriesCharacterSetSubtype getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ISeriesCharacterSetSubtype result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ISeriesCharacterSetSubtype get(int value) {
		switch (value) {
			case UNDEFINED: return UNDEFINED_LITERAL;
			case FOR_SBCS_DATA: return FOR_SBCS_DATA_LITERAL;
			case FOR_MIXED_DATA: return FOR_MIXED_DATA_LITERAL;
			case FOR_BIT_DATA: return FOR_BIT_DATA_LITERAL;
			case DEFINED_BY_CCSID_NOT_NORMALIZED: return DEFINED_BY_CCSID_NOT_NORMALIZED_LITERAL;
			case DEFINED_BY_CCSID_NORMALIZED: return DEFINED_BY_CCSID_NORMALIZED_LITERAL;
			case NO_CHARSET_XLATION: return NO_CHARSET_XLATION_LITERAL;
		}
		return null;
	}

	private ISeriesCharacterSetSubtype(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ISeriesCharacterSetSubtype
