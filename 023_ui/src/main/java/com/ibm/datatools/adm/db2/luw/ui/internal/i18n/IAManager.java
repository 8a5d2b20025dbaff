package com.ibm.datatools.adm.db2.luw.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

// Message-key string fields, filled from the messages bundle by the static
// initializer, and a copyright accessor.
public class IAManager extends NLS {

    public static String Import_Table_Options_Import_NoRowWarnings;
    public static String Import_Table_Options_Import_AllowWriteAccess;
    public static String Import_Table_Options_Import_NoTimeOut;
    public static String Import_Table_Options_Import_NoDefaults;

    public static String Import_Table_Columns_Title;
    public static String Import_Table_Columns_Description;
    public static String Import_Table_Columns_ColumnNames_Title;
    public static String Import_Table_Columns_ColumnNames_ASCTitle;
    public static String Import_Table_Columns_LargeObject_Title;
    public static String Import_Table_Columns_Identity_Column_Behavior;
    public static String Import_Table_Columns_Generated_Column_Behavior;
    public static String Import_Table_Columns_Defaults_For_Blanks;

    public static String Import_Table_Columns_Directories_For_LOB_And_XML;
    public static String Import_Table_Columns_map_name;
    public static String Import_Table_Columns_map_position;
    public static String Import_Table_Columns_Index_name;
    public static String Import_Table_Columns_Seperate_Directories_With_Comma;
    public static String Import_Table_Columns_Specify_Lob_Directories;
    public static String Import_Table_Columns_Specify_XML_Directories;

    public static String Import_Table_Schedule_Title;
    public static String Import_Table_Schedule_Detail1;
    public static String Import_Table_Schedule_Detail2;
    public static String Import_Table_Schedule_Detail3;
    public static String Import_Table_Schedule_RunNow;
    public static String Import_Table_Schedule_EnableScheduler;
    public static String Import_Table_Schedule_SchFunction_Title;
    public static String Import_Table_Schedule_SchFunction_Detail1;
    public static String Import_Table_Schedule_SchFunction_Detail2;
    public static String Import_Table_Schedule_SchFunction_New;
    public static String InstanceDetailsWizard_InstanceDetailsWizard_Header;
    
    public static String DB_HPU_TITLE;
	
	/**
      * Tool tip for the browse button.
      */
    public static String DB_HPU_BROWSE_TOOLTIP;
      
	// *** HPU target page components ***
      public static String DB_HPU_TARGET_INTRODUCTION;
      public static String DB_HPU_GENERAL_DESCRIPTION;
      public static String DB_HPU_TARGET_TITLE;
      public static String DB_HPU_TARGET_GRPHEADER_OUTPUT_FILE;
      public static String DB_HPU_TARGET_BUTTON_BROWSE;
      public static String DB_HPU_TARGET_LABEL_OUTPUT_FILE;
      public static String DB_HPU_TARGET_LABEL_FILE_FORMAT;
      public static String DB_HPU_TARGET_LABEL_CONTROL_FILE;
	
	// *** HPU customize query page components ***
	public static String DB_HPU_CUSTOMIZEQUERY_TITLE;
	public static String DB_HPU_CUSTOMIZEQUERY_INTRODUCTION;
	public static String DB_HPU_CUSTOMIZEQUERY_GRPHEADER_OPTIONS;
	public static String DB_HPU_CUSTOMIZEQUERY_GRPHEADER_CONTROLFILE;
	public static String DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_CONTROLFILEOPTION;
	public static String DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_COLUMNSSELECTOPTION;
	public static String DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_MANUALCONTROLFILEPTION;
	public static String DB_HPU_CUSTOMIZEQUERY_RADIOBUTTON_UPLOADCONTROLFILEOPTION;
	public static String DB_HPU_CUSTOMIZEQUERY_LABEL_CONTROL_FILE_CONTENTS;
	public static String DB_HPU_CUSTOMIZEQUERY_BUTTON_RESETCONTROLFILE;
	public static String DB_HPU_CUSTOMIZEQUERY_RESTORE_DEFAULTS_TOOLTIP;
    public static String DB_HPU_SELECT_TABLE_TOOLTIP;
    public static String DB_HPU_SELECT_SCHEMA_TOOLTIP;
    public static String DB_HPU_SELECT_CONNECTION_TOOLTIP;
    public static String DB_HPU_SPECIFY_CONTROL_FILE_TOOLTIP;
    public static String DB_HPU_SPECIFY_TARGET_DIR_TOOLTIP;
    
    public static String DB_HPU_SUMMARY_DETAILS1;
    public static String DB_HPU_SUMMARY_DETAILS2;
    public static String DB_HPU_SUMMARY_DETAILS3;
    public static String DB_HPU_SUMMARY_TITLE;
    public static String DB_HPU_SUMMARY_GRPHEADER;
    public static String DB_HPU_SUMMARY_DBNAME;
    public static String DB_HPU_SUMMARY_TBLNAME;
    public static String DB_HPU_SUMMARY_OUTPUTFILENAME;
    public static String DB_HPU_SUMMARY_MESSAGEFILENAME;
    public static String DB_HPU_SUMMARY_CONTROLFILENAME;
    
    // ***  default values to display on the HP Summary Page ***
    public static String DB_HPU_SUMMARY_STRING_DEFAULTSELECTION;
    public static String DB_HPU_SUMMARY_STRING_OUTPUTFILEDEFAULT;
    
	public static String ApplicationsAction_ForceApplications;
	public static String ApplicationsTA_ForceApplications;
	
	public static String DB2_HPU_SPECIFY_VALID_SERVER_DIR_TOOLTIP;

