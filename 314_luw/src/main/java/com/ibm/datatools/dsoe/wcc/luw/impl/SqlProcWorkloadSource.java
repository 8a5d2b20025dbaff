/*
 * Adds the package, statement and routine columns of a SQL procedure row to an SQL object that
 * already carries the common attributes.
 */
package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SqlProcWorkloadSource extends WorkloadSource
{
    public void setOtherAttributes(ResultSet rs, SQL sql) throws SQLException
    {

        // The row must contain every column read here, or getObject throws SQLException.
        sql.setAttr("PKGSCHEMA", rs.getObject("PKGSCHEMA"));
        sql.setAttr("PKGNAME", rs.getObject("PKGNAME"));
        // QUALIFIER takes the DEFAULT_SCHEMA column and SECTNO takes SECTION_NUMBER, so these
        // attribute keys differ from their column names.
        sql.setAttr("QUALIFIER", rs.getObject("DEFAULT_SCHEMA"));
        sql.setAttr("STMTNO", rs.getObject("STMTNO"));
        sql.setAttr("SECTNO", rs.getObject("SECTION_NUMBER"));

        // Sets the LAST_EXPLAIN_TS attribute again from the same column value.
        sql.setAttr("LAST_EXPLAIN_TS", rs.getObject("LAST_EXPLAIN_TS"));
        sql.setAttr("LASTUSED", rs.getObject("LASTUSED"));
        sql.setAttr("ROUTINESCHEMA", rs.getObject("ROUTINESCHEMA"));
        sql.setAttr("ROUTINEMODULENAME", rs.getObject("ROUTINEMODULENAME"));
        sql.setAttr("ROUTINENAME", rs.getObject("ROUTINENAME"));
        sql.setAttr("ROUTINETYPE", rs.getObject("ROUTINETYPE"));
        sql.setAttr("OWNER", rs.getObject("OWNER"));
        sql.setAttr("SPECIFICNAME", rs.getObject("SPECIFICNAME"));
        sql.setAttr("DETERMINISTIC", rs.getObject("DETERMINISTIC"));
        sql.setAttr("EXTERNAL_ACTION", rs.getObject("EXTERNAL_ACTION"));
        sql.setAttr("NULLCALL", rs.getObject("NULLCALL"));
        sql.setAttr("VALID", rs.getObject("VALID"));
        sql.setAttr("CREATE_TIME", rs.getObject("CREATE_TIME"));
        // Only FUNC_PATH is read as a String; the other columns keep the driver's object type.
        sql.setAttr("FUNC_PATH", rs.getString("FUNC_PATH"));
    }
}
