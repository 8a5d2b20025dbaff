/*
 * Iterates over rows carrying a plan name, collection id, package name, version, section number
 * and statement text id, exposing each column through a typed getter. Column positions are looked
 * up by name once at construction and reused for every row.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter43 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int PLANNAMENdx;

    private int COLLIDNdx;

    private int PKGNAMENdx;

    private int VERSIONNdx;

    private int SECTNOINdx;

    private int STMT_TEXT_IDNdx;

    /**
     * Both constructors resolve the same six names, and a query that omits one of them fails here
     * with an SQLException. The three-argument form also forwards prefetch and scroll type.
     */
    public WCCV9Iter43(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        PLANNAMENdx = findColumn("PLANNAME");
        COLLIDNdx = findColumn("COLLID");
        PKGNAMENdx = findColumn("PKGNAME");
        VERSIONNdx = findColumn("VERSION");
        SECTNOINdx = findColumn("SECTNOI");
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public WCCV9Iter43(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        PLANNAMENdx = findColumn("PLANNAME");
        COLLIDNdx = findColumn("COLLID");
        PKGNAMENdx = findColumn("PKGNAME");
        VERSIONNdx = findColumn("VERSION");
        SECTNOINdx = findColumn("SECTNOI");
        STMT_TEXT_IDNdx = findColumn("STMT_TEXT_ID");
    }

    public String PLANNAME() throws SQLException {
        return resultSet.getString(PLANNAMENdx);
    }

    public String COLLID() throws SQLException {
        return resultSet.getString(COLLIDNdx);
    }

    public String PKGNAME() throws SQLException {
        return resultSet.getString(PKGNAMENdx);
    }

    public String VERSION() throws SQLException {
        return resultSet.getString(VERSIONNdx);
    }

    /**
     * SECTNOI and STMT_TEXT_ID are primitive ints, so a NULL in either raises an SQLException
     * instead of returning zero, while the String getters return null.
     */
    public int SECTNOI() throws SQLException {
        return resultSet.getIntNoNull(SECTNOINdx);
    }

    public int STMT_TEXT_ID() throws SQLException {
        return resultSet.getIntNoNull(STMT_TEXT_IDNdx);
    }
}
