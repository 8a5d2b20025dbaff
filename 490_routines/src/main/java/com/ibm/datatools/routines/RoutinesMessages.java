/*
 * Holds the user-visible text of the routines plug-in in public static String fields that are
 * filled once, when the class is first initialized. Static initializers run in source order.
 * RESOURCE_BUNDLE is fetched through ResourceBundle.getBundle first. Then the static block at the
 * end calls NLS.initializeMessages, which reads the properties file with the same base name and
 * assigns each field whose name matches a key. Callers read the fields directly, or go through
 * getResourceBundle when they have the key as a string. The private constructor keeps the class as
 * a holder of shared static state only.
 */
package com.ibm.datatools.routines;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages for routines.
 */
public final class RoutinesMessages extends NLS 
{
	/**
	 * Both loading paths use this base name. NLS.initializeMessages replaces the dots with slashes
	 * and appends .properties, trying the locale-suffixed names first. ResourceBundle.getBundle
	 * resolves the name through the class loader of this class. If the properties file is moved or
	 * renamed without changing this constant, RESOURCE_BUNDLE fails to load and class
	 * initialization stops before any field gets its text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.routines.RoutinesMessages";//$NON-NLS-1$
	/**
	 * Fetched during class initialization, before the static block at the end of the class runs,
	 * using the default locale of that moment; a later change of default locale does not reload
	 * it. If no matching resource is found, getBundle throws MissingResourceException and class
	 * initialization fails. The first use of the class then raises ExceptionInInitializerError and
	 * every later use raises NoClassDefFoundError, so none of the fields can be read.
	 */
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Every public static String field here follows one contract set by NLS.initializeMessages.
	 * Its exact name is the key looked up in the properties file. It must stay non-final so that
	 * reflection can assign it. It receives the text from the most specific locale file that
	 * defines the key. Renaming a field without renaming its key, or the other way round, does not
	 * fail at build or load time; the field just ends up with the missing-message text.
	 */
	public static String ERROR_RTNTABLE_COLUMNTYPE_NOTMAPPED;

	/**
	 * When the key for a field like this is absent from every locale variant, NLS does not throw.
	 * It assigns a string of the form "NLS missing message: MSG_ERROR in:
	 * com.ibm.datatools.routines.RoutinesMessages", so the gap shows up in the user interface
	 * rather than as an exception.
	 */
	public static String MSG_ERROR;

	/**
	 * Generic names such as STR_NAME and STR_DESCRIPTION are separate keys from similarly named
	 * fields later in the class, such as SOURCEPAGE_NAME or MAPVIEW_NAME. Each is resolved on its
	 * own, so editing the text of one key never changes another field.
	 */
	public static String STR_NAME;

	public static String STR_DESCRIPTION;
	
	/**
	 * The STR_NEWWIZARD_ fields come in pairs: a plain name plus a _DESCR name for JAVASP, SQLSP
	 * and SQLUDF. Each half of a pair is a separate key. A locale file that defines only one half
	 * leaves the other half on the base-file text, or on the missing-message text if the base file
	 * lacks it too.
	 */
	public static String STR_NEWWIZARD_JAVASP;
	
	public static String STR_NEWWIZARD_JAVASP_DESCR;
	
	public static String STR_NEWWIZARD_SQLSP;
	
	public static String STR_NEWWIZARD_SQLSP_DESCR;
	
	public static String STR_NEWWIZARD_SQLUDF;
	
	public static String STR_NEWWIZARD_SQLUDF_DESCR;

	public static String WIZARD_PRESERVE_CASE;

	public static String DIALOGTEXTFIELD_BUTTON_LABEL;

	public static String PARAMETERPAGE_SQLERROR_HANDLING;
	
	/**
	 * IN, OUT and INOUT are three independent keys. Nothing in this class maps a parameter-mode
	 * value to its string, so code that shows one text per mode must pick the matching field
	 * itself.
	 */
	public static String PARAMETER_MODE_IN_MN;
	public static String PARAMETER_MODE_OUT_MN;
	public static String PARAMETER_MODE_INOUT_MN;
	
	public static String STARTPAGE_TITLE;

	public static String STARTPAGE_TITLE_NAME_LANG;

	public static String STARTPAGE_SCHEMA_DESCR;
	
	/**
	 * Where a field is declared has no effect on loading, because NLS matches by name only. This
	 * SP_CREATE_OPTIONS_ field, placed among the STARTPAGE_ fields, is found exactly like the
	 * SP_CREATE_OPTIONS_ group further down, and declarations can be reordered freely.
	 */
	public static String SP_CREATE_OPTIONS_DEPLOY_EXPL;

	public static String STARTPAGE_SCHEMA_LBL_DATABASE;

	public static String STARTPAGE_SCHEMA_LBL_SCHEMA;

	public static String STARTPAGE_SCHEMA_BTN_BROWSE;
	
	public static String STARTPAGE_NAME_LBL_NAME;
	
	/**
	 * Trailing tabs or spaces after a declaration, as on this line, are outside the identifier and
	 * have no effect on the key that NLS looks for.
	 */
	public static String STARTPAGE_LBL_VERSION;	
	
	public static String STARTPAGE_LBL_VERSION_DESCRIPTION;
	
	public static String STARTPAGE_VERSION;
	
	public static String STARTPAGE_SCHEMADIALOG_TITLE;
	
	public static String STARTPAGE_SPECIFICNAME_LBL_SPECIFICNAME;
	
	public static String STARTPAGE_SCHEMANAME_LBL;
	public static String STARTPAGE_CURRENTSCHEMA_LBL;
		
	public static String STARTPAGE_BUILD_LBL;
	
	public static String STARTPAGE_BUILD_LBL_ENABLE;
	public static String STARTPAGE_BUILD_LBL_ENABLE_DEBUG;
	
	public static String STARTPAGE_LANGUAGE_LBL_NAME;
	public static String STARTPAGE_LANGUAGE_LBL_NAME_DESCRIPTION;

	public static String STARTPAGE_CREATE_USING_LBL;

	public static String STARTPAGE_CREATE_USING_EDITOR;
	
	public static String STARTPAGE_CREATE_USING_WIZARD;

	public static String STARTPAGE_EDITOR_JAVA_OPTIONS_LBL;
	
	public static String STARTPAGE_CREATE_IN_PROJECT_USING_EDITOR_DESC;
	
	public static String SQLSTATEMENTPAGE_TITLE;
	
	public static String SQLSTATEMENTPAGE_TITLE_DESC;

	public static String SQLSTATEMENTPAGE_STMT;
	
	public static String SQLSTATEMENTPAGE_STMT_DETAILS;
	
	public static String SQLSTATEMENTPAGE_STMT_TYPE;
	
	public static String SQLSTATEMENTPAGE_BTN_PARSEWARNING;
	
	public static String SQLSTATEMENTPAGE_BTN_IMPORT;
	
	public static String SQLSTATEMENTPAGE_BTN_SHOWALL;
	
	public static String SQLSTATEMENTPAGE_PARSE;
	
	/**
	 * A field holds its text exactly as read from the properties file, with no formatting applied.
	 * If a value carries {0}-style slots, callers fill them with NLS.bind. For a value "Parsed
	 * {0}" and the argument "Q1", NLS.bind returns "Parsed Q1". The _NAMED and plain PARSE_SUCCESS
	 * fields are separate keys, so each can be worded independently.
	 */
	public static String SQLSTATEMENTPAGE_PARSE_SUCCESS_NAMED;
	
	public static String SQLSTATEMENTPAGE_PARSE_SUCCESS;
	
	public static String SQLSTATEMENTPAGE_ACTUALCOST;
	
	public static String SQLSTATEMENTPAGE_EXPLAIN;
	
	public static String SQLSTATEMENTPAGE_RESULTSET;

    /**
     * Indentation with spaces rather than tabs, used from here on in parts of the class, makes no
     * difference to how fields are discovered or assigned.
     */
    public static String SQLSTATEMENTPAGE_INSERTTEXT;

    public static String SQLSTATEMENTPAGE_STMT_NUM;
    public static String SQLSTATEMENTPAGE_SQL_SCRIPTS;
    public static String SQLSTATEMENTPAGE_XML_QUERIES;
    
	/**
	 * The UDFSTATEMENTPAGE_ fields stand apart from the SQLSTATEMENTPAGE_ fields above. Sharing
	 * wording between them means duplicating the text under both keys in every locale file.
	 */
	public static String UDFSTATEMENTPAGE_TITLE;

	public static String UDFSTATEMENTPAGE_TITLE_DESC;
	
	public static String UDFSTATEMENTPAGE_STMT;

	public static String SPUDF_WIZ_DEFINITIONPAGE_RETURNTYPE;
	
	public static String FRAGMENTSPAGE_TITLE;
	
	public static String FRAGMENTSPAGE_DESC;
	
	public static String FRAGMENTSPAGE_HEADERFGMT;
	
	public static String FRAGMENTSPAGE_VARIABLEFGMT;
	
	public static String FRAGMENTSPAGE_EXCEPTIONFGMT;
	
	public static String FRAGMENTSPAGE_PRERETFGMT;
	
	public static String FRAGMENTSPAGE_IMPORTSFGMT;

	public static String FRAGMENTSPAGE_DATAFGMT;

	public static String FRAGMENTSPAGE_METHODFGMT;

	public static String FRAGMENTSPAGE_FILE_DOESNT_EXIST;

