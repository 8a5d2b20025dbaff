/*
 * Maps the thirteen columns of an access-path style result row to typed accessors over a SQLJ
 * result set. Six columns are read as ints and seven as Strings. The QBLOCKNO position comes from
 * its field initializer, and the other twelve are resolved in each constructor body after super()
 * has stored the result set. Every accessor reads the row the inherited next() currently points
 * at. The int getters throw when the column is SQL NULL, while the String getters return null.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter3 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter3(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        this.PLANNONdx = findColumn("PLANNO");
        this.METHODNdx = findColumn("METHOD");
        this.CREATORNdx = findColumn("CREATOR");
        this.TNAMENdx = findColumn("TNAME");
        this.TABNONdx = findColumn("TABNO");
        this.ACCESSTYPENdx = findColumn("ACCESSTYPE");
        this.MATCHCOLSNdx = findColumn("MATCHCOLS");
        this.ACCESSCREATORNdx = findColumn("ACCESSCREATOR");
        this.ACCESSNAMENdx = findColumn("ACCESSNAME");
        this.MIXOPSEQNdx = findColumn("MIXOPSEQ");
        this.TABLE_TYPENdx = findColumn("TABLE_TYPE");
        this.INDEXONLYNdx = findColumn("INDEXONLY");
    }

    /**
     * Repeats the twelve lookups of the one-argument constructor and forwards the fetch size and
     * row limit to the base class. A column added in only one constructor would leave its index at
     * 0 whenever the other constructor is used.
     */
    public WIAWIAIter3(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.PLANNONdx = findColumn("PLANNO");
        this.METHODNdx = findColumn("METHOD");
        this.CREATORNdx = findColumn("CREATOR");
        this.TNAMENdx = findColumn("TNAME");
        this.TABNONdx = findColumn("TABNO");
        this.ACCESSTYPENdx = findColumn("ACCESSTYPE");
        this.MATCHCOLSNdx = findColumn("MATCHCOLS");
        this.ACCESSCREATORNdx = findColumn("ACCESSCREATOR");
        this.ACCESSNAMENdx = findColumn("ACCESSNAME");
        this.MIXOPSEQNdx = findColumn("MIXOPSEQ");
        this.TABLE_TYPENdx = findColumn("TABLE_TYPE");
        this.INDEXONLYNdx = findColumn("INDEXONLY");
    }

    /**
     * Like PLANNO, METHOD, TABNO, MATCHCOLS and MIXOPSEQ, this int accessor throws on NULL, so
     * rows where the column may be NULL cannot be read through it.
     */
    public int QBLOCKNO()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.QBLOCKNONdx);
    }

    public int PLANNO()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.PLANNONdx);
    }

    public int METHOD()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.METHODNdx);
    }

    public String CREATOR()
            throws SQLException {
        return this.resultSet.getString(this.CREATORNdx);
    }

    public String TNAME()
            throws SQLException {
        return this.resultSet.getString(this.TNAMENdx);
    }

    public int TABNO()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.TABNONdx);
    }

    /**
     * ACCESSTYPE and the other String accessors hand back null for a NULL column, so callers must
     * check before comparing.
     */
    public String ACCESSTYPE()
            throws SQLException {
        return this.resultSet.getString(this.ACCESSTYPENdx);
    }

    public int MATCHCOLS()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.MATCHCOLSNdx);
    }

    public String ACCESSCREATOR()
            throws SQLException {
        return this.resultSet.getString(this.ACCESSCREATORNdx);
    }

    public String ACCESSNAME()
            throws SQLException {
        return this.resultSet.getString(this.ACCESSNAMENdx);
    }

    public int MIXOPSEQ()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.MIXOPSEQNdx);
    }

    public String TABLE_TYPE()
            throws SQLException {
        return this.resultSet.getString(this.TABLE_TYPENdx);
    }

    public String INDEXONLY()
            throws SQLException {
        return this.resultSet.getString(this.INDEXONLYNdx);
    }

    /**
     * Resolved in the declaration, so neither constructor body repeats this lookup.
     */
    private int QBLOCKNONdx = findColumn("QBLOCKNO");
    private int PLANNONdx;
    private int METHODNdx;
    private int CREATORNdx;
    private int TNAMENdx;
    private int TABNONdx;
    private int ACCESSTYPENdx;
    private int MATCHCOLSNdx;
    private int ACCESSCREATORNdx;
    private int ACCESSNAMENdx;
    private int MIXOPSEQNdx;
    private int TABLE_TYPENdx;
    private int INDEXONLYNdx;
}
