/*
 * Supplies the user-visible text for this UI plug-in as public static String fields that Eclipse's
 * NLS mechanism fills from a properties bundle. When the class is first touched, its static
 * initializer passes the bundle base name and this class to NLS.initializeMessages. That call
 * reads the properties file for the current locale and assigns each value to the field whose name
 * equals its key. Callers then read the fields directly, for example
 * PlusResourceLoader.Profiler_Refreshing, and nothing in this class writes to them afterwards.
 * Loading happens once, during class initialization, before any field can be read.
 */
package com.ibm.datatools.javatool.plus.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Subclassing NLS follows the Eclipse message-class pattern, and the class holds no instance
 * state: every member besides the constructor is static. NLS sets the fields by reflection and
 * only fills fields that are public, static and not final. Declaring one final, or narrowing its
 * access, would keep it from being filled.
 */
public class PlusResourceLoader extends NLS {

    /**
     * Base name of the bundle, resolved like a class name: the dots become folders, so the base
     * file is Data.properties in the com/ibm/datatools/javatool/plus/ui folder, found through this
     * class's class loader. NLS also tries locale variants such as Data_de.properties and falls
     * back toward the base file when a variant or a key is absent. The NON-NLS marker tells
     * Eclipse's string externalization check that this literal is a resource name, not text to
     * translate.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.javatool.plus.ui.Data"; //$NON-NLS-1$

    /**
     * The field name is the lookup key. NLS matches it case-sensitively against the keys in the
     * Data bundle, so this field only gets text from a line that begins
     * CompilationUnitPropertyPage_EnableCUProperties= in a properties file. Renaming a field
     * without renaming its key in every locale file leaves the field on its fallback and the old
     * key unread.
     */
    public static String CompilationUnitPropertyPage_EnableCUProperties;

    public static String CompilationUnitPropertyPage_AskToRebuildProject;

    public static String CompilationUnitPropertyPage_RebuildingProjectMsg;

    public static String CompilationUnitPropertyPage_MsgBoxTitle;

    /**
     * When a key is absent from every file in the bundle chain, NLS does not leave the field null.
     * It stores a placeholder of the form "NLS missing message: <key> in: <bundle name>", so a
     * missing entry shows up as that text on screen rather than as a NullPointerException.
     */
    public static String GenCodeFromSQLAction_invalidStmtType;

    public static String GenCodeFromSQLAction_UnsavedChanges;

    public static String GenCodeFromSQLAction_UnsavedChangesTitle;

    public static String GenCodeFromSQLEditorAction_Error;

    public static String GenCodeFromSQLEditorAction_FailedConnection;

    public static String GenCodeFromSQLEditorAction_NoConnection;

    /**
     * Declaration order in this class does not affect loading, because NLS assigns values by name;
     * the groups only keep related keys together. A new message can be added anywhere as a public
     * static String, with a matching key in the base Data file.
     */
    public static String Gen_SQLCode_SQLStatments_Wizard_Title;

    public static String GenJUnitforInterfaceFileAction_NoBindings;

    public static String GenJUnitforInterfaceFileAction_NoPDQInterfaces;

    public static String GenJUnitforInterfaceFileAction_NotAnInterface;

    public static String GenJUnitForInterfaceWizard_GenJunitTitle;

    public static String GenJUnitForInterfaceWizardPage_GenJUnitDesc;

    public static String GenJUnitForInterfaceWizardPage_GenJUnitTitle;

    /**
     * Keys in the properties files that match no field here are skipped and never reach the code.
     * Deleting a field therefore leaves its entry as unread text instead of causing an error at
     * startup.
     */
    public static String GenSQLCodeWizardPage_desc;

    public static String GenSQLCodeWizardPage_title;

    public static String GenSQLCodeSQLStatementsPage_desc;

    public static String GenSQLCodeSQLStatementsPage_Details;

    public static String GenSQLCodeSQLStatementsPage_DetailsToolTip;

