/*
 * Stores SMTP alert notification settings as one SMTPNOTIFICATION row per notification list, keyed
 * by a generated id, plus one SMTPDESTINATION row per recipient address linked by that same id.
 * insert reserves the id from the schema's ONLINEID table, writes the mail header, encrypted user
 * id and password, and sender, then replaces the recipient rows. update rewrites the same four
 * columns for an existing id and replaces the recipients the same way. read loads the notification
 * row through a view DAO, then its recipients, and returns null when no row matches. Every
 * statement runs on the connection the caller passes in.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.notify;

import com.ibm.datatools.perf.repository.api.config.alerts.notification.AlertNotificationInformation;
import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.SmtpdestinationIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.SmtpnotificatiionIViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.alerts.UniqueIdGenerator;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.server.config.PECrypt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 
 * This class does CRUD operations on the <code>SMTPNOTIFICATION</code> and <code>SMTPDESTINATION</code> tables,
 * and returns a <code>AlertNotificationInformation</code> objects.
 * 
 *
 */
public class AlertNotificationInformationDAO {
    /**
     * Unqualified name of the id generation table; insert qualifies it with the schema, so schema
     * "PM" gives "PM.ONLINEID".
     */
    private static final String TABLE_ID_GENERATION = "ONLINEID";

    /**
     * Inserts the given <code>AlertNotificationInformation</code> object into the <code>SMTPNOTIFICATION</code> and 
     * <code>SMTPDESTINATION</code> tables. A new unique id is generated that is used as key in the <code>SMTPNOTIFICATION</code>
     * table and its uniqueness can then be used to link to the recipient mail addresses that are persisted to
     * the <code>SMTPDESTINATION</code> table.
     *  
     * @param conn
     * @param schemaName
     * @param alertNotificationInformation
     * @return the unique id of the inserted <code>AlertNotificationInformation</code>.
     * @throws RSConfigException
     */
    public int insert(final Connection conn, final String schemaName, final AlertNotificationInformation alertNotificationInformation) throws RSConfigException {
        // The schema name is formatted into the SQL text, while all five column values are bound
        // as parameters in the listed column order.
        final String SQL_COMMAND = 
                String.format("insert into %s.SMTPNOTIFICATION" + //$NON-NLS-1$ 
                        " (SN_NOTLISTID, SN_MAILHEADER, SN_MAILUSERID, SN_MAILPASSWORD, SN_MAILFROM)" + //$NON-NLS-1$ 
                        " values(?,?,?,?,?)", //$NON-NLS-1$ 
                        schemaName);
        
        // Generating the id locks the ONLINEID table in exclusive mode and rewrites its single row
        // before this insert runs, so the id is consumed even if the insert below fails. For
        // example, a table holding 7 yields notlistid 7 and then holds 8, and an empty table
        // yields 1 and then holds 2.
        int notlistid = UniqueIdGenerator.generateNextFreeId(conn, new StringBuilder(String.valueOf(schemaName)).append(".").append(TABLE_ID_GENERATION).toString());
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(SQL_COMMAND);
            // pIndex advances after each bind, so the order of the calls below must match the
            // column list: id, header, user id, password, sender.
            int pIndex = 1;
            stmt.setInt(   pIndex++, notlistid);
            setStringNullAware   (stmt, pIndex++, alertNotificationInformation.getMailHeader());
            // User id and password are stored as encrypted bytes, or as SQL NULL when absent; the
            // sender address is bound directly with setString and has no null branch.
            setEncryptedNullAware(stmt, pIndex++, alertNotificationInformation.getSMTPAuthenticationUserId());
            setEncryptedNullAware(stmt, pIndex++, alertNotificationInformation.getSMTPPassword());
            stmt.setString(pIndex++, alertNotificationInformation.getSenderMailAddress());
            stmt.execute();
        }catch (SQLException e){
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_COMMAND);
        }finally{
            JDBCUtilities.closeSQLObjectSafely(stmt);
        }
        // Recipient rows are written only after the notification row was inserted; an SQLException
        // above throws before any SMTPDESTINATION row is touched.
        saveMailAddresses(conn, schemaName, alertNotificationInformation.getRecipientMailAddressIterator(), notlistid);
        
        return notlistid;
    }

    /**
     * Replaces rather than appends: every existing destination row for the id is deleted first,
     * then each address is inserted in iteration order, so an empty iterator leaves the list with
     * no recipients.
     */
    private void saveMailAddresses(Connection conn, String schemaName, Iterator<String> mailAddressIterator, int notlistid) throws RSConfigException {
        removeAllMailAddresses(conn, schemaName, notlistid);
        while (mailAddressIterator.hasNext()) {
            insertMailAddress(conn, schemaName, mailAddressIterator.next(), notlistid);
        }
    }

    /**
     * Deletes all destination rows linked to the id; the int is concatenated into the SQL, and
     * zero matching rows is not an error.
     */
    private void removeAllMailAddresses(Connection conn, String schemaName, int notlistid) throws RSConfigException {
        String query = new StringBuilder("delete from ").append(schemaName).append(".SMTPDESTINATION where SD_NOTLISTID=").append(notlistid).toString(); //$NON-NLS-1$ //$NON-NLS-2$
        Statement stmt = null;
        try {
            stmt = conn.createStatement();
            stmt.executeUpdate(query);
        } catch (SQLException e) {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(stmt);
        }
    }

    /**
     * A new statement is prepared for each address, so n recipients cost n separate prepare and
     * execute calls on the connection.
     */
    private void insertMailAddress(Connection conn, String schemaName, String recipientMailAddress, int notlistid) throws RSConfigException {
        String query = new StringBuilder("insert into ").append(schemaName).append(".SMTPDESTINATION (SD_NOTLISTID, SD_MAILADDRESS) values(?,?)").toString(); //$NON-NLS-1$ //$NON-NLS-2$
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(query);
            stmt.setInt(1, notlistid);
            stmt.setString(2, recipientMailAddress);
            stmt.execute();
        } catch (SQLException e) {
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, query);
        } finally {
            JDBCUtilities.closeSQLObjectSafely(stmt);
        }
    }

    /**
     * Filters the destination view on SD_NOTLISTID with the id bound as the single parameter; the
     * result is empty, not null, when no address exists, and the DAO is closed in finally even
     * when reading fails.
     */
    private List<String> readMailAdresses(Connection conn, String schemaName, int notlistid) throws RSConfigException {
        List<String> returnList = new LinkedList<String>();
        SmtpdestinationIViewDAO dao = new SmtpdestinationIViewDAO();
        dao.setSchemaName(schemaName);
        try {
            String whereClause = new StringBuilder(SmtpdestinationIViewDAO.COLUMN_NAMES.SD_NOTLISTID.toString()).append("=?").toString(); //$NON-NLS-1$
            dao.readViewWithFilter(conn, whereClause, new Object[]{notlistid}, new int[]{1});
            while (dao.nextEntry()) {
                returnList.add((String) dao.getValue(SmtpdestinationIViewDAO.COLUMN_NAMES.SD_MAILADDRESS.toString()));
            }
            return returnList;
        } finally {
            dao.close();
        }
    }

    /**
     * A null string is bound as an explicit VARCHAR NULL; any other value is bound unchanged.
     */
    private static void setStringNullAware(PreparedStatement stmt, int parameterIndex, String value) throws SQLException {
        if (value == null) {
            stmt.setNull(parameterIndex, java.sql.Types.VARCHAR);
        } else {
            stmt.setString(parameterIndex, value);
        }
    }

    /**
     * A non-null value is turned into a byte array by PECrypt.crypt and bound as bytes; null
     * becomes a BINARY NULL, which read later treats as authentication being off when it is the
     * user id.
     */
    private static void setEncryptedNullAware(PreparedStatement stmt, int parameterIndex, String value) throws SQLException {
        if (value == null) {
            stmt.setNull(parameterIndex, java.sql.Types.BINARY);
        } else {
            byte[] encrypted = PECrypt.crypt(value);
            stmt.setBytes(parameterIndex, encrypted);
        }
    }

    /**
     * Updates the row with the given notlistid in the the <code>SMTPNOTIFICATION</code> table and 
     * replaces the recipient mail addresses with this notlistid in the <code>SMTPDESTINATION</code> table.
     * 
     * @param conn
     * @param schemaName
     * @param alertNotificationInformation 
     * @param notlistid
     * @throws RSConfigException
     */
    public void update(Connection conn, final String schemaName, AlertNotificationInformation alertNotificationInformation, int notlistid) throws RSConfigException {
        // Only the four data columns are parameters; notlistid is concatenated into the where
        // clause and the key column itself is never changed.
        final String SQL_COMMAND = String.format("update %s.SMTPNOTIFICATION" +  //$NON-NLS-1$
                                                " set (SN_MAILHEADER, SN_MAILUSERID, SN_MAILPASSWORD, SN_MAILFROM)" +  //$NON-NLS-1$
                                                " =(?,?,?,?)" + //$NON-NLS-1$
                                                " where SN_NOTLISTID="+notlistid,  //$NON-NLS-1$
                                                 schemaName);
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(SQL_COMMAND);
            // Same binding order as insert, minus the leading id parameter.
            int pIndex = 1;
            setStringNullAware   (stmt, pIndex++, alertNotificationInformation.getMailHeader());
             setEncryptedNullAware(stmt, pIndex++, alertNotificationInformation.getSMTPAuthenticationUserId());
            setEncryptedNullAware(stmt, pIndex++, alertNotificationInformation.getSMTPPassword());
            stmt.setString(pIndex++, alertNotificationInformation.getSenderMailAddress());
            stmt.execute();
        }catch (SQLException e){
            throw new RSConfigException(e, Activator.getBundleID(), RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB, SQL_COMMAND);
        }finally{
            JDBCUtilities.closeSQLObjectSafely(stmt);
        }
        // The outcome of the update statement is not checked, so the recipients are replaced for
        // this id even when no SMTPNOTIFICATION row carries it.
        saveMailAddresses(conn, schemaName, alertNotificationInformation.getRecipientMailAddressIterator(), notlistid);
    }

    /**
     * Reads the <code>AlertNotificationInformation</code> from the SMTPNOTIFICATION table and 
     * <code>SMTPDESTINATION</code> tables with the given notlistid.
     * @param conn
     * @param schemaName
     * @param notlistid
     * @return the <code>AlertNotificationInformation</code> with the given notlistid or null, if
     * there is no such entry.
     * @throws RSConfigException
     */
    public AlertNotificationInformation read(final Connection conn, final String schemaName, final int notlistid) throws RSConfigException {
        // Stays null unless the filtered read finds a row, which is how read signals an unknown
        // id.
        AlertNotificationInformation returnEntity = null;
        
        SmtpnotificatiionIViewDAO dao = new SmtpnotificatiionIViewDAO();
        dao.setSchemaName(schemaName);
        try {
            String whereClause = new StringBuilder(SmtpnotificatiionIViewDAO.COLUMN_NAMES.SN_NOTLISTID.toString()).append("=?").toString(); //$NON-NLS-1$
            dao.readViewWithFilter(conn, whereClause, new Object[]{notlistid}, new int[]{1});
            // Only the first matching row is used; any further rows with the same id are ignored.
            if (dao.nextEntry()) {
                String sn_MAILHEADER = (String) dao.getValue(SmtpnotificatiionIViewDAO.COLUMN_NAMES.SN_MAILHEADER.toString());
                // User id and password come from the DAO's own accessors rather than from getValue
                // like the plain text columns.
                String sn_MAILUSERID_decr = dao.getUserID();
                String sn_MAILPASSWORD_decr = dao.getPassword();
                String sn_MAILFROM = (String) dao.getValue(SmtpnotificatiionIViewDAO.COLUMN_NAMES.SN_MAILFROM.toString());
                returnEntity = new AlertNotificationInformation(sn_MAILFROM);
                returnEntity.setMailHeader(sn_MAILHEADER);
                // The authentication flag depends only on the user id: a non-null user id enables
                // authentication with whatever password was read, possibly null, while a null user
                // id disables it and drops the password.
                if (sn_MAILUSERID_decr != null) {
                    returnEntity.setSMTPAuthenticationInformation(true, sn_MAILUSERID_decr, sn_MAILPASSWORD_decr);
                } else {
                    returnEntity.setSMTPAuthenticationInformation(false, null, null);
                }
            }
        } finally {
            dao.close();
        }
        // Recipients are read with a second view DAO only after the first one is closed, and only
        // when a notification row was found.
        if (returnEntity != null) {
            List<String> recipientMailAddresses = readMailAdresses(conn, schemaName, notlistid);
            for (String recipientMailAddress : recipientMailAddresses) {
                returnEntity.addRecipientMailAddress(recipientMailAddress);
            }
            return returnEntity;
        }
        return returnEntity;
    }
}