	public static String FRAGMENTSPAGE_CREATE_ERROR;
	
	public static String SQLOPTIONSPAGE_INVALIDJAVAIDENTIFIER;
	
	public static String SQLOPTIONSPAGE_INVALIDJARIDIDENTIFIER;
	
	public static String SUMMARYPAGE_SHOWSQL;

	public static String SP_SUMMARYPAGE_DESCRIPTION;
	
	public static String SP_SUMMARYPAGE_INFOLABEL;

	public static String SP_SUMMARYPAGE_DADX;
	
	public static String UDF_SUMMARYPAGE_DESCRIPTION;
	
	public static String UDF_SUMMARYPAGE_INFOLABEL;
	
	/**
	 * Five numbered fields, COL2 through COL6, each bound to its own key. The values live in
	 * separately named fields, so a caller cannot pick one by computing a field name from a number
	 * without reflection. getResourceBundle().getString with a computed key such as
	 * "DC_SQL_COST_COL" + n reaches the same text directly.
	 */
	public static String DC_SQL_COST_COL2;
	public static String DC_SQL_COST_COL3;
	public static String DC_SQL_COST_COL4;
	public static String DC_SQL_COST_COL5;
	public static String DC_SQL_COST_COL6;

	/**
	 * Constant definitions. These Strings are extracted to a properties file
	 * for National Language Support
  	 * 
  	 */

    public static String SP_WIZ_TITLE_SQL;
    /**
     * SP_WIZ_TITLE_SQL and SP_WIZ_TITLE_JAVA are distinct from SP_CREATE_WIZARD_TITLE_SQL and
     * SP_CREATE_WIZARD_TITLE_JAVA declared further down. The two pairs resolve through different
     * keys, so they can drift apart in any locale file.
     */
    public static String SP_WIZ_TITLE_JAVA;
	/**
	 * The space before the semicolon is outside the identifier, and this field loads under the key
	 * SP_WIZ_DESC like any other.
	 */
	public static String SP_WIZ_DESC ;
	public static String SP_WIZ_STARTPAGE_SCHEMADIALOG_DESCR;	
	public static String SP_WIZ_OPTIONS_DADX;

	public static String D_GET_SOURCE;

	/**
	 * The number in names such as MSG_INFO_106 and the later MSG_ERROR_105 through MSG_ERROR_125
	 * is only part of the key. The class attaches no meaning to it and does not index or sort by
	 * it.
	 */
	public static String MSG_INFO_106;

	/**
	 * The TT_ prefix is just part of the key as far as loading goes. NLS assigns these fields by
	 * the same name match as every other field, with no special handling for any prefix.
	 */
	public static String TT_MQ_DBSELECTIONPAGE_BROWSE;
	
	public static String TT_MQ_MSGFORMATPAGE_BROWSEFILE;
	
	public static String TT_MQ_MSGFORMATPAGE_SHOWSAMPLECONTENT;

	public static String TT_MQ_COLUMNPAGE_METADATA_COLS;	
	
	public static String TT_MQ_COLUMNPAGE_SAMPLE;
	
	public static String TT_MQ_SUMMARYPAGE_SHOWSQL;
	
	public static String TT_MQUDF_PARAMETERPAGE_ADD;
	
	public static String TT_MQUDF_PARAMETERPAGE_REMOVE;
	
	public static String TT_MQUDF_PARAMETERPAGE_CHANGE;
	
	public static String TT_MQUDF_PARAMETERPAGE_MOVEUP;
	
	public static String TT_MQUDF_PARAMETERPAGE_MOVEDOWN;

	/**
	 * These MQ_ result and failure texts are plain strings with no behaviour of their own. Any
	 * exception handling or status reporting that shows them happens in the callers, which read
	 * whatever value the field holds at the moment of display.
	 */
	public static String MQ_MSG_READ_COLDEF_FAIL;
	public static String MQ_MSG_READ_COLDEF_INVALID;	
	public static String MQ_MSG_UDF_VAR_SUCC;
	public static String MQ_MSG_UDF_VAR_FAIL;
	public static String MQ_MSG_ERROR_FOUND; 
	public static String MQ_MSG_NOT_FOUND; 	
	public static String MQ_RESULT_TITLE; 
	public static String MQ_DB_FAIL;	
	public static String MQ_VIEW_VAR_FAIL; 
	public static String MQ_VIEW_VAR_SUCC; 	
	public static String MQ_MSG_SAVE_COLDEF_SUCC;
	public static String MQ_MSG_SAVE_COLDEF_FAIL;
	public static String MQ_MSG_SAMPLE_MESSAGE_FAIL;
	public static String MQ_MSG_SAMPLE_RESULT_FAIL;
	public static String MQ_MSG_PARSE_FAIL;
	public static String MQ_MSG_FILE_READ_ERROR;
	public static String MQ_MSG_FILE_FORMAT_ERROR;
	public static String MQ_SHOW_SAMPLE_FAIL;
	public static String MQ_SAMPLE_RESULT_FAIL; 
	
	/**
	 * The PARAMETER_ labels here are independent of the SP_CREATE_PARAMETERS_ group declared
	 * later, even where the wording could match. Each field resolves only through its own key.
	 */
	public static String PARAMETER_WSDL_NAME;

	public static String PARAMETER_WSDL_TYPE;

	public static String PARAMETER_UDF_NAME;

	public static String PARAMETER_UDF_TYPE;

	public static String PARAMETER_SOURCE_START;

	public static String PARAMETER_SOURCE_LENGTH;

	public static String PARAMETER_COLUMNDATA_LENGTH;

	public static String PARAMETER_COLUMNDATA_POSITION;
	
	public static String PARAMETER_BTN_APPLY;

	public static String IMPORT_DLG_TITLE;		
	
	public static String IMPORT_DLG_DESC;
		
	public static String IMPORT_DLG_BTN_LBL;
	
	public static String SHOWALL_DLG_TITLE;
	
	public static String ACTUALCOST_DLG_TITLE;
	
	public static String ACTUALCOST_DLG_BTN_DELETE;
	
	public static String RUN_DLG_TITLE;

	public static String RUNSETTINGS_DLG_DESC;
	
	public static String CONFIRM_DELETE_DESC;
	
	public static String EXPLAINACTION_NOT_A_VALID_STATEMENT;
	public static String ACTION_ACTUALCOST;
	public static String ACTUALCOST_DLG_DESC;
	/**
	 * A leading underscore is legal both in a Java identifier and in a properties key. The key for
	 * this field must therefore also begin with the underscore; dropping it on either side breaks
	 * the match, and the field falls back to the missing-message text.
	 */
	public static String _ERROR_ACTUALCOST;
	
	public static String EXPLAINACTION_SPECIFY_STATEMENT;
	
	public static String EXPLAINACTION_PROGRESS;
	
	public static String UDF_WIZ_TITLE_SQL;
	
	public static String UDF_WIZ_DESC;
	
	public static String UDF_WIZ_STARTPAGE_DESCR;

	public static String UDF_WIZ_STARTPAGE_DESCR_NAMEONLY;
	
	public static String UDF_WIZ_STARTPAGE_SCHEMADIALOG_DESCR;
	
	public static String UDF_WIZ_OPTIONS_DADX;
	
	/**
	 * The name match keeps case exactly. The properties file must spell this key
	 * UdfCreatePageStart_defaultDescription; a key UDFCREATEPAGESTART_DEFAULTDESCRIPTION would not
	 * be assigned to this field.
	 */
	public static String UdfCreatePageStart_defaultDescription;
	
	public static String UDF_CREATE_SCHEMA_DESC;
	
	public static String UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLSSTATEMENT;
	
	public static String UDF_CREATE_TEMPLATE_OPTIONS_VALUE_SQLEXPRESSION;
	
	public static String UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_SCALAR;
	
	public static String UDF_CREATE_TEMPLATE_OPTIONS_RETURNTYPE_TABLE;
	
	public static String UDF_CREATE_RETURNTYPE_TITLE;
	
	public static String UDF_CREATE_RETURNTYPE_DESCRIPTION;
	
	public static String UDF_CREATE_NOCONNECTION;
	
	public static String UDF_CREATE_RETURNTYPE_RETURN_DATA_TYPE_LBL;
	
	public static String UDF_CREATE_PARAMETER_TITLE;
	
	public static String UDF_CREATE_PARAMETER_PARM_LIST_LABEL;
	
	public static String SELECT_FILE_TITLE;

	public static String UDF_CREATE_SQL_SINGLEQUERY;

	/**
	 * Each numbered error field is a separate key. Adding a new number means adding both a
	 * declaration here and an entry in the base properties file; otherwise the new field shows the
	 * missing-message text.
	 */
	public static String MSG_ERROR_105;

	public static String MSG_ERROR_106;
	
	public static String MSG_ERROR_121;

	public static String MSG_ERROR_122;

	public static String MSG_ERROR_124;

	public static String MSG_ERROR_125; 

	public static String UNSUPPORTED_JCC_ACTION;

	/**
	 * The field name and the properties key share this exact spelling. Changing the name on one
	 * side only disconnects the field from its text, so a rename must change the key, this
	 * declaration and every caller together.
	 */
	public static String MSG_ERRPR_108;

	public static String MSG_WARNING_SP_UNIQUENESS;

	public static String MSG_WARNING_UDF_UNIQUENESS;

