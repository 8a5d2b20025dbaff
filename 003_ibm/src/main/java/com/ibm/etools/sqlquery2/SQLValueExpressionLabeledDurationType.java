package com.ibm.etools.sqlquery2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLValueExpressionLabeledDurationType</b></em>'.
 * @generated
 */
public final class SQLValueExpressionLabeledDurationType extends AbstractEnumerator {
	public static final int DAYS = 0;

	public static final int HOURS = 1;

	public static final int MICROSECONDS = 2;

	public static final int MINUTES = 3;

	public static final int MONTHS = 4;

	public static final int SECONDS = 5;

	public static final int YEARS = 6;

	public static final SQLValueExpressionLabeledDurationType DAYS_LITERAL = new SQLValueExpressionLabeledDurationType(DAYS, "DAYS", "DAYS");

	public static final SQLValueExpressionLabeledDurationType HOURS_LITERAL = new SQLValueExpressionLabeledDurationType(HOURS, "HOURS", "HOURS");

	public static final SQLValueExpressionLabeledDurationType MICROSECONDS_LITERAL = new SQLValueExpressionLabeledDurationType(MICROSECONDS, "MICROSECONDS", "MICROSECONDS");

	public static final SQLValueExpressionLabeledDurationType MINUTES_LITERAL = new SQLValueExpressionLabeledDurationType(MINUTES, "MINUTES", "MINUTES");

	public static final SQLValueExpressionLabeledDurationType MONTHS_LITERAL = new SQLValueExpressionLabeledDurationType(MONTHS, "MONTHS", "MONTHS");

	public static final SQLValueExpressionLabeledDurationType SECONDS_LITERAL = new SQLValueExpressionLabeledDurationType(SECONDS, "SECONDS", "SECONDS");

	public static final SQLValueExpressionLabeledDurationType YEARS_LITERAL = new SQLValueExpressionLabeledDurationType(YEARS, "YEARS", "YEARS");

	private static final SQLValueExpressionLabeledDurationType[] VALUES_ARRAY =
		new SQLValueExpressionLabeledDurationType[] {
			DAYS_LITERAL,
			HOURS_LITERAL,
			MICROSECONDS_LITERAL,
			MINUTES_LITERAL,
			MONTHS_LITERAL,
			SECONDS_LITERAL,
			YEARS_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLValueExpressionLabeledDurationType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionLabeledDurationType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionLabeledDurationType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLValueExpressionLabeledDurationType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLValueExpressionLabeledDurationType get(int value) {
		switch (value) {
			case DAYS: return DAYS_LITERAL;
			case HOURS: return HOURS_LITERAL;
			case MICROSECONDS: return MICROSECONDS_LITERAL;
			case MINUTES: return MINUTES_LITERAL;
			case MONTHS: return MONTHS_LITERAL;
			case SECONDS: return SECONDS_LITERAL;
			case YEARS: return YEARS_LITERAL;
		}
		return null;
	}

	private SQLValueExpressionLabeledDurationType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLValueExpressionLabeledDurationType
