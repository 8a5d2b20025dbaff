package com.ibm.datamodels.multidimensional.cognos;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '<em><b>DatatypeType</b></em>'.
 * @generated
 */
public enum DatatypeType implements Enumerator {
	UNKNOWN(0, "UNKNOWN", "UNKNOWN"),
	BINARY(1, "BINARY", "BINARY"),
	BLOB(2, "BLOB", "BLOB"),
	BOOLEAN(3, "BOOLEAN", "BOOLEAN"),
	CHARACTER(4, "CHARACTER", "CHARACTER"),
	CHARACTER_LENGTH16(5, "CHARACTER_LENGTH16", "CHARACTER_LENGTH16"),
	CHARACTER_LENGTH32(6, "CHARACTER_LENGTH32", "CHARACTER_LENGTH32"),
	DATALINK(7, "DATALINK", "DATALINK"),
	DATE(8, "DATE", "DATE"),
	DATE_TIME(9, "DATE_TIME", "DATE_TIME"),
	DECIMAL(10, "DECIMAL", "DECIMAL"),
	FLOAT32(11, "FLOAT32", "FLOAT32"),
	FLOAT64(12, "FLOAT64", "FLOAT64"),
	INT16(13, "INT16", "INT16"),
	INT32(14, "INT32", "INT32"),
	ROWID(15, "ROWID", "ROWID"),
	TEXT_BLOB(16, "TEXT_BLOB", "TEXT_BLOB"),
	TIME(17, "TIME", "TIME"),
	TIME_INTERVAL(18, "TIME_INTERVAL", "TIME_INTERVAL"),
	VAR_BIT(19, "VAR_BIT", "VAR_BIT"),
	VAR_CHAR(20, "VAR_CHAR", "VAR_CHAR"),
	XML(21, "XML", "XML");

	public static final int UNKNOWN_VALUE = 0;

	public static final int BINARY_VALUE = 1;

	public static final int BLOB_VALUE = 2;

	public static final int BOOLEAN_VALUE = 3;

	public static final int CHARACTER_VALUE = 4;

	public static final int CHARACTER_LENGTH16_VALUE = 5;

	public static final int CHARACTER_LENGTH32_VALUE = 6;

	public static final int DATALINK_VALUE = 7;

	public static final int DATE_VALUE = 8;

	public static final int DATE_TIME_VALUE = 9;

	public static final int DECIMAL_VALUE = 10;

	public static final int FLOAT32_VALUE = 11;

	public static final int FLOAT64_VALUE = 12;

	public static final int INT16_VALUE = 13;

	public static final int INT32_VALUE = 14;

	public static final int ROWID_VALUE = 15;

	public static final int TEXT_BLOB_VALUE = 16;

	public static final int TIME_VALUE = 17;

	public static final int TIME_INTERVAL_VALUE = 18;

	public static final int VAR_BIT_VALUE = 19;

	public static final int VAR_CHAR_VALUE = 20;

	public static final int XML_VALUE = 21;

	private static final DatatypeType[] VALUES_ARRAY =
		new DatatypeType[] {
			UNKNOWN,
			BINARY,
			BLOB,
			BOOLEAN,
			CHARACTER,
			CHARACTER_LENGTH16,
			CHARACTER_LENGTH32,
			DATALINK,
			DATE,
			DATE_TIME,
			DECIMAL,
			FLOAT32,
			FLOAT64,
			INT16,
			INT32,
			ROWID,
			TEXT_BLOB,
			TIME,
			TIME_INTERVAL,
			VAR_BIT,
			VAR_CHAR,
			XML,
		};

	public static final List<DatatypeType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	public static DatatypeType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatatypeType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static DatatypeType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DatatypeType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	public static DatatypeType get(int value) {
		switch (value) {
			case UNKNOWN_VALUE: return UNKNOWN;
			case BINARY_VALUE: return BINARY;
			case BLOB_VALUE: return BLOB;
			case BOOLEAN_VALUE: return BOOLEAN;
			case CHARACTER_VALUE: return CHARACTER;
			case CHARACTER_LENGTH16_VALUE: return CHARACTER_LENGTH16;
			case CHARACTER_LENGTH32_VALUE: return CHARACTER_LENGTH32;
			case DATALINK_VALUE: return DATALINK;
			case DATE_VALUE: return DATE;
			case DATE_TIME_VALUE: return DATE_TIME;
			case DECIMAL_VALUE: return DECIMAL;
			case FLOAT32_VALUE: return FLOAT32;
			case FLOAT64_VALUE: return FLOAT64;
			case INT16_VALUE: return INT16;
			case INT32_VALUE: return INT32;
			case ROWID_VALUE: return ROWID;
			case TEXT_BLOB_VALUE: return TEXT_BLOB;
			case TIME_VALUE: return TIME;
			case TIME_INTERVAL_VALUE: return TIME_INTERVAL;
			case VAR_BIT_VALUE: return VAR_BIT;
			case VAR_CHAR_VALUE: return VAR_CHAR;
			case XML_VALUE: return XML;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DatatypeType(int value, String name, String literal) {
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

} //DatatypeType
