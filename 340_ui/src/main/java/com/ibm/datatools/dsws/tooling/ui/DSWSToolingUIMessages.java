/*
 * Supplies the plug-in's user-visible text as public static String fields that Eclipse's NLS fills
 * in from the properties bundle named by BUNDLE_NAME when the class is initialized. The static
 * block binds each such field to the property key of the same name. The later RESOURCE_BUNDLE
 * initializer then loads the same bundle again as a java.util.ResourceBundle, which
 * getResourceBundle hands out for lookups by key string. Class initialization runs these two steps
 * in textual order, and both finish before any other class can read a field. The class holds no
 * other state and is never instantiated.
 */
package com.ibm.datatools.dsws.tooling.ui;

import java.util.ResourceBundle;

import org.eclipse.osgi.util.NLS;

/**
 * NLS matches by reflection only the fields that are public, static and not final. That is why the
 * message fields below have no final modifier, and why the private BUNDLE_NAME and RESOURCE_BUNDLE
 * constants are left out of key matching.
 */
public final class DSWSToolingUIMessages extends NLS {

	/**
	 * The base name is resolved as the class-path resource
	 * com/ibm/datatools/dsws/tooling/ui/DSWSToolingUIMessages.properties, together with its
	 * locale-specific variants. Both the NLS call and ResourceBundle.getBundle use this constant,
	 * so moving or renaming the properties file means changing it here for both.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsws.tooling.ui.DSWSToolingUIMessages";//$NON-NLS-1$
    /**
     * None of the message fields has an initializer; NLS assigns each one the value whose property
     * key equals the field name exactly, case and underscores included. If a field is renamed
     * without renaming its key, the field holds NLS's missing-message placeholder text instead of
     * a translation. A key with no matching field is reachable only through getResourceBundle.
     */
    public static String OK_LABEL;
    public static String YES_LABEL;
    public static String NO_LABEL;
    /**
     * Because the fields are non-final so that NLS can write them, an assignment from any other
     * class would also replace the text for every later reader of this class in the same class
     * loader.
     */
    public static String ERROR;
    /**
     * The version suffix is part of the key, so each server version listed needs its own field and
     * property entry, as with the Tomcat and WAS constants further down.
     */
    public static String APP_SERVER_APACHE_TOMCAT_V5_5;

    // Web service names
	public static String CREATE_WEB_SERVICE_NAME;

	// Error messages and confirmations
    public static String SELECT_SOAP_ENGINE_JAR_DIRECTORY;
	public static String ERROR_NO_SERVERS_OF_TYPE;
    public static String QUALIFY_STORED_PROCEDURES_WITH_SCHEMA;
    /**
     * This key differs from the one above only by the missing S. Each is looked up on its own, and
     * NLS does no plural handling, so code choosing between the singular and plural texts makes
     * that choice itself.
     */
    public static String QUALIFY_STORED_PROCEDURE_WITH_SCHEMA;

    // Navigator messages
    public static String FOLDER_WEBSERVICES;
    public static String FOLDER_WEBSERVICE_NAME_HOST;
	/**
	 * A field with a class-name prefix and underscore, such as DSWSAbstractFolder_, is matched to
	 * its key exactly like the plain upper-case fields. NLS gives the prefix no meaning; it is
	 * just part of the key text.
	 */
	public static String DSWSAbstractFolder_UNABLE_TO_LOCATE_FOLDER;
	public static String DSWSAbstractFolder_ERROR_CREATING_FOLDER;
	public static String WebServiceFolder_ERRORS_IN_SERVICE;
	public static String WebServiceFolder_ERROR_IN_SERVICE;

	// Messages
	public static String EXPORT_WEB_SERVICE;
	public static String PROGRESS_INFO_DSWS_DEPLOYING_WEB_SERVICE;
	public static String PROGRESS_INFO_DSWS_UNDEPLOYING_WEB_SERVICE;
	public static String PROGRESS_INFO_DSWS_DELETING_WEB_SERVICE;
	public static String PROGRESS_INFO_DSWS_RENAMING_WEB_SERVICE;

