/*
 * Holds the user-visible text for the accelerator editor as public static String fields that
 * Eclipse's NLS mechanism fills from a properties bundle. When the class is first initialized, its
 * static block passes BUNDLE_NAME and this class to NLS.initializeMessages. That call uses each
 * public static non-final field's exact name as a key and assigns the localized value found under
 * it. Callers just read the fields; nothing is instantiated and no setup call is needed, because
 * class initialization runs the load before any field can be read.
 */
package com.ibm.datatools.aqt.acceleditor.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS makes this class a message holder for initializeMessages. The set of fields
 * declared here defines which keys the bundle is expected to supply; an entry in the properties
 * file with no matching field here cannot be reached through this class.
 */
public class Messages extends NLS {
    /**
     * Resolved like a resource bundle base name: the dots become path separators, so NLS looks for
     * messages.properties in this package's folder plus locale-suffixed variants of it, and uses
     * the most specific one present. Being private and final, this field is not one that NLS
     * assigns.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.acceleditor.editor.messages";
    /**
     * The field name is the key. Renaming a field without renaming the same key in every
     * properties file leaves the field holding the NLS missing-message placeholder instead of
     * translated text. Renaming only the key has the same effect.
     */
    public static String N_A;
    /**
     * Declaration order has no effect on loading, since values are matched by name. This key can
     * sit apart from the other AcceleratorEditor_ keys further down without any difference in how
     * it is filled.
     */
    public static String AcceleratorEditor_NumTablesRefreshing;
    /**
     * Keys ending in a bare number, like this one and the _9 key below it, are looked up under
     * exactly that name. The number is just part of the key; nothing in this class ties it to a
     * position, index or ordering.
     */
    public static String AcceleratedTablesLabelProvider_7;
    public static String AcceleratedTablesLabelProvider_9;
    public static String AcceleratedTablesLabelProvider_AlteringKeys;
    public static String AcceleratedTablesLabelProvider_ArchivingColumnForSchema;
    public static String AcceleratedTablesLabelProvider_ArchivingColumnForTable;
    public static String AcceleratedTablesLabelProvider_ArchivingColumnProgress;
    public static String AcceleratedTablesLabelProvider_Creating;
    public static String AcceleratedTablesLabelProvider_Disabled;
    public static String AcceleratedTablesLabelProvider_Disabling;
    public static String AcceleratedTablesLabelProvider_Enabled;
    public static String AcceleratedTablesLabelProvider_Enabling;
    public static String AcceleratedTablesLabelProvider_Error;
    public static String AcceleratedTablesLabelProvider_FederatedTableOperational;
    public static String AcceleratedTablesLabelProvider_FILTERED_Schema;
    public static String AcceleratedTablesLabelProvider_InitialLoadInProgress;
    public static String AcceleratedTablesLabelProvider_InitialLoadPending;
    public static String AcceleratedTablesLabelProvider_LastLoadColumnArchivingInProgress;
    public static String AcceleratedTablesLabelProvider_Loading;
    /**
     * This key and N_A above are separate keys, each with its own entry and value. Changing the
     * text of one in the bundle does not change the other.
     */
    public static String AcceleratedTablesLabelProvider_N_A;
    public static String AcceleratedTablesLabelProvider_numLoadedTables;
    public static String AcceleratedTablesLabelProvider_Operational;
    public static String AcceleratedTablesLabelProvider_Random;
    public static String AcceleratedTablesLabelProvider_SelectPermissionsRevoked;
    public static String AcceleratedTablesLabelProvider_Storage_saver_problem_detected;
    public static String AcceleratedTablesLabelProvider_Restored_on_another_accel_problem;
    public static String AcceleratedTablesLabelProvider_unknownColumn;
    /**
     * Key matching is exact and case-sensitive, so the properties entry must use this spelling
     * letter for letter or the field gets the missing-message placeholder.
     */
    public static String AcceleratedTablesLabelProvider_Unkown;
    public static String AcceleratedTablesLabelProvider_RestoreQuickFixText;
    public static String AcceleratedTablesLabelProvider_RestoreDialogOpenText;
    /**
     * Unprefixed keys such as this one, Disabled, Enabled, Replication and N_A share one namespace
     * with the prefixed ones. A prefix is only the leading part of a name and means nothing to the
     * loader, so two fields can never share a key.
     */
    public static String Acceleration;
    public static String AcceleratorDetailsComposite_6;
    public static String AcceleratorDetailsComposite_acceleratorNameLabel;
    /**
     * This key and the plain acceleratorNameLabel above are distinct entries that both get loaded.
     * This class does not choose between them; each needs its own line in the bundle.
     */
    public static String AcceleratorDetailsComposite_acceleratorNameLabelDSG;
    public static String AcceleratorDetailsComposite_About;
    public static String AcceleratorDetailsComposite_AccelerationStatusByMemberTooltip;
    public static String AcceleratorDetailsComposite_AcceleratorDetailsComposite_ApplianceSoftwareVersionLabel;
    public static String AcceleratorDetailsComposite_AcceleratorDetailsComposite_LogLinkTooltip;
    public static String AcceleratorDetailsComposite_AcceleratorDetailsCompositeInstallationLogLink;
    public static String AcceleratorDetailsComposite_AcclerationLabel;
    public static String AcceleratorDetailsComposite_AE;
    public static String AcceleratorDetailsComposite_ApplyActionTooltip;
    public static String AcceleratorDetailsComposite_activeQueriesLabel;
    public static String AcceleratorDetailsComposite_applyAction;
    public static String AcceleratorDetailsComposite_certificate_expired;
    public static String AcceleratorDetailsComposite_certificate_expiring;
    public static String AcceleratorDetailsComposite_clear;
    public static String AcceleratorDetailsComposite_configureTraceAction;
    public static String AcceleratorDetailsComposite_CfgTraceTooltip;
    public static String AcceleratorDetailsComposite_ChangeLink;
    public static String AcceleratorDetailsComposite_ChangeTooltip;
    public static String AcceleratorDetailsComposite_CheckUpdates;
    public static String AcceleratorDetailsComposite_CheckUpdatesMessage;
    public static String AcceleratorDetailsComposite_CheckUpdatesTitle;
    public static String AcceleratorDetailsComposite_CheckUpdatesTooltip;
    public static String AcceleratorDetailsComposite_ClearTraceTooltip;
    public static String AcceleratorDetailsComposite_Client;
    public static String AcceleratorDetailsComposite_Component;
    public static String AcceleratorDetailsComposite_CredentialsLabel;
    public static String AcceleratorDetailsComposite_disabling;
    public static String AcceleratorDetailsComposite_DisableTooltip;
    public static String AcceleratorDetailsComposite_Disks_encrypted;
    public static String AcceleratorDetailsComposite_Disks_not_encrypted;
    public static String AcceleratorDetailsComposite_DockerContainerVersionLabel;
    public static String AcceleratorDetailsComposite_enabling;
    public static String AcceleratorDetailsComposite_EnableTooltip;
    public static String AcceleratorDetailsComposite_Encryption_Details_Link;
    public static String AcceleratorDetailsComposite_Encryption_Details;
    public static String AcceleratorDetailsComposite_FailedQueries;
    public static String AcceleratorDetailsComposite_NetezzaSWVersionLabel;
    public static String AcceleratorDetailsComposite_dashDBVersionLabel;
    public static String AcceleratorDetailsComposite_NZLogCollector;
    public static String AcceleratorDetailsComposite_saveTraceAction;
    public static String AcceleratorDetailsComposite_startAction;
    /**
     * A label and its tooltip are separate keys, for example startAction and startActionTooltip.
     * If the tooltip entry is absent, the field gets the missing-message placeholder; there is no
     * fallback to the label text.
     */
    public static String AcceleratorDetailsComposite_startActionTooltip;
    public static String AcceleratorDetailsComposite_startToolTipDSG;
    public static String AcceleratorDetailsComposite_statuswithtickmarks;
    public static String AcceleratorDetailsComposite_stopAction;
    public static String AcceleratorDetailsComposite_stopActionTooltip;
    public static String AcceleratorDetailsComposite_stopToolTipDSG;
    public static String AcceleratorDetailsComposite_forceAction;
    public static String AcceleratorDetailsComposite_forceActionTooltip;
    public static String AcceleratorDetailsComposite_forceTooltipDSG;
    public static String AcceleratorDetailsComposite_MemberStatus;
    public static String AcceleratorDetailsComposite_QueryStatisticSectionTitle;
    public static String AcceleratorDetailsComposite_QueryStatisticsExplanation;
    public static String AcceleratorDetailsComposite_RE;
    public static String AcceleratorDetailsComposite_FDT;
    public static String AcceleratorDetailsComposite_HPF;
    public static String AcceleratorDetailsComposite_InzaPackage;
    public static String AcceleratorDetailsComposite_LinkDisable;
    public static String AcceleratorDetailsComposite_LinkEnable;
    public static String AcceleratorDetailsComposite_network_encrypted;
    public static String AcceleratorDetailsComposite_network_encrypted_v6;
    public static String AcceleratorDetailsComposite_network_not_encrypted;
    public static String AcceleratorDetailsComposite_OperatingSystem;
    public static String AcceleratorDetailsComposite_OptionalPackagesHeader;
    public static String AcceleratorDetailsComposite_PackageDisabled;
    public static String AcceleratorDetailsComposite_PackageEnabled;
    public static String AcceleratorDetailsComposite_PackageName;
    public static String AcceleratorDetailsComposite_PackageVersion;
    public static String AcceleratorDetailsComposite_RemoveActionLink;
    public static String AcceleratorDetailsComposite_RemoveActionTooltip;
    public static String AcceleratorDetailsComposite_ReplDelayedTooltip;
    public static String AcceleratorDetailsComposite_ReplLatencyHigh;
    public static String AcceleratorDetailsComposite_ReplLatencyLow;
    public static String AcceleratorDetailsComposite_ReplLatencyMedium;
    public static String AcceleratorDetailsComposite_ReplStarting;
    public static String AcceleratorDetailsComposite_ReplStopping;
    public static String AcceleratorDetailsComposite_SaveTraceTooltip;
    public static String AcceleratorDetailsComposite_SerialNr;
    public static String AcceleratorDetailsComposite_Server;
    public static String AcceleratorDetailsComposite_ServerStatusByMemberTooltip;
    public static String AcceleratorDetailsComposite_SoftwareVersionLabel;
    public static String AcceleratorDetailsComposite_SP;
    public static String AcceleratorDetailsComposite_StatusLabel;
    public static String AcceleratorDetailsComposite_Studio;
    public static String AcceleratorDetailsComposite_SuccessfulQueries;
    public static String AcceleratorDetailsComposite_TooltipServerStatusDown;
    public static String AcceleratorDetailsComposite_TooltipServerStatusUndetermined;
    public static String AcceleratorDetailsComposite_TraceLabel;
    public static String AcceleratorDetailsComposite_TraceWarning;
    public static String AcceleratorDetailsComposite_TraceSPProfileAccessibilityText;
    public static String AcceleratorDetailsComposite_TraceWarningAccessibility;
    public static String AcceleratorDetailsComposite_transferAction;
    public static String AcceleratorDetailsComposite_transferActionTooltip;
    public static String AcceleratorDetailsComposite_updateAction;
    public static String AcceleratorDetailsComposite_updateTooltip;
    public static String AcceleratorDetailsComposite_Updating;
    public static String AcceleratorDetailsComposite_UsedSpaceLabel;
    public static String AcceleratorDetailsComposite_virtualAcceleratorNameLabel;
    public static String AcceleratorDetailsComposite_virtualAcceleratorNameLabelDSG;
    public static String AcceleratorDetailsComposite_zOS;
    public static String AcceleratorEditor_AddTablesAction;
    public static String AcceleratorEditor_AddTablesAccessibleText;
    public static String AcceleratorEditor_AlterKeysAction;
    public static String AcceleratorEditor_AlterKeysAccessibleText;
    public static String AcceleratorEditor_LoadTablesAccessibleText;
    /**
     * A dialog's title and message are loaded as two independent keys. Each must exist in the
     * bundle, or the dialog text for that part shows the missing-message placeholder.
     */
    public static String AcceleratorEditor_AlterKeysAction_NotPossibleDialogTitle;
    public static String AcceleratorEditor_AlterKeysAction_NotPossibleDialogMsg;
    public static String AcceleratorEditor_ArchivingColumnHeader;
    public static String AcceleratorEditor_ArchivingColumnTooltip;
    public static String AcceleratorEditor_DisableTableAction;
    public static String AcceleratorEditor_EnableTableAction;
    public static String AcceleratorEditor_ErrorListTables;
    public static String AcceleratorEditor_ErrorRefreshTables;
    public static String AcceleratorEditor_Federation;
    public static String AcceleratorEditor_InternalErrorWrongInput;
    public static String AcceleratorEditor_MenuTextArchiving;
    public static String AcceleratorEditor_NameToolTip;
    public static String AcceleratorEditor_NumTablesStatus;
    public static String AcceleratorEditor_NumTablesStatusAddingTables;
    public static String AcceleratorEditor_OutOfSyncTablesWithListing;
    public static String AcceleratorEditor_OutOfSyncTables;
    public static String AcceleratorEditor_RemoveTableAction;
    public static String AcceleratorEditor_DropTableAction;
    public static String AcceleratorEditor_RemoveDropTableAction;
    public static String AcceleratorEditor_RemoveTableAccessibleText;
    public static String AcceleratorEditor_SchemaNotFound;
    public static String AcceleratorEditor_ShowingNumberOfFilteredTables;
    public static String AcceleratorEditor_SQLMonitoringSectionHeader;
    public static String AcceleratorEditor_SQLMonitoringSectionHeader_RetrievingQueries;
    public static String AcceleratorEditor_TableAccelerationStatus;
    public static String AcceleratorEditor_TableAccelerationStatusTooltip;
    public static String AcceleratorEditor_TableDistrKey;
    public static String AcceleratorEditor_TableDistrKeyTooltip;
    public static String AcceleratorEditor_TableLastLoadColumn;
    public static String AcceleratorEditor_TableLastLoadTooltip;
    public static String AcceleratorEditor_TableNotFound;
    public static String AcceleratorEditor_TableNumRows;
    public static String AcceleratorEditor_TableNumRowsTooltip;
    public static String AcceleratorEditor_TableOrganized;
    public static String AcceleratorEditor_TableOrganizedTooltip;
    public static String AcceleratorEditor_TableOrgKey;
    public static String AcceleratorEditor_TableOrgKeyTooltip;
    public static String AcceleratorEditor_TableOrSchemaName;
    public static String AcceleratorEditor_TableSize;
    public static String AcceleratorEditor_TableSizeTooltip;
    public static String AcceleratorEditor_TableSkew;
    public static String AcceleratorEditor_TableSkewTooltip;
    public static String AcceleratorEditor_VirtNumTablesStatusAddingTables;
    public static String AcceleratorEditor_virtNumTablesStatus;
    public static String AcceleratorEditor_virtNumTablesStatusRefreshingTables;
    /**
     * Trailing underscores and endings such as _colon or _a are kept in the key exactly as
     * written. The properties entry has to repeat them character for character.
     */
    public static String ADC_a_Show_events_a;
    public static String ADC_Acceleration_status_is_unknown;
    public static String ADC_Avg_wait_time_;
    public static String ADC_CPU_cost_;
    public static String ADC_Data_maintenance_;
    public static String ADC_Failed_;
    public static String ADC_Max_length_;
    public static String ADC_Max_wait_time_;
    public static String ADC_Monitoring;
    public static String ADC_Queries_;
    public static String ADC_Query_execution_;
    public static String ADC_Queue_;
    public static String ADC_Replication_changes_colon;
    public static String ADC_Replication_;
    public static String ADC_Replication_colon;
    public static String ADC_Replication_status_colon;
    public static String ADC_repliEventsToolFormat;
    public static String ADC_Successful_;
    public static String ADC_Unknown;
    public static String Disabled;
    public static String Enabled;
    public static String NameToolTipLabelProvider_IMPAIRED_IN_DBMS;
    public static String NameToolTipLabelProvider_IMPAIRED_ON_ACCELERATOR;
    public static String NameToolTipLabelProvider_CHANGED_SCHEMA;
    public static String NameToolTipLabelProvider_IMPAIRED_UNKNOWN;
    public static String NameToolTipLabelProvider_warningForBigTablesToolTip;
    public static String NameToolTipLabelProvider_warningForUnevenDistributionTooltip;
    public static String Replication;
    public static String Replication_Since;
    public static String Replication_Since_Tooltip;
    /**
     * Button texts and their accessible texts are separate keys. Giving a button new wording
     * therefore does not change what is exposed to assistive tools unless the AccessibleText entry
     * is edited as well.
     */
    public static String SQLMonitoringComposite_ApplyButton;
    public static String SQLMonitoringComposite_ApplyButtonAccessibleText;
    public static String SQLMonitoringComposite_AvgQueriesInQueueLabel;
    public static String SQLMonitoringComposite_AvgQueueWaitTimeLabel;
    public static String SQLMonitoringComposite_CancelButton;
    public static String SQLMonitoringComposite_CancelTooltip;
    public static String SQLMonitoringComposite_FilteringLabel;
    public static String SQLMonitoringComposite_MaxQueriesInQueueLabel;
    public static String SQLMonitoringComposite_MaxQueueWaitTimeLabel;
    public static String SQLMonitoringComposite_HeartBeat_Seconds;
    public static String SQLMonitoringComposite_OrderTypeWrapper_ByElapsedTime;
    public static String SQLMonitoringComposite_OrderTypeWrapper_ByExecutionTime;
    public static String SQLMonitoringComposite_OrderTypeWrapper_ByQueueWaitTime;
    public static String SQLMonitoringComposite_OrderTypeWrapper_ByResultSize;
    public static String SQLMonitoringComposite_OrderTypeWrapper_ByRowsReturned;
    public static String SQLMonitoringComposite_OrderTypeWrapper_ByStartTime;
    public static String SQLMonitoringComposite_QueriesViewer_ElapsedTimeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ExecutionTimeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_WaitTimeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ResultSizeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_RowsReturnedHeader;
    public static String SQLMonitoringComposite_QueriesViewer_SQLTextHeader;
    public static String SQLMonitoringComposite_QueriesViewer_StartTimeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_StateHeader;
    public static String SQLMonitoringComposite_QueriesViewer_UserIDHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ProductIDHeader;
    public static String SQLMonitoringComposite_QueriesViewer_LocationNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_NetworkIDHeader;
    public static String SQLMonitoringComposite_QueriesViewer_LUNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ConnectionNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ConnectionTypeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_CorrelationIDHeader;
    public static String SQLMonitoringComposite_QueriesViewer_AuthorizationIDHeader;
    public static String SQLMonitoringComposite_QueriesViewer_PlanNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ClientWorkstationNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ClientApplicationNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ClientUserIDHeader;
    public static String SQLMonitoringComposite_QueriesViewer_AccountingStringHeader;
    public static String SQLMonitoringComposite_QueriesViewer_DB2SubsystemIDHeader;
    public static String SQLMonitoringComposite_QueriesViewer_DataSharingMemberNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_DataSharingGroupNameHeader;
    public static String SQLMonitoringComposite_QueriesViewer_ElapsedTimeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ExecutionTimeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_WaitTimeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ResultSizeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_RowsReturnedHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_SQLTextHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_StartTimeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_StateHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_FetchTimeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_CPUTimeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_FetchTimeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_CPUTimeHeader;
    public static String SQLMonitoringComposite_QueriesViewer_UserIDHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ProductIDHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_LocationNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_NetworkIDHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_LUNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ConnectionNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ConnectionTypeHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_CorrelationIDHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_AuthorizationIDHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_PlanNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ClientWorkstationNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ClientApplicationNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_ClientUserIDHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_AccountingStringHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_DB2SubsystemIDHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_DataSharingMemberNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_DataSharingGroupNameHeaderTooltip;
    public static String SQLMonitoringComposite_QueriesViewer_State_Failed;
    public static String SQLMonitoringComposite_ScopeTypeWrapper_Active;
    public static String SQLMonitoringComposite_ScopeTypeWrapper_All;
    public static String SQLMonitoringComposite_ScopeTypeWrapper_History;
    /**
     * The ddd ending is part of the key name as it stands and must appear the same way in the
     * bundle.
     */
    public static String SQLMonitoringComposite_ShowExplainDetailsddd;
    public static String SQLMonitoringComposite_ShowLabel;
    public static String SQLMonitoringComposite_ShowPlanButton;
    public static String SQLMonitoringComposite_ShowPlanButtonAccessibleText;
    public static String SQLMonitoringComposite_ShowSQLButton;
    public static String SQLMonitoringComposite_ShowSQLButtonAccessibleText;
    public static String SQLMonitoringComposite_ShowSQLAction_NotPossibleDialogTitle;
    public static String SQLMonitoringComposite_ShowSQLAction_NotPossibleDialogMsg;
    public static String SQLMonitoringComposite_Time_Seconds;
    public static String SQLMonitoringComposite_TopType_All;
    public static String SQLMonitoringComposite_TopType_TopN;
    public static String SQLMonitoringComposite_ViewLabel;
    public static String SQLMonitoringComposite_ShowPlanErrorDialog_Title;
    public static String SQLMonitoringComposite_ShowPlanErrorDialog_Msg;
    public static String SQLMonitoringComposite_ReRunQueryButton;
    public static String SQLMonitoringComposite_ReRunQueryButtonAccessibleText;
    public static String SQLMonitoring_RetrieveSQLTextErrorDialog_Title;
    public static String SQLMonitoring_RetrieveSQLTextErrorDialog_Msg;
    public static String SQLMonitoring_RetrievePlanErrorDialog_Title;
    public static String SQLMonitoring_RetrievePlanErrorDialog_Msg;
    public static String SQLMonitoring_RetrievePlanInfoDialog_Msg;
    public static String SQLMonitoringFilteredTableViewerComposite_Collection_ID;
    public static String SQLMonitoringFilteredTableViewerComposite_errordescription_columnheader;
    public static String SQLMonitoringFilteredTableViewerComposite_errordescription_tooltip;
    public static String SQLMonitoringFilteredTableViewerComposite_sqlcode_columnheader;
    public static String SQLMonitoringFilteredTableViewerComposite_sqlcode_columntooltip;
    public static String SQLMonitoringFilteredTableViewerComposite_Package_Name;
    public static String SQLMonitoringFilteredTableViewerComposite_PriorityHeader;
    public static String SQLMonitoringFilteredTableViewerComposite_PriorityHeaderTooltip;
    public static String SQLMonitoringFilteredTableViewerComposite_The_collection_ID;
    public static String SQLMonitoringFilteredTableViewerComposite_The_package_name;
    /**
     * Fields are written by the loader during class initialization. Because they are public and
     * not final, any code could still reassign one afterwards, and that change would be seen by
     * every later reader of this class in the same class loader.
     */
    public static String x_of_y;
    public static String AcceleratorDetailsComposite_sortOrder;
    public static String AOT_;
    public static String AOT_ready;
    public static String Creating_AOT;
    public static String InstallationLogEditorPart_CopyToClipboardTooltip;
    public static String InstallationLogEditorPart_editorName;
    public static String InstallationLogEditorPart_JobName;
    public static String InstallationLogEditorPart_Refreshing;
    public static String InstallationLogEditorPart_RefreshTooltip;
    public static String InstallationLogEditorPart_Title;
    /**
     * The double underscore is kept in the key as written; the loader matches the name unchanged.
     */
    public static String List__Tasks;
    public static String List_and_cancel_tasks;

    static {
        // Runs once, on first access to any member of Messages, so every reader sees loaded values
        // rather than null. The locale is fixed at that moment, so a later change of default
        // locale does not reload the texts. If no bundle file is found, NLS fills the fields with
        // missing-message placeholders instead of throwing.
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class is never instantiated; it serves only as a holder of static fields, and
     * NLS needs just the Class object.
     */
    private Messages() {
    }

    /**
     * Kept as a private constant in the class. Being private and final, it is not assigned by NLS.
     * The NON-NLS markers tell Eclipse's string externalization check that these literals are not
     * to be moved into the bundle.
     */
    private static final String COPYRIGHT =
            "*************************************************************\n" //$NON-NLS-1$
                    + "Licensed Materials - Property of Example Vendor" //$NON-NLS-1$
                    + "\n" //$NON-NLS-1$
                    + "5697-DA7" //$NON-NLS-1$
                    + "\n" //$NON-NLS-1$
                    + "(C) Copyright Example Vendor Corp. 2010, 2017." //$NON-NLS-1$
                    + "\n" //$NON-NLS-1$
                    + "US Government Users Restricted Rights -" //$NON-NLS-1$
                    + "\n" //$NON-NLS-1$
                    + "Use, duplication or disclosure restricted by GSA ADP Schedule" //$NON-NLS-1$
                    + "\n" //$NON-NLS-1$
                    + "Contract with Example Vendor Corporation" //$NON-NLS-1$
                    + "\n" //$NON-NLS-1$
                    + "*************************************************************"; //$NON-NLS-1$
}
