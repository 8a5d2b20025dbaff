/*
 * Holds translated action labels and confirmation texts, which NLS fills from the messages bundle
 * when the class is first loaded. Each public static field is matched by its name to a key in that
 * bundle.
 */
package com.ibm.datatools.aqt.project.actions;

import org.eclipse.osgi.util.NLS;

/**
 * Class for internationalization of the message strings
 *
 */
public class AqtActionMessages extends NLS{
	
	/**
	 * Base name of the properties bundle that NLS.initializeMessages loads; it must match where
	 * the messages files live.
	 */
	private static final String	BUNDLE_NAME	= "com.ibm.datatools.aqt.project.actions.messages"; //$NON-NLS-1$
	
	public static String ResourceDeleteAction_AddUnsavedDecoratorToName;
	public static String ResourceDeleteAction_ConcatenateList;

	public static String ResourceDeleteAction_ConfirmResourcesDeleteN;
	public static String ResourceDeleteAction_ConfirmLinkedResourcesDeleteN;
	
	public static String SET_DATABASE;
	public static String COPY;
	public static String PASTE;
	public static String DELETE;
	public static String DEPLOYING_MART;
	public static String EditActionProvider_DeployMart;	
	public static String EditActionProvider_GENERATE_REPORT;
	public static String EditActionProvider_REFRESH_DATA_MART;
	public static String EditActionProvider_SAVE_AS_IMAGE;
	public static String EditActionProvider_VALIDATE_DATA_MART;
	public static String RENAME;
	
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(
			BUNDLE_NAME, AqtActionMessages.class
		);
	}

	/**
	 * Private because only the static fields are ever used.
	 */
	private AqtActionMessages() {}
}
