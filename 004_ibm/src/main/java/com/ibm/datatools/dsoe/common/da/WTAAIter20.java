/*
 * Wraps a SQLJ result set whose rows carry one ACCELERATORNAME column, finding that column's
 * position once when constructed so each row read is a plain indexed fetch.
 */
package com.ibm.datatools.dsoe.common.da;

import java.sql.SQLException;

import sqlj.runtime.NamedIterator;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.ref.ResultSetIterImpl;

class WTAAIter20 extends ResultSetIterImpl implements NamedIterator
{
    /**
     * Read by the SQLJ runtime; true asks that the cursor behind this iterator stay open across
     * commits.
     */
    public static final boolean holdability = true;


    private int ACCELERATORNAMEIndex;

//--------------------------------------------------------------------


    public WTAAIter20(RTResultSet resultSet) throws SQLException
    {
        super(resultSet);

        int i = findColumn("ACCELERATORNAME");
        ACCELERATORNAMEIndex = i;
    }

//--------------------------------------------------------------------


    public WTAAIter20(RTResultSet resultSet, int fetchSize, int maxRows) throws SQLException
    {
        super(resultSet,fetchSize,maxRows);

        int i = findColumn("ACCELERATORNAME");
        ACCELERATORNAMEIndex = i;

    }

//--------------------------------------------------------------------


    public String ACCELERATORNAME() throws SQLException
    {
        // Returns null when the column holds SQL NULL.
        return resultSet.getString(ACCELERATORNAMEIndex);
    }


}
