/*
 * Reads thirteen named columns about query blocks, plan steps, tables, access paths and bind time
 * from a result set. The position of each column is resolved by name once when the iterator is
 * built and is stored in an index field. Each getter then reads the current row at that position:
 * numbers as primitive ints, names and codes as Strings, and the bind time as a Timestamp. The
 * first lookup runs as a field initializer and the rest run in each constructor body.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;
import java.sql.Timestamp;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the access plan columns of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm3 extends ResultSetIterImpl implements NamedIterator {
    /**
     * Declares the iterator holdable, the SQLJ with-clause setting that keeps its cursor open
     * across commits.
     */
    public static final boolean holdability = true;

    /**
     * Resolved in the declaration, after the superclass constructor has set up the result set, and
     * shared by both constructors.
     */
    private int PQBLOCKNOIndex = findColumn("PQBLOCKNO");

    private int PPLANNOIndex;

    private int PMETHODIndex;

    private int PCREATORIndex;

    private int PTNAMEIndex;

    private int PTABNOIndex;

    private int PACCESSTYPEIndex;

    private int PMATCHCOLSIndex;

    private int PACCESSCREATORIndex;

    private int PACCESSNAMEIndex;

    private int PMIXOPSEQIndex;

    private int PTABLE_TYPEIndex;

    private int PBIND_TIMEIndex;

    /**
     * Resolves the twelve remaining names. A column added to the query must be looked up here and
     * in the three-argument constructor, or its index stays 0.
     */
    public WIAWIAIterV8cm3(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.PPLANNOIndex = findColumn("PPLANNO");
        this.PMETHODIndex = findColumn("PMETHOD");
        this.PCREATORIndex = findColumn("PCREATOR");
        this.PTNAMEIndex = findColumn("PTNAME");
        this.PTABNOIndex = findColumn("PTABNO");
        this.PACCESSTYPEIndex = findColumn("PACCESSTYPE");
        this.PMATCHCOLSIndex = findColumn("PMATCHCOLS");
        this.PACCESSCREATORIndex = findColumn("PACCESSCREATOR");
        this.PACCESSNAMEIndex = findColumn("PACCESSNAME");
        this.PMIXOPSEQIndex = findColumn("PMIXOPSEQ");
        this.PTABLE_TYPEIndex = findColumn("PTABLE_TYPE");
        this.PBIND_TIMEIndex = findColumn("PBIND_TIME");
    }

    /**
     * Runs the same twelve lookups. fetchSize and maxRows go to the superclass only.
     */
    public WIAWIAIterV8cm3(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.PPLANNOIndex = findColumn("PPLANNO");
        this.PMETHODIndex = findColumn("PMETHOD");
        this.PCREATORIndex = findColumn("PCREATOR");
        this.PTNAMEIndex = findColumn("PTNAME");
        this.PTABNOIndex = findColumn("PTABNO");
        this.PACCESSTYPEIndex = findColumn("PACCESSTYPE");
        this.PMATCHCOLSIndex = findColumn("PMATCHCOLS");
        this.PACCESSCREATORIndex = findColumn("PACCESSCREATOR");
        this.PACCESSNAMEIndex = findColumn("PACCESSNAME");
        this.PMIXOPSEQIndex = findColumn("PMIXOPSEQ");
        this.PTABLE_TYPEIndex = findColumn("PTABLE_TYPE");
        this.PBIND_TIMEIndex = findColumn("PBIND_TIME");
    }

    /**
     * Reads the row that next() last moved onto. As an int getter, it cannot return SQL NULL as
     * null.
     */
    public int PQBLOCKNO() throws SQLException {
        return resultSet.getIntNoNull(PQBLOCKNOIndex);
    }

    public int PPLANNO() throws SQLException {
        return resultSet.getIntNoNull(PPLANNOIndex);
    }

    public int PMETHOD() throws SQLException {
        return resultSet.getIntNoNull(PMETHODIndex);
    }

    /**
     * The String getters return whatever the result set gives for the column, with no trimming or
     * conversion.
     */
    public String PCREATOR() throws SQLException {
        return resultSet.getString(PCREATORIndex);
    }

    public String PTNAME() throws SQLException {
        return resultSet.getString(PTNAMEIndex);
    }

    public int PTABNO() throws SQLException {
        return resultSet.getIntNoNull(PTABNOIndex);
    }

    public String PACCESSTYPE() throws SQLException {
        return resultSet.getString(PACCESSTYPEIndex);
    }

    public int PMATCHCOLS() throws SQLException {
        return resultSet.getIntNoNull(PMATCHCOLSIndex);
    }

    public String PACCESSCREATOR() throws SQLException {
        return resultSet.getString(PACCESSCREATORIndex);
    }

    public String PACCESSNAME() throws SQLException {
        return resultSet.getString(PACCESSNAMEIndex);
    }

    public int PMIXOPSEQ() throws SQLException {
        return resultSet.getIntNoNull(PMIXOPSEQIndex);
    }

    public String PTABLE_TYPE() throws SQLException {
        return resultSet.getString(PTABLE_TYPEIndex);
    }

    /**
     * The bind time is the only Timestamp column, so it is read with getTimestamp instead of a
     * string or number getter.
     */
    public Timestamp PBIND_TIME() throws SQLException {
        return resultSet.getTimestamp(PBIND_TIMEIndex);
    }
}
