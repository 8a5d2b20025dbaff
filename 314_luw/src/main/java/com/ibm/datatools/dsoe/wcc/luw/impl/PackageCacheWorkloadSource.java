package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.luw.util.WCC2CaptureColumnMap;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/**
 * Adds the package cache columns for the package cache and event monitor source types: each
 * column of WCC2CaptureColumnMap.SQLCollectionFromLUWPackageCacheMap under its capture name
 * (DYNAMICRULES as SQLRULES ...), and the runtime metrics of the statement
 * (SQLCollectionFromLUWPackageCache_RUNTIME) under their own names.
 */
public class PackageCacheWorkloadSource extends WorkloadSource
{
    public void setOtherAttributes(ResultSet rs, SQL sql) throws SQLException
    {
        for (Map.Entry<String, String> column : WCC2CaptureColumnMap.SQLCollectionFromLUWPackageCacheMap.entrySet())
        {
            if ("FUNC_PATH".equals(column.getKey()))
                sql.setAttr(column.getValue(), rs.getString(column.getKey()));
            else
                sql.setAttr(column.getValue(), rs.getObject(column.getKey()));
        }
        for (String metric : WCC2CaptureColumnMap.SQLCollectionFromLUWPackageCache_RUNTIME)
        {
            sql.setAttr(metric.trim(), rs.getObject(metric.trim()));
        }
    }
}
