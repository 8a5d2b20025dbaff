package com.ibm.datatools.adm.db2.luw.ui.internal.i18n;

import org.eclipse.osgi.util.NLS;

// Message-key string fields, filled from the messages bundle by the static
// initializer, and a copyright accessor.
public class IAManager extends NLS{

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