	/**
	 * The large SP_CREATE_OPTIONS_ group below follows the same single-key rule. Some names end in
	 * _MN and some do not; each such pair is two unrelated keys as far as NLS is concerned, with
	 * no fallback from one to the other.
	 */
	public static String SP_CREATE_OPTIONS_HPJCOMPILE;

	public static String SP_CREATE_OPTIONS_HPJCOMPILE_MN;

	public static String SP_CREATE_OPTIONS_DEBUG;

	public static String SP_CREATE_OPTIONS_JAVAPACKAGE;

	public static String SP_CREATE_OPTIONS_DBACCESS;

	public static String SP_CREATE_OPTIONS_DYNAMIC;
	
	public static String SP_CREATE_OPTIONS_DYNAMIC_MN;

	public static String SP_CREATE_OPTIONS_STATIC;

	public static String SP_CREATE_OPTIONS_STATIC_MN;
	
	public static String SP_CREATE_OPTIONS_ADVANCED;

	public static String SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP;

	public static String SP_CREATE_OPTIONS_390_ROOTPACKAGE;
	
	public static String SP_CREATE_OPTIONS_DB2_ROOTPACKAGE;

	public static String SP_CREATE_OPTIONS_JAVACOMPILE_MN;

	public static String SP_CREATE_OPTIONS_JAVACOMPILE;

	public static String SP_CREATE_OPTIONS_COMPILE_TEST;

	public static String SP_CREATE_OPTIONS_COMPILE_MN;

	public static String SP_CREATE_OPTIONS_COMPILE;

	public static String SP_CREATE_OPTIONS_BUILDER_MN;

	public static String SP_CREATE_OPTIONS_BUILDER;

	public static String SP_CREATE_OPTIONS_SPECIFIC;

	public static String SP_CREATE_OPTIONS_SPECIFIC_MN;

	public static String SP_CREATE_OPTIONS_WLMENVIRONMENT_MN;

	public static String SP_CREATE_OPTIONS_WLMENVIRONMENT;

	public static String SP_CREATE_OPTIONS_SINGLE_PKG_NAME_MN;

	public static String SP_CREATE_OPTIONS_LONG_PKG_NAME_MN;

	public static String SP_CREATE_OPTIONS_EXTERNAL_SECURITY;

	public static String SP_CREATE_OPTIONS_STAY_RESIDENT;

	public static String SP_CREATE_OPTIONS_STAY_RESIDENT_ST;

	public static String SP_CREATE_OPTIONS_RDB2;
	
	public static String SP_CREATE_OPTIONS_RUSER;
	
	public static String SP_CREATE_OPTIONS_RDEFINER;

	public static String SP_CREATE_OPTIONS_PRECOMPILE_MN;

	public static String SP_CREATE_OPTIONS_PRECOMPILE;

	public static String SP_CREATE_OPTIONS_RUNTIME_MN;

	public static String SP_CREATE_OPTIONS_RUNTIME;

	public static String SP_CREATE_OPTIONS_LINK_MN;

	public static String SP_CREATE_OPTIONS_LINK;
	
	public static String SP_CREATE_OPTIONS_BIND_MN;

	public static String SP_CREATE_OPTIONS_BIND;
	
	public static String SP_CREATE_OPTIONS_PRELINK_MN;

	public static String SP_CREATE_OPTIONS_BUILD_USING_DSNTJSPP_DESC;

	/**
	 * The JVM runs class initialization once and makes its results visible to every thread that
	 * then uses the class. These fields can therefore be read from any thread without locking, as
	 * long as nothing reassigns them afterwards.
	 */
	public static String SP_CREATE_PARAMETERS_COMMENT;
	
	public static String SP_CREATE_PARAMETERS_ADD;
	
	public static String SP_CREATE_PARAMETERS_REMOVE;
	
	public static String SP_CREATE_PARAMETERS_CHANGE;
	
	public static String SP_CREATE_PARAMETERS_MOVEUP;
	
	public static String SP_CREATE_PARAMETERS_MOVEDOWN;

	public static String SP_CREATE_PARAMETERS_JAVANAME;
	
	public static String SP_CREATE_PARAMETERS_SQLNAME;
	
	public static String SP_CREATE_PARAMETERS_JAVATYPE;
	
	/**
	 * The _TIP fields for mode, Java name, SQL name, name, Java type and SQL type are six separate
	 * keys. A locale file that translates only some of them leaves the rest on base-file text.
	 */
	public static String SP_CREATE_PARAMETERS_MODE_TIP;

	public static String SP_CREATE_PARAMETERS_JAVANAME_TIP;

	public static String SP_CREATE_PARAMETERS_SQLNAME_TIP;

	public static String SP_CREATE_PARAMETERS_NAME_TIP;

	public static String SP_CREATE_PARAMETERS_JAVATYPE_TIP;

	public static String SP_CREATE_PARAMETERS_SQLTYPE_TIP;
	
	public static String SP_CREATE_PARAMETER_LABEL;
	
	public static String SP_CREATE_PARAMPAGE_TITLE;
	
	/**
	 * Fields whose text could be inserted into generated source or shown as a default value are
	 * still loaded per locale. The value in effect therefore depends on the default locale at the
	 * moment the class was first initialized.
	 */
	public static String SP_CREATE_PATTERN_DEFAULT;
	
	public static String SP_CREATE_JAVA_PATH_TITLE;
	
	public static String SP_CREATE_JAVA_PATH_DESC;
	
	public static String SP_CREATE_SP_OPTIONS;
	
	public static String SP_CREATE_OPTIONS_EXPL;
	
	public static String SP_CREATE_SQL_SINGLEQUERY;

	public static String SP_CREATE_SQL_MULTIQUERY;

	public static String SP_CREATE_SQL_NOQUERY;
	
	public static String SP_CREATE_SQLASSIST_BUTTON;
	
	public static String SP_CREATE_EXPRBLDR_BUTTON;
	
	public static String SP_CREATE_SUMMARY_COLUMN_PARAMETERNAME;
	
	public static String SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE;
	
	public static String SP_CREATE_SUMMARY_TITLE;
	
	public static String SP_CREATE_SUMMARY_LANGUAGE;
	
	public static String SP_CREATE_SUMMARY_TEMPLATE;
	
	public static String SP_CREATE_SUMMARY_TEMPLATEOPTION;

	public static String SP_CREATE_SUMMARY_DATAACCESS;
	
	public static String SP_CREATE_SUMMARY_TABLE_DEPLOY;
	
	public static String SP_CREATE_SUMMARY_ROUTINE_DEBUG;

	/**
	 * These false and true display values are strings chosen by the locale file. Code that maps a
	 * boolean option to text picks one of the two fields. The pair is distinct from
	 * SUMMARY_TABLE_OPTION_FALSE_VALUE and SUMMARY_TABLE_OPTION_TRUE_VALUE declared later, which
	 * resolve through their own keys.
	 */
	public static String SP_CREATE_SUMMARY_TABLE_OPTION_FALSE_VALUE;
	
	public static String SP_CREATE_SUMMARY_TABLE_OPTION_TRUE_VALUE;
	
	public static String SP_CREATE_SUMMARY_COLUMN_VARIABLE;
	
	public static String SP_CREATE_TEMPLATE_OPTIONS_VALUE;
	
	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT;
	
	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERRORS;
	
	/**
	 * The SP_CREATE_TEMPLATE_OPTIONS_KEY_ fields are localized display strings. If code compares a
	 * selected value against one of them, that comparison follows the active locale, because the
	 * field content changes with it.
	 */
	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLEXCEPTION;
	
	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATE;
	
	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODE;

	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLMSG;

	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATECODE;

	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATEMSG;

	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODEMSG;

	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLALL;

	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_NONE;
	
	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_ONE;

	public static String SP_CREATE_TEMPLATE_OPTIONS_KEY_OUTPUT_MULTIPLE;
	
	/**
	 * The JAVA, SQL and C titles are three independent keys. Choosing among them by routine
	 * language happens in the calling code, not here.
	 */
	public static String SP_CREATE_WIZARD_TITLE_JAVA;
	
	public static String SP_CREATE_WIZARD_TITLE_SQL;
	
	public static String SP_CREATE_WIZARD_TITLE_C;
	
	/**
	 * SP_OPTIONS_COLLECTIONID has plain, _MN, _EDITOR_MN and _IMPORT_MN forms, and
	 * SP_OPTIONS_PACKAGE_SCHEMA below follows the same pattern. Every form is its own key, so
	 * translators must supply each one separately.
	 */
	public static String SP_OPTIONS_COLLECTIONID;
	
	public static String SP_OPTIONS_COLLECTIONID_MN;
	
	public static String SP_OPTIONS_COLLECTIONID_EDITOR_MN;
	
	public static String SP_OPTIONS_COLLECTIONID_IMPORT_MN;
		
	public static String SP_OPTIONS_PACKAGE_SCHEMA;
	
	public static String SP_OPTIONS_PACKAGE_SCHEMA_MN;
	
	public static String SP_OPTIONS_PACKAGE_SCHEMA_EDITOR_MN;
	
	public static String SP_OPTIONS_PACKAGE_SCHEMA_IMPORT_MN;
	
	public static String TT_BUILD_OPTIONSPAGE_BTNBROWSESQLJ;

