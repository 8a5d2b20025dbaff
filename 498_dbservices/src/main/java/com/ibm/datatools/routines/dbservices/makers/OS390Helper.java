package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.util.PSMUtil;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;

/**
 * OS390Helper is a utility class used for interacting with an OS390 (ZOS)
 * db2 server instance
 */
public class OS390Helper {
    private OS390Helper() {}

    /**
     * refreshWlm refreshes the wlm environment
     * 
     * @param conn -
     *            the db connection
     */
    public static void refreshWlm(Connection conn, DB2Routine routine, String schemaName, Services services) throws SQLException, Exception {
        // The first extended option is cast to the z/OS type, so the routine must carry at least
        // one and the first must be ZSeriesRoutineExtOptions.
        ZSeriesRoutineExtOptions extOptions = (ZSeriesRoutineExtOptions)routine.getExtendedOptions().iterator().next();
        String wlm = extOptions.getWlm();
        String wlmEnv = null;
        if (wlm == null || wlm.trim().length() == 0) {
            // The model does not know the default wlm if one isn't specified,
            // so get it from the catalog
            wlm = getDefaultWLM(conn, routine);
        }
        if (wlm != null && wlm.trim().length() != 0) {
            String wlmTokenized = Utility.toUpperCase(wlm.trim());
            // For example, "WLM ENVIRONMENT WLMENV1" has an offset of 15. substring(16) also skips
            // the following space, which leaves "WLMENV1".
            int wlmOffset = "WLM ENVIRONMENT".length() ;
            // Handle the value of "NO WLM ENVIRONMENT"
            if (wlmTokenized.startsWith("WLM ENVIRONMENT")) {
                wlmEnv = wlmTokenized.substring(wlmOffset + 1);
            } else if (wlmTokenized.startsWith("NO WLM ENVIRONMENT")) {
                wlmEnv = null;
            } else {
                // A bare environment name is used as given, upper-cased.
                wlmEnv = wlmTokenized;
            }
        }
        if (wlmEnv != null) {
            // One-element arrays act as out-parameters for the message and return code of
            // refreshWLM.
            String[] msg = new String[1];
            int[] ret = new int[1];
            try {
                PSMUtil.refreshWLM(conn, wlmEnv, msg, ret) ;
                String bigMsg = msg[0] + ": " + ret[0];
                if (ret[0] != 0) {
                    // Throw an exception to be caught by the caller
                    throw new Exception(bigMsg) ;
                } else {
                    // Reply with success information
                    services.putMessage(5, bigMsg) ;
                }
            } catch (SQLException e) {
                // The SQLException handler must come before the Exception handler. Each handler
                // reports the failure and rethrows the original throwable.
                services.putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_99, new String[] {wlmEnv})) ;
                services.putMessage(5, DbServicesMessages.MSG_INFO_100) ;
                services.putMessage(5, e.getMessage()) ;
                throw e ;
            } catch (Exception e) {
                services.putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_99, new String[] {wlmEnv})) ;
                if (msg[0] != null)
                    services.putMessage(5, msg[0] + ": " + ret[0]) ;
                throw e ;
            } catch (Error e) {
                services.putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_99, new String[] {wlmEnv})) ;
                services.putMessage(5, DbServicesMessages.MSG_INFO_100) ;
                if (msg[0] != null)
                    services.putMessage(5, msg[0] + ": " + ret[0]) ;
                throw e ;                
            }
        }
    }

    /**
     * Get the default WLM for the routine (because model says its null)
     * 
     * @param conn
     * @param routine
     * @throws SQLException
     * @throws Exception
     */
    static String getDefaultWLM(Connection conn, DB2Routine routine) throws SQLException, Exception {
        // Returns null when no catalog row matches. Only the first row is read.
        String wlm = null;
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement("select wlm_environment from sysibm.sysroutines where schema = ? and specificname = ?");
            // Set the schema and name parameters
            String schema = routine.getSchema().getName();
            String name = routine.getSpecificName();
            // With no specific name, the routine name is used as the specific name.
            if (name == null || name.length() == 0) {
                name = routine.getName();
            }
            ps.setString(1, schema);
            ps.setString(2, name);

            boolean resultSet = ps.execute();
            if (resultSet) {
                ResultSet rs = ps.getResultSet();
                if (rs.next()) {
                    wlm = rs.getString(1);
                }
            }
        } finally {
            if (ps != null) {
                // Closing the statement also closes its result set.
                ps.close();
            }
        }
        return wlm;
    }

    /**
     * Makes the comment on ddl for a given routine
     * 
     * @param routine
     * @return the comment on ddl
     */
    public static String commentProcedureDDL(DB2Routine routine) {
        // Builds "comment on procedure SCHEMA.NAME is 'text'". The schema and dot are left out
        // when the routine has no schema, and names are not quoted.
        String schemaName = null;
        if (routine.getSchema() != null)
            schemaName = routine.getSchema().getName();
        String description = Utility.doubleQuotesInString(routine.getDescription());
        StringBuffer sb = new StringBuffer(150);
        sb.append("comment on procedure ");
        if (schemaName != null)
            sb.append(schemaName).append('.');
        sb.append(routine.getName());
        sb.append(" is '").append(description).append("'");
        return sb.toString();
    }
}
