/*
 * Holds translatable texts as public static String fields that NLS fills once, when the class is
 * first initialized. The static initializer at the end passes BUNDLE_NAME and this class to
 * NLS.initializeMessages. That call reads the properties bundle for the current locale and writes
 * each value into the field whose name equals its key. Callers read the fields directly: no
 * instance exists, and no method has to be called first, because touching any field triggers class
 * initialization. Field names and bundle keys are the only link between code and translations, so
 * a rename must be made on both sides.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import org.eclipse.osgi.util.NLS;

/**
 * <code>Messages</code> is a utility class for translatable strings. Values are returned from a
 * resource bundle.
 *
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle: NLS turns the dots into path separators and looks for
	 * messages.properties in this package, with locale-specific variants overriding the default
	 * file's values. Being private and final, this constant is not one of the fields NLS assigns.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.acceleditor.dialogs.messages"; //$NON-NLS-1$

	/**
	 * Each public static non-final String here receives the bundle value whose key is spelled
	 * exactly like the field. A field with no matching key does not stay null; it gets a text
	 * naming the missing message. Making a field final or private would take it out of the
	 * assignment.
	 */
	public static String DB2_SIZE;

	/**
	 * The Distr and DistrOrg forms of the instruction and message are separate keys, so each needs
	 * its own bundle entry. Keep, More, Override and Title exist only once, without that split.
	 */
	public static String EnableReplicationConfirmOverwriteDistrKeysDialog_Instruction;

	public static String EnableReplicationConfirmOverwriteDistrOrgKeysDialog_Instruction;

	public static String EnableReplicationConfirmOverwriteKeysDialog_Keep;

	public static String EnableReplicationConfirmOverwriteDistrKeysDialog_Message;

	public static String EnableReplicationConfirmOverwriteDistrOrgKeysDialog_Message;

	public static String EnableReplicationConfirmOverwriteKeysDialog_More;

	public static String EnableReplicationConfirmOverwriteKeysDialog_Override;

	public static String EnableReplicationConfirmOverwriteKeysDialog_Title;

	/**
	 * Holds the bundle text as written. NLS.initializeMessages does no formatting, so any argument
	 * substitution happens where the value is read.
	 */
	public static String ENDING_AT_0;

	/**
	 * Several declarations in this group put a space before the semicolon. Java ignores it, so the
	 * field names, and thus the bundle keys, carry no trailing blank.
	 */
	public static String FederationSelectSubsystems_DB2Subsystems;

	public static String FederationSelectSubsystems_DB2zOSLocation;

	public static String FederationSelectSubsystems_CheckForAcceleratorPairing;

	public static String FederationSelectSubsystems_CheckForSameAcceleratorPairing;

	public static String FederationSelectSubsystems_CheckForSameDataSharingGroup ;

	public static String FederationSelectSubsystems_ConnectionName ;

	public static String FederationSelectSubsystems_ConnectingTo ;

	public static String FederationSelectSubsystems_Password ;

	/**
	 * Looked up under exactly this spelling, Seleect included, so the properties file must use the
	 * same form. Renaming only the field or only the key would leave this field with the
	 * missing-message text.
	 */
	public static String FederationSeleectSubsystems_Port ;

	public static String FederationSelectSubsystems_ProfileName ;

	public static String FederationSelectSubsystems_FailedConnection;

	public static String FederationSelectSubsystems_InvalidPassword ;

	public static String FederationSelectSubsystems_NotSameAccelerator ;

	public static String FederationSelectSubsystems_NoAcceleratorPairing ;

	public static String FederationSelectSubsystems_PopulatingListOfTables;

	public static String FederationSelectSubsystems_LoginCredentialsDialogTitle ;

	public static String FederationSelectSubsystems_RefreshingProfile ;

	public static String FederationSelectSubsystems_SameSharingGroup ;

	public static String FederationSelectSubsystems_Username ;

	/**
	 * Reference labels and column headers come first; from StatusAOT on, there is one text per
	 * status name, each loaded on its own.
	 */
	public static String FederationSelectTables_ReferenceName;

	public static String FederationSelectTables_ReferenceSchema;

	public static String FederationSelectTables_DB2Tables;

	public static String FederationSelectTables_NameHeader;

	public static String FederationSelectTables_SizeHeader;

	public static String FederationSelectTables_StatusAOT;

	public static String FederationSelectTables_StatusError;

	public static String FederationSelectTables_StatusHeader;

	public static String FederationSelectTables_StatusInitialLoadInProgress;

	public static String FederationSelectTables_StatusLoaded;

	public static String FederationSelectTables_StatusLoadInProgress;

	public static String FederationSelectTables_StatusLoadPending;

	public static String FederationSelectTables_StatusReplicationInProgress;

	public static String FederationSelectTables_StatusSchemaModificationInProgress;
	
	public static String FederationSelectTables_StatusOperational;

	public static String FederationSelectTables_StatusArchivingInProgress;
		
	/**
	 * This field and LoadTablesDlg_N_A, LoadTablesDlgWithRecommendations_NA,
	 * ArchiveTablesWizardPage_NA and RestoreWizardPage_n_a are five distinct keys, so each can be
	 * translated on its own.
	 */
	public static String FederationSelectTables_N_A;

	/**
	 * Upper-case names such as GRANT, REVOKE and LOAD_TABLES are plain keys too. Loading treats
	 * them the same as the prefixed ones.
	 */
	public static String GRANT;

	/**
	 * These fields are declared without blank lines between them. Layout has no effect on loading,
	 * which goes by field name alone.
	 */
	public static String GrantSelectTables_SelectTablesFromAccelerator;
	public static String GrantSelectSubsystems_SelectSubsystemsForGrant;
	public static String GrantSelectSubsystems_TablesAlreadyGranted;
	public static String GrantSelectSubsystems_SelectAll;
	public static String GrantSelectSubsystems_DeselectAll;

	public static String CREATE_REFERENCES;

	public static String CreateReferencesSelectTables_RefreshTablesView;

	public static String CreateReferencesSelectTables_SelectTablesFromAccelerator;

	public static String CreateReferencesSelectSubsystems_SelectSubsystemsForCreateReference;

	public static String CreateReferencesSelectSubsystems_CallGrantBeforeCreate;

	/**
	 * REMOVE_REFERENCES and the RemoveReferences fields below are separate keys from
	 * CREATE_REFERENCES and the CreateReferences fields above, even though the groups have
	 * matching SelectTablesFromAccelerator entries.
	 */
	public static String REMOVE_REFERENCES;

	public static String RemoveReferencesSelectTables_StatusUnknown;
	public static String RemoveReferencesSelectTables_SelectTablesFromAccelerator ;

	public static String REVOKE;

	public static String RevokeReferencesSelectSubsystems_SelectSubsystemsForRevokeReference ;

	public static String RevokeReferencesSelectTables_SelectTablesFromAccelerator;

	/**
	 * LOAD_TABLES and LOAD_TABLES_PARTITIONS are separate keys.
	 * LoadTablesWizardWithoutRecommendations passes the latter as the first argument when it
	 * creates its page.
	 */
	public static String LOAD_TABLES;

	public static String LOAD_TABLES_PARTITIONS;

	/**
	 * The two RecommendedDistKeyMsg fields and the two TablesNotFoundMsg fields are four separate
	 * keys. A message split across a pair needs both entries present, or one half shows the
	 * missing-message text.
	 */
	public static String LoadTablesDlg_InformationContent;
	public static String LoadTablesDlg_InformationDlgName;
	public static String LoadTablesDlg_LoadCheckBoxText;
	public static String LoadTablesDlg_N_A;
	public static String LoadTablesDlg_RecommendedDistKeyMsg1;
	public static String LoadTablesDlg_RecommendedDistKeyMsg2;
	public static String LoadTablesDlg_StringBuilderText;
	public static String LoadTablesDlg_TooManyTablesWarningMessage;
	public static String LoadTablesDlg_TooManyTablesWarningTitle;
	public static String LoadTablesDlg_WarningQuestionTitle;
	public static String LoadTablesDlg_ErrorTitle;
	public static String LoadTablesDlg_TablesNotFoundMsg1;
	public static String LoadTablesDlg_TablesNotFoundMsg2;
	public static String LoadTablesDlg_AndXMore;

	//from LoadTablesDlgWithRecommendations
	public static String LoadTablesDlgWithRecommendations_All;
	/**
	 * Key names here mix cases, as in growth, range and partitioningheader. Bundle lookup is
	 * case-sensitive, so each key must match its field in that same case.
	 */
	public static String LoadTablesDlgWithRecommendations_All_Recommended;
	public static String LoadTablesDlgWithRecommendations_Calculating ;
	public static String LoadTablesDlgWithRecommendations_Changed_Data;
	public static String LoadTablesDlgWithRecommendations_CollapseAll;
	public static String LoadTablesDlgWithRecommendations_defaultloadrecommendation ;
	public static String LoadTablesDlgWithRecommendations_DeselectAll;
	public static String LoadTablesDlgWithRecommendations_Enforced;
	public static String LoadTablesDlgWithRecommendations_ExpandAll;
	public static String LoadTablesDlgWithRecommendations_growth;
	public static String LoadTablesDlgWithRecommendations_NA ;
	public static String LoadTablesDlgWithRecommendations_NextUnknown ;
	public static String LoadTablesDlgWithRecommendations_No_changes ;
	public static String LoadTablesDlgWithRecommendations_nonPartitionedTableLoadRecommendationTemplate ;
	public static String LoadTablesDlgWithRecommendations_nonpartititionedTableNochangesTemplate ;
	/**
	 * PartitionEnforcedWarning and partitionedtableenforced differ in more than case and are
	 * separate keys, as are the partitioned and nonpartitioned template variants around them.
	 */
	public static String LoadTablesDlgWithRecommendations_PartitionEnforcedWarning;
	public static String LoadTablesDlgWithRecommendations_partitionedTableLoadRecommendationTemplate ;
	public static String LoadTablesDlgWithRecommendations_partitionedtableenforced;
	public static String LoadTablesDlgWithRecommendations_partitionedtablenochanges;
	public static String LoadTablesDlgWithRecommendations_partitionedtablerecommended ;
	public static String LoadTablesDlgWithRecommendations_partitionedtableunknown;
	public static String LoadTablesDlgWithRecommendations_partitioningheader ;
	public static String LoadTablesDlgWithRecommendations_partitionloadrecommendationtemplate;
	public static String LoadTablesDlgWithRecommendations_partitionnametemplate ;
	public static String LoadTablesDlgWithRecommendations_partititionedTableNochangesTemplate ;
	public static String LoadTablesDlgWithRecommendations_PartitionX;
	public static String LoadTablesDlgWithRecommendations_range ;
	public static String LoadTablesDlgWithRecommendations_recommendationheader;
	public static String LoadTablesDlgWithRecommendations_SelectAll;
	public static String LoadTablesDlgWithRecommendations_SelectRecommended;
	public static String LoadTablesDlgWithRecommendations_ShowingXofY;
	public static String LoadTablesDlgWithRecommendations_ShowRecommended;
	public static String LoadTablesDlgWithRecommendations_tooltiptemplate;
	public static String LoadTablesDlgWithRecommendations_total_data;
	public static String LoadTablesDlgWithRecommendations_Unknown_Status;


	//From LoadTablesWizardPage
	public static String LoadTablesWizardPage_LockModeReplication_Message;
	public static String LoadTablesWizardPage_LockModeReplTitle;

	//from LoadTablesWizardPageWithoutRecomendations
	public static String LoadTablesWizardPageWithoutRecommendations_ReadingPartitionsProgress ;

	//from LoadTablesWizardPageWithRecommendations
	public static String LoadTablesWizardPageWithRecommendations_LastLoadTooltip;
	/**
	 * Values reflect the locale in effect when the class initializes. The static block runs once
	 * per loaded class, so switching the default locale later does not change texts already read
	 * into these fields.
	 */
	public static String LoadTablesWizardPageWithRecommendations_notpartitioned;
	public static String LoadTablesWizardPageWithRecommendations_OnlyOneUnknownMessage;
	public static String LoadTablesWizardPageWithRecommendations_OnlyOneUnknownTitle;
	public static String LoadTablesWizardPageWithRecommendations_ProgressAnalyzinginGUI;
	public static String LoadTablesWizardPageWithRecommendations_ProgressGetTableDetails;
	public static String LoadTablesWizardPageWithRecommendations_SharedTablespaceTooltip;

	public static String LOCK_MODE_FOR_USW;

	public static String N_P;

	public static String NAME;

	public static String NOTE_COLON;

	public static String PARTITION_0;

	public static String PARTITIONED_BY_COLUMNS;

	public static String SCHEMA;

	public static String SELECT_THE_WHOLE_TABLE_OR_USW;

	public static String THIS_ACCELERATOR_CLIENT_MUST_USW;

	/**
	 * AlterKeysDialog texts. AlterDistrKeysDialog variants exist only for the title and the
	 * description, so the other labels are shared by both uses. The AvailableViewer entries hold
	 * headers, the s-prefixed values and the tooltip section texts.
	 */
	public static String AlterKeysDialog_Title;
	public static String AlterDistrKeysDialog_Title;
	public static String AlterKeysDialog_Desc;
	public static String AlterDistrKeysDialog_Desc;
	public static String AlterKeysDialog_AvailableLabel;
	public static String AlterKeysDialog_AvailableLabel2;
	public static String AlterKeysDialog_AvailableViewer_NameHeader;
	public static String AlterKeysDialog_AvailableViewer_RecommendedAsHeader;
	public static String AlterKeysDialog_AvailableViewer_ConstraintsHeader;
	public static String AlterKeysDialog_AvailableViewer_NotNullHeader;
	public static String AlterKeysDialog_AvailableViewer_DataTypeHeader;
	public static String AlterKeysDialog_AvailableViewer_CardinalityHeader;
	public static String AlterKeysDialog_AvailableViewer_CardinalityHeaderTooltip;
	public static String AlterKeysDialog_AvailableViewer_sDistributionKey;
	public static String AlterKeysDialog_AvailableViewer_sOrganizingKey;
	public static String AlterKeysDialog_AvailableViewer_sPrimaryKey;
	public static String AlterKeysDialog_AvailableViewer_sForeignKey;
	public static String AlterKeysDialog_AvailableViewer_sYes;
	public static String AlterKeysDialog_AvailableViewer_sNo;
	public static String AlterKeysDialog_AvailableViewer_Tooltip_sColumn;
	public static String AlterKeysDialog_AvailableViewer_Tooltip_sRecommendations;
	public static String AlterKeysDialog_AvailableViewer_Tooltip_sRestrictions;
	public static String AlterKeysDialog_DistKey_Label1;
	public static String AlterKeysDialog_DistKey_Label2;
	public static String AlterKeysDialog_DistKey_RandomButton;
	public static String AlterKeysDialog_DistKey_AddButtonTooltip;
	public static String AlterKeysDialog_DistKey_RemoveButtonTooltip;
	public static String AlterKeysDialog_DistKey_MoveUpButtonTooltip;
	public static String AlterKeysDialog_DistKey_MoveDownButtonTooltip;
	/**
	 * Distribution key recommendation texts come in single and multiple forms, PkSingle/PkMultiple
	 * and UiSingle/UiMultiple, and each form is its own key.
	 */
	public static String AlterKeysDialog_DistKey_Recommendation_PkSingle;
	public static String AlterKeysDialog_DistKey_Recommendation_PkMultiple;
	public static String AlterKeysDialog_DistKey_Recommendation_UiSingle;
	public static String AlterKeysDialog_DistKey_Recommendation_UiMultiple;
	public static String AlterKeysDialog_DistKey_Recommendation_DistinctValues;
	public static String AlterKeysDialog_OrgKeys_Label1;
	public static String AlterKeysDialog_OrgKeys_Label2;
	public static String AlterKeysDialog_OrgKeys_AddButtonTooltip;
	public static String AlterKeysDialog_OrgKeys_RemoveButtonTooltip;
	public static String AlterKeysDialog_OrgKeysViewer_ColumnHeaderNumber;
	public static String AlterKeysDialog_OrgKeysViewer_ColumnHeaderKey;
	/**
	 * RestrictionByDecimalDataTypePrecision is distinct from RestrictionByDataType and needs its
	 * own bundle entry.
	 */
	public static String AlterKeysDialog_OrgKey_Recommendation_Clusterindex;
	public static String AlterKeysDialog_OrgKey_RecommendationByDataType;
	public static String AlterKeysDialog_OrgKey_RecommendationByIncrementalUpdate;
	public static String AlterKeysDialog_OrgKey_RestrictionByDataType;
	public static String AlterKeysDialog_OrgKey_RestrictionByDecimalDataTypePrecision;
	public static String AlterKeysDialog_NoDistKeyError;
	public static String AlterKeysDialog_Unique_Index;
	//ArchiveTablesWizardPage
	public static String ArchiveTablesWizardPage_AlreadyArchivedColumnHeader;
	/**
	 * The largest group in the class. Keys such as multiTableDifferentNumParts and
	 * multiTablediffNumParts, or multiTableDifferentPartitions and multiTablesDiffPartErrorStatus,
	 * differ in case or wording and are therefore separate entries.
	 */
	public static String ArchiveTablesWizardPage_AlreadyArchivedColumnTooltip;
	public static String ArchiveTablesWizardPage_AmountTotal;
	public static String ArchiveTablesWizardPage_AnalyzingProgress;
	public static String ArchiveTablesWizardPage_CANNOT_ARCHIVE_ARCHIVE_ENABLED_TABLES;

	public static String ArchiveTablesWizardPage_CannotDeselectMsg;
	public static String ArchiveTablesWizardPage_ClientStayOpenMsg;
	public static String ArchiveTablesWizardPage_DB2ColumnHeader;
	public static String ArchiveTablesWizardPage_DB2ColumnTooltip;
	public static String ArchiveTablesWizardPage_DeselectAll;
	public static String ArchiveTablesWizardPage_ErrorTitle;
	public static String ArchiveTablesWizardPage_GroupHeader;
	public static String ArchiveTablesWizardPage_HeaderTooBig;
	public static String ArchiveTablesWizardPage_InfoMsg;
	public static String ArchiveTablesWizardPage_Instruction;
	public static String ArchiveTablesWizardPage_InternalErrorMsg;
	public static String ArchiveTablesWizardPage_labelRotatedAwayPartition;
	public static String ArchiveTablesWizardPage_LimitKeyColumnHeader;
	public static String ArchiveTablesWizardPage_LimitKeyColumnTooltip;
	public static String ArchiveTablesWizardPage_ManuallySelect;
	public static String ArchiveTablesWizardPage_MsgTooBig;
	public static String ArchiveTablesWizardPage_multiTableCannotArchive;
	public static String ArchiveTablesWizardPage_multiTableDifferentNumParts;
	public static String ArchiveTablesWizardPage_multiTableDifferentPartitions;
	public static String ArchiveTablesWizardPage_multiTableDifferentPartKey;
	public static String ArchiveTablesWizardPage_multiTableDifferentSelection;
	public static String ArchiveTablesWizardPage_multiTableDifferentStatus;
	public static String ArchiveTablesWizardPage_multiTableDiffLimitCols;
	public static String ArchiveTablesWizardPage_multiTablediffNumParts;
	public static String ArchiveTablesWizardPage_multiTablesDiffArchiveStatus;
	public static String ArchiveTablesWizardPage_multiTablesDiffNumArchived;
	public static String ArchiveTablesWizardPage_multiTablesDiffPartErrorStatus;
	public static String ArchiveTablesWizardPage_NA;
	public static String ArchiveTablesWizardPage_No;
	public static String ArchiveTablesWizardPage_NoArchiving;
	public static String ArchiveTablesWizardPage_NOTPartitioned;
	public static String ArchiveTablesWizardPage_PartitionColumnHeader;
	public static String ArchiveTablesWizardPage_PartitionColumnTooltip;
	public static String ArchiveTablesWizardPage_PartitioningDetails;
	/**
	 * PBG and PBR are two separate keys, filled like any other field.
	 */
	public static String ArchiveTablesWizardPage_PBG;
	public static String ArchiveTablesWizardPage_PBR;
	public static String ArchiveTablesWizardPage_Range;
	public static String ArchiveTablesWizardPage_ReadingForeignKeyProgress;
	public static String ArchiveTablesWizardPage_ReadingTableChangesProgress;
	public static String ArchiveTablesWizardPage_Reason_not_PBR;
	public static String ArchiveTablesWizardPage_Reason_OK;
	public static String ArchiveTablesWizardPage_Reason_Ref_constraint;
	public static String ArchiveTablesWizardPage_Reason_Table_State;
	public static String ArchiveTablesWizardPage_Reason_Unsupp_Columns;
	public static String ArchiveTablesWizardPage_RotatedPartitionsTooltip;
	public static String ArchiveTablesWizardPage_SelectAll;
	public static String ArchiveTablesWizardPage_SelectBoundaryPartition;
	public static String ArchiveTablesWizardPage_SelectedPartitions;
	public static String ArchiveTablesWizardPage_StatusAlreadyArchived;
	/**
	 * Matched to the bundle by this exact spelling, Archvied included.
	 */
	public static String ArchiveTablesWizardPage_StatusCannotBeArchvied;
	public static String ArchiveTablesWizardPage_StatusNoPartitionsArchived;
	public static String ArchiveTablesWizardPage_Status;
	public static String ArchiveTablesWizardPage_TableHasChangesTooltip;
	public static String ArchiveTablesWizardPage_Table;
	public static String ArchiveTablesWizardPage_TableDetailsName;
	public static String ArchiveTablesWizardPage_TableNoChangesTooltip;
	public static String ArchiveTablesWizardPage_tablesSelected;
	public static String ArchiveTablesWizardPage_TableTooltip;
	public static String ArchiveTablesWizardPage_Yes;
	//RestoreWizardPage
	public static String RestoreWizardPage_amounttorestore;
	/**
	 * Names after the prefix are lower case, as in sizecolulmn and amounttorestore, and are
	 * matched in exactly that form.
	 */
	public static String RestoreWizardPage_donotcloseclient;
	public static String RestoreWizardPage_Image_copies_colon;
	public static String RestoreWizardPage_instruction;
	public static String RestoreWizardPage_n_a;
	public static String RestoreWizardPage_namecolumn;
	public static String RestoreWizardPage_partitionedbycolumn;
	public static String RestoreWizardPage_statuscolumn;
	public static String RestoreWizardPage_schemacolumn;
	public static String RestoreWizardPage_sizecolulmn;
	//SQLMonitoringReorderColumnsDialog
	public static String SQLMonitoringReorderColumnsDialog_ShellTitle;
	/**
	 * ShellTitle and Title are two separate keys, so the window title and the dialog title can
	 * carry different texts.
	 */
	public static String SQLMonitoringReorderColumnsDialog_Title;
	public static String SQLMonitoringReorderColumnsDialog_Desc;
	public static String SQLMonitoringReorderColumnsDialog_AvailableLabel;
	public static String SQLMonitoringReorderColumnsDialog_AddButtonTooltip;
	public static String SQLMonitoringReorderColumnsDialog_AddAllButtonTooltip;
	public static String SQLMonitoringReorderColumnsDialog_RemoveButtonTooltip;
	public static String SQLMonitoringReorderColumnsDialog_RemoveAllButtonTooltip;
	public static String SQLMonitoringReorderColumnsDialog_SelectedLabel;
	public static String SQLMonitoringReorderColumnsDialog_MoveUpButtonTooltip;
	public static String SQLMonitoringReorderColumnsDialog_MoveDownButtonTooltip;
	public static String SQLMonitoringReorderColumnsDialog_RestoreDefaultsButtonText;
	public static String SQLMonitoringReorderColumnsDialog_RestoreDefaultsButtonTooltip;
	/**
	 * Error text stored like the rest; whether it is shown depends on the code that reads it.
	 */
	public static String SQLMonitoringReorderColumnsDialog_NoSelectedColumnsError;
	//ShowSQLTextDialog
	public static String ShowSQLTextDialog_ShellTitle;
	public static String ShowSQLTextDialog_FormatSQLButton;
	public static String ShowSQLTextDialog_CopyToClipboardButton;
	//SyncSchemaForTablesWizardPage
	public static String SyncSchemaForTablesWizardPage_ColumnHeaderReplicationEnabled;
	/**
	 * ReplicationEnabled and ReplicationDisabled are separate keys. The warning key is spelled
	 * WarningForRepliationEnabledTables and must appear that way in the bundle.
	 */
	public static String SyncSchemaForTablesWizardPage_ErrorReplicatedTablesNotSupported;
	public static String SyncSchemaForTablesWizardPage_Header;
	public static String SyncSchemaForTablesWizardPage_Instruction;
	public static String SyncSchemaForTablesWizardPage_ReplicationDisabled;
	public static String SyncSchemaForTablesWizardPage_ReplicationEnabled;
	public static String SyncSchemaForTablesWizardPage_WarningForRepliationEnabledTables;
	//RemoveArchivedTableDialog
	public static String RemoveArchivedTablesDialog_Title;
	/**
	 * The Yes and No button texts of this dialog are separate keys from
	 * ArchiveTablesWizardPage_Yes and ArchiveTablesWizardPage_No, so they can be translated
	 * differently.
	 */
	public static String RemoveArchivedTablesDialog_Warning;
	public static String RemoveArchivedTablesDialog_TablesToBeRemovedLabel;
	public static String RemoveArchivedTablesDialog_Viewer_TableHeader;
	public static String RemoveArchivedTablesDialog_ConfirmationLabel;
	public static String RemoveArchivedTablesDialog_YesButton;
	public static String RemoveArchivedTablesDialog_NoButton;
	//Dialogutils - common titles
	public static String Warning_Title;
	public static String Error_Title;

	/**
	 * Private static final, so NLS does not assign it when filling the message fields.
	 */
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme Software\n5697-DA7\n(C) Copyright Acme Software 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Software\n*************************************************************";


	// this static initializer lines must be at the end of the Messages class
	static
	{
		// load message values from bundle file
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	//Prevent class instantiation
	private Messages()
	{}
}
