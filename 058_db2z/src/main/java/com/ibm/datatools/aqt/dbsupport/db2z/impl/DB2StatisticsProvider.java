/*
 * Supplies table and column statistics for DB2 on z/OS by reading the SYSIBM catalog, but only
 * when supportsDatabaseCache accepts the profile's database. createCaches empties every inherited
 * cache and the lazy-load set, then fills row counts and average row lengths for each table that
 * passes the connection profile's schema and table filters, using a connection it opens and closes
 * itself. Column cardinalities and lengths are instead loaded one table at a time, on the first
 * column lookup for that table, through the profile's shared connection. After that, later lookups
 * for the table go straight to the inherited caches until createCaches runs again.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.MultiErrorStatus;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.StatisticsProvider;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * StatisticsProvider that reads DB2 statistics (of type DB2) as stored in the catalog.
 */
public class DB2StatisticsProvider extends StatisticsProvider
{

    /**
     * The six placeholders come in two triples: a column name or nothing, then the filter text,
     * then AND or nothing. For example, a schema filter "IN ('A')" without a table filter gives
     * "WHERE CREATOR IN ('A') AND ( CARDF > 0.0 OR AVGROWLEN > 0.0 )". With no filters, only the
     * statistics condition is left.
     */
    private static final String CARDFQUERY = "SELECT RTRIM(CREATOR), RTRIM(NAME), CARDF, AVGROWLEN FROM SYSIBM.SYSTABLES " //$NON-NLS-1$
            + " WHERE {0} {1} {2} {3} {4} {5} ( CARDF > 0.0 OR AVGROWLEN > 0.0 )"; //$NON-NLS-1$

    /**
     * The query ends inside an open string literal, so the caller must append the schema, the
     * tbname comparison and the closing quote. Its first column yields keys of the form
     * schema.table.column.
     */
    private static final String COLQUERY = "select rtrim(tbcreator) || '.' || rtrim(tbname) || '.' || rtrim(name), colcardf, length from sysibm.syscolumns where tbcreator = '"; //$NON-NLS-1$

    /**
     * Holds "schema.table" names whose column statistics were read successfully. createCaches
     * clears it, so column data is fetched again after a refresh.
     */
    private Set<String> mTablesAlreadyCachedLazily = new HashSet<String>();
    
    public DB2StatisticsProvider(DatabaseCache aDbCache)
    {
        super(aDbCache);
    }

    public DB2StatisticsProvider()
    {
        super();
    }