	/**
	 * The long TT_SP_ and TT_UDF_ runs below contain parallel names for the two routine kinds. SP
	 * and UDF versions never fall back on each other; a missing UDF key gives missing-message text
	 * even when the matching SP key exists.
	 */
	public static String TT_SP_NAMEPAGE_BTNSCHEMA;
	public static String TT_SP_FRAGMENTSPAGE_BTNHEADERFGMT;
	public static String TT_SP_FRAGMENTSPAGE_BTNVARFGMT;
	public static String TT_SP_FRAGMENTSPAGE_BTNEXCEPTIONFGMT;
	public static String TT_SP_FRAGMENTSPAGE_BTNPRERETFGMT;
	public static String TT_SP_FRAGMENTSPAGE_BTNJHEADERFGMT;
	public static String TT_SP_FRAGMENTSPAGE_BTNIMPORTFGMT;
	public static String TT_SP_FRAGMENTSPAGE_BTNDATAFGMT;
	public static String TT_SP_FRAGMENTSPAGE_BTNMETHODFGMT;
	public static String TT_SP_PARAMPAGE_BTNADD;
	public static String TT_SP_PARAMPAGE_BTNCHANGE;
	public static String TT_SP_PARAMPAGE_BTNREMOVE;
	public static String TT_SP_PARAMPAGE_BTNMOVEUP;
	public static String TT_SP_PARAMPAGE_BTNMOVEDOWN;
	public static String TT_SP_OPTIONSPAGE_BTNCOLLID;
	public static String TT_SP_OPTIONSPAGE_BTNADVANCED;
	public static String TT_SP_OPTIONSPAGE_BTNBROWSEJARS;
	public static String TT_SP_SUMMARYPAGE_SHOWSQL;
	public static String TT_SP_SQLSTMTDIALOG_BTNSQLASSIST;
	public static String TT_SP_SQLSTMTDIALOG_BTNADD;
	public static String TT_SP_SQLSTMTDIALOG_BTNREMOVE;
	public static String TT_SP_ZOPTIONS_BTNRUNTIME1;
	public static String TT_SP_ZOPTIONS_BTNRUNTIME2;
	public static String TT_SP_ZOPTIONS_BTNPRECOMPOPTS;
	public static String TT_SP_ZOPTIONS_BTNCOMPOPTS1;
	public static String TT_SP_ZOPTIONS_BTNCOMPOPTS2;
	public static String TT_SP_ZOPTIONS_BTNHPJCOMPOPTS;
	public static String TT_SP_ZOPTIONS_BTNPRELINKOPTS;
	public static String TT_SP_ZOPTIONS_BTNLINKOPTS;
	public static String TT_SP_ZOPTIONS_BTNBINDOPTS;
	public static String TT_UDF_NAMEPAGE_BTNSCHEMA;
	public static String TT_UDF_FRAGMENTSPAGE_BTNHEADERFGMT;
	public static String TT_UDF_FRAGMENTSPAGE_BTNVARFGMT;
	public static String TT_UDF_FRAGMENTSPAGE_BTNEXCEPTIONFGMT;
	public static String TT_UDF_FRAGMENTSPAGE_BTNPRERETFGMT;
	public static String TT_UDF_PARAMPAGE_BTNADD;
	public static String TT_UDF_PARAMPAGE_BTNCHANGE;
	public static String TT_UDF_PARAMPAGE_BTNREMOVE;
	public static String TT_UDF_PARAMPAGE_BTNMOVEUP;
	public static String TT_UDF_PARAMPAGE_BTNMOVEDOWN;
	public static String TT_UDF_SUMMARYPAGE_BTNSHOWSQL;
	public static String TT_UDF_SQLSTMTDIALOG_BTNSQLASSIST;	
	public static String TT_SPUDF_PARAM_COMMENTS;
	public static String TT_IMPORT_SOURCEPAGE_BTNFILECHOOSER;
	public static String TT_IMPORT_PARAMPAGE_BTNFILECHOOSER;
	
	public static String TT_STATEMENTPAGE_MVUP;
	public static String TT_STATEMENTPAGE_DOWN;
	public static String TT_STATEMENTPAGE_ADD;
	public static String TT_STATEMENTPAGE_REMOVE;
	public static String TT_STATEMENTPAGE_IMPORT;
	public static String TT_STATEMENTPAGE_SHOWALL;
	public static String TT_STATEMENTPAGE_SQLA;
	public static String TT_STATEMENTPAGE_PARSE;
	public static String TT_STATEMENTPAGE_EXPLAIN;
	
    /**
     * UNSUPPORT_MESSAGE_1 through UNSUPPORT_MESSAGE_3 are three keys with only a trailing digit to
     * tell them apart. Nothing in the class links them or joins their texts.
     */
    public static String UNSUPPORT_MESSAGE_1;
    public static String UNSUPPORT_MESSAGE_2;
    public static String UNSUPPORT_MESSAGE_3; 
    
    public static String CLOUDSCAPE_SUPPORTS_ONLY_JAVA; 
    
    /**
     * SQL_VALIDATOR_1 through SQL_VALIDATOR_6 are six separate keys. They can only be reached in
     * turn by naming each field, or by passing a computed key string to
     * getResourceBundle().getString.
     */
    public static String SQL_VALIDATOR_1;
    public static String SQL_VALIDATOR_2;
    public static String SQL_VALIDATOR_3;
    public static String SQL_VALIDATOR_4;
    public static String SQL_VALIDATOR_5;
    public static String SQL_VALIDATOR_6;

    /**
     * The underscore-prefixed _UI_ and _ERROR_ fields below follow the rule given at
     * _ERROR_ACTUALCOST: the leading underscore is part of each key.
     */
    public static String _UI_OPERATIONFAILED; 

    public static String _ERROR_PARSE; 

    public static String _ERROR_UNKNOWN;

    public static String _ERROR_FILENOTFOUND; 

    public static String _ERROR_BADSTMT; 
    
    public static String _ERROR_CLAUSENOTSUPT; 
    
    public static String _ERROR_UNEXPECTEDTOKEN;

    public static String _ERROR_INVALIDSTMT;

    /**
     * A trailing underscore, as in JAR_EDITOR_JAVAPATH_STR_UI_ and the many _UI_ names that
     * follow, is also part of the key. JAR_EDITOR_JAVAPATH_STR_UI without it would be a different,
     * unrelated key.
     */
    public static String JAR_EDITOR_JAVAPATH_STR_UI_;
    
    public static String JAR_LBL_UI_;
    
    public static String JAR_LBL_SCHEMA;

    public static String JAR_PROP_NAME_DESC;
    
    public static String STR_SQL_ROUTINE_EDITOR;

    public static String OPENACTION_TOOLTIP;
    
    public static String EDIT_STARTING_EDITOR_EXC;
    
    public static String FOLDER_STR_UI_;

    public static String DBDOCLOAD_EXC_;

    public static String EDITOR_RENAME_OCCURRED_UI_;
    
    public static String EDITOR_RENAME_OCCURRED_TITLE_UI_;
    
    public static String COMMENTS_LBL_UI_;
    
    public static String JARBROWSEBTN_STR_UI_;
    
    public static String ADDBTN_STR_UI_;
    
    public static String DELBTN_STR_UI;
    
    public static String ROUTINENAME_LBL_UI_;

    /**
     * The ERROR_CREATE_*_PAGE fields hold only message text. Whatever failure triggers them is
     * handled by the callers, and the class neither logs nor throws when they are read.
     */
    public static String ERROR_CREATE_OPTIONS_PAGE;

    public static String ERROR_CREATE_BUILD_PAGE;

    public static String ERROR_CREATE_FILES_PAGE;

    public static String ERROR_CREATE_PARAMETERS_PAGE;

    public static String ERROR_CREATE_SOURCE_PAGE;

    public static String ERROR_CREATE_DDL_PAGE;

    public static String ERROR_CREATE_GENERAL_PAGE;
    
    public static String INVALID_EDIT_LOCATION_UI_;
    
    public static String EDITOR_OPEN_ERROR_;
    
	/**
	 * Reading any field of this class first triggers class initialization if it has not run yet.
	 * After that a field is never null through normal access; at worst it holds missing-message
	 * text.
	 */
	public static String STR_SCRIPT; 
	
    public static String STR_INCOMPLETE; 

    public static String STR_INVALID_STATEMENT; 

    public static String STR_PARSING_ERROR; 

	public static String STR_NOT_AVAILABLE; 
    
    public static String STR_BROWSE;
    
    public static String STR_READONLY;

    public static String EDITOR_VISUAL_EXPLAIN_ACTION;
    
    public static String EDITOR_VISUAL_EXPLAIN_MSG_ERROR;
    
    /**
     * The EDITOR_DEPLOY_ texts continue in a later block that adds SP and UDF variants, such as
     * EDITOR_DEPLOY_DEPLOY_UI_TT_SP. The base and suffixed forms are separate keys with no
     * fallback between them.
     */
    public static String EDITOR_DEPLOY_ACTION;
    
    public static String EDITOR_DEPLOY_MSGDIALOG_TITLE;
    
    public static String EDITOR_DEPLOY_MSGDIALOG_SP_DIRTY_MSG;
    
    public static String EDITOR_DEPLOY_MSGDIALOG_UDF_DIRTY_MSG;
   
    public static String EDITOR_MSGDIALOG_SP_DIRTY_MSG;
    
    public static String EDITOR_MSGDIALOG_UDF_DIRTY_MSG;

    public static String PROJ_ERROR_TITLE;
    
    public static String WARNING_SOURCE_NOT_FOUND_LOCALLY;
    
    public static String EDITOR_RUNTOLINE_ERROR; 
    
