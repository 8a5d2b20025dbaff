/*
 * Finds where a named column sits in the select list of an SQL statement. The statement is parsed
 * with the project's current-schema property. It returns the column's 1-based position, or 0 when
 * the statement is not a select or no column matches.
 */
package com.ibm.datatools.javatool.analysis.ui.util;

import com.ibm.datatools.javatool.core.util.ProjectHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * The analysis additions to the core SQLHelper.
 * 
 */
public class SQLHelper extends com.ibm.datatools.javatool.core.util.SQLHelper
{
    public static int getColumnNumberInQuery(String sqlStmt, String column, ConnectionInfo conInfo, IProject project)
    {
        QueryStatement queryStmt = getQueryStatement(sqlStmt, conInfo, ProjectHelper.getPropertyValue(project, ProjectHelper.CURRENT_SCHEMA));
        int columnNumber = 0; 
        int index = 0; 
        // The empty default makes a non-select statement skip the loop and return 0.
        List columnList = new ArrayList(); 
        if(queryStmt instanceof QuerySelectStatement)
        {
            QuerySelectStatement selectStmt = (QuerySelectStatement) queryStmt; 
            columnList = selectStmt.getQueryExpr().getQuery().getColumnList(); 
        }
        
        if(columnList!=null)
        {
            Iterator it = columnList.iterator(); 
            while(it.hasNext())
            {
                // The index is counted before the type check, so every select-list entry takes a
                // position, not just value-expression columns.
                index += 1; 
                SQLQueryObject queryObject = (SQLQueryObject) it.next(); 
                if(queryObject instanceof ValueExpressionColumn)
                {
                    if(queryObject.getName().equals(column))
                    {
                        // There is no break, so a repeated name takes its last position; in select
                        // list A, B, A, searching A returns 3.
                        columnNumber = index; 
                    }
                }
            }
            
            return columnNumber;
        }
        // Reached only when the parsed column list is null, giving 0.
        return columnNumber;
    }
}
