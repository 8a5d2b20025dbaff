/*
 * Holds the plug-in's localized messages as public static String fields that the static
 * initializer fills from a resource bundle. NLS.initializeMessages loads the bundle and assigns
 * each message field the value of the key with the same name, so a field and its key must be
 * renamed together. Callers format these texts with NLS.bind, as AbstractListAcceleratorUtility
 * does with AQT00005E and AQT00007E, passing the operation name as the argument. Loading the
 * class, for example by first reading any field, runs the static initializer, so the messages are
 * set before any field value is read.
 */
package com.ibm.datatools.aqt.utilities;

import org.eclipse.osgi.util.NLS;

/*
 * Class providing internationalized messages.
 */

public class AqtErrorMessages extends NLS {
	/**
	 * Base name of the properties files, looked up from this package path; locale variants such as
	 * errormessages_de.properties add a suffix to it.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.utilities.errormessages";//$NON-NLS-1$
	
	/**
	 * Declaration order has no effect; each field is matched to its key by name alone.
	 */
	public static String AbstractAccelerator_dwaStatusString;
	public static String AbstractAccelerator_Unknown_ClusterStatus;
	public static String AbstractAccelerator_UTF8Description;
	public static String AbstractAccelerator_UTF8Label;
	public static String AQT00001E;
	public static String AQT00002E;
	public static String AQT00003E;
	public static String AQT00004E;
	public static String AQT00005E;
	public static String AQT00006E;
	/**
	 * Read by AbstractListAcceleratorUtility when running or reading a query fails, bound with the
	 * operation name.
	 */
	public static String AQT00007E;
	public static String AQT00008I;
	public static String AQT00010E;
	public static String AQT00011E;
	public static String AQT00012E;
	public static String AQT00013E;
	public static String AQT00014I;
	public static String AQT00015E;
	public static String AQT00017I;
	public static String AQT00018E;
	public static String AQT00019E;
	public static String AQT00020E;
	public static String AQT00021E;
	public static String AQT00022I;
	public static String AQT00023E;
	public static String AQT00024E;
	public static String AQT00025E;
	public static String AQT00026E;
	public static String AQT00027E;
	public static String AQT00028E;
	public static String AQT00029I;
	public static String AQT00030I;
	public static String AQT00031E;
	public static String AQT00032E;
	public static String AQT00033E;
	public static String AQT00034E;
	public static String AQT00035E;
	public static String AQT00036E;
	public static String AQT00037E;
	public static String AQT00038E;
	public static String AQT00039E;
	public static String AQT00040E;
	public static String AQT00041E;
	public static String AQT00042I;
	public static String AQT00043E;
	public static String AQT00044E;
	public static String AQT00045E;
	public static String AQT00046E;
	public static String AQT00047E;
	public static String AQT00048I;
	public static String AQT00049I;
	public static String AQT00050I;
	public static String AQT00051I;
	public static String AQT00052I;
	public static String AQT00053I;
	public static String AQT00054I;
	public static String AQT00055I;
	public static String AQT00056I;
	public static String AQT00057I;
	public static String AQT00058I;
	public static String AQT00059I;
	public static String AQT00060I;
	public static String AQT00061I;
	public static String AQT00070I;
	public static String AQT00071I;
	public static String AQT00072I;
	public static String AQT00073I;
	/**
	 * Differs from the next field only in the case of one letter; the two are separate keys and
	 * each needs its own entry.
	 */
	public static String DB2VirtualAcceleratorsManager_addingTables;
	public static String DB2VirtualAcceleratorsManager_AddingTables;
	public static String DB2VirtualAcceleratorsManager_CannotEnable;
	public static String DB2VirtualAcceleratorsManager_CannotEnableAction;
	public static String DB2VirtualAcceleratorsManager_CannotEnableExplanation;
	public static String DB2VirtualAcceleratorsManager_DB2notenabled;
	public static String DB2VirtualAcceleratorsManager_DeletingTables;
	public static String DB2VirtualAcceleratorsManager_EnablingTables;
	public static String DB2VirtualAcceleratorsManager_SettingAcceleration;
	public static String DeployMartUtility_OKDialogMessage;
	public static String DeployMartUtility_OKDialogTitle;
	public static String Disabled;
	public static String DWAInfoUtility__0_1_queued;
	public static String DWAInfoUtility_0;
	public static String DWAInfoUtility_Down;
	public static String DWAInfoUtility_Initialized;
	public static String DWAInfoUtility_Maintenance;
	public static String DWAInfoUtility_N_A;
	public static String DWAInfoUtility_Offline;
	public static String DWAInfoUtility_Online;
	public static String DWAInfoUtility_Paused;
	public static String DWAInfoUtility_Stopped;
	public static String DWAInfoUtility_Unknown;
	public static String ListAcceleratorUtility_accel_name_failed;
	public static String ListAcceleratorUtility_sysaccelerators_failed;
	public static String StoredProcUtilities_DuplicateVersion;
	public static String MartTaskLoad_OKDialogMessage;
	public static String MartTaskUpdate_OKDialogMessage;
	public static String N_A;
	public static String ProjectExplorerLabelProvider_DataMartsFolderLabel;
	public static String ProjectExplorerLabelProvider_SQLScriptsFolderLabel;
	public static String The_action_cannot_be_completed_because_you_canceled_an_attempt_to_reconnect_to_the_database;
	public static String VirtualAcceleratorsManagerDB2_check_exists_failed_retry;
	public static String VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_0;
	public static String VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_1;
	public static String VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_2;
	public static String VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_3;
	public static String VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_4;
	public static String VirtualAcceleratorsManagerDB2_ProgressMonitorStatus_5;
	/**
	 * Placed after the alphabetical run, which is harmless since assignment goes by name.
	 */
	public static String AbstractAccelerator_CESU8Description;
	public static String AbstractAccelerator_CESU8Label;
	public static String ConnectionManager_NoProfile;

	/**
	 * Being private and final, it is not one of the public message fields that NLS assigns from
	 * the bundle.
	 */
	private static final String COPYRIGHT = 
			"*************************************************************\n"
			+ "Licensed Materials - Property of Example Corp\n"
			+ "5697-DA6\n"
			+ "(C) Copyright Example Corp. 2010, 2016.\n"
			+ "US Government Users Restricted Rights -\n"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
			+ "Contract with Example Corporation\n"
			+ "*************************************************************";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, AqtErrorMessages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private AqtErrorMessages() {
	}
}
