/*
 * Loads the plug-in's localized UI strings into public static fields and serves the plug-in's icon
 * images through a shared cache. Class initialization runs in textual order: the plug-in is looked
 * up, the single instance is built and turns the icons directory into a file-system path, and only
 * after that does the static block have NLS fill every string field from the properties bundle.
 * Callers read the strings as static fields and get images through
 * getResourceLoader().queryImageFromRegistry. That method prefixes the icons path and hands off to
 * queryImage, which checks the plug-in's image registry, loads the file on a miss and registers
 * it. The registry, keyed by full file path, is the only state that image requests share.
 */
package com.ibm.datatools.core.internal.ui.util.resources;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * NLS resource bundle for the datatools core UI plugin. Holds the localized strings and
 * provides the plugin's images from its icons directory.
 */
public final class ResourceLoader extends NLS {

	/**
	 * NLS turns this dotted name into a resource path on this class's loader and looks for the
	 * base properties file plus locale-suffixed variants of it. Changing this name moves every
	 * string field to a different file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.core.ui.l10n.datatoolsCoreUI";//$NON-NLS-1$
	/**
	 * Evaluated first among the statics, before instance is built, so the constructor and
	 * queryImage can rely on it. NLS skips it because it is final, so it is never treated as a
	 * message key.
	 */
	private static final DMPlugin plugin = DMPlugin.getDefault();
	/**
	 * Has a trailing slash, so the resolved iconLocation ends in a separator and callers can pass
	 * plain relative names such as a folder and file joined by a slash.
	 */
	private static final String ICONS_DIRECTORY = "icons/"; //$NON-NLS-1$
	/**
	 * Built during static initialization and before the static block runs, so every string field
	 * is still null while the constructor executes. Only the icon path can be prepared here; no
	 * message text is available yet.
	 */
	private static final ResourceLoader instance = new ResourceLoader();
	
	/**
	 * Absolute file-system path of the icons directory, set once by the constructor and then only
	 * read. It stays null if resolving the location failed, and NLS leaves it alone because it is
	 * not static.
	 */
	private String iconLocation;		
	
