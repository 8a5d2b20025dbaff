package com.ibm.datatools.dsws.tooling;

import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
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
}