	// Category - Application Information
	public static String DB2LuwApplications_General_Description;
	public static String TA_OPT_PARTITION_WIDGET_INSTRUCTIONS_APPLICATION;
	
	// Category - DB2 Luw Applications Page
	public static String DB2LuwApplicationsPage_ApplicationHandle;
	public static String DB2LuwApplicationsPage_ApplicationName;
	public static String DB2LuwApplicationsPage_AuthorizationID;
	public static String DB2LuwApplicationsPage_ClientLoginID;
	public static String DB2LuwApplicationsPage_PartitionNum;
	public static String DB2LuwApplicationsPage_Connection;
	public static String DB2LuwApplicationsPage_ConnectionClosed;
	public static String DB2LuwApplicationsPage_DatabaseName;
	public static String DB2LuwApplicationsPage_ForceApplications;
	public static String DB2LuwApplicationsPage_Label1;
	public static String DB2LuwApplicationsPage_Refresh;
	public static String DB2LuwApplicationsPage_RefreshToolTip;
    public static String DB2LuwApplicationsPage_SelectAll;
    public static String DB2LuwApplicationsPage_SelectAllToolTip;
    public static String DB2LuwApplicationsPage_DeselectAll;
    public static String DB2LuwApplicationsPage_DeselectAllToolTip;
	public static String DB2LuwApplicationsPage_Status;
	public static String DB2LuwApplicationsPage_TimestampLabel;
	
	// Category - Backup Database Introduction Page
	public static String DB2LuwBackupdbIntroductionPage_DatabaseDetails;
	public static String DB2LuwBackupdbIntroductionPage_TypeOfBackup;
	
	// Category - DB2 Luw Drop Database
	public static String DB2LuwDropDatabase_General_Description;
	
	// Category - DB2 Luw Drop Database Summary Page
	public static String DB2LuwDropDatabaseSummaryPage_DROPDATABASE;
	public static String DB2LuwDropDatabaseSummaryPage_Label1;
	
	// Category - DB2 Luw Unquiesce Database
	public static String DB2LuwUnQuiesceDatabase_General_Description;

	// Category - DB2 Luw Unquiesce Instance
	public static String DB2LuwUnQuiesceInstance_General_Description;
 	
	// Category - DB2 Luw Quiesce Database
	public static String DB2LuwQuiesceDatabase_General_Description;

	// Category - DB2 Luw Quiesce Instance
	public static String DB2LuwQuiesceInstance_General_Description;

	// Category - DB2 Luw Quiesce Database Page
	public static String DB2LuwQuiesceDatabasePage_Label1;
	public static String DB2LuwQuiesceDatabasePage_QUIESCE_DATABASE;
	
	// Category - DB2 Luw Quiesce Instance Page
	public static String DB2LuwQuiesceInstancePage_DEFER;
	public static String DB2LuwQuiesceInstancePage_DEFERWITHTIMEOUT;
	public static String DB2LuwQuiesceInstancePage_FORCECONNECTIONS;
	public static String DB2LuwQuiesceInstancePage_GROUP;
	public static String DB2LuwQuiesceInstancePage_IMMEDIATE;
	public static String DB2LuwQuiesceInstancePage_Label1;
	public static String DB2LuwQuiesceInstancePage_Label10;
	public static String DB2LuwQuiesceInstancePage_Label11;
	public static String DB2LuwQuiesceInstancePage_Label12;
	public static String DB2LuwQuiesceInstancePage_Label13;
	public static String DB2LuwQuiesceInstancePage_Label2;
	public static String DB2LuwQuiesceInstancePage_Label3;
	public static String DB2LuwQuiesceInstancePage_Label4;
	public static String DB2LuwQuiesceInstancePage_Label5;
	public static String DB2LuwQuiesceInstancePage_Label6;
	public static String DB2LuwQuiesceInstancePage_Label7;
	public static String DB2LuwQuiesceInstancePage_Label8;
	public static String DB2LuwQuiesceInstancePage_Label9;
	public static String DB2LuwQuiesceInstancePage_NONE;
	public static String DB2LuwQuiesceInstancePage_USER;
	
	// Category - DB2 Luw Restart Database
	public static String DB2LuwRestartDatabase_General_Description;

	// Category - DB2 Luw Restart Database Summary Page
	public static String DB2LuwRestartDatabaseSummaryPage_Label1;
	public static String DB2LuwRestartDatabaseSummaryPage_RESTARTDATABASE;
	
	// Category - DB2 Luw Start Database Summary Page
	public static String DB2LuwStartDatabaseSummaryPage_Label1;
	public static String DB2LuwStartDatabaseSummaryPage_STARTDATABASE;
	
	// Category - DB2 Luw Start Instance Page
	public static String DB2LuwStartInstancePage_Label1;
	public static String DB2LuwStartInstancePage_Label2;
	public static String DB2LuwStartInstancePage_Label3;
	public static String DB2LuwStartInstancePage_Label4;
	
	// Category - DB2 Luw Start Database
	public static String DB2LuwStartDatabase_General_Description;
	
	// Category - DB2 Luw Stop Database
	public static String DB2LuwStopDatabase_General_Description;

	// Category - DB2 Luw Stop Database Summary Page
	public static String DB2LuwStopDatabaseSummaryPage_Label1;
	public static String DB2LuwStopDatabaseSummaryPage_STOPDATABASE;
	
	// Category - DB2 Luw Stop Instance Page
	public static String DB2LuwStopInstancePage_Label1;
	public static String DB2LuwStopInstancePage_Label2;
	public static String DB2LuwStopInstancePage_Label3;
	public static String DB2LuwStopInstancePage_Label4;
	
	// Category - DB2 Luw Table Load
	public static String DB2LuwTableLoad_General_Description;
	