    public static String GET_SOURCE_CHOOSER_TITLE;

    public static String GET_SOURCE_CHOOSER_JAVA_SQLJ_FILES;
    
    public static String GET_SOURCE_CHOOSER_SQL_FILES;
    
    public static String FILE_CHOOSER_TITLE;
    
    public static String GET_SP_SOURCE_FAILED_FROM_DB;
    
    public static String GET_UDF_SOURCE_FAILED_FROM_DB;
    
    /**
     * The EDITOR_*_STR_UI_ names form a parallel set, one per editor area. Adding an area means
     * adding a field here and a key in the base file, in matching spelling.
     */
    public static String EDITOR_GENERAL_STR_UI_;
      
    public static String EDITOR_OPTIONS_STR_UI_;
    
    public static String EDITOR_BUILD_STR_UI_;

    public static String EDITOR_PARAMETERS_STR_UI_;
    
    public static String EDITOR_FILES_STR_UI_;
   
    public static String EDITOR_SOURCE_STR_UI_;
    
    public static String EDITOR_RETURN_TYPE_STR_UI_;

    public static String EDITOR_BUILD_USE_DSNTJSPP_CHECKBOX;

    public static String EDITOR_BUILD_ROOT_PACKAGE;

    public static String EDITOR_BUILD_DB2PACKAGE;
    
    public static String EDITOR_BUILD_DB2PACKAGE_MN;

    public static String EDITOR_DDL_STR_UI_;

    public static String EDITOR_ACTION_HELP;

    public static String EDITOR_OVERVIEW_TITLE;
    
    /**
     * The _UI_ and _UI_NO_DEBUG_ forms of the return-type description are two unrelated keys. The
     * class does not choose between them; the caller does.
     */
    public static String EDITOR_OVERVIEW_RETURN_TYPE_DESCRIPTION_UI_;   
    
    public static String EDITOR_OVERVIEW_RETURN_TYPE_DESCRIPTION_UI_NO_DEBUG_;

    public static String EDITOR_OVERVIEW_RETURN_TYPE_TITLE;
    
    public static String EDITOR_SYNCHRONIZE_TITLE;
    
    public static String EDITOR_OVERVIEW_SYNCHRONIZE;
    
    public static String EDITOR_OVERVIEW_SYNCHRONIZE_DESC;
    
    public static String EDITOR_DEPLOY_TITLE;

    public static String EDITOR_DEPLOY_TAB_TITLE;
    
    public static String EDITOR_DEPLOY_DEPLOY_UI_TITLE;
    
    public static String EDITOR_DEPLOY_DESCRIPTION_UI_;

    public static String EDITOR_DEPLOY_DEPLOY_UI_;
    
    public static String EDITOR_DEPLOY_DEPLOY_UI_CONFIGURATION;
    
    public static String EDITOR_DEPLOY_DEBUG_UI_;

    public static String EDITOR_DEPLOY_RUN_UI_;    
   
    public static String EDITOR_DEPLOY_DEPLOY_UI_TT;
    
    public static String EDITOR_DEPLOY_DEBUG_UI_TT;

    public static String EDITOR_DEPLOY_RUN_UI_TT; 

    public static String EDITOR_DEPLOY_PAGE_TITLE;
    
    public static String EDITOR_SOURCE_PAGE_TITLE;
    
    public static String EDITOR_OPTIONS_DESCRIPTION_UI_;

    public static String EDITOR_OPTIONS_TITLE;

    public static String EDITOR_PARAMETERS_DESCRIPTION_UI_;

    public static String EDITOR_PARAMETERS_TITLE;
    
    public static String EDITOR_FILES_DESCRIPTION_UI_;
    
    public static String EDITOR_JAVA_TITLE;
    
    public static String EDITOR_JAVA_BIND;

	public static String EDITOR_JAVA_BIND_TT; 
	
	public static String EDITOR_JAVA_NAVIGATE_TT; 
	
	/**
	 * STORED_PROCEDURE and USER_DEFINED_FUNCTION are later joined by STORED_PROCEDURE_SQL,
	 * STORED_PROCEDURE_JAVA and STORED_PROCEDURE_SQLJ. All five are resolved independently.
	 */
	public static String STORED_PROCEDURE; 

	public static String USER_DEFINED_FUNCTION; 
	
	/**
	 * RESULT_SET and RESULT_SETS are separate keys, one per wording. The class does no plural
	 * handling, so the caller picks the field that fits its count.
	 */
	public static String RESULT_SET;

	public static String RESULT_SETS;

    public static String RESULT_SET_DESC;

    // SP Properties strings
    public static String SP_PROP_BUILD_DESC;
    
    /**
     * Like the rest of the SP_PROP_ group introduced just above, this field loads by exact name.
     * Grouping comments in the source have no effect on which key is read.
     */
    public static String SP_PROP_BUILD_SQL;
    
    public static String SP_PROP_BUILDOWNER;
    
    public static String SP_PROP_BUILDOWNER_MN;
    
    public static String SP_PROP_VERBOSEBUILD;
    
    public static String SP_PROP_VERBOSEBUILD_MN;   
    
    public static String SP_PROP_ENABLE_DEBUG;

    public static String SP_PROP_ENABLE_DEBUG_MN;    
    
    public static String SP_PROP_FILES_DESC;
    
    public static String SP_PROP_FILES_JAR;
    
    public static String SP_PROP_FILES_LABEL2;
    
    public static String SP_PROP_FILES_ADD;

    public static String SP_PROP_FILES_CHANGE;
    
    public static String SP_PROP_FILES_VIEW;
    
    public static String SP_PROP_FILES_VIEWJAR;

    public static String SP_PROP_FILES_REMOVE;
    
    public static String SP_PROP_FILES_MOVEUP_BUTTON;
    
    public static String SP_PROP_FILES_MOVEDOWN_BUTTON;
    
    public static String SP_PROP_FILES_CHOOSER_TITLEJAR;
    
    public static String SP_PROP_FILES_TARGET_JAR;
    
    public static String SP_PROP_FILES_CLASS_REFERENCE;
    
    public static String SP_PROP_JARS_DIALOG_TREE_LBL;
    
    public static String SP_PROP_JARS_DIALOG_ADD_TITLE;

    public static String SP_PROP_JARS_DIALOG_CHANGE_TITLE;
    
    public static String SP_PROP_JARS_DIALOG_CLASS_REFERENCE;
    
    public static String SP_PROP_JARS_DIALOG_ADD_DESC;

    public static String SP_PROP_JARS_DIALOG_CHANGE_DESC;
    
    public static String SP_PROP_JARS_DIALOG_CLASS_REFERENCE_EXAMPLE_FORMAT;    
   
    public static String SP_PROP_PARAMETERS_DESC;
    
    public static String SP_PROP_PARAMETERS_DESC1;
    
    public static String SP_PROP_METHOD;
    
    public static String SP_PROP_NAME_DESC;
    
    public static String SP_PROP_NAME_DESC1;
    
    public static String SP_PROP_OPTIONS_DESC;

    public static String SP_PROP_OPTIONS_DESC1;
    
    public static String SP_PROP_OPTIONS_LANGUAGE;

    /**
     * SP_PROP_OPTIONS_LANGUAGE and SP_PROP_OPTIONS_LANGUAGE_MN are two separate keys, so both need
     * entries in every locale file that is meant to cover this page.
     */
    public static String SP_PROP_OPTIONS_LANGUAGE_MN;
    
    public static String SP_PROP_OPTIONS_PARMSTYPE;
    
    public static String SP_PROP_OPTIONS_FENCED;

    public static String SP_PROP_OPTIONS_THREADSAFE;    

    public static String SP_PROP_OPTIONS_FEDERATED;
    
    public static String SP_PROP_OPTIONS_JARID;
    
    public static String SP_PROP_OPTIONS_JARID_BROWSE;
    
    public static String SP_PROP_OPTIONS_PACKAGE;
    
    public static String SP_PROP_OPTIONS_PACKAGE_MN;
    
    public static String SP_PROP_OPTIONS_BROWSE;
    
    public static String SP_PROP_OPTIONS_SQLJ_LOCATION;    
    
    public static String SP_PROP_OPTIONS_CLASS_NAME;
    
    public static String SP_PROP_OPTIONS_CLASSNAME;
    
    public static String SP_PROP_OPTIONS_EXTERNALNAME;
    
    public static String SP_PROP_OPTIONS_CONTAINSQL;
    
    public static String SP_PROP_OPTIONS_READSQL;  
    
    public static String SP_PROP_OPTIONS_MODIFYSQL;
    
    public static String SP_PROP_OPTIONS_NOSQL;
    
    public static String SP_PROP_OPTIONS_COMMITONRETURN;    
  
    public static String SP_PROP_OPTIONS_ASUTIME_LIMIT;

	/**
	 * SP_PROP_OPTIONS_DETERMINISTIC and UDF_PROP_OPTIONS_DETERMINISTIC, declared below, are
	 * distinct keys. The SP and UDF property pages can therefore show different wording for the
	 * same option.
	 */
	public static String SP_PROP_OPTIONS_DETERMINISTIC;
	
    public static String SP_PACKAGE_SCHEMA;
    
    public static String SP_PROP_TITLE;
    
    public static String UDF_PROP_TITLE;

    public static String UDF_PROP_PARAMETERS_DESC;
    
    public static String UDF_PROP_PARAMETERS_DESC1;

