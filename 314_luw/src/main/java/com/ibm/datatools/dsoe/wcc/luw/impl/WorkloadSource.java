package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * WorkloadSource is an abstract class for workload sources that set further attributes of a SQL
 * object from a result row.
 */
public abstract class WorkloadSource
{

    /**
     * Implementations read the current row of rs; the caller positions the cursor before the call.
     */
    public abstract void setOtherAttributes(ResultSet rs, SQL sql) throws SQLException;
}