	// Category - DB2 Luw Table Load Column Page
	public static String DB2LuwTableLoadColumnsPage_Browse;
	public static String DB2LuwTableLoadColumnsPage_Browse_file_path;
	public static String DB2LuwTableLoadColumnsPage_entry_for_more_than_one_directory;
	public static String DB2LuwTableLoadColumnsPage_Label1;
	public static String DB2LuwTableLoadColumnsPage_Label3;
	public static String DB2LuwTableLoadColumnsPage_Label4;
	public static String DB2LuwTableLoadColumnsPage_Lob_and_XMLdirectories_group;
	public static String DB2LuwTableLoadColumnsPage_MoveDown;
	public static String DB2LuwTableLoadColumnsPage_Error;
	public static String DB2LuwTableLoadColumnsPage_MoveDownToolTip;
	public static String DB2LuwTableLoadColumnsPage_MoveUp;
	public static String DB2LuwTableLoadColumnsPage_MoveUpToolTip;
	public static String DB2LuwTableLoadColumnsPage_Specify_Lob_directories;
	public static String DB2LuwTableLoadColumnsPage_Specify_XML_directories;
	
	// Category - DB2 Luw Table Load Files
	public static String DB2LuwTableLoadFilesPage_BrowseFile;
	public static String DB2LuwTableLoadFilesPage_DelimitedText;
	public static String DB2LuwTableLoadFilesPage_Ellipsis;
	public static String DB2LuwTableLoadFilesPage_IntExcFormat;
	public static String DB2LuwTableLoadFilesPage_Label1;
	public static String DB2LuwTableLoadFilesPage_Label2;
	public static String DB2LuwTableLoadFilesPage_Label3;
	public static String DB2LuwTableLoadFilesPage_Label4;
	public static String DB2LuwTableLoadFilesPage_Label6;
	public static String DB2LuwTableLoadFilesPage_Label7;
	public static String DB2LuwTableLoadFilesPage_Label8;
	public static String DB2LuwTableLoadFilesPage_LoadFromCursor;
	public static String DB2LuwTableLoadFilesPage_PositionalText;
	public static String DB2LuwTableLoadFilesPage_Validation_SELECTQuery;
	
	// Category - DB2 Luw Table Load Format Options Page
	public static String DB2LuwTableLoadFormatOptionsPage_Avoid_Same_Delimiter;
	public static String DB2LuwTableLoadFormatOptionsPage_CharStringDelimiter;
	public static String DB2LuwTableLoadFormatOptionsPage_Codepage;
	public static String DB2LuwTableLoadFormatOptionsPage_ColumnDelimiter;
	public static String DB2LuwTableLoadFormatOptionsPage_CustomDateFormat;
	public static String DB2LuwTableLoadFormatOptionsPage_CustomTimeFormat;
	public static String DB2LuwTableLoadFormatOptionsPage_CustomTSFormat;
	public static String DB2LuwTableLoadFormatOptionsPage_DecptChar;
	public static String DB2LuwTableLoadFormatOptionsPage_Default_Character_Delimiter;
	public static String DB2LuwTableLoadFormatOptionsPage_Default_Column_Delimiter;
	public static String DB2LuwTableLoadFormatOptionsPage_Default_Decimal_Delimiterf;
	public static String DB2LuwTableLoadFormatOptionsPage_default;
	public static String DB2LuwTableLoadFormatOptionsPage_DelimitedOptions;
	public static String DB2LuwTableLoadFormatOptionsPage_DELIMITERS;
	public static String DB2LuwTableLoadFormatOptionsPage_Label1;
	public static String DB2LuwTableLoadFormatOptionsPage_Label10;
	public static String DB2LuwTableLoadFormatOptionsPage_Label11;
	public static String DB2LuwTableLoadFormatOptionsPage_Label12;
	public static String DB2LuwTableLoadFormatOptionsPage_Label13;
	public static String DB2LuwTableLoadFormatOptionsPage_Label14;
	public static String DB2LuwTableLoadFormatOptionsPage_Label15;
	public static String DB2LuwTableLoadFormatOptionsPage_Label16;
	public static String DB2LuwTableLoadFormatOptionsPage_Label17;
	public static String DB2LuwTableLoadFormatOptionsPage_Label2;
	public static String DB2LuwTableLoadFormatOptionsPage_Label3;
	public static String DB2LuwTableLoadFormatOptionsPage_Label4;
	public static String DB2LuwTableLoadFormatOptionsPage_Label5;
	public static String DB2LuwTableLoadFormatOptionsPage_Label6;
	public static String DB2LuwTableLoadFormatOptionsPage_Label7;
	public static String DB2LuwTableLoadFormatOptionsPage_Label8;
	public static String DB2LuwTableLoadFormatOptionsPage_Label9;
	public static String DB2LuwTableLoadFormatOptionsPage_none;
	
