package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.luw.util.WCC2CaptureColumnMap;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * Adds the staging table columns for the STAGINGTABLE source type: each statement attribute of a
 * staging table (WCC2CaptureColumnMap.STAGINGTABLE_STATEMENT_ATTRIBUTES) under its staging name,
 * and each runtime attribute (STAGINGTABLE_RUNTIME_ATTRIBUTES) under its capture name, read from
 * the statement row's column of the capture name (STAGINGTABLEMAP; SECTNO from SECTION_NUMBER)
 * where the row has it.
 */
public class StagingTableWorkloadSource extends WorkloadSource
{
    public void setOtherAttributes(ResultSet rs, SQL sql) throws SQLException
    {
        Set<String> columns = new HashSet<String>();
        ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++)
            columns.add(md.getColumnLabel(i).toUpperCase());

        for (String attr : WCC2CaptureColumnMap.STAGINGTABLE_STATEMENT_ATTRIBUTES)
        {
            String column = columnOf(WCC2CaptureColumnMap.STAGINGTABLEMAP.get(attr));
            if (column != null && columns.contains(column))
                sql.setAttr(attr, rs.getObject(column));
        }
        for (String attr : WCC2CaptureColumnMap.STAGINGTABLE_RUNTIME_ATTRIBUTES)
        {
            String name = WCC2CaptureColumnMap.STAGINGTABLEMAP.get(attr);
            String column = columnOf(name);
            if (column != null && columns.contains(column))
                sql.setAttr(name, rs.getObject(column));
        }
    }

    private static String columnOf(String captureName)
    {
        return "SECTNO".equals(captureName) ? "SECTION_NUMBER" : captureName;
    }
}