	// Delete
	public static String WEBSERVICE_UNDEPLOY_DIALOG_TITLE;
	public static String WEBSERVICE_UNDEPLOY_DIALOG_MESSAGE;
	public static String WEBSERVICE_DELETE_DIALOG_TITLE;
	public static String WEBSERVICE_DELETE_DIALOG_MESSAGE;
	/**
	 * Single and multiple variants of a dialog are separate keys with separate translations.
	 * Changing the wording of one leaves the other untouched.
	 */
	public static String WEBSERVICE_MULTIPLE_UNDEPLOY_DIALOG_TITLE;
	public static String WEBSERVICE_MULTIPLE_UNDEPLOY_DIALOG_MESSAGE;
	public static String WEBSERVICE_MULTIPLE_DELETE_DIALOG_TITLE;
	public static String WEBSERVICE_MULTIPLE_DELETE_DIALOG_MESSAGE;
	public static String OPERATION_DELETE_DIALOG_TITLE;
	public static String OPERATION_DELETE_DIALOG_MESSAGE;
	public static String OPERATION_MULTIPLE_DELETE_DIALOG_TITLE;
	public static String OPERATION_MULTIPLE_DELETE_DIALOG_MESSAGE;
	public static String DeleteAction_ERROR_DELETING_FOLDER;
	public static String DeleteAction_ERROR_DELETING_OPERATION;
	public static String OPERATION_REPLACE_DIALOG_TITLE;
	public static String OPERATION_REPLACE_DIALOG_MESSAGE;
	public static String WEBSERVICE_REPLACE_DIALOG_TITLE;
	public static String WEBSERVICE_REPLACE_DIALOG_MESSAGE;
	public static String DeleteAction_REMOVE_WEBSERVICES_PROJECTS;

	// Wizards
    public static String CREATE_WEB_SERVICE_PAGE_TITLE;
    public static String CREATE_WEB_SERVICE_PAGE_DESC;
    public static String CREATE_WEB_SERVICE_PROJECT;
    public static String CREATE_WEB_SERVICE_WEBSERVER_TYPE;
    public static String CREATE_WEB_SERVICE_WEBSERVICE;
    public static String CREATE_WEB_SERVICE_PROJECT_NEW;
    public static String CREATE_WEB_SERVICE_ADVPARAMETERS;
    public static String CREATE_WEB_SERVICE_ADVPARAMETERS_DELETE;
    public static String CREATE_WEB_SERVICE_ADVPARAMETERS_NEW;
    public static String CREATE_WEB_SERVICE_ADVPARAMETERS_NAME;
    public static String CREATE_WEB_SERVICE_ADVPARAMETERS_VALUE;
    public static String CREATE_WEB_SERVICE_WEBACCESS;
    public static String CREATE_WEB_SERVICE_WEBSERVER_NEW;
    public static String CREATE_WEB_SERVICE_WEBSERVER_SUPPORT;
    public static String CREATE_WEB_SERVICE_TYPE;
    public static String MSG_ERROR_CANNOT_CONNECT_TO_DATABASE;
    public static String WebServiceWizard_ERROR_CREATING_SERVICEMETADATA;

    // Contributed "Database Advanced Settings" property page under New WebService wizard
    public static String DATA_HANDLER_GROUPBOX;
	public static String HANDLER_LABEL;
	public static String HANDLER_JDBC;
	public static String HANDLER_PQ_STATIC_NOBIND;
	public static String HANDLER_PQ_STATIC_BIND;
	public static String HANDLER_PQ_DYNAMIC;
	public static String SINGLE_ROW_FETCH_OPTION;

	// Contributed "Test and Validation" property page under New WebService wizard
	public static String TEST_GROUPBOX;
	public static String TEST_INCLUDE_TEST_CLIENT;
	public static String TEST_LAUNCH_TEST_CLIENT;
	public static String WEB_SERVER_NOT_STARTED_MSG;

    // Error messages for NewAction
    public static String NewAction_spNotDeployedErrorTitle;
    /**
     * The property key must spell the full field name as written, including both NewAction_
     * segments, or this field gets the missing-message placeholder.
     */
    public static String NewAction_NewAction_spNotDeployedErrorText;

