/*
 * Holds the localized UI strings for the object management wizards, dialogs and tooltips as public
 * static fields that Eclipse NLS fills once, when the class is first loaded, from the properties
 * bundle named by BUNDLE_NAME. Each field's value comes from the bundle key spelled exactly like
 * the field, so callers read the fields directly and never look keys up themselves. The same
 * bundle also backs the Messages class.
 */
package com.ibm.datatools.om.ui;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
	
	/**
	 * Base name of the properties bundle; NLS resolves it through the class loader of IAManager,
	 * so the messages file must sit in this package of the plug-in, with locale variants found by
	 * the usual suffix lookup.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.om.ui.messages";

	/**
	 * Every field below stays public, static and non-final because NLS assigns it by reflection;
	 * renaming one without renaming the matching key in the bundle leaves it without its text.
	 */
	public static String Paste_Database_Obj_Title;
	
	public static String Source_Target;

	public static String Copy_Objects_And_Data;

	public static String Copy_DataBase_Objects_Only;

	public static String Copy_Data_Only;

	public static String Copy_Dependent_Objects;

	public static String Copy_Contained_Objects;

	public static String Copy_Statistics;

	public static String Include_Grant_stmts;

	public static String Overwrite_If_Obj_exists;

	public static String Deploy_DB_Rtn_Debug;

	public static String Quoted_Identifiers;

	public static String Generated_Tablespace;

	public static String Tablespace_name;
	
	public static String Database_name;
	
	public static String Encoding_scheme;
	
	public static String Storage_group;

	public static String Set_As_Default;

	public static String Save_As_Default;

	public static String Restore_Defaults;

	public static String Type_Mapping;

	public static String Source_Type;

	public static String Target_Type;

	public static String Length;

	public static String Scale;

	public static String Data_Movement;

	public static String Deployment;

	public static String Insert_New_Rows_No_Replace;

	public static String Replace_With_New_rows;

	public static String Merge_New_rows;

	public static String Use_Existing_Constraints;

	public static String Drop_And_Recreate_Constraints;

	public static String Data_Filter;

	public static String Generate_Data_Subset;

	public static String Select_All_Rows;

	public static String Use_Table_Space_Name;

	public static String Exe_Runstats_Target_Database;
	
	public static String Tab_Disable_Msg;

	// Error Handling Tab
	public static String Error_Handling;
	
	/**
	 * The grouping comments in this class only aid reading; NLS matches each field by name, not by
	 * its position or group.
	 */
	public static String Error_And_Warning_Report;
	
	public static String Level_1_Report;

	public static String Report_Errors_Only; 

	public static String Report_Errors_Warnings;	

	public static String Abort_With_First_Error; 
	
	public static String Error_Log_Location;
	
	public static String Rollback_On_Error;
	
	//Pages in Wizard
	public static String Object_Management_Title;
	
	//Data and Object options page
	public static String Advance_Options;	
	
	/**
	 * Paired title and description strings such as Advance_Options and Advance_Options_Desc are
	 * separate bundle entries, and each needs its own key.
	 */
	public static String Advance_Options_Desc;
	
	public static String Data_and_object_options;

	//General Object Options Tab
	public static String Other_Options;

	public static String Copy_options;
	
	public static String Generate_options;
	
	public static String Command_Options;

	public static String Constraints;
	
	// Reporting Level
	public static String Reporting_level;
	
	public static String Error_Response;

	/**
	 * Keys prefixed with a page or class name, like this one, are still plain field names to NLS;
	 * the prefix is part of the key that must appear in the bundle.
	 */
	public static String ErrorHandlingTab_BROWSE_LABEL;
	
	public static String Copy_Menu_Name;
	
	public static String Paste_Menu_Name;
	
	public static String PasteWizard_CopyDataPairs_PAGE_DESC;
	
	public static String PasteWizard_CREATE_COPY_DATA_TBL_PAIRS;
	
	//Copy Data table mapping page
	public static String CopyDataTableMappingPage_COPY_DATA_TABLE_PAIRS;
	
	public static String CopyDataTableMappingPage_SELECT_TARGET_TABLE;
	
	public static String CopyDataTableMappingPage_SOURCE_TABLE_LABEL;
	
	public static String CopyDataTableMappingPage_TARGET_TABLE_LABEL;
	
	public static String Browse;
	
	public static String Folder_name;
	
	public static String File_name;
	
	public static String DDL_Preview;
	
	public static String Stmt_terminator;
	
	public static String Apply;
	
	public static String Run_DDL_Serv;
	
	public static String Open_DDL_edt;
	
	public static String Generate_DDL_stmts;
	
	public static String Generate_DDL_msg;
	
	public static String Generate_Dependent_Objects;
	
	//Dialogs Title
	public static String BaseExportWizard_confirmReplace_title;
	
	public static String BaseExportWizard_confirmReplace_desc;
	
	public static String ExportToOptimDialogTitle;
	
	public static String ExportRelationshipsDialogTitle;	
	
	public static String ExportRelationshipsDialogDesc;	
	
	public static String RelationshipColumnTitle;

	public static String SelectColumnTitle;
	
	public static String ParentColumnTitle;	
	
	public static String ChildColumnTitle;	
	
	public static String DocumentationColumnTitle;
	
	public static String ExportTablesDialogTitle;
	
	public static String ExportTablesDialogDesc;
	
	public static String StartTableLabel;
	
	public static String TargetSchemaLabel;
	
	public static String ExportLoacationLabel;
		
	public static String BrowseButtonText; 
	
	public static String TableColumnTitle;
	
	public static String RefTblColumnTitle;
	
	public static String RowLimitColumnTitle;
	
	public static String FilterColumnTitle;
	
	public static String SelectTableMsg;
	
	public static String ExportLocationMsg;
	
	public static String TargetSchemaMsg;
	
	public static String HeadTableDialogTitle;
	
	public static String HeadTableDialogMsg;
		
	/**
	 * Upper-case names follow the same rule: the bundle key must use identical case, since key
	 * matching is case-sensitive.
	 */
	public static String OPTIM_PREFERENCE_PAGE_TITLE;
		
	public static String OPTIM_FEATURE_NOT_FOUND;
	
	public static String OPTIM_GENERIC_FILTER_LABEL;

	public static String RunnerTextLabel;
	
	public static String ModelName;
	
	// Tooltip Messages
	public static String Copy_database_objects_only_Tooltip;
	
    /**
     * Tooltip strings are kept apart from the label they describe; a control that shows both reads
     * two fields, for example Restore_Defaults for its text and Restore_Defaults_Tooltip for its
     * hover help.
     */
    public static String Copy_dependent_database_objects_Tooltip;
	
    public static String Copy_contained_database_objects_Tooltip;
	
    public static String Overwrite_if_objects_exists_Tooltip;
	
    public static String Deploy_database_routines_for_debug_Tooltip;
    
    public static String Quoted_Identifiers_Tooltip;
	
    public static String Generated_Tablespace_Tooltip;
	
    public static String Database_Name_Tooltip;
    
    public static String Storage_Group_Name_Tooltip;
	
    public static String CCSID_Encoding_schema_Tooltip;
	
    public static String Insert_New_Rows_No_Replace_Tooltip;
    
    public static String Select_All_Rows_Tooltip;
	
    public static String Generate_Data_Subset_Tooltip;
	
    public static String Row_Limit_Tooltip;
	
    public static String Report_Errors_Only_Tooltip;
	
    public static String Report_Errors_Warnings_Tooltip;
	
    public static String Rollback_On_Error_Tooltip;
	
    public static String Abort_With_First_Error_Tooltip;
	
    public static String Restore_Defaults_Tooltip;

    public static String Folder_name_Tooltip;
	
    public static String Stmt_terminator_Tooltip;
	
    public static String Run_DDL_Serv_Tooltip;
	
    public static String Open_DDL_edt_Tooltip;
	
    public static String StartTableLabel_Tooltip;
    
    public static String ExportLocationMsg_Tooltip;
    
    public static String Physical_Model;
    
    // Object and row counts
    public static String Update_Counts_Tooltip;
    public static String Update_Counts;
    public static String Object_Counts_Label;
    public static String Row_Counts_Label;
    
    // Exceed Row/Object Limit
    public static String Object_Limit_Exceeded;
    /**
     * These are plain strings; any placeholders in their bundle text are filled by the caller, for
     * example through NLS.bind, not by this class.
     */
    public static String Row_Limit_Exceeded;
    
    public static String Wizard_Description_Update_Enabled;
    
    // Group Deploy Related Dialog
    public static String DDL_Statements;

    public static String Paste_database_objects;
	
    public static String Paste_a_test_data_subset_with_privacy_masking;

	public static String Confirmation_dialog_msg;
	
    public static String Information_dialog_msg;
    
    public static String PREVIEW_DDL_PAGE_HEADER_SUBTITLE;
    
    public static String SpecifyFolderMessage;
    public static String SpecifyValidFolderMessage;
    public static String SpecifyFileMessage;
    
    public static String InvalidFileExtensionMessage;
    

	
	static {
		// Runs once at class initialization, so the first access to any field triggers loading;
		// fields with no key in the bundle are given a missing-message placeholder rather than
		// left null.
		NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
	}

	/**
	 * Returns a fixed notice string; it does not use any of the loaded messages.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-L29 \u00a9 Copyright IBM Corp.  2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
