/*
 * Reads rows with an integer INSTID and three strings, LITERALS, SCHEMA and TEXT, from a SQLJ
 * result set. Each constructor resolves the four names to indexes once. The accessors read the
 * current row through those stored indexes.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WCCIter49 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    private int INSTIDNdx;

    private int LITERALSNdx;

    private int SCHEMANdx;

    private int TEXTNdx;

    public WCCIter49(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        // All four columns must be present, or construction fails before any row is read.
        INSTIDNdx = findColumn("INSTID");
        LITERALSNdx = findColumn("LITERALS");
        SCHEMANdx = findColumn("SCHEMA");
        TEXTNdx = findColumn("TEXT");
    }

    public WCCIter49(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        // Same lookups as the one-argument constructor; keep the two lists in step.
        super(resultSet, fetchSize, maxRows);
        INSTIDNdx = findColumn("INSTID");
        LITERALSNdx = findColumn("LITERALS");
        SCHEMANdx = findColumn("SCHEMA");
        TEXTNdx = findColumn("TEXT");
    }

    public int INSTID() throws SQLException {
        // getIntNoNull rejects SQL NULL, so callers never get 0 for a missing id.
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    public String LITERALS() throws SQLException {
        // String columns here pass NULL through as null rather than failing.
        return resultSet.getString(LITERALSNdx);
    }

    public String SCHEMA() throws SQLException {
        return resultSet.getString(SCHEMANdx);
    }

    public String TEXT() throws SQLException {
        return resultSet.getString(TEXTNdx);
    }
}