	/**
	 * NLS fills each public static non-final String field from the properties entry whose key is
	 * exactly the field name. This happens once, when the class initializes. Nothing in the class
	 * assigns these fields directly.
	 */
	public static String DATATOOLS_CORE_UI_DELETE;
	public static String DATATOOLS_CORE_UI_NEW_DEPENDENCY;
	public static String DATATOOLS_CORE_UI_NEW_SEQUENCE;
	public static String DATATOOLS_CORE_UI_NEW_TABLE;
	public static String DATATOOLS_CORE_UI_NEW_VIEW;
	public static String DATATOOLS_CORE_UI_NEW_COLUMN;
	public static String DATATOOLS_CORE_UI_NEW_TRIGGER;
	public static String DATATOOLS_CORE_UI_NEW_SELECT_SUPPLIER;
	public static String DATATOOLS_CORE_UI_NEW_DOMAIN;
	public static String DATATOOLS_CORE_UI_NEW_TABLESPACE;
	public static String DATATOOLS_CORE_UI_NEW_STOREDPROCEDURE;
	public static String DATATOOLS_CORE_UI_NEW_FUNCTION;
	public static String DATATOOLS_CORE_UI_NEW_FUNCTIONTABLE;
	public static String DATATOOLS_CORE_UI_NEW_JAVASP;
	public static String DATATOOLS_CORE_UI_NEW_FOREIGNKEYINDEX;
	public static String DATATOOLS_CORE_UI_NEW_PRIMARYKEYINDEX;
	public static String DATATOOLS_CORE_UI_NEW_TABLEINDEX;
	public static String DATATOOLS_CORE_UI_NEW_TABLEXMLINDEX;
	public static String DATATOOLS_CORE_UI_NEW_TABLECHECKCONSTRAINT;
	public static String DATATOOLS_CORE_UI_NEW_FOREIGNKEY;
	public static String DATATOOLS_CORE_UI_NEW_UNIQUECONSTRAINT;
	public static String DATATOOLS_CORE_UI_NEW_DISTINCTUDT;
	public static String DATATOOLS_CORE_UI_NEW_STRUCTUREDUDT;
	public static String DATATOOLS_CORE_UI_NEW_ARRAYUDT;
	public static String DATATOOLS_CORE_UI_NEW_ROWUDT;
	/**
	 * Values are looked up by name, not position, so fields can be reordered or regrouped freely
	 * without changing what text any field receives.
	 */
	public static String DATATOOLS_CORE_UI_TEST;
	public static String DATATOOLS_CORE_UI_NEW_COLUMN_NAME;
	public static String DATATOOLS_CORE_UI_NEW_SCHEMA_NAME;
	public static String DATATOOLS_CORE_UI_NEW_TABLE_NAME;
	public static String DATATOOLS_CORE_UI_NEW_TRIGGER_NAME;
	public static String DATATOOLS_CORE_UI_NEW_DOMAIN_NAME;
	public static String DATATOOLS_CORE_UI_NEW_SEQUENCE_NAME;
	public static String DATATOOLS_CORE_UI_NEW_STORED_PROCEDURE_NAME;
	public static String DATATOOLS_CORE_UI_NEW_DATABASE;
	public static String DATATOOLS_CORE_UI_DECORATOR_DANGLING;
	public static String DATATOOLS_CORE_UI_NEW_DESIGN_PROJECT_TITLE;
	public static String DATATOOLS_CORE_UI_NEW_DESIGN_PROJECT_SUBTITLE;
	public static String DATATOOLS_CORE_UI_NEW_DESIGN_PROJECT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_NEW_DESIGN_PROJECT_DEFAULTNAME;
	public static String DATATOOLS_CORE_UI_EXPLORER_DEPENDENCY;
	/**
	 * Renaming a field changes the key it reads. The entry in the base properties file and in
	 * every locale variant must be renamed with it, or the field receives NLS's placeholder text
	 * instead of the translation.
	 */
	public static String DATATOOLS_CORE_UI_COMMAND_RENAMING;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_DATABASE;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_VIEW;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_MQT;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_TRIGGER;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_TABLE;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_SUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_AUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_RUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_SP;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_SCHEMA;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_FUNCTION;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_DOMAIN;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_TABLESPACE;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_DUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_DEPENDENCY;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_COLUMN;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_FOREIGN_KEY_INDEX;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_PRIMARY_KEY_INDEX;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_SEQUENCE;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_INDEX;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_XML_INDEX;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_CHECK_CONSTRAINT;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_FOREIGN_KEY;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_ALIAS;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_UNIQUE_CONSTRAINT;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_USER;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_GROUP;
	public static String DATATOOLS_CORE_UI_COMMAND_ADD_ROLE;
	public static String DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_CUT;
	public static String DATATOOLS_CORE_UI_COMMAND_DRAG_DROP_COPY;
	public static String DATATOOLS_CORE_UI_COMMAND_DELETE;
	public static String DATATOOLS_CORE_UI_COMMAND_VERB1;
    /**
     * When a field has no matching key, NLS does not leave it null. It stores a placeholder
     * message naming the key and the bundle, so a missing entry shows up as odd text in the UI
     * rather than a null failure.
     */
    public static String DATATOOLS_CORE_UI_EXPORT_TITLE;
    public static String DATATOOLS_CORE_UI_EXPORT_PAGE_TITLE;
    public static String DATATOOLS_CORE_UI_EXPORT_PAGE_DESCRIPTION;
    public static String DATATOOLS_CORE_UI_COMMAND_RETURNSCALAR;
	public static String DATATOOLS_CORE_UI_COMMAND_RESULTTABLE;
	public static String DATATOOLS_CORE_UI_COMMAND_VIEW;
	public static String DATATOOLS_CORE_UI_COMMAND_MQT;
	public static String DATATOOLS_CORE_UI_COMMAND_PARAM;
	public static String DATATOOLS_CORE_UI_COMMAND_TRIGGER;
	public static String DATATOOLS_CORE_UI_COMMAND_TABLE;
	public static String DATATOOLS_CORE_UI_COMMAND_SUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_AUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_RUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_SP;
	public static String DATATOOLS_CORE_UI_COMMAND_SCHEMA;
    public static String DATATOOLS_CORE_UI_COMMAND_ROLE;
    public static String DATATOOLS_CORE_UI_COMMAND_USER;
    public static String DATATOOLS_CORE_UI_COMMAND_GROUP;
	public static String DATATOOLS_CORE_UI_COMMAND_FUNCTION;
	public static String DATATOOLS_CORE_UI_COMMAND_DOMAIN;
	public static String DATATOOLS_CORE_UI_COMMAND_DUDT;
	public static String DATATOOLS_CORE_UI_COMMAND_DEPENDENCY;
	public static String DATATOOLS_CORE_UI_COMMAND_ATTRIBUTE;
	public static String DATATOOLS_CORE_UI_COMMAND_FIELD;
	public static String DATATOOLS_CORE_UI_COMMAND_COLUMN;
	public static String DATATOOLS_CORE_UI_COMMAND_FOREIGN_KEY_INDEX;
	public static String DATATOOLS_CORE_UI_COMMAND_PRIMARY_KEY_INDEX;
	public static String DATATOOLS_CORE_UI_COMMAND_SEQUENCE;
	public static String DATATOOLS_CORE_UI_COMMAND_INDEX;
	public static String DATATOOLS_CORE_UI_COMMAND_CHECK_CONSTRAINT;
	public static String DATATOOLS_CORE_UI_COMMAND_ALIAS;
	public static String DATATOOLS_CORE_UI_COMMAND_UNIQUE_CONSTRAINT;
	public static String DATATOOLS_CORE_UI_DND_MOVE;
	public static String DATATOOLS_CORE_UI_DND_COPY;
	public static String DATATOOLS_CORE_UI_DND_LINK;
	public static String DATATOOLS_CORE_UI_DND_DATABASE;
	public static String DATATOOLS_CORE_UI_DND_CREATEMODEL;
	public static String DATATOOLS_CORE_UI_URL_LABEL;
	/**
	 * This prefix differs from the surrounding fields, but only the exact name matters. The key in
	 * the properties file must carry this prefix as written.
	 */
	public static String COM_IBM_DATATOOLS_OTHERCOPYOF;
	public static String COM_IBM_DATATOOLS_FIRSTCOPYOF;
	public static String DATATOOLS_CORE_UI_QUICKFIX_ADD_DANGLING;
	public static String DATATOOLS_CORE_UI_QUICKFIX_REMOVE_DANGLING;
	
	/**
	 * The locale is fixed when the class initializes, using the default locale at that moment.
	 * Changing the default locale later does not reload these values for the running JVM.
	 */
	public static String FE_WIZARD_TITLEBAR_TEXT;
	public static String FE_WELCOME_PAGE_TITLE_TEXT;
	public static String FE_WELCOME_PAGE_DESCRIPTION_TEXT;	
	public static String FE_COMPLETION_PAGE_TITLE_TEXT;
	public static String FE_COMPLETION_PAGE_DESCRIPTION_TEXT;
	public static String FE_SELECT_OPTIONS_PAGE_HEADER_TITLE;
	public static String FE_SELECT_OPTIONS_PAGE_HEADER_SUBTITLE;
	public static String FE_SELECT_DATABASE_PAGE_HEADER_TITLE;
	public static String FE_SELECT_DATABASE_PAGE_HEADER_SUBTITLE;
	public static String FE_PROGRESS_BAR_PAGE_HEADER_TITLE;
	public static String FE_PROGRESS_BAR_PAGE_HEADER_SUBTITLE;

    /**
     * If an entry's text contains argument slots, the field keeps them as written. Nothing in this
     * class substitutes arguments, so callers must format such text themselves before display.
     */
    public static String COMPLETION_PAGE_TITLE_FONT;  
    public static String GENERATE_NO_MNEMONIC_LABEL_TEXT;      
    
    /**
     * Fields with a numeric suffix read their own separate keys. There is no fallback from a
     * suffixed field to its unsuffixed neighbour, so both entries must exist in the file.
     */
    public static String DROP_STATEMENTS_CHECKBOX_TEXT;
    public static String TABLES_CHECKBOX_TEXT;
    public static String TRIGGERS_CHECKBOX_TEXT_2;
    public static String FULLY_QUALIFIED_NAMES_CHECKBOX_TEXT;
    public static String COMMENTS_CHECKBOX_TEXT;
    public static String VIEWS_CHECKBOX_TEXT;
    public static String QUOTED_IDENTIFIERS_CHECKBOX_TEXT;
    public static String INDEXES_CHECKBOX_TEXT;
    public static String TRIGGERS_CHECKBOX_TEXT;
    public static String STORED_PROCEDURES_CHECKBOX_TEXT;
    public static String TABLESPACES_CHECKBOX_TEXT;

