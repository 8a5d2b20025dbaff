/*
 * Holds the status UI's translatable text as public static String fields. NLS fills these fields
 * from the named properties bundle when the class is first loaded, matching each field to the key
 * with the same name. Other code, such as the debugger exception handler, reads the fields
 * directly as labels and message text.
 */
package com.ibm.datatools.core.status.ui.i18n;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle passed to NLS.initializeMessages; locale variants are
	 * found from this name, so it must match the bundle's package path.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.core.status.ui.i18n.messages"; //$NON-NLS-1$
	
	public static String statusSummary;
	public static String statusSuggestedAction;
	public static String statusExplanation;
	public static String statusSupport;
	public static String statusClipboard;
	public static String statusDiagnose;
	/**
	 * Set as the short message by populateEnvironment when building the class loader, loading the
	 * driver version class or calling its method throws.
	 */
	public static String statusClassNotFound;
	/**
	 * Inserted at index 0 of the tips list in that same failure case, so it shows before the tips
	 * copied from the messages file.
	 */
	public static String statusClassNotFoundTip;
	public static String statusFullMessageText;
	
	public static String statusConnectionProperties;
	public static String statusPropertyDatabase;
	public static String statusPropertyUrl;
	public static String statusPropertyUserName;
	public static String statusPropertyPassword;
	public static String statusPropertyNotShown;
	
	public static String statusEnvironment;
	/**
	 * Label under which populateEnvironment records the profile's driver class name.
	 */
	public static String statusEnvironmentDriver;
	/**
	 * Label for the string returned by the driver's static getVersion method; it is recorded with
	 * an empty value when that lookup fails.
	 */
	public static String statusEnvironmentDriverVersion;
	/**
	 * Label for the raw jarList property, recorded only when that property is present and
	 * non-empty.
	 */
	public static String statusEnvironmentDriverJarFiles;
	public static String statusEnvironmentOS;
	public static String statusEnvironmentOSArch;
	public static String statusEnvironmentOSVersion;
	public static String statusEnvironmentJVMVendor;
	public static String statusEnvironmentJVMRuntime;
	public static String statusEnvironmentJVMVersion;
	public static String statusEnvironmentLauncher;
	public static String statusStackTrace;
	
	public static String statusAdditionalResources;
	public static String statusHelpTopic;
	public static String statusDevWorksOptim;
	public static String statusDevWorksDB2;
	public static String statusIBMSupport;
	public static String statusReportToDS;
	
	public static String diagnoseLabel;
	public static String diagnoseResultTitle;
	public static String diagnoseSuggestionTitle;
	/**
	 * Field names here are the bundle keys themselves, so renaming one without renaming its key in
	 * the properties file leaves it unmatched.
	 */
	public static String DETECTION_RESULTS_NETWORK_PASS;
	public static String DETECTION_RESULTS_NETWORK_FAILED_1;
	public static String DETECTION_SUGGESTIONS_NETWORK_1;
	public static String DETECTION_RESULTS_NETWORK_FAILED_2;
	public static String DETECTION_SUGGESTIONS_NETWORK_2;
	public static String DETECTION_RESULTS_BUILDINSMGR_PASS_1;
	public static String DETECTION_RESULTS_BUILDINSMGR_FAILED_1;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_1;
	public static String DETECTION_RESULTS_BUILDINSMGR_FAILED_2;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_2;
	public static String DETECTION_RESULTS_BUILDINSMGR_PASS_2;
	public static String DETECTION_RESULTS_BUILDINSMGR_PASS_3;
	public static String DETECTION_RESULTS_BUILDINSMGR_FAILED_3;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_3;
	public static String DETECTION_RESULTS_BUILDINSMGR_PASS_4;
	public static String DETECTION_RESULTS_BUILDINSMGR_FAILED_4;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_4;
	public static String DETECTION_RESULTS_BUILDINSMGR_PASS_5;
	public static String DETECTION_RESULTS_BUILDINSMGR_FAILED_5;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_5;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_1;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_2;
	public static String DETECTION_RESULTS_STANDALONE_SMGR_PASS_1;
	public static String DETECTION_RESULTS_STANDALONE_SMGR_FAILED_1;
	public static String DETECTION_SUGGESTIONS_STANDALONE_SMGR_1;
	public static String DETECTION_RESULTS_STANDALONE_SMGR_PASS_2;
	public static String DETECTION_RESULTS_STANDALONE_SMGR_FAILED_2;
	public static String DETECTION_SUGGESTIONS_STANDALONE_SMGR_2;
	public static String DETECTION_RESULTS_STANDALONE_SMGR_PASS_3;
	public static String DETECTION_RESULTS_STANDALONE_SMGR_FAILED_3;
	public static String DETECTION_SUGGESTIONS_STANDALONE_SMGR_3;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_3;
	public static String DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_4;
	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is never instantiated; all access goes through the static fields.
	 */
	private Messages() {
	}
}
