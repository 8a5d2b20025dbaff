package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Builds the SQL object of a workload statement from its row (the statement query of the workload
 * tables), by the type of the source the statement was captured from.
 */
public interface BuildSQLObjectStrategy
{
    public SQL buildSQLObject(int srcType, ResultSet rs) throws SQLException;
}
