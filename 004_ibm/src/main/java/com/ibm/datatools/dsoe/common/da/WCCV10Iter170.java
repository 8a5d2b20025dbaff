/*
 * Wraps an SQLJ runtime result set as a named iterator over rows that mix integer keys, text
 * columns and timestamps. The constructors resolve 26 column positions by name once, and each
 * accessor reads the current row by its stored position. Integer columns go through NoNull getters
 * that reject SQL NULL, while String and Timestamp columns pass NULL through as a Java null.
 * Callers advance with the inherited next() before reading any column.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/**
 * Package-private, like the other iterators in this package. It relies on the SQLJ reference
 * implementation for findColumn and row movement.
 */
@SuppressWarnings({"unused","serial"})
class WCCV10Iter170 extends ResultSetIterImpl implements NamedIterator {
	// Declares the iterator holdable, so its cursor may stay open across a commit.
	public static final boolean holdability = true;
	// Each Ndx field holds the column position found for the column of the same name. It is set
	// once by a constructor and then only read.
	private int INSTIDNdx;
	private int STMT_TEXT_IDNdx;
	private int TRANS_TIDNdx;
	private int LITERALSNdx;
	private int PERMANENTNdx;
	private int PLANNAMENdx;
	private int COLLIDNdx;
	private int PKGNAMENdx;
	private int VERSIONNdx;
	private int SECTNOINdx;
	private int REOPTNdx;
	private int PRIMAUTHNdx;
	private int CURSQLIDNdx;
	private int BIND_ISONdx;
	private int BIND_CDATANdx;
	private int BIND_DYNRLNdx;
	private int BIND_DEGREENdx;
	private int BIND_SQLRLNdx;
	private int BIND_CHOLDNdx;
	private int CACHED_TSNdx;
	private int LAST_UPDATE_TSNdx;
	private int LAST_EXPLAIN_TSNdx;
	private int EXPLAIN_STATUSNdx;
	private int STMT_TOKENNdx;
	private int GROUP_MEMBERNdx;
	private int LITERAL_REPLNdx;

	// Looks up all 26 columns after super has attached the result set. A missing column makes
	// findColumn throw SQLException and aborts construction.
	public WCCV10Iter170(RTResultSet resultSet) throws SQLException {
		super(resultSet);
		this.INSTIDNdx = findColumn("INSTID");
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		this.TRANS_TIDNdx = findColumn("TRANS_TID");
		this.LITERALSNdx = findColumn("LITERALS");
		this.PERMANENTNdx = findColumn("PERMANENT");
		this.PLANNAMENdx = findColumn("PLANNAME");
		this.COLLIDNdx = findColumn("COLLID");
		this.PKGNAMENdx = findColumn("PKGNAME");
		this.VERSIONNdx = findColumn("VERSION");
		this.SECTNOINdx = findColumn("SECTNOI");
		this.REOPTNdx = findColumn("REOPT");
		this.PRIMAUTHNdx = findColumn("PRIMAUTH");
		this.CURSQLIDNdx = findColumn("CURSQLID");
		this.BIND_ISONdx = findColumn("BIND_ISO");
		this.BIND_CDATANdx = findColumn("BIND_CDATA");
		this.BIND_DYNRLNdx = findColumn("BIND_DYNRL");
		this.BIND_DEGREENdx = findColumn("BIND_DEGREE");
		this.BIND_SQLRLNdx = findColumn("BIND_SQLRL");
		this.BIND_CHOLDNdx = findColumn("BIND_CHOLD");
		this.CACHED_TSNdx = findColumn("CACHED_TS");
		this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
		this.STMT_TOKENNdx = findColumn("STMT_TOKEN");
		this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
		this.LITERAL_REPLNdx = findColumn("LITERAL_REPL");
	}

	// Repeats the same lookups as the one-argument constructor and also forwards fetchSize and
	// maxRows to the superclass. Keep both lookup lists in step when the column set changes.
	public WCCV10Iter170(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
		super(resultSet, fetchSize, maxRows);
		this.INSTIDNdx = findColumn("INSTID");
		this.STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
		this.TRANS_TIDNdx = findColumn("TRANS_TID");
		this.LITERALSNdx = findColumn("LITERALS");
		this.PERMANENTNdx = findColumn("PERMANENT");
		this.PLANNAMENdx = findColumn("PLANNAME");
		this.COLLIDNdx = findColumn("COLLID");
		this.PKGNAMENdx = findColumn("PKGNAME");
		this.VERSIONNdx = findColumn("VERSION");
		this.SECTNOINdx = findColumn("SECTNOI");
		this.REOPTNdx = findColumn("REOPT");
		this.PRIMAUTHNdx = findColumn("PRIMAUTH");
		this.CURSQLIDNdx = findColumn("CURSQLID");
		this.BIND_ISONdx = findColumn("BIND_ISO");
		this.BIND_CDATANdx = findColumn("BIND_CDATA");
		this.BIND_DYNRLNdx = findColumn("BIND_DYNRL");
		this.BIND_DEGREENdx = findColumn("BIND_DEGREE");
		this.BIND_SQLRLNdx = findColumn("BIND_SQLRL");
		this.BIND_CHOLDNdx = findColumn("BIND_CHOLD");
		this.CACHED_TSNdx = findColumn("CACHED_TS");
		this.LAST_UPDATE_TSNdx = findColumn("LAST_UPDATE_TS");
		this.LAST_EXPLAIN_TSNdx = findColumn("LAST_EXPLAIN_TS");
		this.EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
		this.STMT_TOKENNdx = findColumn("STMT_TOKEN");
		this.GROUP_MEMBERNdx = findColumn("GROUP_MEMBER");
		this.LITERAL_REPLNdx = findColumn("LITERAL_REPL");
	}