    // Common button labels
    public static String RESET_ALL_DIALOGS_SETTINGS_LABEL;
    public static String CLEAR;
    public static String RESET_ALL_DIALOGS_SETTINGS_TEXT;

    /**
     * The trailing underscore belongs to the key, so the properties entry must also end in an
     * underscore. The same holds for ManageXsltPage_XSD_GENERATE_ and the two ManageXsltComposite
     * _BROWSE_ fields.
     */
    public static String BROWSE_;
    public static String NAME_LABEL;
    public static String SERVER_LABEL;
    public static String VALIDATE;

    // Warning dialog title
    public static String WARNING_DIALOG_TITLE;

    // Paste operation messages titles
    public static String PasteAction_UNABLE_TO_PASTE_WEBSERVICE;
    public static String PasteAction_UNABLE_TO_PASTE_OPERATION;

    // Paste operation messages
    public static String COPY_SOURCE_TO_TARGET_SUCCESSFUL_TEXT;
    public static String COPY_SOURCE_TO_TARGET_FAILED_TEXT;
	public static String COPY_SOURCE_DOES_NOT_EXIST;
	public static String COPY_JDBC_DRIVERS_FAILED_TEXT;
	public static String COPY_JDBC_DRIVERS_FAILED_TITLE;
	public static String COPY_PQ_DRIVERS_FAILED_TITLE;
	public static String COPY_PQ_DRIVERS_FAILED_TEXT;

    // Operation name page message
    public static String PARSE_SUCCESSFUL_TEXT;

    // Confirm operations messages
    public static String CONFIRMATION_DIALOG_TITLE;

    // Create web service name page messages
    public static String WebServiceNamePage_webServiceNameAlreadyExists;
    public static String INVALID_NAMESPACE_SPECIFIED;
    public static String INVALID_OPERATION_NAME_NOT_UNIQUE;
    public static String INVALID_PROJECT_SPECIFIED;
    public static String WebServiceNamePage_CREATE_ARTIFACTGENERATOR_FAILED;
    public static String ERROR_DIALOG_TITLE;
    public static String INVALID_SERVICE_BINDING_TYPE;

    // Common messages
    public static String QUESTION;
    public static String REQUIRED_PARAMETER_MISSING_VALUE;
    public static String PARAMETER_ROW_EMPTY;
    public static String DO_NOT_SHOW_AGAIN_LABEL;
    public static String DO_NOT_ASK_AGAIN_LABEL;

    // Export messages
    public static String EXPORT_MSG_FILENAME;
    public static String EXPORT_MSG_NO_FILENAME;
    public static String EXPORT_MSG_QUALIFIED_NAME;

    // Import messages
    public static String IMPORT_MSG_FILE_EXISTS;
    public static String IMPORT_MSG_QUESTION;
    public static String ImportSourcePage_ERROR_UNZIPPING;

    //WebServiceNamePage wizard page error message
    /**PAGE FIELD: Error message text*/
	public static String INVALID_NAME_NULL_EXCEPTION;
	/**PAGE FIELD: Error message text*/
	public static String INVALID_NAME_STARTS_WITH_XML_EXCEPTION;
	/**PAGE FIELD: Error message text*/
	public static String INVALID_NAME_CONTAINS_INVALID_CHAR_EXCEPTION;
	/**PAGE FIELD: Error message text*/
	public static String INVALID_NAME_STARTS_WITH_NO_LETTER;
	/**PAGE FIELD: Error message text*/
	public static String INVALID_NAME_NOT_UNIQUE;
	/**PAGE FIELD: Error message text*/
    public static String INVALID_WEBSERVICE_NAME_NOT_UNIQUE;

    // Errors
	public static String ERROR_UNABLE_TO_DETERMINE_NUMBER_OF_RESULT_SETS;
	/**
	 * This is a separate key from ERROR_UNABLE_TO_DETERMINE_NUMBER_OF_RESULT_SETS above. NLS loads
	 * each on its own, so the two texts can differ in every locale.
	 */
	public static String ERROR_UNABLE_TO_DETERMINE_NUMBER_OF_RESULT_SETS_EXCEPTION;