    /**
     * The fields are public and non-final because NLS must assign them reflectively. Any class can
     * also overwrite them, and a write changes the text for every later reader in the JVM.
     */
    public static String FILE_PATH_LABEL_TEXT;
    public static String BROWSE_BUTTON_TEXT_2;
    public static String IMAGE_PATH_LABEL_TEXT;
    public static String BROWSE_IMAGE_BUTTON_TEXT;
    public static String TEMPLATE_DESCRIPTION_LABEL_TEXT;
    public static String EXECUTE_CHECKBOX_TEXT; 
    public static String FORWARD_SLASH_SQL_DELIMITER_CHECKBOX_TEXT;
    
    /**
     * These entries are read like every other field. NLS treats each value as plain text, with no
     * parsing or checking, so whatever a locale file holds here is what callers get.
     */
    public static String DEFAULT_FILE_EXTENSION;
    public static String FILE_FILTER_SCRIPT_FILES;
    public static String FILE_FILTER_ALL_FILES;
    public static String FILE_FILTER_NAME_SCRIPT_FILES;
    public static String FILE_FILTER_NAME_ALL_FILES;
    
    /**
     * If a properties file repeats a key, the later line wins, as java.util.Properties loading
     * does. Only one value can ever reach a given field.
     */
    public static String CLOSED_CONNECTION_TITLE;
    public static String CLOSED_NMW_CONNECTION_TITLE;
    public static String CLOSED_DND_CONNECTION_TITLE;
    public static String CLOSED_CONNECTION_MESSAGE;
    public static String CLOSED_DND_CONNECTION_MESSAGE;
    
	/**
	 * Reading any of these fields from another class triggers initialization of this class on
	 * first touch. That first access also resolves the icon location and loads the whole bundle,
	 * not just the one value.
	 */
	public static String DATATOOLS_CORE_UI_SQLVIEW_LINK;
	public static String DATATOOLS_CORE_UI_SQLVIEW_GENERATE;
	public static String DATATOOLS_PROJECT_UI_BOOKMARK_TITLE;
	public static String DATATOOLS_PROJECT_UI_BOOKMARK_MESSAGE;
	public static String DATATOOLS_PROJECT_UI_INACTIVE_RELATIONSHIP;
	public static String DATATOOLS_CORE_UI_RELATIONSHIP_IMPLICIT;
	public static String DATATOOLS_CORE_UI_LOADING;
	
	//Filter Tree Selection dialog
	public static String DATATOOLS_CORE_UI_DIALOGS_FILTERTREESELECTIONDIALOG_MESSAGE;
	/**
	 * If class initialization throws, for example from the constructor outside its IOException
	 * handler, the first access fails with ExceptionInInitializerError and later accesses fail
	 * with NoClassDefFoundError. No field becomes usable in that case.
	 */
	public static String DATATOOLS_CORE_UI_DIALOGS_FILTERTREESELECTIONDIALOG_TITLE;
	public static String DATATOOLS_CORE_UI_DIALOGS_FILTERTREESELECTIONDIALOG_FILTERLABEL;
	public static String DATATOOLS_CORE_UI_DIALOGS_GLOSSARYREFERENCEDIALOG_MESSAGE;
	public static String FILE_FILTER_TEMPLATE_FILES;
	public static String FILE_FILTER_NAME_TEMPLATE_FILES;
	public static String DATATOOLS_CORE_UI_REFERENCES;
		
	// Physical model editor
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_TITLE;
	/**
	 * The comment lines inside this field list only group fields for readers. They have no effect
	 * on which key a field reads or on lookup order.
	 */
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_NAME;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_LOCATION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_SIZE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS_TOOLTIP;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS_DIALOG_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS_DIAGRAMS_DIALOG_MESSAGE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_SAVE_MODEL_DIALOG_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_SAVE_MODEL_DIALOG_MESSAGE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_COMPRESS;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_UNCOMPRESS;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_LAST_MODIFIED;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_GENERAL_EDITABLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_NAME;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_COMPANY;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_VERSION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_COPYRIGHT;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_AUTHOR_LABEL;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_DATABASE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_VERSION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_META_LABEL;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_DOC_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_DOC_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_DOC_LABEL;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_REF_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_REF_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_FRAGMENT_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_FRAGMENT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_IMPORT_TITLE;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_IMPORT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_INVALID_INPUT_MSG;
	public static String DATATOOLS_CORE_UI_PHYSICAL_EDITOR_RESOURCE_NOT_FOUND_MSG;
	
	// Naming convention preference page
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE_DESCRIPTION;
	/**
	 * Keys are case-sensitive and must match these long names character for character. An entry
	 * that differs only in case counts as missing and yields the placeholder.
	 */
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE_LABEL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_VIEW_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_SEQUENCE_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_COLUMN_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_CHILD_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_PARENT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_CHILD_LABEL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_PARENT_LABEL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_EVENT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_NAMING_CONVENTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_CHILD_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_CHILD_ABBREVIATION_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_CHILD_LABEL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_PARENT_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_PARENT_ABBREVIATION_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_PARENT_LABEL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_SUPER_TYPE_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_SUPER_TYPE_ABBREVIATION_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_SUPER_TYPE_LABEL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_SUB_TYPE_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_SUB_TYPE_ABBREVIATION_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_SUB_TYPE_LABEL_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_LOGICAL_GS_DESCRIPTION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_CONSTRAINTS;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_OTHERS;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_APPLY_VIEW;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_EXAMPLE;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_COLUMN;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_VIEW;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_TABLE;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_ENTITY_DESCRIPTION;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_ENTITY_ABBREVIATION_DESCRIPTION;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_ENTITY_LABEL_DESCRIPTION;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_PK;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_FK;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_RELATIONSHIP;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_AK;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_GENERALIZATION;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_GENERALIZATION_SET;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_CHECK_CONSTRAINT;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_UNIQUE_CONSTRAINT;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_INDEX;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_TRIGGER;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_ADD_VARIABLES;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_SHOW_AS_EXAMPLE;	
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TITLE;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_LOGICAL;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_LOGICAL2;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PHYSICAL1;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PHYSICAL2;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_SEPARATOR;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ADD;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_REMOVE;
    /**
     * The space before the semicolon is ordinary Java whitespace. The field name, and therefore
     * the key, has no trailing space.
     */
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ENTITY ;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_ATTRIBUTE ;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_INVERSION_ENTRY ;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_COLUMN ;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_TABLE ;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_FILES;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_TYPE;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_GLOSSARY_OPTIONAL;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_EDIT_GLOSSARY_TYPE;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_EDIT_GLOSSARY_OPTIONAL;
    /**
     * These database-default fields sit among the naming fields, but grouping by prefix is only a
     * convention. Each field is resolved independently of its neighbours.
     */
    public static String DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_TITLE;
	public static String DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_DATABASE_LABEL;
	public static String DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_VERSION_LABEL;
	public static String DATATOOLS_CORE_UI_PREFERENCES_DATABASE_DEFAULTS_ID_LENGTH_LABEL;
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_PRIME_WORD;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_CLASS_WORD;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_BUSINESS_TERM;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_MODIFIER;
    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_STANDARD_DIALOG_EDIT_WORD;
    
