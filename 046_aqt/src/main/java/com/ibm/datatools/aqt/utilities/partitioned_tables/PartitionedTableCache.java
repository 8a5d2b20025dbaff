package com.ibm.datatools.aqt.utilities.partitioned_tables;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Cache for partitioned table information read from the database. 
 * Tables that are not partitioned are remembered as well, so the database 
 * is asked only once per table.
 */
public class PartitionedTableCache
{
  private final Map<TableKey, PartitionedTable> mCache = new HashMap<TableKey, PartitionedTable>();
  // marker for tables that were found not to be partitioned
  private final PartitionedTable NOT_PARTITIONED_TABLE = 
    new PartitionedTable("DUMMY_SCHEMA", "DUMMY_NAME"); //$NON-NLS-1$ //$NON-NLS-2$
  
  private final PartitionedTableUtils mUtils;
  private final ConnectionManager mConMgr;
  private final IConnectionProfile mConProfile;

  /**
   * Constructor.
   *
   * @param conProfile To identify the database to get the information from
   */
  public PartitionedTableCache(final IConnectionProfile conProfile)
  {
    mConProfile = conProfile;
    mConMgr = DatabaseLookupService.lookup(
        ConnectionManager.class)
        .forConnectionProfile(mConProfile);
    mUtils = DatabaseLookupService.lookup(
        PartitionedTableUtils.class)
        .forConnectionProfile(mConProfile);
  }

  /**
   * Returns the PartitionedTable object for a key. If it is not cached yet, 
   * it is read from the database and put into the cache.
   *
   * @param tableKey     The key of the table
   * @return the partitioned table for the given key or null if it is not a partitioned table.
   */
  public PartitionedTable getPartitionedTable(final TableKey tableKey)
  {
    // A miss opens a new connection for this one table; later calls for the same key never touch
    // the database.
    PartitionedTable ptable = mCache.get(tableKey);
    if (ptable == null)
    {
      Connection con = null;
      try
      {
  
        con = mConMgr.createSQLConnection(mConProfile);
        ptable = mUtils.readPartition(tableKey.getSchema(), tableKey.getName(), con, 
            new NullProgressMonitor());
        // A null result is cached as the marker, so the table is not queried again.
        if(ptable == null)
        {
          mCache.put(tableKey, NOT_PARTITIONED_TABLE);
        }
        else
        {
          mCache.put(tableKey, ptable);
        }
      }
      catch (final CoreException exc)
      {
        ErrorHandler.logInfo("getPartitionedTable: " + tableKey.getName(), exc);  //$NON-NLS-1$
      }
      catch(final SQLException exc)
      {
        ErrorHandler.logInfo("getPartitionedTable: " + tableKey.getName(), exc); //$NON-NLS-1$
      } finally
      {
        // Runs on every path, including when opening the connection failed and con is still null.
        ConnectionManager.close(null, null, con); 
      }
    }
    else if(ptable == NOT_PARTITIONED_TABLE)
    {
      ptable = null;
    }
    
    return ptable;
  }
  
  /**
   * @param tableKey     The key of the table
   * @param columnName The name of the column to be checked.
   * @return true if this table contains the given column, false otherwise
   */
  public boolean isPartitioningColumn(final TableKey tableKey, final String columnName)
  {
    // Stays false when the table is not partitioned or could not be read.
    boolean isPartitioningColumn = false;
    final PartitionedTable table = getPartitionedTable(tableKey);
    if(table != null)
    {
      isPartitioningColumn = table.containsColumn(columnName);
    }
    
    return isPartitioningColumn;
  }
}
