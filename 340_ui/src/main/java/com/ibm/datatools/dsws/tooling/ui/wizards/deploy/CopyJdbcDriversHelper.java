package com.ibm.datatools.dsws.tooling.ui.wizards.deploy;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages;

import java.io.File;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.osgi.util.NLS;
import org.eclipse.wst.server.core.IServer;

/**
 * Copies the JDBC driver archives of a project's connection into the library folder of a Tomcat server, so that
 * the database pool a deployed service registers there finds its driver: the archives the server lacks are copied;
 * a server that got new archives must be restarted.
 */
public class CopyJdbcDriversHelper {

	/** The connection profile property naming the connection's driver definition. */
	private static final String DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$

	private final IProject project;

	private final IServer server;

	public CopyJdbcDriversHelper(IProject project, IServer server) {
		this.project = project;
		this.server = server;
	}

	/** Copies the archives the server lacks; true when one was copied (the server is then to be restarted). */
	public boolean process() {
		if (server == null || server.getRuntime() == null || !DSWSTooling.isTypeTomcat(server)) {
			return false;
		}
		String targetPath = server.getRuntime().getLocation().toOSString() + File.separator;
		if (DSWSTooling.isTypeTomcat5(server)) {
			targetPath += "common" + File.separator; //$NON-NLS-1$
		}
		targetPath += "lib"; //$NON-NLS-1$
		boolean copied = false;
		boolean successful = true;
		for (String jar : getDriverJars()) {
			File source = new File(jar);
			if (new File(targetPath, source.getName()).exists()) {
				continue;
			}
			if (DSWSToolingUI.copyFile(source.getParent(), targetPath, source.getName(), null, false)) {
				copied = true;
			} else {
				successful = false;
			}
		}
		if (!successful) {
			DSWSToolingUI.displayErrorDialog(DSWSToolingUIMessages.COPY_JDBC_DRIVERS_FAILED_TITLE,
					NLS.bind(DSWSToolingUIMessages.COPY_JDBC_DRIVERS_FAILED_TEXT, new String[] { server.getName() }));
		}
		return copied;
	}

	/** The archives of the driver definition of the project's connection. */
	String[] getDriverJars() {
		IConnectionProfile profile = DSWSToolingUI.getConnectionProfile(project);
		String driverId = profile == null ? null : profile.getBaseProperties().getProperty(DRIVER_DEFINITION_ID);
		DriverInstance driver = driverId == null ? null : DriverManager.getInstance().getDriverInstanceByID(driverId);
		return driver == null ? new String[0] : driver.getJarListAsArray();
	}
}
