package com.ibm.etools.rdbschema;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>SQLDefinedType</b></em>'.
 * @generated
 */
public final class SQLDefinedType extends AbstractEnumerator {
	public static final int CHARACTER = 0;

	public static final int CHARACTERVARYING = 1;

	public static final int CHARACTERLARGEOBJECT = 2;

	public static final int NATIONALCHARACTER = 3;

	public static final int NATIONALCHARACTERVARYING = 4;

	public static final int NATIONALCHARACTERLARGEOBJECT = 5;

	public static final int BIT = 6;

	public static final int BITVARYING = 7;

	public static final int BINARYLARGEOBJECT = 8;

	public static final int NUMERIC = 9;

	public static final int DECIMAL = 10;

	public static final int INTEGER = 11;

	public static final int SMALLINT = 12;

	public static final int BIGINT = 13;

	public static final int FLOAT = 14;

	public static final int REAL = 15;

	public static final int DOUBLEPRECISION = 16;

	public static final int BOOLEAN = 17;

	public static final int DATE = 18;

	public static final int TIME = 19;

	public static final int TIMESTAMP = 20;

	public static final int INTERVAL = 21;

	public static final int DATALINK = 22;

	public static final int ARRAY = 23;

	public static final int REF = 24;

	public static final int ROW = 25;

	public static final int USERDEFINED = 26;

	public static final SQLDefinedType CHARACTER_LITERAL = new SQLDefinedType(CHARACTER, "CHARACTER", "CHARACTER");

	public static final SQLDefinedType CHARACTERVARYING_LITERAL = new SQLDefinedType(CHARACTERVARYING, "CHARACTERVARYING", "CHARACTERVARYING");

	public static final SQLDefinedType CHARACTERLARGEOBJECT_LITERAL = new SQLDefinedType(CHARACTERLARGEOBJECT, "CHARACTERLARGEOBJECT", "CHARACTERLARGEOBJECT");

	public static final SQLDefinedType NATIONALCHARACTER_LITERAL = new SQLDefinedType(NATIONALCHARACTER, "NATIONALCHARACTER", "NATIONALCHARACTER");

	public static final SQLDefinedType NATIONALCHARACTERVARYING_LITERAL = new SQLDefinedType(NATIONALCHARACTERVARYING, "NATIONALCHARACTERVARYING", "NATIONALCHARACTERVARYING");

	public static final SQLDefinedType NATIONALCHARACTERLARGEOBJECT_LITERAL = new SQLDefinedType(NATIONALCHARACTERLARGEOBJECT, "NATIONALCHARACTERLARGEOBJECT", "NATIONALCHARACTERLARGEOBJECT");

	public static final SQLDefinedType BIT_LITERAL = new SQLDefinedType(BIT, "BIT", "BIT");

	public static final SQLDefinedType BITVARYING_LITERAL = new SQLDefinedType(BITVARYING, "BITVARYING", "BITVARYING");

	public static final SQLDefinedType BINARYLARGEOBJECT_LITERAL = new SQLDefinedType(BINARYLARGEOBJECT, "BINARYLARGEOBJECT", "BINARYLARGEOBJECT");

	public static final SQLDefinedType NUMERIC_LITERAL = new SQLDefinedType(NUMERIC, "NUMERIC", "NUMERIC");

	public static final SQLDefinedType DECIMAL_LITERAL = new SQLDefinedType(DECIMAL, "DECIMAL", "DECIMAL");

	public static final SQLDefinedType INTEGER_LITERAL = new SQLDefinedType(INTEGER, "INTEGER", "INTEGER");

	public static final SQLDefinedType SMALLINT_LITERAL = new SQLDefinedType(SMALLINT, "SMALLINT", "SMALLINT");

	public static final SQLDefinedType BIGINT_LITERAL = new SQLDefinedType(BIGINT, "BIGINT", "BIGINT");

	public static final SQLDefinedType FLOAT_LITERAL = new SQLDefinedType(FLOAT, "FLOAT", "FLOAT");

	public static final SQLDefinedType REAL_LITERAL = new SQLDefinedType(REAL, "REAL", "REAL");

	public static final SQLDefinedType DOUBLEPRECISION_LITERAL = new SQLDefinedType(DOUBLEPRECISION, "DOUBLEPRECISION", "DOUBLEPRECISION");

	public static final SQLDefinedType BOOLEAN_LITERAL = new SQLDefinedType(BOOLEAN, "BOOLEAN", "BOOLEAN");