	// ExportWebServiceWizard messages
	public static String ExportWebServiceWizardSelectionPage_TT_EXPORT_BROWSE;
	public static String ExportWebServiceWizardSelectionPage_TITLE;
	public static String MSG_FILE_EXISTS;
	public static String EXPORT_SELECT_QUESTION;
	public static String ExportWebServiceWizard_EXPORT_MSG_PATH_ERROR;
	public static String ExportWebServiceWizard_EXPORT_MSG_WRONG_PATH;
	public static String ExportWebServiceWizardSelectionPage_ERROR_NO_WEB_SERVICE_SELECTED;

	// DeployWebServiceWizard messages
	public static String DeployWebServiceWizardSelectionPage_TITLE;
	public static String MSG_INFO_COMMAND_CANCELED_BY_USER;

	// UndeployWebServiceWizard messages
	public static String UndeployWebServiceWizardSelectionPage_TITLE;
	public static String UndeployWebServiceWizardSelectionPage_SELECT_QUESTION;

	// OperationWSDLGenerationPage messages
	public static String OperationWSDLGenerationPage_TITLE;
	public static String OperationWSDLGenerationPage_DESCRIPTION;
	public static String OperationWSDLGenerationPage_GENERATE_LABEL;
	public static String OperationWSDLGenerationPage_GENERATE;
	public static String OperationWSDLGenerationPage_GENERATE_COMPLETE;

	// AddWebServiceSpecifyOperationPage messages
	public static String AddWebServiceSpecifyOperationPage_Title;
	public static String AddWebServiceSpecifyOperationPage_OperationLabel;
	public static String AddWebServiceSpecifyOperationPage_OperationNameLabel;
	public static String AddWebServiceSpecifyOperationPage_Description;

	// AddWebServiceOperationSelectionPage messages
	public static String AddWebServiceOperationSelectionPage_SloshBucketAvailableTitle;
	public static String AddWebServiceOperationSelectionPage_SloshBucketFilterTitle;
	public static String AddWebServiceOperationSelectionPage_SloshBucketSelectedTitle;
	public static String AddWebServiceOperationSelectionPage_NewButton;
	public static String AddWebServiceOperationSelectionPage_Title;
	public static String AddWebServiceOperationSelectionPage_Description;

	// AddWebServiceOperationWizard messages
	public static String AddWebServiceOperationWizard_WindowTitle;

	// EditWebServiceSpecifyOperationPage messages
	public static String EditWebServiceSpecifyOperationPage_Title;
	public static String EditWebServiceSpecifyOperationPage_Description;

	// EditWebServiceOperationWizard messages
	public static String EditWebServiceOperationWizard_WindowTitle;

	// RenameAction messages
	public static String RenameAction_UNABLE_TO_RENAME_OPERATION;
	public static String RenameAction_UNABLE_TO_RENAME_WEB_SERVICE;
	public static String RENAME_OPERATION_TITLE;
	public static String RENAME_OPERATION_MESSAGE;
	public static String RENAME_WEBSERVICE_TITLE;
	public static String RENAME_WEBSERVICE_MESSAGE;

	// ManageXsltPage messages
	public static String ManageXsltPage_TITLE;
	public static String ManageXsltPage_DESCRIPTION;
	public static String ManageXsltPage_INPUT_MESSAGE_TRANSFORMATION_LABEL;
	public static String ManageXsltPage_OUTPUT_MESSAGE_TRANSFORMATION_LABEL;

	// ManageXsltWizard and ManageXsltPage messages
	public static String ManageXsltWizard_TITLE;
	public static String ManageXsltPage_XSD_GENERATE_;
	public static String ManageXsltPage_XSD_GENERATE_TT;

