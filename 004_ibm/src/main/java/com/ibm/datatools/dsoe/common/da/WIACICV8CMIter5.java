/*
 * Reads rows of a five-column result set by column label. The constructors turn each label into a
 * position once, and the typed accessors then read the current row at those cached positions. Four
 * columns come back as int, while ORDER is read as a String.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIACICV8CMIter5
extends ResultSetIterImpl
implements NamedIterator {
    /**
     * Declares the iterator's cursor holdable, so it stays open across commits.
     */
    public static final boolean holdability = true;
    private int SESSION_IDNdx;
    private int COLUMN_IDNdx;
    private int SEQUENCENdx;
    private int ORDERNdx;
    private int COL_NONdx;

    /**
     * The labels are looked up here rather than on every row, so they must match the query's
     * select list.
     */
    public WIACICV8CMIter5(RTResultSet rtResultSet) throws SQLException {
        super(rtResultSet);
        this.SESSION_IDNdx = this.findColumn("SESSION_ID");
        this.COLUMN_IDNdx = this.findColumn("COLUMN_ID");
        this.SEQUENCENdx = this.findColumn("SEQUENCE");
        this.ORDERNdx = this.findColumn("ORDER");
        this.COL_NONdx = this.findColumn("COL_NO");
    }

    /**
     * Does the same lookups, and also passes fetchSize and maxRows to the base iterator. Keep both
     * constructors in step.
     */
    public WIACICV8CMIter5(RTResultSet rtResultSet, int fetchSize, int maxRows) throws SQLException {
        super(rtResultSet, fetchSize, maxRows);
        this.SESSION_IDNdx = this.findColumn("SESSION_ID");
        this.COLUMN_IDNdx = this.findColumn("COLUMN_ID");
        this.SEQUENCENdx = this.findColumn("SEQUENCE");
        this.ORDERNdx = this.findColumn("ORDER");
        this.COL_NONdx = this.findColumn("COL_NO");
    }

    public int SESSION_ID() throws SQLException {
        return this.resultSet.getIntNoNull(this.SESSION_IDNdx);
    }

    public int COLUMN_ID() throws SQLException {
        return this.resultSet.getIntNoNull(this.COLUMN_IDNdx);
    }

    public int SEQUENCE() throws SQLException {
        return this.resultSet.getIntNoNull(this.SEQUENCENdx);
    }

    /**
     * This is the only accessor that uses getString rather than getIntNoNull.
     */
    public String ORDER() throws SQLException {
        return this.resultSet.getString(this.ORDERNdx);
    }

    public int COL_NO() throws SQLException {
        return this.resultSet.getIntNoNull(this.COL_NONdx);
    }
}
