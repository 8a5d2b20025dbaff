/*
 * Wraps a result set as a named iterator over fifteen columns per row. Seven of them
 * (STMT_RUNTIME_INFO_ID, REASON, ROW_TYPE, EXCEPTION_TYPE, EXCEPTION_COUNT, LENGTH and SECTNO) are
 * read as int, seven are read as String, and CACHED_TS is read as a timestamp. Each constructor
 * resolves every column name to a position once, and each accessor reads its column from the row
 * the iterator is currently on.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCV9Iter115 extends ResultSetIterImpl implements NamedIterator
{
/**
 * Each Ndx field holds the position of the column with the matching name; it is set once in a
 * constructor and read only by the accessor of the same name.
 */
private int STMT_RUNTIME_INFO_IDNdx;
private int REASONNdx;
private int ROW_TYPENdx;
private int EXCEPTION_TYPENdx;
private int EXCEPTION_COUNTNdx;
private int STMT_TRUNCATEDNdx;
private int LENGTHNdx;
private int BIND_DYNRLNdx;
private int CURSQLIDNdx;
private int BIND_QUALIFIERNdx;
private int SCHEMANdx;
private int CACHED_TSNdx;
private int SECTNONdx;
private int COLLIDNdx;
private int PROGNAMENdx;
public WCCV9Iter115(RTResultSet resultSet) throws SQLException
{
// The parent must be built first, because findColumn works against the result set it wraps.
super(resultSet);
// The query must return all fifteen names used below; the order of these lookups does not matter,
// since each is found by name.
STMT_RUNTIME_INFO_IDNdx = findColumn("STMT_RUNTIME_INFO_ID");
REASONNdx = findColumn("REASON");
ROW_TYPENdx = findColumn("ROW_TYPE");
EXCEPTION_TYPENdx = findColumn("EXCEPTION_TYPE");
EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
STMT_TRUNCATEDNdx = findColumn("STMT_TRUNCATED");
LENGTHNdx = findColumn("LENGTH");
BIND_DYNRLNdx = findColumn("BIND_DYNRL");
CURSQLIDNdx = findColumn("CURSQLID");
BIND_QUALIFIERNdx = findColumn("BIND_QUALIFIER");
SCHEMANdx = findColumn("SCHEMA");
CACHED_TSNdx = findColumn("CACHED_TS");
SECTNONdx = findColumn("SECTNO");
COLLIDNdx = findColumn("COLLID");
PROGNAMENdx = findColumn("PROGNAME");
}

public WCCV9Iter115(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
{
// Performs the same fifteen lookups as the one-argument constructor after passing the fetch size
// and row cap to the parent, so a column added in one constructor must also be added in the other.
super(resultSet, fetchSize, maxRows);
STMT_RUNTIME_INFO_IDNdx = findColumn("STMT_RUNTIME_INFO_ID");
REASONNdx = findColumn("REASON");
ROW_TYPENdx = findColumn("ROW_TYPE");
EXCEPTION_TYPENdx = findColumn("EXCEPTION_TYPE");
EXCEPTION_COUNTNdx = findColumn("EXCEPTION_COUNT");
STMT_TRUNCATEDNdx = findColumn("STMT_TRUNCATED");
LENGTHNdx = findColumn("LENGTH");
BIND_DYNRLNdx = findColumn("BIND_DYNRL");
CURSQLIDNdx = findColumn("CURSQLID");
BIND_QUALIFIERNdx = findColumn("BIND_QUALIFIER");
SCHEMANdx = findColumn("SCHEMA");
CACHED_TSNdx = findColumn("CACHED_TS");
SECTNONdx = findColumn("SECTNO");
COLLIDNdx = findColumn("COLLID");
PROGNAMENdx = findColumn("PROGNAME");
}

public int STMT_RUNTIME_INFO_ID() throws SQLException
{
return resultSet.getIntNoNull(STMT_RUNTIME_INFO_IDNdx);
}

public int REASON() throws SQLException
{
return resultSet.getIntNoNull(REASONNdx);
}

public int ROW_TYPE() throws SQLException
{
return resultSet.getIntNoNull(ROW_TYPENdx);
}

public int EXCEPTION_TYPE() throws SQLException
{
return resultSet.getIntNoNull(EXCEPTION_TYPENdx);
}

public int EXCEPTION_COUNT() throws SQLException
{
return resultSet.getIntNoNull(EXCEPTION_COUNTNdx);
}

public String STMT_TRUNCATED() throws SQLException
{
// STMT_TRUNCATED comes back as a String, not as an int or boolean, so callers must compare its
// text.
return resultSet.getString(STMT_TRUNCATEDNdx);
}

public int LENGTH() throws SQLException
{
return resultSet.getIntNoNull(LENGTHNdx);
}

public String BIND_DYNRL() throws SQLException
{
return resultSet.getString(BIND_DYNRLNdx);
}

public String CURSQLID() throws SQLException
{
return resultSet.getString(CURSQLIDNdx);
}

public String BIND_QUALIFIER() throws SQLException
{
return resultSet.getString(BIND_QUALIFIERNdx);
}

public String SCHEMA() throws SQLException
{
return resultSet.getString(SCHEMANdx);
}

public java.sql.Timestamp CACHED_TS() throws SQLException
{
// The only timestamp column here, returned as an object rather than a primitive.
return resultSet.getTimestamp(CACHED_TSNdx);
}

public int SECTNO() throws SQLException
{
return resultSet.getIntNoNull(SECTNONdx);
}

public String COLLID() throws SQLException
{
return resultSet.getString(COLLIDNdx);
}

public String PROGNAME() throws SQLException
{
return resultSet.getString(PROGNAMENdx);
}

public static final boolean holdability = true;

}