    public static String GenSQLCodeSQLStatementsPage_Import_Button;

    public static String GenSQLCodeSQLStatementsPage_ImportToolTip;

    public static String GenSQLCodeSQLStatementsPage_Remove_Button;

    public static String GenSQLCodeSQLStatementsPage_RemoveToolTip;

    public static String GenSQLCodeSQLStatementsPage_Statement_Details;

    public static String GenSQLCodeSQLStatementsPage_Statements_Group;

    public static String GenSQLCodeSQLStatementsPage_Terminator_Label;

    public static String GenSQLCodeSQLStatementsPage_title;

    public static String ShowPackageAction_NoPackageFoundForTypeDeclaration;

    public static String SQLOutlineAbstractAction_ActionNotSupportedTitle;

    public static String SQLStmtViewer_BeanColTitle;

    public static String SQLStmtViewer_MethodColTitle;

    public static String SQLStmtViewer_Type;

    public static String SQLStmtViewer_DuplicateMethodName;

    public static String SQLStmtViewer_DuplicateBeanName;

    /**
     * Text that needs runtime values is usually formatted by passing the field and the arguments
     * to NLS.bind, which replaces {0}, {1} and so on in the loaded string. The number of arguments
     * a caller supplies has to fit the placeholders written in the properties entry. An index with
     * no matching argument produces a marker in the output rather than an exception.
     */
    public static String BindAction_File_Not_FOUND;

    public static String BindJavaAction_Not_Bind_File_Error;

    public static String BindXMLAction_Not_A_Base_pureQueryXML_Error;

    public static String BindJavaAction_Bind_Interface_Failed;

    public static String BindXMLAction_Bind_XML_Failed;

    public static String BindJavaAction_Bind_Interface_succeeded;

    public static String BindXMLAction_Bind_XML_succeeded;

    public static String Bind_For_File_Failed;

    public static String Bind_File_Failed;

    public static String Bind_Package_Failed;

    public static String Bind_Package_Succeeded;

    public static String Bind_File_Succeeded;

    public static String Bind_Cannot_Establish_Connection_To_Bind;

    /**
     * The fields are static and shared across the whole plug-in. Assigning to one at runtime would
     * change that text for every view and dialog that reads it afterwards; this class itself never
     * assigns them after loading.
     */
    public static String Statement_Properties_BeanName_Label;

    public static String Statement_Properties_Bean_Title;

    public static String Statement_Properties_Details;

    public static String Statement_Properties_Call_Handler;

    public static String StatementProperties_BeanFields;

    public static String StatementProperties_BeanFieldsDesc;

    public static String StatementProperties_Mappings;

    public static String StatementProperties_Parameters;

    public static String StatementProperties_ParametersDesc;

    /**
     * Values are read once, during class initialization, using the locale the platform reports at
     * that moment. Changing the locale later does not reload them, so different text only appears
     * after the class is loaded again.
     */
    public static String PerformanceDataSetActionBar_Details;

    public static String PerformanceDataSetActionBar_DetailsToolTip;

    public static String PerformanceDataSetActionBar_IBMExtendedInsight;

    public static String PerformanceDataSetActionBar_ImportData;

    public static String PerformanceDataSetActionBar_PerformanceDataType;

    public static String PerformanceDataSetActionBar_WorkbenchSQLPerformance;

    /**
     * The High, Medium and No alert variants are separate keys, and each needs its own entry
     * spelled exactly as its field. If one entry is missing, only that field gets the placeholder;
     * its siblings are unaffected.
     */
    public static String PerformanceReport_RowsRatioHighAlert;

    public static String PerformanceReport_RowsRatioMediumAlert;

    public static String PerformanceReport_RowsRationNoAlert;

    public static String PerformanceReport_RSCANsHighAlert;

    public static String PerformanceReport_RSCANsMediumAlert;

    public static String PerformanceReport_RSCANsNoAlert;