    /**
     * Spelling is taken as it stands. The properties key must use this exact sequence of letters,
     * or the field gets the placeholder.
     */
    public static String DATATOOLS_CORE_UI_PREFERENCES_KEYMIMIGRATION_DEFAULTS_LABEL;
    public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_OPTION;
    public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_RENAME_NAME;
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_CASCADE_UPDATE_TEXT;	
    public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_RENAME_DOCUMENTATION;    
    public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_PROMPT;
    public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_MANAGING_MIGRATED_ATTRIBUTES;
    public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_EXISTENCE;
    public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_DELETE_MIGRATED;
	public static String DATATOOLS_CORE_UI_PREFERENCES_MODELING_MIGRATION_NAME_DOCUMENTATION;
	public static String DATATOOLS_CORE_UI_PREFERENCES_EXPAND_TREE_FOR_TEMPORAL;

    public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_SEQUENCE;
	
    /**
     * No field is derived from another. A title field and its related text fields each need their
     * own entry, even when the texts would overlap.
     */
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_TEXT;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_ADD_ATTRIBUTE;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_ADD_RELATIONSHIP;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_ADD_ATTRIBUTE_RELATIONSHIP;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_ATTRIBUTE;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_RELATIONSHIP;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_ATTRIBUTE_RELATIONSHIP;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_TITLE_DELETE_ENTITY;
    
	/**
	 * Trailing whitespace after a declaration is ignored by Java. A trailing space inside the
	 * properties value, though, survives into the field text.
	 */
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_REUSE_TEXT;		
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_REPLACE_TEXT;
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_CREATE_TEXT;
	
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_CASCADE_TEXT;	
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_DOCUMENTATION_CASCADE_TEXT;
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_CHANGE_ABBREVIATION_CASCADE_TEXT;	
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_CASCADE_TEXT;	
    
	/**
	 * Keeping field names and keys in step is the only contract between this class and the
	 * properties files. Nothing checks at compile time that an entry exists.
	 */
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_RENAME_NOACTION_TEXT;
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_NOACTION_TEXT;    
    
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_PROMPT_TEXT;
    
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_EXISTENCE;    
    public static String DATATOOLS_CORE_UI_KEY_MIGRATION_DELETE_EXISTENCE;

	/**
	 * A key in the properties file with no matching field here is simply not assigned anywhere. It
	 * does not stop the other fields from loading.
	 */
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_WARNING_TITLE_TEXT;
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_WARNING;
	             
	/**
	 * The lowercase prefix and mixed case are part of the key. The properties entries for these
	 * fields must use the same underscores and capitalization.
	 */
	public static String properties_PropertySetAttributeListener_defaultSetCommandLabelFormat;
	public static String properties_PropertyList_defaultAddCommandLabelFormat;
	public static String properties_PropertyList_defaultRemoveCommandLabelFormat;
	public static String properties_PropertyDoubleList_currentListLabel;
	public static String properties_PropertyDoubleList_addButtonLabel;
	public static String properties_PropertyDoubleList_removeButtonLabel;
	public static String properties_PropertyDoubleList_availableListLabel;
	public static String properties_PropertyListEditor_newToolItemToolTip;
	public static String properties_PropertyListEditor_deleteToolItemToolTip;
	public static String properties_PropertyListEditor_moveUpToolItemToolTip;
	public static String properties_PropertyListEditor_moveDownToolItemToolTip;
	public static String properties_PropertyTable_defaultAddCommandLabelFormat;
	public static String properties_PropertyTable_defaultRemoveCommandLabelFormat;
	public static String properties_PropertyTableEditor_newToolItemToolTip;
	public static String properties_PropertyTableEditor_deleteToolItemToolTip;
	public static String properties_PropertyTableEditor_editToolItemToolTip;
	
	// Physical model creation Wizard
	public static String NewPhysicalModelWizard_title;
	/**
	 * A value continued over several lines in the properties file with trailing backslashes
	 * reaches the field as one joined string. Leading whitespace of each continuation line is
	 * dropped.
	 */
	public static String NewPhysicalModelWizard_creatingModelProgressMessage;
	public static String NewPhysicalModelWizard_defaultDatabaseName;
	public static String NewPhysicalModelWizard_defaultLocationName;
	public static String NewPhysicalModelWizard_initialFileContents;
	
    // Physical model creation Wizard pages
    public static String NewPhysicalModelWizard_AdditionalElementsPage_title;
    /**
     * Unicode escapes in the properties file are decoded during loading, so each field holds the
     * actual characters rather than the escape sequences.
     */
    public static String NewPhysicalModelWizard_AdditionalElementsPage_description;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_group;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_tablesCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_indexesCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_triggersCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_viewsCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_synonymsCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_routinesCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_udtsCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_sequencesCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_tablespacesCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_accessControlCheckbox;
    public static String NewPhysicalModelWizard_AdditionalElementsPage_warningMessage;

    /**
     * The blank lines between field groups carry no meaning. All fields, grouped or not, are
     * filled in the same single NLS pass.
     */
    public static String NewPhysicalModelWizard_OptionsPage_title;
    public static String NewPhysicalModelWizard_OptionsPage_description;
    public static String NewPhysicalModelWizard_OptionsPage_group;
    public static String NewPhysicalModelWizard_OptionsPage_overviewCheckbox;

