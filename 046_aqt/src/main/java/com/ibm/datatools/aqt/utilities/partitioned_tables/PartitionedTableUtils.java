package com.ibm.datatools.aqt.utilities.partitioned_tables;

import com.ibm.datatools.aqt.MandatoryService;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Service that reads partitioning information of a table from the database.
 */
public interface PartitionedTableUtils extends MandatoryService
{
  /**
   * @param schema   The schema of the table.
   * @param name     The name of the table.
   * @param con      The connection to the database
   * @param monitor  the progress monitor
   * @return the partitioned table
   * @throws SQLException on error
   */
  PartitionedTable readPartition(final String schema, final String name, 
      final Connection con, final IProgressMonitor monitor) throws SQLException;

}
