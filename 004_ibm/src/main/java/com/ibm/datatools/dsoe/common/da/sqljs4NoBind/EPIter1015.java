/*
 * Wraps a SQLJ result set of five named columns, two strings and three integers, finding each
 * column's position once at construction and reading the current row by index through one getter
 * per column. Integer getters throw on SQL NULL; string getters return null.
 */
package com.ibm.datatools.dsoe.common.da.sqljs4NoBind;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class EPIter1015 extends ResultSetIterImpl implements NamedIterator
{
    public static final boolean holdability = true;


    private int ROUTINEIDIndex;
    private int SCHEMAIndex;
    private int SPECIFICNAMEIndex;
    private int CARDINALITYIndex;
    private int RESULT_COLSIndex;

//--------------------------------------------------------------------


    public EPIter1015(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);

        // Both constructors run these same five lookups; the getters depend on every index being
        // set here.
        int i = findColumn("ROUTINEID");
        ROUTINEIDIndex = i;
        i = findColumn("SCHEMA");
        SCHEMAIndex = i;
        i = findColumn("SPECIFICNAME");
        SPECIFICNAMEIndex = i;
        i = findColumn("CARDINALITY");
        CARDINALITYIndex = i;
        i = findColumn("RESULT_COLS");
        RESULT_COLSIndex = i;
    }

//--------------------------------------------------------------------


    public EPIter1015(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet,fetchSize,maxRows);

        int i = findColumn("ROUTINEID");
        ROUTINEIDIndex = i;
        i = findColumn("SCHEMA");
        SCHEMAIndex = i;
        i = findColumn("SPECIFICNAME");
        SPECIFICNAMEIndex = i;
        i = findColumn("CARDINALITY");
        CARDINALITYIndex = i;
        i = findColumn("RESULT_COLS");
        RESULT_COLSIndex = i;

    }

//--------------------------------------------------------------------


    public int ROUTINEID() throws SQLException
    {
        // NoNull integer read; a NULL ROUTINEID raises an SQLException.
        return resultSet.getIntNoNull(ROUTINEIDIndex);
    }

    public String SCHEMA() throws SQLException
    {
        // Null when SCHEMA is SQL NULL, as for SPECIFICNAME.
        return resultSet.getString(SCHEMAIndex);
    }

    public String SPECIFICNAME() throws SQLException
    {
        return resultSet.getString(SPECIFICNAMEIndex);
    }

    public int CARDINALITY() throws SQLException
    {
        // CARDINALITY and RESULT_COLS use NoNull reads, so a NULL throws instead of reading as 0.
        return resultSet.getIntNoNull(CARDINALITYIndex);
    }

    public int RESULT_COLS() throws SQLException
    {
        return resultSet.getIntNoNull(RESULT_COLSIndex);
    }


}
