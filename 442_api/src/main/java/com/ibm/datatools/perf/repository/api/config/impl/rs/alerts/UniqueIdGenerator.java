package com.ibm.datatools.perf.repository.api.config.impl.rs.alerts;

import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * 
 * Generates the next unique id, that has not been used, so far. The generator can be used for 
 * each table or view, as long as a different id generation table is used.
 * 
 *
 */
public class UniqueIdGenerator {
    /**
     * Reads the single stored ID, which is the next id to hand out. An empty table counts as id 1.
     * More than one row throws IllegalStateException, which is unchecked and not wrapped in
     * RSConfigException.
     */
    private static int selectLastFreeId(Connection con, final String idGenerationTableName) throws RSConfigException {
        String sqlCommand = new StringBuilder(" SELECT ID FROM ").append(idGenerationTableName).toString(); //$NON-NLS-1$

        Statement stmt = null;
        ResultSet rs   = null;
    
        try{
            stmt = con.createStatement();
            rs= stmt.executeQuery(sqlCommand);
            int numberOfRecords = 0;
            int id = 0;
            while (rs.next()) {
                numberOfRecords++;
                id = rs.getInt("ID"); //$NON-NLS-1$
            }
            if (numberOfRecords == 0) {
                numberOfRecords = 1;
                id = 1;
            }
            // Reached only when at least two rows were read; the id from the last row is
            // discarded.
            if (numberOfRecords > 1) {
                throw new IllegalStateException(new StringBuilder("More than one row found in '").append(idGenerationTableName).append("' ID generation table.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }
            
            return id;
        }catch (SQLException e){
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, sqlCommand);
        }finally{
            JDBCUtilities.closeSQLObjectSafely(stmt);
            JDBCUtilities.closeSQLObjectSafely(rs);
        }
    }

    
    /**
     * Issues all SQL commands to the <bold>same</bold> connection, which are necessary, to get
     * a unique id. Locks the given table or view before reading the most recent id. After that, 
     * remove that id and insert the next to use id in the table again. A new table
     * and column can be created by the following SQL command:
     * <pre><code>
     * CREATE TABLE ONLINEID( ID INT NOT NULL PRIMARY KEY)<br>
     * INSERT INTO ONLINEID(ID) VALUES(1)
     * </code></pre>
     * 
     * @param conn
     * The connection to use by executing the SQL commands.
     * @param idGenerationTableName
     * The table or view for reading the last id used.
     * @return the id to use, the provided value has the following characteristics, which can be used
     * for planing and asserting:<br>
     * <ul>
     * <li> starts with 1</li>
     * <li> first time on this table 1 is returned</li>
     * <li> second time for the same table 2 is returned</li>
     * <li> after a removal of all entries in the table, the value starts from 1</li>
     * </ul>
     * 
     *
     * @throws RSConfigException
     */
    public static int generateNextFreeId(Connection conn, final String idGenerationTableName) throws RSConfigException {
        
        // The lock must come before the read so no other session reads the same id. It covers the
        // read, delete and insert only if they run in the same transaction as this statement.
        String lockTableSql = new StringBuilder("LOCK TABLE ").append(idGenerationTableName).append(" IN EXCLUSIVE MODE").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        SqlCommons.executeSqlUpdate(conn, lockTableSql);

        int lastFreeId = selectLastFreeId(conn, idGenerationTableName);
        // Example: a stored 5 returns 5 and leaves 6 in the table. An empty table returns 1 and
        // leaves 2. At Integer.MAX_VALUE the stored value wraps to Integer.MIN_VALUE.
        int lastFreeIdToBeUpdated = lastFreeId + 1;
        String deleteAllSql = new StringBuilder("DELETE FROM ").append(idGenerationTableName).toString(); //$NON-NLS-1$
        // All rows are deleted, so the table again holds exactly one row once the insert succeeds.
        SqlCommons.executeSqlUpdate(conn, deleteAllSql);
        
        String insertNewIdSql = new StringBuilder("INSERT INTO ").append(idGenerationTableName).append(" (ID) VALUES (").append(lastFreeIdToBeUpdated).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        SqlCommons.executeSqlUpdate(conn, insertNewIdSql);
        
        return lastFreeId;
    }
}