    public static String UDF_PROP_NAME_DESC;

    public static String UDF_PROP_NAME_DESC1;

    public static String UDF_PROP_OPTIONS_DESC;
    
    public static String UDF_PROP_OPTIONS_DESC1;    
    
    public static String UDF_PROP_OPTIONS_UDF;

    public static String UDF_PROP_OPTIONS_DETERMINISTIC;

    public static String UDF_PROP_OPTIONS_EXTERNALACTION;
    
    public static String UDF_PROP_RETURNTYPE_DESC;    
    
    public static String UDF_PROP_RETURNTYPE_DESC1;
    
    public static String UDF_CREATE_RETURNTYPE_RETURNCOLUMNS;
    
    public static String UDF_CREATE_RETURNTYPE_RETURNCOLUMNS_ST;  
    
    /**
     * The import-wizard fields from here on are plain text like everything else. The wizard's flow
     * is not encoded in this class, which only supplies the strings.
     */
    public static String IMPORTWIZ_NAME;
    
    public static String IMPORTWIZ_DESCRIPTION;
    
    public static String IMPORT_TERMINATOR;
    
    public static String STR_WIZARD_IMPORT;
    
    public static String SOURCEPAGE_TITLE;
    
    public static String SOURCEPAGE_DESC;

    public static String SOURCEPAGE_NAME;
 
    public static String SOURCEPAGE_LOCATION;

    public static String SOURCEPAGE_FILESYSTEM;
    
    public static String SOURCEPAGE_PROJECT;
 
    public static String SOURCEPAGE_FILEERROR;    

    public static String SOURCEPAGE_SEPARATOR;
    
    public static String SOURCEPAGE_PROJECTSELECTION;
    
    public static String SOURCEPAGE_PROJECTSELECTION_SP;
    
    public static String SOURCEPAGE_PROJECTSELECTION_UDF;
    
    /**
     * ENTRYPAGE_LOAD_FAILURE has _SQL, _JAVA and _UDF variants further down. Every variant is its
     * own key, and none of them falls back to the plain ENTRYPAGE_LOAD_FAILURE text.
     */
    public static String ENTRYPAGE_TITLE;

    public static String ENTRYPAGE_DESC;
    
    public static String ENTRYPAGE_LBL1;

    public static String ENTRYPAGE_LBL2;

    public static String ENTRYPAGE_SHOWALL;
    
    public static String ENTRYPAGE_JAVAPROBLEM;

    public static String ENTRYPAGE_ISERIES_UNSUPPORTED;

    public static String ENTRYPAGE_ISERIESV53_UNSUPPORTED;
    
    public static String ENTRYPAGE_LOAD_FAILURE;
    
    public static String ENTRYPAGE_LOAD_FAILURE_SQL;
    
    public static String ENTRYPAGE_LOAD_FAILURE_JAVA;    

    public static String ENTRYPAGE_LOAD_FAILURE_UDF;

    public static String ENTRYPAGE_MUST_SELECT_ROUTINE;
    
    public static String ENTRYPAGE_INVALID_JAVA_ENTRYPOINT;
    
    public static String PARAMPAGE_TITLE;
    
    public static String PARAMPAGE_DESC;
    
    public static String PARAMPAGE_HEADER;
  
    public static String NAMEPAGE_TITLE;
    
    public static String NAMEPAGE_DESC_SP;
    
    public static String NAMEPAGE_DESC_UDF;

    public static String NAMEPAGE_LBL1;
    
    public static String NAMEPAGE_LBL2;

    public static String OPTIONSPAGE_TITLE;

    public static String OPTIONSPAGE_DESC;
    
    public static String OPTIONSPAGE_DEPLOY;
    
    public static String OPTIONSPAGE_DEPLOYFORDEBUG;
    
    public static String OPTIONSPAGE_VERBOSE;

    public static String OPTIONSPAGE_COLLECTIONID;
    
    public static String OPTIONSPAGE_JARID;

    public static String OPTIONSPAGE_CURRENT_SCHEMA;

    public static String OPTIONSPAGE_JAVAPACKAGE;
    
    public static String OPTIONSPAGE_ROOTPACKAGE;
    
    public static String OPTIONSPAGE_DB2PACKAGE;

    public static String OPTIONSPAGE_OVERWRITE;
    
    public static String OPTIONSPAGE_ADVANCED;
    
    public static String SUMMARYPAGE_TITLE;
    
    public static String SUMMARYPAGE_DESC;

    public static String SUMMARYPAGE_HEADER1;
    
    public static String SUMMARYPAGE_HEADER2;
    
    /**
     * SUMMARY_TABLE_OPTION_FALSE_VALUE and SUMMARY_TABLE_OPTION_TRUE_VALUE are independent of the
     * SP_CREATE_SUMMARY_TABLE_OPTION_ pair declared earlier. Changing one pair's text in a
     * properties file leaves the other pair unchanged.
     */
    public static String SUMMARY_TABLE_OPTION_FALSE_VALUE;
    
    public static String SUMMARY_TABLE_OPTION_TRUE_VALUE;

    public static String SUMMARY_TABLE_SOURCEFILE;
    
    public static String SUMMARY_TABLE_METHOD;
    
    public static String SUMMARY_TABLE_OBJECTNAME;
    
    public static String SUMMARY_TABLE_DEBUG;
 
    public static String SUMMARY_TABLE_BUILD;
   
    public static String SUMMARY_TABLE_VERBOSE;  

    public static String SUMMARY_TABLE_OVERWRITE;
    
    public static String IMPORT_MSG_QUESTION;
    
    public static String IMPORT_OVERWRITE_EXISTING;
        
    public static String IMPORT_DEPLOY_SCHEMAERROR;
    
    public static String IMPORT_OPTIONS_JARID_ERROR;
 
    public static String IMPORT_PROJECT_DIALOG;
    
    /**
     * The _OK_MN and _CANCEL_MN names are keys of their own, separate from IMPORT_PROJECT_DIALOG.
     * A locale file must define all three for the dialog to be fully translated.
     */
    public static String IMPORT_PROJECT_DIALOG_OK_MN;

    public static String IMPORT_PROJECT_DIALOG_CANCEL_MN;

    public static String IMPORT_BROWSE;

    public static String IMPORT_SUCCESS;

    public static String IMPORT_FAILURE;

    public static String IMPORT_READ_FAILURE;

	public static String IMPORT_FILE_CHOOSER_TITLE;
	
	public static String PROJECTS_DIALOG_TITLE;

    public static String PROJECTS_DIALOG_DESC_SP;
    
    public static String PROJECTS_DIALOG_HEADER_SP;
    
    public static String PROJECTS_DIALOG_DESC_UDF;
    
    public static String PROJECTS_DIALOG_HEADER_UDF;
    
    /**
     * The EDIT_ fields hold error and prompt text only. None of them carries behaviour, and
     * reading one has no side effect beyond the one-time class initialization.
     */
    public static String EDIT_UPDATE_SP_EXC;

    public static String EDIT_UPDATE_UDF_EXC;

	public static String EDIT_SP_SAVE_EXC;

	public static String EDIT_UDF_SAVE_EXC;

    public static String EDIT_SP_SAVE_DOC_EXC;

    public static String EDIT_UDF_SAVE_DOC_EXC;

    public static String EDIT_SAVE_DOC_EXC;
    
    public static String EDIT_RESOURCE_REMOVE_EXC;
    
    public static String EDIT_FILEREAD_EXC;

    public static String EDIT_FILEWRITED_EXC;

    public static String EDIT_DOCLOAD_EXC;
    
    public static String EDIT_ROUTINE_DOCLOAD_EXC; 
    
    public static String EDIT_SP_DOCLOAD_EXC;

    public static String EDIT_UDF_DOCLOAD_EXC;

    public static String EDIT_FILES_CHECKOUT_ERR;
    
    public static String EDIT_FILE_CHECKOUT_ERR;
    
    public static String EDIT_SP_INVALID_LOCATION_ERR;
    
    public static String EDIT_UDF_INVALID_LOCATION_ERR;

    public static String EDIT_SAVE_MSG;

    public static String EDIT_RESOURCESAVE_ERR; 

    public static String EDIT_SAVEERROR_READ_ONLY; 

    public static String EDIT_SAVEERROR_CANNOT_WRITE; 
    
    public static String EDIT_VALIDATE_FILEREFRESH_TITLE;
    
    public static String EDIT_VALIDATE_FILESREFRESH_TITLE;
    
    public static String EDIT_VALIDATE_FILESREFRESH_MSG1;

    public static String EDIT_VALIDATE_FILEREFRESH_MSG1;

    public static String EDIT_VALIDATE_FILEREFRESH_MSG2;
    
    public static String EDIT_VALIDATE_FILEOVERWRITE_TITLE;

    public static String EDIT_VALIDATE_FILEOVERWRITE_MSG1;

    public static String EDIT_VALIDATE_FILEOVERWRITE_MSG2;

    /**
     * DCEDITOR_ERROR and DCEDITOR_WARNING are two independent keys, so the severity wording can
     * differ per locale without any change to code.
     */
    public static String DCEDITOR_ERROR;

    public static String DCEDITOR_WARNING;
    
    public static String DCEDITOR_NO_STATIC_PUBLIC_VOID_METHOD;
    
    public static String DCEDITOR_STATIC_PUBLIC_VOID_METHOD_NOT_FOUND;
    
    public static String DCEDITOR_SAVE_FILE;
    
