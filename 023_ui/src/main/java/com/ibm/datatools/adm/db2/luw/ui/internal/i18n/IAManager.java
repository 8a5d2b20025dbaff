package com.ibm.datatools.adm.db2.luw.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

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
	
	
}
