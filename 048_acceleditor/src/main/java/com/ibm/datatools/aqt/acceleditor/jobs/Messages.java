/*
 * Supplies the localized texts that the accelerator editor's jobs show as job names, progress
 * steps, confirmations and error messages. The static initializer fills each public static String
 * field from a properties bundle, matching each field to the key with the same name. Callers read
 * the fields directly or pass them to NLS.bind with arguments. The class is never instantiated.
 */
package com.ibm.datatools.aqt.acceleditor.jobs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle on the classpath, a file called messages in this package,
	 * plus its locale variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.acceleditor.jobs.messages";

	/**
	 * Each field name is also its bundle key, so renaming a field requires renaming the key too.
	 */
	public static String CreateReferenceTablesJob;

	public static String CreateReferenceTablesJob_StepCallSP;

	public static String GrantTablesReferenceJob;

	public static String GrantTablesReferenceJob_StepCallSP;

	public static String RemoveReferenceTablesJob;

	public static String RemoveReferenceTablesJob_StepCallSP;

	public static String RevokeTablesReferenceJob;

	public static String RevokeTablesReferenceJob_StepCallSP;

	public static String RevokeTablesReference_Call_Success;

	public static String Grant_Call_Failed;

	public static String Grant_Call_Success;

	public static String Revoke_Grant_Success_Title;

	/**
	 * Bound with three arguments in this order: the comma-joined schema.name list of the tables,
	 * the remote location name and the accelerator name.
	 */
	public static String RemoveReference_Call_Failed;

	public static String LOAD_TABLES_JOB;

	public static String LoadTablesJob_Confirm_close_workbench_msg;

	public static String LoadTablesJob_Confirm_close_workbench_title;

	public static String LoadTablesJob_LoadAnotherTable;

	public static String LoadTablesJob_RowsXForTableNoStats;

	public static String LoadTablesJob_RowsXofYForTable;

	public static String LoadTablesJob_StepCallSP;

	public static String LoadTablesJob_StepDeletingData;

	public static String LoadTablesJob_StepDeletingDataForTable;

	public static String LoadTablesJob_StepDone;

	public static String LoadTablesJob_StepEnableAcceleration;

	public static String LoadTablesJob_StepRefreshView;

	public static String RemoveTablesJob_RefreshProgress;

	public static String RestoreTablesJob_ConfirmMessage;

	public static String RestoreTablesJob_ConfirmWorkbenchClose;

	public static String RestoreTablesJob_JobName;

	public static String SET_TABLES_ACCELERATION;

	public static String PreAlterKeysDialogRunnable_Progress;

	public static String AlterKeysJob_Name;

	public static String AlterKeysJob_Progress;

	public static String ArchiveTablesJob_ConfirmPlatformExit;

	public static String ArchiveTablesJob_ConfirmPlatformExitQuestion;

	public static String ArchiveTablesJob_JobName;

	/**
	 * Bound with the table's schema as the first argument and its name as the second.
	 */
	public static String PreAlterKeysDialogRunnable_TableNotFound;

	public static String SQLMonitoringJob_JobName;

	public static String SQLMonitoringJob_Progress;

	public static String SQLTextAndPlanEnum_RetrievingExplainDetails;

	public static String SQLTextAndPlanEnum_RetrievingPlanProgressMsg;

	public static String SQLTextAndPlanEnum_RetrievingSQLTextProgressMsg;

	public static String SynchronizeSchemaJob_ProgressMsg;

	/**
	 * Copyright notice.
	 */
	private final static String COPYRIGHT = "*************************************************************\n"
			+ "Licensed Materials - Property of IBM\n"
			+ "5697-DA7\n"
			+ "(C) Copyright IBM Corp. 2010, 2017.\n"
			+ "US Government Users Restricted Rights -\n"
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n"
			+ "Contract with IBM Corporation\n"
			+ "*************************************************************";
	
    static {
		// Assigns the bundle values to the fields by reflection. It runs during class
		// initialization, so every field is filled before any caller reads one.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that the class serves only as a holder of static fields.
	 */
	private Messages() {

	}
}
