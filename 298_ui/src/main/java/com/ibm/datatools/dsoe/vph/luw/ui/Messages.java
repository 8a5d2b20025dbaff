/*
 * Exposes the plug-in's translated UI text as public static String fields that Eclipse NLS fills
 * from the messages resource bundle when the class is first loaded, and offers one helper that
 * merges caller-supplied values into a message pattern. The static initializer binds each field by
 * matching its name to a key in the bundle, so callers simply read a field such as
 * Messages.TABLE_NAME_LABEL after that point. getRichTextMessage takes one of these strings as a
 * pattern, turns each argument into a string, passes it through XMLUtil.replaceIllegalChar, and
 * hands the results to MessageFormat. No instance is created; all state is static and bound at
 * class initialization.
 */
package com.ibm.datatools.dsoe.vph.luw.ui;

import java.text.MessageFormat;

import org.eclipse.osgi.util.NLS;

/*
 * NLS message class for reading translated messages.
 */
public class Messages extends NLS
{
	/**
	 * Base name of the bundle in dotted form: NLS maps it to messages.properties under the
	 * com/ibm/datatools/dsoe/vph/luw/ui folder and prefers a locale-suffixed variant such as
	 * messages_de.properties when one matches the current locale. Moving or renaming the
	 * properties file without changing this value leaves the fields without their text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.vph.luw.ui.messages"; //$NON-NLS-1$

	/* validation option wizard page */
	public static String									TABLE_CREATOR_EXPLANATION;

	/**
	 * Each field here receives the value of the bundle key with exactly the same name, including
	 * case and any unusual spelling. Renaming a field without renaming its key, or the reverse,
	 * breaks that binding, and the field no longer gets the translated text.
	 */
	public static String									TABLE_CREATOR_LABEL;

	public static String									TABLE_CREATOR_TOOLTIP;

	public static String									TABLE_NAME_EXPLANATION;

	public static String									TABLE_NAME_LABEL;

	public static String									TABLE_NAME_TOOLTIP;

	public static String									OPTIMIZED_NAME_EXPLANATION;

	public static String									OPTIMIZED_NAME_LABEL;

	public static String									OPTIMIZED_NAME_TOOLTIP;

	public static String									ITEM;

	public static String									ITEMS;

	// tree node title
	public static String									HINT_CUSTOMIZATION_NODE_NAME;

	//Hint customization problem tree node title
	public static String HINT_CUSTOMIZATION_PROBLEMS_NODE_NAME;

	// four nodes as parents of other nodes
	public static String									ERROR_CATEGORY_NODE_NAME;

	public static String									WARNING_CATEGORY_NODE_NAME;

	public static String									SUGGESTION_CATEGORY_NODE_NAME;

	public static String									GLOBAL_LEVEL_OPTIMIZATION_HINT_NODE_NAME;

	public static String									STATEMENT_LEVEL_OPTIMIZATION_HINT_NODE_NAME;

	public static String									GENERAL_OPTIMIZATION_HINT_NODE_NAME;

	public static String									REWRITE_OPTIMIZATION_HINT_NODE_NAME;

	public static String									PLAN_OPTIMIZATION_HINT_NODE_NAME;

	// button label
	public static String									GLOBAL_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_BUTTON;

	public static String									GENERAL_OPTIMIZATION_HINT_MANAGEMENT_BUTTON;

	public static String									REWRITE_OPTIMIZATION_HINT_MANAGEMENT_BUTTON;

	public static String									PLAN_OPTIMIZATION_HINT_MANAGEMENT_BUTTON;

	// Description
	public static String									GLOBAL_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_DIALOG_DESC;

	// menu item
	public static String									ADD_GLOBAL_OPTIMIZATION_GUIDELINE_MENUITEM;

	public static String									MODIFY_GLOBAL_OPTIMIZATION_GUIDELINE_MENUITEM;

	public static String									DELETE_GLOBAL_OPTIMIZATION_GUIDELINE_MENUITEM;

