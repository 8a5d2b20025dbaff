/*
 * Exposes each row of a wide query result through typed accessors, one per named column. Either
 * constructor resolves all twenty-seven column names to positions and stores them in the index
 * fields. After that, each accessor reads its stored position on the row the caller has reached
 * with next(). Integer and double columns go through the no-null getters, so a SQL NULL in them
 * fails the call. String columns go through getString and may return null. Calling an accessor
 * before the first next(), or after next() has returned false, leaves no current row for the
 * result set to read.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIGV8CMIter4 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * This flag marks the iterator as holdable, the SQLJ setting that keeps its cursor open across
	 * a commit.
	 */
	public static final boolean holdability = true;
	/**
	 * Each field holds the 1-based position of one column in the result set, and it never changes
	 * after construction. For example, if the query selects ID, QBLOCKNO and TABNO first, idIndex
	 * is 1 and tabnoIndex is 3.
	 */
	private int idIndex;
	private int qblocknoIndex;
	private int tabnoIndex;
	private int tableIdIndex;
	private int creatorIndex;
	private int nameIndex;
	private int priorityIndex;
	private int typeIndex;
	private int filterFactorIndex;
	private int predicateIdIndex;
	private int columnIdIndex;
	private int colNoIndex;
	private int colNameIndex;
	private int lengthIndex;
	private int nullableIndex;
	private int isVaryLengthIndex;
	private int cardIndex;
	private int weightEqualIndex;
	private int weightRangeIndex;
	private int weightInIndex;
	private int weightGbobdisIndex;
	private int weightJoinIndex;
	private int basicEqualWrcIndex;
	private int basicRangeWrcIndex;
	private int basicInWrcIndex;
	private int basicJoinWrcIndex;
	private int basicGbobdistWrcIndex;

	/**
	 * The lookup is by name, so the order of the query's select list does not matter. If a listed
	 * column is absent, findColumn throws, and construction fails before any row is read.
	 */
	public WIACIGV8CMIter4(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.idIndex = this.findColumn("ID");
		this.qblocknoIndex = this.findColumn("QBLOCKNO");
		this.tabnoIndex = this.findColumn("TABNO");
		this.tableIdIndex = this.findColumn("TABLE_ID");
		this.creatorIndex = this.findColumn("CREATOR");
		this.nameIndex = this.findColumn("NAME");
		this.priorityIndex = this.findColumn("PRIORITY");
		this.typeIndex = this.findColumn("TYPE");
		this.filterFactorIndex = this.findColumn("FILTER_FACTOR");
		this.predicateIdIndex = this.findColumn("PREDICATE_ID");
		this.columnIdIndex = this.findColumn("COLUMN_ID");
		this.colNoIndex = this.findColumn("COL_NO");
		this.colNameIndex = this.findColumn("COL_NAME");
		this.lengthIndex = this.findColumn("LENGTH");
		this.nullableIndex = this.findColumn("NULLABLE");
		this.isVaryLengthIndex = this.findColumn("IS_VARY_LENGTH");
		this.cardIndex = this.findColumn("CARD");
		this.weightEqualIndex = this.findColumn("WEIGHT_EQUAL");
		this.weightRangeIndex = this.findColumn("WEIGHT_RANGE");
		this.weightInIndex = this.findColumn("WEIGHT_IN");
		this.weightGbobdisIndex = this.findColumn("WEIGHT_GBOBDIS");
		this.weightJoinIndex = this.findColumn("WEIGHT_JOIN");
		this.basicEqualWrcIndex = this.findColumn("BASIC_EQUAL_WRC");
		this.basicRangeWrcIndex = this.findColumn("BASIC_RANGE_WRC");
		this.basicInWrcIndex = this.findColumn("BASIC_IN_WRC");
		this.basicJoinWrcIndex = this.findColumn("BASIC_JOIN_WRC");
		this.basicGbobdistWrcIndex = this.findColumn("BASIC_GBOBDIST_WRC");
	}

	/**
	 * This constructor passes fetchSize and maxRows to the superclass and repeats the same
	 * lookups. The two lists must stay identical, or one constructor will leave an index field at
	 * 0.
	 */
	public WIACIGV8CMIter4(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.idIndex = this.findColumn("ID");
		this.qblocknoIndex = this.findColumn("QBLOCKNO");
		this.tabnoIndex = this.findColumn("TABNO");
		this.tableIdIndex = this.findColumn("TABLE_ID");
		this.creatorIndex = this.findColumn("CREATOR");
		this.nameIndex = this.findColumn("NAME");
		this.priorityIndex = this.findColumn("PRIORITY");
		this.typeIndex = this.findColumn("TYPE");
		this.filterFactorIndex = this.findColumn("FILTER_FACTOR");
		this.predicateIdIndex = this.findColumn("PREDICATE_ID");
		this.columnIdIndex = this.findColumn("COLUMN_ID");
		this.colNoIndex = this.findColumn("COL_NO");
		this.colNameIndex = this.findColumn("COL_NAME");
		this.lengthIndex = this.findColumn("LENGTH");
		this.nullableIndex = this.findColumn("NULLABLE");
		this.isVaryLengthIndex = this.findColumn("IS_VARY_LENGTH");
		this.cardIndex = this.findColumn("CARD");
		this.weightEqualIndex = this.findColumn("WEIGHT_EQUAL");
		this.weightRangeIndex = this.findColumn("WEIGHT_RANGE");
		this.weightInIndex = this.findColumn("WEIGHT_IN");
		this.weightGbobdisIndex = this.findColumn("WEIGHT_GBOBDIS");
		this.weightJoinIndex = this.findColumn("WEIGHT_JOIN");
		this.basicEqualWrcIndex = this.findColumn("BASIC_EQUAL_WRC");
		this.basicRangeWrcIndex = this.findColumn("BASIC_RANGE_WRC");
		this.basicInWrcIndex = this.findColumn("BASIC_IN_WRC");
		this.basicJoinWrcIndex = this.findColumn("BASIC_JOIN_WRC");
		this.basicGbobdistWrcIndex = this.findColumn("BASIC_GBOBDIST_WRC");
	}

	/**
	 * getIntNoNull returns the value as a primitive int and raises an SQLException when the column
	 * is SQL NULL, instead of returning 0. The other int accessors behave the same way.
	 */
	public int ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.idIndex);
	}

	public int QBLOCKNO() throws SQLException {
		return this.resultSet.getIntNoNull(this.qblocknoIndex);
	}

	public int TABNO() throws SQLException {
		return this.resultSet.getIntNoNull(this.tabnoIndex);
	}

	public int TABLE_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.tableIdIndex);
	}

	/**
	 * A SQL NULL in CREATOR, NAME, TYPE, COL_NAME, NULLABLE or IS_VARY_LENGTH is returned as null.
	 * Callers must check for null before they dereference the value.
	 */
	public String CREATOR() throws SQLException {
		return this.resultSet.getString(this.creatorIndex);
	}

	public String NAME() throws SQLException {
		return this.resultSet.getString(this.nameIndex);
	}

	public int PRIORITY() throws SQLException {
		return this.resultSet.getIntNoNull(this.priorityIndex);
	}

	public String TYPE() throws SQLException {
		return this.resultSet.getString(this.typeIndex);
	}

	/**
	 * getDoubleNoNull returns a primitive double and fails on SQL NULL, so a row without this
	 * value stops the read instead of yielding 0.0.
	 */
	public double FILTER_FACTOR() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.filterFactorIndex);
	}

	public int PREDICATE_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.predicateIdIndex);
	}

	public int COLUMN_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.columnIdIndex);
	}

	public int COL_NO() throws SQLException {
		return this.resultSet.getIntNoNull(this.colNoIndex);
	}

	public String COL_NAME() throws SQLException {
		return this.resultSet.getString(this.colNameIndex);
	}

	public int LENGTH() throws SQLException {
		return this.resultSet.getIntNoNull(this.lengthIndex);
	}

	/**
	 * The stored text is returned as it is; nothing here turns NULLABLE or IS_VARY_LENGTH into a
	 * boolean.
	 */
	public String NULLABLE() throws SQLException {
		return this.resultSet.getString(this.nullableIndex);
	}

	public String IS_VARY_LENGTH() throws SQLException {
		return this.resultSet.getString(this.isVaryLengthIndex);
	}

	/**
	 * CARD is read as a double, not an int, so large counts keep their full range.
	 */
	public double CARD() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.cardIndex);
	}

	/**
	 * The five WEIGHT_ accessors all read doubles by their own stored index. Adding another one
	 * needs a new field, a lookup in both constructors, and a method like these.
	 */
	public double WEIGHT_EQUAL() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.weightEqualIndex);
	}

	public double WEIGHT_RANGE() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.weightRangeIndex);
	}

	public double WEIGHT_IN() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.weightInIndex);
	}

	public double WEIGHT_GBOBDIS() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.weightGbobdisIndex);
	}

	public double WEIGHT_JOIN() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.weightJoinIndex);
	}

	/**
	 * The BASIC_*_WRC accessors follow the same double, no-null pattern as the weights.
	 */
	public double BASIC_EQUAL_WRC() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.basicEqualWrcIndex);
	}

	public double BASIC_RANGE_WRC() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.basicRangeWrcIndex);
	}

	public double BASIC_IN_WRC() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.basicInWrcIndex);
	}

	public double BASIC_JOIN_WRC() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.basicJoinWrcIndex);
	}

	public double BASIC_GBOBDIST_WRC() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.basicGbobdistWrcIndex);
	}
}
