/*
 * Manages virtual accelerators directly in DB2 for z/OS catalog tables over the inherited
 * connection mConnection. An accelerator is a SYSACCEL.SYSACCELERATORS row with a NULL LOCATION,
 * and its tables are SYSACCEL.SYSACCELERATEDTABLES rows copied from SYSIBM.SYSTABLES. Each public
 * write method turns auto-commit off, runs its statements and commits; on an SQLException it rolls
 * back and throws a CoreException carrying a bound message. The per-table methods reuse one
 * prepared statement across the list, log a readable copy of each statement through logSql, and
 * report progress on the given monitor.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableInformation;
import com.ibm.datatools.aqt.isaomodel2.TTableInformations;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableReference;
import com.ibm.datatools.aqt.isaomodel2.TTableStatistics;
import com.ibm.datatools.aqt.isaomodel2.TTableStatus;
import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.ErrorHandler;
import com.ibm.datatools.aqt.utilities.StringUtilities;
import com.ibm.datatools.aqt.utilities.VirtualAcceleratorsManager;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Every method shares the one inherited connection, so the auto-commit state one call leaves
 * behind carries into the next; the write methods leave it off, and getTables turns it back on.
 */
public class DB2VirtualAcceleratorsManager extends VirtualAcceleratorsManager {

    private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
        + "Licensed Materials - Property of Acme Software\n" //$NON-NLS-1$
        + "5697-DA6\n" //$NON-NLS-1$ 
        + "(C) Copyright Acme Software 2010, 2016.\n" //$NON-NLS-1$ 
        + "US Government Users Restricted Rights -\n" //$NON-NLS-1$ 
        + "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$ 
        + "Contract with Acme Software\n" //$NON-NLS-1$ 
        + "*************************************************************"; //$NON-NLS-1$

    /**
     * @param connection
     *            a connection to a DB2 z/OS subsystem.
     */
    public DB2VirtualAcceleratorsManager(Connection connection) {
        super(connection);
    }

    /**
     * Returns true only when the ZPARMUtility check passes and both SYSACCEL.SYSACCELERATORS and
     * SYSACCEL.SYSACCELERATEDTABLES exist. A failed catalog query becomes a CoreException, not a
     * false result.
     */
    private boolean checkForAcceleratorInfrastructureOnDB2(String locationName) throws CoreException {
        try {
            // The non-short-circuit & runs all three checks even after one has returned false, so
            // an SQLException from a later lookup still reaches the catch below.
            boolean rc = ZPARMUtility.isAccelEnabled(mConnection, locationName, true) & isDB2TableExisting("SYSACCEL", "SYSACCELERATORS") //$NON-NLS-1$//$NON-NLS-2$
                & isDB2TableExisting("SYSACCEL", "SYSACCELERATEDTABLES"); //$NON-NLS-1$ //$NON-NLS-2$
            return rc;
        } catch (SQLException e) {
            // The returned text is discarded; the exception itself goes into the status as its
            // cause.
            e.getLocalizedMessage();
            String msg = NLS.bind(AqtErrorMessages.AQT00033E, null);
            throw new CoreException(ErrorHandler.createStatus(msg, e));
        }
    }

