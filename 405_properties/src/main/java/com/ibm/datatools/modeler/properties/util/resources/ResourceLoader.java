/*
 * Holds the localized UI strings and the image lookup used by the properties UI. When the class
 * initializes, NLS.initializeMessages fills every public static non-final String field from the
 * properties bundle named by BUNDLE_NAME, matching each field name to a key, so callers read a
 * text such as ResourceLoader.OK_BUTTON_TEXT directly with no lookup call. Images take a separate
 * path: a caller gets the single instance from getResourceLoader() and calls queryImage. That
 * method looks the path up in the plug-in's image registry and falls back to loadImage, which
 * decodes the file from the class path. The plug-in reference is captured once during class
 * initialization, and every image call uses it.
 */
package com.ibm.datatools.modeler.properties.util.resources;

import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;

import java.io.InputStream;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Final with a private constructor, so instance is the only object ever made. The message fields
 * belong to the class itself, so reading them needs no object.
 */
public final class ResourceLoader extends NLS {
	/**
	 * Read once during class initialization, before instance and before the static block, because
	 * static initializers run in textual order. queryImage and its reload path use this reference
	 * for every registry access, so all images go to the registry of whatever plug-in object
	 * getDefault() returned at that moment.
	 */
	private final static PropertiesUIPlugin plugin = PropertiesUIPlugin
			.getDefault();

	/**
	 * Base name of the message bundle in dotted form. NLS turns it into the path of a .properties
	 * file on this class's loader and first tries any locale-suffixed variant for the default
	 * locale. Because it is a compile-time constant, the static block can use it wherever it sits.
	 * If the properties file is moved or renamed, this string must change too, or every field
	 * receives NLS's missing-message text instead of a translation.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.modeler.properties.util.l10n.datatoolsModelerCoreUI"; //$NON-NLS-1$

	/**
	 * Created during class initialization but before the static block below, so the constructor
	 * runs while every message field is still null. For example, a constructor that read
	 * OK_BUTTON_TEXT would get null even though the bundle defines that key.
	 */
	private static final ResourceLoader instance = new ResourceLoader();
	
