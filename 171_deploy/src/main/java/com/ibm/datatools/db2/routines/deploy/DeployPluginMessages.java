/*
 * Binds the deployment texts to public static fields and also exposes the same texts as a resource
 * bundle for lookups by key. The static initializer fills the fields once, when the class is first
 * loaded.
 */
package com.ibm.datatools.db2.routines.deploy;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the routine deployment (DeployPluginMessages.properties).
 */
public class DeployPluginMessages extends NLS {

	/**
	 * Both the field binding and getBundle use this base name, so the properties file must sit at
	 * this package path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.db2.routines.deploy.DeployPluginMessages"; //$NON-NLS-1$

	public static String DEPLOY_CONNECT_ERROR;
	public static String DEPLOY_CONNECT_INCOMPATIBLE;
	public static String DEPLOY_JAR_FOLDER;
	public static String DEPLOY_OPERATION;
	public static String DEPLOY_OPERATION_GROUP;
	public static String DEPLOY_SOURCE_CONNECT_ERROR;
	public static String DEPLOY_SP_FOLDER;
	public static String DEPLOY_TARGET_CONNECT_ERROR;
	public static String DEPLOY_TRIGGER_FOLDER;
	public static String DEPLOY_UDF_FOLDER;
	public static String DW_TARGETDB_ERROR1;
	public static String DW_WIZARD_BD_STARTED;
	public static String DW_WIZARD_BUILD_ROLLBACK;
	public static String DW_WIZARD_FAILED;
	public static String DW_WIZARD_STARTED;
	public static String DW_WIZARD_SUCCESS;
	public static String MSG_INFO_12;
	public static String SERVICES_NOT_INSTALLED;
	public static String UNSUPPORTED_JCC_ACTION;

	static {
		// NLS sets each public static String field from the key with the same name; a field with
		// no matching key gets a placeholder text, not null.
		NLS.initializeMessages(BUNDLE_NAME, DeployPluginMessages.class);
	}

	/**
	 * Private so the class is used only through its static fields and getBundle.
	 */
	private DeployPluginMessages() {
	}

	/** The texts as a resource bundle, for lookups by key. */
	static ResourceBundle getBundle() {
		// ResourceBundle.getBundle throws MissingResourceException when the bundle is absent;
		// DeployPlugin.getResourceString calls it inside its try, so that case also yields the
		// key.
		return ResourceBundle.getBundle(BUNDLE_NAME);
	}
}