    public static String PluginUtil_DataZeroConsole;

    /**
     * Lookup compares whole names only, so a prefix such as ProfileFilterDialog_ or
     * ProfilerFilterDialog_ groups nothing for NLS. Each field is matched to its own key
     * independently of the fields around it.
     */
    public static String ProfileFilterDialog_caseSensitiveCheckbox;

    public static String ProfileFilterDialog_exclusionFilterRadio;

    public static String ProfileFilterDialog_exclusionRadioToolTip;

    public static String ProfileFilterDialog_inclusionFilterRadio;

    public static String ProfileFilterDialog_inclusionRadioToolTip;

    public static String ProfilerFilterDialog_Filter_SQL_Type_Lbl;

    public static String ProfileFilterDialog_invalidTextFilterPattern;

    public static String ProfileFilterDialog_textFilterExampleText;

    public static String CaptureTreeFilterDialog_textFilterExampleText;

    public static String ProfileFilterDialog_textFilterPattern;

    public static String ProfileFilterDialog_textFilterToolTip;

    public static String ProfileFilterDialog_useTextFilterCheckbox;

    public static String ProfilerFilterDialog_textFilterTitle;

    public static String ProfileFilterDialog_DBObjects_FilterToolTip;

    public static String Profiler_FilterDialogSQLColumnsPrivate;

    /**
     * The whole Data bundle is read at once on first use, not message by message. A large bundle
     * therefore costs its full load time the first time any field in this class is touched, and
     * after that every read is a plain static field access.
     */
    public static String Profiler_STATIC_DBPKG_TAB_TITLE;

    public static String Profiler_Java_TAB_TITLE;

    public static String Profiler_DB_TAB_TITLE;

    public static String Profiler_GenSQLCode;

    public static String GenSQLCodeAction_NoTablesFoundWithinSQL;

    public static String Profiler_ShowDatabaseExplorer;

    public static String Profiler_OpenVisualExplain;

    public static String Profiler_FilterDialogLabel;

    public static String Profiler_FilterDialogTxtBoxLabel;

    public static String Profiler_FilterDialogTitle;

    public static String Profiler_ExportSQL;

    public static String Profiler_CompareSQL;

    public static String Profiler_SQLSourceFileNotFound;

    public static String Profiler_Menu_ShowJavaFile;

    public static String Profiler_Menu_ShowSQLEditor;

    public static String Profiler_Select_Connection_Wiz_Title;

    public static String Profiler_Select_Connection_To_Bind;

    public static String Profiler_Cannot_Establish_Connection;

    public static String Profiler_Cannot_Establish_Connection_Project;

    public static String Profiler_ProjectAnalysis_Err_Msg;

    public static String Profiler_ProjectAnalysis_Proj_Err_Msg;

    public static String Profiler_DatabaseObj_FilterValue;

    public static String Profiler_Text_FilterValue;

    public static String Profiler_Privacy_FilterValueMsg;

    public static String Profiler_StatementType_FilterValueMsg;

    public static String Profiler_Text_Filter_Inclusive;

    public static String Profiler_Text_Filter_Exclusive;

    public static String Profiler_loading_info;

    public static String Profiler_project_removed_from_outline;

    public static String Profiler_Text_Filter_Case_Sensitive;

    public static String Profiler_Text_Filter_Case_Insensitive;

    public static String Profiler_CannotDetermine_Srclinenum;

    public static String Profiler_SyncResources_ErrorOccured;

    public static String Profiler_SyncResources_Error;

    public static String ShowDBAction_NoPackageFoundForTypeDeclaration;

    public static String ShowDBAction_NoTableFoundForTypeDeclaration;

    public static String ShowInOutlineFromSQLEditorAction_NoSQLStmtsSelected;

    public static String ShowInPureQueryOutlineAction_NotAllStringLiterals;

    public static String ShowInPureQueryOutlineAction_NotInStringLiteral;

