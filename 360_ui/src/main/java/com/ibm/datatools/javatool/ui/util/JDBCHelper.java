package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.SQLHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.BeanInfo;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;
import com.ibm.db.parsers.util.StatementTypes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class contains utility methods used to find information about JDBC
 * columns.
 *
 */

public class JDBCHelper {

	//use $!+!$ as a separator to identify the end of the table qualifier,
    //so that the code can later go back and replace the separator with an
    //underscore (_)
	public static final String INTERNAL_QUALIFIED_SEPARATOR = "$!+!$"; //$NON-NLS-1$
	public static final String QUALIFIED_SEPARATOR = "_"; //$NON-NLS-1$

	/**
	 * Takes the current schema from the project so that unqualified table names resolve against
	 * it.
	 */
	public static FieldInfo[] getSQLColumnData(String sqlStmt, ConnectionInfo conInfo, IProject project) {
		BeanInfo beanInfo = new BeanInfo();
		beanInfo.setSqlStmt(sqlStmt);
		ConnectionSettings conSettings = new ConnectionSettings();
		conSettings.setSchema(ProjectHelper.getCurrentSchemaInCatalogFormat(project));
		return getSQLColumnData(beanInfo, conInfo, conSettings);
	}

	public static FieldInfo[] getSQLColumnData(String sqlStmt, ConnectionInfo conInfo,
			ConnectionSettings conSettings, IProject project) {
		BeanInfo beanInfo = new BeanInfo();
		beanInfo.setSqlStmt(sqlStmt);
		return getSQLColumnData(beanInfo, conInfo, conSettings);
	}

	public static FieldInfo[] getSQLColumnData(BeanInfo beanInfo, ConnectionInfo conInfo,
			GenCodeData beanData) {
		ConnectionSettings conSettings = new ConnectionSettings();
		conSettings.setSchema(beanData.getCurrentSchema());
		return getSQLColumnData(beanInfo, conInfo, conSettings);
	}

