package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.utilities.AqtErrorMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import org.eclipse.osgi.util.NLS;

/**
 * The purpose of this class is to perform checks/validations against ZPARM on an Accelerator.
 * 
 */
public class ZPARMUtility {

    private final static String SYSPROC_DSNWZP = "CALL SYSPROC.DSNWZP (?)";

    private static final String ZPARM = "ADMTPROC";

    private ZPARMUtility(Connection conn) {
    }

    /**
     * Check is ZPARM has ATS set.
     * 
     * @param connection
     *            Admin Connection
     * @param name
     *            name used in the error message
     * @return true if ATS is set
     */
    public static boolean hasATS(Connection connection, String name) {
        boolean hasATS = false;
        CallableStatement ps = null;
        try {
            // DSNWZP returns the subsystem parameters as one text value, one parameter per line
            // with fields separated by '/'.
            ps = connection.prepareCall(SYSPROC_DSNWZP);

            ps.registerOutParameter(1, Types.VARCHAR);
            ps.execute();
            String clob = ps.getString(1);

            int currentIndex = 0;
            // A null or empty result is logged and treated as "not set".
            if (clob != null && !clob.isEmpty()) {
                currentIndex = clob.indexOf(ZPARM);
            } else {
                ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, (Object[])null));
                return false;
            }
            // skip past the fourth '/' following the parameter name
            int occurences = 0;
            // If ADMTPROC is not found, indexOf gives -1 and the parameter is treated as not set.
            if (currentIndex < 0) {
                return false;
            }
            while (occurences < 4) {
                currentIndex = clob.indexOf("/", currentIndex) + 1;//$NON-NLS-1$
                occurences++;
            }
            // Now let's form the string that should have the procedure enabled
            int endIndex = clob.indexOf("\n", currentIndex);//$NON-NLS-1$
            String admtprocString = (clob.substring(currentIndex, endIndex < 0 ? clob.length() : endIndex)).trim();
            if (null != admtprocString && !admtprocString.trim().equals("")) {//$NON-NLS-1$
                hasATS = true;
            }
        } catch (SQLException e) {
            // SQL failures are logged with the given name and the method returns false rather than
            // throwing.
            ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00005E, name), e);//ZPARM problem
        } catch (Exception e) {
            ErrorHandler.logWithStatusManager(NLS.bind(AqtErrorMessages.AQT00015E, (Object[])null), e);//Other ZPARM problem
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
            } catch (SQLException e) {
            }
        }
        return hasATS;
    }
}