	// dialog
	public static String									ADD_GLOBAL_LEVEL_OPTIMIZATION_HINT_DIALOG_TITLE;

	// dialog
	// group 1: set mqt optimization
	public static String									SET_MQT_OPTIMIZATION_CHOICES_CHECKBOX_LABEL;

	public static String									ENABLE_MQT_OPTIMIZATION_RADIOBOX_LABEL;

	public static String									DISABLE_MQT_OPTIMIZATION_RADIOBOX_LABEL;

	public static String									SEPECIFY_MQT_SECTION_TITLE;

	public static String									SELECT_MQT_BUTTON_LABEL;

	public static String									DESELECT_MQT_BUTTON_LABEL;

	public static String									MQT_OPTIMIZATION_MQT_SELECTION_DIALOG_TITLE;

	public static String									MQT_OPTIMIZATION_MQT_SELECTION_DIALOG_DESC;

	public static String									MQT_TO_SELECT_COMOBO_LABEL;

	public static String									INDEX_TO_SELECT_COMOBO_LABEL;

	//global rule, group 2: set partition optimization
	public static String									SET_PARTITION_OPTIMIZATION_CHECKBOX_LABEL;

	public static String									ENABLE_PARTITION_OPTIMIZATION_CHECKBOX_LABEL;

	public static String									DISABLE_PARTITION_OPTIMIZATION_CHECKBOX_LABEL;

	public static String									SEPECIFY_PARTITION_SECTION_TITLE;

	public static String									PARTITION_GROUP_NAME_LABEL;

	public static String									SET_DEGREE_VALUE_LABEL;

	public static String									SET_REOPT_VALUE_LABEL;

	public static String									SET_QROPT_VALUE_LABEL;

	public static String									SET_VALUE_LABEL;;

	// global rule, group 3: set rts optimization
	public static String									SET_RTS_OPTIMIZATION_CHECKBOX_LABEL;

	public static String									ENABLE_RTS_OPTIMIZATION_CHECKBOX_LABEL;

	public static String									DISABLE_RTS_OPTIMIZATION_CHECKBOX_LABEL;

	public static String									SEPECIFY_RTS_BUDGET_SECTION_TITLE;

	public static String									SEPECIFY_RTS_BUDGET_SECTION_DESC;

	public static String									RTS_BUDGET_TEXT_LABEL;

	// global rule: group 4: Enable materized query table optimization
	public static String									ENABLE_MQTENFORCE_OPTIMIZATION_CHECKBOX_LABEL;

	public static String									SEPECIFY_MQTENFORCE_SECTION_TITLE;

	public static String									SEPECIFY_MQTENFORCE_DESCRIPTION;

	public static String									MQTENFORCE_TABLE_NAME_COLUMN;

	public static String									MQTENFORCE_TABLE_TYPE_COLUMN;

	public static String									INVALID_RTS_BUDGET_VALUE;

	public static String									INVALID_DEGREE_VALUE;

	public static String									MQTENFORCE_OPTIMIZATION_MQT_SELECTION_DIALOG_TITLE;

	public static String									MQTENFORCE_OPTIMIZATION_MQT_SELECTION_DIALOG_DESC;

	public static String									MQT_ENFORCE_TYPE_COMBO_LABEL;

	//global rule description

	// degree group
	public static String									GLOBAL_RULE_DESCRIPTION_DEGREE;

	// mqtenforce group
	public static String									GLOBAL_RULE_DESCRIPTION_MQTFORCE;

	public static String									GLOBAL_RULE_MQTFORCE_ITEM;

	// mqt group

	// <current optimizaiton setting for name1>, MQT optimization is
	// <enabled|disabled>
	public static String									GLOBAL_RULE_DESCRIPTION_MQT_WITH_MQT1;