    public static String DCEDITOR_SAVE_FAILED_CONTINUE_BUILD;
    
    public static String DENIED_CONNECTION;

    /**
     * The mixed-case NewSPFromProjectCreationWizard_ and NewUDFFromProjectCreationWizard_ keys
     * must keep exactly this capitalization in the properties file, because the match keeps case.
     */
    public static String NewSPFromProjectCreationWizard_title;

    public static String NewSPFromProjectCreationWizard_tooltip;

    public static String NewUDFFromProjectCreationWizard_title;

    public static String NewUDFFromProjectCreationWizard_tooltip;

    /**
     * The menu labels RUN_MENU, RUN_SETTINGS_MENU and DEBUG_MENU, and RUN_PROFILING_MENU further
     * down, are plain strings. The actions they label are not defined or referenced here.
     */
    public static String RUN_MENU; 
    
    public static String RUN_SETTINGS_MENU; 
    
    public static String DEBUG_MENU;
    
    public static String DEBUG_CLOSE_CONNECTION;   
    
    public static String DEBUG_START;
    
    public static String DEBUG_COMPLETE;
    
    public static String DEBUG_FAILED;

    public static String SP_WIZ_STARTPAGE_DESCR;

    public static String SPUDF_WIZ_PRESERVE_CASE;

    public static String PROJECT_WIZ_DESC;
    
    public static String PROJECT_WIZ_TITLE;
    
    /**
     * The PROPERTIES_ labels are display text only. They hold no connection data; any connection,
     * database, URL or user id value shown next to them comes from elsewhere.
     */
    public static String PROPERTIES_CONNECTION;

    public static String PROPERTIES_DATABASE;

    public static String PROPERTIES_JDBC;
    
    public static String PROPERTIES_CLASSLOCATION;

    public static String PROPERTIES_URL;

    public static String PROPERTIES_USERID;

    /**
     * The MQ_ wizard fields from here to MQ_SUMMARY_PAGE_DIALOG are independent of the TT_MQ_ and
     * MQ_MSG_ fields near the top of the class, even where names overlap, such as
     * MQ_SUMMARY_PAGE_SHOWSQL and TT_MQ_SUMMARYPAGE_SHOWSQL.
     */
    public static String MQ_WIZARD_NAME;

    public static String MQ_WIZARD_DESCRIPTION;

    public static String MQ_TITLE;

    public static String MQ_UDF_SELECTED;
    
    public static String MQ_UDF_ERROR_TITLE;
    
    public static String MQ_UDF_WARNING_TITLE;

    public static String MQ_UDF_INFO_TITLE;

    public static String MQ_UDF_BROWSE;

    public static String MQ_UDF_FILENAME;
    
    public static String MQ_DB_PAGE_DESC; 
    
    public static String MQ_DB_PAGE_NO_MQFUNCTIONS; 
    
    public static String MQ_SELECTION_PAGE_TITLE;

    public static String MQ_SELECTION_PAGE_DESC;
    
    public static String MQ_SELECTION_PAGE_INSTR;
    
    public static String MQ_SELECTION_PAGE_RECEIVE_MSG;
    
    public static String MQ_SELECTION_PAGE_READ_MSG;
        
    public static String MQ_SELECTION_PAGE_BOTH_MSG;

    public static String MQ_NAME_PAGE_TITLE;
    
    public static String MQ_NAME_PAGE_DESC;
    
    public static String MQ_NAME_PAGE_NAME_RECEIVE;
    
    public static String MQ_NAME_PAGE_CMT_RECEIVE;
    
    public static String MQ_NAME_PAGE_NAME_READ;
    
    public static String MQ_NAME_PAGE_CMT_READ;
    
    public static String MQ_NAME_PAGE_DELETE;
    
    public static String MQ_NAME_PAGE_RECEIVE_TITLE;
    
    public static String MQ_NAME_PAGE_READ_TITLE;

    public static String MQ_SOURCE_PAGE_TITLE;
    
    public static String MQ_SOURCE_PAGE_DESC;
    
    public static String MQ_SOURCE_PAGE_INSTR;
    
    public static String MQ_SOURCE_PAGE_SERVICE_PT_NAME;
    
    public static String MQ_SOURCE_PAGE_POLICY_NAME;
    
    public static String MQ_SOURCE_PAGE_USE_DEFAULT;
    
    public static String MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT;
    
    public static String MQ_MESSAGE_PAGE_TITLE;
    
    public static String MQ_MESSAGE_PAGE_DESC;
    
    public static String MQ_MESSAGE_PAGE_INSTR;
    
    public static String MQ_MESSAGE_PAGE_SPECIFY_FORMAT;
    
    public static String MQ_MESSAGE_PAGE_DELIMITED_FIELDS;
    
    public static String MQ_MESSAGE_PAGE_DELIMITER_CHAR;
    
    public static String MQ_MESSAGE_PAGE_FIXED_LEN;
    
    public static String MQ_MESSAGE_PAGE_PREDEFINED_FIELD;
    
    public static String MQ_MESSAGE_PAGE_FILENAME;
    
    public static String MQ_MESSAGE_PAGE_SAMPLE_MSG;
    
    public static String MQ_MESSAGE_TITLE;
    
    public static String MQ_FILE_DIALOG;
    
    public static String MQ_COLUMN_PAGE_TITLE;
    
    public static String MQ_COLUMN_PAGE_DESC;
    
    public static String MQ_COLUMN_PAGE_COLUMNS;
    
    public static String MQ_COLUMN_PAGE_ADD;
    
    public static String MQ_COLUMN_PAGE_CHANGE;
    
    public static String MQ_COLUMN_PAGE_REMOVE;
    
    public static String MQ_COLUMN_PAGE_UP;
    
    public static String MQ_COLUMN_PAGE_DOWN;

    public static String MQ_COLUMN_PAGE_SAMPLE;    
    
    public static String MQ_COLUMN_PAGE_HEADING_COLUMN;
    
    public static String MQ_COLUMN_PAGE_HEADING_DATA_TYPE;
    
    public static String MQ_COLUMN_PAGE_HEADING_VALUE; 

    public static String MQ_COLUMN_PAGE_METADATA_COLS;   
   
    public static String MQ_COLUMN_DEF_POSITION;

    public static String MQ_COLUMN_DEF_SOURCE_LEN;
    
    public static String MQ_OPTIONS_PAGE_TITLE;
    
	public static String MQ_OPTIONS_PAGE_DESC; 
    
    public static String MQ_OPTIONS_PAGE_INSTR;
    
    public static String MQ_OPTIONS_PAGE_VIEW;
    
    public static String MQ_OPTIONS_PAGE_VNAME_READUDF; 
    
    public static String MQ_OPTIONS_PAGE_VCOMMENT_READUDF; 
    
    public static String MQ_OPTIONS_PAGE_VNAME_RECEIVEUDF; 
    
    public static String MQ_OPTIONS_PAGE_VCOMMENT_RECEIVEUDF; 
    
    public static String MQ_OPTIONS_PAGE_SAVE_DEFINITION;
    
    public static String MQ_OPTIONS_PAGE_LIMIT_NUMROWS;
    
    public static String MQ_OPTIONS_PAGE_FILENAME; 
    
    public static String MQ_OPTIONS_PAGE_NUMROWS;
    
    public static String MQ_SUMMARY_PAGE_TITLE;
    
	public static String MQ_SUMMARY_PAGE_DESCRIPTION; 
    
    public static String MQ_SUMMARY_PAGE_OPTIONS;

    public static String MQ_SUMMARY_PAGE_OPTNAME;

    public static String MQ_SUMMARY_PAGE_OPTVALUE;
    
    public static String MQ_SUMMARY_PAGE_COLUMNS;
    
    public static String MQ_SUMMARY_PAGE_SHOWSQL;
    
    public static String MQ_SUMMARY_PAGE_DIALOG;
        
    /**
     * The MAPVIEW_ fields are loaded like all others. The later MAPVIEW_*_ST fields, such as
     * MAPVIEW_LENGTH_ST, are separate keys from their plain counterparts, with no fallback between
     * the two.
     */
    public static String MAPVIEW_LOCATOR;

	public static String MAPVIEW_LOCATOR_MN; 
    
    public static String MAPVIEW_PARM_MODE; 
    
	public static String MAPVIEW_JAVANAME; 
    
    public static String MAPVIEW_DEFAULT_SCHEME;

    public static String MAPVIEW_EBCDIC_SCHEME;

    public static String MAPVIEW_ASCII_SCHEME;
    
    public static String MAPVIEW_UNICODE_SCHEME;

    public static String MAPVIEW_TITLE_DEFINE_PARAMETER;

    public static String MAPVIEW_TITLE_CHANGE_PARAMETER;

    public static String MAPVIEW_CHAR_SUBTYPE;

    public static String MAPVIEW_NO_CHAR_SUBTYPE;

    public static String MAPVIEW_SBCS_DATA;

    public static String MAPVIEW_MIXED_DATA;

    public static String MAPVIEW_CCSID;
    
    public static String MAPVIEW_STEM_VAR; 
    
    public static String MAPVIEW_ENCODING_SCHEME;
        
    public static String MAPVIEW_TITLE_DEFINE_COLUMN;
    
    public static String MAPVIEW_TITLE_CHANGE_COLUMN;
    
    public static String MAPVIEW_COMMENT_MN;
    
    public static String MAPVIEW_SQL;

	public static String MAPVIEW_PLSQL;

