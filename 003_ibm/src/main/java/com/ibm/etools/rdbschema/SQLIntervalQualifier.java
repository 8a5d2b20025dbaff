package com.ibm.etools.rdbschema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLIntervalQualifier</b></em>'.
 * @generated
 */
public final class SQLIntervalQualifier extends AbstractEnumerator {
	public static final int SQL_YEAR = 0;

	public static final int SQL_MONTH = 1;

	public static final int SQL_DAY = 2;

	public static final int SQL_HOUR = 3;

	public static final int SQL_MINUTE = 4;

	public static final int SQL_SECOND = 5;

	public static final int SQL_YEAR_MONTH = 6;

	public static final int SQL_DAY_HOUR = 7;

	public static final int SQL_DAY_MINUTE = 8;

	public static final int SQL_DAY_SECOND = 9;

	public static final int SQL_HOUR_MINUTE = 10;

	public static final int SQL_HOUR_SECOND = 11;

	public static final int SQL_MINUTE_SECOND = 12;

	public static final SQLIntervalQualifier SQL_YEAR_LITERAL = new SQLIntervalQualifier(SQL_YEAR, "SQL_YEAR", "SQL_YEAR");

	public static final SQLIntervalQualifier SQL_MONTH_LITERAL = new SQLIntervalQualifier(SQL_MONTH, "SQL_MONTH", "SQL_MONTH");

	public static final SQLIntervalQualifier SQL_DAY_LITERAL = new SQLIntervalQualifier(SQL_DAY, "SQL_DAY", "SQL_DAY");

	public static final SQLIntervalQualifier SQL_HOUR_LITERAL = new SQLIntervalQualifier(SQL_HOUR, "SQL_HOUR", "SQL_HOUR");

	public static final SQLIntervalQualifier SQL_MINUTE_LITERAL = new SQLIntervalQualifier(SQL_MINUTE, "SQL_MINUTE", "SQL_MINUTE");

	public static final SQLIntervalQualifier SQL_SECOND_LITERAL = new SQLIntervalQualifier(SQL_SECOND, "SQL_SECOND", "SQL_SECOND");

	public static final SQLIntervalQualifier SQL_YEAR_MONTH_LITERAL = new SQLIntervalQualifier(SQL_YEAR_MONTH, "SQL_YEAR_MONTH", "SQL_YEAR_MONTH");

	public static final SQLIntervalQualifier SQL_DAY_HOUR_LITERAL = new SQLIntervalQualifier(SQL_DAY_HOUR, "SQL_DAY_HOUR", "SQL_DAY_HOUR");

	public static final SQLIntervalQualifier SQL_DAY_MINUTE_LITERAL = new SQLIntervalQualifier(SQL_DAY_MINUTE, "SQL_DAY_MINUTE", "SQL_DAY_MINUTE");

	public static final SQLIntervalQualifier SQL_DAY_SECOND_LITERAL = new SQLIntervalQualifier(SQL_DAY_SECOND, "SQL_DAY_SECOND", "SQL_DAY_SECOND");

	public static final SQLIntervalQualifier SQL_HOUR_MINUTE_LITERAL = new SQLIntervalQualifier(SQL_HOUR_MINUTE, "SQL_HOUR_MINUTE", "SQL_HOUR_MINUTE");

	public static final SQLIntervalQualifier SQL_HOUR_SECOND_LITERAL = new SQLIntervalQualifier(SQL_HOUR_SECOND, "SQL_HOUR_SECOND", "SQL_HOUR_SECOND");

	public static final SQLIntervalQualifier SQL_MINUTE_SECOND_LITERAL = new SQLIntervalQualifier(SQL_MINUTE_SECOND, "SQL_MINUTE_SECOND", "SQL_MINUTE_SECOND");

	private static final SQLIntervalQualifier[] VALUES_ARRAY =
		new SQLIntervalQualifier[] {
			SQL_YEAR_LITERAL,
			SQL_MONTH_LITERAL,
			SQL_DAY_LITERAL,
			SQL_HOUR_LITERAL,
			SQL_MINUTE_LITERAL,
			SQL_SECOND_LITERAL,
			SQL_YEAR_MONTH_LITERAL,
			SQL_DAY_HOUR_LITERAL,
			SQL_DAY_MINUTE_LITERAL,
			SQL_DAY_SECOND_LITERAL,
			SQL_HOUR_MINUTE_LITERAL,
			SQL_HOUR_SECOND_LITERAL,
			SQL_MINUTE_SECOND_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLIntervalQualifier get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLIntervalQualifier result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLIntervalQualifier getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLIntervalQualifier result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLIntervalQualifier get(int value) {
		switch (value) {
			case SQL_YEAR: return SQL_YEAR_LITERAL;
			case SQL_MONTH: return SQL_MONTH_LITERAL;
			case SQL_DAY: return SQL_DAY_LITERAL;
			case SQL_HOUR: return SQL_HOUR_LITERAL;
			case SQL_MINUTE: return SQL_MINUTE_LITERAL;
			case SQL_SECOND: return SQL_SECOND_LITERAL;
			case SQL_YEAR_MONTH: return SQL_YEAR_MONTH_LITERAL;
			case SQL_DAY_HOUR: return SQL_DAY_HOUR_LITERAL;
			case SQL_DAY_MINUTE: return SQL_DAY_MINUTE_LITERAL;
			case SQL_DAY_SECOND: return SQL_DAY_SECOND_LITERAL;
			case SQL_HOUR_MINUTE: return SQL_HOUR_MINUTE_LITERAL;
			case SQL_HOUR_SECOND: return SQL_HOUR_SECOND_LITERAL;
			case SQL_MINUTE_SECOND: return SQL_MINUTE_SECOND_LITERAL;
		}
		return null;
	}

	private SQLIntervalQualifier(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLIntervalQualifier
