/*
 * Exposes the plug-in's translatable UI strings as static fields that Eclipse NLS fills in when
 * the class loads. On first use, the static initializer calls NLS.initializeMessages with
 * BUNDLE_NAME. That call reads the messages properties file for the current locale and gives each
 * public static String field the value of the property whose key equals the field name exactly.
 * Callers read the fields directly, as the preference pages here do for their labels and
 * instructions, so no lookup call is needed at runtime.
 */
package com.ibm.datatools.opmintg.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS is what lets initializeMessages fill these fields by reflection, so each must stay
 * public, static and non-final or it cannot be assigned. Adding a string means adding a field here
 * and a property key with the identical name, spelling included. A field with no matching key gets
 * a placeholder text reporting the missing message rather than causing a failure.
 */
public class IAManager extends NLS {
	/**
	 * Base name of the properties bundle, resolved as a resource path through this class's loader.
	 * Locale-specific variants are tried first, falling back to the plain file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.opmintg.ui.messages"; //$NON-NLS-1$

	
	/**
	 * The prefix before the underscore only groups names by convention. The bundle itself is flat,
	 * so every key must be unique across all groups in this class.
	 */
	public static String OPMProfilePreferencePage_AlreadyExists;
	public static String OPMProfilePreferencePage_ConnectionNameEmpty;
	public static String OPMProfilePreferencePage_Connection;
	public static String OPMProfilePreferencePage_DBName;
	public static String OPMProfilePreferencePage_DBVersion;
	public static String OPMProfilePreferencePage_DBProduct;
	public static String OPMProfilePreferencePage_Host;
	public static String OPMProfilePreferencePage_Port;
	public static String OPMProfilePreferencePage_DBUserid;
	public static String OPMProfilePreferencePage_HowToAccess;
	public static String OPMProfilePreferencePage_New;
	public static String OPMProfilePreferencePage_Delete;
	public static String OPMProfilePreferencePage_Details;
	public static String OPMProfilePreferencePage_Add;
	public static String OPMProfilePreferencePage_ExtendedInsightInfo;
	public static String OPMProfilePreferencePage_NameEmpty;
	public static String OPMProfilePreferencePage_Name;
	public static String OPMProfilePreferencePage_OPMProfiles;
	public static String OPMProfilePreferencePage_NewProfile;
	public static String OPMProfilePreferencePage_ConnectionNotDefined;
	public static String OPMProfilePreferencePage_DefaultPort;
	public static String OPMProfilePreferencePage_DBURL;
	
	/**
	 * Timeframe strings mix captions with validation texts such as InvalidHour and
	 * StartTimeAfterEndTime. Each name, UnavailaleDate included, must be kept exactly as spelled,
	 * because the field name is the property key.
	 */
	public static String OPMTimeframeComposite_pending;
	public static String OPMTimeframeComposite_UnavailableHour;
	public static String OPMTimeframeComposite_InvalidHour;
	public static String OPMTimeframeComposite_InvalidMin;
	public static String OPMTimeframeComposite_UnavailableMin;
	public static String OPMTimeframeComposite_LocalTimeZone;
	public static String OPMTimeframeComposite_DatabaseTimeZone;
	
	public static String OPMTimeframeComposite_SelectTimeZone;
	public static String OPMTimeframeComposite_Timeframe;
	public static String OPMTimeframeComposite_StartTime;
	public static String OPMTimeframeComposite_EndTime;
	public static String OPMTimeframeComposite_StartDate;
	public static String OPMTimeframeComposite_EndDate;
	public static String OPMTimeframeComposite_NoDatesAvailable;
	public static String OPMTimeframeComposite_UnavailaleDate;
	public static String OPMTimeframeComposite_InvalidDate;
	public static String OPMTimeframeComposite_StartTimeAfterEndTime;
	public static String OPMTimeframeComposite_DateTimeMatch;
	
	
	/**
	 * ThresholdsPreferencesPage reads these two for its group title and its spinner label.
	 */
	public static String ThresholdsPreferencesPage_AggressivenessGroupTitle;
	public static String ThresholdsPreferencesPage_AccessPathAggressivenessLabel;
	
	
	/**
	 * The ScrathpadTab_ prefix is part of every key in this group, so it has to match the
	 * properties file character for character.
	 */
	public static String ScrathpadTab_TabName;
	public static String ScrathpadTab_Description;
	public static String ScrathpadTab_PerformanMgrGroup;
	public static String ScrathpadTab_PerfProfile;
	public static String ScrathpadTab_PerfButton;
	public static String ScrathpadTab_OptionsGroup;
	public static String ScrathpadTab_CommitCheckbox;
	public static String ScrathpadTab_Timeout;
	public static String ScrathpadTab_PortValidationTitle;
	public static String ScrathpadTab_PortValidation;
	public static String ScrathpadTab_MonitoredDB;
	public static String ScrathpadTab_DifferentPort;
	
	public static String SQLXEditorPreferencePage_enableSqlScratchpad;
	
	/**
	 * ProgressMonitor and ProgressMonitorProfile are separate key sets. Each has a title and a
	 * task name, and only the first also has a subtask text.
	 */
	public static String ProgressMonitor_Title;
	public static String ProgressMonitor_TaskName;
	public static String ProgressMonitor_SubTask;
	
	public static String ProgressMonitorProfile_Title;
	public static String ProgressMonitorProfile_TaskName;
	
	public static String AnnoDialog_SQL;
	public static String AnnoDialog_Value;
	public static String AnnoDialog_SpecifyAnnotationToUse;
	public static String AnnoDialog_SpecifyValue;
	public static String AnnoDialog_SubstituteVariables;
	public static String AnnoDialog_SpecifyValue2;
	public static String AnnoDialog_AnnotationValues;
	public static String AnnoDialog_Text;
	public static String AnnoDialog_Title;
	public static String AnnoDialog_WindowTitle;
	
	public static String NewOPMProfilePage_ManageTitle;
	public static String NewOPMProfilePage_ManageDesc;
	public static String NewOPMProfileWizard_ManageOPMProfiles;
	
	public static String No_Connection;
	
	
	/**
	 * Most scratchpad view captions have a companion key with the same stem ending in ToolTip. The
	 * three alert levels have none, and ConnectionProfile uses an underscore before ToolTip.
	 */
	public static String ScratchPadView_RunId;
	public static String ScratchPadView_CPUTime;
	public static String ScratchPadView_RowsReturned;
	public static String ScratchPadView_RowsRead;
	public static String ScratchPadView_PhysicalIOs;
	public static String ScratchPadView_TableScans;
	public static String ScratchPadView_IndexScans;
	public static String ScratchPadView_Sorts;
	public static String ScratchPadView_Annotation;
	public static String ScratchPadView_ServerTime;
	public static String ScratchPadView_NetworkTime;
	public static String ScratchPadView_LogicalIOs;
	public static String ScratchPadView_RowsReturnedRatio;
	public static String ScratchPadView_HighAlert;
	public static String ScratchPadView_MediumAlert;
	public static String ScratchPadView_NoAlert;
	public static String ScratchPadView_SQL;
	public static String ScratchPadView_ConnectionProfile;
	public static String ScratchPadView_ConnectionProfile_ToolTip;
	public static String ScratchPadView_ServerTimeToolTip;
	public static String ScratchPadView_NetworkTimeToolTip;
	public static String ScratchPadView_CPUTimeToolTip;
	public static String ScratchPadView_RowsReadToolTip;
	public static String ScratchPadView_LogicalIOsToolTip;
	public static String ScratchPadView_PhysicalIOsToolTip;
	public static String ScratchPadView_RowsReturnedToolTip;
	public static String ScratchPadView_RowsReturnedRatioToolTip;
	public static String ScratchPadView_TableScansToolTip;
	public static String ScratchPadView_IndexScansToolTip;
	public static String ScratchPadView_SortsToolTip;
	public static String ScratchPadView_AnnotationToolTip;
	public static String ScratchPadView_RunIdToolTip;
	public static String ScratchPadView_SQLToolTip;
	
	/**
	 * Error strings come as a short key plus a companion key ending in Message. EICannotConnect
	 * and OperationTimedOut each carry a second message variant, named differently: Message2
	 * versus 2Message.
	 */
	public static String ErrorDialog_ScratchpadNotEnabled;
	public static String ErrorDialog_ScratchpadNotEnabledMessage;
	public static String ErrorDialog_TargetConnNotDefined;
	public static String ErrorDialog_TargetConnNotDefinedMessage;
	public static String ErrorDialog_OPMProfileNotDefined;
	public static String ErrorDialog_OPMProfileNotDefinedMessage;
	public static String ErrorDialog_MonitorNotDefined;
	public static String ErrorDialog_MonitorNotDefinedMessage;
	public static String ErrorDialog_MonitorNotFound;
	public static String ErrorDialog_MonitorNotFoundMessage;
	public static String ErrorDialog_MonitorNotMatched;
	public static String ErrorDialog_MonitorNotMatchedMessage;
	public static String ErrorDialog_MonitorCannotConnect;
	public static String ErrorDialog_MonitorCannotConnectMessage;
	public static String ErrorDialog_MonitorWasChanged;
	public static String ErrorDialog_MonitorWasChangedMessage;
	public static String ErrorDialog_MonitorNotActive;
	public static String ErrorDialog_MonitorNotActiveMessage;
	public static String ErrorDialog_CannotCollectWithError;
	public static String ErrorDialog_CannotCollectWithErrorMessage;
	public static String ErrorDialog_EICannotConnect;
	public static String ErrorDialog_EICannotConnectMessage;
	public static String ErrorDialog_EICannotConnectMessage2;
	public static String ErrorDialog_EIHostNotDefined;
	public static String ErrorDialog_EIHostNotDefinedMessage;
	public static String ErrorDialog_EIPortNotDefined;
	public static String ErrorDialog_EIPortNotDefinedMessage;
	public static String ErrorDialog_MetricsMissing;
	public static String ErrorDialog_MetricsMissingMessage;
	public static String ErrorDialog_SQLException;
	public static String ErrorDialog_SQLExceptionMessage;
	public static String ErrorDialog_OperationTimedOut;
	public static String ErrorDialog_OperationTimedOutMessage;
	public static String ErrorDialog_OperationTimedOut2Message;

	
	public static String ExportAction_ExportScratchPadResults;
	public static String ExportAction_FileExists;
	public static String ExportAction_Overwrite;
	
	/**
	 * ExtendedInsightPreferencePage shows this text as its entire content.
	 */
	public static String ExtendedInsightPreferencePage_Instructions;	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
				
	}
}
