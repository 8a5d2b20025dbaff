/*
 * Exposes each row of a query result through typed accessors: the constructors map every column
 * name to its position once, and each accessor then reads the current row at that stored position.
 * Rows are advanced through the inherited next(), and accessors are valid only while the iterator
 * sits on a row. The column set differs from WIACIGIter4: it adds COLCOUNT, GBOBDIST_ID,
 * COL_SEQ_ID, KEY_COLUMN_NOS and KEY_COL_ORDER and drops FILTER_FACTOR and PREDICATE_ID, so a
 * query feeding this iterator must return exactly these names. Int and double reads reject SQL
 * NULL with an exception, while string reads return null.
 */
package com.ibm.datatools.dsoe.common.da;

class WIACIGIter5 extends sqlj.runtime.ref.ResultSetIterImpl implements
		sqlj.runtime.NamedIterator {
	/**
	 * Compile-time constant declaring the cursor holdable, so under SQLJ rules it may survive a
	 * commit while rows are still being read.
	 */
	public final static boolean holdability = true;

	/**
	 * Every findColumn call runs after super() has bound the result set; if any listed name is
	 * absent from the result, construction stops with SQLException and no iterator is returned.
	 */
	public WIACIGIter5(sqlj.runtime.profile.RTResultSet resultSet)
			throws java.sql.SQLException {
		super(resultSet);
		QBLOCKNONdx = findColumn("QBLOCKNO");
		TABNONdx = findColumn("TABNO");
		TABLE_IDNdx = findColumn("TABLE_ID");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
		// COLCOUNT sits between NAME and PRIORITY here, but because positions are found by name,
		// the order of these calls has no effect on the result.
		COLCOUNTNdx = findColumn("COLCOUNT");
		PRIORITYNdx = findColumn("PRIORITY");

		// Second group of lookups; like the first, each stores a position that stays fixed for the
		// iterator's lifetime.
		COLUMN_IDNdx = findColumn("COLUMN_ID");
		GBOBDIST_IDNdx = findColumn("GBOBDIST_ID");
		COL_SEQ_IDNdx = findColumn("COL_SEQ_ID");
		TYPENdx = findColumn("TYPE");
		KEY_COLUMN_NOSNdx = findColumn("KEY_COLUMN_NOS");
		KEY_COL_ORDERNdx = findColumn("KEY_COL_ORDER");
		COL_NONdx = findColumn("COL_NO");
		COL_NAMENdx = findColumn("COL_NAME");
		LENGTHNdx = findColumn("LENGTH");
		NULLABLENdx = findColumn("NULLABLE");
		IS_VARY_LENGTHNdx = findColumn("IS_VARY_LENGTH");
		CARDNdx = findColumn("CARD");
		WEIGHT_EQUALNdx = findColumn("WEIGHT_EQUAL");
		WEIGHT_RANGENdx = findColumn("WEIGHT_RANGE");
		WEIGHT_INNdx = findColumn("WEIGHT_IN");
		WEIGHT_GBOBDISNdx = findColumn("WEIGHT_GBOBDIS");
		WEIGHT_JOINNdx = findColumn("WEIGHT_JOIN");
		BASIC_EQUAL_WRCNdx = findColumn("BASIC_EQUAL_WRC");
		BASIC_RANGE_WRCNdx = findColumn("BASIC_RANGE_WRC");
		BASIC_IN_WRCNdx = findColumn("BASIC_IN_WRC");
		BASIC_JOIN_WRCNdx = findColumn("BASIC_JOIN_WRC");
		BASIC_GBOBDIST_WRCNdx = findColumn("BASIC_GBOBDIST_WRC");
	}

	/**
	 * Resolves the same columns as the one-argument constructor; fetchSize and maxRows only go to
	 * the superclass, so both constructors must be kept in step when the column list changes.
	 */
	public WIACIGIter5(sqlj.runtime.profile.RTResultSet resultSet,
			int fetchSize, int maxRows) throws java.sql.SQLException {
		super(resultSet, fetchSize, maxRows);

		QBLOCKNONdx = findColumn("QBLOCKNO");
		TABNONdx = findColumn("TABNO");
		TABLE_IDNdx = findColumn("TABLE_ID");
		CREATORNdx = findColumn("CREATOR");
		NAMENdx = findColumn("NAME");
		COLCOUNTNdx = findColumn("COLCOUNT");
		PRIORITYNdx = findColumn("PRIORITY");

		COLUMN_IDNdx = findColumn("COLUMN_ID");
		GBOBDIST_IDNdx = findColumn("GBOBDIST_ID");
		COL_SEQ_IDNdx = findColumn("COL_SEQ_ID");
		TYPENdx = findColumn("TYPE");
		KEY_COLUMN_NOSNdx = findColumn("KEY_COLUMN_NOS");
		KEY_COL_ORDERNdx = findColumn("KEY_COL_ORDER");
		COL_NONdx = findColumn("COL_NO");
		COL_NAMENdx = findColumn("COL_NAME");
		LENGTHNdx = findColumn("LENGTH");
		NULLABLENdx = findColumn("NULLABLE");
		IS_VARY_LENGTHNdx = findColumn("IS_VARY_LENGTH");
		CARDNdx = findColumn("CARD");
		WEIGHT_EQUALNdx = findColumn("WEIGHT_EQUAL");
		WEIGHT_RANGENdx = findColumn("WEIGHT_RANGE");
		WEIGHT_INNdx = findColumn("WEIGHT_IN");
		WEIGHT_GBOBDISNdx = findColumn("WEIGHT_GBOBDIS");
		WEIGHT_JOINNdx = findColumn("WEIGHT_JOIN");
		BASIC_EQUAL_WRCNdx = findColumn("BASIC_EQUAL_WRC");
		BASIC_RANGE_WRCNdx = findColumn("BASIC_RANGE_WRC");
		BASIC_IN_WRCNdx = findColumn("BASIC_IN_WRC");
		BASIC_JOIN_WRCNdx = findColumn("BASIC_JOIN_WRC");
		BASIC_GBOBDIST_WRCNdx = findColumn("BASIC_GBOBDIST_WRC");
	}

	/**
	 * IDNdx comes from a field initializer, which runs after super() and before the constructor
	 * bodies, so ID is ready even though neither constructor mentions it.
	 */
	public int ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(IDNdx);
	}

	public int QBLOCKNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(QBLOCKNONdx);
	}

	public int TABNO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TABNONdx);
	}

	public int TABLE_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(TABLE_IDNdx);
	}

	public String CREATOR() throws java.sql.SQLException {
		return resultSet.getString(CREATORNdx);
	}

	public String NAME() throws java.sql.SQLException {
		return resultSet.getString(NAMENdx);
	}

	/**
	 * Read with getIntNoNull, so a NULL in COLCOUNT throws instead of returning 0.
	 */
	public int COLCOUNT() throws java.sql.SQLException {
		return resultSet.getIntNoNull(COLCOUNTNdx);
	}

	public int PRIORITY() throws java.sql.SQLException {
		return resultSet.getIntNoNull(PRIORITYNdx);
	}

	public int COLUMN_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(COLUMN_IDNdx);
	}

	/**
	 * GBOBDIST_ID and COL_SEQ_ID are also NoNull reads, so rows with NULL in either column cannot
	 * be read through these accessors.
	 */
	public int GBOBDIST_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(GBOBDIST_IDNdx);
	}

	public int COL_SEQ_ID() throws java.sql.SQLException {
		return resultSet.getIntNoNull(COL_SEQ_IDNdx);
	}

	public String TYPE() throws java.sql.SQLException {
		return resultSet.getString(TYPENdx);
	}

	/**
	 * KEY_COLUMN_NOS and KEY_COL_ORDER are returned as raw strings, with null for SQL NULL; any
	 * parsing of their contents happens outside this class.
	 */
	public String KEY_COLUMN_NOS() throws java.sql.SQLException {
		return resultSet.getString(KEY_COLUMN_NOSNdx);
	}

	public String KEY_COL_ORDER() throws java.sql.SQLException {
		return resultSet.getString(KEY_COL_ORDERNdx);
	}

	public int COL_NO() throws java.sql.SQLException {
		return resultSet.getIntNoNull(COL_NONdx);
	}

	public String COL_NAME() throws java.sql.SQLException {
		return resultSet.getString(COL_NAMENdx);
	}

	public int LENGTH() throws java.sql.SQLException {
		return resultSet.getIntNoNull(LENGTHNdx);
	}

	public String NULLABLE() throws java.sql.SQLException {
		return resultSet.getString(NULLABLENdx);
	}

	public String IS_VARY_LENGTH() throws java.sql.SQLException {
		return resultSet.getString(IS_VARY_LENGTHNdx);
	}

	/**
	 * CARD and the weight columns use getDoubleNoNull, which throws on SQL NULL, so the query must
	 * supply a value for each row.
	 */
	public double CARD() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(CARDNdx);
	}

	public double WEIGHT_EQUAL() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(WEIGHT_EQUALNdx);
	}

	public double WEIGHT_RANGE() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(WEIGHT_RANGENdx);
	}

	public double WEIGHT_IN() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(WEIGHT_INNdx);
	}

	public double WEIGHT_GBOBDIS() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(WEIGHT_GBOBDISNdx);
	}

	public double WEIGHT_JOIN() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(WEIGHT_JOINNdx);
	}

	public double BASIC_EQUAL_WRC() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(BASIC_EQUAL_WRCNdx);
	}

	public double BASIC_RANGE_WRC() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(BASIC_RANGE_WRCNdx);
	}

	public double BASIC_IN_WRC() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(BASIC_IN_WRCNdx);
	}

	public double BASIC_JOIN_WRC() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(BASIC_JOIN_WRCNdx);
	}

	public double BASIC_GBOBDIST_WRC() throws java.sql.SQLException {
		return resultSet.getDoubleNoNull(BASIC_GBOBDIST_WRCNdx);
	}

	/**
	 * Each Ndx field is the position of the column with the same name, set once by the constructor
	 * and read by the matching accessor.
	 */
	private int QBLOCKNONdx;

	private int TABNONdx;

	private int TABLE_IDNdx;

	private int CREATORNdx;

	private int NAMENdx;

	private int COLCOUNTNdx;

	private int PRIORITYNdx;

	private int TYPENdx;

	private int COLUMN_IDNdx;

	private int GBOBDIST_IDNdx;

	private int COL_SEQ_IDNdx;

	private int KEY_COLUMN_NOSNdx;

	private int KEY_COL_ORDERNdx;

	private int COL_NONdx;

	private int COL_NAMENdx;

	private int LENGTHNdx;

	private int NULLABLENdx;

	private int IS_VARY_LENGTHNdx;

	private int CARDNdx;

	private int WEIGHT_EQUALNdx;

	private int WEIGHT_RANGENdx;

	private int WEIGHT_INNdx;

	private int WEIGHT_GBOBDISNdx;

	private int WEIGHT_JOINNdx;

	private int BASIC_EQUAL_WRCNdx;

	private int BASIC_RANGE_WRCNdx;

	private int BASIC_IN_WRCNdx;

	private int BASIC_JOIN_WRCNdx;

	/**
	 * IDNdx, declared after this field, is initialized inline and so is resolved before any of
	 * these fields.
	 */
	private int BASIC_GBOBDIST_WRCNdx;

	// Use logical indices when accessing columns.
	private int IDNdx = findColumn("ID");

}
