package com.ibm.datatools.dsws.tooling.ui.wizards.deploy;

import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.composites.WebServiceComposite;

import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.widgets.Button;

/**
 * Whether the database connection of a data development project is registered with the web server as the data
 * source of its services (a database pool the deployment creates), or the services reference a data source defined
 * on the server: the "register" check box of a page that holds a web service composite, kept in step with the
 * composite's metadata as the composite does with its own box.
 */
public class RegisterDatabaseConnectionHelper {

	/** The databases a server data source is registered for: DB2 (LUW, z/OS, i) and Informix. */
	public static boolean isSupportedDatasource(ConnectionProfile profile) {
		return profile != null && (DSWSToolingUI.isDB2(profile) || DSWSToolingUI.isInformix(profile));
	}

	/** The servers a database pool is created on by the deployment: Tomcat. */
	public static boolean isSupportedWebServer(String appServerType) {
		return DSWSTooling.isTypeTomcat(appServerType);
	}

	/** The services reference the server's data source unless the box is enabled and checked. */
	public static boolean isReferenceGlobalDataSource(Button register) {
		return !(register.isEnabled() && register.getSelection());
	}

	public static void processRegisterDatabaseWithWebServer(WebServiceComposite composite, Button register) {
		composite.setReferenceGlobalDataSourceState(isReferenceGlobalDataSource(register));
	}

	public static void setRegisterDatabaseWithWebServer(WebServiceComposite composite, Button register, boolean selected) {
		register.setSelection(selected);
		processRegisterDatabaseWithWebServer(composite, register);
	}

	/** Enables the box where a pool can be created for the project's database; returns whether it is enabled. */
	public static boolean checkBtnRegisterDatabaseWithWebServer(WebServiceComposite composite, Button register, ConnectionProfile profile) {
		boolean valid = composite.supportsCreateDatabasePool() && isSupportedDatasource(profile);
		register.setEnabled(valid);
		processRegisterDatabaseWithWebServer(composite, register);
		return valid;
	}
}