	static {
		// Assigns each message field from the bundle through reflection. The fields declared below
		// must keep having no initializer. Static field initializers run in textual order after
		// this block, so a declaration such as COL_NAME_TEXT = null would overwrite the loaded
		// text with null. A field with no matching key is not left null: NLS gives it a
		// missing-message text naming the key, and class loading still succeeds.
		NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
	
	/**
	 * Private so no other instance can exist. It stays empty because it runs before the messages
	 * are loaded (see instance).
	 */
	private ResourceLoader() {
		
	}
	
	/**
	 * Always returns the same object. It is needed only for queryImage, since every string is a
	 * static field that can be read without it.
	 */
	public static ResourceLoader getResourceLoader() {
		return instance;
	}

	/**
	 * Each field below gets its value from the bundle key with exactly the same name, case
	 * included. Renaming a field without renaming its key leaves the field holding the
	 * missing-message text. Values are taken as written in the properties file.
	 */
	public static String COL_NAME_TEXT;

	public static String COL_BUSINESS_NAME_TEXT;

	public static String COL_PRIMARY_KEY_TEXT;

	public static String COL_DOMAIN_TEXT;

	public static String COL_DATATYPE_TEXT;

	public static String COL_DATATYPE_LENGTH_TEXT;

	public static String COL_DATATYPE_LENGTH_QUALIFIER_TEXT;

	public static String COL_DATATYPE_SCALE_TEXT;

	public static String COL_MODE_TEXT;

	public static String COL_LOCATOR_TEXT;

	public static String COL_COLUMN_TEXT;

	public static String COL_FOR_BIT_DATA_TEXT;

	public static String COL_NOT_NULL_TEXT;

	public static String COL_GENERATED_TEXT;

	public static String COL_ROW_CHANGE_TIMESTAMP_TEXT;

	public static String COL_UNIQUE_TEXT;

	public static String COL_IDENTITY_TEXT;

	public static String COL_DEFAULT_VALUE_TEXT;

	public static String COL_MAPPED_FROM_TEXT;

	public static String COL_COMMENT_TEXT;

	/**
	 * Because they are loaded from the bundle, this text and COL_FALSE_STRING change with the
	 * properties file chosen for the locale. They serve as display text, not as fixed tokens to
	 * parse.
	 */
	public static String COL_TRUE_STRING;

	public static String COL_FALSE_STRING;

	public static String COL_OPTION_NAME_TEXT;

	public static String COL_OPTION_VALUE_TEXT;

	public static String COL_OPTION_DESCRIPTION_TEXT;

	public static String COL_SORT_ORDER_TEXT;

	public static String COL_TRANSFORM_AS_TEXT;

	public static String COL_XML_ATTRIBUTE_OPTION_TEXT;

	public static String COL_ENTITIES_OPTION_TEXT;

	public static String COL_TRANSFORM_AS_CHANGE;

	/**
	 * Button texts are plain bundle values. Any mnemonic marker, such as an ampersand, is whatever
	 * the properties file holds, since nothing in this class adds or strips one.
	 */
	public static String OK_BUTTON_TEXT;

	public static String CANCEL_BUTTON_TEXT;

	public static String BROWSE_BUTTON_TEXT;

	public static String DOTDOTDOT;

	public static String HELP_BUTTON_TEXT;

	public static String APPLY_BUTTON_TEXT;

	public static String UNIQUE_CHECKBOX_TEXT;

	public static String WHERENOTNULL_CHECKBOX_TEXT;

	public static String CLUSTERED_CHECKBOX_TEXT;

	public static String PADDED_CHECKBOX_TEXT;

	public static String DEFINE_CHECKBOX_TEXT;

	public static String CLOSE_CHECKBOX_TEXT;

	public static String COPY_CHECKBOX_TEXT;

	public static String DEFER_CHECKBOX_TEXT;

	public static String ERASE_CHECKBOX_TEXT;

	public static String FILL_FACTOR_CHECKBOX_TEXT;

	public static String ADD_BUTTON_TEXT;

	public static String RENAME_BUTTON_TEXT;

	public static String REMOVE_BUTTON_TEXT;

	public static String ADD_WITH_ARROW_BUTTON_TEXT;

	public static String REMOVE_WITH_ARROW_BUTTON_TEXT;

	public static String NEW_BUTTON_TEXT;

	public static String DELETE_BUTTON_TEXT;

	public static String ENTIRE_TABLE_CHECKBOX_TEXT;

	public static String TEST_CONNECTION_BUTTON_TEXT;

	/**
	 * The _2 suffix makes this a key of its own, separate from BROWSE_BUTTON_TEXT. The bundle may
	 * give the two different texts, and changing one never changes the other.
	 */
	public static String BROWSE_BUTTON_TEXT_2;

	public static String INDEXES_CHECKBOX_TEXT;

	public static String TRIGGERS_CHECKBOX_TEXT;

	public static String A_DATABASE_RADIOBUTTON_TEXT;

	public static String A_DDL_SCRIPT_RADIOBUTTON_TEXT;

	public static String MODELING_DIAGRAM_CHECKBOX_TEXT;

	public static String BACK_BUTTON_TEXT;

	public static String NEXT_BUTTON_TEXT;

	public static String FINISH_BUTTON_TEXT;

	public static String DROP_STATEMENTS_CHECKBOX_TEXT;

	public static String TABLES_CHECKBOX_TEXT;

	public static String TRIGGERS_CHECKBOX_TEXT_2;

	public static String FULLY_QUALIFIED_NAMES_CHECKBOX_TEXT;

	public static String COMMENTS_CHECKBOX_TEXT;

	public static String VIEWS_CHECKBOX_TEXT;

	public static String QUOTED_IDENTIFIERS_CHECKBOX_TEXT;

	public static String SAVE_CHECKBOX_TEXT;

	public static String EXECUTE_CHECKBOX_TEXT;

	public static String SEPARATE_TABLES_TEXT;

	public static String ROLL_UP_TEXT;

	public static String ROLL_DOWN_TEXT;

	public static String DEFERRABLE_CHECKBOX_TEXT;

	public static String ENFORCED_CHECKBOX_TEXT;

	public static String PREFIX_TEXT;

	public static String STORED_PROCEDURES_CHECKBOX_TEXT;

	public static String STORED_PROCEDURE_RESULT_SET_TEXT;

	public static String FOR_EACH_ROW_RADIO_BUTTON_TEXT;

	public static String FOR_EACH_STATEMENT_RADIO_BUTTON_TEXT;

	public static String REFERENCING_CHECKBOX_TEXT;

	public static String GENERATE_ON_SERVER_CHECKBOX_TEXT;

	public static String NOT_DETERMINISTIC_CHECKBOX_TEXT;

	public static String FORWARD_SLASH_SQL_DELIMITER_CHECKBOX_TEXT;

	public static String TABLESPACES_CHECKBOX_TEXT;
	
	public static String REMOVE_BUTTON_TEXT_2;
	
	public static String REMOVE_ALL_BUTTON_TEXT;

	public static String IMPORT_COLUMNS_BUTTON_TEXT;
	
	public static String MATERIALIZED_CHECKBOX_TEXT;
	
	public static String IMPORT_BUTTON_TEXT;

	public static String DISTINCT_CHECKBOX_TEXT;
	
	public static String UPDATEABLE_CHECKBOX_TEXT;

	public static String SHOW_ALL_SCHEMAS_CHECKBOX_TEXT;

	public static String DEFAULT_CHECKBOX_TEXT;
	
	public static String GENERATE_PACKAGE_CHECKBOX_TEXT;

	public static String USER_DEFINED_CHECKBOX_TEXT;

	public static String DATA_CAPTURE_CHECKBOX_TEXT;

	public static String PROPERTIES_TEXT;

	public static String IDENTITY_TEXT;
	
	public static String DEFERRABLE_TEXT;

	public static String INCLUDED_MEMBERS_LABEL_TEXT;
	
	public static String RELATIONSHIP_UNIQUE_TEXT;
	
	public static String NICKNAME_NAME_TEXT;

	public static String NICKNAME_SCHEMA_TEXT;

	public static String NICKNAME_OPTION_NAME_TEXT;

	public static String NICKNAME_OPTION_VALUE_TEXT;

	public static String NICKNAME_OPTION_DESCRIPTION_TEXT;

	public static String SELECT_TEXT;

	public static String SELECT_COLUMNS;

	/**
	 * NLS matches fields by name only, so their order, grouping and declaration style in this
	 * class have no effect on which text each one receives.
	 */
	public static String STARTVALUE_TEXT;
	public static String INCREMENT_TEXT;
	public static String MINIMUM_TEXT;
	public static String MAXIMUM_TEXT;
	public static String CYCLE_TEXT;
	public static String CACHE_TEXT;
	public static String DATATYPE_TEXT;

	/**
	 * URL and USER are ordinary message keys, not connection values. Like every field here, each
	 * holds the bundle's text for its key.
	 */
	public static String SERVER_NAME;
	public static String PRODUCT_TYPE;
	public static String PRODUCT_VERSION;
	public static String URL;
	public static String USER;
	public static String CONNECTED;
	public static String DISCONNECTED;
	public static String CONNECTION_DATABASE_NAME;

	public static String TRIGGER_OLDROW;
	public static String TRIGGER_OLDTABLE;
	public static String TRIGGER_NEWROW;
	public static String TRIGGER_NEWTABLE;
	public static String TRIGGER_OLDROW_TOOLTIP;
	public static String TRIGGER_OLDTABLE_TOOLTIP;
	public static String TRIGGER_ROWS_LABEL;
	public static String TRIGGER_NEWROW_TOOLTIP;
	public static String TRIGGER_NEWTABLE_TOOLTIP;
	public static String TRIGGER_TABLES_LABEL;
	public static String TRIGGER_ACTIONBODY_TOOLTIP;
	public static String TRIGGER_WHENCLAUSE_TOOLTIP ;
	public static String TRIGGER_ACTIONBODY_COMMENTS;
	public static String TRIGGER_WHENCLAUSE_COMMENTS;
	public static String TRIGGER_TRIGGEREVENT_BUTTON_TEXT;
	
	public static String TRIGGER_UPDATE_COLUMN_LABEL_TEXT;
	
	public static String MQT_MAINTENANCETYPE_LABEL_TEXT;
	public static String MQT_OPTIMIZEQUERY_LABEL_TEXT;
	public static String MQT_FRESHTYPE_LABEL_TEXT;
	/**
	 * The bundle key is this exact spelling, which differs from the DETERMINISTIC prefix used by
	 * DETERMINISTIC_CHANGE. Changing the field name means changing the key in every properties
	 * file as well.
	 */
	public static String DTERMINISTIC_LABEL_TEXT;
	public static String EXTERNALNAME_LABEL_TEXT;
	
	
	public static String PROPERTY_LABEL_TEXT;
	public static String VALUE_LABEL_TEXT;

	public static String ANNOTATION_DIALOG_TITLE;
	public static String ANNOTATION_DIALOG_VALUE_LABEL;
	
	public static String DEPENDENCY_TYPE_TEXT;
	
	public static String SCHEMA_LOCATION_TEXT;
	public static String SCHEMA_ID_TEXT;
	public static String ELEMENT_TEXT;
	
	/**********************************
	 * Change descriptions 
	 **********************************/
	public static String ADD_SCHEMA_IDENTIFIER_CHANGE;
	/**
	 * These change descriptions follow the same loading rules as the other fields. Each must stay
	 * public, static and non-final, because NLS assigns only such fields and leaves any other one
	 * null. Making a field final would not compile without an initializer.
	 */
	public static String REMOVE_SCHEMA_IDENTIFIER_CHANGE;
	public static String MOVE_SCHEMA_IDENTIFIER_UP_CHANGE;
	public static String MOVE_SCHEMA_IDENTIFIER_DOWN_CHANGE;
	public static String ADD_DATATYPE_INDEX_CHANGE;
	public static String REMOVE_DATATYPE_INDEX_CHANGE;
	public static String COMMENT_CHANGE;
	public static String LABEL_CHANGE;
	public static String RENAME_CHANGE;
	public static String LENGTH_CHANGE;
	public static String LENGTH_QUALIFIER_CHANGE;
	public static String IDENTITY_CHANGE;
	public static String PRIMARYKEY_CHANGE;
	public static String UNIQUECONSTRAINT_CHANGE;
	public static String REFERENCECONSTRAINT_CHANGE;
	public static String UNIQUEINDEX_CHANGE;
	public static String EXPRESSION_CHANGE;
	public static String GENERATED_CHANGE;
	public static String SYSTEM_GENERATED_INDEX_CHANGE;
	public static String DATATYPE_CHANGE;
	public static String DEFAULTVALUE_CHANGE;
	public static String NULLABLE_CHANGE;
	public static String PRECISION_CHANGE;
	public static String LEADING_PRECISION_CHANGE;
	public static String TRAILING_PRECISION_CHANGE;
	public static String LEADING_QUALIFIER_CHANGE;
	public static String TRAILING_QUALIFIER_CHANGE;
	public static String SCALE_CHANGE;
	public static String DEFERRABLE_CHANGE;
	public static String ENFORCED_CHANGE;
	public static String KEYCONSTRAINT_CHANGE;
	public static String PKTOUC_CHANGE;
	public static String UCTOPK_CHANGE;
	public static String MOVEUP_CHANGE;
	public static String MOVEDOWN_CHANGE;
	public static String ADDCOLUMN_CHANGE;
	public static String ADDDATATYPE_CHANGE;
	public static String ADD_ATTRIBUTE_CHANGE;
	public static String REMOVE_ATTRIBUTE_CHANGE;
	public static String REMOVECOLUMN_CHANGE;
	public static String INCREMENTTYPE_CHANGE;
	public static String CLUSTERED_CHANGE;
	public static String PADDED_CHANGE;
	public static String DEFINE_CHANGE;
	public static String PERCENTFREE_CHANGE;
	public static String UNIQUE_CHANGE;
	public static String WHERENOTNULL_CHANGE;
	public static String SCHEMA_CHANGE;
	public static String DELETERULE_CHANGE;
	public static String UPDATERULE_CHANGE;
	public static String IDENTIFYING_REL_CHANGE;
	public static String STARTVALUE_CHANGE;
	public static String INCREMENTVALUE_CHANGE;
	public static String MINIMUMVALUE_CHANGE;
	public static String MAXIMUMVALUE_CHANGE;
	public static String CYCLEOPTION_CHANGE;
	public static String SEQUENCEDATATYPE_CHANGE;
	public static String LANGUAGE_CHANGE;
	public static String RESULTSET_CHANGE;
	public static String ATTRIBUTENAME_CHANGE;
	public static String MODE_CHANGE;
	public static String LOCATOR_CHANGE;
	public static String DATAACCESS_CHANGE;
	public static String NOTNULL_CHANGE;
	public static String DOMAIN_CHANGE;
	
	public static String CHECKTYPE_CHANGE;
	public static String SQL_EXPRESSION_CHANGE;
	public static String SOURCE_BODY_CHANGE;
	public static String TRIGGER_EVENT_CHANGE;
	public static String TRIGGER_ACTIONTIME_CHANGE;
	public static String TRIGGER_ACTIONGRANULARITY_CHANGE;

	public static String TRIGGER_FUNCTION_CHANGE;
	public static String FUNCTION_LANGUAGE_CHANGE;
	public static String FUNCTION_LINK_SYMBOL_CHANGE;
	public static String FUNCTION_OBJECT_FILE_CHANGE;
	public static String FUNCTION_RETURNS_SET_CHANGE;
	public static String FUNCTION_STRICT_CHANGE;
	public static String FUNCTION_RETURN_TYPE_CHANGE;
	public static String FUNCTION_WINDOW_CHANGE;
	
	public static String MQT_MAINTENANCETYPE_CHANGE;
	public static String MQT_OPTIMIZEQUERY_CHANGE;
	public static String MQT_REFRESH_CHANGE;
	
	public static String DETERMINISTIC_CHANGE;
	public static String EXTERNALNAME_CHANGE;
	
	public static String WHEN_CLAUSE_CHANGE;
	
	public static String DEPENDENT_OBJECT_CHANGE;

	/**
	 * Values assigned at class initialization can still be replaced by any code, because the
	 * fields are not final. A replacement would change the text for every reader in the process.
	 */
	public static String ADD_USER_DEFINED_PROPERTY;
	public static String DELETE_USER_DEFINED_PROPERTY;
	public static String MODIFY_USER_DEFINED_PROPERTY_NAME;
	public static String MODIFY_USER_DEFINED_PROPERTY_VALUE;
	
	public static String CHILD_MULTIPLICITY_CHANGE;
	public static String CHILD_RULE_NAME_CHANGE;
	public static String PARENT_MULTIPLICITY_CHANGE;
	public static String PARENT_ROLE_NAME_CHANGE;
	public static String DEPENDENCY_TYPE_CHANGE;
	
	public static String BUFFER_POOL_CHANGE;
	public static String PIECE_SIZE_CHANGE;
	
	public static String COPY_CHANGE;
	public static String DEFER_CHANGE;
	public static String ERASE_CHANGE;
	public static String CLOSE_CHANGE;

	public static String PARAMETER_STYLE_CHANGE;
	
	public static String COLUMN_CHANGE;

	/**
	 * Tooltip texts are loaded together with all other keys, in one pass at class initialization.
	 * Reading any single field of this class triggers that pass, and it also captures the plug-in
	 * reference used for images.
	 */
	public static String DELETE_TOOLTIP;
	public static String INSERT_COLUMN_TOOLTIP;
	public static String MOVE_DOWN_TOOLTIP;
	public static String MOVE_UP_TOOLTIP;
	public static String OPEN_SPEC_TOOLTIP;
	public static String DELETE_PARAMETER_TOOLTIP;
	public static String INSERT_PARAMETER_TOOLTIP;
	public static String MOVE_PARAMETER_DOWN_TOOLTIP;
	public static String MOVE_PARAMETER_UP_TOOLTIP;
	public static String IMPORT_TOOLTIP;
	public static String EXPORT_TOOLTIP;
	public static String IGNORE_TOOLTIP;
	public static String SAVE_TOOLTIP;
	public static String HELP_TOOLTIP;
	public static String NEW_TOOLTIP;
	
	// Contains and Reference dialog
	public static String SELECT_DEPENDENT_OBJECT_TEXT;

	// Tabs
	public static String CHECK_CONSTRAINTS_TAB_TEXT;
	/**
	 * A field whose key is missing from the bundle is not null afterwards. It holds NLS's
	 * missing-message text naming the key, so the gap shows up as that text wherever the field is
	 * displayed.
	 */
	public static String COLUMNS_TAB_TEXT;
	public static String GENERAL_TAB_TEXT;
	public static String KEY_CONSTRAINTS_TAB_TEXT;
	public static String RELATIONSHIPS_TAB_TEXT;
	public static String TRIGGERS_TAB_TEXT;
	public static String MIGRATED_KEYS_TAB_TEXT;
	public static String RI_TAB_TEXT;
	public static String TYPE_TAB_TEXT;
	public static String STORED_PROCEDURES_PARAMETERS_TAB_TEXT;
	public static String STORED_PROCEDURES_ACTIONBODY_TAB_TEXT;
	public static String STORED_PROCEDURES_WHENCLAUSE_TAB_TEXT;
	public static String SQL_TAB_TEXT;
	public static String FROM_TAB_TEXT;
	public static String TABLES_TAB_TEXT;
	public static String CONTAINERS_TAB_TEXT;
	public static String STORAGE_TAB_TEXT;
	public static String INDEXES_TAB_TEXT;

	public static String TRIGGER_ACTION_TIME_LABEL_TEXT;

	// Changes
	public static String PRIMARY_KEY_CONSTRAINT_STRING;
	public static String FOREIGN_KEY_CONSTRAINT_STRING;
	public static String UNIQUE_CONSTRAINT_STRING;
	public static String ALTERNATE_KEY_CONSTRAINT_STRING;

	public static String INITIALLY_DEFERRED_STRING;
	public static String INITIALLY_IMMEDIATE_STRING;

	public static String RI_CASCADE;
	public static String RI_SET_NULL;
	public static String RI_RESTRICT;
	public static String RI_NO_ACTION;
	public static String RI_SET_DEFAULT;
	
	/**
	 * Though named like numbers, ONE and ZERO_TO_ONE are translated Strings. Their text comes from
	 * the bundle and may differ by locale.
	 */
	public static String ONE;
	public static String ZERO_TO_ONE;

	// Add new Relationship info
	public static String IDENTIFYING_RELATIONSHIP;
	public static String NON_IDENTIFYING_RELATIONSHIP;

	public static String NULL_INPUT_ACTION_RETURN_NULL_STRING;
	public static String NULL_INPUT_ACTION_CALL_PROCEDURE_STRING;

	// Type for Column
	public static String PK_STRING;
	public static String FK_PK_STRING;
	public static String FK_STRING;

	// Labels
	public static String IDENTIFYING_STRING;
	public static String NON_IDENTIFYING_STRING;
	public static String PARENT_STRING;
	public static String CHILD_STRING;

	public static String COMMENT_LABEL_TEXT;
	public static String MAPPED_FROM_LABEL_TEXT;
	public static String SCHEMA_LABEL_TEXT;
	public static String SYSTEM_GENERATED_INDEX_LABEL_TEXT;

	public static String CHECKTYPE_LABEL_TEXT;
	

	public static String SERVER_LABEL_TEXT1;
	public static String NAME_LABEL_TEXT;
	public static String TYPE_LABEL_TEXT;

	public static String COLUMN_LABEL_TEXT;
	public static String NICKNAME_LABEL_TEXT;
	public static String OPTIONS_LABEL_TEXT;
	public static String TARGET_LABEL_TEXT;
	public static String DATABASE_LABEL_TEXT;

	public static String SYNONYMS_LABEL_TEXT;

	public static String TABLESPACE_LABEL_TEXT;
	public static String BUFFER_POOL_TEXT;
	public static String PIECE_SIZE_TEXT;
	public static String COLUMNS_LABEL_TEXT;
	public static String KEY_COLUMNS_LABEL_TEXT;
	public static String AVAILABLE_COLUMNS_LABEL_TEXT;
	public static String KEY_ATTRIBUTES_LABEL_TEXT;
	public static String AVAILABLE_ATTRIBUTES_LABEL_TEXT;
	public static String SURROGATE_KEY_LABEL_TEXT;

	public static String PK_COLUMN_TEXT;
	public static String NAME_COLUMN_TEXT;
	public static String TYPE_COLUMN_TEXT;

	public static String NOT_NULL_COLUMN_TEXT;
	public static String DEFAULT_COLUMN_TEXT;

	public static String EXPRESSION_LABEL_TEXT;

	public static String QUERY_EXPRESSION_LABEL_TEXT;
	public static String QUERY_EXPRESSION_UPDATE_BUTTON_TEXT;
	public static String QUERY_EXPRESSION_VALIDATE_LABEL_TEXT;
	public static String QUERY_EXPRESSION_VALIDATE_RESULT_DIALOG_TITLE;
	public static String QUERY_EXPRESSION_VALIDATE_PARSER_ERROR_MESSAGE;
	public static String QUERY_EXPRESSION_VALIDATE_RESULT_ERROR_MESSAGE;
	public static String QUERY_EXPRESSION_VALIDATE_RESULT_SUCCESS_MESSAGE;

	public static String SOURCE_BODY_LABEL_TEXT;
	public static String STATEMENT_LABEL_TEXT;
	public static String ACTION_BODY_LABEL_TEXT;
	public static String END_TABLE_COLUMN_TEXT;
	public static String DATABASE_NO_MNEMONIC_LABEL_TEXT;
	public static String TARGET_NO_MNEMONIC_LABEL_TEXT;
	public static String UNIQUE_COLUMN_TEXT;

	public static String FILL_FACTOR_LABEL_TEXT;

	public static String SERVER_LABEL_TEXT;
	public static String DATASOURCE_LABEL_TEXT;

	public static String SCRIPT_LABEL_TEXT;

	public static String ADDITIONAL_ELEMENTS_LABEL_TEXT;

	public static String SCHEMAS_LABEL_TEXT;

	public static String REVERSE_ENGINEER_FROM_LABEL_TEXT;
	public static String GENERATE_NO_MNEMONIC_LABEL_TEXT;
	public static String DESTINATION_MODEL_FILE_NAME_LABEL_TEXT;
	public static String TARGET_DATABASE_LABEL_TEXT;
	public static String GENERALIZATION_TRANSFORMATION_LABEL_TEXT;
	public static String CREATE_INDEXES_FOR_FOREIGN_KEYS;

	public static String DESTINATION_PACKAGE_NAME_LABEL_TEXT;
	public static String INCLUDE_PRIMARY_KEYS_LABEL_TEXT;
	public static String ENTITY_BEAN_TYPE_NAME_LABEL_TEXT;
	public static String FILE_PATH_LABEL_TEXT;

	public static String RENAME_PROMPT;
	public static String RENAME_TITLE;
	
	//SQL Specialization
	public static String DATA_COLUMN_TEXT;
	/**
	 * The localized file for the default locale supplies these texts, and keys absent from it come
	 * from the base file. A partial translation therefore still leaves every field filled.
	 */
	public static String COMPUTED_COLUMN_TEXT;
	public static String DATATYPE_LABEL_TEXT;
	public static String INTERVAL_QUALIFIER_LABEL_TEXT;
	public static String PRECISION_LABEL_TEXT;
	public static String LEADING_PRECISION_LABEL_TEXT;
	public static String TRAILING_PRECISION_LABEL_TEXT;
	public static String SCALE_LABEL_TEXT;
	public static String LENGTH_LABEL_TEXT;
	public static String LOB_LENGTH_LABEL_TEXT;
	public static String LENGTH_QUALIFIER_LABEL_TEXT;
	public static String DEFAULT_VALUE_LABEL_TEXT;
	public static String LOBUNIT_LABEL_TEXT;
	public static String LOB_UNIT_KBYTES;
	public static String LOB_UNIT_MBYTES;
	public static String LOB_UNIT_BYTES;
	public static String LOB_UNIT_GBYTES;
	public static String GENERATE_EXPRESSION_LABEL_TEXT;

	public static String PRIMARY_KEY_LABEL_TEXT;
	public static String NOT_NULL_LABEL_TEXT;
	public static String IDENTITY_LABEL_TEXT;
	public static String UNIQUE_CONSTRAINT_LABEL_TEXT;
	public static String FOR_BIT_DATA_LABEL_TEXT;

	public static String TABLE_LABEL_TEXT;

	public static String CHILD_ROLE_LABEL_TEXT;

	public static String PARENT_ROLE_LABEL_TEXT;
	public static String CARDINALITY_LABEL_TEXT;

	public static String ENFORCE_WITH_TRIGGER_LABEL_TEXT;

	public static String CHILD_LABEL_TEXT;
	public static String CHILD_TABLE_LABEL_TEXT;
	public static String PARENT_UPDATE_LABEL_TEXT;
	public static String PARENT_DELETE_LABEL_TEXT;
	public static String PARENT_COLUMN_TEXT;
	public static String CHILD_COLUMN_TEXT;
	public static String DATATYPE_COLUMN_TEXT;
	public static String PARENT_LABEL_TEXT;
	public static String PARENT_TABLE_LABEL_TEXT;

	public static String TRIGGERS_LABEL_TEXT;

	public static String DECLARATIVE_RI_LABEL_TEXT;

	public static String REFERENTIAL_INTEGRITY_RULE_TEXT;
	public static String REFERENTIAL_INTEGRITY_TEXT;
	public static String CHILD_RESTRICT_LABEL_TEXT;

	public static String TRIGGER_EVENT_LABEL_TEXT;	
	public static String INSERT_TRIGGER_LABEL_TEXT;
	public static String UPDATE_TRIGGER_LABEL_TEXT;
	public static String DELETE_TRIGGER_LABEL_TEXT;
	public static String TRIGGER_TYPE_LABEL_TEXT;
	public static String BEFORE_TRIGGER_LABEL_TEXT;
	public static String AFTER_TRIGGER_LABEL_TEXT;
	public static String INSTEADOF_TRIGGER_LABEL_TEXT;

	public static String PERCENT_FREE_LABEL_TEXT;
	public static String PERCENT_THRESHOLD_LABEL_TEXT;
	public static String PARENT_CONSTRAINT_LABEL_TEXT;
	/**
	 * Like the other _2 fields, this is a distinct key whose text is set independently of
	 * COLUMNS_LABEL_TEXT.
	 */
	public static String COLUMNS_LABEL_TEXT_2;
	public static String SYNCHRONIZE_WITH_LABEL_TEXT;

	public static String TRIGGER_GRANULARITY_TEXT;
	public static String TRIGGER_FUNCTION_TEXT;
	public static String FUNCTION_TRIGGER_TEXT;

	public static String OLD_ROW_LABEL_TEXT;
	public static String NEW_ROW_LABEL_TEXT;
	public static String OLD_TABLE_LABEL_TEXT;
	public static String NEW_TABLE_LABEL_TEXT;
	public static String WHEN_CLAUSE_LABEL_TEXT;
	public static String TRIGGER_EVENT_LABEL_TEXT_2;
	public static String INSERT_TRIGGER_LABEL_TEXT_2;
	public static String UPDATE_TRIGGER_LABEL_TEXT_2;
	public static String DELETE_TRIGGER_LABEL_TEXT_2;

	public static String LANGUAGE_LABEL_TEXT;
	public static String OBJECT_FILE_TEXT;
	public static String LINK_SYMBOL_TEXT;
	public static String WINDOW_FUNCTION_TEXT;
	public static String STRICT_TEXT;

	public static String RETURN_TYPE_VOID_TEXT;
	public static String RETURNS_SET_TEXT;
	public static String PROCEDURE_TYPE_LABEL_TEXT;
	public static String NULL_INPUT_ACTION_LABEL_TEXT;
	public static String PARAMETER_STYLE_LABEL_TEXT;

	public static String DIRECTION_LABEL_TEXT;
	public static String RETURN_TYPE_GROUPBOX_LABEL_TEXT;
	public static String DOMAIN_COLUMN_TEXT;
	public static String STORED_PROCEDURES_LABEL_TEXT;

	public static String CHANGE_SUMMARY_LABEL_TEXT;
	public static String DDL_GENERATION_OPTIONS_LABEL_TEXT;

	public static String ACTION_COLUMN_TEXT;
	public static String ATTRIBUTE_COLUMN_TEXT;
	public static String MODEL_COLUMN_TEXT;
	public static String DATABASE_COLUMN_TEXT;
	public static String DIFFERENCES_LABEL_TEXT;

	public static String DDL_COLUMN_TEXT;

	public static String TABLE_NAME_SYNC_ITEM_TEXT;

	public static String WHERE_CLAUSE_LABEL_TEXT;
	
	public static String VIEW_MEMBERS_LABEL_TEXT;
	public static String VIEW_COLUMNS_LABEL_TEXT;
	public static String EXPRESSION_COLUMN_TEXT;
	public static String OPEN_PARENTHESIS_TEXT;
	public static String CLOSE_PARENTHESIS_TEXT;
	public static String FROM_GROUPBOX_TEXT;
	public static String CORRELATION_NAME_LABEL_TEXT;
	public static String CHECK_OPTION_LABEL_TEXT;
	public static String NONE_CHECK_OPTION_TEXT;
	public static String LOCAL_CHECK_OPTION_TEXT;
	public static String CASCADE_CHECK_OPTION_TEXT;
	public static String ALIAS_LABEL_TEXT;
	public static String CLASS_NAME_LABEL_TEXT;
	public static String AUDIT_LABEL_TEXT;
	public static String NONE_AUDIT_LABEL_TEXT;
	public static String CHANGE_AUDIT_LABEL_TEXT;
	public static String ALL_AUDIT_LABEL_TEXT;
	public static String ENCODING_TYPE_LABEL_TEXT;
	public static String NONE_ENCODING_LABEL_TEXT;
	public static String EBCDIC_ENCODING_LABEL_TEXT;
	public static String ASCII_ENCODING_LABEL_TEXT;
	public static String UNICODE_ENCODING_LABEL_TEXT;	
	
	

	/**********************************
	 * For ER Diagram
	 **********************************/
	public static String BUSINESS_NAME_LABEL_TEXT;
	public static String LABEL_NAME_TEXT;

	/**********************************
	 * For Relationship
	 **********************************/
	public static String TABLE_NAME_LABEL_TEXT;

	/**********************************
	 * Mapping
	 **********************************/
	public static String TARGET_GROUP_TEXT;
	public static String NAME_HEADER;
	public static String TYPE_HEADER;
	public static String ROLE_HEADER;
	public static String END_TABLE_HEADER;
	public static String MESSAGE_TITLE;
	/**
	 * The names in this group are used as they stand, and each must equal its bundle key character
	 * for character. This class does no formatting, so if a text contains argument markers, the
	 * code that reads the field must fill them in.
	 */
	public static String LTS_PARSING_DDL;
	public static String LTS_UPDATE_DATA_MODEL;
	public static String LTS_UPDATE_ROSE;
	public static String LTS_FE_NO_COLUMN;
	public static String LTS_COMPLETE;
	public static String LTS_PREPROCESSING;
	public static String LTS_FE_DDL;
	public static String LTS_FE_DATABASE;
	public static String LTS_FE_NO_PRIMARY_KEY;
	public static String LTS_FE_CONSTRAINT_NAME_CONFLICT;
	public static String LTS_FE_TRIGGER_NAME_CONFLICT;
	public static String LTS_FE_NO_EVENT;
	public static String LTS_RE_LONG_TABLE_NAME;
	public static String LTS_RE_LONG_COLUMN_NAME;
	public static String LTS_RE_LONG_CONSTRAINT_NAME;
	public static String LTS_RE_LONG_INDEX_NAME;
	public static String LTS_RE_LONG_TRIGGER_NAME;
	public static String LTS_RE_PARSE_ERROR;
	public static String LTS_RE_SYNTAX_ERROR;
	public static String LTS_RE_FATAL_ERROR;
	public static String LTS_RE_SCHEMA_EXISTS;
	public static String LTS_RE_ADD_SCHEMA;
	public static String LTS_RE_ADD_TABLE;
	public static String LTS_RE_LONG_SCHEMA_NAME;
	public static String LTS_RE_INVALID_COLUMNS_INDEX;
	public static String LTS_MULTIPLE_CLUSTERED_INDEX;
	public static String LTS_RE_UNKNOWN_DATA_TYPE;
	public static String LTS_RE_EMPTY_FILE;
	public static String LTS_PARSE_EXCEPTION;
	public static String LTS_UNEXPECTED_EOF;
	public static String LTS_TABLE_NOT_DEFINED;
	public static String LTS_TABLESPACE_NOT_DEFINED;
	public static String LTS_COLUMN_ALREADY_EXISTS;
	public static String LTS_PARSER_INTERNAL;
	public static String LTS_PARENT_PRIMARY_KEY_NOT_DEFINED;
	public static String LTS_PARSER_INFO_FAIL;
	public static String LTS_PARSER_INFO_FAIL_ACCU_ERROR;
	public static String LTS_PARSER_INFO_FAIL_SYNTAX_ERROR;
	public static String LTS_PARSER_INFO_FAIL_LEXER_ERROR;
	public static String LTS_PARSER_INFO_FAIL_SYNTAX_LEXER_ERROR;
	public static String LTS_PARSER_ERR_MISSING_PK;
	public static String LTS_PARSER_ERR_ID_DEFINED;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_FOUND;
	public static String LTS_PARSER_ERR_WRONG_SPELLING_KEYWORD;
	public static String LTS_PARSER_ERR_WRONG_TOKEN_ENCOUNTERED;
	public static String LTS_PARSER_ERR_MESSAGE;
	public static String LTS_PARSER_ERR_MESSAGE_WITH_LINE;
	public static String LTS_PARSER_INFO_FILTERING_TOKEN;
	public static String LTS_PARSER_INFO_INPUT_FILE_NOT_FOUND;	
	public static String LTS_PARSER_ERR_SYMBOL_NOT_PKGDATA;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_PKGPROC;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_TBLCOLUMN;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_VIEWCOLUMN;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_COLUMN;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_TABLE;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_VIEW;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_PACKAGE;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_TABLESPACE;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_INDEX;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_TRIGGER;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_FUNC;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_TBLVIEWORPKG;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_TABLEORVIEW;
	public static String LTS_PARSER_ERR_CONSTRNT_FK_NO_PARENT_TABLE;
	public static String LTS_PARSER_ERR_CONSTRNT_NO_REFCING_COLUMN;
	public static String LTS_PARSER_ERR_CONSTRNT_NO_COLUMN_IN_TABLE;
	public static String LTS_PARSER_ERR_CONSTRNT_NO_UNIQUE_KEY_COLUMNS_IN_TABLE;
	public static String LTS_PARSER_ERR_PARSERINFO_NOT_DB_IDENTIFIER;
	public static String LTS_PARSER_ERR_SYMBOL_TABLE_HAS_BEEN_DEFINED;
	public static String LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_INDEX;
	public static String LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TRIGGER;
	public static String LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TABLE0;
	public static String LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_TABLE1;
	public static String LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_VIEW0;
	public static String LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_VIEW1;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_PROC_IN_PKG;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_DATA_IN_PKG;
	public static String LTS_PARSER_ERR_SYMBOL_WRONG_TRIGGER_EVENT_FOR_TABLE;
	public static String LTS_PARSER_ERR_SYMBOL_WRONG_TRIGGER_EVENT_FOR_VIEW;
	public static String LTS_PARSER_ERR_SYMBOL_NOT_SCHEMA_TABLE_OR_VIEW;
	public static String LTS_PARSER_ERR_PARSER_TABLE_HAS_NO_COLUMNS;
	public static String LTS_PARSER_ERR_PARSER_PK_HAS_BEEN_SPECED;
	public static String LTS_PARSER_ERR_PARSER_DIFF_NUMBER_OF_COLUMNS;
	public static String LTS_PARSER_ERR_PARSER_DIFF_NUMBER_OF_DATAFILES;
	public static String LTS_PARSER_ERR_PARSER_MISSING_KEYWORD;
	public static String LTS_PARSER_ERR_PARSER_SYNTAX_ERROR;
	public static String LTS_PARSER_UNSUPPORTED_DDL_STATEMENT;	
	public static String LTS_PARSER_ERR_PARSER_CAN_NOT_ADD_INDEX;	
	public static String LTS_PARSER_ERR_SYMBOL_CAN_NOT_FIND_DOMAIN;
	public static String LTS_PARSER_ERR_PARSER_AFTER_TRIGGER_EVENT_FOR_VIEW;
	/**
	 * Deleting a field while its key stays in the bundle leaves an unused key, which does not stop
	 * the class from loading. Only code that still reads the field stops compiling.
	 */
	public static String LTS_PARSER_ERR_REFERENCE_NOT_FOUND;
	
	/**********************************
	 * Wizard pages
	 **********************************/	
	public static String SELECT_A_TYPE;
	public static String PREDEFINED_DATA_TYPES;
	
	public static String INVALID_SELECTION;
	public static String INVALID_SELECTION_DOMAIN_NAME_CONFLICTS;
	
	/**********************************
	 * Naming Dialog 
	 **********************************/
	public static String NAMING_CONTENT_ASSISTANT_PATTERN;
	public static String NAMING_CONTENT_ASSISTANT_CTRL_SPACE;
	public static String NAMING_CONTENT_ASSISTANT_ABBREVIATION;
	public static String NAMING_CONTENT_ASSISTANT_ALT_ABBREVIATION;
	public static String NAMING_CONTENT_ASSISTANT_DESCRIPTION;
	public static String NAMING_CONTENT_ASSISTANT_IS_MODIFIER;
	
	public static String ROWS;
	public static String LUWINDEX_CLUSTERED_CHECKBOX_TEXT;
	public static String LUWINDEX_COMPRESS_LABEL_TEXT;
	public static String LUWINDEX_DETAILED_STATS_CHECKBOX_TEXT;
	public static String LUWINDEX_LEVEL2PCTFREE_CHECKBOX_TEXT;
	public static String LUWINDEX_MINPCTFREE_CHECKBOX_TEXT;
	public static String LUWINDEX_PAGESPLIT_LABEL_TEXT;
	public static String LUWINDEX_PCTFREE_LABEL_TEXT;
	public static String LUWINDEX_REVERSE_CHECKBOX_TEXT;
	public static String LUWINDEX_SAMPLED_STATS_CHECKBOX_TEXT;

	/**********************************
	 * XML Index 
	 **********************************/
	public static String XMLINDEX_ATTRIBUTE_DESCENDANTS_TOOLITEM_TEXT;
	public static String XMLINDEX_ATTRIBUTECHILD_TOOLITEM_TEXT;
	public static String XMLINDEX_COLUMN_DESC_LABEL_TEXT;
	public static String XMLINDEX_ELEMENTONLY_TOOLITEM_TEXT;
	public static String XMLINDEX_ATTRIBUTEONLY_TOOLITEM_TEXT;
	public static String XMLINDEX_TEXTCHILD_TOOLITEM_TEXT;
	public static String XMLINDEX_TEXTDESCENDANTS_TOOLITEM_TEXT;
	public static String XMLINDEX_XMLCOLUMN_DIALOG_TITLE;
	public static String XMLINDEX_XMLCOLUMN_LABEL_TEXT;
	public static String XMLINDEX_XMLTREE_LABEL_TEXT;
	public static String XML_INDEX_XML_PATTERN_LABEL_TEXT;
	public static String XML_INDEX_AS_SQL_TYPE_LABEL_TEXT;
	public static String XML_INDEX_VARCHAR_LENGTH_LABEL_TEXT;
	public static String XML_PATTERN_CHANGE;
	public static String XML_AS_SQL_DATATYPE_CHANGE;
	public static String XML_VARCHAR_LENGTH_CHANGE;
	
	public static String XMLINDEX_XML_REJECT_INVALID_VALUES;

	public static String XMLINDEX_XML_IGNORE_FEATURELABEL;
	public static String XMLINDEX_XML_SELECTCOLUMN_BUTTON_TEXT;
	public static String XMLINDEX_XML_DATATYPE;
	public static String XMLINDEX_XML_TREE_LABEL_TEXT;
	public static String XMLINDEX_XML_IMPORTDATA_BUTTON_TEXT;
	public static String XMLINDEX_XML_ADDXMLCOL;
	public static String XMLINDEX_XML_ERRORDIALOG_MSG;
	public static String XMLINDEX_XML_ERRORDIALOG_TITLE;
	public static String XMLINDEX_XML_DATATYPE_LEN;
	public static String XMLINDEX_SQLDATATYPE;
	public static String XMLINDEX_XML_XMLPATTERN;

	//Attribute 'Comment' shape button
	public static String COMMENT_ATTRIBUTE_BUTTON_TOOLTIP;
	public static String COMMENT_ATTRIBUTE_BUTTON;


	/**********************************
	 * Historical Temporal 
	 **********************************/	
	public static String COL_PERIOD_TEXT;
	
	public static String HIDDEN_CHANGE;
	public static String FIELD_PROC_CHANGE;
	public static String REMOVETABLE_CHANGE;
	public static String INVALID_COLUMN_NAME_REASON_PERIOD;
	public static String LIVE_VALIDATION_WINDOW_TITLE;
	public static String INVALID_COLUMN_LENGTH_REASON_TEMPORAL;
	public static String ROW_BEGIN_CHANGE;
	public static String ROW_END_CHANGE;
	public static String TRANS_START_ID_CHANGE;
	public static String BUS_TIME_WITHOUT_OVERLAP;
	
	public static String SYS_PERIOD_CHANGE;
	public static String SYS_PERIOD_BEGIN_CHANGE;
	public static String SYS_PERIOD_END_CHANGE;
	public static String BUS_PERIOD_CHANGE;
	public static String BUS_PERIOD_BEGIN_CHANGE;
	public static String BUS_PERIOD_END_CHANGE;
	public static String PERIOD_TYPE_CHANGE;
	
	public static String HISTORY_TABLE_CHANGE;
	public static String NEW_HISTORY_TABLE_BUTTON_TEXT;
	public static String USE_HISTORY_TABLE_BUTTON_TEXT;
	public static String USE_EXISTING_HISTORY_TABLE_BUTTON_TEXT;
	public static String NO_VERSIONING_BUTTON_TEXT;
	public static String SELECT_HISTORY_TABLE_TEXT;
	public static String HISTORY_TABLE_OPTIONS_TEXT;
	public static String SYSTEM_TEMPORAL_TABLE_TEXT;
	public static String HISTORY_TABLE_TEXT;
	public static String RESTRICT_ON_DROP_LABEL;
	public static String SYSTEM_PERIOD_LABEL;
	public static String ADD_HISTORY_TABLE;
	public static String ADD_SYSTEM_PERIOD;
	public static String REMOVE_SYSTEM_PERIOD;
	public static String SYSTEM_PERIOD_ATTR_LABEL;

	public static String TEMPORAL_ATTRIBUTES;

	public static String APPLICATION_PERIOD_LABEL;
	public static String ADD_APPLICATION_PERIOD;
	public static String REMOVE_APPLICATION_PERIOD;
	public static String APPLICATION_PERIOD_ATTR_LABEL;
	public static String UNIQUE_BUSINESS_PERIOD_LABEL;

	public static String TABLESPACE_CHANGE;
	public static String TABLESPACE_IMPLICIT_CHANGE;
	public static String RESTRICT_ON_DROP_CHANGE;
	public static String ENCODING_CHANGE;
	
	public static String UNIQUE_OBJECT_NAME_BASE_TEXT_HISTORY_TABLE;
	public static String CREATE_TABLE;

	//History Table
	public static String HISTORY_TABLE;
	
	// Bad reason messages
	public static String MESSAGE_BAD_REASON_HISTORY_TABLE;
	/**
	 * Each reason message is read once, at class initialization, and the bundle is not reread
	 * afterwards. Edits to the properties file take effect only after the class is loaded again.
	 */
	public static String MESSAGE_BAD_REASON_COLUMN_STORE_TABLE;
	public static String MESSAGE_BAD_REASON_TEMPORAL_TABLE;
	public static String MESSAGE_BAD_REASON_CATALOG_TABLE;
	public static String MESSAGE_BAD_REASON_MULTIPLE_TABLES;
	public static String MESSAGE_BAD_REASON_RANGE_PARTITIONED;
	public static String MESSAGE_BAD_REASON_SECURITY_LABEL;	
	public static String MESSAGE_BAD_REASON_RI_CONSTRAINT;
	public static String MESSAGE_BAD_REASON_PERIOD;	
	public static String MESSAGE_BAD_REASON_GENERATED_COLUMN;
	public static String MESSAGE_BAD_REASON_GENERATED_COLUMN_NON_ROWID;
	public static String MESSAGE_BAD_REASON_GENERATED_COLUMN_ROWID_BY_DEFAULT;
	public static String MESSAGE_BAD_REASON_UNEQUAL_COLUMNS;
	public static String MESSAGE_BAD_REASON_COLUMN_NAME_MISMATCH;
	public static String MESSAGE_BAD_REASON_COLUMN_DATATYPE_MISMATCH;
	public static String MESSAGE_BAD_REASON_COLUMN_LENGTH_MISMATCH;
	public static String MESSAGE_BAD_REASON_COLUMN_PRECISION_MISMATCH;
	public static String MESSAGE_BAD_REASON_COLUMN_SCALE_MISMATCH;
	public static String MESSAGE_BAD_REASON_MISMATCH_HIDDEN;
	public static String MESSAGE_BAD_REASON_MISMATCH_NULL;
	public static String MESSAGE_BAD_REASON_MISMATCH_FIELD_PROC;
	public static String MESSAGE_BAD_REASON_ROW_BEGIN_COLUMN;
	public static String MESSAGE_BAD_REASON_ROW_END_COLUMN;
	public static String MESSAGE_BAD_REASON_TRANSID_COLUMN;
	public static String MESSAGE_BAD_REASON_ROW_CHANGE_TIMESTAMP_COLUMN;
	public static String MESSAGE_ERROR_NO_TABLE;
	public static String MESSAGE_LENGTH_LOB_UNIT;
	public static String MESSAGE_LENGTH_DBCLOB_UNIT;
	public static String CREATE_UNIQUE_CONSTRAINT_EXTENSION;
	
	public static String MESSAGE_BAD_REASON_APPLICATION_COLUMN_DEFAULT;
	public static String MESSAGE_BAD_REASON_COLUMN_DEFAULT_NULL;
	
	/**********************************
	 * New Relationship
	 **********************************/
	// select members dialog
	public static String COL_MEMBER_TEXT;	
	public static String KEY_MEMBERS_LABEL_TEXT;

	// relationship key members dialog
	public static String SELECT_MEMBERS_TITLE;
	public static String SELECT_MEMBERS_MSG;

	/**********************************
	 * Include Column
	 **********************************/
	// Index Properties dialog
	public static String SELECT_ALL;	
	/**
	 * Java forbids two fields with one name, so each bundle key can map to at most one field here.
	 * Similar texts such as SELECT_ALL and SELECT_TEXT are still separate keys.
	 */
	public static String DESELECT_ALL;
	public static String COLUMN_MEMBERS;
	public static String EXPRESSION_MEMBERS;
	public static String NEW_EXPRESSION_BUTTON;
	public static String EDIT_EXPRESSION_BUTTON;
	public static String REMOVE_EXPRESSION_BUTTON;
	
	// Include Expression dialog
	public static String NEW_EXPRESSION_DIALOG_TITLE;
	public static String EDIT_EXPRESSION_DIALOG_TITLE;
	
	public static String REMOVE_MEMBER_CHANGE;
	public static String UPDATE_EXPRESSION_CHANGE;
	public static String ADD_MEMBER_CHANGE;
	
	public static String IDX_MEMBER_UP_ARROW_TOOLTIP_TEXT;
	public static String IDX_MEMBER_DOWN_ARROW_TOOLTIP_TEXT;
	public static String IDX_MEMBER_ADD_BUTTON_TOOLTIP_TEXT;
	public static String IDX_MEMBER_INCLUDE_ADD_BUTTON_TOOLTIP_TEXT;
	
	public static String PKCLUSTERED_CHECKBOX_TEXT;
	public static String PKCLUSTERED_CHANGE;
	
	public static String IDX_MEMBER_EXPRESSION_EMPTY_TEXT;
	public static String INCLUDE_COLUMNS;
	public static String INCLUDE_EXPRESSIONS;
	
	/************************
	 * Update Relationship Dialog
	 * **********************/
	public static String UpdateRelationshipDialog_KEY_MEMBERS_LENGTH_ERROR;
	/**
	 * Keys in this group mix upper and lower case. NLS matches names exactly, so the properties
	 * file must keep the same mixed case, underscore included.
	 */
	public static String UpdateRelationshipDialog_RELATIONSHIP_DETAILS_INFO;
	public static String UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_TITLE;
	
	// Returns the image cached in the plugin's registry, loading it on first use
	public Image queryImage(String imagePath) {
		// Stays null unless the registry or the class path yields an image. The method returns
		// null when neither gives a usable one.
		Image image = null;
		// The registry is keyed by the exact path string that is also passed to loadImage. Two
		// different strings that reach the same file get separate entries and separate Image
		// objects.
		if ((image = plugin.getImageRegistry().get(imagePath)) == null) {
			// When loading fails (the image is not in the plug-in), loadImage returns null, which is
			// returned; the registry takes no null image, so nothing is stored.
			image = loadImage(imagePath);
			// Once stored, an image is shared by every later call with the same path. A caller
			// should therefore not dispose the returned Image; disposal is the case the block
			// below recovers from.
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		// The registry can hand back an Image that has already been disposed. In that case the
		// image is loaded again from the classpath and replaces the disposed one in the registry.
		if (image != null && image.isDisposed()) {
			// The reload runs before the remove, so the old entry is dropped whether or not the
			// reload works. If loading fails, the key is left empty and null is returned, and the
			// next call tries the class path again.
			image = loadImage(imagePath);
			// The stale entry must go before put, because the JFace image registry refuses to put
			// an image under a key that is already in use.
			plugin.getImageRegistry().remove(imagePath);
			if (image != null)
				plugin.getImageRegistry().put(imagePath, image);
		}
		// Trace of a first call for a path: get gives null, loadImage decodes the file, put stores
		// the result, the disposal check sees a live image and is skipped, and the new Image is
		// returned. A second call returns the stored object from the first lookup alone, with no
		// decoding.
		return image;
	}

	/**
	 * Each call decodes the file afresh and creates a new Image. Caching is left to queryImage,
	 * which is its only caller here.
	 */
	private Image loadImage(String imagePath) {
		// Stays null if any step throws, and that null is how a failure reaches queryImage.
		Image image = null;
		// Returns null when the resource is absent. The ImageData constructor then throws, and
		// the catch below turns that into a null result. The stream is closed whether or not a
		// step throws.
		try (InputStream stream = getClass().getClassLoader().getResourceAsStream(imagePath)) {
			// imagePath is a class-loader resource name, resolved from the root of this class's
			// loader and not relative to this package. ImageData works out the image format from
			// the stream contents, not from the file extension.
			ImageData data = new ImageData(stream);
			// The mask is derived from the same decoded data, so transparency recorded in the file
			// is applied when the Image is built from the data and mask together.
			ImageData mask = data.getTransparencyMask();
			// Display.getCurrent() gives the display of the calling thread and none on a non-UI
			// thread, so images are meant to be requested from the UI thread. An exception from
			// this construction falls into the catch below, and null is returned.
			image = new Image(Display.getCurrent(), data, mask);
		} catch (Exception e) {
			// The failure is only printed: the exception is swallowed and null is returned.
			// Errors, which are not Exceptions, still propagate to the caller.
			e.printStackTrace();
		}
		// Either the newly created Image or null. It is never a disposed image, since it was just
		// constructed.
		return image;
	}
}
