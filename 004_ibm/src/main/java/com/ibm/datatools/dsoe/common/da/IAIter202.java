/*
 * Gives typed, by-name access to a result set with thirteen named columns through an SQLJ named
 * iterator. It differs from IAIter201 only in its six R-prefixed leading columns. The trailing
 * seven, KCOLNAME through ONULLS, have the same names and Java types. Each constructor passes the
 * result set to ResultSetIterImpl and then resolves all the column positions once. Each accessor
 * reads its stored position on the row that next() last moved to. Strings keep SQL NULL as null.
 * The int and double columns go through the NoNull getters.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class IAIter202 extends ResultSetIterImpl implements NamedIterator {
    /**
     * SQLJ holdability attribute, which marks this iterator's cursor as able to remain open across
     * a commit.
     */
    public static final boolean holdability = true;
    private int ONULLSNdx;
    private int OCOLTYPENdx;
    private int OLENGTHNdx;
    private int TCARDFNdx;
    private int KCOLNONdx;
    private int KCOLSEQNdx;
    private int KCOLNAMENdx;
    private int RIXOWNERNdx;
    private int RREFTBCREATORNdx;
    private int RREFTBNAMENdx;
    private int RTBNAMENdx;
    private int RCREATORNdx;
    private int RRELNAMENdx;

    /**
     * The superclass call must come before the lookups, since findColumn searches the result set
     * that the superclass holds. If any of the thirteen names is absent, construction fails with
     * SQLException before any row is read.
     */
    public IAIter202(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.RRELNAMENdx = findColumn("RRELNAME");

        this.RCREATORNdx = findColumn("RCREATOR");
        this.RTBNAMENdx = findColumn("RTBNAME");
        this.RREFTBNAMENdx = findColumn("RREFTBNAME");
        this.RREFTBCREATORNdx = findColumn("RREFTBCREATOR");
        this.RIXOWNERNdx = findColumn("RIXOWNER");
        this.KCOLNAMENdx = findColumn("KCOLNAME");
        this.KCOLSEQNdx = findColumn("KCOLSEQ");
        this.KCOLNONdx = findColumn("KCOLNO");
        this.TCARDFNdx = findColumn("TCARDF");
        this.OLENGTHNdx = findColumn("OLENGTH");
        this.OCOLTYPENdx = findColumn("OCOLTYPE");
        this.ONULLSNdx = findColumn("ONULLS");
    }

    /**
     * Does the same lookups as the one-argument constructor. fetchSize and maxRows go only to the
     * superclass, untouched.
     */
    public IAIter202(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.RRELNAMENdx = findColumn("RRELNAME");

        this.RCREATORNdx = findColumn("RCREATOR");
        this.RTBNAMENdx = findColumn("RTBNAME");
        this.RREFTBNAMENdx = findColumn("RREFTBNAME");
        this.RREFTBCREATORNdx = findColumn("RREFTBCREATOR");
        this.RIXOWNERNdx = findColumn("RIXOWNER");
        this.KCOLNAMENdx = findColumn("KCOLNAME");
        this.KCOLSEQNdx = findColumn("KCOLSEQ");
        this.KCOLNONdx = findColumn("KCOLNO");
        this.TCARDFNdx = findColumn("TCARDF");
        this.OLENGTHNdx = findColumn("OLENGTH");
        this.OCOLTYPENdx = findColumn("OCOLTYPE");
        this.ONULLSNdx = findColumn("ONULLS");
    }

    /**
     * Like every accessor here, this is valid only after next() has returned true. Calling it
     * before the first next() or after the last row is not supported.
     */
    public String RRELNAME() throws SQLException {
        return this.resultSet.getString(this.RRELNAMENdx);
    }
    public String RCREATOR() throws SQLException {
        return this.resultSet.getString(this.RCREATORNdx);
    }

    public String RTBNAME() throws SQLException {
        return this.resultSet.getString(this.RTBNAMENdx);
    }

    public String RREFTBNAME() throws SQLException {
        return this.resultSet.getString(this.RREFTBNAMENdx);
    }

    public String RREFTBCREATOR() throws SQLException {
        return this.resultSet.getString(this.RREFTBCREATORNdx);
    }

    public String RIXOWNER() throws SQLException {
        return this.resultSet.getString(this.RIXOWNERNdx);
    }

    public String KCOLNAME() throws SQLException {
        return this.resultSet.getString(this.KCOLNAMENdx);
    }

    /**
     * A primitive int cannot hold NULL, so getIntNoNull raises an SQLException for a NULL KCOLSEQ
     * instead of yielding 0. KCOLNO and TCARDF below behave the same way.
     */
    public int KCOLSEQ() throws SQLException {
        return this.resultSet.getIntNoNull(this.KCOLSEQNdx);
    }

    public int KCOLNO() throws SQLException {
        return this.resultSet.getIntNoNull(this.KCOLNONdx);
    }

    public double TCARDF() throws SQLException {
        return this.resultSet.getDoubleNoNull(this.TCARDFNdx);
    }

    /**
     * OLENGTH is typed as a String in this iterator, as in IAIter201, but as an int in IAIter700.
     */
    public String OLENGTH() throws SQLException {
        return this.resultSet.getString(this.OLENGTHNdx);
    }

    public String OCOLTYPE() throws SQLException {
        return this.resultSet.getString(this.OCOLTYPENdx);
    }

    public String ONULLS() throws SQLException {
        return this.resultSet.getString(this.ONULLSNdx);
    }
}
