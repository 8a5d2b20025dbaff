package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ParameterViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.opmserver.OPMServerFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.opmserver.IOPMServerFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Reads and writes the OPM Server configuration held in the parameter table. Stale writes are
 * rejected by comparing modification timestamps.
 */
public class OPMServerGlobalConfigurationHandler {

	/**
	 * Shared by all instances. It starts at time 0, so every configuration counts as valid until
	 * the first save.
	 */
	private static Timestamp lastSaveTimestamp = new Timestamp(0);

	public OPMServerGlobalConfigurationHandler() {
		super();
	}

	/**
	 * Saves OPM Server specific configuration to repository.
	 * 
	 * @param conn
	 *            Connection to repository database.
	 * @param configuration
	 *            The configuration to save.
	 * @throws RSConfigException
	 */
	public void saveOPMServerFeatureConfiguration(Connection conn,
			IOPMServerFeatureConfiguration configuration)
			throws RSConfigException {
		synchronized (OPMServerGlobalConfigurationHandler.class) {
		// check if the configuration supplied is valid.
		if (!isFeatureConfigurationValid(configuration))
			throw new RSConfigException(Activator.bundleId,
					RSApiMessageId.CDPMA1110E_RSCON_CONCURRENT_UPDATE);

		// retrieve the values
		int cmxControllerPort = configuration.getCMXControllerPort();

		// prepare database action
		final String SQL_STATEMENT = "update db2pm.parameter set pa_intvalue=? where pa_key=?";
		PreparedStatement pstmt = null;

		// update each value.
		try {
			// Only the CMXCONTROLLERPORT row is written.
			pstmt = conn.prepareStatement(SQL_STATEMENT);

			// cmx controller port
			pstmt.setInt(1, cmxControllerPort);
			pstmt.setString(2, "CMXCONTROLLERPORT");
			pstmt.executeUpdate();

			// set timestamp
			lastSaveTimestamp = new Timestamp(System.currentTimeMillis());
			// The configuration carries the same timestamp as the last save, so it still passes
			// the >= check. Configurations stamped earlier now fail it.
			configuration.setModificationTimestamp(lastSaveTimestamp);
		} catch (SQLException e) {
			throw new RSConfigException(e,
					Activator.getBundleID(),
					RSApiMessageId.CDPMA1108E_RSCON_SQL_COMMAND_ERROR_ON_REPOSITORY_DB,
					SQL_STATEMENT);
		} finally {
			JDBCUtilities.closeSQLObjectSafely(pstmt);
		}
		}
	}

	/**
	 * Retrieves the current OPM Server feature configuration from the
	 * repository.
	 * 
	 * @param conn
	 *            Connection to repository database.
	 * @return The retrieved feature configuration.
	 * @throws RSConfigException
	 */
	public IOPMServerFeatureConfiguration getOPMServerFeatureConfiguration(
			Connection conn) throws RSConfigException {
		ParameterViewDAO dao = new ParameterViewDAO();
		try {
			// A fresh read is stamped with the current time, so it is valid against any earlier
			// save.
			OPMServerFeatureConfiguration opmFC = new OPMServerFeatureConfiguration();

			// stamp the new configuration with the current time
			opmFC.setModificationTimestamp(new Timestamp(System
					.currentTimeMillis()));

			String whereClause = "pa_key=?";
			Object[] values = new Object[] { "CMXCONTROLLERPORT" };
			dao.readViewWithFilter(conn, whereClause, values, new int[1]);

			// retrieve port
			if (dao.nextEntry()) {
				// If the parameter row is absent, the port is not set.
				opmFC
						.setCMXControllerPort((Integer) dao
								.getValue(ParameterViewDAO.COLUMN_NAMES.PA_INTVALUE
										.toString()));
			}
			// return FC
			return opmFC;
		} finally {
			// Runs whether or not the read succeeds.
			dao.close();
		}
	}

	/**
	 * Checks if the feature configuration supplied is valid. A feature
	 * configuration is valid, if its modification timestamp is not older than
	 * the last save of any OPM Server feature configuration. This method can
	 * be used to decide if a FC needs to be refreshed.
	 * 
	 * @param config
	 *            The configuration to validate
	 * @return True if the configuration is valid, false otherwise
	 */
	public static synchronized boolean isFeatureConfigurationValid(
			IOPMServerFeatureConfiguration config) {
		// get modification timestamp of the configuration
		if (config.getModificationTimestamp().getTime() >= lastSaveTimestamp
				.getTime())
			return true;
		else
			return false;
	}

}
