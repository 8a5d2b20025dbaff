package com.ibm.datatools.application.debug.runner;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunchConfigurationType;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.core.ILaunchManager;
import org.eclipse.debug.ui.DebugUITools;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.debug.spd.internal.core.ClientSessionManagerController;
import com.ibm.debug.spd.internal.core.SPDUtils;

/**
 * A SQL statement of the SQL editor (an anonymous block, or a statement that fires triggers or calls
 * routines) debugged as an application: a debug launch of the application debugger is started on the
 * statement's connection, and its runner runs the statement on the debuggee connection, in the
 * editor's default schema.
 */
public class ApplicationToDebug extends AppRunner {

	/** The launch configuration type of the application debugger (see plugin.xml). */
	public static final String LAUNCH_TYPE = "com.ibm.datatools.application.debug.launchConfigurationType"; //$NON-NLS-1$
	public static final String ATTR_CONINFO = "com.ibm.debug.spd.launch.attrib.CONINFO"; //$NON-NLS-1$
	public static final String ATTR_DBURL = "com.ibm.debug.spd.launch.attrib.DBURL"; //$NON-NLS-1$
	public static final String ATTR_LAUNCHNAME = "com.ibm.debug.spd.launch.attrib.LAUNCHNAME"; //$NON-NLS-1$

	protected final ConnectionInfo connInfo;
	protected final Connection conn;
	protected final IConnectionProfile profile;
	private final String schemaName;
	private final String statement;
	private final String displayName;
	private final List<SQLXVariable> variables;

	public ApplicationToDebug(ConnectionInfo connInfo, Connection conn, String schemaName, String statement,
			IConnectionProfile profile, String displayName, List<SQLXVariable> variables) {
		this.connInfo = connInfo;
		this.conn = conn;
		this.schemaName = schemaName;
		this.statement = statement;
		this.profile = profile;
		this.displayName = displayName;
		this.variables = variables;
	}

	public String getStatement() {
		return statement;
	}

	public List<SQLXVariable> getVariables() {
		return variables;
	}

	/** The launch name: the editor's name, else the connection's. */
	protected String getLaunchName() {
		return displayName != null ? displayName : profile.getName();
	}

	/** Starts the debug launch with this as its runner. */
	public void run() {
		try {
			ILaunchManager manager = DebugPlugin.getDefault().getLaunchManager();
			ILaunchConfigurationType type = manager.getLaunchConfigurationType(LAUNCH_TYPE);
			ILaunchConfigurationWorkingCopy config = type.newInstance(null,
					manager.generateLaunchConfigurationName(getLaunchName()));
			config.setAttribute(ATTR_CONINFO, profile.getName());
			config.setAttribute(ATTR_LAUNCHNAME, getLaunchName());
			if (connInfo != null && connInfo.getURL() != null)
				config.setAttribute(ATTR_DBURL, connInfo.getURL());
			ClientSessionManagerController.getInstance().setRoutineRunnre(this);
			DebugUITools.launch(config, ILaunchManager.DEBUG_MODE);
		} catch (CoreException e) {
			SPDUtils.logError(e);
		}
	}

	/** Runs the statement on the debuggee connection, in the default schema when one is given. */
	protected void runApplication(ConnectionInfo conInfo, Connection debuggeeRunner) throws Exception {
		if (schemaName != null && schemaName.length() > 0) {
			PreparedStatement setSchema = debuggeeRunner.prepareStatement("SET SCHEMA ?"); //$NON-NLS-1$
			try {
				setSchema.setString(1, schemaName);
				setSchema.execute();
			} finally {
				setSchema.close();
			}
		}
		Statement stmt = debuggeeRunner.createStatement();
		try {
			stmt.execute(statement);
		} finally {
			stmt.close();
		}
	}
}
