/*
 * Iterates over statement rows holding an instance id, statement text id, schema, text in both
 * String and Clob form, a type code, path schemas, dynamic rules and current SQL id. Both
 * constructors find all nine column positions by name once. Each getter reads its column from the
 * current row by that stored index.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter49 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int INSTIDNdx;

    private int STMT_TEXT_IDNdx;

    private int SCHEMANdx;

    private int TEXTNdx;

    private int STMT_TEXT_LONGNdx;

    private int TYPENdx;

    private int PATHSCHEMASNdx;

    private int DYNAMICRULESNdx;

    private int CURSQLIDNdx;

    /**
     * Every one of the nine names must appear among the query's result columns, or the lookup
     * throws and no iterator is created.
     */
    public WCCV9Iter49(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        INSTIDNdx = findColumn("INSTID");
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
        SCHEMANdx = findColumn("SCHEMA");
        TEXTNdx = findColumn("TEXT");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
        TYPENdx = findColumn("TYPE");
        PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
        DYNAMICRULESNdx = findColumn("DYNAMICRULES");
        CURSQLIDNdx = findColumn("CURSQLID");
    }

    /**
     * Keeps the same nine lookups as the one-argument constructor while forwarding prefetch and
     * scroll type to the base class.
     */
    public WCCV9Iter49(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        INSTIDNdx = findColumn("INSTID");
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
        SCHEMANdx = findColumn("SCHEMA");
        TEXTNdx = findColumn("TEXT");
        STMT_TEXT_LONGNdx = findColumn("STMT_TEXT_LONG");
        TYPENdx = findColumn("TYPE");
        PATHSCHEMASNdx = findColumn("PATHSCHEMAS");
        DYNAMICRULESNdx = findColumn("DYNAMICRULES");
        CURSQLIDNdx = findColumn("CURSQLID");
    }

    /**
     * INSTID, STMT_TEXT_ID and TYPE are read through getIntNoNull into primitive ints, so a NULL
     * in any of them raises an SQLException rather than yielding zero.
     */
    public int INSTID() throws SQLException {
        return resultSet.getIntNoNull(INSTIDNdx);
    }

    public int STMT_TEXT_ID() throws SQLException {
        return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
    }

    public String SCHEMA() throws SQLException {
        return resultSet.getString(SCHEMANdx);
    }

    public String TEXT() throws SQLException {
        return resultSet.getString(TEXTNdx);
    }

    /**
     * Returns a Clob handle rather than the text itself, and null when the column is NULL.
     */
    public java.sql.Clob STMT_TEXT_LONG() throws SQLException {
        return resultSet.getClob(STMT_TEXT_LONGNdx);
    }

    public int TYPE() throws SQLException {
        return resultSet.getIntNoNull(TYPENdx);
    }

    public String PATHSCHEMAS() throws SQLException {
        return resultSet.getString(PATHSCHEMASNdx);
    }

    public String DYNAMICRULES() throws SQLException {
        return resultSet.getString(DYNAMICRULESNdx);
    }

    public String CURSQLID() throws SQLException {
        return resultSet.getString(CURSQLIDNdx);
    }
}