    public static String ShowVisualExplainAction_VisualExplainNotSupported;

    public static String Profiler_FileAlreadyExistsMsg;

    public static String File_Already_Exists_Title;

    public static String Profiler_TableNotFound_SelectConnection;

    public static String Profiler_ProcedureNotFound_SelectConnection;

    public static String Profiler_SchemaNotFound_SelectedConnection;

    public static String Profiler_TableNotFound_SelectedConnection;

    public static String Profiler_PackageNotFound_SelectConnection;

    public static String Err_CantLoadMetadata;

    public static String Profiler_RunSQL;

    public static String Profiler_Outline_Loaded;

    public static String Profiler_pureQueryProj_Not_Selected;

    public static String Profiler_StaticSQL_NotSupported_DBConnection;

    public static String Profiler_Function_Not_Supported_By_DBCon;

    /**
     * In a properties line, whitespace after the key separator is dropped but trailing whitespace
     * in the value is kept. A label entry that ends in spaces passes those spaces into the field
     * unchanged.
     */
    public static String Profiler_Prop_JavaPackage;

    public static String Profiler_Prop_FileName;

    public static String Profiler_Prop_MethodName;

    public static String Profiler_Prop_LineNumber;

    public static String Profiler_Prop_isNative;

    public static String Profiler_Prop_SourceLocation;

    public static String Profiler_Prop_CollectionId;

    public static String Profiler_Prop_ContistencyToken;

    public static String Profiler_Prop_RootPackageName;

    public static String Profiler_Prop_VersionId;

    public static String Profiler_Prop_SQL;

    public static String Profiler_Prop_JPackageName;

    public static String Profiler_Prop_ColumnName;

    public static String Profiler_Prop_TableName;

    public static String Profiler_Prop_SchemaName;

    public static String Profiler_Prop_ConnectionInfo;

    /**
     * A value can be empty. A line that holds only the key and an equals sign assigns an empty
     * string, which differs from the missing-message placeholder that an absent key produces.
     */
    public static String Profiler_DB2_root_pkg;

    public static String Profiler_Schema_root_pkg;

    public static String Profiler_Java_root_pkg;

    public static String Profiler_Java_root_defaultpkg;

    public static String Profiler_Outline_Filtered;

    public static String Profiler_node_line_num;

    public static String Profiler_EmptyNode_Msg;

    public static String Profiler_NoSourceCodeNode_Msg;

    public static String Profiler_Workspace_Empty;

    public static String Profiler_Project_Refresh_Failed;

    public static String Profiler_Unknown_Node;

    public static String Profiler_Unknown_Line_Number;

    public static String Profiler_Stack_Node;

    public static String Profiler_Stacks_Node;

    public static String Profiler_Unparsed_Node;

    public static String Profiler_Refreshing;

    public static String Profiler_lbl_DatabaseTab;

    public static String Profiler_lbl_JavaTab;

    public static String Profiler_lbl_SQLTab;

    public static String Profiler_Empty_SQL;

    // Row Labels
    public static String Profiler_Execution_Count;

    /**
     * Backslash, colon and equals sign inside keys, and values that must start with spaces, need
     * Properties escaping in the Data files. A backslash at the end of a line joins the next line
     * into the same value.
     */
    public static String Profiler_Total_Client_Time;

    public static String Profiler_Average_Client_Time;

    public static String Profiler_Max_Time;

    public static String Profiler_Min_Time;

    public static String Profiler_Total_Server_Time;

    public static String Profiler_Average_Server_Time;

    public static String Profiler_Average_Network_Time;

    public static String Profiler_Average_Number_Rows_Examined;

    public static String Profiler_Average_Number_Rows_Returned;

    public static String Profiler_Rows_Returned_Ratio;

    public static String Profiler_CPU_Time;

    public static String Profiler_Number_Sorts;

    public static String Profiler_Number_RSCANs;

    public static String Profiler_Number_ISCANs;

    public static String Profiler_Number_Physical_IOs;

