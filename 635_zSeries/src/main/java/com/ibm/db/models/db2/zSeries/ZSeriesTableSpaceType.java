package com.ibm.db.models.db2.zSeries;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>ZSeriesTableSpaceType</b></em>'.
 * @generated
 */
public final class ZSeriesTableSpaceType extends AbstractEnumerator {
	public static final int BLANK = 0;

	public static final int LOB = 1;

	public static final int LARGE = 2;

	public static final ZSeriesTableSpaceType BLANK_LITERAL = new ZSeriesTableSpaceType(BLANK, "BLANK", "BLANK");

	public static final ZSeriesTableSpaceType LOB_LITERAL = new ZSeriesTableSpaceType(LOB, "LOB", "LOB");

	public static final ZSeriesTableSpaceType LARGE_LITERAL = new ZSeriesTableSpaceType(LARGE, "LARGE", "LARGE");

	private static final ZSeriesTableSpaceType[] VALUES_ARRAY =
		new ZSeriesTableSpaceType[] {
			BLANK_LITERAL,
			LOB_LITERAL,
			LARGE_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static ZSeriesTableSpaceType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesTableSpaceType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesTableSpaceType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ZSeriesTableSpaceType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static ZSeriesTableSpaceType get(int value) {
		switch (value) {
			case BLANK: return BLANK_LITERAL;
			case LOB: return LOB_LITERAL;
			case LARGE: return LARGE_LITERAL;
		}
		return null;
	}

	private ZSeriesTableSpaceType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //ZSeriesTableSpaceType
