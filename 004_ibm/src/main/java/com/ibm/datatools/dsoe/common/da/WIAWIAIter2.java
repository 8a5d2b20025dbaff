/*
 * Iterates rows that carry a statement text, a schema, several cost figures, a threshold and a
 * statement id, mapping each named column of a SQLJ result set to a typed accessor. Positions are
 * resolved once when the iterator is built: SSQL_TEXT through its field initializer, the rest in
 * each constructor body after super(). The text is returned as a Clob, the schema as a String, the
 * costs as doubles, and the threshold and id as ints. The numeric getters throw on SQL NULL.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.Clob;
import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WIAWIAIter2 extends ResultSetIterImpl implements NamedIterator {
    public static final boolean holdability = true;

    public WIAWIAIter2(RTResultSet resultSet)
            throws SQLException {
        super(resultSet);
        this.SSQL_SCHEMANdx = findColumn("SSQL_SCHEMA");
        this.SORIGINAL_COSTNdx = findColumn("SORIGINAL_COST");
        this.SORIGINAL_CPU_COSTNdx = findColumn("SORIGINAL_CPU_COST");
        this.SEST_COST_BASENdx = findColumn("SEST_COST_BASE");
        this.SEST_COST_1Ndx = findColumn("SEST_COST_1");
        this.SCOST_IMPROV_THRESNdx = findColumn("SCOST_IMPROV_THRES");
        this.SWORKLOAD_STMT_IDNdx = findColumn("SWORKLOAD_STMT_ID");
    }

    /**
     * Uses the same lookup list as the one-argument constructor; keep the two lists identical.
     */
    public WIAWIAIter2(RTResultSet resultSet, int fetchSize, int maxRows)
            throws SQLException {
        super(resultSet, fetchSize, maxRows);
        this.SSQL_SCHEMANdx = findColumn("SSQL_SCHEMA");
        this.SORIGINAL_COSTNdx = findColumn("SORIGINAL_COST");
        this.SORIGINAL_CPU_COSTNdx = findColumn("SORIGINAL_CPU_COST");
        this.SEST_COST_BASENdx = findColumn("SEST_COST_BASE");
        this.SEST_COST_1Ndx = findColumn("SEST_COST_1");
        this.SCOST_IMPROV_THRESNdx = findColumn("SCOST_IMPROV_THRES");
        this.SWORKLOAD_STMT_IDNdx = findColumn("SWORKLOAD_STMT_ID");
    }

    /**
     * Returned as the Clob from getClob, with no conversion to String in this method.
     */
    public Clob SSQL_TEXT()
            throws SQLException {
        return this.resultSet.getClob(this.SSQL_TEXTNdx);
    }

    public String SSQL_SCHEMA()
            throws SQLException {
        return this.resultSet.getString(this.SSQL_SCHEMANdx);
    }

    /**
     * The four cost accessors each read a double; a NULL in any of them throws rather than reading
     * as 0.0.
     */
    public double SORIGINAL_COST()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.SORIGINAL_COSTNdx);
    }

    public double SORIGINAL_CPU_COST()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.SORIGINAL_CPU_COSTNdx);
    }

    public double SEST_COST_BASE()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.SEST_COST_BASENdx);
    }

    public double SEST_COST_1()
            throws SQLException {
        return this.resultSet.getDoubleNoNull(this.SEST_COST_1Ndx);
    }

    /**
     * Read as an int, unlike the cost columns, which are read as doubles.
     */
    public int SCOST_IMPROV_THRES()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.SCOST_IMPROV_THRESNdx);
    }

    public int SWORKLOAD_STMT_ID()
            throws SQLException {
        return this.resultSet.getIntNoNull(this.SWORKLOAD_STMT_IDNdx);
    }

    /**
     * Looked up by its field initializer, which runs after super() in both constructors and so
     * already sees the result set.
     */
    private int SSQL_TEXTNdx = findColumn("SSQL_TEXT");
    private int SSQL_SCHEMANdx;
    private int SORIGINAL_COSTNdx;
    private int SORIGINAL_CPU_COSTNdx;
    private int SEST_COST_BASENdx;
    private int SEST_COST_1Ndx;
    private int SCOST_IMPROV_THRESNdx;
    private int SWORKLOAD_STMT_IDNdx;
}