	// ManageXsltComposite messages
	public static String ManageXsltComposite_XSD_FILES;
	public static String ManageXsltComposite_XSD_ALL_FILES;
	public static String ManageXsltComposite_XSL_FILES;
	public static String ManageXsltComposite_XSLT_FILES;
	public static String ManageXsltComposite_XSLT_ALL_FILES;
	public static String ManageXsltComposite_INPUT_XSLT_BROWSE_;
	public static String ManageXsltComposite_INPUT_CUSTOM_SCHEMA;
	public static String ManageXsltComposite_INPUT_ROOT_ELEMENT;
	public static String ManageXsltComposite_OUTPUT_CUSTOM_SCHEMA;
	public static String ManageXsltComposite_OUTPUT_ROOT_ELEMENT;
	public static String ManageXsltComposite_OUTPUT_XSLT_BROWSE_;
	public static String ManageXsltComposite_INPUT_XSLT_FILENAME;
	public static String ManageXsltComposite_OUTPUT_XSLT_FILENAME;

	// ImportWebServiceWizard messages
	public static String IMPORT_WEBSERVICE_WIZARD_TITLE;
	public static String IMPORT_WEBSERVICE_SOURCE_TITLE;
	public static String IMPORT_WEBSERVICE_SOURCE_DESCRIPTION;
    public static String IMPORT_WEBSERVICE_SOURCE_ERROR_NOT_ZIP_FILE;
    public static String ImportWebServiceSourcePage_TT_IMPORT_SOURCEPAGE_BTNFILECHOOSER;
    public static String ImportWebServiceWizard_ERROR_COPYING_FILE;
    public static String ImportWebServiceWizardSourcePage_INVALID_FILE;

	// EditWebServiceWizard messages
	public static String EDIT_WEB_SERVICE_PAGE_TITLE;
    public static String EDIT_WEB_SERVICE_PAGE_DESC;
    public static String EDIT_WEB_SERVICE_PAGE_EXPL;

	// CreateWebServiceWizard messages
    public static String CREATE_WEB_SERVICE_PAGE_EXPL;

	// SloshBucketComposite messages
	public static String N_OUT_OF_N_SELECTED;
	public static String EXPORT_SELECT_ALL;
	public static String EXPORT_DESELECT_ALL;
	public static String EXPORT_SELECT_ALL_TT;
	public static String EXPORT_DESELECT_ALL_TT;
	public static String SloshBucketComposite_ERROR_IN_FILTER;

	// WebServiceSelectionPage messages
	public static String WebServiceSelection_SELECT_ALL_TT;
    /**
     * The select and deselect texts here, on the export page and on ManageCustomSchemasPage are
     * independent keys. Editing one translation does not change how the others read.
     */
    public static String WebServiceSelection_SELECT_ALL;
    public static String WebServiceSelection_DESELECT_ALL;
    public static String WebServiceSelection_DESELECT_ALL_TT;

    // OperationName messages
    public static String OperationNamePage_PARSE_ERROR;
    public static String OperationNamePage_PARSE_FAILED;
    public static String OperationNamePage_NAME_NOT_UNIQUE;

    // A selected stored procedure hasn't been deployed in the target database
    public static String StoredProcedureNotDeployed_TITLE;
    public static String StoredProcedureNotDeployed;

    // OperationWizardState messages
    public static String OperationWizardState_ERROR_COPYING_XSLT_FILE;

    // OperationWizard messages
    public static String OperationWizard_UNABLE_TO_ADD_OPERATION;
    public static String OperationWizard_ERROR_READING_SQL_FILE;
    public static String OperationWizard_UNABLE_TO_GENERATE_DEFAULT_TEMPLATE;
    public static String OperationWizard_GENERATED_DEFAULT_TEMPLATE;

    //ManageCustomSchemasWizard messages
    public static String ManageCustomSchemasWizard_TITLE;