	// Category - DB2 Luw Table Load Options Page
	public static String DB2LuwTableLoadOptionsPage_BrowseFile;
	public static String DB2LuwTableLoadOptionsPage_CPU_PARALLELISM;
	public static String DB2LuwTableLoadOptionsPage_DATABUFFER;
	public static String DB2LuwTableLoadOptionsPage_DIAGNOSTICS;
	public static String DB2LuwTableLoadOptionsPage_DISK_PARALLELISM;
	public static String DB2LuwTableLoadOptionsPage_DUMPFILE;
	public static String DB2LuwTableLoadOptionsPage_Ellipsis;
	public static String DB2LuwTableLoadOptionsPage_EXCEPTIONS;
	public static String DB2LuwTableLoadOptionsPage_ExceptionTable;
	public static String DB2LuwTableLoadOptionsPage_FOREXCEPTION;
	public static String DB2LuwTableLoadOptionsPage_ForExceptionToolTip;
	public static String DB2LuwTableLoadOptionsPage_IntegrityViolations;
	public static String DB2LuwTableLoadOptionsPage_Label1;
	public static String DB2LuwTableLoadOptionsPage_Label10;
	public static String DB2LuwTableLoadOptionsPage_Label2;
	public static String DB2LuwTableLoadOptionsPage_Label3;
	public static String DB2LuwTableLoadOptionsPage_Label4;
	public static String DB2LuwTableLoadOptionsPage_Label5;
	public static String DB2LuwTableLoadOptionsPage_Label6;
	public static String DB2LuwTableLoadOptionsPage_Label7;
	public static String DB2LuwTableLoadOptionsPage_Label8;
	public static String DB2LuwTableLoadOptionsPage_Label8a;
	public static String DB2LuwTableLoadOptionsPage_Label9;
	public static String DB2LuwTableLoadOptionsPage_NONUNIQUEEXC;
	public static String DB2LuwTableLoadOptionsPage_NOROWWARNINGS;
	public static String DB2LuwTableLoadOptionsPage_OUTPUT;
	public static String DB2LuwTableLoadOptionsPage_PERFORMANCE;
	public static String DB2LuwTableLoadOptionsPage_RECOVERY;
	public static String DB2LuwTableLoadOptionsPage_TEMPFILESPATH;
	public static String DB2LuwTableLoadOptionsPage_WARNINGCOUNT;
	public static String DB2LuwTableLoadOptionsPage_RUNSETINTEGRITY;
	public static String DB2LuwTableLoadOptionsPage_RUNSETINTEGRITYTOOLTIP;
	
	// Category - DB2 Luw Table Load Recovery Page
	public static String DB2LuwTableLoadRecoveryPage_BrowseDirectory;
	public static String DB2LuwTableLoadRecoveryPage_BrowseFile;
	public static String DB2LuwTableLoadRecoveryPage_CopyOptionsGroup;
	public static String DB2LuwTableLoadRecoveryPage_CopyTarget;
	public static String DB2LuwTableLoadRecoveryPage_CrashRecovery;
	public static String DB2LuwTableLoadRecoveryPage_Directory;
	public static String DB2LuwTableLoadRecoveryPage_DirectoryNames;
	public static String DB2LuwTableLoadRecoveryPage_Ellipsis;
	public static String DB2LuwTableLoadRecoveryPage_ForwardRecovery;
	public static String DB2LuwTableLoadRecoveryPage_Label1;
	public static String DB2LuwTableLoadRecoveryPage_Label10;
	public static String DB2LuwTableLoadRecoveryPage_Label11;
	public static String DB2LuwTableLoadRecoveryPage_Label12;
	public static String DB2LuwTableLoadRecoveryPage_Label13;
	public static String DB2LuwTableLoadRecoveryPage_Label2;
	public static String DB2LuwTableLoadRecoveryPage_Label3;
	public static String DB2LuwTableLoadRecoveryPage_Label4;
	public static String DB2LuwTableLoadRecoveryPage_Label5;
	public static String DB2LuwTableLoadRecoveryPage_Label6;
	public static String DB2LuwTableLoadRecoveryPage_Label8;
	public static String DB2LuwTableLoadRecoveryPage_Label9;
	public static String DB2LuwTableLoadRecoveryPage_LibraryLocation;
	public static String DB2LuwTableLoadRecoveryPage_TSM;
	public static String DB2LuwTableLoadRecoveryPage_VendorLibrary;
	
	// Category - DB2 Luw Table Load Mode Page
	public static String DB2LuwTableLoadModePage_Label1;
	public static String DB2LuwTableLoadModePage_Label2;
	public static String DB2LuwTableLoadModePage_Label3;
	public static String DB2LuwTableLoadModePage_Label4;
	public static String DB2LuwTableLoadModePage_Label5;
	
	public static String DB2LuwTableLoadOperationPage_Title;
	public static String DB2LuwTableLoadOperationPage_Desc;
	public static String DB2LuwTableLoadOperationPage_Label1;
	public static String DB2LuwTableLoadOperationPage_Label2;
	public static String DB2LuwTableLoadOperationPage_Label3;
	public static String DB2LuwTableLoadOperationPage_Label4;
	public static String DB2LuwTableLoadOperationPage_Label5;
	public static String DB2LuwTableLoadOperationPage_Label6;
	
	public static String DB2LuwTableLoadDBPartitionPage_Title;
	public static String DB2LuwTableLoadDBPartitionPage_Desc;
	public static String DB2LuwTableLoadDBPartitionPage_Desc_Target;
	public static String DB2LuwTableLoadDBPartitionPage_Desc_Distribution;
	public static String DB2LuwTableLoadDBPartitionPage_Label1;
	public static String DB2LuwTableLoadDBPartitionPage_Label2;
	
	public static String DB2LuwTableLoadPartitionOptionPage_Title;
	public static String DB2LuwTableLoadPartitionOptionPage_Desc;
	public static String DB2LuwTableLoadPartitionOptionPage_Label1;
	public static String DB2LuwTableLoadPartitionOptionPage_Label2;
	public static String DB2LuwTableLoadPartitionOptionPage_Label3;
	public static String DB2LuwTableLoadPartitionOptionPage_Label4;
	public static String DB2LuwTableLoadPartitionOptionPage_Label5;
	public static String DB2LuwTableLoadPartitionOptionPage_Label6;
	public static String DB2LuwTableLoadPartitionOptionPage_Label7;
	public static String DB2LuwTableLoadPartitionOptionPage_Label8;
	public static String DB2LuwTableLoadPartitionOptionPage_Label9;
	public static String DB2LuwTableLoadPartitionOptionPage_Label10;
	public static String DB2LuwTableLoadPartitionOptionPage_Label11;
	public static String DB2LuwTableLoadPartitionOptionPage_Label12;