    public static String Profiler_Number_Logical_IOs;

    // Row Tooltip
    public static String Profiler_Execution_Count_ToolTip;

    /**
     * Each label from Profiler_Execution_Count through Profiler_Number_Logical_IOs has a
     * counterpart here with a _ToolTip suffix. The two are looked up separately, so adding a label
     * key without its tooltip key leaves only the tooltip field on the placeholder.
     */
    public static String Profiler_Total_Client_Time_ToolTip;

    public static String Profiler_Average_Client_Time_ToolTip;

    public static String Profiler_Max_Time_ToolTip;

    public static String Profiler_Min_Time_ToolTip;

    public static String Profiler_Total_Server_Time_ToolTip;

    public static String Profiler_Average_Server_Time_ToolTip;

    public static String Profiler_Average_Network_Time_ToolTip;

    public static String Profiler_Average_Number_Rows_Examined_ToolTip;

    public static String Profiler_Average_Number_Rows_Returned_ToolTip;

    public static String Profiler_Rows_Returned_Ratio_ToolTip;

    public static String Profiler_CPU_Time_ToolTip;

    public static String Profiler_Number_Sorts_ToolTip;

    public static String Profiler_Number_RSCANs_ToolTip;

    public static String Profiler_Number_ISCANs_ToolTip;

    public static String Profiler_Number_Physical_IOs_ToolTip;

    public static String Profiler_Number_Logical_IOs_ToolTip;

    /**
     * These three fields are distinct from the similarly named Profiler_Show_ fields that follow.
     * Similar names do not share text, so editing one entry changes only the field whose name
     * matches that key exactly.
     */
    public static String Profiler_No_Columns;

    public static String Profiler_Performance_Columns;

    public static String Profiler_EXPLAIN_Columns;

    // Show Table Columns
    public static String Profiler_Show_No_Columns;

    public static String Profiler_Show_Performance_Columns;

    public static String Profiler_Show_EXPLAIN_Columns;

    // Performance Table Columns
    public static String Profiler_Profile_Columns;

    public static String Profiler_JoinCount;

    public static String Profiler_Cardinality;

    public static String Profiler_Cost;

    // View Menu
    public static String Profiler_TableView;

    public static String Profiler_Project;

    public static String Profiler_SQL;

    public static String Profiler_Source;

    public static String Profiler_PerformanceDataSet;

    public static String Profiler_Compare;

    // Commands
    public static String Profiler_SavePerformanceData;

    // Table Columns
    public static String Profiler_TbScanCount;

    public static String Profiler_IxScanCount;

    // Table Tooltips
    public static String Profiler_JoinCount_ToolTip;

    public static String Profiler_Cardinality_ToolTip;

    public static String Profiler_Cost_ToolTip;

    public static String Profiler_TbScanCount_ToolTip;

    public static String Profiler_IxScanCount_ToolTip;

    public static String Profile_Column_Value_Label;

    public static String Profile_Column_Difference_Label;

    public static String Profile_Column_Percentage_Label;

    public static String Profile_Column_Sort_By_Label;

    public static String Profile_Column_Show_Label;

    public static String Profile_Column_NoColumns_Label;

    public static String Profile_Save_Performance_Data_Dialog_Title;

    public static String Profile_Save_Performance_Data_Dialog_Error_Message;

    public static String Profile_Save_Performance_Data_Dialog_TitleArea_Msg;

    public static String Profile_Confirm_Delete;

    public static String Profile_ImportDataSet_HoverText;

    public static String Profile_ExportDataSet_HoverText;

    public static String Profile_DeleteDataSet_HoverText;

    public static String Profile_SaveDataSet_HoverText;

    public static String Profile_HideShowColumns_HoverText;

    public static String Profile_SwitchTreeTable_HoverText;

    public static String Profile_SwitchTable_MenuText;

    public static String Profile_SwitchTree_MenuText;