	public static FieldInfo[] getSQLColumnData(BeanInfo beanInfo, ConnectionInfo conInfo,
			ConnectionSettings conSettings) {
		int sqlType = Types.NULL;
		int colCount = 0;
		String sqlStmt = beanInfo.getSqlStmt();
		String tableName = ""; //$NON-NLS-1$
		String schemaName = ""; //$NON-NLS-1$
		String colName = ""; //$NON-NLS-1$
		ResultSetMetaData metaData = null;
		List<ValueExpressionColumn> resultColumns = null;
		ArrayList<FieldInfo> colList = new ArrayList<FieldInfo>();

		try {
			// Non-Oracle databases are described by preparing the statement over JDBC; Oracle
			// result columns come from the parsed SQL model instead.
			if (!DB2Version.isOracle(conInfo.getDatabaseDefinition())) { // !Oracle

				metaData = getResultSetMetaData(sqlStmt, conInfo, conSettings);
		 		if (metaData != null)
					colCount = metaData.getColumnCount();
			}
			else {
				// Oracle:
				// CALL statements produce no columns; other statements are
				// parsed to find their result columns.
				String stmtType = beanInfo.getStmtType();
				if (stmtType == null) 
				{ beanInfo.setStmtType(ModelHelper.determineStmtType(sqlStmt));
					stmtType = beanInfo.getStmtType(); }
				// A CALL leaves colCount at 0, so an empty array is returned.
				if (stmtType != null && !stmtType.equals(StatementTypes.getInstance().CALL))
				{ QueryStatement queryStmt = null;
					queryStmt = beanInfo.getQueryStmt();
					if (queryStmt == null)
					{
						queryStmt = SQLHelper.getQueryStatement(sqlStmt, conInfo, conSettings);
					}
					// A statement the parser cannot read is reported as a RuntimeException instead
					// of returning an empty array.
					if (queryStmt == null)
						throw new RuntimeException(ResourceLoader.ModelHelper_UnableToParse);
					else //only happens for a statement understood by the SQL parser
					{
						beanInfo.setQueryStmt(queryStmt);
		 			     // Only a SELECT yields result columns; any other parsed statement gives
		 			     // zero columns.
		 			     if (queryStmt instanceof QuerySelectStatement)
			 		      { resultColumns = StatementHelper.getEffectiveResultColumns(
											 (QuerySelectStatement)queryStmt);
					        colCount = resultColumns.size(); }
					}
				}
			}

	        // build a FieldInfo for each result column
	        String parmName = null;
	        Hashtable<String,ArrayList<FieldInfo>> parmTable =
	        	new Hashtable<String,ArrayList<FieldInfo>>();
	        Hashtable<String,Table> tableList = new Hashtable<String,Table>();
	    	Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
	    	boolean alwaysQualifyColName = preferences.getBoolean("alwaysQualifyColumnName"); //$NON-NLS-1$
	    	boolean useCamelCase = preferences.getBoolean("useCamelCase"); //$NON-NLS-1$

	        // JDBC column indexes start at 1, so resultColumns is read at colIndex-1.
	        for (int colIndex = 1; colIndex <= colCount; colIndex++) {

	        	if (metaData != null)
	        	{ sqlType = metaData.getColumnType(colIndex);

		          // An XML column may be reported as Types.OTHER;
			      // check the type name to recognize it.
		          if (sqlType == Types.OTHER) {
				  // The type name is compared with equals, so a driver reporting lower-case "xml"
				  // keeps Types.OTHER.
				  if (metaData.getColumnTypeName(colIndex).equals("XML")) //$NON-NLS-1$
			          sqlType = java.sql.Types.SQLXML; }

		          tableName = metaData.getTableName(colIndex).trim();
		          // getTableName and getSchemaName must not return null here, since trim is called
		          // on them directly.
		          schemaName = metaData.getSchemaName(colIndex).trim();
		          colName = metaData.getColumnLabel(colIndex);
		          // The label holds any alias; the raw column name is used only when no label is
		          // given.
		          if (colName == null || colName.length() == 0)
		              colName = metaData.getColumnName(colIndex); }
	        	else if (resultColumns != null)
	        	{ colName = "";tableName = ""; schemaName = "";
	        	  ValueExpressionColumn columnExpression =
		            resultColumns.get(colIndex-1);
			      colName = columnExpression.getName();
			      if (colName != null)
			      { TableInDatabase tabInDatabase = columnExpression.getTableInDatabase();
			        if (tabInDatabase != null)
			        { tableName = tabInDatabase.getName();
			          if (tableName == null)
			           tableName = "";
		 		       Table table = tabInDatabase.getDatabaseTable();
		 		       if (table != null && table.getSchema() != null)
		 		       { schemaName = table.getSchema().getName();
				         if (schemaName == null) schemaName = ""; } } }
			      sqlType = ModelHelper.getDataTypeEnum(conInfo.getDatabaseDefinition(),
			       				         columnExpression.getDataType());
	        	}

	        	// Find out whether this is a key column or not.
		        boolean keyColumn = false;
		        if (tableName.length() > 0 ) {
		        	Table table;
		        	// Tables are cached by schema and name, and a table not found is looked up
		        	// again on each column.
		        	String tableKey = schemaName + "." + tableName; //$NON-NLS-1$
		        	if (!tableList.containsKey(tableKey)) {
		        		table = ModelHelper.findTable(conInfo.getSharedDatabase(), schemaName,  tableName);
		        		if (table != null)
		        			tableList.put(tableKey, table);
		        	}
		        	else
		        		table = tableList.get(tableKey);
		        	
		        	if (table != null) {
			            Iterator<Column> iter = table.getColumns().iterator();
			            Column col;
			            while (iter.hasNext()) {
			            	col = iter.next();
			                // Matching is case-sensitive, so a name differing only in case leaves
			                // keyColumn false.
			                if (col.getName().equals(metaData != null ? metaData.getColumnName(colIndex) : colName)) {
			                    keyColumn = col.isPartOfPrimaryKey();
			                    break;
			                }
			            }
		        	}
		        }

	            FieldInfo colInfo = new FieldInfo(schemaName, tableName,
	            		  colName, sqlType, keyColumn );

                // Must run in column order: later clashes rename names already assigned to earlier
                // columns in parmTable.
                setDefaultParmName(parmTable, colInfo, alwaysQualifyColName, colIndex);

	            colList.add(colInfo);
	        }

	    	// post process the names to replace specially embedded characters
	    	// with underscore and apply camel case if required
	    	Iterator<FieldInfo> iterator= colList.iterator();
	    	while (iterator.hasNext()) {
	    		FieldInfo fieldInfo = (FieldInfo) iterator.next();
	    		   parmName = fieldInfo.getParmName();
	    		   // Runs only after all columns are named, because the internal separator marks
	    		   // the table prefix during clash handling; e.g. "emp$!+!$name" becomes
	    		   // "emp_name".
	    		   parmName = parmName.replace(INTERNAL_QUALIFIED_SEPARATOR, QUALIFIED_SEPARATOR);
	    		   if (useCamelCase)
	    			   parmName = GenCodeData.convertToCamelCase(parmName);
	    		   fieldInfo.setParmName(parmName);
	    	}

		} catch (SQLException e) {
		    String message = ResourceLoader.JDBCHelper_NoColInfo + e;
		    throw new RuntimeException(message);
		}

		// Every result column gives exactly one FieldInfo, in result order.
		return colList.toArray(new FieldInfo[0]);
	}

