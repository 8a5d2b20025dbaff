package com.ibm.datatools.cac.models.server.cacserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>MetricType</b></em>'.
 * @generated
 */
public final class MetricType extends AbstractEnumerator {
	public static final int CHAR = 0;

	public static final int BIT = 1;

	public static final int INT = 2;

	public static final int FLT = 3;

	public static final int LONG = 4;

	public static final int TOD = 5;

	public static final int TS_INT = 6;

	public static final int TS_ISO = 7;

	public static final MetricType CHAR_LITERAL = new MetricType(CHAR, "CHAR", "CHAR");

	public static final MetricType BIT_LITERAL = new MetricType(BIT, "BIT", "BIT");

	public static final MetricType INT_LITERAL = new MetricType(INT, "INT", "INT");

	public static final MetricType FLT_LITERAL = new MetricType(FLT, "FLT", "FLT");

	public static final MetricType LONG_LITERAL = new MetricType(LONG, "LONG", "LONG");

	public static final MetricType TOD_LITERAL = new MetricType(TOD, "TOD", "TOD");

	public static final MetricType TS_INT_LITERAL = new MetricType(TS_INT, "TS_INT", "TS_INT");

	public static final MetricType TS_ISO_LITERAL = new MetricType(TS_ISO, "TS_ISO", "TS_ISO");

	private static final MetricType[] VALUES_ARRAY =
		new MetricType[] {
			CHAR_LITERAL,
			BIT_LITERAL,
			INT_LITERAL,
			FLT_LITERAL,
			LONG_LITERAL,
			TOD_LITERAL,
			TS_INT_LITERAL,
			TS_ISO_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static MetricType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MetricType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static MetricType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			MetricType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static MetricType get(int value) {
		switch (value) {
			case CHAR: return CHAR_LITERAL;
			case BIT: return BIT_LITERAL;
			case INT: return INT_LITERAL;
			case FLT: return FLT_LITERAL;
			case LONG: return LONG_LITERAL;
			case TOD: return TOD_LITERAL;
			case TS_INT: return TS_INT_LITERAL;
			case TS_ISO: return TS_ISO_LITERAL;
		}
		return null;
	}

	private MetricType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //MetricType
