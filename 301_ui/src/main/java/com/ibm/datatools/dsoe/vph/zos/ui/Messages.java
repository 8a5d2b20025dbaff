/*
 * Holds the UI's localized texts (labels, tooltips, section and dialog titles, report and
 * validation messages) as public static String fields. Eclipse's NLS class fills these fields from
 * a properties bundle when the class is first initialized. Each field is matched by its exact name
 * to a key in the bundle named by BUNDLE_NAME, so a field and its key must always be renamed
 * together. Other classes read the fields directly. There are no methods and no instances, because
 * the constructor is private.
 */
package com.ibm.datatools.dsoe.vph.zos.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * Base name of the properties bundle. NLS resolves it through the class loader of Messages,
	 * and the locale-specific variants of that file supply the values. The NON-NLS marker tells
	 * Eclipse tooling that this literal itself is not a translatable text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.vph.zos.ui.messages"; //$NON-NLS-1$

	/**
	 * Every field from here on must stay public, static and non-final, because NLS assigns them by
	 * reflection and skips fields with other modifiers. If the bundle has no key for a field, NLS
	 * stores a "missing message" text naming the key instead of leaving null. A mismatch therefore
	 * shows up as odd text in the UI rather than as a NullPointerException.
	 */
	public static String TABLE_NAME_LABEL;
	public static String TABLE_CREATOR_LABEL;
	public static String QUERYNO_LABEL;
	public static String TABLE_CORRELATION_LABEL;

	public static String PAGE_RANGE_TOOLTIP;
	public static String PARALLELISM_MODE_TOOLTIP;
	public static String PREFRETCH_TOOLTIP;
	public static String SORTN_JOIN_TOOLTIP;
	public static String SORTC_JOIN_TOOLTIP;
	public static String JOIN_DEGREE_TOOLTIP;
	public static String JOIN_METHOD_TOOLTIP;
	public static String QBLOCKNO_TOOLTIP;

	/**
	 * Each name is looked up in the bundle verbatim, case included. Adding a field without a
	 * matching key, or a key without a field, does not fail at load time; NLS only logs it. So a
	 * mismatch is found by reading the log or the UI.
	 */
	public static String PROP_TBSCAN_NAME;
	public static String PROP_S_PREFETCH_NAME;
	public static String PROP_L_PREFETCH_NAME;
	public static String PROP_HYBRID_NAME;
	public static String PROP_INLIST_NAME;
	public static String PROP_NO_SORTN_NAME;
	public static String PROP_YES_SORTN_NAME;
	public static String PROP_BLANK_SORTN_NAME;
	public static String PROP_NO_SORTC_NAME;
	public static String PROP_YES_SORTC_NAME;
	public static String PROP_BLANK_SORTC_NAME;
	public static String PROP_X_PARALLELISM_MODE_NAME;
	public static String PROP_CPU_PARALLELISM_MODE_NAME;
	public static String PROP_IO_PARALLELISM_MODE_NAME;
	public static String PROP_BLANK_PARALLELISM_MODE_NAME;
	public static String PROP_BLANK_PREFETCH_NAME;
	public static String PROP_MIXSCAN_NAME;
	public static String PROP_MSJOIN_NAME;
	public static String PROP_NLJ_NAME;
	public static String PROP_IXSCAN_NAME;
	public static String PROP_YES_PAGE_RANGE_NAME;
	public static String PROP_NO_PAGE_RANGE_NAME;
	public static String PROP_BLANK_PAGE_RANGE_NAME;

	/**
	 * The operator names and the join method group name sit apart from the per-table property
	 * names. Their order in the class is irrelevant, since NLS binds by name rather than by
	 * position, so fields may be regrouped freely.
	 */
	public static String OPERATOR_NLJOIN_NAME;
	public static String OPERATOR_MSJOIN_NAME;
	public static String OPERATOR_HYBRID_NAME;
	public static String OPERATOR_ANY_NAME;

	public static String OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_NAME;

	/**
	 * Tooltip companions to the property display names above. Each key is independent of its name
	 * counterpart, so changing one text never affects the other.
	 */
	public static String PROP_INLIST_TOOLTIP;
	public static String PROP_TBSCAN_TOOLIP;
	public static String PROP_S_PREFETCH_TOOLTIP;
	public static String PROP_L_PREFETCH_TOOLTIP;
	public static String PROP_HYBRID_TOOLTIP;
	public static String PROP_X_PARALLELISM_MODE_TOOLTIP;
	public static String PROP_CPU_PARALLELISM_MODE_TOOLTIP;
	public static String PROP_IO_PARALLELISM_MODE_TOOLTIP;
	public static String PROP_BLANK_PARALLELISM_MODE_TOOLTIP;
	public static String PROP_BLANK_PREFETCH_TOOLTIP;
	public static String PROP_BLANK_PAGE_RANGE_TOOLTIP;

	public static String PROP_MSJOIN_TOOLTIP;
	public static String PROP_NLJ_TOOLTIP;
	public static String PROP_MIXSCAN_TOOLTIP;
	public static String PROP_IXSCAN_TOOLTIP;
	public static String PROP_BLANK_SORTN_TOOLTIP;
	public static String PROP_BLANK_SORTC_TOOLTIP;
	public static String OPERATOR_HYBRID_TOOLTIP;
	public static String OPERATOR_MSJOIN_TOOLTIP;
	public static String OPERATOR_NLJOIN_TOOLTIP;
	public static String OPERATOR_ANY_TOOLTIP;

	public static String OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_TOOLTIP;

	/**
	 * The explanation texts are kept as separate keys from the labels above. This lets a label
	 * change without altering the longer explanation shown with it.
	 */
	public static String TABLE_CORRELATION_EXPLANATION;
	public static String TABLE_CREATOR_EXPLANATION;
	public static String TABLE_NAME_EXPLANATION;
	public static String QUERYNO_EXPLANATION;

	public static String TABLE_NAME_TOOLTIP;
	public static String TABLE_CREATOR_TOOLTIP;
	public static String CORRELATION_NAME_TOOLTIP;
	public static String INDEX_CREATOR_TOOLTIP;
	public static String INDEX_NAME_TOOLTIP;

	public static String ACCESS_TYPE_TOOLTIP;
	public static String PROBLEM_SUMMARY_LABEL;

	public static String ACCESS_DEGREE_TOOLTIP;

	/**
	 * The class does no formatting itself, so every value is the raw bundle text. Any argument
	 * placeholders in it must be filled by the caller, for example with NLS.bind, before display.
	 */
	public static String EDIT_TOOLITEM_TEXT;
	public static String SAVE_ACTION_TEXT;
	public static String COPY_ACTION_TEXT;
	public static String REMOVE_TOOLITEM_TEXT;

	public static String PROBLEM_PAGE_TILE;
	public static String SUMMARY_SECTION_TITLE;

	/**
	 * Category headings used for grouping problems by severity. Like every field here, each one is
	 * a single fixed string for the current locale, not a pattern.
	 */
	public static String ERRORS;
	public static String WARNINGS;
	public static String SUGGESTIONS;

	public static String QUERY_BLOCK_NAME;
	public static String TABNO_LABEL;
	public static String TABNO_EXPLANATION;

	/**
	 * Field labels and tooltips for the deployment page. The class-name prefix is only part of the
	 * key; NLS gives it no meaning and would accept any unique name.
	 */
	public static String HintDeploymentPage_Appname_Field_Label;
	public static String HintDeploymentPage_SQLID_Field_Label;
	public static String HintDeploymentPage_Collid_Field_Label;
	public static String HintDeploymentPage_Version_Field_Label;
	public static String HintDeploymentPage_Progname_Field_Label;
	public static String HintDeploymentPage_Queryno_Field_Label;
	public static String HintDeploymentPage_HintName_Field_Label;

	public static String HintDeploymentPage_Appname_Field_Tooltip;
	public static String HintDeploymentPage_SQLID_Field_Tooltip;
	public static String HintDeploymentPage_Collid_Field_Tooltip;
	public static String HintDeploymentPage_Version_Field_Tooltip;
	public static String HintDeploymentPage_Progname_Field_Tooltip;
	public static String HintDeploymentPage_Queryno_Field_Tooltip;
	public static String HintDeploymentPage_HintName_Field_Tooltip;

	public static String HintDeploymentPage_Info_Dialog_Title;
	public static String HintDeploymentPage_Error_Message_Label;

	public static String HintDeploymentPage_Check_Hint_Existing_Link_Label;

	public static String HintDeploymentPage_Hintname_Input_Error_Messsage;
	public static String HintDeploymentPage_Queryno_Input_Error_Messsage;
	public static String HintDeploymentPage_SQLID_Input_Error_Messsage;

	public static String HintDeploymentPage_Hint_Not_Exist_Message;
	public static String HintDeploymentPage_Hint_Exist_Message;

	/**
	 * A numeric suffix is simply part of the key, so the key in the bundle must carry the same
	 * number for the field to be filled.
	 */
	public static String HintDeploymentReportPage_4;

	public static String HintDeploymentPage_Hint_Existing_Check_Processbar_Message;

	public static String HintDeploymentPage_Title;

	public static String HintDeploymentReportPage_Satement_Section_Title;

	public static String HintDeploymentReportPage_Generated_Hint_Section_Description;

	public static String HintDeploymentReportPage_Generated_Hint_Section_Title;

	public static String HintDeploymentReportPage_Statement_Section_Description;

	/**
	 * Texts for the table access edit dialog and its configuration page. Each value is resolved
	 * once, at class initialization, and is not reloaded if the properties file changes while
	 * running.
	 */
	public static String TableReferenceAccessRelatedSettingEditDialog_Title;

	public static String TableAccessConfigurationPage_Table_Reference_Info_Section_Title;
	public static String TableAccessConfigurationPage_Table_Correlation_Name_Field_Label;
	public static String TableAccessConfigurationPage_Table_Creator_Field_Label;
	public static String TableAccessConfigurationPage_Table_Name_Field_Label;

	public static String TableAccessConfigurationPage_Access_Related_Settings_Section_Title;
	public static String TableAccessConfigurationPage_Page_Range_Tab_Name;
	public static String TableAccessConfigurationPage_Original_Value_Label;
	public static String TableAccessConfigurationPage_New_Value_Label;

	public static String TableAccessConfigurationPage_Newl_Value_Label;
	public static String TableAccessConfigurationPage_Query_Blockno_Field_Label;
	public static String TableAccessConfigurationPage_Tabnor_Field_Label;

	public static String TableAccessConfigurationPage_Page_Range_Label;
	public static String TableAccessConfigurationPage_Prefetch_Label;
	public static String TableAccessConfigurationPage_Sortn_Label;
	public static String TableAccessConfigurationPage_Sortc_Label;
	public static String TableAccessConfigurationPage_Join_Degree_Label;
	public static String TableAccessConfigurationPage_Access_Type_Label;
	public static String TableAccessConfigurationPage_Access_Degree_Label;
	public static String TableAccessConfigurationPage_Parallelism_Mode_Label;

	public static String TableAccessConfigurationPage_Not_Integer_Value_Error_Message;

	public static String OVERVIEW_PAGE_TITLE;

	public static String TableAccessConfigurationPage_Index_Name_Label;

	public static String TableAccessConfigurationPage_Access_Method_Tab_Name;

	public static String TableAccessConfigurationPage_Parallelism_Tab_Name;

	public static String TableAccessConfigurationPage_Prefetch_Tab_Name;

	public static String TableAccessConfigurationPage_Sort_Flags_Tab_Name;

	/**
	 * Labels of the validation options page. Because the fields are plain public statics, any
	 * class can also overwrite them at run time, which would change the text everywhere it is
	 * later read.
	 */
	public static String ValidationOptionsPage_Title_Label;

	public static String ValidationOptionsPage_Schema_Field_Label;

	public static String ValidationOptionsPage_Degree_Field_Label;

	public static String ValidationOptionsPage_SQLID_Field_Label;

	public static String ValidationOptionsPage_MQT_Field_Label;

	public static String ValidationOptionsPage_MQT_AGE_Field_Label;

	/**
	 * Numbered keys such as 38, 37, 39 and 34 are matched by name alone. Their order among the
	 * fields has no effect on which bundle entry they receive.
	 */
	public static String HintValidationReportPage_38;

	public static String HintValidationReportPage_37;
	public static String HintValidationReportPage_Version_Label;
	public static String HintValidationReportPage_39;
	public static String HintValidationReportPage_Validation_Summary_Label;
	public static String HintValidationReportPage_Applname_Label;
	public static String HintValidationReportPage_Collid_Label;
	public static String HintValidationReportPage_Progname_Label;
	public static String HintValidationReportPage_Queryno_Label;

	public static String HintValidationReportPage_Platform_Info_Label;

	public static String HintValidationReportPage_34;

	public static String HintValidationReportPage_Reason_Code_Label;
	public static String HintValidationReportPage_Database_Version_Label;
	public static String HintValidationReportPage_Database_Platform_Label;
	public static String HintValidationReportPage_General_Section_Description;
	public static String HintValidationReportPage_General_Section_Title;

	public static String HintValidationReportPage_Hint_Is_Valid_Message;
	public static String HintValidationReportPage_Hint_Used_Message;
	public static String HintValidationReportPage_No_Hint_Found_Message;
	public static String HintValidationReportPage_Opthint_Label;
	public static String HintValidationReportPage_SQL_Code_Label;
	public static String HintValidationReportPage_Hint_Identifier_Label;
	/**
	 * Problem and status messages. They are filled in the same single pass as the UI labels, so
	 * they are available as soon as any field of this class is first read.
	 */
	public static String NO_INDEX_SPECIFIED_FOR_IXSCAN;
	public static String OPTIMIZATION_HINT_ZPARM_DISABLED_WARNING;
	public static String FAILED_TO_CHECK_OPTIMIZATION_HINT_ZPARM_DISABLED_WARNING;
	public static String OPTIMIZATION_HINT_ZPARM_ENABLED_INFORMATION;

	public static String HintValidationReportPage_Generated_Compare_With_After_Hint_Plan_Link;

	public static String HintValidationReportPage_Generated_Compare_With_Old_Plan_Link;

	public static String HintValidationReportPage_Generated_Hint_Label;

	public static String HintValidationReportPage_Generated_Hint_Section_Title;

	public static String HintValidationReportPage_Generated_Hint_Section_Descrition;

	public static String HintValidationReportPage_Original_Plan_Compare_To_Generated_Hint_Link;

	public static String HintValidationReportPage_Hint_Used_Label;

	public static String HintValidationReportPage_Plan_After_Using_Hint_Label;

	public static String HintValidationReportPage_Plan_After_Using_Hint_Section_Description;

	public static String HintValidationReportPage_Original_Plan_Compare_To_Plan_After_Using_Hint_Link;

	/**
	 * Texts for the plan comparison dialog and its preference link. They are read directly by
	 * whichever UI builds that dialog.
	 */
	public static String COMPARISON_DIALOG_TITLE;

	public static String COMPARISON_PREFERENCE_LINK_LABEL;

	public static String HintValidationReportPage_Plan_After_Using_Hint_Section_Title;

	public static String HintValidationReportPage_Original_Plan_Section_Description;

	public static String HintValidationReportPage_Original_Plan_Label;

	public static String HintValidationReportPage_Original_Plan_Section_Title;

	public static String HintValidationReportPage_Export_To_Report_Tooltip;

	public static String HintValidationReportPage_Generated_Hint_Label2;

	public static String HintValidationReportPage_Original_Plan_Compare_To_Plan_After_Using_Hint_Link2;

	/**
	 * Dialog title and label pairs for viewing the original and transformed SQL. Each text of a
	 * pair is stored under its own key so the two can be translated separately.
	 */
	public static String SQL_VIEWER_DIALOG_ORIGINAL;

	public static String SQL_VIEWER_DIALOG_ORIGINAL_LABEL;

	public static String SQL_VIEWER_DIALOG_TRANSFORMED;

	public static String SQL_VIEWER_DIALOG_TRANSFORMED_LABEL;

	public static String HintValidationReportPage_Generated_Hint_Label1;

	public static String HintValidationReportPage_Show_Original_SQL_Radio_Label;

	public static String HintValidationReportPage_Show_Annotated_SQL_Radio_Label;

	public static String HintValidationReportPage_SQL_Statement_Section_Description;

	public static String HintValidationReportPage_SQL_Statement_Section_Title;

	/**
	 * Tooltip, confirmation, error and save-as texts used by dialogs. As with all fields, a
	 * missing key yields the NLS missing-message text rather than null.
	 */
	public static String KEEP_AS_ORIGINAL_VALUE_TOOLTIP;

	public static String Save_Replace_Confirm_Dialog_Message;

	public static String Save_Replace_Confirm_Dialog_Title;

	public static String CONFIRM_TO_DELETE_DIALOG_MESSAGE;

	public static String CONFIRM_TO_DELETE_DIALOG_TITLE;

	public static String ERROR_MESSAGE;

	public static String HINT_DEPLOYMENT_STATEMENT_DIALOG_SAVE_AS_DIALOG_TITLE;

	/**
	 * Runs once, when Messages is first initialized, so every field is assigned before any other
	 * class can read one. Without this call all fields would remain null. The locale in effect at
	 * that moment decides the values; a later change of locale does not refresh them.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that no instance is ever created; the class serves only as a holder of static
	 * fields.
	 */
	private Messages()
	{
	}
}