	/*********
	 * Set default parameter name, and deal with resulting ambiguities
	 * @param parmTable
	 * @param colInfo
	 * @param alwaysQualifyColName
	 * @param colIndex
	 */

	public static void setDefaultParmName (Hashtable<String,ArrayList<FieldInfo>> parmTable,
			FieldInfo colInfo, boolean alwaysQualifyColName, int colIndex)
	{
        String colName;
        String parmName;
        String originalParmName;
        String qualifiedParm;
        String tableQualifedName;
        String tableName = colInfo.getTable().replace(' ', '_');
        colName = (colInfo.getName() != null) ? colInfo.getName() : ""; //$NON-NLS-1$
        if (colName.length() > 0) {
            // A name such as "1ST" becomes "COL1ST" only when that result is a valid identifier;
            // otherwise the name is kept unchanged.
            if (!Character.isJavaIdentifierStart(colName.charAt(0))) {
	    		String newColName = "COL" + colName;  //$NON-NLS-1$
	    		if (Utils.isValidJavaIdentifier(newColName))
	    			colName = newColName;
            }
        }
        else {
        	colInfo.setUniqueColName(false);
        	// A column with no name is named by its position, e.g. the third column becomes
        	// "COL3".
        	colName = "COL" + colIndex; //$NON-NLS-1$
        }
        // An all-upper-case name like "EMPNO" becomes "empno"; a mixed-case "EmpNo" is kept.
        if (colName.toUpperCase().equals(colName))
            // upper case names are put in lower case as default for names
        	originalParmName = colName.toLowerCase();
        else // mixed case names are left alone as-is
        	originalParmName = colName;

        originalParmName = originalParmName.replace(' ', '_');
        if (alwaysQualifyColName)
        	parmName = getInternalQualifiedName(tableName, originalParmName);
        else
        	parmName = originalParmName;

        colInfo.setParmName(parmName);

        // parmTable is keyed by the first name given to a clash group, so later clashes with the
        // same base name join that group.
        ArrayList<FieldInfo> parms = parmTable.get(parmName);
        if (parms != null) { //name clash
        	// **** Order of processing: first determine duplicate parm names
        	//        (cannot be exact match of same table name and column name,
        	//         as column names are unique for a query )
        	//      Second, determine and add table name prefixes to duplicates...
        	//        So order of names may change when 3 or more columns clash/are duplicates

            colInfo.setUniqueColName(false);

            if (alwaysQualifyColName)
        	  tableQualifedName = parmName;
            else
        	  tableQualifedName = getInternalQualifiedName(tableName, parmName);

            int dupi = 1;
            Iterator<FieldInfo> parmIter;
            // Repeats until no earlier entry holds the candidate name, raising the number each
            // round: "emp$!+!$name1", then "emp$!+!$name2".
            while (true) {
               boolean colMatchFound = false;
               parmIter= parms.iterator();
               while(parmIter.hasNext() && !colMatchFound) {
       			   FieldInfo element = parmIter.next();
       			   if (element.getParmName().startsWith(getInternalQualifiedPrefix(element.getTable())))
       				   qualifiedParm = element.getParmName();  // parm names with table-name prefix set below
       			   else
       				   qualifiedParm = getInternalQualifiedName(element.getTable(), element.getParmName());
       			   if (qualifiedParm.equals(tableQualifedName))
       			   { colMatchFound = true;
       				 // a clashing name without table name gets a number,
       				 // only for the FIRST time i.e. if dupi is 1
       				 if (element.getTable().length() == 0 && dupi == 1)
    			     { element.setParmName(element.getParmName() + "1"); //$NON-NLS-1$
    			       dupi = 2; }
       			   }
       			   // if no table name on either side, the same column name is a match too
       			   else if (!element.isUniqueTableColPairName() && element.getTable().length() == 0 && tableName.length() == 0)
       			   {
       				 // With no table on either side, two columns are treated as the same name
       				 // ignoring case, but only in the first round.
       				 if (dupi == 1 && colName.equalsIgnoreCase(element.getName()))
       				   colMatchFound = true;
       			   }
       		     }
               if (!colMatchFound) break;
       			tableQualifedName = getInternalQualifiedName(tableName,
						  originalParmName + Integer.toString(dupi));
       			colInfo.setUniqueTableColPairName(false);
       			dupi++;
            }
            // When we exit this loop, "tableQualifiedName" contains the name
            // we're going to give this new parameter. Now make sure all
            // the previous matches are also renamed.
            parmIter = parms.iterator();
            while(parmIter.hasNext()) {
            	FieldInfo element = parmIter.next();
            	// add table name prefixes to duplicates (only if necessary)
            	if (!element.getParmName().startsWith(getInternalQualifiedPrefix(element.getTable())))
            		element.setParmName(getInternalQualifiedName(element.getTable(), element.getParmName()));
            	element.setUniqueColName(false);
            	if (element.getTable().equals(colInfo.getTable()))
            		element.setUniqueTableColPairName(colInfo.isUniqueTableColPairName());
            }
            // The new column takes the name reached by the loop above, never the plain base name,
            // once any clash occurred.
            colInfo.setParmName(tableQualifedName);
            parms.add(colInfo);
        }
        else { // no parameter conflict
           parms = new ArrayList<FieldInfo>();
           parms.add(colInfo);
           parmTable.put(parmName, parms);
        }
	}

