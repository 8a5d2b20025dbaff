/*
 * Holds the tooling's user-visible texts as public static String fields that the static
 * initializer fills through NLS, each field from the bundle key of the same name. Commands read
 * the fields directly. Task labels become command names and descriptions. Progress texts feed log
 * lines and monitor subtasks. Error texts go into failure statuses. Arguments are bound into the
 * texts' placeholders with NLS.bind.
 */
package com.ibm.datatools.dsws.tooling;

import org.eclipse.osgi.util.NLS;

/** The texts of the data web services tooling (messages.properties of this package). */
public class DSWSToolingMessages extends NLS {

	/**
	 * Base name resolved through the class loader to the properties file of this package and its
	 * locale variants, so it must match the package where that file lies.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsws.tooling.messages"; //$NON-NLS-1$

	/**
	 * Folder name under a data project's location that CreateWarFileCommand writes archives into,
	 * with one subfolder per service.
	 */
	public static String DEFAULT_DIRECTORY_WEB_SERVICES;

	public static String TASK_LABEL_DSWS_CREATE_WEB_PROJECTS;
	public static String TASK_LABEL_DSWS_DELETE_WAR_FILE;
	public static String TASK_LABEL_DSWS_DEPLOY_WEB_SERVICE;
	public static String TASK_LABEL_DSWS_LAUNCH_TEST_CLIENT;
	public static String TASK_LABEL_DSWS_LAUNCH_WEB_SERVICE_EXPLORER;
	public static String TASK_LABEL_DSWS_UNDEPLOY_WEB_SERVICE;
	public static String TASK_LABEL_DSWS_UPDATE_DIRTY_FLAG;
	public static String TASK_LABEL_DSWS_START_WEB_SERVER;
	public static String TASK_LABEL_DSWS_STOP_WEB_SERVER;
	public static String TASK_LABEL_DSWS_PUBLISH_WEB_SERVICE;
	public static String TASK_LABEL_DSWS_DELETE_WEB_PROJECTS;
	public static String TASK_LABEL_DSWS_RENAME_WEB_PROJECTS;
	public static String TASK_LABEL_DSWS_COPY_RUNTIME_FILES;
	public static String TASK_LABEL_DSWS_LINK_SOAP_JARS;
	public static String TASK_LABEL_DSWS_GENERATE_FILES;
	public static String TASK_LABEL_DSWS_CREATE_WAR_FILE;

	/**
	 * Progress texts take the arguments the commands bind: mostly the service name, the server
	 * name for the server steps, both for publish and remove, and the source directory for the
	 * SOAP jars.
	 */
	public static String PROGRESS_INFO_DSWS_CREATE_WEB_PROJECTS;
	public static String PROGRESS_INFO_DSWS_DELETE_WAR_FILE;
	public static String PROGRESS_INFO_DSWS_DEPLOY_TO_SERVER;
	public static String PROGRESS_INFO_DSWS_LAUNCH_TEST_CLIENT;
	public static String PROGRESS_INFO_DSWS_LAUNCH_WEB_SERVICE_EXPLORER;
	public static String PROGRESS_INFO_DSWS_REMOVE_WEB_SERVICE;
	public static String PROGRESS_INFO_DSWS_UPDATE_DIRTY_FLAG;
	public static String PROGRESS_INFO_DSWS_START_WEB_SERVER;
	public static String PROGRESS_INFO_DSWS_STOP_WEB_SERVER;
	public static String PROGRESS_INFO_DSWS_PUBLISH_WEB_SERVICE;
	public static String PROGRESS_INFO_DSWS_DELETE_WEB_PROJECTS;
	public static String PROGRESS_INFO_DSWS_RENAME_WEB_PROJECTS;
	public static String PROGRESS_INFO_DSWS_COPY_RUNTIME_FILES;
	public static String PROGRESS_INFO_DSWS_LINK_SOAP_JARS;
	public static String PROGRESS_INFO_DSWS_GENERATE_FILES;
	public static String PROGRESS_INFO_DSWS_CREATE_WAR_FILE;

	/**
	 * Error texts take the names the commands pass, usually the failing object's name and then the
	 * exception message, so the placeholder order must follow those NLS.bind calls.
	 */
	public static String MSG_ERROR_CANNOT_CREATE_PROJECT;
	public static String MSG_ERROR_CANNOT_CREATE_WEB_PROJECT;
	public static String MSG_ERROR_CANNOT_DELETE_WAR_FILE;
	public static String MSG_ERROR_DEPLOYING_WEB_SERVICE;
	public static String MSG_ERROR_CANNOT_START_WEB_SERVER;
	public static String MSG_ERROR_REMOVING_WEB_SERVICE;
	public static String MSG_ERROR_CANNOT_DELETE_PROJECT;
	public static String MSG_ERROR_CANNOT_RENAME_PROJECT;
	public static String MSG_ERROR_CANNOT_COPY_FILES;
	public static String MSG_ERROR_CANNOT_GENERATE_FILES;
	public static String MSG_ERROR_CANNOT_CREATE_WAR_FILE;

	static {
		// Runs once when the class loads, so every field is assigned before any command can read
		// it.
		NLS.initializeMessages(BUNDLE_NAME, DSWSToolingMessages.class);
	}

	/**
	 * Private, because the class only holds static fields.
	 */
	private DSWSToolingMessages() {
	}
}