	// Category - DB2 Luw Unquiesce Database Page
	public static String DB2LuwUnquiesceDatabasePage_Label1;
	public static String DB2LuwUnquiesceDatabasePage_UNQUIESCE_DATABASE;
	
	// Category - DB2 Luw Unquiesce Instance Page
	public static String DB2LuwUnquiesceInstancePage_Label1;
	public static String DB2LuwUnquiesceInstancePage_Label2;
	public static String DB2LuwUnquiesceInstancePage_Label3;
	public static String DB2LuwUnquiesceInstancePage_Label4;
	
	

	//High availability content
	public static String HADR_PRIMARYDB_LOGGINGTYPELABEL;
	public static String HADR_PRIMARYDB_LOGSPACELABEL;
	public static String HADR_PRIMARYDB_DBCONFIGGROUP;
	public static String HADR_PRIMARYDB_ENABLEDETAIL;
	public static String HADR_PRIMARYDB_CONFIGLABEL;
	
	public static String HADR_PRIMARYDB_CONFIGBUTTON;
	public static String HADR_PRIMARYDB_CONFIGTOOLTIP;
	
	public static String HADR_PRIMARYDB_LOGINDEXBUTTON;
	public static String HADR_PRIMARYDB_REBUILDINDEXBUTTON;


	public static String HADR_STANDBYDB_STANDBYTITLE;
	public static String HADR_STANDBYDB_PAGEDETAIL;
	public static String HADR_STANDBYDB_PROFILELABEL;
	public static String HADR_STANDBYDB_ADDBUTTON;
	public static String HADR_STANDBYDB_INSTANCELABEL;
	public static String HADR_STANDBYDB_OPTIONGROUP;
	public static String HADR_STANDBYDB_EXISTINGDB;
	public static String HADR_STANDBYDB_HOSTNAME;

	public static String HADR_BACKUPDB_PRIMARYSYSTEM;
	public static String HADR_BACKUPDB_STANDBYSYSTEM;
	public static String HADR_ADDTOOLTIP;

	public static String HADR_BACKUPDB_FILESYSTEM;
	public static String HADR_BACKUPDB_TAPE;
	public static String HADR_BACKUPDB_TSM;
	public static String HADR_BACKUPDB_XBSA;
	public static String HADR_BACKUPDB_VENDORDLL;
	public static String HADR_BACKUPDB_LIBRARYLABEL;
	
	public static String HADR_COPYOBJECT_DB2PATHNERROR;
		
	public static String HADR_CLIENT_REROUTE_DESCRIPTION;
	public static String HADR_CLIENT_REROUTE_TITLE;
	public static String HADR_CLIENT_REROUTE_ALT_SERVER_CHECKBOX;
	
	public static String HADR_CLIENT_REROUTE_ALT_HOST_NAME;
	public static String HADR_CLIENT_REROUTE_ALT_PORT_NUM;
	
	public static String HADR_COMM_TITLE;
	public static String HADR_COMM_DESCRIPTION;
	public static String HADR_COMM_HOST_NAME;
	public static String HADR_SERVICE_NAME;
	public static String HADR_INSTANCE_NAME;
	
	public static String HADR_PORT_NUMBER;
	
	public static String HADR_COPY_OBJ_TITLE;
	public static String HADR_COPY_OBJ_DESCRIPTION;
	public static String HADR_COPY_PRIMARY_FILE_COLUMN_HEADER;
	public static String HADR_COPY_STDBY_DIR_COLUMN_HEADER;
	public static String HADR_COPY_FUNCTIONS_COLUMN_HEADER;
	
	public static String HADR_SUMMARY_TITLE;
	public static String HADR_SUMMARY_DESCRIPTION;
	public static String HADR_SUMMARY_SYNCH_GROUP;
	public static String HADR_SUMMARY_MODE;
	
	public static String HADR_SUMMARY_TIMEOUT;
	public static String HADR_PEER_WINDOW_SIZE;
	
	
	public static String HADR_START_HADR_OPTION;
	public static String HADR_START_HADR_NOW_BUTTON;
	public static String HADR_START_HADR_LATER_BUTTON;
	
	public static String HADR_SYNC_TITLE;
	public static String HADR_SYNC_DESCRIPTION;
	
	public static String HADR_SYNC_SYNCHRONOUS;
	public static String HADR_SYNC_SYNCHRONOUS_DESCRIPTION;
	public static String HADR_SYNC_ASYNCHRONOUS;
	public static String HADR_SYNC_ASYNCHRONOUS_DESCRIPTION;
	public static String HADR_SYNC_NEAR_SYNCHRONOUS;
	public static String HADR_SYNC_NEAR_SYNCHRONOUS_DESCRIPTION;
	
	public static String HADR_SYNC_CONNECTION_TIMEOUT_GROUP;	

	//common
	public static String HadrTAInput_3;
	public static String HadrTAInput_5;
	public static String HadrTAInput_FileTransferMonitor_Title;
	public static String HADR_FILE_TRANSFER_SSH_UNAVAILABLE;