    //ManageCustomSchemasPage messages
    public static String ManageCustomSchemasPage_TITLE;
    public static String ManageCustomSchemasPage_ERROR_ADDING_CUSTOM_SCHEMA;
    public static String ManageCustomSchemasPage_DESCRIPTION;
    public static String ManageCustomSchemasPage_SELECT_ALL_TT;
    public static String ManageCustomSchemasPage_SELECT_ALL;
    public static String ManageCustomSchemasPage_DESELECT_ALL;
    public static String ManageCustomSchemasPage_DESELECT_ALL_TT;
    public static String ManageCustomSchemasPage_ADD_TT;
    public static String ManageCustomSchemasPage_ADD;
    public static String ManageCustomSchemasPage_REMOVE_TT;
    public static String ManageCustomSchemasPage_REMOVE;
	public static String ManageCustomSchemasPage_EXCEPTION_TARGET_NAMESPACE_SCHEMA_NOT_SPECIFIED;
    public static String ManageCustomSchemasPage_EXCEPTION_TARGET_NAMESPACE_SCHEMA_ALREADY_EXISTS;
    public static String ManageCustomSchemasPage_TARGET_NAMESPACE_ALREADY_EXISTS_REPLACE_TITLE;
    public static String ManageCustomSchemasPage_TARGET_NAMESPACE_ALREADY_EXISTS_REPLACE_MESSAGE;

    // APP Server types
    public static String APP_SERVER_WAS_V6;

    /**
     * The lower-case x is part of the key. A properties entry spelled
     * APP_SERVER_APACHE_TOMCAT_V6_X would not match, leaving this field with the placeholder; the
     * same applies to the V7_x and V8_x fields.
     */
    public static String APP_SERVER_APACHE_TOMCAT_V6_x;

    public static String APP_SERVER_DATAPOWER;


    // Advanced page on "New Web Service" wizard
    public static String DEFAULT_WTP_WEB_SERVER;
    // Advanced page on DSWS project "Enable DataServices Web Service"
    public static String DEFAULT_WTP_WEB_SERVER_LABEL;

    /**
     * Fields from here down have no group comment. NLS ignores declaration order and grouping, so
     * a new message field can be declared anywhere in the class as long as its name matches a key.
     */
    public static String REGISTER_DATABASE_CONNECTION_FAILED_DEPLOYTASK;
    public static String OPERATION_NAME_NOT_FOUND;

    public static String DEFAULT_SOAP_ENGINE_DIRECTORY;

    public static String DIRECTORYCELLEDITOR_BROWSE_BUTTON_TOOLTIP;
    public static String RESET_DIRECTORY_PATH_TOOLTIP;

	public static String ZIP_ERROR;

	public static String APP_SERVER_GENERIC_J2EE;

	public static String OPERATION_CONTAINS_ERROR_TITLE;
	public static String OPERATION_CONTAINS_ERRORS_TITLE;
	public static String OPERATION_CONTAINS_ERROR_TEXT;
	public static String OPERATION_CONTAINS_ERRORS_TEXT;
	public static String OPERATION_CONTAINS_MULTIPLE_STATEMENTS_TITLE;
	public static String OPERATION_CONTAINS_MULTIPLE_STATEMENTS_TEXT;
	public static String OPERATION_CONTAINS_MULTIPLE_STATEMENTS_ERROR;
	public static String OPERATION_CONTAINS_STATEMENT_TERMINATOR_TITLE;
	public static String OPERATION_CONTAINS_STATEMENT_TERMINATOR_TEXT;
	public static String OPERATION_CONTAINS_STATEMENT_TERMINATOR_ERROR;
	public static String INVALID_OPERATION_TEXT;
	public static String INVALID_OPERATION_DDL_TEXT;
	public static String OPERATION_ERROR_TITLE;
	public static String OPERATION_ERROR_TEXT;
	public static String SOURCE_TARGET_DATABASE_DIFFERENT_TITLE;
	public static String SOURCE_TARGET_DATABASE_DIFFERENT_TEXT;

    public static String ProjectPropertyPage_AUTO_DEPLOY;

    public static String DeployWebServicePage_TITLE;
    public static String DeployWebServicePage_DESCRIPTION;
    public static String DeployWebServicePage_SET_AS_DEFAULT;
    public static String DeployWebServicePage_RESET;
    public static String DeployWebServicePage_RESTORE_PROJECT_DEFAULTS;
    public static String DeployWebServicePage_LAUNCH_WEBSERVICES_EXPLORER;

    public static String NAMESPACE_URI_LABEL;
    public static String NAMESPACE_URI_NOTICE;