	// <current optimizaiton setting for name1>, MQT optimization is
	// <enabled|disabled>, the following MQT tables are considered:
	public static String									GLOBAL_RULE_DESCRIPTION_MQT_WITH_MQT2;

	// <current optimizaiton setting for name1>, MQT optimization is
	// <enabled|disabled>, the following MQT tables are not considered:
	public static String									GLOBAL_RULE_DESCRIPTION_MQT_WITH_MQT3;

	/**
	 * Any string used as a pattern with getRichTextMessage must follow MessageFormat syntax.
	 * Placeholders are written as {0}, {1} and so on, and a literal apostrophe must be doubled,
	 * because a single quote starts a quoted section that suppresses placeholder substitution.
	 */
	public static String									GLOBAL_RULE_DESCRIPTION_MQT_ITEM;

	// partition group

	public static String									GLOBAL_RULE_DESCRIPTION_PARTOPT1;

	public static String									GLOBAL_RULE_DESCRIPTION_PARTOPT2;

	public static String									GLOBAL_RULE_DESCRIPTION_PARTOPT3;

	public static String									GLOBAL_RULE_DESCRIPTION_QRYOPT;

	public static String									GLOBAL_RULE_DESCRIPTION_REOPT;

	// rts group

	public static String									GLOBAL_RULE_DESCRIPTION_RTS1;

	public static String									GLOBAL_RULE_DESCRIPTION_RTS2;

	public static String									GLOBAL_RULE_DESCRIPTION_RTS3;

	// Statement level group, multiple page
	public static String									STATEMENT_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_DIALOG_TITLE;

	public static String									STATEMENT_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_DIALOG_DESC;

	public static String									EDIT_QUERYREWRITE_OPTIMIZATION_HINT_DIALOG_TITLE;

	public static String									EDIT_QUERYREWRITE_OPTIMIZATION_HINT_DIALOG_DESC;

	// set INLIST2JOIN request group

	public static String									SET_INLIST_TO_JOIN_REQUEST_CHECKBOX;

	public static String									ENABLE_INLIST_JOIN_REQUEST_CHECKBOX;

	public static String									DISABLE_INLIST_JOIN_REQUEST_CHECKBOX;

	public static String									SPECIFY_IN_LIST_PREDICATE_SECTION_TITLE;

	public static String									SPECIFY_IN_LIST_PREDICATE_LABEL;

	public static String									SET_SUBQ2JOIN_REQUEST_CHECKBOX;

	public static String									ENABLE_SUBQ2JOIN_REQUEST_CHECKBOX;

	public static String									DISABLE_SUBQ2JOIN_REQUEST_CHECKBOX;

	public static String									SET_NOTEX2AJ_REQUEST_CHECKBOX;

	public static String									ENABLE_NOTEX2AJ_REQUEST_CHECKBOX;

	public static String									DISABLE_NOTEX2AJ_REQUEST_CHECKBOX;

	public static String									SET_NOTIN2AJ_REQUEST_CHECKBOX;

	public static String									ENABLE_NOTIN2AJ_REQUEST_CHECKBOX;

	public static String									DISABLE_NOTIN2AJ_REQUEST_CHECKBOX;

	public static String									REWRITE_RULE_DESCRIPTION_INLIST2JOIN1;

	public static String									REWRITE_RULE_DESCRIPTION_INLIST2JOIN2;

	public static String									REWRITE_RULE_DESCRIPTION_INLIST2JOIN3;

	// blank string
	public static String									BLANK_STRING;

	public static String									REWRITE_RULE_DESCRIPTION_SUBQ2JOIN1;

	public static String									REWRITE_RULE_DESCRIPTION_SUBQ2JOIN2;

	public static String									REWRITE_RULE_DESCRIPTION_NOTEX2AJ1;

	public static String									REWRITE_RULE_DESCRIPTION_NOTEX2AJ2;

	public static String									REWRITE_RULE_DESCRIPTION_NOTIN2AJ1;

	public static String									REWRITE_RULE_DESCRIPTION_NOTIN2AJ2;

