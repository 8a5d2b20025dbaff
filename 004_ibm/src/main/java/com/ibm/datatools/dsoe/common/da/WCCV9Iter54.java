/*
 * Iterates over rows holding an id, name, description, owner, status, analyze count and explain
 * status. The constructors resolve all seven column positions by name once. Each getter then reads
 * the current row by index, with strings returned as they are and numbers read as primitive ints.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

@SuppressWarnings("all")
class WCCV9Iter54 extends ResultSetIterImpl implements NamedIterator {
    public final static boolean holdability = true;

    private int WLIDNdx;

    private int NAMENdx;

    private int DESCRIPTIONNdx;

    private int OWNERNdx;

    private int STATUSNdx;

    private int ANALYZE_COUNTNdx;

    private int EXPLAIN_STATUSNdx;

    /**
     * A query that lacks any of the seven columns makes this lookup throw an SQLException, and no
     * iterator is built.
     */
    public WCCV9Iter54(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        WLIDNdx = findColumn("WLID");
        NAMENdx = findColumn("NAME");
        DESCRIPTIONNdx = findColumn("DESCRIPTION");
        OWNERNdx = findColumn("OWNER");
        STATUSNdx = findColumn("STATUS");
        ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
        EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
    }

    /**
     * Repeats the lookups of the one-argument constructor and also forwards prefetch and scroll
     * type to the base iterator.
     */
    public WCCV9Iter54(RTResultSet resultSet, int _prefetch, int _scrollType) throws SQLException {
        super(resultSet, _prefetch, _scrollType);
        WLIDNdx = findColumn("WLID");
        NAMENdx = findColumn("NAME");
        DESCRIPTIONNdx = findColumn("DESCRIPTION");
        OWNERNdx = findColumn("OWNER");
        STATUSNdx = findColumn("STATUS");
        ANALYZE_COUNTNdx = findColumn("ANALYZE_COUNT");
        EXPLAIN_STATUSNdx = findColumn("EXPLAIN_STATUS");
    }

    /**
     * WLID, STATUS, ANALYZE_COUNT and EXPLAIN_STATUS use getIntNoNull, so a NULL in any of them
     * raises an SQLException instead of returning zero.
     */
    public int WLID() throws SQLException {
        return resultSet.getIntNoNull(WLIDNdx);
    }

    public String NAME() throws SQLException {
        return resultSet.getString(NAMENdx);
    }

    public String DESCRIPTION() throws SQLException {
        return resultSet.getString(DESCRIPTIONNdx);
    }

    public String OWNER() throws SQLException {
        return resultSet.getString(OWNERNdx);
    }

    /**
     * STATUS is read as an int here, whereas the fourteen-column settings iterator reads its
     * STATUS column as a String.
     */
    public int STATUS() throws SQLException {
        return resultSet.getIntNoNull(STATUSNdx);
    }

    public int ANALYZE_COUNT() throws SQLException {
        return resultSet.getIntNoNull(ANALYZE_COUNTNdx);
    }

    public int EXPLAIN_STATUS() throws SQLException {
        return resultSet.getIntNoNull(EXPLAIN_STATUSNdx);
    }
}