    public static String MAPVIEW_LENGTH;

    public static String MAPVIEW_UNIT;

    public static String MAPVIEW_PRECISION;

    public static String MAPVIEW_SCALE;
    
    public static String MAPVIEW_BITDATA; 

	public static String MAPVIEW_BITDATA_ST; 
    
	public static String MAPVIEW_SQLNAME; 
    
    public static String MAPVIEW_NAME; 

    public static String MAPVIEW_ADD;
    
    public static String MAPVIEW_CLOSE;
    
    /**
     * EditorAddBreakpoint_add_label, EditorAddBreakpoint_remove_label and RunToLineAction_text use
     * mixed case and underscores, and their properties keys must repeat them character for
     * character.
     */
    public static String EditorAddBreakpoint_add_label;
    
    public static String EditorAddBreakpoint_remove_label;
    
    public static String RunToLineAction_text; 
    
    public static String OUTPUT_VIEW_XML_TREE_TAB;
    
    /**
     * The IMPORT_JAR_ fields, including the folder names IMPORT_STORED_PROCEDURE_FOLDER,
     * IMPORT_JAR_FOLDER and IMPORT_UDF_FOLDER below, are localized. If code compares a folder
     * label against one of these values, the comparison depends on the active locale.
     */
    public static String IMPORT_JAR_TITLE; 
    
    public static String IMPORT_JAR_NAMEPAGE_TITLE; 
    
    public static String IMPORT_JAR_NAMEPAGE_DESC; 
    
    public static String IMPORT_JAR_NAMEPAGE_NAME_LBL; 
    
    public static String IMPORT_JAR_NAMEPAGE_LOCATION_LBL; 
    
    public static String IMPORT_JAR_NAMEPAGE_BROWSE; 
    
    public static String IMPORT_JAR_NAMEPAGE_DEPLOY; 
    
    public static String IMPORT_JAR_NAMEPAGE_CURRENTSCHEMA; 
    
    public static String IMPORT_JAR_JAVAPPATH_PAGE_TITLE; 
    
    public static String IMPORT_JAR_JAVAPPATH_PAGE_DESC; 
    
    public static String IMPORT_JAR_JAVAPPATH_PAGE_ELEMENTS; 
    
    public static String IMPORT_JAR_FILEDIALOG_TITLE; 
    
    public static String IMPORT_JAR_INVALID_FILENAME;
    
    public static String IMPORT_STORED_PROCEDURE_FOLDER;
    
    public static String IMPORT_JAR_FOLDER; 
    
    public static String IMPORT_UDF_FOLDER;

    /**
     * The NewVersionWizard_ keys are mixed case. NewVersionWizard_iddesc and
     * NewVersionWizard_iddesc_udf are two separate keys, so the plain form does not serve as a
     * fallback for the _udf form.
     */
    public static String NewVersionWizard_project_action;

    public static String NewVersionWizard_server_action; 

    public static String NewVersionWizard_title; 

    public static String NewVersionWizard_titleObject; 

    public static String NewVersionWizard_idpage; 

    public static String NewVersionWizard_iddesc; 

    public static String NewVersionWizard_iddesc_udf; 

    public static String NewVersionWizard_sqlids; 

    public static String NewVersionWizard_project; 

    public static String NewVersionWizard_newproject; 

    public static String NewVersionWizard_schema;

    public static String NewVersionWizard_name; 

    public static String NewVersionWizard_version;

    public static String RUN_PROFILING_MENU;

    public static String ACTIVATE_VERSION_LABEL_TEXT;

    public static String EDITOR_SP_RUN_WARNING; 

    public static String EDITOR_UDF_RUN_WARNING; 

    public static String EDITOR_SP_DEBUG_WARNING;

    public static String EDITOR_UDF_DEBUG_WARNING;

    /**
     * The EDITOR_DEPLOY_PAGE_TITLE_ variants for SP, SP_SQL, SP_JAVA, SP_SQLJ and UDF are five
     * separate keys, and the _TT_SP and _TT_UDF tooltips that follow are separate too. The caller
     * chooses among them; this class has no selection logic.
     */
    public static String EDITOR_DEPLOY_PAGE_TITLE_SP;

    public static String EDITOR_DEPLOY_PAGE_TITLE_SP_SQL;

    public static String EDITOR_DEPLOY_PAGE_TITLE_SP_JAVA;

    public static String EDITOR_DEPLOY_PAGE_TITLE_SP_SQLJ;

    public static String EDITOR_DEPLOY_PAGE_TITLE_UDF;  

    public static String EDITOR_DEPLOY_DEPLOY_UI_TT_SP;

    public static String EDITOR_DEPLOY_DEBUG_UI_TT_SP;

    public static String EDITOR_DEPLOY_RUN_UI_TT_SP;

    public static String EDITOR_DEPLOY_DEPLOY_UI_TT_UDF;

    public static String EDITOR_DEPLOY_DEBUG_UI_TT_UDF;

    public static String EDITOR_DEPLOY_RUN_UI_TT_UDF; 
    
    public static String EDITOR_OPTIONS_DESCRIPTION_UI_SP;

    public static String EDITOR_OPTIONS_DESCRIPTION_UI_UDF; 

    public static String EDITOR_PARAMETERS_DESCRIPTION_UI_SP; 

    public static String EDITOR_PARAMETERS_DESCRIPTION_UI_UDF;

    public static String STORED_PROCEDURE_SQL;

    public static String STORED_PROCEDURE_JAVA;

    public static String STORED_PROCEDURE_SQLJ; 

    public static String SQL_TYPE;

    public static String MAPVIEW_LENGTH_ST; 

    public static String MAPVIEW_UNIT_ST; 

    public static String MAPVIEW_PRECISION_ST;

    public static String MAPVIEW_SCALE_ST; 

    public static String MAPVIEW_SQLNAME_ST; 

    /**
     * Messages that report failures are still plain fields here. Reading
     * CANNOT_INSTANTIATE_APARAMETERGUI has no side effect and never throws once the class is
     * initialized.
     */
    public static String CANNOT_INSTANTIATE_APARAMETERGUI; 

    public static String JAVA_STORED_PROCEDURE_BIND_TITLE;

    public static String JAVA_STORED_PROCEDURE_BIND_DESC; 

    public static String EDITOR_DEPLOY_SOURCE_ACTION;

    public static String JAVA_BIND_DEFAULT_PACKAGE; 

    public static String BOTTOMUP_CURSOR_INVALID; 

    public static String BOTTOMUP_CREATE_SP_TITLE;

    public static String BOTTOMUP_SCHEMA_SETTINGS_TITLE;

    public static String BOTTOMUP_SCHEMA_SETTINGS_DESCRIPTION; 

    public static String BOTTOMUP_DEFINE_SP_TITLE; 

    public static String BOTTOMUP_DEFINE_SP_DESCRIPTION; 

    public static String IMPORT_OPERATION; 

    /**
     * The EDITOR_OVERVIEW_DESCRIPTION_UI_ fields ending in SPECIFY, COMMA, AND and STORED are four
     * independent keys. If a caller concatenates them, the word order comes from the caller's
     * code, not from the locale file.
     */
    public static String EDITOR_OVERVIEW_DESCRIPTION_UI_SPECIFY; 

    public static String EDITOR_OVERVIEW_DESCRIPTION_UI_COMMA; 

    public static String EDITOR_OVERVIEW_DESCRIPTION_UI_AND; 

    public static String EDITOR_OVERVIEW_DESCRIPTION_UI_STORED; 
    	
    public static String ACTION_LAUNCH;
    
    public static String ACTION_SQLQUERYBUILDER;
    
    public static String ACTION_MANAGEJARS;
    
    public static String ACTION_INSERT;
    
    public static String ACTION_RUNSQL;
    
    public static String ACTION_TERMINATOR;
    
    public static String ACTION_VALIDATE_SYNTAX;
    
    /**
     * FORMAT_SQL is the last field. The static block at the end of the class runs after every
     * field declaration, but NLS assigns by reflection, so a field's position relative to that
     * block does not matter.
     */
    public static String FORMAT_SQL;
    
	/**
	 * Private, so no instance is ever created; all state is static and filled during class
	 * initialization. The call to super reaches the protected constructor of NLS.
	 */
	private RoutinesMessages() 
    {
		super();
	}

	/**
	 * Returns the ResourceBundle.
	 */
	public static ResourceBundle getResourceBundle() 
    {
		// Returns the single bundle fetched during class initialization rather than doing a fresh
		// lookup, so every caller shares one instance and one locale. Unlike the fields, getString
		// on it throws MissingResourceException for an absent key instead of returning placeholder
		// text. It can also reach keys that have no matching field. Both views come from the same
		// base name but are loaded separately, so they agree only as far as the two lookups pick
		// the same locale file.
		return RESOURCE_BUNDLE;
	}
    

	/**
	 * Runs after the RESOURCE_BUNDLE initializer because it is declared later.
	 * NLS.initializeMessages reflects over RoutinesMessages.class and loads the locale variants of
	 * the properties file, most specific first. It assigns each matching public static field that
	 * is still unassigned, then gives every field left over its missing-message text. With default
	 * locale de_CH it reads the de_CH file, then de, then the base file. A key found in the de_CH
	 * file therefore wins over the same key in de.
	 */
	static 
    {
		// load message values from bundle file
		NLS.initializeMessages(BUNDLE_NAME, RoutinesMessages.class);
	}
}