    public static String Profile_Multiple_Sqls;

    public static String Profile_Multiple_Sqls_Indicator;

    public static String Profile_Delete_Performance_Dataset_Confirmation;

    public static String Profile_Export_Title;

    public static String Profile_Import_Title;

    public static String Profile_Import_TitleArea_Msg;

    public static String Profile_Import_Browse;

    public static String Profile_Import_Performance_Data_Dialog_Title;

    public static String Profile_Import_Performance_Data_Dialog_Error_Message;

    public static String Profile_Export_Performance_Data_Dialog_Title;

    public static String Profile_Export_Performance_Data_Dialog_Error_Message;

    public static String Profile_Saved_Data_Names;

    public static String Profile_Overwrite_Performance_Dataset_Confirmation;

    public static String Profile_Get_Explain_Data_Action_Error_Title;

    public static String Profile_Get_Explain_Data_Action_Error_Msg;

    public static String Profile_Unmatched_SQL;

    public static String Profile_Unmatched_SQL_From_Dataset;

    public static String Refresh_Explain_Action;

    public static String Profile_Explain_Action_Not_Supported;

    /**
     * GenPDQXMLAction_Fail and GenPDQXMLAction_failed are two fields with two keys, told apart
     * only by case and suffix. Edit the Data entry whose key matches the field a caller actually
     * reads.
     */
    public static String GenPDQXMLAction_Fail;

    public static String GenPDQXMLAction_File_Not_FOUND;

    public static String GenPDQXMLAction_PU_Failed;

    public static String GenPDQXMLAction_PU_succeeded;

    public static String GenPDQXMLAction_Enhance_Failed;

    public static String GenPDQXMLAction_Enhance_succeeded;

    public static String GenPDQXMLAction_succeeded;

    public static String GenPDQXMLAction_failed;

    public static String GenPDQXMLAction_UnsavedChangesTitle;

    public static String GenPDQXMLAction_UnsavedChanges;

    public static String ProjectInterfacesPropertyPage_ConnectionSettings;

    public static String ProjectInterfacesPropertyPage_desc;

    public static String ProjectInterfacesPropertyPage_Interfaces;

    public static String ExternalizeHandlersFileAction_NoPDQInterfaces;

    public static String ExternalizeHandlersFileAction_NotAnInterface;

    public static String ExternalizeHandlersFileAction_ModifiedFile;

    /**
     * This group and the ImportOPMPerformanceDataSetDialog_ group each declare their own 15Min,
     * 1Hour, 1Day and 1Min fields. They are separate keys, so changing the text for one set in the
     * Data file leaves the other set as it was.
     */
    public static String DisplayOPMPerformanceDatasetPropertiesDialog_15Min;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_1Day;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_1Hour;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_1Min;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_AggregationLevel;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_DatabaseTimeZone;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_DB2LUW;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_DB2zOS;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_EndTime;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_ExtractionTime;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_Informix;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_LocalTimeZone;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_MonitoredDatabase;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_MonitoredDatabaseType;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_NoMetrics;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_Oracle;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_PerformanceDataSets;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_PerformanceDataSetsDetails;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_ServerURL;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_SQLServer;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_StartTime;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_TimeZone;

    public static String DisplayOPMPerformanceDatasetPropertiesDialog_Title;

    public static String DisplayPerformanceDatasetPropertiesDialog_PerformanceDataSets;

    public static String DisplayPerformanceDatasetPropertiesDialog_Projects;

    public static String DisplayPerformanceDatasetPropertiesDialog_Title;

    public static String DSE_Find_In_SQL_Outline_MENU;

    //BackgroundExplain properties
    public static String BackgroundExplainGroup;

    public static String EnableBackgroundExplain;

    public static String WarningThreshold;

    public static String TotalCostThreshold;

    /**
     * This field sits among the explain settings keys, but its position has no effect; only its
     * name ties it to its entry.
     */
    public static String TuneSQLAction_TuneSQLNotSupported;

