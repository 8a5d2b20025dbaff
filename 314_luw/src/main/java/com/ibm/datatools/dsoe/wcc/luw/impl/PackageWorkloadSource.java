package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.wcc.luw.util.WCC2CaptureColumnMap;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Adds the package columns for the LUWPACKAGE and LUWEXPLAINTABLE source types: the attributes a
 * statement captured from a package has (WCC2CaptureColumnMap.SQLCollectionFromLUWPackage), each
 * read from the statement row's column of its name; SECTNO from SECTION_NUMBER.
 */
public class PackageWorkloadSource extends WorkloadSource
{
    public void setOtherAttributes(ResultSet rs, SQL sql) throws SQLException
    {
        for (String attr : WCC2CaptureColumnMap.SQLCollectionFromLUWPackage)
        {
            if ("SECTNO".equals(attr))
                sql.setAttr(attr, rs.getObject("SECTION_NUMBER"));
            else if ("FUNC_PATH".equals(attr))
                sql.setAttr(attr, rs.getString(attr));
            else
                sql.setAttr(attr, rs.getObject(attr));
        }
    }
}