	// INSTID, STMT_TEXT_ID and TRANS_TID are read as primitive int through getIntNoNull, so a SQL
	// NULL in any of them raises SQLException rather than yielding 0.
	public int INSTID() throws SQLException {
		return this.resultSet.getIntNoNull(this.INSTIDNdx);
	}

	public int STMT_TEXT_ID() throws SQLException {
		return this.resultSet.getIntNoNull(this.STMT_TEXT_IDNdx);
	}

	public int TRANS_TID() throws SQLException {
		return this.resultSet.getIntNoNull(this.TRANS_TIDNdx);
	}

	// The String accessors return whatever the result set holds, including null for a SQL NULL.
	// Callers must null-check before using the value.
	public String LITERALS() throws SQLException {
		return this.resultSet.getString(this.LITERALSNdx);
	}

	public String PERMANENT() throws SQLException {
		return this.resultSet.getString(this.PERMANENTNdx);
	}

	public String PLANNAME() throws SQLException {
		return this.resultSet.getString(this.PLANNAMENdx);
	}

	public String COLLID() throws SQLException {
		return this.resultSet.getString(this.COLLIDNdx);
	}

	public String PKGNAME() throws SQLException {
		return this.resultSet.getString(this.PKGNAMENdx);
	}

	public String VERSION() throws SQLException {
		return this.resultSet.getString(this.VERSIONNdx);
	}

	// SECTNOI sits between String columns but is read as int under the NoNull rule.
	public int SECTNOI() throws SQLException {
		return this.resultSet.getIntNoNull(this.SECTNOINdx);
	}

	public String REOPT() throws SQLException {
		return this.resultSet.getString(this.REOPTNdx);
	}

	public String PRIMAUTH() throws SQLException {
		return this.resultSet.getString(this.PRIMAUTHNdx);
	}

	public String CURSQLID() throws SQLException {
		return this.resultSet.getString(this.CURSQLIDNdx);
	}

	public String BIND_ISO() throws SQLException {
		return this.resultSet.getString(this.BIND_ISONdx);
	}

	public String BIND_CDATA() throws SQLException {
		return this.resultSet.getString(this.BIND_CDATANdx);
	}

	public String BIND_DYNRL() throws SQLException {
		return this.resultSet.getString(this.BIND_DYNRLNdx);
	}

	public String BIND_DEGREE() throws SQLException {
		return this.resultSet.getString(this.BIND_DEGREENdx);
	}

	public String BIND_SQLRL() throws SQLException {
		return this.resultSet.getString(this.BIND_SQLRLNdx);
	}

	public String BIND_CHOLD() throws SQLException {
		return this.resultSet.getString(this.BIND_CHOLDNdx);
	}

	// CACHED_TS, LAST_UPDATE_TS and LAST_EXPLAIN_TS can each return null when the column is NULL.
	public Timestamp CACHED_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.CACHED_TSNdx);
	}

	public Timestamp LAST_UPDATE_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_UPDATE_TSNdx);
	}

	public Timestamp LAST_EXPLAIN_TS() throws SQLException {
		return this.resultSet.getTimestamp(this.LAST_EXPLAIN_TSNdx);
	}

	// EXPLAIN_STATUS is the last int column. It throws on NULL, so it cannot be used to signal a
	// row that has no status.
	public int EXPLAIN_STATUS() throws SQLException {
		return this.resultSet.getIntNoNull(this.EXPLAIN_STATUSNdx);
	}

	public String STMT_TOKEN() throws SQLException {
		return this.resultSet.getString(this.STMT_TOKENNdx);
	}

	public String GROUP_MEMBER() throws SQLException {
		return this.resultSet.getString(this.GROUP_MEMBERNdx);
	}

	// Like the other String accessors, LITERAL_REPL reads only the current row and may return
	// null.
	public String LITERAL_REPL() throws SQLException {
		return this.resultSet.getString(this.LITERAL_REPLNdx);
	}
}