    /**
     * True if SYSIBM.SYSTABLES holds at least one row with exactly this creator and name; only the
     * first row is fetched.
     */
    private boolean isDB2TableExisting(String creator, String name) throws SQLException {
        String sql = "SELECT CREATOR, NAME " + //$NON-NLS-1$
            "  FROM SYSIBM.SYSTABLES " + //$NON-NLS-1$
            "  WHERE NAME = '" + StringUtilities.dupApos(name) + "' " + //$NON-NLS-1$ //$NON-NLS-2$
            "  \tAND CREATOR = '" + StringUtilities.dupApos(creator) + "' "; //$NON-NLS-1$ //$NON-NLS-2$

        // Closing the statement in finally also closes its result set under JDBC rules, so the
        // result set needs no separate close.
        Statement stmt = mConnection.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            boolean hasResult = rs.next();
            return hasResult;
        } finally {
            stmt.close();
        }
    }

    /**
     * Execute a DDL query. Rollback has to be handled by the caller.
     * 
     * @param ddl
     *            the statement to execute
     * @throws SQLException
     */
    private void executeDDLQuery(String ddl) throws SQLException {
        // Issues no commit, so the statement joins whatever transaction the connection already has
        // open.
        Statement stmt = mConnection.createStatement();
        try {
            stmt.executeUpdate(ddl);
        } finally {
            stmt.close();
        }
    }

    /**
     * Returns a fresh hex string from DB2's GENERATE_UNIQUE. It is read from the one-row
     * SYSIBM.SYSDUMMY1, so the single rs.next() finds exactly one value.
     */
    private String getUniqueHexId() throws SQLException {
        String sql = "SELECT HEX(GENERATE_UNIQUE()) " + //$NON-NLS-1$
            " FROM   SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
        Statement stmt = mConnection.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            rs.next();
            return rs.getString(1);
        } finally {
            stmt.close();
        }
    }

    /**
     * The row is inserted with LOCATION NULL, and that NULL is what the SYSACCELERATORS lookup and
     * the delete below filter on. There is no commit here, because addVirtualAccelerator owns the
     * transaction.
     */
    private void doAddVirtualAccelerator(String acceleratorName) throws SQLException {
        String sql = "insert into \"SYSACCEL\".\"SYSACCELERATORS\" " + //$NON-NLS-1$
            "(\"ACCELERATORNAME\",  " + //$NON-NLS-1$
            " \"LOCATION\") values ( '" + StringUtilities.dupApos(acceleratorName) + "', NULL)"; //$NON-NLS-1$//$NON-NLS-2$

        Statement stmt = mConnection.createStatement();
        try {
            logSql(sql);
            stmt.executeUpdate(sql);
        } finally {
            stmt.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addVirtualAccelerator(String acceleratorName, String locationName) throws CoreException {
        // Refuses before auto-commit is touched when the accelerator checks fail; the message is
        // bound with locationName.
        if (!checkForAcceleratorInfrastructureOnDB2(locationName)) {
            String msg = NLS.bind(AqtErrorMessages.DB2VirtualAcceleratorsManager_DB2notenabled, locationName);
            throw new CoreException(ErrorHandler.createStatus(msg, null));
        }
        try {
            // Auto-commit is turned off so the insert can be rolled back on failure, and it stays
            // off after this method returns.
            mConnection.setAutoCommit(false);
            doAddVirtualAccelerator(acceleratorName);
            mConnection.commit();
        } catch (SQLException e) {
            e.getLocalizedMessage();
            try {
                // A rollback failure is only logged, so the insert's own SQLException is the one
                // wrapped and thrown.
                mConnection.rollback();
            } catch (SQLException ex) {
                ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00042I, ex);
            }
            // Each operation has its own failure message, and the SQLException is kept as the
            // status cause.
            String msg = NLS.bind(AqtErrorMessages.AQT00032E, null);
            throw new CoreException(ErrorHandler.createStatus(msg, e));
        }
    }

    /**
     * The parameter is matched against ACCELERATORNAME, not a location, and a row counts only when
     * it is flagged ISVIRTUAL = 1.
     */
    private boolean checkVirtualAcceleratorExistingInAccelNames(String locationName) throws SQLException {
        // check if the name exists as a virtual accelerator in DSNAQT.ACCEL_NAMES
        String sql = "SELECT ACCELERATORNAME " + //$NON-NLS-1$
            "FROM \"DSNAQT\".\"ACCEL_NAMES\" " + //$NON-NLS-1$
            "WHERE ( ACCELERATORNAME = '" + StringUtilities.dupApos(locationName) + "'" + //$NON-NLS-1$ //$NON-NLS-2$
            " AND " + //$NON-NLS-1$
            "ISVIRTUAL = " + "1" + " ) "; //$NON-NLS-1$//$NON-NLS-2$

        logSql(sql);

        Statement stmt = mConnection.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            boolean hasResult = rs.next();
            return hasResult;
        } finally {
            stmt.close();
        }
    }

    /**
     * This is the fallback lookup: the name counts as virtual here when its SYSACCELERATORS row
     * has no LOCATION.
     */
    private boolean checkVirtualAcceleratorExistingInSysAccelerators(String locationName) throws SQLException {
        String sql = "SELECT ACCELERATORNAME " + //$NON-NLS-1$ 
            "FROM \"SYSACCEL\".\"SYSACCELERATORS\" " + //$NON-NLS-1$
            "WHERE ( ACCELERATORNAME = '" + StringUtilities.dupApos(locationName) + "'" + //$NON-NLS-1$//$NON-NLS-2$
            " AND LOCATION IS NULL )"; //$NON-NLS-1$
        
        logSql(sql);

        Statement stmt = mConnection.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            boolean hasResult = rs.next();
            return hasResult;
        } finally {
            stmt.close();
        }
    }

    /**
     * DSNAQT.ACCEL_NAMES is tried first. If that query fails for any SQL reason, the failure is
     * logged at info level and SYSACCEL.SYSACCELERATORS is asked instead. An error from the
     * fallback propagates to the caller.
     */
    @Override
	public boolean isVirtualAcceleratorExisting(String locationName) throws SQLException {
        try {
            return checkVirtualAcceleratorExistingInAccelNames(locationName);
        } catch (SQLException e) {
            e.getLocalizedMessage();
            ErrorHandler.logInfo(NLS.bind(AqtErrorMessages.VirtualAcceleratorsManagerDB2_check_exists_failed_retry, locationName), e);
            return checkVirtualAcceleratorExistingInSysAccelerators(locationName);
        }
    }

    /**
     * Attention: Input validation is switched off! It is assumed that the input data is verified by the calling method.
     */
    private void doRemoveVirtualAccelerator(String acceleratorName, IProgressMonitor monitor) throws SQLException, CoreException {
        // Only the NULL-LOCATION row is deleted, so a row with the same name that has a location
        // is left alone.
        String sql = "DELETE FROM \"SYSACCEL\".\"SYSACCELERATORS\" " + //$NON-NLS-1$
            "WHERE ( ACCELERATORNAME = '" + StringUtilities.dupApos(acceleratorName) + "'" + //$NON-NLS-1$ //$NON-NLS-2$
            " AND LOCATION IS NULL ) "; //$NON-NLS-1$

        // The task is sized at 100 units; after the delete, 10 units are reported and done() ends
        // the task.
        monitor.beginTask("", 100);//$NON-NLS-1$

        // The existence check runs in the same transaction as the delete. A missing accelerator
        // raises a CoreException, which the SQLException handler in removeVirtualAccelerator does
        // not catch, so it reaches the caller without a rollback; no row had been changed at that
        // point.
        if (isVirtualAcceleratorExisting(acceleratorName)) {
            monitor.setTaskName(NLS.bind(AqtErrorMessages.VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_5,
                acceleratorName));

            Statement stmt = mConnection.createStatement();
            try {
                logSql(sql);
                stmt.executeUpdate(sql);
            } finally {
                stmt.close();
            }
            monitor.worked(10);
            monitor.done();
        } else {
            String msg = NLS.bind(AqtErrorMessages.AQT00036E, acceleratorName);
            throw new CoreException(ErrorHandler.createStatus(msg));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeVirtualAccelerator(String acceleratorName, SubProgressMonitor monitor) throws CoreException {
        try {
            mConnection.setAutoCommit(false);
            // The monitor passes through the base class's nullCheckProgressMonitor before use. The
            // table methods below call monitor methods directly, so they need a non-null monitor.
            doRemoveVirtualAccelerator(acceleratorName, nullCheckProgressMonitor(monitor));
            mConnection.commit();
        } catch (SQLException e) {
            e.getLocalizedMessage();
            try {
                mConnection.rollback();
            } catch (SQLException ex) {
                ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00042I, ex);
            }
            String msg = NLS.bind(AqtErrorMessages.AQT00041E, acceleratorName);
            throw new CoreException(ErrorHandler.createStatus(msg, e));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addTables(String acceleratorName, List<? extends TTableReference> tableReferences, SubProgressMonitor monitor, int limitationsLevel)
        throws CoreException {
        // The statement is closed in finally through ConnectionManager, whether the method
        // commits, rolls back or returns early on cancel.
        PreparedStatement pstmt = null;
        try {
            // The work total is the table count plus 5: 5 units after the statement is prepared,
            // then 1 per table. For 3 tables that is 8 units.
            monitor.beginTask(AqtErrorMessages.DB2VirtualAcceleratorsManager_addingTables, tableReferences.size() + 5);

            mConnection.setAutoCommit(false);
            // The accelerator name and limitationsLevel are the same for the whole call, so they
            // are built into the SQL text, and only schema and name are bound for each table.
            // INSERT ... SELECT copies the row from SYSIBM.SYSTABLES and takes REFRESH_TIME from
            // ALTEREDTS, so a reference to a table that does not exist inserts nothing and raises
            // no error.
            pstmt = mConnection.prepareStatement("INSERT INTO SYSACCEL.SYSACCELERATEDTABLES " + //$NON-NLS-1$
                "( ACCELERATORNAME, CREATOR, NAME, REMOTECREATOR, REMOTENAME, ENABLE, CREATEDBY, " + //$NON-NLS-1$
                "REFRESH_TIME, SUPPORTLEVEL ) " + //$NON-NLS-1$
                "SELECT " + "'" + StringUtilities.dupApos(acceleratorName) + "', " + //$NON-NLS-1$ //$NON-NLS-2$
                "RTRIM(CREATOR), RTRIM(NAME), RTRIM(CREATOR), RTRIM(NAME), 'Y', CURRENT SQLID, " + //$NON-NLS-1$
                "ALTEREDTS, " + limitationsLevel + //$NON-NLS-1$
                " FROM SYSIBM.SYSTABLES " + //$NON-NLS-1$
                "WHERE CREATOR = ? " + //$NON-NLS-1$
                "AND NAME = ? "); //$NON-NLS-1$  

            monitor.worked(5);

            for (TTableReference tableReference : tableReferences) {
                int index = 1;
                pstmt.setString(index++, tableReference.getSchema());
                pstmt.setString(index++, tableReference.getName());
                // This text is built only for the log and is never executed. NLS.bind turns each
                // doubled quote into one, so ''{0}'' becomes 'SCHEMA', and the values go in as
                // given.
                String localMutatedSql = NLS.bind("INSERT INTO SYSACCEL.SYSACCELERATEDTABLES " + //$NON-NLS-1$
                    "( ACCELERATORNAME, CREATOR, NAME, REMOTECREATOR, REMOTENAME, ENABLE, CREATEDBY, " + //$NON-NLS-1$
                    "REFRESH_TIME, SUPPORTLEVEL ) " + //$NON-NLS-1$
                    "SELECT " + "'" + "'" + acceleratorName + "'" + "', " + //$NON-NLS-1$ //$NON-NLS-2$
                    "RTRIM(CREATOR), RTRIM(NAME), RTRIM(CREATOR), RTRIM(NAME), ''Y'', CURRENT SQLID, " + //$NON-NLS-1$
                    "ALTEREDTS, " + limitationsLevel + //$NON-NLS-1$
                    " FROM SYSIBM.SYSTABLES " + //$NON-NLS-1$
                    "WHERE CREATOR = ''{0}'' " + //$NON-NLS-1$ 
                    "AND NAME = ''{1}'' ", //$NON-NLS-1$     
                    tableReference.getSchema(), tableReference.getName());

                logSql(localMutatedSql);

                // Each insert joins the open transaction and stays invisible to other connections
                // until the commit after the loop.
                pstmt.executeUpdate();
                monitor.worked(1);

                // Cancel rolls back the rows inserted so far and returns without commit.
                if (monitor.isCanceled()) {
                    // cancelled: leave without committing
                    mConnection.rollback();
                    // Returns without an exception after the rollback, so only the monitor shows a
                    // caller that the call was cancelled; no rows from this call remain.
                    return;
                }
            }

            // A single commit covers every table, so either all the inserts persist or, after any
            // failure, none do.
            mConnection.commit();
        } catch (SQLException e) {
            e.getLocalizedMessage();
            try {
                mConnection.rollback();
            } catch (SQLException ex) {
                ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00042I, ex);
            }
            String msg = NLS.bind(AqtErrorMessages.AQT00039E, acceleratorName);
            throw new CoreException(ErrorHandler.createStatus(msg, e));
        } finally {
            ConnectionManager.close(null, pstmt, null);
        }
    }

    /**
     * Returns the tables of the given virtual accelerator.
     * 
     * @param acceleratorName
     *            the name of the virtual accelerator
     * @throws CoreException
     *             if the connection or SQL statement fail.
     * @return list of tables for actual accelerator
     */
    @Override
	public TTableInformations getTables(String acceleratorName, SubProgressMonitor monitor) throws CoreException {
        // An accelerator with no table rows gets this container back empty.
        TTableInformations response = IsaoModelFactory.eINSTANCE.createTTableInformations();

        Statement stmt = null;
        try {
            // Per JDBC, switching auto-commit on also commits any transaction still open on this
            // connection, and later calls start in auto-commit mode.
            mConnection.setAutoCommit(true);
            stmt = mConnection.createStatement();
            String sqlQuery = "SELECT RTRIM(CREATOR), RTRIM(NAME), ENABLE " + //$NON-NLS-1$
                "FROM SYSACCEL.SYSACCELERATEDTABLES " + //$NON-NLS-1$
                "WHERE ACCELERATORNAME = '" + StringUtilities.dupApos(acceleratorName) + "'";//$NON-NLS-1$ //$NON-NLS-2$           
            logSql(sqlQuery);
            ResultSet rs = stmt.executeQuery(sqlQuery);

            while (rs.next()) {
                TTableInformation table = IsaoModelFactory.eINSTANCE.createTTableInformation();
                table.setName(rs.getString(2));
                table.setSchema(rs.getString(1));
                TTableStatus status = IsaoModelFactory.eINSTANCE.createTTableStatus();
                // Acceleration is on only when ENABLE is exactly "Y"; "N" or any other value gives
                // false.
                status.setAccelerationStatus(rs.getString(3).equals("Y"));
                // No load state or statistics are read for these tables, so each table is reported
                // LOADED with every statistic at zero.
                status.setLoadStatus(TTableLoadStatus.LOADED);
                table.setStatus(status);
                TTableStatistics statistics = IsaoModelFactory.eINSTANCE.createTTableStatistics();
                statistics.setOrganizedPercent(BigDecimal.ZERO);
                statistics.setRowCount(BigInteger.ZERO);
                statistics.setSkew(BigDecimal.ZERO);
                statistics.setUsedDiskSpaceInMB(BigInteger.ZERO);
                table.setStatistics(statistics);
                response.getTable().add(table);
            }
            return response;
        } catch (SQLException e) {
            e.getLocalizedMessage();
            String msg = NLS.bind(AqtErrorMessages.AQT00045E, acceleratorName);
            throw new CoreException(ErrorHandler.createStatus(msg, e));
        } finally {
            ConnectionManager.close(null, stmt, null);
        }
    }

    /**
     * Removes the tables in table entries from the given accelerator.
     * 
     * @param acceleratorName
     * @param tableReferences
     * @throws CoreException
     */
    @Override
	public void removeTables(String acceleratorName, List<TTableReference> tableReferences, SubProgressMonitor monitor) throws CoreException {
        PreparedStatement pstmt = null;
        try {
            // Progress follows the same scheme as in addTables: table count plus 5, with 5 units
            // after preparing and 1 per table.
            monitor.beginTask(AqtErrorMessages.DB2VirtualAcceleratorsManager_DeletingTables, tableReferences.size() + 5);

            mConnection.setAutoCommit(false);
            // Only schema and name are bound for each table. A reference with no matching row on
            // this accelerator deletes nothing and raises no error.
            pstmt = mConnection.prepareStatement("DELETE FROM SYSACCEL.SYSACCELERATEDTABLES " + //$NON-NLS-1$
                "WHERE CREATOR = ? " + //$NON-NLS-1$
                "AND NAME = ? " + //$NON-NLS-1$
                "AND ACCELERATORNAME = '" + StringUtilities.dupApos(acceleratorName) + "'"); //$NON-NLS-1$ //$NON-NLS-2$

            monitor.worked(5);

            for (TTableReference tableReference : tableReferences) {
                int index = 1;
                pstmt.setString(index++, tableReference.getSchema());
                pstmt.setString(index++, tableReference.getName());

                // This is log-only text, built the same way as in addTables.
                String localMutatedSql = NLS.bind("DELETE FROM SYSACCEL.SYSACCELERATEDTABLES " + //$NON-NLS-1$
                    "WHERE CREATOR = ''{0}'' " + //$NON-NLS-1$
                    "AND NAME = ''{1}'' " + //$NON-NLS-1$
                    "AND ACCELERATORNAME = ''" + acceleratorName + "''", //$NON-NLS-1$//$NON-NLS-2$
                    tableReference.getSchema(), tableReference.getName());

                logSql(localMutatedSql);

                pstmt.executeUpdate();
                monitor.worked(1);
                // Cancelling rolls back earlier deletes, as in
                // addTables.
                if (monitor.isCanceled()) {
                    // cancelled: leave without committing
                    mConnection.rollback();
                    return;
                }
            }

            // One commit covers all the deletes, so a failure on any table keeps every row.
            mConnection.commit();
        } catch (SQLException e) {
            e.getLocalizedMessage();
            try {
                mConnection.rollback();
            } catch (SQLException ex) {
                ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00042I, ex);
            }
            String msg = NLS.bind(AqtErrorMessages.AQT00037E, acceleratorName);
            throw new CoreException(ErrorHandler.createStatus(msg, e));
        } finally {
            ConnectionManager.close(null, pstmt, null);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void setAcceleration(String acceleratorName, List<? extends TTableReference> tableReferences, boolean enable, SubProgressMonitor monitor)
        throws CoreException {
        PreparedStatement pstmt = null;
        try {
            monitor.beginTask(AqtErrorMessages.DB2VirtualAcceleratorsManager_SettingAcceleration, tableReferences.size() + 5);

            mConnection.setAutoCommit(false);

            // The Y/N flag and the accelerator name are the same for every table, so they are
            // fixed in the SQL text. A table that is not on this accelerator matches no row and is
            // left unchanged without error.
            pstmt = mConnection.prepareStatement("UPDATE SYSACCEL.SYSACCELERATEDTABLES " + //$NON-NLS-1$
                "SET ENABLE = '" + (enable ? "Y" : "N") + "' " + //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$
                "WHERE ACCELERATORNAME = '" + StringUtilities.dupApos(acceleratorName) + "' " + //$NON-NLS-1$ //$NON-NLS-2$
                "AND CREATOR = ? " + //$NON-NLS-1$
                "AND NAME = ?"); //$NON-NLS-1$ 

            monitor.worked(5);

            for (TTableReference tableReference : tableReferences) {
                int index = 1;
                pstmt.setString(index++, tableReference.getSchema());
                pstmt.setString(index++, tableReference.getName());

                // This is log-only text; the doubled quotes become single quotes after NLS.bind.
                String localMutatedSql = NLS.bind("UPDATE SYSACCEL.SYSACCELERATEDTABLES " + //$NON-NLS-1$
                    "SET ENABLE = ''" + (enable ? "Y" : "N") + "'' " + //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
                    "WHERE ACCELERATORNAME = ''" + acceleratorName + "'' " + //$NON-NLS-1$ //$NON-NLS-2$
                    "AND CREATOR = ''{0}'' " + //$NON-NLS-1$ 
                    "AND NAME = ''{1}''", //$NON-NLS-1$     
                    tableReference.getSchema(), tableReference.getName());

                logSql(localMutatedSql);

                pstmt.executeUpdate();
                monitor.worked(1);
                // Cancelling rolls back earlier updates, as in
                // addTables.
                if (monitor.isCanceled()) {
                    // cancelled: leave without committing
                    mConnection.rollback();
                    return;
                }
            }

            // One commit applies every flag change together; a failure before this point rolls all
            // of them back.
            mConnection.commit();
        } catch (SQLException e) {
            e.getLocalizedMessage();
            try {
                mConnection.rollback();
            } catch (SQLException ex) {
                ErrorHandler.logWithStatusManager(AqtErrorMessages.AQT00042I, ex);
            }
            String msg = NLS.bind(AqtErrorMessages.AQT00043E, acceleratorName);
            throw new CoreException(ErrorHandler.createStatus(msg, e));
        } finally {
            ConnectionManager.close(null, pstmt, null);
        }
    }

}