    public static String NewPhysicalModelWizard_OptionsPage_implicitPKCheckbox;
    public static String NewPhysicalModelWizard_OptionsPage_implicitRelationshipsCheckbox;
    public static String NewPhysicalModelWizard_OptionsPage_columnsToIgnoreLabel;
    public static String NewPhysicalModelWizard_OptionsPage_implicitGroup;
    
    public static String NewPhysicalModelWizard_TemplatePage_title;
    public static String NewPhysicalModelWizard_TemplatePage_description;
    public static String NewPhysicalModelWizard_TemplatePage_typesLabel;
    public static String NewPhysicalModelWizard_TemplatePage_templatesLabel;
    public static String NewPhysicalModelWizard_TemplatePage_descriptionLabel;
    public static String NewPhysicalModelWizard_TemplatePage_defaultDesciptionText;
    
    /**
     * Each page's fields are plain text. Nothing here connects a field to the page or widget that
     * shows it; that link exists only where the field is read.
     */
    public static String NewPhysicalModelWizard_TemplatePage_parserType;
    public static String NewPhysicalModelWizard_TemplatePage_templateFolderText;
    public static String NewPhysicalModelWizard_TemplatePage_browseButton;


    public static String NewPhysicalModelWizard_DDLPage_title;
    public static String NewPhysicalModelWizard_DDLPage_description;
    public static String NewPhysicalModelWizard_DDLPage_scriptLabel;
    public static String NewPhysicalModelWizard_DDLPage_browseButton;
    public static String NewPhysicalModelWizard_DDLPage_specifyFileMessage;
    public static String NewPhysicalModelWizard_DDLPage_wrongFileExtensionMessage;
    public static String NewPhysicalModelWizard_DDLPage_fileNotExistMessage;
    

    /**
     * Fields meant to be shown as error or status messages are handled like labels. Any argument
     * slots or special characters stay as written in the file.
     */
    public static String NewPhysicalModelWizard_ModelFilePage_title;
    public static String NewPhysicalModelWizard_ModelFilePage_description;
    public static String NewPhysicalModelWizard_ModelFilePage_destinationFolderLabel;
    public static String NewPhysicalModelWizard_ModelFilePage_browseButton;
    public static String NewPhysicalModelWizard_ModelFilePage_fileNameLabel;
    public static String NewPhysicalModelWizard_ModelFilePage_databaseLabel;
    public static String NewPhysicalModelWizard_ModelFilePage_versionLabel;
    public static String NewPhysicalModelWizard_ModelFilePage_useTemplateRadioButton;
    public static String NewPhysicalModelWizard_ModelFilePage_reverseEngineerRadioButton;
    public static String NewPhysicalModelWizard_ModelFilePage_baseFileName;

    public static String NewPhysicalModelWizard_ModelFilePage_specifyFolderMessage;
    public static String NewPhysicalModelWizard_ModelFilePage_specifyValidFolderMessage;
    public static String NewPhysicalModelWizard_ModelFilePage_specifyDataDesignProjectMessage;    
    public static String NewPhysicalModelWizard_ModelFilePage_specifyFileMessage;
    public static String NewPhysicalModelWizard_ModelFilePage_invalidFileExtensionMessage;
    public static String NewPhysicalModelWizard_ModelFilePage_fileExistsMessage;
    public static String NewPhysicalModelWizard_ModelFilePage_specifyDatabaseTypeMessage;
    public static String NewPhysicalModelWizard_ModelFilePage_specifyVersionTypeMessage;
    public static String NewPhysicalModelWizard_ModelFilePage_specifyDatabaseTypeErrorMessage;
    

	/**
	 * The irregular capitalization is part of the name as it stands. The properties key must
	 * repeat it exactly for the field to receive its text.
	 */
	public static String NewPhysicalModelWizard_RESourcePage_title;
	public static String NewPhysicalModelWizard_RESourcePage_description;
	public static String NewPhysicalModelWizard_RESourcePage_databaseRadioButton;
	public static String NewPhysicalModelWizard_RESourcePage_ddlRadioButton;
	public static String NewPhysicalModelWizard_RESourcePage_specifySourceMessage;
	
	public static String NewPhysicalModelWizard_SelectSchemaPage_title;
	public static String NewPhysicalModelWizard_SelectSchemaPage_description;
	public static String NewPhysicalModelWizard_SelectSchemaPage_noSchemaMessage;
	public static String NewPhysicalModelWizard_SelectSchemaPage_specifySchemaMessage;
	
    public static String NewPhysicalModelWizard_ReviewStatusPage_title;
    public static String NewPhysicalModelWizard_ReviewStatusPage_description;
    public static String NewPhysicalModelWizard_ReviewStatusPage_messagesGroup;
    public static String NewPhysicalModelWizard_ReviewStatusPage_successMessage;
    public static String NewPhysicalModelWizard_ReviewStatusPage_successWithErrorMessage;
    public static String NewPhysicalModelWizard_ReviewStatusPage_defaultFailureMessage;
    
    public static String NewPhysicalModelWizard_REStatusPage_Model_UpdateMessage;
    public static String NewPhysicalModelWizard_REStatusPage_Model_No_Change_Message;
    
    public static String NewPhysicalModelWizard_ExistingConnectionsPage_title;
    public static String NewPhysicalModelWizard_ExistingConnectionsPage_description;
    public static String NewPhysicalModelWizard_ExistingConnectionsPage_properties_database;
    public static String NewPhysicalModelWizard_ExistingConnectionsPage_properties_jdbcDriverClass;
    public static String NewPhysicalModelWizard_ExistingConnectionsPage_properties_classLocation;
    public static String NewPhysicalModelWizard_ExistingConnectionsPage_properties_connectionURL;
    public static String NewPhysicalModelWizard_ExistingConnectionsPage_properties_userID;
    
