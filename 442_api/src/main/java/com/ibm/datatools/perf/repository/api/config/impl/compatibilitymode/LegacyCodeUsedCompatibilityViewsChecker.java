package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * 
 * This class checks if the table/views from properties file are valid. If not, new views are created.
 *
 */
public class LegacyCodeUsedCompatibilityViewsChecker
{	
	/**
	 * Property keys, not view names. Each value read from the properties is checked as a view
	 * under the given instance schema.
	 */
	String[] propsTableNamesKeys=new String[]{"WCG_TABLENAME",
											"WC_TABLENAME",
											"DB_TABLENAME",
		                                    "I_TABLENAME",
									        "SQL_DBPARTITIONS_TABLE",
								            "SQL_PART2ROLE_TABLE",
								            "SQL_PARTSETS_TABLE",
								            "SQL_PART2SETS_TABLE",
								            "SQL_HISTTOC_TABLE"
		};

	/**
	 * Checks views from properties file. If a view does not exist, the DB2PM views or all instance views are recreated.
	 * @param connection connection to the database
	 * @param instanceSchema instance schema
	 * @param properties properties with the set names of the views
	 * @throws RSConfigException
	 */
	public void checkViews(Connection connection, String instanceSchema, Properties properties) throws RSConfigException
	{
		for(String viewProp:propsTableNamesKeys)
		{
			String viewName=properties.getProperty(viewProp);
			// A key missing from the properties is skipped rather than treated as a missing view.
			if(viewName==null)
			{
				continue;
			}
			ResultSet rs=null;
			Statement stmt=null;
			try
			{
				// The count is only a probe: success means the view exists, and the result is
				// never read.
				stmt=connection.createStatement();
				rs=stmt.executeQuery("SELECT COUNT(1) FROM "+instanceSchema+"."+viewName);
			} catch (SQLException e)
			{
				// -204: object is undefined
				if(e.getErrorCode()==-204)
				{
					CompatibilityViewsBuilder compatibilityViewsBuilder=new CompatibilityViewsBuilder();
					// The DB2PM schema gets the global views rebuilt; any other schema gets its
					// instance views. This runs again for each missing view in the list.
					if(instanceSchema.equals("DB2PM"))
					{
						compatibilityViewsBuilder.createViews(connection);
					}else
					{
						compatibilityViewsBuilder.createOrRefreshInstanceViews(connection,instanceSchema);
					}					
				}else
				{
					// Any error other than an undefined object stops the whole check; later views
					// are not checked.
					throw new RSConfigException(e,Activator.getBundleID(),RSApiMessageId.CDPMA1158E_COMPATIBILITY_VIEWS_CREATION_FAILED,"Creating views for legacy code.");
				}
			}finally
			{
				// rs is still null when the query failed.
				JDBCUtilities.closeSQLObjectSafely(rs);
				JDBCUtilities.closeSQLObjectSafely(stmt);
			}
		}
		
	}

}
