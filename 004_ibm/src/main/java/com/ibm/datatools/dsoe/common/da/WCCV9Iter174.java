/*
 * Exposes one row at a time of a fifty-nine-column SQLJ result set through typed getters named
 * after the columns. Both constructors resolve every column name to its position with findColumn
 * and store it in a matching index field. The getters then read the current row at that stored
 * position, so each name is looked up once per iterator, not once per read. Twenty-one columns
 * come back as int through getIntNoNull, thirty-seven as String and one, BIND_TIME, as Timestamp.
 * A caller moves with the inherited next() and reads getters only while it returns true.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter174 extends ResultSetIterImpl implements NamedIterator {
	/**
	 * Declares the cursor holdable; the SQLJ runtime looks for this static field, so a cursor
	 * opened over this iterator can stay open across a commit.
	 */
	public static final boolean holdability = true;

	/**
	 * Each index field holds the 1-based position of its column in the result set. It is written
	 * only in the constructors and read only by the getter of the same name; if QUERYNO is the
	 * first selected column, QUERYNOIndex is 1.
	 */
	private int QUERYNOIndex;

	private int QBLOCKNOIndex;

	private int APPLNAMEIndex;

	private int PROGNAMEIndex;

	private int PLANNOIndex;

	private int METHODIndex;

	private int CREATORIndex;

	private int TNAMEIndex;

	private int TABNOIndex;

	private int ACCESSTYPEIndex;

	private int MATCHCOLSIndex;

	private int ACCESSCREATORIndex;

	private int ACCESSNAMEIndex;

	private int INDEXONLYIndex;

	private int SORTN_UNIQIndex;

	private int SORTN_JOINIndex;

	private int SORTN_ORDERBYIndex;

	private int SORTN_GROUPBYIndex;

	private int SORTC_UNIQIndex;

	private int SORTC_JOINIndex;

	private int SORTC_ORDERBYIndex;

	private int SORTC_GROUPBYIndex;

	private int TSLOCKMODEIndex;

	private int TIMESTAMPIndex;

	private int REMARKSIndex;

	private int PREFETCHIndex;

	private int COLUMN_FN_EVALIndex;

	private int MIXOPSEQIndex;

	private int VERSIONIndex;

	private int COLLIDIndex;

	private int ACCESS_DEGREEIndex;

	private int ACCESS_PGROUP_IDIndex;

	private int JOIN_DEGREEIndex;

	private int JOIN_PGROUP_IDIndex;

	private int SORTC_PGROUP_IDIndex;

	private int SORTN_PGROUP_IDIndex;

	private int PARALLELISM_MODEIndex;

	private int MERGE_JOIN_COLSIndex;

	private int CORRELATION_NAMEIndex;

	private int PAGE_RANGEIndex;

	private int JOIN_TYPEIndex;

	private int GROUP_MEMBERIndex;

	private int IBM_SERVICE_DATAIndex;

	private int WHEN_OPTIMIZEIndex;

	private int QBLOCK_TYPEIndex;

	private int BIND_TIMEIndex;

	private int OPTHINTIndex;

	private int HINT_USEDIndex;

	private int PRIMARY_ACCESSTYPEIndex;

	private int PARENT_QBLOCKNOIndex;

	private int TABLE_TYPEIndex;

	private int TABLE_ENCODEIndex;

	private int TABLE_SCCSIDIndex;

	private int TABLE_MCCSIDIndex;

	private int TABLE_DCCSIDIndex;

	private int ROUTINE_IDIndex;

	private int CTEREFIndex;

	private int STMTTOKENIndex;

	/**
	 * This is the last index field. A new column needs a field here, a lookup in both constructors
	 * and a getter, or its getter would read with an index of 0, which is not a valid column
	 * position.
	 */
	private int PARENT_PLANNOIndex;

	/**
	 * Resolves all fifty-nine positions against the wrapped result set. The lookups must follow
	 * super(), which stores the result set that the getters later read. If a name is missing from
	 * the select list, findColumn throws SQLException, so the iterator is never built with only
	 * some columns mapped.
	 */
	public WCCV9Iter174(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		// Lookups go by column name, so the order of the select list does not matter; only the
		// names have to match.
		QUERYNOIndex = findColumn("QUERYNO");
		QBLOCKNOIndex = findColumn("QBLOCKNO");
		APPLNAMEIndex = findColumn("APPLNAME");
		PROGNAMEIndex = findColumn("PROGNAME");
		PLANNOIndex = findColumn("PLANNO");
		METHODIndex = findColumn("METHOD");
		CREATORIndex = findColumn("CREATOR");
		TNAMEIndex = findColumn("TNAME");
		TABNOIndex = findColumn("TABNO");
		ACCESSTYPEIndex = findColumn("ACCESSTYPE");
		MATCHCOLSIndex = findColumn("MATCHCOLS");
		ACCESSCREATORIndex = findColumn("ACCESSCREATOR");
		ACCESSNAMEIndex = findColumn("ACCESSNAME");
		INDEXONLYIndex = findColumn("INDEXONLY");
		SORTN_UNIQIndex = findColumn("SORTN_UNIQ");
		SORTN_JOINIndex = findColumn("SORTN_JOIN");
		SORTN_ORDERBYIndex = findColumn("SORTN_ORDERBY");
		SORTN_GROUPBYIndex = findColumn("SORTN_GROUPBY");
		SORTC_UNIQIndex = findColumn("SORTC_UNIQ");
		SORTC_JOINIndex = findColumn("SORTC_JOIN");
		SORTC_ORDERBYIndex = findColumn("SORTC_ORDERBY");
		SORTC_GROUPBYIndex = findColumn("SORTC_GROUPBY");
		TSLOCKMODEIndex = findColumn("TSLOCKMODE");
		TIMESTAMPIndex = findColumn("TIMESTAMP");
		REMARKSIndex = findColumn("REMARKS");
		PREFETCHIndex = findColumn("PREFETCH");
		COLUMN_FN_EVALIndex = findColumn("COLUMN_FN_EVAL");
		MIXOPSEQIndex = findColumn("MIXOPSEQ");
		VERSIONIndex = findColumn("VERSION");
		COLLIDIndex = findColumn("COLLID");
		ACCESS_DEGREEIndex = findColumn("ACCESS_DEGREE");
		ACCESS_PGROUP_IDIndex = findColumn("ACCESS_PGROUP_ID");
		JOIN_DEGREEIndex = findColumn("JOIN_DEGREE");
		JOIN_PGROUP_IDIndex = findColumn("JOIN_PGROUP_ID");
		SORTC_PGROUP_IDIndex = findColumn("SORTC_PGROUP_ID");
		SORTN_PGROUP_IDIndex = findColumn("SORTN_PGROUP_ID");
		PARALLELISM_MODEIndex = findColumn("PARALLELISM_MODE");
		MERGE_JOIN_COLSIndex = findColumn("MERGE_JOIN_COLS");
		CORRELATION_NAMEIndex = findColumn("CORRELATION_NAME");
		PAGE_RANGEIndex = findColumn("PAGE_RANGE");
		JOIN_TYPEIndex = findColumn("JOIN_TYPE");
		GROUP_MEMBERIndex = findColumn("GROUP_MEMBER");
		IBM_SERVICE_DATAIndex = findColumn("IBM_SERVICE_DATA");
		WHEN_OPTIMIZEIndex = findColumn("WHEN_OPTIMIZE");
		QBLOCK_TYPEIndex = findColumn("QBLOCK_TYPE");
		BIND_TIMEIndex = findColumn("BIND_TIME");
		OPTHINTIndex = findColumn("OPTHINT");
		HINT_USEDIndex = findColumn("HINT_USED");
		PRIMARY_ACCESSTYPEIndex = findColumn("PRIMARY_ACCESSTYPE");
		PARENT_QBLOCKNOIndex = findColumn("PARENT_QBLOCKNO");
		TABLE_TYPEIndex = findColumn("TABLE_TYPE");
		TABLE_ENCODEIndex = findColumn("TABLE_ENCODE");
		TABLE_SCCSIDIndex = findColumn("TABLE_SCCSID");
		TABLE_MCCSIDIndex = findColumn("TABLE_MCCSID");
		TABLE_DCCSIDIndex = findColumn("TABLE_DCCSID");
		ROUTINE_IDIndex = findColumn("ROUTINE_ID");
		CTEREFIndex = findColumn("CTEREF");
		STMTTOKENIndex = findColumn("STMTTOKEN");
		PARENT_PLANNOIndex = findColumn("PARENT_PLANNO");
	}

	/**
	 * Builds the same mapping as the one-argument constructor, but first hands fetchSize and
	 * maxRows to the superclass constructor; the two lists of lookups must stay identical.
	 */
	public WCCV9Iter174(RTResultSet resultSet, int fetchSize, int maxRows)
			throws SQLException {
		super(resultSet, fetchSize, maxRows);
		QUERYNOIndex = findColumn("QUERYNO");
		QBLOCKNOIndex = findColumn("QBLOCKNO");
		APPLNAMEIndex = findColumn("APPLNAME");
		PROGNAMEIndex = findColumn("PROGNAME");
		PLANNOIndex = findColumn("PLANNO");
		METHODIndex = findColumn("METHOD");
		CREATORIndex = findColumn("CREATOR");
		TNAMEIndex = findColumn("TNAME");
		TABNOIndex = findColumn("TABNO");
		ACCESSTYPEIndex = findColumn("ACCESSTYPE");
		MATCHCOLSIndex = findColumn("MATCHCOLS");
		ACCESSCREATORIndex = findColumn("ACCESSCREATOR");
		ACCESSNAMEIndex = findColumn("ACCESSNAME");
		INDEXONLYIndex = findColumn("INDEXONLY");
		SORTN_UNIQIndex = findColumn("SORTN_UNIQ");
		SORTN_JOINIndex = findColumn("SORTN_JOIN");
		SORTN_ORDERBYIndex = findColumn("SORTN_ORDERBY");
		SORTN_GROUPBYIndex = findColumn("SORTN_GROUPBY");
		SORTC_UNIQIndex = findColumn("SORTC_UNIQ");
		SORTC_JOINIndex = findColumn("SORTC_JOIN");
		SORTC_ORDERBYIndex = findColumn("SORTC_ORDERBY");
		SORTC_GROUPBYIndex = findColumn("SORTC_GROUPBY");
		TSLOCKMODEIndex = findColumn("TSLOCKMODE");
		TIMESTAMPIndex = findColumn("TIMESTAMP");
		REMARKSIndex = findColumn("REMARKS");
		PREFETCHIndex = findColumn("PREFETCH");
		COLUMN_FN_EVALIndex = findColumn("COLUMN_FN_EVAL");
		MIXOPSEQIndex = findColumn("MIXOPSEQ");
		VERSIONIndex = findColumn("VERSION");
		COLLIDIndex = findColumn("COLLID");
		ACCESS_DEGREEIndex = findColumn("ACCESS_DEGREE");
		ACCESS_PGROUP_IDIndex = findColumn("ACCESS_PGROUP_ID");
		JOIN_DEGREEIndex = findColumn("JOIN_DEGREE");
		JOIN_PGROUP_IDIndex = findColumn("JOIN_PGROUP_ID");
		SORTC_PGROUP_IDIndex = findColumn("SORTC_PGROUP_ID");
		SORTN_PGROUP_IDIndex = findColumn("SORTN_PGROUP_ID");
		PARALLELISM_MODEIndex = findColumn("PARALLELISM_MODE");
		MERGE_JOIN_COLSIndex = findColumn("MERGE_JOIN_COLS");
		CORRELATION_NAMEIndex = findColumn("CORRELATION_NAME");
		PAGE_RANGEIndex = findColumn("PAGE_RANGE");
		JOIN_TYPEIndex = findColumn("JOIN_TYPE");
		GROUP_MEMBERIndex = findColumn("GROUP_MEMBER");
		IBM_SERVICE_DATAIndex = findColumn("IBM_SERVICE_DATA");
		WHEN_OPTIMIZEIndex = findColumn("WHEN_OPTIMIZE");
		QBLOCK_TYPEIndex = findColumn("QBLOCK_TYPE");
		BIND_TIMEIndex = findColumn("BIND_TIME");
		OPTHINTIndex = findColumn("OPTHINT");
		HINT_USEDIndex = findColumn("HINT_USED");
		PRIMARY_ACCESSTYPEIndex = findColumn("PRIMARY_ACCESSTYPE");
		PARENT_QBLOCKNOIndex = findColumn("PARENT_QBLOCKNO");
		TABLE_TYPEIndex = findColumn("TABLE_TYPE");
		TABLE_ENCODEIndex = findColumn("TABLE_ENCODE");
		TABLE_SCCSIDIndex = findColumn("TABLE_SCCSID");
		TABLE_MCCSIDIndex = findColumn("TABLE_MCCSID");
		TABLE_DCCSIDIndex = findColumn("TABLE_DCCSID");
		ROUTINE_IDIndex = findColumn("ROUTINE_ID");
		CTEREFIndex = findColumn("CTEREF");
		STMTTOKENIndex = findColumn("STMTTOKEN");
		// This is the last lookup. A column added to the first constructor must be added here too,
		// or iterators built through this path would leave that index at 0.
		PARENT_PLANNOIndex = findColumn("PARENT_PLANNO");
	}

	public int QUERYNO() throws SQLException {
		// getIntNoNull does not turn SQL NULL into 0 the way a plain JDBC getInt would; the SQLJ
		// runtime raises an SQLException instead. So every int getter in this class fails on a
		// NULL cell.
		return resultSet.getIntNoNull(QUERYNOIndex);
	}

	public int QBLOCKNO() throws SQLException {
		// Each getter reads the row the cursor is on. Calling one before the first next(), or
		// after next() has returned false, fails in the result set rather than yielding a default.
		return resultSet.getIntNoNull(QBLOCKNOIndex);
	}

	public String APPLNAME() throws SQLException {
		// String getters return null for SQL NULL, so unlike the int getters they do not fail on
		// an empty cell, and an empty string and NULL stay distinct.
		return resultSet.getString(APPLNAMEIndex);
	}

	public String PROGNAME() throws SQLException {
		return resultSet.getString(PROGNAMEIndex);
	}

	public int PLANNO() throws SQLException {
		return resultSet.getIntNoNull(PLANNOIndex);
	}

	public int METHOD() throws SQLException {
		return resultSet.getIntNoNull(METHODIndex);
	}

	public String CREATOR() throws SQLException {
		return resultSet.getString(CREATORIndex);
	}

	public String TNAME() throws SQLException {
		return resultSet.getString(TNAMEIndex);
	}

	public int TABNO() throws SQLException {
		return resultSet.getIntNoNull(TABNOIndex);
	}

	public String ACCESSTYPE() throws SQLException {
		return resultSet.getString(ACCESSTYPEIndex);
	}

	public int MATCHCOLS() throws SQLException {
		return resultSet.getIntNoNull(MATCHCOLSIndex);
	}

	public String ACCESSCREATOR() throws SQLException {
		return resultSet.getString(ACCESSCREATORIndex);
	}

	public String ACCESSNAME() throws SQLException {
		return resultSet.getString(ACCESSNAMEIndex);
	}

	public String INDEXONLY() throws SQLException {
		// This column and the SORTN_ and SORTC_ group are read as String, not as boolean or char,
		// so a caller compares them as strings.
		return resultSet.getString(INDEXONLYIndex);
	}

	public String SORTN_UNIQ() throws SQLException {
		return resultSet.getString(SORTN_UNIQIndex);
	}

	public String SORTN_JOIN() throws SQLException {
		return resultSet.getString(SORTN_JOINIndex);
	}

	public String SORTN_ORDERBY() throws SQLException {
		return resultSet.getString(SORTN_ORDERBYIndex);
	}

	public String SORTN_GROUPBY() throws SQLException {
		return resultSet.getString(SORTN_GROUPBYIndex);
	}

	public String SORTC_UNIQ() throws SQLException {
		return resultSet.getString(SORTC_UNIQIndex);
	}

	public String SORTC_JOIN() throws SQLException {
		return resultSet.getString(SORTC_JOINIndex);
	}

	public String SORTC_ORDERBY() throws SQLException {
		return resultSet.getString(SORTC_ORDERBYIndex);
	}

	public String SORTC_GROUPBY() throws SQLException {
		return resultSet.getString(SORTC_GROUPBYIndex);
	}

	public String TSLOCKMODE() throws SQLException {
		return resultSet.getString(TSLOCKMODEIndex);
	}

	public String TIMESTAMP() throws SQLException {
		// TIMESTAMP comes back as raw text, not a java.sql.Timestamp, so no date parsing happens
		// here; unlike BIND_TIME below, a caller wanting a time value must convert the string
		// itself.
		return resultSet.getString(TIMESTAMPIndex);
	}

	public String REMARKS() throws SQLException {
		return resultSet.getString(REMARKSIndex);
	}

	public String PREFETCH() throws SQLException {
		return resultSet.getString(PREFETCHIndex);
	}

	public String COLUMN_FN_EVAL() throws SQLException {
		return resultSet.getString(COLUMN_FN_EVALIndex);
	}

	public int MIXOPSEQ() throws SQLException {
		return resultSet.getIntNoNull(MIXOPSEQIndex);
	}

	public String VERSION() throws SQLException {
		return resultSet.getString(VERSIONIndex);
	}

	public String COLLID() throws SQLException {
		return resultSet.getString(COLLIDIndex);
	}

	public int ACCESS_DEGREE() throws SQLException {
		// Like the other degree and group-id getters, this returns a plain int, so a NULL cell
		// cannot show up as a sentinel value; it surfaces as an exception from getIntNoNull.
		return resultSet.getIntNoNull(ACCESS_DEGREEIndex);
	}

	public int ACCESS_PGROUP_ID() throws SQLException {
		return resultSet.getIntNoNull(ACCESS_PGROUP_IDIndex);
	}

	public int JOIN_DEGREE() throws SQLException {
		return resultSet.getIntNoNull(JOIN_DEGREEIndex);
	}

	public int JOIN_PGROUP_ID() throws SQLException {
		return resultSet.getIntNoNull(JOIN_PGROUP_IDIndex);
	}

	public int SORTC_PGROUP_ID() throws SQLException {
		return resultSet.getIntNoNull(SORTC_PGROUP_IDIndex);
	}

	public int SORTN_PGROUP_ID() throws SQLException {
		return resultSet.getIntNoNull(SORTN_PGROUP_IDIndex);
	}

	public String PARALLELISM_MODE() throws SQLException {
		return resultSet.getString(PARALLELISM_MODEIndex);
	}

	public int MERGE_JOIN_COLS() throws SQLException {
		return resultSet.getIntNoNull(MERGE_JOIN_COLSIndex);
	}

	public String CORRELATION_NAME() throws SQLException {
		return resultSet.getString(CORRELATION_NAMEIndex);
	}

	public String PAGE_RANGE() throws SQLException {
		return resultSet.getString(PAGE_RANGEIndex);
	}

	public String JOIN_TYPE() throws SQLException {
		return resultSet.getString(JOIN_TYPEIndex);
	}

	public String GROUP_MEMBER() throws SQLException {
		return resultSet.getString(GROUP_MEMBERIndex);
	}

	public String IBM_SERVICE_DATA() throws SQLException {
		return resultSet.getString(IBM_SERVICE_DATAIndex);
	}

	public String WHEN_OPTIMIZE() throws SQLException {
		return resultSet.getString(WHEN_OPTIMIZEIndex);
	}

	public String QBLOCK_TYPE() throws SQLException {
		return resultSet.getString(QBLOCK_TYPEIndex);
	}

	public Timestamp BIND_TIME() throws SQLException {
		// This is the only getter here that returns a Timestamp; getTimestamp yields null for SQL
		// NULL rather than throwing, unlike the int getters.
		return resultSet.getTimestamp(BIND_TIMEIndex);
	}

	public String OPTHINT() throws SQLException {
		return resultSet.getString(OPTHINTIndex);
	}

	public String HINT_USED() throws SQLException {
		return resultSet.getString(HINT_USEDIndex);
	}

	public String PRIMARY_ACCESSTYPE() throws SQLException {
		return resultSet.getString(PRIMARY_ACCESSTYPEIndex);
	}

	public int PARENT_QBLOCKNO() throws SQLException {
		return resultSet.getIntNoNull(PARENT_QBLOCKNOIndex);
	}

	public String TABLE_TYPE() throws SQLException {
		return resultSet.getString(TABLE_TYPEIndex);
	}

	public String TABLE_ENCODE() throws SQLException {
		return resultSet.getString(TABLE_ENCODEIndex);
	}

	public int TABLE_SCCSID() throws SQLException {
		// These three int columns are each read by their own stored position. Swapping two index
		// fields in a constructor would silently return one column's value under another's name,
		// since all three are int.
		return resultSet.getIntNoNull(TABLE_SCCSIDIndex);
	}

	public int TABLE_MCCSID() throws SQLException {
		return resultSet.getIntNoNull(TABLE_MCCSIDIndex);
	}

	public int TABLE_DCCSID() throws SQLException {
		return resultSet.getIntNoNull(TABLE_DCCSIDIndex);
	}

	public int ROUTINE_ID() throws SQLException {
		return resultSet.getIntNoNull(ROUTINE_IDIndex);
	}

	public int CTEREF() throws SQLException {
		return resultSet.getIntNoNull(CTEREFIndex);
	}

	public String STMTTOKEN() throws SQLException {
		// The value is returned unchanged. The iterator applies no trimming or case folding, so
		// any padding the driver keeps for fixed-length columns reaches the caller.
		return resultSet.getString(STMTTOKENIndex);
	}

	public int PARENT_PLANNO() throws SQLException {
		// Like every getter here, this only reads and never moves the cursor, so it can be called
		// repeatedly or in any order for the same row.
		return resultSet.getIntNoNull(PARENT_PLANNOIndex);
	}

}