    public static String DeployWebServicePage_REGISTER_DATABASE_CONNECTION_LABEL;

    public static String ParameterComposite_INVALID_SOAP_ENGINE;
    public static String ParameterComposite_UNSUPPORTED_SOAP_ENGINE;
    public static String ParameterComposite_INVALID_CONTEXT_ROOT;
    public static String ParameterComposite_INVALID_SOAP_ENGINE_DIRECTORY;

    public static String RESET_SELECTED_FILE_TOOLTIP;

    public static String COPY_NEW_DATABASE_DRIVERS_TITLE;
    public static String COPY_NEW_DATABASE_DRIVERS_TEXT;

    public static String SOURCE_JDBC_DRIVER_NOT_FOUND_AT_TARGET;
    public static String SOURCE_JDBC_DRIVER_NEWER_THAN_TARGET;

    public static String COPY_NEW_PQ_DRIVERS_TITLE;
    public static String COPY_NEW_PQ_DRIVERS_TEXT;
    public static String SOURCE_PQ_DRIVER_NOT_FOUND_AT_TARGET;
    public static String SOURCE_PQ_DRIVER_NEWER_THAN_TARGET;

    public static String INVALID_WEBSERVICE_NAME_FOR_PUREQUERY_WITH_BIND_LUW_V91;
    public static String INVALID_OPERATION_FOR_PUREQUERY;

    public static String CONNECTION_REQUIRED_MSG;

    // Z Connect

    public static String ZCONNECT_SERVER_HOST_LABEL;
    public static String ZCONNECT_SERVER_PORT_LABEL;
    public static String ZCONNECT_SERVER_USE_CERTIFICATE_LABEL;
    public static String ZCONNECT_SERVER_CERTIFICATE_LOCATION_LABEL;
    public static String ZCONNECT_SERVER_USERNAME_LABEL;

    public static String APP_SERVER_WAS_V7_x;

    public static String APP_SERVER_WAS;
    public static String APP_SERVER_APACHE_TOMCAT;

    public static String APP_SERVER_APACHE_TOMCAT_V7_x;

    public static String APP_SERVER_WAS_V8_x;

    public static String CREATE_WEB_SERVICE_SOAP_JMS;

    public static String ParameterComposite_INVALID_DATASOURCE_JNDI_NAME;

    public static String AXIS_REQUIRED_INFO_MESSAGE;

    public static String AXIS_REQUIRED_MESSAGE;

    public static String AXIS_REQUIRED_TITLE;

    public static String REUSE_PROJECTS_CHANGING_APP_SERVER_TYPE;

    public static String REUSE_PROJECTS;
    public static String REUSE_PROJECTS_HINT;

    public static String REUSE_PROJECTS_CHANGING_APP_SERVER_TYPE_MESSAGE;

    public static String REUSE_PROJECTS_CHANGING_APP_SERVER_TYPE_TITLE;

    static {
        // initialize the message fields from the resource bundle
        NLS.initializeMessages(BUNDLE_NAME, DSWSToolingUIMessages.class);
    }

    /**
     * Being private, and with the class final, this constructor means the class is only ever used
     * through its static members.
     */
    private DSWSToolingUIMessages() {}

    /**
     * Returns the bundle loaded by the RESOURCE_BUNDLE initializer, which reads the same
     * properties as the message fields. Lookups through it follow ResourceBundle rules: getString
     * throws MissingResourceException for an absent key, whereas a missing key for a field leaves
     * that field holding NLS's placeholder text.
     */
    public static ResourceBundle getResourceBundle() {
        // The same instance is returned on every call. It is loaded once per class initialization,
        // so edits to the properties file made later while running are not picked up.
        return RESOURCE_BUNDLE;
    }

	/**
	 * This is declared after the static block, so class initialization loads it only after NLS has
	 * filled the fields. getBundle with only a base name resolves the bundle for the default
	 * locale with this class as caller. If nothing is found it throws MissingResourceException,
	 * which aborts initialization of this class, and any later use of the class then fails with
	 * NoClassDefFoundError.
	 */
	private final static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

}