	public static String PerMemberParamDetailsPage_ChooseMemberLabel;
	public static String PerMemberParamDetailsPage_MemberConfigurationHeader;
	public static String PerMemberParamDetailsPage_MemberInstructions;
	public static String PerMemberParamDetailsPage_MemberManagement;
	public static String PrimaryDBPage_0;
	public static String PrimaryDBPage_1;
	public static String PrimaryDBPage_10;
	public static String PrimaryDBPage_11;
	public static String PrimaryDBPage_2;
	public static String PrimaryDBPage_3;
	public static String PrimaryDBPage_4;
	public static String PrmaryDBBackupTip;
	public static String PrimaryDBPage_5;
	public static String PrimaryDBPage_6;
	public static String PrimaryDBPage_7;
	public static String PrimaryDBPage_8;
	public static String PrimaryDBPage_9;
	public static String StoragePathsUI_USED_SPACE;
	public static String SummaryPage_0;
	public static String SummaryPage_1;
	public static String SummaryPage_11;
	public static String SummaryPage_2;
	public static String SummaryPage_3;
	public static String SummaryPage_4;
	public static String SummaryPage_6;
	public static String SummaryPage_8;
	public static String SummaryPage_9;
	public static String ClientReroutePage_1;
	public static String ClientReroutePage_2;
	public static String CommunicationParametersPage_1;
	public static String CommunicationParametersPage_14;
	public static String CommunicationParametersPage_15;
	public static String CommunicationParametersPage_16;
	public static String CopyObjectsPage_1;
	public static String CopyObjectsPage_3;


		//-- Catalogs
		public static String CatalogAction_Catalog;
		public static String Catalog_Command  ;
		public static String Catalog_Database  ;
		public static String Catalog_Node  ;
		public static String CatalogTA_General_Description;
		
		//-- CatalogTablespacePage
		public static String CatalogTablespaceStorageUI_CatalogSpaceManagement_Label;
		public static String CatalogTablespaceStorageUI_CatalogStorageType_Label1;
		public static String CatalogTablespaceStorageUI_CatalogStorageType_Label2;
		public static String CatalogTablespaceStorageUI_CatalogStorageType_Label3;
		
		//-- CatalogOptionsPage
		public static String CatalogOptionsPage_Type							;
		public static String CatalogOptionsPage_Title							;

		//-- CatalogDatabaseOptionsPage
		public static String CatalogDatabaseOptionsPage_DatabaseNameLabel		;
		public static String CatalogDatabaseOptionsPage_DatabaseNameError		;
		public static String CatalogDatabaseOptionsPage_AliasLabel              ;
		public static String CatalogDatabaseOptionsPage_PathLabel               ;
		public static String CatalogDatabaseOptionsPage_AuthenticationLabel     ;
		public static String CatalogDatabaseOptionsPage_PrincipalLabel          ;
		public static String CatalogDatabaseOptionsPage_PrincipalError			;
		public static String CatalogDatabaseOptionsPage_CommentLabel            ;

		//-- CatalogNodeOptionsPage
		public static String CatalogNodeOptionsPage_AdminButton					;
		public static String CatalogNodeOptionsPage_TcpipLabel					;
		public static String CatalogNodeOptionsPage_SecurityLabel               ;
		public static String CatalogNodeOptionsPage_NodeLabel                   ;
		public static String CatalogNodeOptionsPage_NodeError					;
		public static String CatalogNodeOptionsPage_HostLabel                   ;
		public static String CatalogNodeOptionsPage_HostError					;
		public static String CatalogNodeOptionsPage_ServiceLabel                ;
		public static String CatalogNodeOptionsPage_ServiceError				;
		public static String CatalogNodeOptionsPage_OsLabel                     ;
		public static String CatalogNodeOptionsPage_CommentLabel                ;

		//-- Catalog options: authentication types, protocols and operating systems
		public static String DB2LuwCatalogOptionsPage_AIX					;
		public static String DB2LuwCatalogOptionsPage_CLIENT				;
		public static String DB2LuwCatalogOptionsPage_DATA_ENCRYPT			;
		public static String DB2LuwCatalogOptionsPage_GSSPLUGIN				;
		public static String DB2LuwCatalogOptionsPage_HPUX					;
		public static String DB2LuwCatalogOptionsPage_KERBEROS_TARGET_PRINCIPAL;
		public static String DB2LuwCatalogOptionsPage_LINUX					;
		public static String DB2LuwCatalogOptionsPage_OS390					;
		public static String DB2LuwCatalogOptionsPage_OS400					;
		public static String DB2LuwCatalogOptionsPage_SERVER				;
		public static String DB2LuwCatalogOptionsPage_SERVER_ENCRYPT		;
		public static String DB2LuwCatalogOptionsPage_SERVER_ENCRYPT_AES	;
		public static String DB2LuwCatalogOptionsPage_SOCKS					;
		public static String DB2LuwCatalogOptionsPage_SSL					;
		public static String DB2LuwCatalogOptionsPage_SUN					;
		public static String DB2LuwCatalogOptionsPage_TCPIP					;
		public static String DB2LuwCatalogOptionsPage_TCPIP4				;
		public static String DB2LuwCatalogOptionsPage_TCPIP6				;
		public static String DB2LuwCatalogOptionsPage_VM					;
		public static String DB2LuwCatalogOptionsPage_VSE					;
		public static String DB2LuwCatalogOptionsPage_WIN					;
		//CreateAutomaintenancePage
		public static String DB2LuwCreateAutoMaintenancePage_detail1;
		public static String DB2LuwCreateAutoMaintenancePage_detail2;
		public static String DB2LuwCreateAutoMaintenancePage_detail4;
		public static String DB2LuwCreateAutoMaintenancePage_details3;
		//CreateStoragePage
		public static String DB2LuwCreateStoragePage_Auto_Storage	;
		public static String DB2LuwCreateStoragePage_Catalog_Tablespace	;		
		public static String DB2LuwCreateStoragePage_Temporary_Tablespace	;
		public static String DB2LuwCreateStoragePage_User_Tablespace	;
		//HPU TargetPage
		public static String DB2LuwHPUTableTargetPage_Upgrade;
		public static String DB2LuwHPUTableTargetPage_UpgradeMessage1;
		public static String DB2LuwHPUTableTargetPage_UpgradeMessage2;
		
