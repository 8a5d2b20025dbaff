/*
 * Lists the column data types with their numeric codes and adds two rules on top of EMF's
 * Enumerator lookups: which types a given type is compatible with, and which types may take part
 * in a join. Compatibility comes from a fixed map built once at class load, where SMALLINT,
 * INTEGER and BIGINT are mutually compatible, CHAR and VARCHAR are mutually compatible, and every
 * other mapped type matches only itself. String lookups fall back to UNKNOWN, while the numeric
 * lookup returns null for an unmatched code.
 */
package com.ibm.datatools.aqt.martmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum DataType implements Enumerator {
	/**
	 * Codes run 0 to 24 with 7 unused, so VARCHAR is 6 and BIGINT is 8; get(7) therefore returns
	 * null.
	 */
	CHAR(0, "CHAR", "CHAR"), DECIMAL(1, "DECIMAL", "DECIMAL"), DOUBLE(2, "DOUBLE", "DOUBLE"), REAL(3, "REAL", "REAL"), INTEGER(4, "INTEGER", "INTEGER"), SMALLINT(5, "SMALLINT", "SMALLINT"), VARCHAR(6, "VARCHAR", "VARCHAR"), BIGINT(8, "BIGINT", "BIGINT"), FLOAT(9, "FLOAT", "FLOAT"), DECFLOAT(10, "DECFLOAT", "DECFLOAT"), TIME(11, "TIME", "TIME"), TIMESTAMP(12, "TIMESTAMP", "TIMESTAMP"), DATE(13, "DATE", "DATE"), GRAPHIC(14, "GRAPHIC", "GRAPHIC"), VARGRAPHIC(15, "VARGRAPHIC", "VARGRAPHIC"), LONGVAR(16, "LONGVAR", "LONGVAR"), CLOB(17, "CLOB", "CLOB"), DBCLOB(18, "DBCLOB", "DBCLOB"), BINARY(19, "BINARY", "BINARY"), VARBINARY(20, "VARBINARY", "VARBINARY"), BLOB(21, "BLOB", "BLOB"), ROWID(22, "ROWID", "ROWID"), XML(23, "XML", "XML"), UNKNOWN(24, "UNKNOWN", "UNKNOWN");

	public static final int CHAR_VALUE = 0;

	public static final int DECIMAL_VALUE = 1;

	public static final int DOUBLE_VALUE = 2;

	public static final int REAL_VALUE = 3;

	public static final int INTEGER_VALUE = 4;

	public static final int SMALLINT_VALUE = 5;

	public static final int VARCHAR_VALUE = 6;

	public static final int BIGINT_VALUE = 8;

	public static final int FLOAT_VALUE = 9;

	public static final int DECFLOAT_VALUE = 10;

	public static final int TIME_VALUE = 11;

	public static final int TIMESTAMP_VALUE = 12;

	public static final int DATE_VALUE = 13;

	public static final int GRAPHIC_VALUE = 14;

	public static final int VARGRAPHIC_VALUE = 15;

	public static final int LONGVAR_VALUE = 16;

	public static final int CLOB_VALUE = 17;

	public static final int DBCLOB_VALUE = 18;

	public static final int BINARY_VALUE = 19;

	public static final int VARBINARY_VALUE = 20;

	public static final int BLOB_VALUE = 21;

	public static final int ROWID_VALUE = 22;

	public static final int XML_VALUE = 23;

	public static final int UNKNOWN_VALUE = 24;

	/**
	 * Java initializes the enum constants before other static fields, so fillDataTypeList can
	 * already reference every constant when this runs.
	 */
	private static final HashMap<DataType, List<DataType>> dataTypePrecedenceList = fillDataTypeList();

	/**
	 * Returns the shared unmodifiable list for the type, or null for LONGVAR, BINARY, VARBINARY,
	 * UNKNOWN or a null argument, since those have no entry.
	 */
	public static List<DataType> getCompatibleDataTypes(final DataType pDataType) {
		return dataTypePrecedenceList.get(pDataType);
	}

	/**
	 * Thirteen types are allowed in joins; DECFLOAT, VARGRAPHIC, CLOB and BLOB are absent although
	 * they have compatibility entries.
	 */
	private static final List<DataType> joinDataTypeList = Arrays.asList(new DataType[] { DataType.SMALLINT, DataType.INTEGER, DataType.BIGINT, DataType.DECIMAL, DataType.DOUBLE, DataType.REAL, DataType.FLOAT, DataType.CHAR, DataType.VARCHAR, DataType.GRAPHIC, DataType.DATE, DataType.TIME, DataType.TIMESTAMP });

	/**
	 * Linear contains over the thirteen entries; for example INTEGER.isSupportedInJoin() is true
	 * and DECFLOAT.isSupportedInJoin() is false.
	 */
	public boolean isSupportedInJoin() {
		return joinDataTypeList.contains(this);

	}

	/**
	 * Looks up this type's list and tests membership, so SMALLINT.isCompatibleWith(BIGINT) and
	 * BIGINT.isCompatibleWith(SMALLINT) are both true, while DECIMAL.isCompatibleWith(INTEGER) is
	 * false.
	 */
	public boolean isCompatibleWith(final DataType pOtherDataType) {
		final List<DataType> datatypeList = dataTypePrecedenceList.get(this);
		// Types without a map entry, such as LONGVAR, are compatible with nothing, not even
		// themselves, so the null list becomes false instead of a NullPointerException.
		if (datatypeList == null) {
			return false;
		}
		return dataTypePrecedenceList.get(this).contains(pOtherDataType);
	}

	/**
	 * Each list is wrapped unmodifiable so callers of getCompatibleDataTypes cannot alter the
	 * shared rules; the map itself is private and nothing in this class adds to it after this
	 * returns.
	 */
	private static HashMap<DataType, List<DataType>> fillDataTypeList() {

		final HashMap<DataType, List<DataType>> m = new HashMap<>();

		// The three integer types share the same member list, so the relation among them is
		// symmetric and each includes itself.
		m.put(DataType.SMALLINT, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.SMALLINT, DataType.INTEGER, DataType.BIGINT })));
		m.put(DataType.INTEGER, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.SMALLINT, DataType.INTEGER, DataType.BIGINT })));
		m.put(DataType.BIGINT, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.SMALLINT, DataType.INTEGER, DataType.BIGINT })));
		m.put(DataType.DECIMAL, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.DECIMAL })));
		m.put(DataType.DOUBLE, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.DOUBLE })));
		m.put(DataType.REAL, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.REAL })));
		m.put(DataType.FLOAT, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.FLOAT })));
		m.put(DataType.DECFLOAT, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.DECFLOAT })));

		// CHAR and VARCHAR list each other with the own type first; list order does not affect
		// isCompatibleWith, which only tests membership.
		m.put(DataType.CHAR, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.CHAR, DataType.VARCHAR })));
		m.put(DataType.VARCHAR, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.VARCHAR, DataType.CHAR })));
		m.put(DataType.CLOB, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.CLOB })));

		m.put(DataType.GRAPHIC, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.GRAPHIC })));
		m.put(DataType.VARGRAPHIC, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.VARGRAPHIC })));
		m.put(DataType.DBCLOB, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.DBCLOB })));

		m.put(DataType.BLOB, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.BLOB })));

		m.put(DataType.DATE, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.DATE })));
		m.put(DataType.TIME, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.TIME })));
		m.put(DataType.TIMESTAMP, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.TIMESTAMP })));
		m.put(DataType.ROWID, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.ROWID })));
		m.put(DataType.XML, Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.XML })));

		return m;
	}

	/**
	 * Filled in a static block in declaration order; it holds the same 24 constants as
	 * VALUES_ARRAY.
	 */
	public static final List<DataType> VALUES;
	static {
		VALUES = Collections.unmodifiableList(Arrays.asList(new DataType[] { DataType.CHAR, DataType.DECIMAL, DataType.DOUBLE, DataType.REAL, DataType.INTEGER, DataType.SMALLINT, DataType.VARCHAR, DataType.BIGINT, DataType.FLOAT, DataType.DECFLOAT, DataType.TIME, DataType.TIMESTAMP, DataType.DATE, DataType.GRAPHIC, DataType.VARGRAPHIC, DataType.LONGVAR, DataType.CLOB, DataType.DBCLOB, DataType.BINARY, DataType.VARBINARY, DataType.BLOB, DataType.ROWID, DataType.XML, DataType.UNKNOWN, }));
	}

	private static final DataType[] VALUES_ARRAY = new DataType[] { CHAR, DECIMAL, DOUBLE, REAL, INTEGER, SMALLINT, VARCHAR, BIGINT, FLOAT, DECFLOAT, TIME, TIMESTAMP, DATE, GRAPHIC, VARGRAPHIC, LONGVAR, CLOB, DBCLOB, BINARY, VARBINARY, BLOB, ROWID, XML, UNKNOWN, };

	/**
	 * Matches the literal case-sensitively; unlike the other model enums, a miss or a null
	 * argument returns UNKNOWN, so get("VARCHAR2") gives the same result as get("UNKNOWN").
	 */
	public static DataType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataType result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return UNKNOWN;
	}

	public static DataType getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			DataType result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return UNKNOWN;
	}

	/**
	 * Only the 24 declared codes map to constants; 7, negative codes and anything above 24 return
	 * null rather than UNKNOWN.
	 */
	public static DataType get(int value) {
		switch (value) {
		case CHAR_VALUE:
			return CHAR;
		case DECIMAL_VALUE:
			return DECIMAL;
		case DOUBLE_VALUE:
			return DOUBLE;
		case REAL_VALUE:
			return REAL;
		case INTEGER_VALUE:
			return INTEGER;
		case SMALLINT_VALUE:
			return SMALLINT;
		case VARCHAR_VALUE:
			return VARCHAR;
		case BIGINT_VALUE:
			return BIGINT;
		case FLOAT_VALUE:
			return FLOAT;
		case DECFLOAT_VALUE:
			return DECFLOAT;
		case TIME_VALUE:
			return TIME;
		case TIMESTAMP_VALUE:
			return TIMESTAMP;
		case DATE_VALUE:
			return DATE;
		case GRAPHIC_VALUE:
			return GRAPHIC;
		case VARGRAPHIC_VALUE:
			return VARGRAPHIC;
		case LONGVAR_VALUE:
			return LONGVAR;
		case CLOB_VALUE:
			return CLOB;
		case DBCLOB_VALUE:
			return DBCLOB;
		case BINARY_VALUE:
			return BINARY;
		case VARBINARY_VALUE:
			return VARBINARY;
		case BLOB_VALUE:
			return BLOB;
		case ROWID_VALUE:
			return ROWID;
		case XML_VALUE:
			return XML;
		case UNKNOWN_VALUE:
			return UNKNOWN;
		}
		return null;
	}

	private final int value;

	private final String name;

	private final String literal;

	private DataType(int value, String name, String literal) {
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
}