    // Reverse Engineer Wizard
    public static String ReverseEngineerWizard_title;
    /**
     * Text loaded here is shared by every reader. Two screens that read the same field always show
     * identical text within a run.
     */
    public static String ReverseEngineerWizard_populatingModelProgressMessage;
	public static String ReverseEngineerWizard_initialFileContents;
	public static String ReverseEngineerWizard_nameFilter;
	public static String ReverseEngineerWizard_clearFilter;
	public static String ReverseEngineerWizard_selectObjects;	
	public static String ReverseEngineerWizard_selectAll;
	public static String ReverseEngineerWizard_deselectAll;
	
	
	/**
	 * Fields with matching suffixes under different prefixes read separate keys, so each group
	 * needs its own entries even when the wording is the same.
	 */
	public static String ReverseEngineerWizard_SelectSchemaPage_title;
	public static String ReverseEngineerWizard_SelectSchemaPage_description;
	public static String ReverseEngineerWizard_SelectSchemaPage_noSchemaMessage;
	public static String ReverseEngineerWizard_SelectSchemaPage_specifySchemaMessage;
	
	public static String ReverseEngineerWizard_SpecifyModelPage_title;
	public static String ReverseEngineerWizard_SpecifyModelPage_description;
	public static String ReverseEngineerWizard_SpecifyModelPage_targetModelLabel;
	public static String ReverseEngineerWizard_SpecifyModelPage_browseButton;
	public static String ReverseEngineerWizard_SpecifyModelPage_specifyFileMessage;
	public static String ReverseEngineerWizard_SpecifyModelPage_invalidExtensionMessage;
	public static String ReverseEngineerWizard_SpecifyModelPage_fileNotExistFileMessage;
	public static String ReverseEngineerWizard_CannotPerformMessage;

	// Common strings for both New Physical Model and Reverse Engineer Wizard
	public static String SelectObjectsWizardPage_SchemaOnly_title;
	/**
	 * Each field reads only its own key. A field meant for two callers gets one value, so both
	 * callers show the same localized text.
	 */
	public static String SelectObjectsWizardPage_SchemaOnly_description;
	public static String SelectObjectsWizardPage_SchemaOnly_mustSpecifyMessage;
    public static String SelectObjectsWizardPage_Schemas_button;
    public static String SelectObjectsWizardPage_Databases_button;
	public static String SelectObjectsWizardPage_SchemaAndDatabase_title;
	public static String SelectObjectsWizardPage_SchemaAndDatabase_description;
	public static String SelectObjectsWizardPage_SchemaAndDatabase_noSchemaMessage;
	public static String SelectObjectsWizardPage_SchemaAndDatabase_noDatabaseMessage;
	public static String SelectObjectsWizardPage_SchemaAndDatabase_mustSpecifyMessage;
	public static String SelectObjectsWizardPage_SelectObjects_title;
	
	/**
	 * Misspellings in field names stand as written. Correcting one here would also require
	 * correcting the key in every locale file.
	 */
	public static String DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_DIRECTION_TEXT;
	public static String DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_FROM_SELECTION_TEXT;
	public static String DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_TO_SELECTION_TEXT;
	public static String DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_BOTH_SELECTION_TEXT;
	public static String DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_EXPAND_INDEFINITLY_TEXT;
	public static String DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_CONTAINMENT_TEXT;
	public static String DATATOOLS_CORE_UI_SHOW_RELATED_DIALOG_RECURSION_TEXT;
	
	/**
	 * These two fields sit outside any prefix group but are loaded in the same pass and follow the
	 * same lookup rules as the rest.
	 */
	public static String SELECT_PARENT_TABLE_ERROR;
	public static String SELECT_PARENT_TABLE_TITLE;

	public static String DATATOOLS_CORE_UI_PROPERTIES_SHOW_PROPERTIES;

	public static String DATATOOLS_MODELER_FE_UI_GENERATE_DDL;
	// Global action
	public static String DATATOOLS_CORE_UI_DROP_ACTION;
	/**
	 * Trailing tabs after the semicolon are whitespace only and do not become part of the field
	 * name or key.
	 */
	public static String DATATOOLS_CORE_UI_DROP_ACTION_TITLE;	
	public static String DATATOOLS_CORE_UI_REFRESH_ACTION;
	public static String DATATOOLS_CORE_UI_REFRESH_ACTION_TITLE;
	public static String DATATOOLS_CORE_UI_FILTER_ACTION;
	public static String DATATOOLS_CORE_UI_FILTER_ACTION_TITLE;
	public static String DATATOOLS_CORE_UI_FILTER_SCHEMA_PREDICATE;
	public static String DATATOOLS_CORE_UI_GENERATE_DDL_ACTION;
	public static String DATATOOLS_CORE_UI_GENERATE_DDL_ACTION_TITLE;
	public static String DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM;
	public static String DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1;
	public static String DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_2;
	public static String DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_REASON_1;
	public static String DATATOOLS_CORE_UI_EXPLORER_ACTIONS_FILTER;
	public static String DATATOOLS_CORE_UI_EXPLORER_ACTIONS_DROP;
	
	// Drop
	public static String DATATOOLS_CORE_UI_DROP_DIALOG_TITLE;
	/**
	 * Each text that appears in a multi-part dialog is a separate key. Translators must supply all
	 * of them, or a missing one shows the placeholder on its own.
	 */
	public static String DATATOOLS_CORE_UI_DROP_DIALOG_HEADING;
	public static String DATATOOLS_CORE_UI_DROP_DIALOG_TEXT;
	public static String DATATOOLS_CORE_UI_DROP_DIALOG_IMPACTED_OBJECTS_GROUP;
	public static String DATATOOLS_CORE_UI_DROP_STARTED;
	public static String DATATOOLS_CORE_UI_DROP_COMPLETED;
	public static String DATATOOLS_CORE_UI_DROP_COMPLETED_WITH_WARNINGS;
	public static String DATATOOLS_CORE_UI_DROP_FAILED;
	public static String DATATOOLS_CORE_UI_DELETE_CONFIRM_TITLE;
	public static String DATATOOLS_CORE_UI_DELETE_CONFIRM_MESSAGE;
	public static String DATATOOLS_CORE_UI_DELETE_ALL_CONFIRM_MESSAGE;
	
	// Database Wizard
	public static String DATABASE_ELEMENT_WIZARDPAGE_DESCRIPTION;
	
	// Revoke Privileges
	public static String DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_ACTION;
	/**
	 * Adding a field here without adding its key still compiles and runs. The field shows the
	 * placeholder text until the entry is added.
	 */
	public static String DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_DIALOG_TITLE;	
	public static String DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_DIALOG_HEADING;
	public static String DATATOOLS_CORE_UI_REVOKE_PRIVILEGES_DIALOG_TEXT;
	
