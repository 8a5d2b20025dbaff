package com.ibm.datatools.perf.repository.api.config.impl.rs.gendao;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.PeSetupViewDAO;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Small reader for the PE_SETUP table.
 * 
 */
public class PESetupTableReader {
  
  static private final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5724-Y94\n Copyright Example Vendor 2010 All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Vendor.";
  /**
   * A failing tracer lookup is swallowed and leaves tracer null. That is why every trace call
   * below first checks tracer for null.
   */
  private static RsApiTracer tracer = null;
  static {
    try {
      tracer = RsApiTracer.getTracer(PESetupTableReader.class);
    } catch (Throwable t) {
      // nothing to do
    }
  }
  
  /** The table name */
  public static final String TABLE_NAME = "DB2PM.PE_SETUP";

  /** SQL for checking if the table exists (any values returned). */
  private static final String SQL_EXISTS_TABLE = "SELECT 1 FROM "+TABLE_NAME;
  /** SQL for checking if the compatibility view for the table exists (any values returned). */
  private static final String SQL_EXISTS_COMPATIBILITY_VIEW = "SELECT 1 FROM DB2PM.CV5000_PE_SETUP";
  /** Statement for selecting one row */
  public static final String SQL_SELECT_ENTITY = "SELECT * FROM "+"DB2PM.CV5000_PE_SETUP"+" WHERE "+PeSetupViewDAO.COLUMN_NAMES.ID+"=? WITH UR";
  

  /** Global setup ID. */
  public static final Integer GLOBAL_ID = new Integer(-1);
  
  /** Normal setup type. */
  public static final String SETUP_TYPE_NORMAL = "NORMAL";
  
  private Connection conn = null;
  
  /**
   * Constructor.
   * 
   * @param conn Connection to use.
   */
  public PESetupTableReader(final Connection conn) {
    this.conn = conn;
  }

  /**
   * Checks whether the table exists at all.
   * 
   * @return true if the table exists; false otherwise.
   * @throws RSConfigException In case of errors.
   */
  public boolean existsTable() throws RSConfigException {
    boolean exists = false;
    
    Statement stmt = null;
    try {
      stmt = conn.createStatement();
      // Only whether the query succeeds matters, and the result set is never read, so an empty
      // table still counts as existing. Closing the statement also closes its result set.
      stmt.executeQuery(SQL_EXISTS_TABLE); 
      exists = true;
    } catch (SQLException e) {
      // Any other SQL error becomes an RSConfigException, so connection or authorization failures
      // are not reported as a missing table.
      if (e.getErrorCode() == -204) { // (that means "table not found")
        exists = false; // no table
      } else { // no: unknown error
        throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_EXISTS_TABLE);
      }
    } finally {
      JDBCUtilities.closeSQLObjectSafely(stmt);
    }
    if (tracer != null) {
      if (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
        tracer.trace(IRsApiTracer.TraceLevel.INFO, new StringBuilder().append("Table ").append(TABLE_NAME).append(" exists: ").append(exists).toString());
      }
    }
    return exists;
  }
  
  /**
   * Checks whether the compatibility view exists at all.
   * 
   * @return true if the compat. view exists; false otherwise.
   * @throws RSConfigException In case of errors.
   */
  public boolean existsCompatibilityView() throws RSConfigException {
    boolean exists = false;
    
    Statement stmt = null;
    try {
      stmt = conn.createStatement();
      // This is the view that getEntity reads from, so getEntity needs the view to exist, not the
      // table itself.
      stmt.executeQuery(SQL_EXISTS_COMPATIBILITY_VIEW); 
      exists = true;
    } catch (SQLException e) {
      if (e.getErrorCode() == -204) { // (that means "table not found" - for a view, too)
        exists = false; // no compatibility view
      } else { // no: unknown error
        throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_EXISTS_COMPATIBILITY_VIEW);
      }
    } finally {
      JDBCUtilities.closeSQLObjectSafely(stmt);
    }
    if (tracer != null) {
      if (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
        tracer.trace(IRsApiTracer.TraceLevel.INFO, new StringBuilder().append("Compatibility view ").append(TABLE_NAME).append(" exists: ").append(exists).toString());
      }
    }
    return exists;
  }
  
  /**
   * Gets the entity with the given ID, or null, if it was not found.
   * 
   * @param id ID of the setup.
   * @return The setup (null if not found).
   * @throws RSConfigException
   */
  public PESetupTableEntity getEntity(final int id) throws RSConfigException {
    // Stays null when no row matches, which is the null return documented above.
    PESetupTableEntity entity = null;

    PeSetupViewDAO setupViewDao = null;
    try {
      setupViewDao = new PeSetupViewDAO();
      // The int id is autoboxed to Integer, and its matching type code is passed in paramTypes.
      final Object[] params = { id };
      final int[] paramTypes = { 1 };

      // WITH UR in the query reads without waiting for locks, so uncommitted data may be returned.
      setupViewDao.readWholeViewWithSpecialQuery(conn, SQL_SELECT_ENTITY, params, paramTypes);

      // Only the first matching row is read.
      if (setupViewDao.nextEntry()) {
        entity = new PESetupTableEntity();
        String value = null;

        // ID is cast without a null check, while the string columns are trimmed and keep null as
        // null. Trimming removes padding from fixed-length columns, e.g. "NORMAL  " becomes
        // "NORMAL".
        entity.setId((Integer)setupViewDao.getValue(PeSetupViewDAO.COLUMN_NAMES.ID.name()));
        value = (String)setupViewDao.getValue(PeSetupViewDAO.COLUMN_NAMES.TYPE.name());
        entity.setType(value == null ? value : value.trim());
        value = (String)setupViewDao.getValue(PeSetupViewDAO.COLUMN_NAMES.VERSION.name());
        entity.setVersion(value == null ? value : value.trim());
        value = (String)setupViewDao.getValue(PeSetupViewDAO.COLUMN_NAMES.LOCKED_BY.name());
        entity.setLockedBy(value == null ? value : value.trim());
      }
    } finally {
      // The DAO is closed even if the read throws. It is null only if its constructor failed.
      if (setupViewDao != null) {
        setupViewDao.close();
      }
    }

    // Tracing happens after the DAO is closed and only when an entity was found.
    if (entity != null) {
      if (tracer != null) {
        if (tracer.levelmatches(IRsApiTracer.TraceLevel.INFO)) {
          tracer.trace(IRsApiTracer.TraceLevel.INFO, new StringBuilder().append(TABLE_NAME).append(" entity: ").append(entity).toString());
        }
      }
    }
    return entity;
  }

}