    public static String JoinCountThreshold;

    public static String CardinalityThreshold;

    public static String BackgroundExplainBatchSize;

    public static String BackgroundExplainSecondsBetweenBatches;

    public static String BatchSettings;

    public static String BackgroundExplalinSettingsTitle;

    public static String BackgroundExplalinSettingsSaveError;

    public static String BackgroundExplainProjectSpecific;

    public static String Binding_Project_Contents;

    public static String Binding_Package_Contents;

    public static String Binding_Progress_Action_Label;

    public static String Binding_Specific_Capture_File;

    public static String Binding_Specific_Interface_File;

    public static String Binding_File;

    public static String RefreshOutline_Error_ConfigureFailed;

    public static String FilterDialog_RestoreDefaultBtn_Text;

    public static String ColumnPrivacyClassification;

    public static String ColumnPrivacyEnforcement;

    public static String ColumnPrivacyPolicy;

    public static String ColumnPrivacyPolicyType;

    public static String ImportOPMPerformanceDataSetDialog_15Min;

    public static String ImportOPMPerformanceDataSetDialog_1Day;

    public static String ImportOPMPerformanceDataSetDialog_1Hour;

    public static String ImportOPMPerformanceDataSetDialog_1Min;

    public static String ImportOPMPerformanceDataSetDialog_AggLevelToolTip;

    public static String ImportOPMPerformanceDataSetDialog_AggregationLevel;

    public static String ImportOPMPerformanceDataSetDialog_ConnectionToOPMRepository;

    public static String ImportOPMPerformanceDataSetDialog_ConProfileDoesntExist;

    public static String ImportOPMPerformanceDataSetDialog_EINotActivated;

    public static String ImportOPMPerformanceDataSetDialog_EINotSupportedForDatabase;

    public static String ImportOPMPerformanceDataSetDialog_ErrorSeeLog;

    public static String ImportOPMPerformanceDataSetDialog_Explanation;

    public static String ImportOPMPerformanceDataSetDialog_FromExported;

    public static String ImportOPMPerformanceDataSetDialog_FromOPM;

    public static String ImportOPMPerformanceDataSetDialog_ImportInstruction1;

    public static String ImportOPMPerformanceDataSetDialog_ImportOPMData;

    public static String ImportOPMPerformanceDataSetDialog_ImportPerformanceData;

    public static String ImportOPMPerformanceDataSetDialog_ImportPerformanceDataJob;

    public static String ImportOPMPerformanceDataSetDialog_MonitoredDatabase;

    public static String ImportOPMPerformanceDataSetDialog_New;

    public static String ImportOPMPerformanceDataSetDialog_NotCompatible;

    public static String ImportOPMPerformanceDataSetDialog_NotOPMRepository;

    public static String ImportOPMPerformanceDataSetDialog_NotPerformanceDataSet;

    public static String ImportOPMPerformanceDataSetDialog_NotPerformanceDataSetFile;

    public static String ImportOPMPerformanceDataSetDialog_pending;

    public static String ImportOPMPerformanceDataSetDialog_SelectConnection;

    public static String ImportOPMPerformanceDataSetDialog_SelectMonitoredDatabase;

    public static String ImportOPMPerformanceDataSetDialog_SourceOfImport;

    public static String ImportOPMPerformanceDataSetDialog_SpecifyName;

    public static String ImportOPMPerformanceDataSetDialog_UserResponse;

    public static String ImportPerformanceDataSetDialog_DataSetExists;

    public static String ImportPerformanceDataSetDialog_Name;

    public static String ImportPerformanceDataSetDialog_OpenPerformanceDataFile;

    public static String ImportPerformanceDataSetDialog_PeformanceDataSet;

    public static String ImportPerformanceDataSetDialog_PerformanceDataFile;

    public static String ImportPerformanceDataSetDialog_SourceOfImport;

    public static String ImportPerformanceDataSetDialog_SpecifyFile;

