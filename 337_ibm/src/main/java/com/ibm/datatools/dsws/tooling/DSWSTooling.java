package com.ibm.datatools.dsws.tooling;

import com.ibm.datatools.dsws.generator.ArtifactGenerator;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.pdq.tools.PDQPlugin;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.wst.server.core.IServer;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the data web services tooling: its log, the kinds of application server a service is generated
 * for and the address a deployed service answers at.
 */
public class DSWSTooling extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.datatools.dsws.tooling"; //$NON-NLS-1$

	/** The family of the tooling's jobs. */
	public static final String DSWS_JOB_FAMILY = PLUGIN_ID + ".jobs"; //$NON-NLS-1$

	/** The system properties naming the host and HTTP port of the web server services are deployed to. */
	public static final String WEB_SERVER_HOST_PROPERTY = "dsws.webServer.host"; //$NON-NLS-1$

	public static final String WEB_SERVER_PORT_PROPERTY = "dsws.webServer.port"; //$NON-NLS-1$

	private static DSWSTooling plugin;

	public DSWSTooling() {
		plugin = this;
	}

	public static DSWSTooling getDefault() {
		if (plugin == null) {
			plugin = new DSWSTooling();
		}
		return plugin;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		Status status = new Status(severity, PLUGIN_ID, code, message == null ? "" : message, exception); //$NON-NLS-1$
		if (getBundle() != null) {
			getLog().log(status);
		} else if (severity == IStatus.ERROR) {
			System.err.println(message);
		}
	}

	public static boolean isTypeTomcat(String appServerType) {
		return appServerType != null && appServerType.startsWith("APP_SERVER_TOMCAT"); //$NON-NLS-1$
	}

	public static boolean isTypeTomcat6(String appServerType) {
		return "APP_SERVER_TOMCAT_6".equals(appServerType); //$NON-NLS-1$
	}

	public static boolean isTypeWAS(String appServerType) {
		return appServerType != null && appServerType.startsWith("APP_SERVER_WAS_"); //$NON-NLS-1$
	}

	public static boolean isTypeWAS7(String appServerType) {
		return appServerType != null && appServerType.startsWith("APP_SERVER_WAS_V7"); //$NON-NLS-1$
	}

	public static boolean isTypeWASCE(String appServerType) {
		return appServerType != null && appServerType.startsWith("APP_SERVER_WASCE"); //$NON-NLS-1$
	}

	public static boolean isTypeDataPower(String appServerType) {
		return "APP_SERVER_DATAPOWER".equals(appServerType); //$NON-NLS-1$
	}

	/**
	 * The address of a deployed service: the web server (its host and port from the system properties, this machine
	 * and 8080 when unset), the service's context root and the given path under it, if any.
	 */
	public static String buildURL(ToolingServiceMetadata metadata, String path) {
		String host = System.getProperty(WEB_SERVER_HOST_PROPERTY, "localhost"); //$NON-NLS-1$
		String port = System.getProperty(WEB_SERVER_PORT_PROPERTY, "8080"); //$NON-NLS-1$
		StringBuilder url = new StringBuilder("http://").append(host).append(':').append(port).append('/') //$NON-NLS-1$
				.append(metadata.getContextRoot());
		if (path != null && path.length() > 0) {
			url.append(path.startsWith("/") ? "" : "/").append(path); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		return url.toString();
	}

	public static boolean isTypeZConnect(String appServerType) {
		return "APP_SERVER_ZOS_CONNECT".equals(appServerType); //$NON-NLS-1$
	}

	/** The open JDBC connection of a connection profile, connecting it first; null when it cannot connect. */
	public static Connection getConnection(IConnectionProfile profile) {
		if (profile == null) {
			return null;
		}
		if (profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
			IStatus status = profile.connect();
			if (status != null && !status.isOK()) {
				return null;
			}
		}
		IManagedConnection managed = profile.getManagedConnection("java.sql.Connection"); //$NON-NLS-1$
		if (managed == null || managed.getConnection() == null) {
			return null;
		}
		Object raw = managed.getConnection().getRawConnection();
		return raw instanceof Connection ? (Connection) raw : null;
	}

	/** Whether the connection profile is connected or can be. */
	public static boolean haveConnection(IConnectionProfile profile) {
		return getConnection(profile) != null;
	}

	private static String getBaseProperty(IConnectionProfile profile, String key) {
		Properties properties = profile == null ? null : profile.getBaseProperties();
		String value = properties == null ? null : properties.getProperty(key);
		return value == null ? "" : value; //$NON-NLS-1$
	}

	public static String getDatabaseName(IConnectionProfile profile) {
		return getBaseProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID);
	}

	public static String getDatabaseVendor(IConnectionProfile profile) {
		return getBaseProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID);
	}

	public static String getDatabaseVersion(IConnectionProfile profile) {
		return getBaseProperty(profile, IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID);
	}

	/** The text between the first open string and the close string after it; empty when either is missing. */
	public static String between(String text, String open, String close) {
		int start = text == null ? -1 : text.indexOf(open);
		if (start < 0) {
			return ""; //$NON-NLS-1$
		}
		start += open.length();
		int end = text.indexOf(close, start);
		return end < 0 ? "" : text.substring(start, end); //$NON-NLS-1$
	}

	/** The text with every occurrence of one string replaced by another. */
	public static String replace(String text, String oldText, String newText) {
		return oldText == null || oldText.length() == 0 ? text : text.replace(oldText, newText);
	}

	/** Whether services of the kind are Java EE modules (all but gateway appliance and mainframe connector services). */
	public static boolean isTypeJ2EE(String appServerType) {
		return appServerType != null && appServerType.startsWith("APP_SERVER_") && !"APP_SERVER_UNDEFINED".equals(appServerType) //$NON-NLS-1$ //$NON-NLS-2$
				&& !isTypeDataPower(appServerType) && !isTypeZConnect(appServerType);
	}

	/**
	 * The kind of service generated for a server, told by the id of its server type (Tomcat 5.x or 6, Geronimo or
	 * WAS CE 1.1 or 2.x, WAS 6 or 7); APP_SERVER_UNDEFINED for other servers.
	 */
	public static String getArtifactGeneratorType(IServer server) {
		String id = server == null || server.getServerType() == null ? "" : server.getServerType().getId().toLowerCase(); //$NON-NLS-1$
		if (id.contains("tomcat")) { //$NON-NLS-1$
			return id.contains("60") || id.contains("6.0") ? ArtifactGenerator.APP_SERVER_TOMCAT_6 : ArtifactGenerator.APP_SERVER_TOMCAT_5; //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (id.contains("geronimo") || id.contains("wasce")) { //$NON-NLS-1$ //$NON-NLS-2$
			return id.contains("11") ? ArtifactGenerator.APP_SERVER_WASCE_V1_1 : ArtifactGenerator.APP_SERVER_WASCE_V2; //$NON-NLS-1$
		}
		if (id.contains("websphere") || id.contains(".ws.")) { //$NON-NLS-1$ //$NON-NLS-2$
			return id.contains("v7") || id.contains("70") ? ArtifactGenerator.APP_SERVER_WAS_V7 : ArtifactGenerator.APP_SERVER_WAS_V6; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return ArtifactGenerator.APP_SERVER_UNDEFINED;
	}

	public static boolean isTypeTomcat(IServer server) {
		return isTypeTomcat(getArtifactGeneratorType(server));
	}

	public static boolean isTypeTomcat5(IServer server) {
		return ArtifactGenerator.APP_SERVER_TOMCAT_5.equals(getArtifactGeneratorType(server));
	}

	public static boolean isTypeWASCE(IServer server) {
		return isTypeWASCE(getArtifactGeneratorType(server));
	}

	/** The data access runtime archive (pdq.jar) services on its static handler need on their server; null where not installed. */
	public static IPath getSourcePDQJarPath() {
		return PDQPlugin.getJarPath("pdq.jar"); //$NON-NLS-1$
	}

	/** The runtime's management archive (pdqmgmt.jar); null where not installed. */
	public static IPath getSourcePDQMGMTJarPath() {
		return PDQPlugin.getPdqMgmtJarPath("pdqmgmt.jar"); //$NON-NLS-1$
	}
}