	// Role Membership
	public static String DATATOOLS_CORE_UI_NEW_GROUP_MENU;
	/**
	 * Grouping comments such as the one above are not read by NLS. They do not need to match
	 * anything in the properties file.
	 */
	public static String DATATOOLS_CORE_UI_ROLE_MEMBERSHIP_DIALOG_TITLE;	
	
	// Common constants for various NewConnectionWizard pages
    public static String CUI_NEWCW_DRIVER_OPTIONS_TAB_UI_;
    /**
     * The trailing underscore is part of the name. The properties key must end with the same
     * underscore, or lookup fails for this field.
     */
    public static String CUI_NEWCW_TRACING_OPTIONS_TAB_UI_;
    public static String CUI_NEWCW_DISABLE_TRACING_CHECKBOX_UI_;
    public static String CUI_NEWCW_TRACE_DIRECTORY_LABEL_UI_;
    public static String CUI_NEWCW_TRACE_DIRECTORY_BROWSE_BUTTON_UI_;
    public static String CUI_NEWCW_TRACE_FILE_LABEL_UI_;
    public static String CUI_NEWCW_DEFAULT_TRACE_FILE_NAME_UI_;
    public static String CUI_NEWCW_APPEND_CHECKBOX_UI_;
    public static String CUI_NEWCW_TRACE_LEVELS_GROUPBOX_UI_;
    public static String CUI_NEWCW_CONNECTION_CALLS_CHECKBOX_UI_;
    public static String CUI_NEWCW_STATEMENT_CALLS_CHECKBOX_UI_;
    public static String CUI_NEWCW_RESULT_SET_CALLS_CHECKBOX_UI_;
    public static String CUI_NEWCW_DRIVER_CONFIGURATION_CHECKBOX_UI_;
    public static String CUI_NEWCW_CONNECTS_CHECKBOX_UI_;
    public static String CUI_NEWCW_DRDA_FLOWS_CHECKBOX_UI_;
    public static String CUI_NEWCW_RESULT_SET_METADATA_CHECKBOX_UI_;
    public static String CUI_NEWCW_PARAMETER_METADATA_CHECKBOX_UI_;
    public static String CUI_NEWCW_DIAGNOSTICS_CHECKBOX_UI_;
    public static String CUI_NEWCW_SQLJ_CHECKBOX_UI_;
    public static String CUI_NEWCW_XA_CALLS_CHECKBOX_UI_;
    /**
     * The space before the semicolon is not part of the name. The key ends with the underscore,
     * like its neighbours.
     */
    public static String CUI_NEWCW_SELECT_ALL_BUTTON_UI_ ;
    public static String CUI_NEWCW_DESELECT_ALL_BUTTON_UI_;
    public static String CUI_NEWCW_ENTER_DIRECTORY_MESSAGE_UI_;
    public static String CUI_NEWCW_ENTER_VALID_DIRECTORY_MESSAGE_UI_;
    public static String CUI_NEWCW_ENTER_FILE_MESSAGE_UI_;
    public static String CUI_NEWCW_SELECT_TRACE_LEVEL_MESSAGE_UI_;
    /**
     * These fields have no shared prefix with the connection-wizard fields above. The group
     * comment does not affect which keys they read.
     */
    public static String CONNECTIVITY_CONNECTION_FAILED_MSG;
    public static String CONNECTIVITY_CONNECTION_FAILED;
    
    // Common SQL preferences strings
    public static String DDL_GEN_PREFERENCE_PAGE_TITLE;
    /**
     * Values are loaded as text even when they name settings. A locale file can give each one a
     * different wording without any code change.
     */
    public static String QUOTE_IDENTIFIERS_DEFAULT_PREFERENCE_LABEL;
    public static String QUALIFY_NAMES_DEFAULT_PREFERENCE_LABEL;
    public static String DDL_GEN_SPUFI_FORMAT_LABEL;
    public static String DDL_GEN_CHARACTER_VARYING_POSTGRES;
    
    //Save failed dialog
    public static String DATA_MODEL_SAVE_FAILED_TITLE;
    
    // model version message
    public static String MODELVERSIONLISTENER_DIALOG_TITLE;
    /**
     * Each message variant has its own key, so callers select text by choosing a field. There is
     * no lookup by computed key at runtime.
     */
    public static String MODELVERSIONLISTENER_VERSION_TOO_NEW;
    public static String MODELVERSIONLISTENER_VERSION_UNKNOWN;
    
    
	// Generalization set errors
    public static String ADD_GENERALIZATION_SET_ERROR_MESSAGE;
    /**
     * The error message and its title are independent entries. Supplying one does not supply the
     * other, and a missing one shows the placeholder alone.
     */
    public static String ADD_GENERALIZATION_SET_ERROR_TITLE;
	
    // Database to RE page title
    public static String DB_RE_PREFERENCE_PAGE_TITLE;
	/**
	 * Fields declared with tab or space indentation are treated the same. Only the public static
	 * non-final modifiers decide whether NLS fills a field.
	 */
	public static String ORACLE_GROUP_PREFERENCE_LABEL;
    public static String ORACLE_NUM38_TO_INT_PREFERENCE_LABEL;
    
  //Identifier column page title
	public static String IDENTIFIER_PREFERENCE_PAGE_TITLE;
	/**
	 * A field that reads as an error or limit message is still just text here. No validation or
	 * numeric range is enforced by this class.
	 */
	public static String IDENTIFIER_DB_LABEL;
	public static String IDENTIFIER_START_LABEL;
	public static String IDENTIFIER_INC_LABEL;	
	public static String IDENTIFIER_MIN_LABEL;
	public static String IDENTIFIER_MAX_LABEL;
	public static String IDENTIFIER_ERROR_MSG;
	
  //Referential Integrity column page title
	public static String REFERENTIAL_INTEGRITY_PREFERENCE_PAGE_TITLE;
	/**
	 * Placement under a comment heading does not scope the key. Every key lives in the same single
	 * flat properties namespace.
	 */
	public static String REFERENTIAL_INTEGRITY_ON_DELETE_LABEL;
	public static String REFERENTIAL_INTEGRITY_DB_LABEL;
    
