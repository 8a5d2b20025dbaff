package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.dsoe.bridge.BridgeConst;
import com.ibm.datatools.dsoe.bridge.DataBridge;

import java.util.Arrays;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.widgets.Display;

/**
 * Opens the SQL tuning tool's report of one SQL statement of a data access project: the statement,
 * the connection it runs on (by its profile name), its project, default schema and place in the
 * source go to the query tuning bridge.
 */
public class TuneSQLReportAction {

	/**
	 * @throws Exception when no SQL tuning tool is installed or it fails
	 */
	public static void launchSQLReport(IConnectionProfile connectionProfile, String sql, String projectName,
			String schema, String sourceFile, String lineNumber, Display display) throws Exception {
		Properties props = new Properties();
		put(props, BridgeConst.SQL, sql);
		put(props, BridgeConst.ALIAS, connectionProfile == null ? null : connectionProfile.getName());
		put(props, BridgeConst.PROJECT_NAME, projectName);
		put(props, BridgeConst.SCHEMA, schema);
		put(props, BridgeConst.SOURCE_FILE, sourceFile);
		put(props, BridgeConst.LINE_NUMBER, lineNumber);
		DataBridge.tune(Arrays.asList(props));
	}

	private static void put(Properties props, String key, String value) {
		if (value != null) {
			props.setProperty(key, value);
		}
	}
}
