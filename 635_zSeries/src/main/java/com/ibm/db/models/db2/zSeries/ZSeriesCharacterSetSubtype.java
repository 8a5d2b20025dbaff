package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ZSeriesCharacterSetSubtype</b></em>'.
 * @generated
 */
public final class ZSeriesCharacterSetSubtype extends AbstractEnumerator {
	public static final int UNDEFINED = 0;

	public static final int FOR_SBCS_DATA = 1;

	public static final int FOR_MIXED_DATA = 2;

	public static final int FOR_BIT_DATA = 3;

	public static final ZSeriesCharacterSetSubtype UNDEFINED_LITERAL = new ZSeriesCharacterSetSubtype(UNDEFINED, "UNDEFINED", "UNDEFINED");

	public static final ZSeriesCharacterSetSubtype FOR_SBCS_DATA_LITERAL = new ZSeriesCharacterSetSubtype(FOR_SBCS_DATA, "FOR_SBCS_DATA", "FOR_SBCS_DATA");

	public static final ZSeriesCharacterSetSubtype FOR_MIXED_DATA_LITERAL = new ZSeriesCharacterSetSubtype(FOR_MIXED_DATA, "FOR_MIXED_DATA", "FOR_MIXED_DATA");

	public static final ZSeriesCharacterSetSubtype FOR_BIT_DATA_LITERAL = new ZSeriesCharacterSetSubtype(FOR_BIT_DATA, "FOR_BIT_DATA", "FOR_BIT_DATA");

	private static final ZSeriesCharacterSetSubtype[] VALUES_ARRAY =
		new ZSeriesCharacterSetSubtype[] {
			UNDEFINED_LITERAL,
			FOR_SBCS_DATA_LITERAL,
			FOR_MIXED_DATA_LITERAL,
			FOR_BIT_DATA_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ZSeriesCharacterSetSubtype get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesCharacterSetSubtype result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesCharacterSetSubtype getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesCharacterSetSubtype result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesCharacterSetSubtype get(int value) {
		switch (value) {
			case UNDEFINED: return UNDEFINED_LITERAL;
			case FOR_SBCS_DATA: return FOR_SBCS_DATA_LITERAL;
			case FOR_MIXED_DATA: return FOR_MIXED_DATA_LITERAL;
			case FOR_BIT_DATA: return FOR_BIT_DATA_LITERAL;
		}
		return null;
	}

	private ZSeriesCharacterSetSubtype(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ZSeriesCharacterSetSubtype
