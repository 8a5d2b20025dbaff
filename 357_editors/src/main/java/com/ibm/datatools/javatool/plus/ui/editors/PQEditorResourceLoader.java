package com.ibm.datatools.javatool.plus.ui.editors;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Holds the editor's translated strings. Each public static String field below is filled from the
 * key with the same name in the bundle, so a field rename needs the same rename of its key.
 */
public class PQEditorResourceLoader extends NLS {
	

	/**
	 * Base name of the properties bundle. It is used both for the NLS fields and for the plain
	 * ResourceBundle below, so the two always read the same file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.javatool.plus.ui.editors.Data"; //$NON-NLS-1$

	/**
	 * Loaded separately for callers that need key lookup through a ResourceBundle. It is
	 * initialized when the class loads, and a missing bundle fails class initialization with a
	 * MissingResourceException.
	 */
	private static ResourceBundle fgResourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);

    //Properties found properties file 
	public static String Delete_Menu_Item;
	public static String Err_Cols_incompatible_general_message;
	public static String Err_Param_incompatible_general_message;
    public static String Editor_Outline_Tab_Name;
    public static String Editor_Source_Tab_Name;
    
	public static String PkgCollection;
	/**
	 * Submenu item indicating that the package name should be reverted to default
	 */
	public static String PkgName;
	/**
	 * Submenu item indicating that the package version should be reverted to default
	 */
	public static String PkgVersion;
	
	public static String Packages_Column_Name;
	public static String StatementSet_Column_Name_BindSupport;
	public static String StatementSet_Column_Name;
	public static String isBindable_Column_Name;
	public static String lastUsed_Column_Name;
	public static String ConfigureAction_Column_Name;
	public static String AllowRowsetCursor_Column_Name;
	// CaptureTreeViewer
	public static String CaptureTreeViewer_CannotValidate;
	public static String CaptureTreeViewer_noConn;
	public static String CaptureTreeViewer_NoTypeExistingSQL;
	public static String CaptureTreeViewer_NoTypeNewSQL;
	// Editor
	public static String GeneratorEditor_doSave_ConfirmTitle;
	public static String GeneratorEditor_doSave_ConfirmMsg;
	/**
	 * Submenu item for deleting a package from pureQuery properties
	 */
	public static String Clear_Pkg_Name_Menu;
	/**
	 * Submenu item for creating a new package name
	 */
	public static String Create_New_Pkg_Menu;
	/**
	 * Action called Edit added to taskbar for the pureQuery XML editor menu
	 */
	public static String Edit_Menu_Item;
	public static String Undo_Menu_Item;
	
	public static String DeleteStatement_Menu_Item;
	public static String DeletePackage_Menu_Item;
	public static String Copy_Menu_Item;
	/**
	 * Submenu item for opening bind properties file
	 */
	public static String Open_bindProps_Item;
	/**
	 * Submenu item for opening generate properties file
	 */
	public static String Open_genProps_Item;
	/**
	 * Open the MergeWithDialog for two files
	 */
	public static String MergeWith_Menu_Item;
	/**
	 * Open the MergeDialog for a file
	 */
	public static String Merge_Menu_Item;
	public static String Restore_To_Last_Version_Menu_Item;
	public static String Filter_Menu_Item;
	//ManageEntriesDialog
	public static String Dialog_ManageEntries_Title;
	public static String RevertToOriginal_Menu_Item;
	public static String Dialog_ManageEntries_LeftLbl;
	public static String Dialog_ManageEntries_RightLbl;
	public static String Err_Entry_Not_Found;
	public static String Err_Restore_To_Last_Version_Msg;

	//SchemaAndPathDialog
	public static String Dialog_SelectSchemaAndPath_Title;
	public static String Dialog_ManageEntries_SaveFileToProceed;
	public static String Btn_AddAll;
	public static String Btn_Add;
	public static String Btn_RemoveAll;
	public static String Btn_Remove;
	public static String Error_Msg;
	public static String Msg_Editor_has_errors_Save;
	
	public static String Lbl_Group_Msg;
	
	public static String Msg_Cannot_Load_Props_File;

    /**
     * Errors raised when two SQL statements are compared and found not compatible.
     */
    public static String Err_Objects_In_SQL_not_compatible;
    public static String Err_SQL_has_different_num_of_columns;
    public static String Err_SQL_has_different_num_of_params;
	public static String Err_CompareSql_general_message;
    public static String Err_Table_Name_not_compatible;
    public static String Err_Schema_Name_not_compatible;
    public static String Err_Columns_Do_Not_Match;
    public static String Err_Column_Names_Do_Not_Match;
    public static String Err_Columns_Type_Do_Not_Match;
    public static String Err_Scale_In_Cols_not_compatible;
    public static String Err_Precision_In_Cols_not_compatible;
    public static String Err_Scale_In_Params_not_compatible;
    public static String Err_Precision_In_Params_not_compatible;
    public static String Err_ParamMode_incompatible;
    public static String Err_ParamType_incompatible;
    //Metadata errors (errors indicating that metadata has changed relative to capture metadata)
    public static String Err_Table_Name_mismatch_metadata;
    public static String Err_Schema_Name_mismatch_metadata;
    public static String Err_SQL_columns_names_mismatch_metadata;
    public static String Err_SQL_parameters_mismatch_metadata;
    public static String Err_SQL_scale_mismatch_metadata;
    public static String Err_SQL_precision_mismatch_metadata;
    public static String Err_ParamMode_mismatch_metadata;
    public static String Err_ParamScale_mismatch_metadata;
    public static String Err_ColumnType_mismatch_metadata;
    public static String Err_ParamType_mismatch_metadata;
    public static String Err_SQL_NumCols_mismatch_metadata;
    public static String Err_SQL_NumParams_mismatch_metadata;
    public static String Err_Msg_Cannot_Replace_Existing_Capturefile;
    public static String Select_Connection_For_Bind;
    public static String Schema_Path_Dialog_MSG;
    public static String ContentAssistProposal_label;
    public static String ContentAssistProposal_tooltip;
    public static String ContentAssistProposal_image;
    public static String ContentAssistProposal_description;

    /**
	 * Submenu item for tuning SQL
	 */
	public static String Tune_SQL_Menu_Item;

    /**
	 * Submenu item for tuning SQL and creating Report
	 */
	public static String Tune_SQL_Report_Menu_Item;

    public static String pureQueryXMLEditor_Error_NotValidInCurrentContext;
    public static String pureQueryXMLEditor_PackageProperties_Label;
    public static String Merge_Error_Not_a_base_pureQueryXML;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PQEditorResourceLoader.class);
	}

	/**
	 * No instances are created; callers use the static fields directly.
	 */
	private PQEditorResourceLoader() {
	}

	/**
	 * @return the resource bundle of the editor messages
	 */
	public static ResourceBundle getResourceBundle() {
		// Returns the bundle loaded at class initialization, not a fresh lookup.
		return fgResourceBundle;
	}
	
	
}
