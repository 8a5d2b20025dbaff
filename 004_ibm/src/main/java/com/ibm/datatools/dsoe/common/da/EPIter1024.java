/*
 * Typed SQLJ named iterator over a thirteen-column result set read as String, int or Timestamp.
 * Construction wraps the runtime result set and records where each label sits, once. Callers
 * advance with the inherited next() and pull values from the current row through the getters. Each
 * getter indexes the shared result set by its stored position.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1024 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Static attribute the SQLJ runtime reads to keep this cursor open across commits.
     */
    public static final boolean holdability = true;
    /**
     * Each Ndx field is the column position found at construction and is never reassigned
     * afterwards.
     */
    private int CONSTNAMENdx;
    private int CREATORNdx;
    private int TYPENdx;
    private int CREATEDTSNdx;
    private int COLCOUNTNdx;
    private int REFTBCREATORNdx;
    private int REFTBNAMENdx;
    private int DELETERULENdx;
    private int COLSEQNdx;
    private int COLNONdx;
    private int REFCOLNONdx;
    private int REFCOLNANdx;
    private int REFCONSTNdx;

    public EPIter1024(RTResultSet resultSet)
        throws SQLException
    {
        // Every one of the thirteen labels must be in the select list; a single missing name makes
        // findColumn throw and the iterator is not created.
        super(resultSet);
        this.CONSTNAMENdx = findColumn("CONSTNAME");
        this.CREATORNdx = findColumn("CREATOR");
        this.TYPENdx = findColumn("TYPE");
        this.CREATEDTSNdx = findColumn("CREATEDTS");
        this.COLCOUNTNdx = findColumn("COLCOUNT");
        this.REFTBCREATORNdx = findColumn("REFTBCREATOR");
        this.REFTBNAMENdx = findColumn("REFTBNAME");
        this.DELETERULENdx = findColumn("DELETERULE");
        this.COLSEQNdx = findColumn("COLSEQ");
        this.COLNONdx = findColumn("COLNO");
        this.REFCOLNONdx = findColumn("REFCOLNO");
        this.REFCOLNANdx = findColumn("REFCOLNA");
        this.REFCONSTNdx = findColumn("REFCONST");
    }

    public EPIter1024(RTResultSet resultSet, int fetchSize, int maxRows)
        throws SQLException
    {
        // Identical lookups after forwarding fetchSize and maxRows; a column added or renamed must
        // change both constructors.
        super(resultSet, fetchSize, maxRows);
        this.CONSTNAMENdx = findColumn("CONSTNAME");
        this.CREATORNdx = findColumn("CREATOR");
        this.TYPENdx = findColumn("TYPE");
        this.CREATEDTSNdx = findColumn("CREATEDTS");
        this.COLCOUNTNdx = findColumn("COLCOUNT");
        this.REFTBCREATORNdx = findColumn("REFTBCREATOR");
        this.REFTBNAMENdx = findColumn("REFTBNAME");
        this.DELETERULENdx = findColumn("DELETERULE");
        this.COLSEQNdx = findColumn("COLSEQ");
        this.COLNONdx = findColumn("COLNO");
        this.REFCOLNONdx = findColumn("REFCOLNO");
        this.REFCOLNANdx = findColumn("REFCOLNA");
        this.REFCONSTNdx = findColumn("REFCONST");
    }

    public String CONSTNAME()
        throws SQLException
    {
        // String getters return null when the column is SQL NULL.
        return super.resultSet.getString(this.CONSTNAMENdx);
    }

    public String CREATOR()
        throws SQLException
    {
        return super.resultSet.getString(this.CREATORNdx);
    }

    public String TYPE()
        throws SQLException
    {
        return super.resultSet.getString(this.TYPENdx);
    }

    public Timestamp CREATEDTS()
        throws SQLException
    {
        // Returns null on SQL NULL, like the String getters.
        return super.resultSet.getTimestamp(this.CREATEDTSNdx);
    }

    public int COLCOUNT()
        throws SQLException
    {
        // Int columns use the NoNull getter, which raises an exception on NULL instead of
        // returning 0.
        return super.resultSet.getIntNoNull(this.COLCOUNTNdx);
    }

    public String REFTBCREATOR()
        throws SQLException
    {
        return super.resultSet.getString(this.REFTBCREATORNdx);
    }

    public String REFTBNAME()
        throws SQLException
    {
        return super.resultSet.getString(this.REFTBNAMENdx);
    }

    public String DELETERULE()
        throws SQLException
    {
        return super.resultSet.getString(this.DELETERULENdx);
    }

    public int COLSEQ()
        throws SQLException
    {
        // Same NoNull rule as COLCOUNT; a NULL in this column fails the read.
        return super.resultSet.getIntNoNull(this.COLSEQNdx);
    }

    public int COLNO()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.COLNONdx);
    }

    public int REFCOLNO()
        throws SQLException
    {
        return super.resultSet.getIntNoNull(this.REFCOLNONdx);
    }

    public String REFCOLNA()
        throws SQLException
    {
        return super.resultSet.getString(this.REFCOLNANdx);
    }

    public String REFCONST()
        throws SQLException
    {
        return super.resultSet.getString(this.REFCONSTNdx);
    }
}