	/**
	 * join method related setting page UI
	 */
	public static String									OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_NAME;

	public static String									OPERATOR_CONFIGURATION_PAGE_JOIN_METHOD_GROUP_TOOLTIP;

	public static String									PROP_JOIN_NAME;

	public static String									PROP_JOIN_TOOLTIP;

	public static String									PROP_NLJ_NAME;

	public static String									PROP_NLJ_TOOLTIP;

	public static String									PROP_MSJOIN_NAME;

	public static String									PROP_MSJOIN_TOOLTIP;

	public static String									PROP_HSJOIN_NAME;

	public static String									PROP_HSJOIN_TOOLTIP;

	/*
	 * table access setting page UIs
	 */
	public static String									TABLE_ACCESS_PAGE_TABLE_REFERENCE_SECTION_TITLE;

	public static String									TABLE_ACCESS_PAGE_TABLE_REFERENCE_FIELD_LABEL;

	public static String									TABLE_ACCESS_PAGE_SETTING_SECTION_TITLE;

	public static String									TABLE_ACCESS_PAGE_ORIGINAL_VALUE_LABEL;

	public static String									TABLE_ACCESS_PAGE_NEW_VALUE_LABEL;

	public static String									TABLE_ACCESS_PAGE_ACCESSTYPE_LABEL;

	public static String									TABLE_ACCESS_PAGE_INDEX_LABEL;

	public static String									TABLE_ACCESS_PAGE_NEW_INDEX_LABEL;

	public static String									TABLE_ACCESS_PAGE_SELECT_INDEX_BUTTON_LABEL;

	public static String									TABLE_ACCESS_PAGE_DESELECT_INDEX_BUTTON_LABEL;

	public static String									TABLE_ACCESS_PAGE_SHARING_ATTRIBUTE_CHECKBOX_LABEL;

	public static String									TABLE_ACCESS_PAGE_WRAPPING_ATTRIBUTE_CHECKBOX_LABEL;

	public static String									TABLE_ACCESS_PAGE_THROTTLE_ATTRIBUTE_CHECKBOX_LABEL;

	public static String									TABLE_ACCESS_PAGE_SHARESPEED_ATTRIBUTE_CHECKBOX_LABEL;

	public static String									ENABLE_LABEL;

	public static String									DISABLE_LABEL;

	public static String									SET_SHARESPEED_TO_VALUE_LABEL;

	public static String									SHARESPEED_FAST;

	public static String									SHARESPEED_SLOW;

	/**
	 * text and tooltip for table operator
	 */
	public static String									PROP_ANY_NAME;

	public static String									PROP_ANY_TOOLIP;

	public static String									PROP_TBSCAN_NAME;

	public static String									PROP_TBSCAN_TOOLIP;

	public static String									PROP_IXSCAN_NAME;

	public static String									PROP_IXSCAN_TOOLIP;

	public static String									PROP_LPREFETCH_NAME;

	public static String									PROP_LPREFETCH_TOOLIP;

	public static String									PROP_IXAND_NAME;

	public static String									PROP_IXAND_TOOLIP;

	public static String									PROP_IXOR_NAME;

	public static String									PROP_IXOR_TOOLIP;

	/**
	 * set index selection dialog
	 */
	public static String									INDEX_SELECTION_DIALOG_TITLE;

	public static String									INDEX_SELECTION_DIALOG_DESC;

	/*
	 * TABLE ACCESS RULE Description
	 */
	public static String									TABLE_ACCESS_RULE_DESCRIPTION1;

	public static String									TABLE_ACCESS_RULE_DESCRIPTION2;

	public static String									TABLE_ACCESS_RULE_DESCRIPTION3;

	public static String									TABLE_ACCESS_RULE_DESCRIPTION4;

	public static String									SELECTED_INDEX_NAME;

	/*
	 * JOIN OPERATOR TREE
	 */
	public static String									OPERATOR_NLJOIN_NAME;