		//-- Uncatalogs
		public static String UncatalogAction_Uncatalog;
		public static String Uncatalog_Command  ;
		public static String Uncatalog_Database  ;
		public static String Uncatalog_Node  ;
		public static String UncatalogTA_General_Description;

		
		//-- UncatalogOptionsPage
		public static String UncatalogOptionsPage_Type							;
		public static String UncatalogOptionsPage_Title							;
		
		public static String UNLOAD_BUTTON_TEXT;
		public static String UNLOAD_SOURCE_COLUMN_TEXT;
		public static String UNLOAD_SPECIFY_COLUMNS_LABEL_TEXT;
		public static String UNLOAD_SPECIFY_COLUMS_GROUP_TEXT;

		//-- UserTablespacePage
		public static String UserTablespaceStorageUI_UserSpaceManagement_Label;
		

		//-- Utilities _ Bind Rebinds
		public static String RebindAction_Rebind;
		public static String Rebind_Command  ;
		public static String RebindTA_Comma;
		public static String RebindTA_Dot;
		public static String RebindTA_Etc;
		public static String RebindTA_General_Description;
		public static String RebindTA_RebindPageMultiSelectTitle   ;
		
		//-- RebindOptionsPage
		public static String RebindOptionsPage_Title							;
		public static String RebindOptionsPage_ResolveLabel						;
		public static String RebindOptionsPage_ReoptLabel						;
		
		//-- Reopt
		public static String DB2LuwRebindOptionsPage_ALWAYS;
		public static String DB2LuwRebindOptionsPage_ANY;
		public static String DB2LuwRebindOptionsPage_CONSERVATIVE;
		public static String DB2LuwRebindOptionsPage_NONE;
		public static String DB2LuwRebindOptionsPage_ONCE;
		
		public static String NEW_CONNECTION_PROFILE_DIALOG_TITLE;
		
		public static String StorageManagementAction_ManageStorage;
		public static String StorageManagementTAInput_taName;     
		public static String StorageManagementTA_PartName;     
		public static String StorageManagementTA_General_Description;
	  
		public static String DB2LuwStorageManagement_StorageManagement;
		public static String DB2LuwStorageManagement_AddStorage;	
		public static String DB2LuwStorageManagement_ViewStorage;	
		public static String DB2LuwStorageManagement_AddStorageTitle;	
		public static String DB2LuwStorageManagement_AddStorageDescription;	
		public static String FILE_NOT_SAVED_ERROR; 
		
		// Manage Page 
		public static String ManagePage_HADR_MANAGE_TA_DESCRIPTION;
		public static String ManagePage_PRI_HOST_SYSTEM;
		public static String ManagePage_PAIR_HOST_SYSTEM;
		public static String ManagePage_STB_HOST_SYSTEM;
		public static String ManagePage_PRI_DB_ROLE;
		public static String ManagePage_STB_DB_ROLE;
		public static String ManagePage_PRI_DB_STATE;
		public static String ManagePage_STB_DB_STATE;		
		public static String ManagePage_PRIMARY_DB_GROUP;
		public static String ManagePage_PRI_MANAGE_DB_CHECK_BOX;
		public static String ManagePage_STB_DB_GROUP;
		public static String ManagePage_STB_MANAGE_DB_CHECK_BOX;
		public static String ManagePage_PRI_START;
		public static String ManagePage_PRI_START_BY_FORCE;
		public static String ManagePage_STB_START;
		public static String ManagePage_PRI_STOP;
		public static String ManagePage_STB_STOP;
		public static String ManagePage_STB_TAKEOVER;
		public static String ManagePage_STB_TAKEOVER_BY_FORCE;
		public static String ManagePage_PRI_START_DESCRIPTION;
		public static String ManagePage_STB_START_DESCRIPTION;
		public static String ManagePage_PRI_STOP_DESCRIPTION;
		public static String ManagePage_STB_STOP_DESCRIPTION;
		public static String ManagePage_STB_TAKEOVER_DESCRIPTION;		
		public static String ManagePage_DB_LOGPOSITION;		
		public static String ManagePage_DB_LOGPAGE;
		public static String ManagePage_REF_BUTTON;
		public static String ManagePage_PAIR_CONNECTION;
		public static String ManagePage_INF_UNAVIALABLE;
		public static String ManagePage_PAIR_CONNECTION_DESCRIPTION1;
		public static String ManagePage_PAIR_CONNECTION_DESCRIPTION2;
		public static String ManagePage_PAIR_CONNECTION_DESCRIPTION3;
		public static String ManagePage_PAGE_DESCRIPTION;
		public static String ManagePage_REF_INTERVAL;
		public static String ManagePage_No_Automatic_Refresh;
		public static String ManagePage_30_SEC_REFRESH;
		public static String ManagePage_1_MIN_REFRESH;
		public static String ManagePage_2_MIN_REFRESH;
		public static String ManagePage_5_MIN_REFRESH;
		public static String ManagePage_10_MIN_REFRESH;
		public static String ManagePage_20_MIN_REFRESH;
		public static String ManagePage_30_MIN_REFRESH;
		public static String ManagePage_1_HR_REFRESH;
	
