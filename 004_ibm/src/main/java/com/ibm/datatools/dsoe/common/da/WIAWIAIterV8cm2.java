/*
 * Reads a statement's text, schema, cost figures and identifiers from a result set. Every column's
 * position is resolved by name once at construction, and each getter reads the current row at its
 * cached position. The text column comes back as a Clob, four cost columns as doubles, and the
 * threshold and statement id as ints.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

/** 
 * Named iterator that reads the statement text, schema and cost columns of a result set by column name.
 */
//$JL-EXC$
@SuppressWarnings("unchecked")
class WIAWIAIterV8cm2 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    /**
     * Resolved in the declaration, which runs after super has attached the result set. The seven
     * other positions are set in each constructor body.
     */
    private int SSQL_TEXTIndex = findColumn("SSQL_TEXT");

    private int SSQL_SCHEMAIndex;

    private int SORIGINAL_COSTIndex;

    private int SORIGINAL_CPU_COSTIndex;

    private int SEST_COST_BASEIndex;

    private int SEST_COST_1Index;

    private int SCOST_IMPROV_THRESIndex;

    private int SWORKLOAD_STMT_IDIndex;

    /**
     * Both constructors resolve the same seven names, so a column added to the query needs a
     * lookup in each of them.
     */
    public WIAWIAIterV8cm2(RTResultSet resultSet) throws SQLException {
        super(resultSet);
        this.SSQL_SCHEMAIndex = findColumn("SSQL_SCHEMA");
        this.SORIGINAL_COSTIndex = findColumn("SORIGINAL_COST");
        this.SORIGINAL_CPU_COSTIndex = findColumn("SORIGINAL_CPU_COST");
        this.SEST_COST_BASEIndex = findColumn("SEST_COST_BASE");
        this.SEST_COST_1Index = findColumn("SEST_COST_1");
        this.SCOST_IMPROV_THRESIndex = findColumn("SCOST_IMPROV_THRES");
        this.SWORKLOAD_STMT_IDIndex = findColumn("SWORKLOAD_STMT_ID");
    }

    public WIAWIAIterV8cm2(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.SSQL_SCHEMAIndex = findColumn("SSQL_SCHEMA");
        this.SORIGINAL_COSTIndex = findColumn("SORIGINAL_COST");
        this.SORIGINAL_CPU_COSTIndex = findColumn("SORIGINAL_CPU_COST");
        this.SEST_COST_BASEIndex = findColumn("SEST_COST_BASE");
        this.SEST_COST_1Index = findColumn("SEST_COST_1");
        this.SCOST_IMPROV_THRESIndex = findColumn("SCOST_IMPROV_THRES");
        this.SWORKLOAD_STMT_IDIndex = findColumn("SWORKLOAD_STMT_ID");
    }

    /**
     * Returns the column as a Clob, not a String, so the caller reads the text through the Clob.
     */
    public Clob SSQL_TEXT() throws SQLException {
        return resultSet.getClob(SSQL_TEXTIndex);
    }

    public String SSQL_SCHEMA() throws SQLException {
        return resultSet.getString(SSQL_SCHEMAIndex);
    }

    /**
     * The cost getters return primitive doubles, so SQL NULL cannot come back as null.
     */
    public double SORIGINAL_COST() throws SQLException {
        return resultSet.getDoubleNoNull(SORIGINAL_COSTIndex);
    }

    public double SORIGINAL_CPU_COST() throws SQLException {
        return resultSet.getDoubleNoNull(SORIGINAL_CPU_COSTIndex);
    }

    public double SEST_COST_BASE() throws SQLException {
        return resultSet.getDoubleNoNull(SEST_COST_BASEIndex);
    }

    public double SEST_COST_1() throws SQLException {
        return resultSet.getDoubleNoNull(SEST_COST_1Index);
    }

    /**
     * The threshold and the statement id are read as ints, unlike the double cost columns.
     */
    public int SCOST_IMPROV_THRES() throws SQLException {
        return resultSet.getIntNoNull(SCOST_IMPROV_THRESIndex);
    }

    public int SWORKLOAD_STMT_ID() throws SQLException {
        return resultSet.getIntNoNull(SWORKLOAD_STMT_IDIndex);
    }
}