	public static String									OPERATOR_NLJOIN_TOOLTIP;

	public static String									OPERATOR_MSJOIN_NAME;

	public static String									OPERATOR_MSJOIN_TOOLTIP;

	public static String									OPERATOR_HSJOIN_NAME;

	public static String									OPERATOR_HSJOIN_TOOLTIP;

	public static String									OPERATOR_ANY_NAME;

	public static String									OPERATOR_ANY_TOOLTIP;

	public static String									JOIN_SEQUENCE_RULE_DESCRIPTION;

	public static String									JOIN_OPERATOR_TREE_NODE_NAME;

	public static String									TABLE_REFERENCE_TREE_NODE_NAME;

	/*
	 * Tq configuration UIs
	 */
	public static String									TQ_STRATEGY_LABEL;

	public static String									TQ_STRATEGY_TOOLTIP;

	public static String									TQ_TYPE_LABEL;

	public static String									TQ_TYPE_TOOLTIP;

	//---------------------------------------------------------------------
	// action descriptions
	//---------------------------------------------------------------------
	public static String									ADD_OPTIMIZATION_GUIDELINE_TOOLITEM_LABEL;

	public static String									EDIT_GUIDELINE_TOOLITEM_LABEL;

	public static String									DELETE_GUIDELINE_TOOLITEM_LABEL;

	//---------------------------------------------------------------------
	// Summary section description
	//---------------------------------------------------------------------
	public static String									TABLE_REFERENCE_LABEL;

	//---------------------------------------------------------------------
	// Profile Input Page Messages
	//---------------------------------------------------------------------
	public static String	PROFILE_SCHEMA_LABEL;
	/**
	 * Declaration order and the grouping comments mean nothing to NLS, which binds by field name
	 * through reflection, so a new key can be declared in any group as long as the properties file
	 * has a matching entry.
	 */
	public static String	PROFILE_NAME_LABEL;
	public static String	INVALID_PROFILE_SCHEMA;
	public static String	INVALID_PROFILE_NAME;
	
	//---------------------------------------------------------------------
	// Wizard page messages for LUW
	//---------------------------------------------------------------------
	public static String HintValidationReportPage_General_Section_Title;
	public static String HintValidationReportPage_General_Section_Description;
	public static String HintValidationReportPage_Platform_Info_Label;
	public static String HintValidationReportPage_Database_Platform_Label;
	public static String HintValidationReportPage_Database_Version_Label;
	public static String HintValidationReportPage_Hint_Identifier_Label;
	public static String HintValidationReportPage_SQL_Statement_Section_Title;
	public static String HintValidationReportPage_SQL_Statement_Section_Description;
	public static String HintValidationReportPage_Validation_Summary_Label;
	public static String DIAGNOSTIC_MESSAGES_NODE;
	public static String APG_COMPARASION;
	
	/**
	 * These fields are public and not final, so any code can overwrite one. Such a change is seen
	 * by every later reader, since the values live in static state shared by all users of this
	 * class.
	 */
	public static String HintDeploymentPage_Check_Hint_Existing_Link_Label;
	public static String HintDeploymentReportPage_Satement_Section_Title;
	public static String HintDeploymentReportPage_Statement_Section_Description;
	public static String COPY_ACTION_TEXT;
	public static String Save_Replace_Confirm_Dialog_Message;
	public static String Save_Replace_Confirm_Dialog_Title;
	public static String SAVE_ACTION_TEXT;
	public static String HINT_DEPLOYMENT_STATEMENT_DIALOG_SAVE_AS_DIALOG_TITLE;
	public static String ERROR_MESSAGE;
	public static String ACCESS_PLAN_COMPARISION_DIALOG_TITLE;
	
	public static String ORGINAL_ACCESS_PLAN;
	public static String ACCESS_PLAN_AFTER_HINT;
	public static String NO_ACCESS_PLAN_GRAPH_FOUND_ERROR;
	