	public static final SQLDefinedType DATE_LITERAL = new SQLDefinedType(DATE, "DATE", "DATE");

	public static final SQLDefinedType TIME_LITERAL = new SQLDefinedType(TIME, "TIME", "TIME");

	public static final SQLDefinedType TIMESTAMP_LITERAL = new SQLDefinedType(TIMESTAMP, "TIMESTAMP", "TIMESTAMP");

	public static final SQLDefinedType INTERVAL_LITERAL = new SQLDefinedType(INTERVAL, "INTERVAL", "INTERVAL");

	public static final SQLDefinedType DATALINK_LITERAL = new SQLDefinedType(DATALINK, "DATALINK", "DATALINK");

	public static final SQLDefinedType ARRAY_LITERAL = new SQLDefinedType(ARRAY, "ARRAY", "ARRAY");

	public static final SQLDefinedType REF_LITERAL = new SQLDefinedType(REF, "REF", "REF");

	public static final SQLDefinedType ROW_LITERAL = new SQLDefinedType(ROW, "ROW", "ROW");

	public static final SQLDefinedType USERDEFINED_LITERAL = new SQLDefinedType(USERDEFINED, "USERDEFINED", "USERDEFINED");

	private static final SQLDefinedType[] VALUES_ARRAY =
		new SQLDefinedType[] {
			CHARACTER_LITERAL,
			CHARACTERVARYING_LITERAL,
			CHARACTERLARGEOBJECT_LITERAL,
			NATIONALCHARACTER_LITERAL,
			NATIONALCHARACTERVARYING_LITERAL,
			NATIONALCHARACTERLARGEOBJECT_LITERAL,
			BIT_LITERAL,
			BITVARYING_LITERAL,
			BINARYLARGEOBJECT_LITERAL,
			NUMERIC_LITERAL,
			DECIMAL_LITERAL,
			INTEGER_LITERAL,
			SMALLINT_LITERAL,
			BIGINT_LITERAL,
			FLOAT_LITERAL,
			REAL_LITERAL,
			DOUBLEPRECISION_LITERAL,
			BOOLEAN_LITERAL,
			DATE_LITERAL,
			TIME_LITERAL,
			TIMESTAMP_LITERAL,
			INTERVAL_LITERAL,
			DATALINK_LITERAL,
			ARRAY_LITERAL,
			REF_LITERAL,
			ROW_LITERAL,
			USERDEFINED_LITERAL,
		};

	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static SQLDefinedType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLDefinedType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static SQLDefinedType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SQLDefinedType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static SQLDefinedType get(int value) {
		switch (value) {
			case CHARACTER: return CHARACTER_LITERAL;
			case CHARACTERVARYING: return CHARACTERVARYING_LITERAL;
			case CHARACTERLARGEOBJECT: return CHARACTERLARGEOBJECT_LITERAL;
			case NATIONALCHARACTER: return NATIONALCHARACTER_LITERAL;
			case NATIONALCHARACTERVARYING: return NATIONALCHARACTERVARYING_LITERAL;
			case NATIONALCHARACTERLARGEOBJECT: return NATIONALCHARACTERLARGEOBJECT_LITERAL;
			case BIT: return BIT_LITERAL;
			case BITVARYING: return BITVARYING_LITERAL;
			case BINARYLARGEOBJECT: return BINARYLARGEOBJECT_LITERAL;
			case NUMERIC: return NUMERIC_LITERAL;
			case DECIMAL: return DECIMAL_LITERAL;
			case INTEGER: return INTEGER_LITERAL;
			case SMALLINT: return SMALLINT_LITERAL;
			case BIGINT: return BIGINT_LITERAL;
			case FLOAT: return FLOAT_LITERAL;
			case REAL: return REAL_LITERAL;
			case DOUBLEPRECISION: return DOUBLEPRECISION_LITERAL;
			case BOOLEAN: return BOOLEAN_LITERAL;
			case DATE: return DATE_LITERAL;
			case TIME: return TIME_LITERAL;
			case TIMESTAMP: return TIMESTAMP_LITERAL;
			case INTERVAL: return INTERVAL_LITERAL;
			case DATALINK: return DATALINK_LITERAL;
			case ARRAY: return ARRAY_LITERAL;
			case REF: return REF_LITERAL;
			case ROW: return ROW_LITERAL;
			case USERDEFINED: return USERDEFINED_LITERAL;
		}
		return null;
	}

	private SQLDefinedType(int value, String name, String literal) {
		super(value, name, literal);
	}

} //SQLDefinedType