    @Override
	public IStatus createCaches()
    {
      // An unsupported database returns a cancel status and leaves the existing cache contents
      // untouched.
      if (!supportsDatabaseCache(dbCache)) {
          return Status.CANCEL_STATUS;
      }
      
        // Clearing first keeps tables that were dropped or are now filtered out from keeping stale
        // entries.
        rowCountCache.clear();
        rowLengthCache.clear();
        columnCardinalityCache.clear();
        columnLengthCache.clear();
        varColumnCache.clear();
        mTablesAlreadyCachedLazily.clear();

        Connection con = null;
        try {

            IConnectionProfile connectionProfile = dbCache.getIConnectionProfile();
            ConnectionManager connMgr = (ConnectionManager) DatabaseLookupService.lookup(ConnectionManager.class).forConnectionProfile(
                                                                                                                                        connectionProfile);
            // This connection is private to this method and is closed in the finally block, unlike
            // the shared connection used for column loading.
            con = connMgr.createSQLConnection(connectionProfile, false);
            Statement stm = con.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);

            // Each part stays empty when no filter is set, so its placeholder adds nothing to the
            // WHERE clause.
            String creator = "", creatorFilter = "", andc = "", name = "", nameFilter = "", andn = ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
                                                                                                   // Read Filterstrings from
                                                                                                   // ConnectionProfile
            Properties filterPropes = connectionProfile
                    .getProperties("org.eclipse.datatools.connectivity.sqm.filterSettings"); //$NON-NLS-1$
            if (filterPropes != null) {
                creatorFilter = filterPropes.getProperty("DatatoolsSchemaFilterPredicate", ""); //$NON-NLS-1$ //$NON-NLS-2$
                if (creatorFilter.length() > 0) {
                    // A "[Props]" prefix marks a free SQL expression. The prefix is stripped and
                    // the rest wrapped in parentheses, so "[Props]CREATOR LIKE 'X%'" becomes " (
                    // CREATOR LIKE 'X%' ) ".
                    if (creatorFilter.startsWith("[Props]")) //$NON-NLS-1$
                                                              // Predicate is a free SQL Expression ->
                                                              // not next to CREATOR
                    {
                        creatorFilter = " ( " + creatorFilter.substring("[Props]".length()) + " ) "; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
                    }
                    else // filterstring is made of ident predicates -> next to CREATOR
                    {
                        // Without the prefix the filter text follows CREATOR directly, so it has
                        // to start with an operator such as IN or LIKE.
                        creator = "CREATOR"; //$NON-NLS-1$ 
                    }
                    // The AND joins this predicate to whatever comes next. The last one is always
                    // joined to the CARDF condition.
                    andc = "AND"; //$NON-NLS-1$               
                }
                nameFilter = filterPropes.getProperty("DatatoolsTableFilterPredicate", ""); //$NON-NLS-1$ //$NON-NLS-2$
                if (nameFilter.length() > 0) {
                    if (nameFilter.startsWith("[Props]")) //$NON-NLS-1$  
                                                          // Predicate is a free SQL Expression ->
                                                          // not next to NAME
                    {
                        nameFilter = " ( " + nameFilter.substring("[Props]".length()) + " ) "; //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
                    }
                    else // filterstring is made of ident predicates -> next to NAME
                    {
                        name = "NAME"; //$NON-NLS-1$ 
                    }
                    andn = "AND"; //$NON-NLS-1$
                }
            }// finished reading from ConnectionProfile
            String stmttext = MessageFormat.format(CARDFQUERY, new Object[]{
                                                       creator, creatorFilter, andc, name,
                                                       nameFilter, andn
                                                      });
            ResultSet rs = stm.executeQuery(stmttext);

            while (rs.next()) {
                final String schemaName = rs.getString(1);
                final String tableName = rs.getString(2);
                final double rowCount = rs.getDouble(3);
                final int rowLength = rs.getInt(4);
                // Names are right-trimmed in SQL, so this key has the same "schema.table" form
                // that the column loader builds from its arguments.
                final String key = schemaName + "." + tableName; //$NON-NLS-1$
                rowCountCache.put(key, rowCount);
                rowLengthCache.put(key, rowLength);
            }
            stm.close();

        }
        catch (SQLException ex) {
            ex.getLocalizedMessage();
            // On a SQL failure the caches can stay partly filled, because rows read before the
            // error are kept.
            return ErrorHandler.createStatus(AqtErrorMessages.AQT00024E, ex);
        }
        catch (CoreException ex) {
            // Failures in the connection lookup or creation are reported as a multi-status
            // carrying the cause's status.
            return new MultiErrorStatus(new MultiStatus("com.ibm.datatools.aqt", 0, new IStatus[]{ex //$NON-NLS-1$
            .getStatus()}, AqtErrorMessages.AQT00024E, null));
        }
        finally {
            try {
                if (con != null) {
                    con.close();
                }
            }
            catch (SQLException ex) {
                // We tried to close the connection only
            }
        }
        return Status.OK_STATUS;
    }

  
    @Override
	public double getColumnCardinality(String schemaName, String tableName, String columnName)
    {
    	// Column statistics for the table are loaded before the inherited cache lookup runs.
    	assertColumnCardinalityIsInCacheFor(schemaName,tableName);
    	return super.getColumnCardinality(schemaName, tableName, columnName);
    }
    
    @Override
	public int getColumnLength(String schemaName, String tableName, String columnName)
    {
    	assertColumnCardinalityIsInCacheFor(schemaName,tableName);
    	return super.getColumnLength(schemaName, tableName, columnName);
    }
    
    /**
     * Loads every column of one table into the column caches at most once per cache refresh. It
     * returns early when the table is already marked as loaded.
     */
    private void assertColumnCardinalityIsInCacheFor(String schemaName, String tableName)
	{
    	String fullTableName = schemaName + "." + tableName;   //$NON-NLS-1$
    	if (mTablesAlreadyCachedLazily.contains(fullTableName)){
    		return;
    	}
    	
    	Statement stm2 = null;
    	try {
			Connection con = ConnectionProfileUtility.getConnectionInfo(dbCache.getIConnectionProfile()).getSharedConnection();
            stm2 = con.createStatement(ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT);
            // single quotes are doubled so the names stay inside the SQL string literals
            String stmttext = COLQUERY + String.valueOf(schemaName).replace("'", "''") + "' and tbname = '" //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                    + String.valueOf(tableName).replace("'", "''") + "'";  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            ResultSet rs2 = stm2.executeQuery(stmttext);
            while (rs2.next()) {
                final String key = rs2.getString(1);
                final double columnCardinality = rs2.getDouble(2);
                final int columnLength = rs2.getInt(3);
                // Rows whose cardinality is -1.0 are left out of the cardinality cache, so the
                // inherited lookup finds no entry for them. Their length is still cached.
                if (columnCardinality != -1.0)
                {
                    columnCardinalityCache.put(key, columnCardinality);
                }
                columnLengthCache.put(key, columnLength);
            }
            stm2.close();
            // The table is marked only after all rows are read. After a SQLException it stays
            // unmarked, so the next lookup tries again.
            mTablesAlreadyCachedLazily.add(fullTableName);
		} catch (SQLException e) {
			 // The error is logged, not thrown, and the getter then returns whatever the inherited
			 // cache holds.
			 ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00024E, e);
		} finally {
			// This close covers the exception path. On success the statement was already closed
			// above.
			if (stm2 != null) {
				try {
					stm2.close();
				} catch (SQLException e) {
					// We tried to close the statement only
				}
			}
		}
		
		
	}


	@Override
    public boolean supportsDatabaseCache(DatabaseCache aDbCache)
    {
        // The version comes from the profile's database definition. Only a DB390 database at
        // version 9 or higher is accepted.
        DB2Version version = new DB2Version(ConnectionProfileUtility.getDatabaseDefinition(aDbCache.getIConnectionProfile()));
        if (version.isDB390() && version.isAtLeast(9))
        {
            return true;
        }
        else
        {
            return false;
        }
    }


}