	public static String VALIDATION_OPTION_SECTION1_TITLE;
	
	public static String VALIDATION_OPTION_SECTION2_TITLE;
	public static String TABLE_ACCESS_PAGE_SHARING_ATTRIBUTE_CHECKBOX_TOOLTIP;
	
	public static String TABLE_ACCESS_PAGE_WRAPPING_ATTRIBUTE_CHECKBOX_TOOLTIP;
	public static String TABLE_ACCESS_PAGE_THROTTLE_ATTRIBUTE_CHECKBOX_TOOLIP;
	public static String TABLE_ACCESS_PAGE_SHARESPEED_ATTRIBUTE_CHECKBOX_TOOLIP;
	
	public static String ORIGINAL_SQL_RADIO_LABEL;
	public static String FORMATTED_ORIGINAL_SQL_RADIO_LABEL;
	public static String OPTIMIZED_SQL_RADIO_LABEL;
	
	public static String HintDeploymentPage_Hint_Existing_Check_Processbar_Message;
	
	public static String HintDeploymentPage_Error_Message_Label;
	
	public static String HintDeploymentPage_Info_Dialog_Title;
	public static String HintDeploymentPage_Hint_Not_Exist_Message;
	public static String HintDeploymentPage_Hint_Exist_Message;
	
	public static String SPECIFY_IN_LIST_PREDICATE_TABLE_REFERENCE_LABEL;
	public static String SPECIFY_IN_LIST_PREDICATE_TABLE_REFERENCE_COLUMN_LABEL;
	
	public static String VIEW_VALIDATION_RESULT_TOOLITEM_LABEL;
	
	public static String NO_VALIDATION_HISTORY_DATA_ERROR_TITLE;
	
	public static String NO_VALIDATION_HISTORY_DATA_ERROR_MESSAGE;
	

	/**
	 * Runs once, when the class is first initialized, and Java guarantees this happens before
	 * outside code can read any of the fields; without this call every field would stay null.
	 * BUNDLE_NAME is a compile-time constant, so it already holds its value when this block runs.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that no instance can be made; the class is used only through its static fields
	 * and helper.
	 */
	private Messages()
	{
	}

	/**
	 * get rich text message, will replace invalid rich text string in tokens
	 * 
	 * @param msg
	 * @param tokens
	 * @return
	 */
	public static String getRichTextMessage(String msg, Object[] tokens)
	{
		// Builds a token array of the same length as the input so that placeholder {i} in msg
		// still lines up with tokens[i], while the caller's array is left untouched. A null tokens
		// array fails here with a NullPointerException, and an empty one yields the pattern
		// formatted with no arguments.
		Object[] newTokens = new Object[tokens.length];

		for (int i = 0; i < tokens.length; i++)
		{
			// Concatenating with an empty string turns every token into text. A null token becomes
			// the four characters null, and a number loses MessageFormat's locale formatting, so
			// an Integer 1000 appears as 1000 rather than 1,000 under a US locale. Because the
			// conversion happens for every token, XMLUtil.replaceIllegalChar always receives a
			// String.
			String tok = tokens[i] + "";
			// XMLUtil is not imported, so it resolves to a class in this same package. Its result,
			// not the caller's original value, is what gets stored in newTokens and therefore what
			// appears in the formatted message.
			newTokens[i] = XMLUtil.replaceIllegalChar(tok);

		}

		// MessageFormat parses msg and substitutes each {n} with newTokens[n]. For example, the
		// pattern Table {0} has {1} rows with tokens T1 and 5 gives Table T1 has 5 rows, assuming
		// the replacement step leaves both strings unchanged. A placeholder with no matching token
		// is left as the literal {n}, and extra tokens are ignored. A malformed pattern, such as
		// one with an unclosed brace, throws IllegalArgumentException, and a null msg throws
		// NullPointerException.
		return MessageFormat.format(msg, newTokens);
	}
}
