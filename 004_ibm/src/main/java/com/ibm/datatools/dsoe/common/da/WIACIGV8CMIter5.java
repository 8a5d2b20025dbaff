/*
 * Exposes each row of a wide query result through typed accessors, one per named column, with
 * thirty columns in all. Either constructor resolves every column name to its position once and
 * stores it in the index fields. Each accessor then reads its stored position on the row the
 * caller has reached with next(). The column set overlaps the four-table, predicate and
 * column-statistics set of WIACIGV8CMIter4, but it drops FILTER_FACTOR and PREDICATE_ID. It adds
 * COLCOUNT, GBOBDIST_ID, COL_SEQ_ID, KEY_COLUMN_NOS and KEY_COL_ORDER. Int and double columns fail
 * on SQL NULL; string columns may yield null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACIGV8CMIter5 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * This flag marks the iterator as holdable, the SQLJ setting that keeps its cursor open across
	 * a commit.
	 */
	public static final boolean holdability = true;
	/**
	 * Each field holds the 1-based result-set position of one column and stays fixed after
	 * construction. For example, with ID, QBLOCKNO, TABNO, TABLE_ID as the first four selected
	 * columns, tableIdIndex is 4.
	 */
	private int idIndex;
	private int qblocknoIndex;
	private int tabnoIndex;
	private int tableIdIndex;
	private int creatorIndex;
	private int nameIndex;
	private int colcountIndex;
	private int priorityIndex;
	private int columnIdIndex;
	private int gbobdistIdIndex;
	private int colSeqIdIndex;
	private int typeIndex;
	private int keyColumnNosIndex;
	private int keyColOrderIndex;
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
	 * The names are resolved in a fixed order, but the positions come from the result set. A query
	 * that selects the same columns in another order still maps each field correctly. A query
	 * missing any one of them makes findColumn throw, so the iterator is never built.
	 */
	public WIACIGV8CMIter5(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.idIndex = this.findColumn("ID");
		this.qblocknoIndex = this.findColumn("QBLOCKNO");
		this.tabnoIndex = this.findColumn("TABNO");
		this.tableIdIndex = this.findColumn("TABLE_ID");
		this.creatorIndex = this.findColumn("CREATOR");
		this.nameIndex = this.findColumn("NAME");
		this.colcountIndex = this.findColumn("COLCOUNT");
		this.priorityIndex = this.findColumn("PRIORITY");
		this.columnIdIndex = this.findColumn("COLUMN_ID");
		this.gbobdistIdIndex = this.findColumn("GBOBDIST_ID");
		this.colSeqIdIndex = this.findColumn("COL_SEQ_ID");
		this.typeIndex = this.findColumn("TYPE");
		this.keyColumnNosIndex = this.findColumn("KEY_COLUMN_NOS");
		this.keyColOrderIndex = this.findColumn("KEY_COL_ORDER");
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
	 * This constructor hands fetchSize and maxRows to the superclass, then performs exactly the
	 * same thirty lookups. A column added to one constructor must also be added to the other.
	 */
	public WIACIGV8CMIter5(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.idIndex = this.findColumn("ID");
		this.qblocknoIndex = this.findColumn("QBLOCKNO");
		this.tabnoIndex = this.findColumn("TABNO");
		this.tableIdIndex = this.findColumn("TABLE_ID");
		this.creatorIndex = this.findColumn("CREATOR");
		this.nameIndex = this.findColumn("NAME");
		this.colcountIndex = this.findColumn("COLCOUNT");
		this.priorityIndex = this.findColumn("PRIORITY");
		this.columnIdIndex = this.findColumn("COLUMN_ID");
		this.gbobdistIdIndex = this.findColumn("GBOBDIST_ID");
		this.colSeqIdIndex = this.findColumn("COL_SEQ_ID");
		this.typeIndex = this.findColumn("TYPE");
		this.keyColumnNosIndex = this.findColumn("KEY_COLUMN_NOS");
		this.keyColOrderIndex = this.findColumn("KEY_COL_ORDER");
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
	 * getIntNoNull gives a primitive int and raises an SQLException on SQL NULL. Every int
	 * accessor below shares this behavior.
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

	public String CREATOR() throws SQLException {
		return this.resultSet.getString(this.creatorIndex);
	}

	public String NAME() throws SQLException {
		return this.resultSet.getString(this.nameIndex);
	}

	/**
	 * COLCOUNT, GBOBDIST_ID and COL_SEQ_ID appear only in this iterator. Like the other ints, they
	 * cannot be read as null.
	 */
	public int COLCOUNT() throws SQLException {
		return this.resultSet.getIntNoNull(this.colcountIndex);
	}

	public int PRIORITY() throws SQLException {
		return this.resultSet.getIntNoNull(this.priorityIndex);
	}

	public int COLUMN_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.columnIdIndex);
	}

	public int GBOBDIST_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.gbobdistIdIndex);
	}

	public int COL_SEQ_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.colSeqIdIndex);
	}

	/**
	 * TYPE and the string accessors that follow use getString, so SQL NULL arrives as null and
	 * must be checked by the caller.
	 */
	public String TYPE() throws SQLException {
		return this.resultSet.getString(this.typeIndex);
	}

	/**
	 * The key column numbers come back as one String, as stored. This iterator does not split or
	 * parse the value.
	 */
	public String KEY_COLUMN_NOS() throws SQLException {
		return this.resultSet.getString(this.keyColumnNosIndex);
	}

	/**
	 * KEY_COL_ORDER is likewise returned as raw text for the caller to interpret.
	 */
	public String KEY_COL_ORDER() throws SQLException {
		return this.resultSet.getString(this.keyColOrderIndex);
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

	public String NULLABLE() throws SQLException {
		return this.resultSet.getString(this.nullableIndex);
	}

	public String IS_VARY_LENGTH() throws SQLException {
		return this.resultSet.getString(this.isVaryLengthIndex);
	}

	/**
	 * CARD is a double read with getDoubleNoNull, so a NULL cardinality fails the call instead of
	 * reading as 0.0.
	 */
	public double CARD() throws SQLException {
		return this.resultSet.getDoubleNoNull(this.cardIndex);
	}

	/**
	 * The WEIGHT_ accessors each read a double from their own index. A NULL in any one of them
	 * fails only that call, not the others.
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