    public static String IncompatibleProjectLevelErrMsg;

    public static String Cannot_Remove_Explain_data;

    public static String Transfer_Metadata_Failed;

    public static String Transfer_Metadata_In_Progress;

    public static String Transfer_Metadata_Dialog_Title;

    public static String Transfer_Metadata_Dialog_Area_Title;

    public static String Transfer_Metadata_Dialog_Export_Target_Group_Label;

    public static String Transfer_Metadata_Dialog_Connection_Radio_Button_Label;

    public static String Transfer_Metadata_Dialog_File_Radio_Button_Label;

    public static String Transfer_Metadata_Dialog_Application_Info_Group_Label;

    public static String Transfer_Metadata_Dialog_Application_Name_Field_Label;

    public static String Transfer_Metadata_Dialog_Application_Version_Field_Label;

    public static String Transfer_Metadata_Dialog_Area_Intro_Message;

    public static String Transfer_Metadata_Repository_Connection_Failed;

    public static String Transfer_Metadata_Dialog_Unversioned_Version;

    public static String Transfer_Metadata_Dialog_Must_Save_To_Zip;

    public static String Transfer_Metadata_Dialog_Path_Doesnt_Exist;

    public static String Transfer_Metadata_Dialog_Target_File_Confirm_Overwrite;

    public static String Transfer_Metadata_Dialog_Target_File_Confirm_Overwrite_Dialog_Title;

    // common literals to be used
    public static String GENERIC_ERROR_MSG;

    /**
     * The GENERIC_ fields are declared in upper case, and NLS still pairs each one only with a key
     * written in exactly the same case. A key spelled in lower case would leave the field on the
     * placeholder.
     */
    public static String GENERIC_SAVE_DEFAULT_GENPROPS_MSG;

    public static String GENERIC_SQL_SCRIPT_FILE;

    public static String GENERIC_BROWSE_BTN;

    public static String GENERIC_pureQueryXML_FILE_NAME;

    public static String GENERIC_JAVA_PROJECT;

    public static String GENERIC_SELECT_PROJECT_TITLE;

    public static String GENERIC_SAVE_SELECTED_FILE_MSG;

    public static String GenPureQueryXMLFromSQLWizardTitle;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_Description;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_File_Exists_Grp;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_Merge_File_rd;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_Overwrite_File_rd;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_NoProjectSelected;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_NoPDQXMLFileName;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_NoSQLScriptFileSelected;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_StmtDelimiterCharBlank;

    public static String GenPureQueryXMLFromSQLFileWizardPage1_ERR_MSG_StmtDelimiterIncorrectChars;

    public static String GenPropsWizardPage_Title;

    public static String GenPropsWizardPage_Description;

    public static String GenPropsComposite_ContentsLabel;

    public static String SpecialRegister_Schema;

    public static String SpecialRegister_CurrentPath;

    public static String SpecialRegister_Precision;

    public static String SpecialRegister_DecRoundingMode;

    public static String SpecialRegister_SQLID;

    public static String SQL_ExecutionCount_Label;

    public static String SQL_StatementLastUsed;

    public static String Error_Export_Workload_XML;

    public static String Export_XML_Worload_Description;

    /**
     * Fields here must carry no initializer. The static block that follows runs after the field
     * declarations in source order, so an initializer on any field above it would be overwritten
     * by the loaded text. An initializer on a field placed after the block would instead replace
     * the loaded text. The JVM runs the block once, and threads that read a field during
     * initialization wait for it to finish.
     */
    public static String Show_All_SQL_Dialog_All_Statements;

    static {
        // initialize resource bundles
        NLS.initializeMessages(BUNDLE_NAME, PlusResourceLoader.class);
    }

    /**
     * Private, so no instance is ever created and every message is reached through the class.
     * Reading any static field forces class initialization, so the static block has always run
     * before a value is seen.
     */
    private PlusResourceLoader() {
    }
}