	//XML Index dialog
	public static String XMLINDEX_DIALOG_TITLE;
	/**
	 * Long series of related dialog fields each need their own entry. Adding a widget label means
	 * adding both a field here and a key in every locale file.
	 */
	public static String XMLINDEX_DIALOG_PATTERN;
	public static String XMLINDEX_DIALOG_VALIDATE_XML_PATTERN;
	
	public static String XMLINDEX_DIALOG_PATTERN_GENERATION;
	public static String XMLINDEX_DIALOG_PATTERN_INSTRUCTIONS;
	public static String XMLINDEX_DIALOG_XML_FILE;
	public static String XMLINDEX_DIALOG_IMPORT_XML;
	public static String XMLINDEX_DIALOG_XSD_LOCATION;
	public static String XMLINDEX_DIALOG_VALIDATE_XML;
	
	public static String XMLINDEX_DIALOG_PATTERN_BUILDER_INSTRUCTIONS;
	public static String XMLINDEX_DIALOG_ELEMENT_ONLY;
	public static String XMLINDEX_DIALOG_ATTRIBUTE_CHILDREN;
	public static String XMLINDEX_DIALOG_ATTRIBUTE_DESCENDANTS;
	public static String XMLINDEX_DIALOG_TEXT_CHILDREN;
	public static String XMLINDEX_DIALOG_TEXT_DESCENDANTS;
	public static String XMLINDEX_DIALOG_ATTRIBUTE_ONLY;
	
	
	/**
	 * A field standing alone between blank lines is resolved the same way as grouped ones, in the
	 * same load.
	 */
	public static String XMLINDEX_DIALOG_INSTRUCTIONS;
	
	public static String XMLINDEX_DIALOG_INVALID_XML_ERROR;
	public static String XMLINDEX_DIALOG_XML_PARSING_ERROR;
	
	public static String XMLINDEX_DIALOG_XML_VALIDATION_ERROR;
	public static String XMLINDEX_DIALOG_XML_VALIDATION_SUCCESS;
	
	public static String XMLINDEX_DIALOG_XML_VALIDATED;
	
	/**
	 * Paired success and error fields are separate keys. Swapping their entries in a locale file
	 * would swap the texts shown, with nothing here to catch it.
	 */
	public static String XMLINDEX_DIALOG_XML_PATTERN_VALIDATION_ERROR;
	public static String XMLINDEX_DIALOG_XML_PATTERN_VALIDATION_SUCCESS;
	public static String XMLINDEX_DIALOG_XML_PATTERN_VALID_XML_PATTERN;
	public static String XMLINDEX_DIALOG_XML_SCHEMA_DOES_NOT_EXIST;
	
	/**
	 * Fields declared late in the list load in the same pass as the first ones. Order never
	 * affects values.
	 */
	public static String DATATOOLS_CORE_UI_PREFERENCES_NAMING_ATTRIBUTE_DESCRIPTION;
	
	public static String PREF_PAGE_CROSS_MODEL_REFERENCES_TEXT;
	public static String PREF_PAGE_ENABLE_CROSS_MODEL_REFERENCES_DETECTION_TEXT;

	/**
	 * The static block below runs after every field above has been declared and after instance was
	 * built. NLS.initializeMessages fills all public static non-final fields in this one pass, and
	 * keeping this block last in the class body keeps that order.
	 */
	public static String DATATOOLS_CORE_UI_KEY_MIGRATION_MANUAL_TEXT;
	
	static {       
        // initialize resource bundle       
        NLS.initializeMessages(BUNDLE_NAME, ResourceLoader.class);
	}
	
	/**
	 * Returns the one instance created during class initialization. Every caller shares its icon
	 * location and the image cache behind it, and the method never returns null.
	 */
	public static ResourceLoader getResourceLoader() {
		return instance;
	}
	
	/**
	 * Default constructor, resolves the plugin location and sets the icon location
	 */
	private ResourceLoader() {
		// The try covers only the IOException declared by FileLocator.toFileURL. Other runtime
		// failures escape the constructor and make class initialization fail.
		try {
			// Calls DMPlugin.getDefault() again instead of using the plugin field. Both calls
			// happen within the same class initialization, and plugin is already set because its
			// declaration comes before instance.
			Bundle bundle = DMPlugin.getDefault().getBundle();			
			// FileLocator.toFileURL gives the icons directory as a file-system path ending in a
			// slash (extracted when the bundle is a jar), as new Image reads plain files.
			iconLocation = FileLocator.toFileURL(bundle.getEntry(ICONS_DIRECTORY)).getPath();
		}
		catch(IOException e) {
			// On IOException the stack trace is printed and iconLocation stays null. The object is
			// still created, so class initialization continues and the string fields load
			// normally.
			e.printStackTrace();
		}
	}

	/**
	 * Returns the image at the given path below the plugin's icons directory,
	 * loading it into the plugin's image registry on first use.
	 * 
	 * @param imagePath path of the image relative to the icons directory
	 * @return the image corresponding to the path provided 
	 */
	public Image queryImageFromRegistry(String imagePath) {	
		// Plain string concatenation: with iconLocation "/plugins/core/icons/" and imagePath
		// "obj16/table.gif" the key is "/plugins/core/icons/obj16/table.gif". A leading slash on
		// imagePath would give a different registry key for the same file.
		return queryImage(iconLocation + imagePath);
	}
	
	/**
	 * Returns the registry's image for a full file path, creating and registering it on first
	 * request. It returns null for an icon that is not in the plug-in.
	 */
	private Image queryImage(String imagePath) {
		// Stays null only on the branch that returns early, so every path that reaches the end
		// returns a real image.
		Image image = null;
		// The registry is keyed by full file path. A hit returns the cached image without touching
		// the disk, so repeated requests for one icon share a single instance.
		if((image = plugin.getImageRegistry().get(imagePath)) == null) {	
			// an icon that is not in the plug-in gives no image
			if (!new java.io.File(imagePath).isFile()) return null;
			// Display.getDefault() returns the default display and creates one on the calling
			// thread if none exists. If the file cannot be read as an image, SWT throws an
			// unchecked SWTException, nothing is registered, and the exception reaches the caller.
			image = new Image(Display.getDefault(), imagePath);
			// Once stored here, the image belongs to the plug-in's registry and is reused by every
			// later request for the same path. Callers must not dispose it.
			plugin.getImageRegistry().put(imagePath, image);
		}
				
		// Either the cached image from the registry or the one just created and registered. On
		// this path the result is never null.
		return image;
	}
	
}