	protected static String getInternalQualifiedName(String tableName, String parmName) {
	    // An empty or null table name leaves the name unqualified.
	    if (tableName != null && tableName.length() > 0)
	     return getInternalQualifiedPrefix(tableName) + parmName;
		return parmName;
	}

	protected static String getInternalQualifiedPrefix(String prefix) {
		if (prefix != null && prefix.length() > 0) {
			// Uses the same upper-case rule as column names, so "EMP" gives the prefix "emp$!+!$".
			if (prefix.toUpperCase().equals(prefix))
				// lower case all-upper-case names
				return prefix.toLowerCase() + INTERNAL_QUALIFIED_SEPARATOR;
			else
				return prefix + INTERNAL_QUALIFIED_SEPARATOR;
		}
		else
			return "";
	}

	/*****
	 * Called for queries and for statements returning a result set:
     * This method sets up the connection if necessary (and changes it back),
     * creates a prepared statement, returns the prepared statement's metadata
     */

	protected static ResultSetMetaData getResultSetMetaData(String sql,
	              ConnectionInfo conInfo, ConnectionSettings newConSettings)  {
		  Connection connection = conInfo.getSharedConnection();
		  if (connection == null) {
		      throw new RuntimeException("Failed to get the ResultSetMetaData :  No connection"); //$NON-NLS-1$
		  }

		  // Reset the connection if necessary. Reset it back when done.
		  ConnectionSettings existingConSettings = null;
		  try {
			  try {
				  // A failure to apply the schema settings is only logged; the statement is still
				  // prepared with the connection as it is.
				  existingConSettings = CoreUtils.updateSettingsOnDBConnection(newConSettings, conInfo);
			  }
			  catch (Exception e) {
				  DataUIPlugin.writeLog(e);
			  }

			  // replace host variables before preparing the statement
			  SQLXVariableSupport varSupport = new SQLXVariableSupport(null, conInfo);
			  // Host variables are replaced first, because JDBC cannot prepare statements that
			  // contain them.
			  sql = varSupport.replaceHostVars(sql);
			  PreparedStatement pStmt = connection.prepareStatement(sql);
			  // The metadata is returned while the prepared statement stays open; it is never
			  // closed here.
			  return pStmt.getMetaData();
		  }
		  catch (SQLException e) {
			  String message = ResourceLoader.JDBCHelper_NoMetaData + e;
			  throw new RuntimeException(message);
		  }
		  finally {
			  // Change the connection back
			  try {
				  // Runs even after a failure so the shared connection gets its earlier settings
				  // back; errors while restoring are ignored.
				  CoreUtils.restoreSettingsOnDBConnection(existingConSettings, conInfo);
			  }
			  catch (SQLException e) {}
		  }

	}

}
