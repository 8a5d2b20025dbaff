package com.ibm.datatools.dsws.tooling.ui.wizards.deploy;

import com.ibm.datatools.dsws.generator.j2ee.J2EEArtifactGenerator;
import com.ibm.datatools.dsws.tooling.DSWSTooling;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSToolingUI;
import com.ibm.datatools.dsws.tooling.ui.composites.WebServiceComposite;
import com.ibm.datatools.dsws.tooling.ui.folders.WebServiceFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.util.Properties;

import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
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

	/**
	 * Gives the service the data source it registers with the server: the driver, URL, user and password of its
	 * project's connection and the project's current schema and path (Java EE services); false when the project
	 * has no connection.
	 */
	public static boolean setDatabasePropertiesInMetadata(WebServiceFolder folder, ToolingServiceMetadata metadata) {
		ConnectionProfile profile = folder.getConnectionProfile();
		if (profile == null) {
			return false;
		}
		if (metadata.isArtifactGeneratorJ2EEInstance()) {
			Properties connection = profile.getBaseProperties();
			J2EEArtifactGenerator properties = (J2EEArtifactGenerator) metadata.getArtifactGenerator();
			putIfSet(properties, J2EEArtifactGenerator.PROP_DS_DRIVER_CLASS_NAME, connection.getProperty(IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID));
			putIfSet(properties, J2EEArtifactGenerator.PROP_DS_URL, connection.getProperty(IJDBCDriverDefinitionConstants.URL_PROP_ID));
			putIfSet(properties, J2EEArtifactGenerator.PROP_DS_USER, connection.getProperty(IJDBCDriverDefinitionConstants.USERNAME_PROP_ID));
			// the server's pool takes the connection's password, none where it has none
			String password = connection.getProperty(IJDBCDriverDefinitionConstants.PASSWORD_PROP_ID);
			properties.setDataSourceProperty(J2EEArtifactGenerator.PROP_DS_PASSWORD, password == null ? "" : password); //$NON-NLS-1$
			putIfSet(properties, J2EEArtifactGenerator.PROP_DS_CURRENT_SCHEMA, ProjectHelper.getCurrentSchema(folder.getIProject()));
			putIfSet(properties, J2EEArtifactGenerator.PROP_DS_CURRENT_PATH, ProjectHelper.getCurrentPath(folder.getIProject()));
		}
		return true;
	}

	private static void putIfSet(J2EEArtifactGenerator properties, String key, String value) {
		if (value != null && value.length() > 0) {
			properties.setDataSourceProperty(key, value);
		}
	}
}