		/**
		 * The following constants are used in the Storage Management ui
		 *
		 */
		public static String NewStoragePathsUI_ADD;
		public static String NewStoragePathsUI_ADD_TOOLTIP;
		public static String NewStoragePathsUI_CHANGE;
		public static String NewStoragePathsUI_CHANGE_TOOLTIP;
		public static String NewStoragePathsUI_REMOVE;
		public static String NewStoragePathsUI_REMOVE_TOOLTIP;
		public static String NOT_CONNECTED_ERROR_TITLE;
		public static String StoragePathsUI_PERCENT_FREE;
		public static String StoragePathsUI_TOTAL_SPACE;
		public static String StoragePathsUI_NEW_STORAGE_PATHS;
		public static String StoragePathsUI_FREE_SPACE;	
		public static String StoragePathsUI_EXISTING_STORAGE_PATHS ;
		public static String OldStoragePathsUI_REFRESH;
		public static String OldStoragePathsUI_REFRESH_TOOLTIP;
		public static String StoragePathsUI_DBPARTITIONNUM;

		public static String FirstDatabaseWizardPage_HostName;
		public static String FirstDatabaseWizardPage_Instance_ParametersGroup_Header;
		public static String FirstDatabaseWizardPage_Password;
		public static String FirstDatabaseWizardPage_PortNumber;
		public static String FirstDatabaseWizardPage_Username;
		// ConfigureDatabase Description
		public static String ConfigureD_APP_CTL_HEAP_SZ_Desc_91;
		public static String ConfigureD_APP_CTL_HEAP_SZ_Hint_91;
		public static String ConfigureD_APPGROUP_MEM_SZ_Desc_91;
		public static String ConfigureD_APPGROUP_MEM_SZ_Hint_91;
		public static String ConfigureD_APPLHEAPSZ_Desc_91;
		public static String ConfigureD_APPLHEAPSZ_Hint_91;
		public static String ConfigureD_GROUPHEAP_RATIO_Desc_91;
		public static String ConfigureD_GROUPHEAP_RATIO_Hint_91;;
		public static String ConfigureD_LOGRETAIN_Desc_91;
		public static String ConfigureD_LOGRETAIN_Hint_91;
		public static String ConfigureD_MAXFILOP_Desc_91;
		public static String ConfigureD_MAXFILOP_Hint_91;
		public static String ConfigureD_STAT_HEAP_SZ_Desc_91;
		public static String ConfigureD_STAT_HEAP_SZ_Hint_91;
		public static String ConfigureD_STMTHEAP_Desc_91;
		public static String ConfigureD_STMTHEAP_Hint_91;
		public static String ConfigureD_USEREXIT_Desc_91;
		public static String ConfigureD_USEREXIT_Hint_91;
		public static String ConfigureD_NUMSEGS_Desc_91;
		public static String ConfigureD_NUMSEGS_Hint_91;
		// ConfigureInstance Description
		public static String ConfigureI_AGENT_STACK_SZ_Desc_91;
		public static String ConfigureI_AGENT_STACK_SZ_Hint_91;
		public static String ConfigureI_AGENTPRI_Desc_91;
		public static String ConfigureI_AGENTPRI_Hint_91;
		public static String ConfigureI_COMM_BANDWIDTH_Desc_91;
		public static String ConfigureI_COMM_BANDWIDTH_Hint_91;
		public static String ConfigureI_INSTANCE_MEMORY_Desc_91;
		public static String ConfigureI_INSTANCE_MEMORY_Hint_91;
		public static String ConfigureI_MAX_CONNECTIONS_Desc_91;
		public static String ConfigureI_MAX_CONNECTIONS_Hint_91;
		public static String ConfigureI_MAX_COORDAGENTS_Desc_91;
		public static String ConfigureI_MAX_COORDAGENTS_Hint_91;
		public static String ConfigureI_MON_HEAP_SZ_Desc_91;
		public static String ConfigureI_MON_HEAP_SZ_Hint_91;
		public static String ConfigureI_QUERY_HEAP_SZ_Desc_91;
		public static String ConfigureI_QUERY_HEAP_SZ_Hint_91;
		public static String Import_Table_Columns_XML_Path;
		public static String LUWDetailedDBErrorMessage_GETTING_ERR_DETAILS;
		public static String LUWDetailedDBErrorMessage_UNABLE_TO_GET_MSG;
		public static String Model_Helper_Comma;
		public static String Model_Helper_Double_Quotation_Mark;
		public static String Model_Helper_Period;
		public static String Submenu_Manage;
		public static String Submenu_BackupRestore;
		public static String Submenu_SetupConfigure;

		// -- Help links
		public static String TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;		
		public static String TA_HELP_LINKS_LEARN_ABOUT_CREATE_DATABASE;			
		public static String TA_HELP_LINKS_LEARN_ABOUT_EXPORT;	
		public static String TA_HELP_LINKS_LEARN_ABOUT_HADR;
		public static String TA_HELP_LINKS_LEARN_ABOUT_HPU;
		public static String TA_HELP_LINKS_LEARN_ABOUT_IMPORT;
		public static String TA_HELP_LINKS_LEARN_ABOUT_RECOVER;		
		public static String TA_HELP_LINKS_LEARN_ABOUT_RESTORE;
		public static String TA_HELP_LINKS_LEARN_ABOUT_ROLLFORWARD;
		public static String TA_HELP_LINKS_LEARN_ABOUT_MANAGE_STORAGE; 	
		public static String TA_HELP_LINKS_LEARN_ABOUT_LOAD; 
		
		public static String Avoid_Same_Delimiter_Data_Movement;

	// Loads the message fields from the messages bundle.
	static {
		NLS.initializeMessages("com.ibm.datatools.adm.db2.luw.ui.internal.i18n.messages", IAManager.class); //$NON-NLS-1$
	}

	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved." //$NON-NLS-1$
				+ " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP" //$NON-NLS-1$
				+ " Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
